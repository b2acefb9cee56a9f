/*
 * Standard payroll record of type 0 that adds two maps, one for earnings and one for deductions,
 * to the BaseWage fields. The Parcel layout is the base fields, then the shouldWage count and
 * key/value pairs, then the deductionWage count and pairs. The Parcel constructor reads them back
 * in that same order.
 */
package com.lorvarel.content.bean.wage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class Wage extends BaseWage {

    /**
     * Both maps stay null until they are set, and writeToParcel calls size() on each, so both must
     * be set before parcelling.
     */
    private Map<String, WageNum> shouldWage;
    private Map<String, WageNum> deductionWage;

    public Wage() {
        super();
        type = 0;
    }

    public Map<String, WageNum> getShouldWage() {
        return shouldWage;
    }

    public void setShouldWage(Map<String, WageNum> mShouldWage) {
        this.shouldWage = mShouldWage;
    }

    public Map<String, WageNum> getDeductionWage() {
        return deductionWage;
    }

    public void setDeductionWage(Map<String, WageNum> mDeductionWage) {
        this.deductionWage = mDeductionWage;
    }

    public static final Parcelable.Creator<Wage> CREATOR = new Parcelable.Creator<Wage>() {
        @Override
        public Wage createFromParcel(Parcel source) {
            return new Wage(source);
        }

        @Override
        public Wage[] newArray(int size) {
            return new Wage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // For example, two earnings and no deductions write the base fields, int 2, two
        // string/serializable pairs, then int 0.
        dest.writeInt(this.shouldWage.size());
        for (Map.Entry<String, WageNum> entry : this.shouldWage.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeSerializable(entry.getValue());
        }
        dest.writeInt(this.deductionWage.size());
        for (Map.Entry<String, WageNum> entry : this.deductionWage.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeSerializable(entry.getValue());
        }
    }

    protected Wage(Parcel in) {
        super(in);
        int shouldWageSize = in.readInt();
        // Sized to the entry count read from the parcel; each key is read before its value,
        // mirroring the write loop.
        this.shouldWage = new HashMap<String, WageNum>(shouldWageSize);
        for (int i = 0; i < shouldWageSize; i++) {
            String key = in.readString();
            WageNum value = (WageNum) in.readSerializable();
            shouldWage.put(key, value);
        }
        int deductionWageSize = in.readInt();
        this.deductionWage = new HashMap<String, WageNum>(deductionWageSize);
        for (int i = 0; i < deductionWageSize; i++) {
            String key = in.readString();
            WageNum value = (WageNum) in.readSerializable();
            deductionWage.put(key, value);
        }
    }
}
