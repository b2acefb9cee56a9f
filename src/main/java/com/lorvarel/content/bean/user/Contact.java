package com.lorvarel.content.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.content.bean.department.Department;

import java.util.ArrayList;
import java.util.List;

/**
 * A teacher in the school's address book. BaseUser's fields are parcelled first, then these in
 * the order of writeToParcel.
 */
public class Contact extends BaseUser implements Parcelable {
    private String schoolId;
    /**
     * Starts empty, never null for a contact built here, so rows read from the database can add
     * their one department.
     */
    private List<Department> department = new ArrayList<>();
    /**
     * How often this contact was used; the local book lists the most used first.
     */
    private int times;
    /**
     * "DEL" marks a contact removed since the last update.
     */
    private String status;

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String mSchoolId) {
        this.schoolId = mSchoolId;
    }

    public List<Department> getDepartment() {
        return department;
    }

    public void setDepartment(List<Department> mDepartment) {
        this.department = mDepartment;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int mTimes) {
        this.times = mTimes;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String mStatus) {
        this.status = mStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.schoolId);
        dest.writeTypedList(this.department);
        dest.writeInt(this.times);
        dest.writeString(this.status);
    }

    public Contact() {
    }

    protected Contact(Parcel in) {
        super(in);
        this.schoolId = in.readString();
        this.department = in.createTypedArrayList(Department.CREATOR);
        this.times = in.readInt();
        this.status = in.readString();
    }

    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
