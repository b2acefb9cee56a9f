/*
 * A type-0 Event that adds start and end dates as long values. These are written to and read from
 * a Parcel after the Event fields, start first and then end.
 */
package com.lorvarel.content.bean.electron;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaveEvent extends Event implements Parcelable {

    private long startDate;
    private long endDate;

    /**
     * Sets type 0 explicitly even though Event already defaults to 0, which keeps the instance
     * tied to the code the deserializers map to LeaveEvent.
     */
    public LeaveEvent(){
        setType(0);
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long mStartDate) {
        startDate = mStartDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long mEndDate) {
        endDate = mEndDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.startDate);
        dest.writeLong(this.endDate);
    }

    protected LeaveEvent(Parcel in) {
        super(in);
        this.startDate = in.readLong();
        this.endDate = in.readLong();
    }

    /**
     * Lets Android rebuild LeaveEvent objects. The Parcel constructor reads Event's values first,
     * then startDate and endDate.
     */
    public static final Parcelable.Creator<LeaveEvent> CREATOR = new Parcelable.Creator<LeaveEvent>() {
        @Override
        public LeaveEvent createFromParcel(Parcel source) {
            return new LeaveEvent(source);
        }

        @Override
        public LeaveEvent[] newArray(int size) {
            return new LeaveEvent[size];
        }
    };
}
