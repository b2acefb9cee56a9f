/*
 * Meeting notice that extends the school notice with a single meetingTime value and a CREATOR so
 * it can pass through a Parcel. The parcel layout is the parent's fields followed by meetingTime,
 * written and read in that same order.
 */
package com.lorvarel.content.bean.notice.schoolNotice;

import android.os.Parcel;
import android.os.Parcelable;

public class SchoolMeetingNoticeBean extends BasicSchoolNoticeBean {

    private long meetingTime;

    public long getMeetingTime() {
        return meetingTime;
    }

    public void setMeetingTime(long mMeetingTime) {
        meetingTime = mMeetingTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.meetingTime);
    }

    public SchoolMeetingNoticeBean() {
    }

    /**
     * meetingTime is read last because writeToParcel appends it after everything the superclass
     * writes.
     */
    protected SchoolMeetingNoticeBean(Parcel in) {
        super(in);
        this.meetingTime = in.readLong();
    }

    public static final Parcelable.Creator<SchoolMeetingNoticeBean> CREATOR = new Parcelable.Creator<SchoolMeetingNoticeBean>() {
        @Override
        public SchoolMeetingNoticeBean createFromParcel(Parcel source) {
            return new SchoolMeetingNoticeBean(source);
        }

        @Override
        public SchoolMeetingNoticeBean[] newArray(int size) {
            return new SchoolMeetingNoticeBean[size];
        }
    };
}
