/*
 * Holiday notice that adds a start and end time, held as longs, to the school notice fields, and
 * is Parcelable through its CREATOR. Writing and reading both run the parent's part first and then
 * handle startTime followed by endTime, so the two sequences must stay in step.
 */
package com.lorvarel.content.bean.notice.schoolNotice;

import android.os.Parcel;
import android.os.Parcelable;

public class SchoolHolidayNoticeBean extends BasicSchoolNoticeBean {

    private long startTime;
    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long mStartTime) {
        startTime = mStartTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long mEndTime) {
        endTime = mEndTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
    }

    public SchoolHolidayNoticeBean() {
    }

    /**
     * Reads startTime before endTime to match writeToParcel; swapping the two reads would silently
     * exchange the values.
     */
    protected SchoolHolidayNoticeBean(Parcel in) {
        super(in);
        this.startTime = in.readLong();
        this.endTime = in.readLong();
    }

    /**
     * Lets Parcel rebuild instances; each createFromParcel call runs the protected Parcel
     * constructor above.
     */
    public static final Parcelable.Creator<SchoolHolidayNoticeBean> CREATOR = new Parcelable.Creator<SchoolHolidayNoticeBean>() {
        @Override
        public SchoolHolidayNoticeBean createFromParcel(Parcel source) {
            return new SchoolHolidayNoticeBean(source);
        }

        @Override
        public SchoolHolidayNoticeBean[] newArray(int size) {
            return new SchoolHolidayNoticeBean[size];
        }
    };
}
