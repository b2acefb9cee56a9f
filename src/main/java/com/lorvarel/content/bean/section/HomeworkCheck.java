/*
 * Homework-check record that reuses every PreparationCheck field and its parcel layout unchanged,
 * overriding only the title.
 */
package com.lorvarel.content.bean.section;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.utils.StringUtils;

/**
 * 作业检查
 */

public class HomeworkCheck extends PreparationCheck {

    /**
     * Builds the title from the record time formatted as MM月dd日, then the course name, then the
     * 作业检查 suffix.
     */
    @Override
    public String getTitle() {
        return StringUtils.format(getTime(), "MM月dd日") + getCourseName() + "作业检查";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adds no fields, so it only delegates, and the Parcel constructor likewise reads only the
     * parent's data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public HomeworkCheck() {
    }

    protected HomeworkCheck(Parcel in) {
        super(in);
    }

    /**
     * Needed so Parcel rebuilds a HomeworkCheck rather than its parent type.
     */
    public static final Parcelable.Creator<HomeworkCheck> CREATOR = new Parcelable.Creator<HomeworkCheck>() {
        @Override
        public HomeworkCheck createFromParcel(Parcel source) {
            return new HomeworkCheck(source);
        }

        @Override
        public HomeworkCheck[] newArray(int size) {
            return new HomeworkCheck[size];
        }
    };

}
