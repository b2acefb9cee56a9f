package com.lorvarel.widget.view.adapterView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * ExpandableListView placed inside a ScrollView: it measures itself tall enough for all its
 * rows, so it never scrolls on its own and the outer ScrollView scrolls the whole content.
 */
public class ExpandListViewInScrollView extends ExpandableListView {

    public ExpandListViewInScrollView(Context context) {
        super(context);
    }

    public ExpandListViewInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandListViewInScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a measure spec can carry, so every row is laid out.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
