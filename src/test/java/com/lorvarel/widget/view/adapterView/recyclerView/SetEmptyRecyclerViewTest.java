/*
 * Checks SetEmptyRecyclerView's empty view at each stage: set with no adapter, with an adapter
 * whose list is null, with two rows, and after the list is set back to null.
 */
package com.lorvarel.widget.view.adapterView.recyclerView;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The list screens show their empty view exactly while their BasicAdapter has no rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SetEmptyRecyclerViewTest {

    @Test
    public void emptyViewFollowsTheAdapterList() {
        SetEmptyRecyclerView list = new SetEmptyRecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        View empty = new View(list.getContext());
        list.setEmptyView(empty);
        // With no adapter at all, the empty view already shows.
        assertEquals(View.VISIBLE, empty.getVisibility());

        BasicAdapter<String> adapter = new BasicAdapter<String>(list.getContext(), null) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return null;
            }
        };
        list.setAdapter(adapter);
        // The adapter was built with a null list, which counts as zero rows.
        assertEquals(View.VISIBLE, empty.getVisibility());

        adapter.setList(Arrays.asList("a", "b"));
        // Two rows are enough to hide it; GONE rather than INVISIBLE means it takes no layout
        // space.
        assertEquals(View.GONE, empty.getVisibility());

        // A refresh empties the list before loading, as ClassBehaviorActivity does.
        adapter.setList(null);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
