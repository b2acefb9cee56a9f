/*
 * Drives WheelView without a window. It covers currentItem clamping and wrapping, a shorter list
 * from SubjectWheelAdapter, and taps measured against the row height after a 300x600 layout. Each
 * case reads getCurrentItem or the index a click listener received.
 */
package com.lorvarel.widget.view.layout.wheelview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvarel.content.ui.teaching.courseware.SubjectWheelAdapter;
import com.lorvarel.widget.view.layout.wheelview.adapters.ListWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The popup pickers (class, week, subject, grade) read the chosen index from the wheel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void currentItemStaysInsideTheAdapter() {
        WheelView wheel = new WheelView(context);
        // HomeActivity sets the teacher's position before the adapter exists: nothing to select.
        wheel.setCurrentItem(3);
        // With no adapter the call is ignored and the index stays 0.
        assertEquals(0, wheel.getCurrentItem());

        wheel.setViewAdapter(new ListWheelAdapter(context, Arrays.asList("一", "二", "三", "四", "五")));
        wheel.setCurrentItem(3);
        assertEquals(3, wheel.getCurrentItem());
        wheel.setCurrentItem(7);
        // Not cyclic: 7 is past the five items, so the index is clamped to the last one, 4.
        assertEquals(4, wheel.getCurrentItem());

        wheel.setCyclic(true);
        wheel.setCurrentItem(7);
        // Cyclic: 7 wraps as 7 - 5 = 2.
        assertEquals(2, wheel.getCurrentItem());
        wheel.setCurrentItem(-1, true);
        // -1 wraps to 4, and the result is immediate even though animation was asked for.
        assertEquals(4, wheel.getCurrentItem());
    }

    @Test
    public void shorterListFromTheAdapterMovesTheCurrentItemBack() {
        WheelView wheel = new WheelView(context);
        SubjectWheelAdapter<String> adapter = new SubjectWheelAdapter<>(context, Arrays.asList("高一", "高二", "高三"));
        wheel.setViewAdapter(adapter);
        wheel.setCurrentItem(2);
        adapter.setList(new ArrayList<>(Arrays.asList("初一")));
        // The adapter's new one-item list reaches the wheel, and index 2 falls back to 0, the only
        // valid index.
        assertEquals(0, wheel.getCurrentItem());
    }

    @Test
    public void tapOnTheRowBelowTheMiddleReportsTheNextItem() {
        WheelView wheel = new WheelView(context);
        ListWheelAdapter adapter = new ListWheelAdapter(context, Arrays.asList("1班", "2班", "3班", "4班"));
        wheel.setViewAdapter(adapter);
        wheel.setCurrentItem(1);
        // A one-element array lets the anonymous listener write the index back.
        final int[] clicked = {-1};
        wheel.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView w, int itemIndex) {
                clicked[0] = itemIndex;
                w.setCurrentItem(itemIndex, true);
            }
        });
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        // With a 600 px height, the middle row is centred on y = 300, which the taps below count
        // from.
        wheel.layout(0, 0, 300, 600);
        TextView item = (TextView) adapter.getItem(0, null, new LinearLayout(context));
        // The row height is read from the layout params of a view the adapter builds, so the taps
        // follow whatever height it sets.
        int rowHeight = item.getLayoutParams().height;

        // One row below the middle, with item 1 selected, is item 2.
        tap(wheel, 300 + rowHeight);
        assertEquals(2, clicked[0]);
        assertEquals(2, wheel.getCurrentItem());
        // Without a window the turn is not animated; put item 2 at rest in the middle.
        wheel.setCurrentItem(2);
        // Two rows above the middle, with item 2 at rest, is item 0.
        tap(wheel, 300 - 2 * rowHeight);
        assertEquals(0, clicked[0]);
    }

    private static void tap(View view, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 150, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        // Returns both events to MotionEvent's pool once they are dispatched.
        down.recycle();
        up.recycle();
    }
}
