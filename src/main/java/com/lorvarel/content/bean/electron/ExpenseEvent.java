/*
 * A type-3 Event that adds a float total amount, parcelled after the Event fields.
 */
package com.lorvarel.content.bean.electron;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpenseEvent extends Event implements Parcelable {

    private float sum; //申请总额

    /**
     * Type 3 matches the flowType code that both deserializers map to ExpenseEvent.
     */
    public ExpenseEvent(){
        setType(3);
    }

    public float getSum() {
        return sum;
    }

    public void setSum(float mSum) {
        sum = mSum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The single float is written last, and the constructor below reads it after super(in) has
        // consumed the Event values.
        dest.writeFloat(this.sum);
    }

    protected ExpenseEvent(Parcel in) {
        super(in);
        this.sum = in.readFloat();
    }

    public static final Creator<ExpenseEvent> CREATOR = new Creator<ExpenseEvent>() {
        @Override
        public ExpenseEvent createFromParcel(Parcel source) {
            return new ExpenseEvent(source);
        }

        @Override
        public ExpenseEvent[] newArray(int size) {
            return new ExpenseEvent[size];
        }
    };
}
