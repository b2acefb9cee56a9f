/*
 * Payroll record of type 1 that adds one map of named earnings to BaseWage and appends that map to
 * the base Parcel format.
 */
package com.lorvarel.content.bean.wage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class OtherWage extends BaseWage {

    public OtherWage() {
        super();
        // Assigned after super(), so it overrides the base default of 0.
        type = 1;
    }

    private Map<String, WageNum> shouldWage;

    public Map<String, WageNum> getShouldWage() {
        return shouldWage;
    }

    public void setShouldWage(Map<String, WageNum> mShouldWage) {
        this.shouldWage = mShouldWage;
    }

    public static final Parcelable.Creator<OtherWage> CREATOR = new Parcelable.Creator<OtherWage>() {
        @Override
        public OtherWage createFromParcel(Parcel source) {
            return new OtherWage(source);
        }

        @Override
        public OtherWage[] newArray(int size) {
            return new OtherWage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes the entry count, then each key followed by its WageNum as a Serializable;
        // shouldWage must be non-null here, or size() throws NullPointerException.
        dest.writeInt(this.shouldWage.size());
        for (Map.Entry<String, WageNum> entry : this.shouldWage.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeSerializable(entry.getValue());
        }
    }

    protected OtherWage(Parcel in) {
        super(in);
        int shouldWageSize = in.readInt();
        // Reads the data in write order. Because it is rebuilt into a HashMap, the iteration order
        // after unparcelling need not match the sender's.
        this.shouldWage = new HashMap<String, WageNum>(shouldWageSize);
        for (int i = 0; i < shouldWageSize; i++) {
            String key = in.readString();
            shouldWage.put(key, (WageNum) in.readSerializable());
        }
    }
}
