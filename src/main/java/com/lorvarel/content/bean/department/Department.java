/*
 * Department is a parcelable bean pairing a department's name with the contact's position there,
 * on top of BasicBean's state, which the superclass parcels first. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, or every later field is read shifted.
 */
package com.lorvarel.content.bean.department;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.content.bean.BasicBean;

/**
 * A department a contact belongs to, with the contact's position in it.
 */
public class Department extends BasicBean implements Parcelable {
    private String structuralName;
    private String position;

    public Department() {
    }

    public String getStructuralName() {
        return structuralName;
    }

    public void setStructuralName(String mStructuralName) {
        this.structuralName = mStructuralName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String mPosition) {
        this.position = mPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.structuralName);
        dest.writeString(this.position);
    }

    /**
     * Reads back in writeToParcel's order: BasicBean's part through super, then structuralName,
     * then position.
     */
    protected Department(Parcel in) {
        super(in);
        this.structuralName = in.readString();
        this.position = in.readString();
    }

    /**
     * Used by Parcel, and by Contact through createTypedArrayList, to rebuild departments.
     */
    public static final Parcelable.Creator<Department> CREATOR = new Parcelable.Creator<Department>() {
        @Override
        public Department createFromParcel(Parcel source) {
            return new Department(source);
        }

        @Override
        public Department[] newArray(int size) {
            return new Department[size];
        }
    };
}
