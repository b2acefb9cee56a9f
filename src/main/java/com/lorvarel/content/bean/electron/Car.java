/*
 * Car is a parcelable bean holding a vehicle's kind and plate number on top of BasicBean's id. Its
 * two strings go into the parcel after the superclass's fields and must be read back in the same
 * order.
 */
package com.lorvarel.content.bean.electron;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.content.bean.BasicBean;

/**
 * A school vehicle that can be arranged for a car request: its kind and plate number.
 */
public class Car extends BasicBean implements Parcelable {
    private String type;
    private String busNum;

    public Car() {
    }

    public String getType() {
        return type;
    }

    public void setType(String mType) {
        this.type = mType;
    }

    public String getBusNum() {
        return busNum;
    }

    public void setBusNum(String mBusNum) {
        this.busNum = mBusNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first so that super(in) in the Parcel constructor consumes exactly
        // its part before type and busNum are read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.type);
        dest.writeString(this.busNum);
    }

    protected Car(Parcel in) {
        super(in);
        this.type = in.readString();
        this.busNum = in.readString();
    }

    /**
     * Parcel calls this to rebuild cars; newArray serves typed arrays.
     */
    public static final Parcelable.Creator<Car> CREATOR = new Parcelable.Creator<Car>() {
        @Override
        public Car createFromParcel(Parcel source) {
            return new Car(source);
        }

        @Override
        public Car[] newArray(int size) {
            return new Car[size];
        }
    };
}
