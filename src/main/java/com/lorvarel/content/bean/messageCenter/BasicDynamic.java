/*
 * BasicDynamic extends a message-center item with the text of the feed entry. Its content string
 * is parcelled after BasicMessageCenter's fields, so the writer and the Parcel constructor both
 * handle the superclass first.
 */
package com.lorvarel.content.bean.messageCenter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the dynamics feed: a message-center item with its text.
 */
public class BasicDynamic extends BasicMessageCenter implements Parcelable {
    private String content;

    public BasicDynamic() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String mContent) {
        this.content = mContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
    }

    /**
     * A null content written by writeString is read back as null.
     */
    protected BasicDynamic(Parcel in) {
        super(in);
        this.content = in.readString();
    }

    /**
     * Rebuilds feed entries passed through a Parcel.
     */
    public static final Parcelable.Creator<BasicDynamic> CREATOR = new Parcelable.Creator<BasicDynamic>() {
        @Override
        public BasicDynamic createFromParcel(Parcel source) {
            return new BasicDynamic(source);
        }

        @Override
        public BasicDynamic[] newArray(int size) {
            return new BasicDynamic[size];
        }
    };
}
