/*
 * Extends BasicLeaveBean with a leave type, a description, start and end times and two flags,
 * parentSubmit and received. Parcelling is layered: writeToParcel first lets the parent chain
 * write its fields and then appends these six. The Parcel constructor reads them in the same
 * order, and CREATOR routes unmarshalling into that constructor.
 */
package com.lorvarel.content.bean.leave;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaveDetailBean extends BasicLeaveBean {
    private String type;
    private String desc;
    private long startTime;
    private long endTime;
    private boolean parentSubmit;
    private boolean received;

    public String getType() {
        return type;
    }

    public void setType(String mType) {
        this.type = mType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String mDesc) {
        this.desc = mDesc;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long mStartTime) {
        this.startTime = mStartTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long mEndTime) {
        this.endTime = mEndTime;
    }

    public boolean isParentSubmit() {
        return parentSubmit;
    }

    public void setParentSubmit(boolean mParentSubmit) {
        this.parentSubmit = mParentSubmit;
    }

    public boolean isReceived() {
        return received;
    }

    public void setReceived(boolean mReceived) {
        this.received = mReceived;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.type);
        dest.writeString(this.desc);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        // Each flag is stored as one byte, 1 for true and 0 for false, which the readByte checks
        // in the Parcel constructor turn back into booleans.
        dest.writeByte(this.parentSubmit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.received ? (byte) 1 : (byte) 0);
    }

    public LeaveDetailBean() {
    }

    /**
     * Reads must mirror writeToParcel exactly. A reordered or skipped read would shift every later
     * value, for example putting the written desc string into type.
     */
    protected LeaveDetailBean(Parcel in) {
        super(in);
        this.type = in.readString();
        this.desc = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        // Any nonzero byte reads as true, so only 0 gives false.
        this.parentSubmit = in.readByte() != 0;
        this.received = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild a LeaveDetailBean, with all six extra fields, from a Parcel through the
     * protected constructor; newArray only sizes an empty array.
     */
    public static final Parcelable.Creator<LeaveDetailBean> CREATOR = new Parcelable.Creator<LeaveDetailBean>() {
        @Override
        public LeaveDetailBean createFromParcel(Parcel source) {
            return new LeaveDetailBean(source);
        }

        @Override
        public LeaveDetailBean[] newArray(int size) {
            return new LeaveDetailBean[size];
        }
    };
}
