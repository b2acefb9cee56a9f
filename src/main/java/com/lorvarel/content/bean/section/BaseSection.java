/*
 * Parcelable base for submitted section records, holding who submitted each one, when, and a
 * review state. isComplete treats any state above zero as reviewed, and isOwner compares the
 * stored userId with a caller's id. Its parcel layout writes the BasicBean data first and then
 * userId, userName, time and currentState, and subclasses extend it by appending after super.
 */
package com.lorvarel.content.bean.section;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.content.bean.BasicBean;
import com.lorvarel.utils.StringUtils;

/**
 * 基类
 */

public class BaseSection extends BasicBean implements Parcelable {

    private String userId;
    private String userName;
    private long time;
    private int currentState;//当前状态：0-未审核 1-已通过 2-不通过

    public String getUserId() {
        return userId;
    }

    public void setUserId(String mUserId) {
        userId = mUserId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String mUserName) {
        userName = mUserName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long mTime) {
        time = mTime;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int mCurrentState) {
        currentState = mCurrentState;
    }

    /**
     * True for both 1 and 2, so a rejected record counts as complete; 0 and negative values do
     * not.
     */
    public boolean isComplete() {
        return currentState > 0;
    }

    /**
     * When userId is empty, as StringUtils.isEmpty judges it, no id owns the record.
     */
    public boolean isOwner(String id) {
        return !StringUtils.isEmpty(userId) && userId.equals(id);
    }

    public BaseSection() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeLong(this.time);
        dest.writeInt(this.currentState);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    protected BaseSection(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.userName = in.readString();
        this.time = in.readLong();
        this.currentState = in.readInt();
    }

}
