/*
 * Comment extends BaseComment with the reply target's id and name and the comment text. The three
 * strings are parcelled after BaseComment's fields in the order toId, toName, comment, and the
 * Parcel constructor reads them back in that order.
 */
package com.lorvarel.content.bean.news;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A comment on a wall post: BaseComment's sender and time, the text, and the person replied to
 * (toId empty for a comment on the post itself).
 */
public class Comment extends BaseComment implements Parcelable {
    private String toId;
    private String toName;
    private String comment;

    public Comment() {
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String mToId) {
        toId = mToId;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String mToName) {
        toName = mToName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String mComment) {
        comment = mComment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.toId);
        dest.writeString(this.toName);
        dest.writeString(this.comment);
    }

    /**
     * A field added to writeToParcel must be read here at the same position; otherwise toName and
     * comment would take each other's values.
     */
    protected Comment(Parcel in) {
        super(in);
        this.toId = in.readString();
        this.toName = in.readString();
        this.comment = in.readString();
    }

    /**
     * Parcel uses it to rebuild comments; newArray serves typed arrays.
     */
    public static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel source) {
            return new Comment(source);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
