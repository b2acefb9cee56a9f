package com.lorvarel.widget.view.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The list screens refresh on a pull past the header and page on a push past the footer; the
 * refreshing state they set from code calls no listener (their refresh() sets it itself).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SuperSwipeRefreshLayoutTest {

    private SuperSwipeRefreshLayout layout;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        layout = new SuperSwipeRefreshLayout(RuntimeEnvironment.getApplication());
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
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
    }

    @Test
    public void pullPastTheHeaderRefreshesOnce() {
        layout.setRefreshing(true);
        layout.setRefreshing(false);
        assertTrue(calls.isEmpty());

        drag(400, 430);
        assertFalse(layout.isRefreshing());
        drag(100, 700);
        assertTrue(layout.isRefreshing());
        assertEquals("[pull false, pull false, pull true, refresh]", calls.toString());

        // While refreshing, another pull starts nothing.
        drag(100, 700);
        assertEquals(4, calls.size());
        layout.setRefreshing(false);
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void pushPastTheFooterLoadsMore() {
        drag(700, 100);
        assertTrue(layout.isLoadMore());
        assertEquals("[push false, push true, load]", calls.toString());
        layout.setLoadMore(false);
        assertFalse(layout.isLoadMore());
    }

    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float step = (toY - fromY) / 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 200, fromY + i * step, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 200, toY, 0));
    }
}
