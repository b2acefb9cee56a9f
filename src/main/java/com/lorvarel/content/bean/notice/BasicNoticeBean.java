/*
 * Base data for a notice: a title, content, a sender, read and unread counts, photos and two
 * timestamps. The time and createAt fields are linked: setCreateAt copies into time, and getTime
 * and getTimeTextYMDHM fall back to createAt whenever time is zero, so either field can supply the
 * date. Subclasses parcel through the protected constructor, which reads the fields in
 * writeToParcel's order.
 */
package com.lorvarel.content.bean.notice;

import android.os.Parcel;

import com.lorvarel.content.bean.BasicBean;
import com.lorvarel.utils.StringUtils;

import java.util.List;

public class BasicNoticeBean extends BasicBean {
    private String content;

    private String title;

    private String senderId;
    private String sender;

    /**
     * setCreateAt keeps this equal to createAt, but a later setTime can still move it away.
     */
    private long time;//=createAt
    private int noReadNum;
    private int readNum;
    private List<String> photos;//照片路径列表;
    private long createAt;

    public String getContent() {
        return content;
    }

    public void setContent(String mContent) {
        content = mContent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String mTitle) {
        title = mTitle;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String mSenderId) {
        senderId = mSenderId;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String mSender) {
        sender = mSender;
    }

    public long getTime() {
        // Zero means unset, so the creation time is used instead; if both values are zero, the
        // result is zero.
        return time == 0 ? createAt : time;
    }

    public void setTime(long mTime) {
        time = mTime;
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

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> mPhotos) {
        photos = mPhotos;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long mCreateAt) {
        createAt = mCreateAt;
        // Keeps time in step with createAt, so anything that reads only time, including the
        // parcel, sees the creation moment.
        setTime(mCreateAt);
    }

    public String getTimeTextYMDHM() {
        // Uses the same zero fallback as getTime, formatted as year.month.day hour:minute.
        return StringUtils.format(time == 0 ? createAt : time, "yyyy.MM.dd HH:mm");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.title);
        dest.writeString(this.senderId);
        dest.writeString(this.sender);
        // Only time is written here, so after unparcelling createAt is zero and getTime relies on
        // this value.
        dest.writeLong(this.time);
        dest.writeInt(this.noReadNum);
        dest.writeInt(this.readNum);
        dest.writeStringList(this.photos);
    }

    public BasicNoticeBean() {
    }

    protected BasicNoticeBean(Parcel in) {
        super(in);
        this.content = in.readString();
        this.title = in.readString();
        this.senderId = in.readString();
        this.sender = in.readString();
        this.time = in.readLong();
        this.noReadNum = in.readInt();
        this.readNum = in.readInt();
        this.photos = in.createStringArrayList();
    }
}
