/*
 * A Serializable holder passed to NewsListener.comment, carrying the comment to answer, the news
 * item's list position and the comment's index in that item's list.
 */
package com.lorvarel.content.ui.home.news;

import com.lorvarel.content.bean.news.Comment;

import java.io.Serializable;

public class CommentConfig implements Serializable {

    Comment mComment;
    int position;
    String id;
    /**
     * NewsHolder passes -1 here for a comment on the news itself, and the tapped row index when
     * replying.
     */
    int commentPosition;


    public CommentConfig(Comment mComment,int position, int commentPosition) {
        this.mComment = mComment;
        this.position = position;
        this.commentPosition = commentPosition;
    }

    public Comment getComment() {
        return mComment;
    }

    public void setComment(Comment comment) {
        mComment = comment;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCommentPosition() {
        return commentPosition;
    }

    public void setCommentPosition(int commentPosition) {
        this.commentPosition = commentPosition;
    }
}
