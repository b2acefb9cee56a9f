/*
 * Carries the full list of contacts together with an updateAt timestamp, and parcels both after
 * the BasicBean fields. The Parcel constructor reads the long first and then rebuilds the list
 * with Contact.CREATOR, following the order writeToParcel uses.
 */
package com.lorvarel.content.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.content.bean.BasicBean;

import java.util.List;

public class TeacherAll extends BasicBean {

    private long updateAt;
    private List<Contact> teacherList;

    public long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(long mUpdateAt) {
        this.updateAt = mUpdateAt;
    }

    public List<Contact> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<Contact> mTeacherList) {
        this.teacherList = mTeacherList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.updateAt);
        // writeTypedList flattens each Contact through its own writeToParcel. A null list is also
        // accepted and comes back as null from createTypedArrayList.
        dest.writeTypedList(this.teacherList);
    }

    public TeacherAll() {
    }

    protected TeacherAll(Parcel in) {
        super(in);
        this.updateAt = in.readLong();
        this.teacherList = in.createTypedArrayList(Contact.CREATOR);
    }

    public static final Parcelable.Creator<TeacherAll> CREATOR = new Parcelable.Creator<TeacherAll>() {
        @Override
        public TeacherAll createFromParcel(Parcel source) {
            return new TeacherAll(source);
        }

        @Override
        public TeacherAll[] newArray(int size) {
            return new TeacherAll[size];
        }
    };
}
