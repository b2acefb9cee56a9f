package com.lorvarel.content.bean.electron;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A notice sent for approval (flowType 4): an Event with a title; the notice text is the
 * Event's desc.
 */
public class NoticeEvent extends Event implements Parcelable {

    private String title;

    public NoticeEvent() {
        // 4 is the flowType that both deserializers map to NoticeEvent.
        setType(4);
    }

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

    protected NoticeEvent(Parcel in) {
        super(in);
        this.title = in.readString();
    }

    public static final Creator<NoticeEvent> CREATOR = new Creator<NoticeEvent>() {
        @Override
        public NoticeEvent createFromParcel(Parcel source) {
            return new NoticeEvent(source);
        }

        @Override
        public NoticeEvent[] newArray(int size) {
            return new NoticeEvent[size];
        }
    };
}
