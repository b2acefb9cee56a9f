/*
 * Represents a group of contacts as a user-like bean with a running selection count. It parcels
 * the contact list and the count after the inherited user fields, and the Parcel constructor must
 * read teacherList and then select, mirroring writeToParcel.
 */
package com.lorvarel.content.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ContactGroup extends BaseUser implements Cloneable {

    /**
     * Counts the selected members, starting at 0; addSelect shifts it by any amount, so a negative
     * count lowers it.
     */
    private int select = 0;
    private ArrayList<Contact> teacherList;

    public int getSelect() {
        return select;
    }

    public void setSelect(int mSelect) {
        this.select = mSelect;
    }

    public void addSelect(int count) {
        this.select +=count;
    }

    public ArrayList<Contact> getTeacherList() {
        return teacherList;
    }

    public int getTeacherCount() {
        // A null list counts as zero members instead of throwing.
        return teacherList == null ? 0 : teacherList.size();
    }

    public void setTeacherList(ArrayList<Contact> mTeacherList) {
        teacherList = mTeacherList;
    }

    @Override
    public ContactGroup clone() {
        ContactGroup mGroup = null;
        try {
            // On CloneNotSupportedException the trace is printed and null is returned, so callers
            // get either a copy or null.
            mGroup = (ContactGroup) super.clone();
        } catch (CloneNotSupportedException mE) {
            mE.printStackTrace();
        }
        return mGroup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.teacherList);
        dest.writeInt(this.select);
    }

    public ContactGroup() {
    }

    protected ContactGroup(Parcel in) {
        super(in);
        this.teacherList = in.createTypedArrayList(Contact.CREATOR);
        this.select = in.readInt();
    }

    public static final Parcelable.Creator<ContactGroup> CREATOR = new Parcelable.Creator<ContactGroup>() {
        @Override
        public ContactGroup createFromParcel(Parcel source) {
            return new ContactGroup(source);
        }

        @Override
        public ContactGroup[] newArray(int size) {
            return new ContactGroup[size];
        }
    };
}
