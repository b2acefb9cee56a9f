/*
 * Holds the data shared by comment types: parent comment id, author, the author's child id and
 * name, and the timestamp, on top of BasicBean. writeToParcel appends these after the BasicBean
 * data, and the protected Parcel constructor reads them back in the same order, so a subclass must
 * call super first in both directions.
 */
package com.lorvarel.content.bean.comment;

import android.os.Parcel;

import com.lorvarel.content.bean.BasicBean;
import com.lorvarel.content.bean.user.BaseUser;

/**
 * 普通评论
 * 支持子评论的评论
 */

public class BasicCommentBean extends BasicBean {

    private String pId; // 有值说明是子评论的评论
    private BaseUser fromUser; //来自哪个用户的评论
    private String fromChildId;
    private String fromChildName;
    private long time; // 评论时间

    public BasicCommentBean(){}

    public String getpId() {
        return pId;
    }

    public void setpId(String mPId) {
        pId = mPId;
    }

    public BaseUser getFromUser() {
        return fromUser;
    }

    public void setFromUser(BaseUser mFromUser) {
        fromUser = mFromUser;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long mTime) {
        time = mTime;
    }

    public String getFromChildId() {
        return fromChildId;
    }

    public void setFromChildId(String mFromChildId) {
        fromChildId = mFromChildId;
    }


    public String getFromChildName() {
        return fromChildName;
    }

    public void setFromChildName(String mFromChildName) {
        fromChildName = mFromChildName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.pId);
        // fromUser is written as a nested Parcelable and read back with BaseUser's class loader.
        // Any reordering of these writes needs the same change in the constructor below.
        dest.writeParcelable(this.fromUser, flags);
        dest.writeString(this.fromChildId);
        dest.writeString(this.fromChildName);
        dest.writeLong(this.time);
    }

    /**
     * Subclass Parcel constructors call this through super(in). It must consume exactly the values
     * writeToParcel produced, in order, or every field a subclass reads afterwards gets shifted
     * data.
     */
    protected BasicCommentBean(Parcel in) {
        super(in);
        this.pId = in.readString();
        this.fromUser = in.readParcelable(BaseUser.class.getClassLoader());
        this.fromChildId = in.readString();
        this.fromChildName = in.readString();
        this.time = in.readLong();
    }
}
