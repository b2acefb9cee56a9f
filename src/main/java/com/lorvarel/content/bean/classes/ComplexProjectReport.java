/*
 * Parcelable report for one project: its name, a rank and a list of ComplexDayReport entries for
 * the days of a week, plus the id from BasicBean. ComplexReport holds a list of these and parcels
 * them as a typed list.
 */
package com.lorvarel.content.bean.classes;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.content.bean.BasicBean;

import java.util.ArrayList;
import java.util.List;

public class ComplexProjectReport extends BasicBean{

    /**
     * name : 能量书签
     * rank : 5
     * weekData : [{"score":38.46,"nameList":["重要的","不重要的","IELTS"],"date":"2017-06-13"},{"score":38.46,"nameList":["重要的","不重要的","IELTS"],"date":"2017-06-13"},{"score":38.46,"nameList":["重要的","不重要的","IELTS"],"date":"2017-06-13"},{"score":38.46,"nameList":["重要的","不重要的","IELTS"],"date":"2017-06-13"},{"score":38.46,"nameList":["重要的","不重要的","IELTS"],"date":"2017-06-13"},{"score":38.46,"nameList":["重要的","不重要的","IELTS"],"date":"2017-06-13"},{"score":38.46,"nameList":["重要的","不重要的","IELTS"],"date":"2017-06-13"}]
     */

    private String name;
    private int rank;
    private List<ComplexDayReport> weekData;

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        this.name = mName;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int mRank) {
        this.rank = mRank;
    }

    public List<ComplexDayReport> getWeekData() {
        return weekData;
    }

    public void setWeekData(List<ComplexDayReport> mWeekData) {
        this.weekData = mWeekData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeInt(this.rank);
        // writeList stores each day report together with its class name, unlike the typed list
        // used in ComplexReport, so the reader needs a class loader that can find
        // ComplexDayReport.
        dest.writeList(this.weekData);
    }

    public ComplexProjectReport() {
    }

    protected ComplexProjectReport(Parcel in) {
        super(in);
        this.name = in.readString();
        this.rank = in.readInt();
        // readList fills an existing list rather than returning one, so an empty ArrayList is
        // created before it.
        this.weekData = new ArrayList<ComplexDayReport>();
        in.readList(this.weekData, ComplexDayReport.class.getClassLoader());
    }

    /**
     * Also used by ComplexReport's createTypedArrayList to rebuild each element.
     */
    public static final Parcelable.Creator<ComplexProjectReport> CREATOR = new Parcelable.Creator<ComplexProjectReport>() {
        @Override
        public ComplexProjectReport createFromParcel(Parcel source) {
            return new ComplexProjectReport(source);
        }

        @Override
        public ComplexProjectReport[] newArray(int size) {
            return new ComplexProjectReport[size];
        }
    };
}
