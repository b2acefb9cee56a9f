package com.lorvarel.content.bean.news;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A praise of a wall post: who gave it and when, all held by BaseComment.
 */
public class Good extends BaseComment implements Parcelable {

    public Good() {
    }

    protected Good(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<Good> CREATOR = new Parcelable.Creator<Good>() {
        @Override
        public Good createFromParcel(Parcel source) {
            return new Good(source);
        }

        @Override
        public Good[] newArray(int size) {
            return new Good[size];
        }
    };
}
