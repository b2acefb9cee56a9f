/*
 * A conversation comment that adds the comment text and the user, child id and child name being
 * replied to, on top of BasicCommentBean. Its Parcel layout is the parent's values followed by
 * toUser, comment, toChildId and toChildName. CREATOR rebuilds instances through the protected
 * Parcel constructor.
 */
package com.lorvarel.content.bean.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.content.bean.user.BaseUser;

/**
 * 会话中的评论
 */

public class CommentBean extends BasicCommentBean {

    private String comment; // 评论内容
    private BaseUser toUser; // 回复哪个用户的评论
    private String toChildId; // 回哪个人的评论
    private String toChildName; // 回哪个人的评论


    public CommentBean(){}

    public BaseUser getToUser() {
        return toUser;
    }

    public void setToUser(BaseUser mToUser) {
        toUser = mToUser;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String mComment) {
        comment = mComment;
    }

    public String getToChildId() {
        return toChildId;
    }

    public void setToChildId(String mToChildId) {
        toChildId = mToChildId;
    }

    public String getToChildName() {
        return toChildName;
    }

    public void setToChildName(String mToChildName) {
        toChildName = mToChildName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Parcel order puts toUser first and then comment, which is not the field declaration
        // order. The constructor below reads in this exact sequence.
        dest.writeParcelable(this.toUser, flags);
        dest.writeString(this.comment);
        dest.writeString(this.toChildId);
        dest.writeString(this.toChildName);
    }

    protected CommentBean(Parcel in) {
        super(in);
        this.toUser = in.readParcelable(BaseUser.class.getClassLoader());
        this.comment = in.readString();
        this.toChildId = in.readString();
        this.toChildName = in.readString();
    }

    /**
     * Lets Android rebuild CommentBean objects from a Parcel. createFromParcel delegates to the
     * Parcel constructor, which lets BasicCommentBean and BasicBean consume their parts first.
     */
    public static final Parcelable.Creator<CommentBean> CREATOR = new Parcelable.Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
}
