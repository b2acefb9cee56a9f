/*
 * A notice mapped from JSON by Gson, with SerializedName tying the m-prefixed fields to keys such
 * as title and sendDate, and Serializable so it can be passed whole. It offers two time labels.
 * Equality and hashing go by id, so notices with the same id match in collections, with a fallback
 * to identity when the id is null.
 */
package com.lorvarel.content.bean.notice;

import com.google.gson.annotations.SerializedName;
import com.lorvarel.utils.StringUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Notice implements Serializable{
    private String id;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("content")
    private String mContent;
    @SerializedName("senderId")
    private String mFromId;
    @SerializedName("sender")
    private String mFrom;
    @SerializedName("sendDate")
    private long mTime;
    /**
     * Not annotated, so Gson matches it only to a key named mStatus; objects built with new start
     * at 0.
     */
    private int mStatus = 0;
    /**
     * Each recipient is a string-to-string map whose keys come from the source data.
     */
    private List<Map<String, String>> recipientList;
    private int noReadNum;
    private int readNum;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long mTime) {
        this.mTime = mTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String mId) {
        id = mId;
    }

    public String getFrom() {
        return mFrom;
    }

    public void setFrom(String mFrom) {
        this.mFrom = mFrom;
    }

    public String getFromId() {
        return mFromId;
    }

    public void setFromId(String mFromId) {
        this.mFromId = mFromId;
    }

    public List<Map<String, String>> getRecipientList() {
        return recipientList;
    }

    public void setRecipientList(List<Map<String, String>> mRecipientList) {
        recipientList = mRecipientList;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public String getStringTime() {
        return StringUtils.format(mTime, "yyyy年MM月dd日 HH:mm");
    }

    /**
     * Zero means unset and gives empty text. Under an hour gives seconds or minutes, and under a
     * day gives whole hours; for example, 7200000 ms gives 2 hours ago. Older notices give the
     * date only.
     */
    public String parseTime() {
        if (mTime == 0) {
            return "";
        }
        long time = System.currentTimeMillis() - mTime;
        String s;
        if (time <= 3600000) {
            s = time < 60000 ? (time / 1000) + "秒前" : (time / 60000) + "分钟前";
        } else if (time < 24 * 3600000) {
            s = (time / 3600000) + "小时前";
        } else {
            s = StringUtils.format(mTime, "yyyy年MM月dd日");
        }
        return s;
    }

    public int getNoReadNum() {
        return noReadNum;
    }

    public void setNoReadNum(int mNoReadNum) {
        noReadNum = mNoReadNum;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int mReadNum) {
        readNum = mReadNum;
    }

    @Override
    public boolean equals(Object obj) {
        // Because && binds tighter than ?:, ids are compared only when obj is a Notice with a
        // non-null id; otherwise Object identity decides.
        return obj != null && obj instanceof Notice && ((Notice) obj).getId() != null ? ((Notice) obj).getId().equals(id) : super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Uses the id when present, so notices with equal ids hash alike as equals requires; a
        // null id falls back to identity hashing.
        return id != null ? id.hashCode() : super.hashCode();
    }
}
