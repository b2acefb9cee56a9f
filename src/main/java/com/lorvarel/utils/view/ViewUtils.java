/*
 * Static view helpers that resize the spinners inside date and time pickers to share a given
 * width, show or hide the soft keyboard for an activity's focused view, and set a ListView's
 * height to the full height of its items. Both picker resizers call findNumberPicker to collect
 * the NumberPicker children. They then give each picker a width and margins so that the pickers
 * and their margins together fill the width.
 */
package com.lorvarel.utils.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.lorvarel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据屏幕大小调整DatePicker的具体大小设置
 */

public class ViewUtils {

    /**
     * 动态设置datapicker的大小
     * @param mPicker
     * @param width
     */
    public static void changeDatePickerSize(final DatePicker mPicker, int width) {
        // Assumes the picker's first child is a LinearLayout whose first child is the spinner row;
        // a different internal layout makes these casts fail.
        LinearLayout dpContainer = (LinearLayout) mPicker.getChildAt(0);
        LinearLayout dpSpinner = (LinearLayout) dpContainer.getChildAt(0);
        List<NumberPicker> mList = findNumberPicker(mPicker);
        //将间距转换成像素15
        width = width - mList.size() * 15;
        // Reserves 15 px of margin per picker and splits the rest evenly, with integer division
        // dropping any remainder: width 600 with 3 pickers gives 600 - 45 = 555, so each picker is
        // 185 px wide.
        int mWidth = width / mList.size();
        if (!StringUtils.isEmpty(mList) ) {
            for (int index = 0; index < mList.size(); index ++) {
                NumberPicker numPicker = mList.get(index);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The first picker gets 15 px on both sides, the one at the spinner row's last
                // child index gets none, and each other picker gets 15 px on the right; with 3
                // pickers that is 15 + 15 + 15 + 0 = 45 px, matching the amount reserved above.
                if (index == 0) {
                    params.leftMargin = 15;
                    params.rightMargin = 15;
                } else if (index == (dpSpinner.getChildCount() - 1)) {
                    params.rightMargin = 0;
                    params.leftMargin = 0;
                } else {
                    params.leftMargin = 0;
                    params.rightMargin = 15;
                }
                numPicker.setLayoutParams(params);
            }
        }
    }


    /**
     * 动态设置timepicker的大小
     * @param mPicker
     * @param width
     */
    public static void changeTimePickerSize(final TimePicker mPicker, int width) {
        // Same steps as changeDatePickerSize, applied to the TimePicker's spinner row.
        LinearLayout tpContainer = (LinearLayout) mPicker.getChildAt(0);
        LinearLayout tpSpinner = (LinearLayout) tpContainer.getChildAt(0);
        List<NumberPicker> mList = findNumberPicker(mPicker);
        //将间距转换成像素15
        width = width - mList.size() * 15;
        int mWidth = width / mList.size();
        if (!StringUtils.isEmpty(mList) ) {
            for (int index = 0; index < mList.size(); index ++) {
                NumberPicker numPicker = mList.get(index);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (index == 0) {
                    params.leftMargin = 15;
                    params.rightMargin = 15;
                } else if (index == (tpSpinner.getChildCount() - 1)) {
                    params.rightMargin = 0;
                    params.leftMargin = 0;
                } else {
                    params.leftMargin = 0;
                    params.rightMargin = 15;
                }
                numPicker.setLayoutParams(params);
            }
        }
    }


    /**
     * Searches depth-first and descends only into LinearLayouts. The first nested LinearLayout
     * that yields any pickers wins, and its list is returned in place of the pickers already found
     * directly at this level. A null group or no match gives an empty list.
     */
    private static List<NumberPicker> findNumberPicker(ViewGroup viewGroup) {
        List<NumberPicker> npList = new ArrayList<>();
        View child;
        if (null != viewGroup) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                child = viewGroup.getChildAt(i);
                if (child instanceof NumberPicker) {
                    npList.add((NumberPicker) child);
                } else if (child instanceof LinearLayout) {
                    List<NumberPicker> result = findNumberPicker((ViewGroup) child);
                    if (result.size() > 0) {
                        return result;
                    }
                }
            }
        }
        return npList;
    }

    /**
     * 通过InputMethodManager 隐藏软键盘
     *
     * @param activity activity
     */
    public static void hideKeyboard(Activity activity) {
        // Nothing happens when the window's soft input mode is SOFT_INPUT_STATE_HIDDEN. A focused
        // view is required because its window token names the window whose keyboard is hidden.
        if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // 软键盘可能已经显示，做隐藏动作
            if (activity.getCurrentFocus() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager)
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                        .getWindowToken(), 0);
            }
        }
    }

    /**
     * 通过InputMethodManager 显示软键盘
     *
     * @param activity activity
     */
    public static void showKeyboard(Activity activity) {
        // Same guards as hideKeyboard; SHOW_FORCED keeps the keyboard up until it is explicitly
        // hidden.
        if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // 做显示动作
            if (activity.getCurrentFocus() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager)
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(activity.getCurrentFocus(),
                        InputMethodManager.SHOW_FORCED);
            }
        }
    }

    /**
     * 解决嵌套ListView只是显示一行的问题
     * 动态计算视图内部条目Item的高度总和
     * 来设置ListView父容器的高度
     * @param listView 原始的ListView
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // A ListView without an adapter keeps its current height.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) {
            // Each pass builds a fresh item view, since no view is passed for reuse. Measuring
            // with zero specs (UNSPECIFIED mode) makes each item report its natural height.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        // Dividers sit only between items: 3 items of 100 px with a 2 px divider give 300 + 2 * 2
        // = 304 px. An empty adapter gives 0, because Math.max stops the divider count from going
        // negative.
        layoutParams.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(layoutParams);
    }
}
