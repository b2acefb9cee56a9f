/*
 * Adds a user name, a student name and a creation time to BasicBean, and makes them parcelable.
 * writeToParcel writes the parent's fields first and then these three. The Parcel constructor
 * reads them back in exactly that order.
 */
package com.lorvarel.content.bean.leave;

import android.os.Parcel;

import com.lorvarel.content.bean.BasicBean;

public class BasicLeaveBean extends BasicBean {
    private String userName;
    private String stuName;
    private long createAt;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String mUserName) {
        this.userName = mUserName;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String mStuName) {
        this.stuName = mStuName;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long mCreateAt) {
        this.createAt = mCreateAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userName);
        dest.writeString(this.stuName);
        dest.writeLong(this.createAt);
    }

    public BasicLeaveBean() {
    }

    /**
     * Must call super(in) first so the parent's fields are consumed before userName. Subclasses
     * such as LeaveDetailBean read after this, so adding a field here shifts their layout too.
     */
    protected BasicLeaveBean(Parcel in) {
        super(in);
        this.userName = in.readString();
        this.stuName = in.readString();
        this.createAt = in.readLong();
    }

}
