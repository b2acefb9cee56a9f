/*
 * Parcelable score for one day of a project report: a float score, a list of names and a date
 * string, plus the id inherited from BasicBean. getNames turns the list into one display string,
 * and the parcel layout is id, score, names, date.
 */
package com.lorvarel.content.bean.classes;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.content.bean.BasicBean;
import com.lorvarel.utils.StringUtils;

import java.util.List;

public class ComplexDayReport extends BasicBean {

    /**
     * score : 38.46
     * nameList : ["重要的","不重要的","IELTS"]
     * date : 2017-06-13
     */

    private float score;
    private List<String> nameList;
    private String date;

    public float getScore() {
        return score;
    }

    public void setScore(float mScore) {
        this.score = mScore;
    }

    public List<String> getNameList() {
        return nameList;
    }

    public void setNameList(List<String> mNameList) {
        this.nameList = mNameList;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String mDate) {
        this.date = mDate;
    }

    public String getNames() {
        // Hands the list and a full-width comma separator to StringUtils.listToString, where the
        // joining itself happens.
        return StringUtils.listToString(nameList, "，");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The inherited id goes first to match super(in) in the Parcel constructor, which
        // ComplexProjectReport relies on when it reads these back from its list.
        super.writeToParcel(dest, flags);
        dest.writeFloat(this.score);
        dest.writeStringList(this.nameList);
        dest.writeString(this.date);
    }

    public ComplexDayReport() {
    }

    protected ComplexDayReport(Parcel in) {
        super(in);
        this.score = in.readFloat();
        this.nameList = in.createStringArrayList();
        this.date = in.readString();
    }

    public static final Parcelable.Creator<ComplexDayReport> CREATOR = new Parcelable.Creator<ComplexDayReport>() {
        @Override
        public ComplexDayReport createFromParcel(Parcel source) {
            return new ComplexDayReport(source);
        }

        @Override
        public ComplexDayReport[] newArray(int size) {
            return new ComplexDayReport[size];
        }
    };
}
