/*
 * Parcelable point of weekly attendance that pairs a rate with a time; Gson fills the two fields
 * from JSON keys of the same names, and the Parcel form is the rate followed by the time.
 */
package com.lorvarel.content.bean.attendance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WeekAttendanceBean implements Parcelable {

    /**
     * attendanceRate : 0.54232
     * time : 1486375434577
     */

    @SerializedName("attendanceRate")
    private double attendanceRate;
    @SerializedName("time")
    private long time;

    public double getAttendanceRate() {
        return attendanceRate;
    }

    public void setAttendanceRate(double attendanceRate) {
        this.attendanceRate = attendanceRate;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads a double and then a long, so this order must stay in step
        // with it.
        dest.writeDouble(this.attendanceRate);
        dest.writeLong(this.time);
    }

    public WeekAttendanceBean() {
    }

    protected WeekAttendanceBean(Parcel in) {
        this.attendanceRate = in.readDouble();
        this.time = in.readLong();
    }

    /**
     * Creator that Parcel uses to rebuild instances and to size typed arrays of them.
     */
    public static final Parcelable.Creator<WeekAttendanceBean> CREATOR = new Parcelable.Creator<WeekAttendanceBean>() {
        @Override
        public WeekAttendanceBean createFromParcel(Parcel source) {
            return new WeekAttendanceBean(source);
        }

        @Override
        public WeekAttendanceBean[] newArray(int size) {
            return new WeekAttendanceBean[size];
        }
    };
}
