/*
 * Parcelable value object for one calendar event: text fields, alert settings, start and end times
 * as longs, and an int type. The Parcel constructor and writeToParcel move the nine fields in one
 * fixed order, and CREATOR rebuilds instances through that constructor. Two comparisons are
 * offered: equals matches on timing and alert rules only, while allEquals also requires title,
 * content and type to match.
 */
package com.lorvarel.widget.view.calendar;

import android.os.Parcel;
import android.os.Parcelable;

public class BasicCalendar implements Parcelable {

    /**
     * unique id
     */
    private String uid;

    /**
     * calendar event id
     */
    private String id;

    /**
     * calendar event title
     */
    private String title;

    /**
     * calendar event content
     */
    private String content;

    /**
     * calendar event alert time
     */
    private String alertTime;

    /**
     * calendar event repeat alert
     */
    private String repeatAlert;

    /**
     * calendar event start time
     */
    private long startTime;

    /**
     * calendar event end time
     */
    private long endTime;

    /**
     * calendar event type
     */
    private int type;

    public BasicCalendar() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (six strings, two longs, one
     * int); changing either side alone misaligns every later field.
     */
    protected BasicCalendar(Parcel in) {
        uid = in.readString();
        id = in.readString();
        title = in.readString();
        content = in.readString();
        alertTime = in.readString();
        repeatAlert = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        type = in.readInt();
    }

    public static final Creator<BasicCalendar> CREATOR = new Creator<BasicCalendar>() {
        @Override
        public BasicCalendar createFromParcel(Parcel in) {
            return new BasicCalendar(in);
        }

        @Override
        public BasicCalendar[] newArray(int size) {
            return new BasicCalendar[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(alertTime);
        dest.writeString(repeatAlert);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(type);
    }

    /**
     * uid has no setter here; it is only filled in when the object is rebuilt from a Parcel.
     */
    public String getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int mType) {
        type = mType;
    }

    public String getId() {
        return id;
    }

    public void setId(String mId) {
        this.id = mId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String mTitle) {
        this.title = mTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String mContent) {
        this.content = mContent;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(String mAlertTime) {
        this.alertTime = mAlertTime;
    }

    public String getRepeatAlert() {
        return repeatAlert;
    }

    public void setRepeatAlert(String mRepeatAlert) {
        this.repeatAlert = mRepeatAlert;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long mStartTime) {
        this.startTime = mStartTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long mEndTime) {
        this.endTime = mEndTime;
    }

    /**
     * Overloads rather than overrides Object.equals, so collections and calls with an Object-typed
     * argument do not use it. Equal when the start and end times match and both repeatAlert and
     * alertTime are equal, with two nulls counting as equal; uid, id, title, content and type are
     * ignored.
     */
    public boolean equals(BasicCalendar o) {
        boolean flag = false;

        if (o == null) {
            return flag;
        }

        //判断起止时间
        flag = startTime == o.getStartTime() && endTime == o.getEndTime();
        if (!flag) return false;

        //判断重复规则
        if (repeatAlert != null) {
            flag = repeatAlert.equals(o.getRepeatAlert());
        } else if (o.getRepeatAlert() != null) { //本地为空而对方不为空则不相等
            return false;
        }
        if (!flag) return false;

        //判断提醒时间
        if (getAlertTime() != null) {
            flag = getAlertTime().equals(o.getAlertTime());
        } else if (o.getAlertTime() != null) {
            return false;
        }


        // At this point flag reflects only the alertTime comparison, because any earlier mismatch
        // has already returned false.
        return flag;
    }

    /**
     * Stricter match: everything equals checks, plus a null-safe title and content comparison and
     * the type; uid and id are still not compared.
     */
    public boolean allEquals(BasicCalendar o) {
        return o != null
                && this.equals(o)
                && equals(title, o.getTitle())
                && equals(content, o.getContent())
                && type == o.getType();
    }

    /**
     * Null-safe string comparison: two nulls are equal, one null and one non-null are not, and
     * otherwise String.equals decides.
     */
    public boolean equals(String s1, String s2) {
        if (s1 != null) {
            return s1.equals(s2);
        } else {
            return s2 == null;
        }
    }
}
