/*
 * Adds a millisecond timestamp to ChildLayout, and parseTime renders it as a relative or calendar
 * label.
 */
package com.lorvarel.content.bean.view;

import com.lorvarel.utils.StringUtils;

public class TimeChildLayout extends ChildLayout {

    private long mTime;

    /**
     * The string argument goes to the text form of the parent constructor, with an empty package
     * and an empty activity.
     */
    public TimeChildLayout(String textID, int imageID) {
        super(textID, imageID, "", "");
    }

    public TimeChildLayout(String textID, int imageID, String activity, long time) {
        super(textID, imageID, "", activity);
        mTime = time;
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long time) {
        mTime = time;
    }

    /**
     * Returns "" when mTime is 0. Within an hour it gives seconds or whole minutes, e.g. a delta
     * of 150000 ms gives 150000 / 60000 = 2 minutes. Beyond an hour it formats the day, and if
     * that equals today's formatted day it uses the HH:mm pattern instead.
     */
    public String parseTime() {
        String time = "";
        if (mTime == 0) {
            return time;
        }
        long delta = System.currentTimeMillis() - mTime;
        if (delta <= 60 * 60 * 1000) {
            if (delta < 60 * 1000) {
                time = delta / 1000 + "秒前";
            } else {
                time = delta / (60 * 1000) + "分钟前";
            }
        } else {
            time = StringUtils.format(mTime, "yyyy年MM月dd日");
            String today = StringUtils.format(System.currentTimeMillis(), "yyyy年MM月dd日");
            if (today.equals(time)) {
                time = StringUtils.format(mTime, "HH:mm");
            }
        }
        return time;
    }
}
