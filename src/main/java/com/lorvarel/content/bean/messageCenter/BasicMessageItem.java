/*
 * A single titled entry in a message-center list, parcelled as its BasicBean part followed by its
 * title; BasicMessageCenter rebuilds its item list through this CREATOR.
 */
package com.lorvarel.content.bean.messageCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.content.bean.BasicBean;

public class BasicMessageItem extends BasicBean {
    //标题
    private String title;


    public String getTitle() {
        return title;
    }

    public void setTitle(String mTitle) {
        title = mTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
    }

    public BasicMessageItem() {
    }

    /**
     * Reads the BasicBean part before the title, matching writeToParcel, so a new field must go in
     * the same position on both sides.
     */
    protected BasicMessageItem(Parcel in) {
        super(in);
        this.title = in.readString();
    }

    public static final Parcelable.Creator<BasicMessageItem> CREATOR = new Parcelable.Creator<BasicMessageItem>() {
        @Override
        public BasicMessageItem createFromParcel(Parcel source) {
            return new BasicMessageItem(source);
        }

        @Override
        public BasicMessageItem[] newArray(int size) {
            return new BasicMessageItem[size];
        }
    };
}
