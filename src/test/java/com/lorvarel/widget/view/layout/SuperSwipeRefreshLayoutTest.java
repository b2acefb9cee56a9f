/*
 * Attaches a SuperSwipeRefreshLayout holding an empty RecyclerView, a header and a footer to a
 * real Activity. Each listener call is recorded as text in calls, and the layout is driven with
 * synthetic drags. Every test compares the exact order of those calls, so a new or missing
 * callback breaks the assertions.
 */
package com.lorvarel.widget.view.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The list screens refresh on a pull past the header and page on a push past the footer; the
 * refreshing state they set from code calls no listener (their refresh() sets it itself).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SuperSwipeRefreshLayoutTest {

    private SuperSwipeRefreshLayout layout;
    private int height;
    /**
     * Filled only by onRefresh, onPullEnable, onLoadMore and onPushEnable. The distance callbacks
     * stay empty so drag lengths don't change the recorded sequence.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new SuperSwipeRefreshLayout(activity);
        RecyclerView list = new RecyclerView(layout.getContext());
        list.setLayoutManager(new LinearLayoutManager(layout.getContext()));
        layout.addView(list);
        layout.setHeaderView(new TextView(layout.getContext()));
        layout.setFooterView(new TextView(layout.getContext()));
        layout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
                calls.add("pull " + enable);
            }
        });
        layout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                calls.add("load");
            }

            @Override
            public void onPushDistance(int distance) {
            }

            @Override
            public void onPushEnable(boolean enable) {
                calls.add("push " + enable);
            }
        });
        activity.setContentView(layout);
        // Running the main looper lays the view out, so getHeight is no longer 0 and the drags
        // below can be given as fractions of it.
        ShadowLooper.idleMainLooper();
        height = layout.getHeight();
    }

    @Test
    public void pullPastTheHeaderRefreshesOnce() {
        layout.setRefreshing(true);
        layout.setRefreshing(false);
        assertTrue(calls.isEmpty());

        // A 30 px drag down from the middle does not start a refresh.
        drag(height / 2, height / 2 + 30);
        assertFalse(layout.isRefreshing());
        // Dragging down over 80% of the height does. Across both drags the listener sees
        // onPullEnable(false) twice, then true, then one onRefresh.
        drag(height * 0.1f, height * 0.9f);
        assertTrue(layout.isRefreshing());
        assertEquals("[pull false, pull false, pull true, refresh]", calls.toString());

        // While refreshing, another pull starts nothing.
        drag(height * 0.1f, height * 0.9f);
        assertEquals(4, calls.size());
        layout.setRefreshing(false);
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void pushPastTheFooterLoadsMore() {
        drag(height * 0.9f, height * 0.1f);
        assertEquals("[push false, push true, load]", calls.toString());
        // While a page loads, another push starts nothing; once it is done, the next one pages.
        drag(height * 0.9f, height * 0.1f);
        assertEquals(3, calls.size());
        // Ends the load from code. The next push then records push false, push true and load
        // again, for six entries in all.
        layout.setLoadMore(false);
        drag(height * 0.9f, height * 0.1f);
        assertEquals(6, calls.size());
    }

    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // Ten equal steps. For example, from 100 to 900 the step is 80, so the moves land at 180,
        // 260 and so on up to 900, 10 ms apart, and the release at 120 ms repeats toY.
        float step = (toY - fromY) / 10;
        // x stays at 200 for every event; only y changes.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 200, fromY + i * step, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 200, toY, 0));
        // Lets the header/footer animations and the list's fling finish, as a second later.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
