/*
 * Keeps the app's activities in a list used as a stack, where the last pushed entry is the top;
 * callers push and pop as activities come and go, and the clear methods finish activities in bulk.
 */
package com.lorvarel.utils;

import android.app.Activity;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * activity管理
 */

public class ActivityManage {

    private List<Activity> mActivityList = new ArrayList<>();

    /**
     * 入栈
     *
     * @param mActivity activity
     */
    public void push(Activity mActivity) {
        mActivityList.add(mActivity);
    }

    /**
     * 出栈
     *
     * @param mActivity 加入的activity
     */
    public void popup(Activity mActivity) {
        // Removes only the first matching entry, since push does not reject duplicates.
        mActivityList.remove(mActivity);
    }

    /**
     * 获取最顶部的Activity
     *
     * @return activity
     */
    public Activity getTopActivity() {
        return StringUtils.isEmpty(mActivityList) ? null : mActivityList.get(mActivityList.size() - 1);
    }

    /**
     * 关闭除mActivity外的所有activity
     *
     * @param mActivity activity
     */
    public void clearExcept(@NonNull Activity mActivity) {
        for (Activity activity : mActivityList) {
            if (mActivity != activity)
                activity.finish();
        }
        mActivityList.clear();
        // Afterwards the list holds just mActivity, even if it had never been pushed.
        mActivityList.add(mActivity);
    }

    /**
     * 结束所有的activity
     */
    public void clearAll() {
        for (int i = mActivityList.size(); i > 0; ) {
            mActivityList.remove(--i).finish();
        }
    }
}
