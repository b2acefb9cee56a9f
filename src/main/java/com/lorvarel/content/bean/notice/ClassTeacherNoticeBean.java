/*
 * A notice sent to one class, which adds the class id and name and a reply count to
 * BasicNoticeBean and is parcelable through its own CREATOR.
 */
package com.lorvarel.content.bean.notice;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassTeacherNoticeBean extends BasicNoticeBean{
    private String banJiId;
    private String banJiName;
    private int replyCount;


    public String getBanJiId() {
        return banJiId;
    }

    public void setBanJiId(String mBanJiId) {
        banJiId = mBanJiId;
    }

    public String getBanJiName() {
        return banJiName;
    }

    public void setBanJiName(String mBanJiName) {
        banJiName = mBanJiName;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int mReplyCount) {
        replyCount = mReplyCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields go first. The protected constructor reads them back through
        // super(in) before these three, so both sides must keep this order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.banJiId);
        dest.writeString(this.banJiName);
        dest.writeInt(this.replyCount);
    }

    public ClassTeacherNoticeBean() {
    }

    /**
     * super(in) consumes every BasicNoticeBean field first, leaving the parcel positioned at the
     * class id.
     */
    protected ClassTeacherNoticeBean(Parcel in) {
        super(in);
        this.banJiId = in.readString();
        this.banJiName = in.readString();
        this.replyCount = in.readInt();
    }

    /**
     * Lets Android rebuild this type from a parcel, including its base notice fields, and create
     * typed arrays of it.
     */
    public static final Parcelable.Creator<ClassTeacherNoticeBean> CREATOR = new Parcelable.Creator<ClassTeacherNoticeBean>() {
        @Override
        public ClassTeacherNoticeBean createFromParcel(Parcel source) {
            return new ClassTeacherNoticeBean(source);
        }

        @Override
        public ClassTeacherNoticeBean[] newArray(int size) {
            return new ClassTeacherNoticeBean[size];
        }
    };
}
