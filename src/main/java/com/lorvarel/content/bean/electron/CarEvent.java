/*
 * A type-2 Event that adds a start and end date, a list of bus numbers and a people count stored
 * as text. It parcels these after the Event fields and can render the bus numbers as one joined
 * string.
 */
package com.lorvarel.content.bean.electron;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.utils.StringUtils;

import java.util.List;

public class CarEvent extends Event implements Parcelable {

    private long startDate;
    private long endDate;
    private List<String> busNumList;
    private String peopleNum;

    /**
     * Type 2 matches the flowType code that both deserializers map to CarEvent. When Gson builds
     * the object through this constructor, it then overwrites type with the JSON flowType.
     */
    public CarEvent(){
        setType(2);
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

    public List<String> getBusNumList() {
        return busNumList;
    }

    public void setBusNumList(List<String> mBusNumList) {
        busNumList = mBusNumList;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(String mPeopleNum) {
        peopleNum = mPeopleNum;
    }

    /**
     * Joins busNumList with a separator character between items and none after the last, so
     * ["A","B","C"] gives A, separator, B, separator, C. The loop stops one short of the end and
     * the final item is appended after it, so a one-item list yields just that item. The
     * StringUtils.isEmpty guard returns "" first, because get(i) on an empty list would throw.
     */
    public String getCarList() {
        if (StringUtils.isEmpty(busNumList)) return "";
        StringBuffer cars = new StringBuffer();
        int i = 0;
        int size = busNumList.size() - 1;
        for (; i < size; i++) {
            cars.append(busNumList.get(i)).append("\u3001");
        }
        cars.append(busNumList.get(i));
        return cars.toString();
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
        dest.writeStringList(this.busNumList);
        dest.writeString(this.peopleNum);
    }

    /**
     * Reads the two dates, the bus list and the people count in the order writeToParcel wrote
     * them, after super(in) has consumed the Event values.
     */
    protected CarEvent(Parcel in) {
        super(in);
        this.startDate = in.readLong();
        this.endDate = in.readLong();
        this.busNumList = in.createStringArrayList();
        this.peopleNum = in.readString();
    }

    public static final Parcelable.Creator<CarEvent> CREATOR = new Parcelable.Creator<CarEvent>() {
        @Override
        public CarEvent createFromParcel(Parcel source) {
            return new CarEvent(source);
        }

        @Override
        public CarEvent[] newArray(int size) {
            return new CarEvent[size];
        }
    };
}
