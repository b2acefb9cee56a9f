/*
 * Base record for an electronic approval flow: applicant, flow type code, description, submission
 * time, review details, current status and update time. Gson fills it through the @SerializedName
 * keys, and subclasses add type-specific fields and set their own type code in their constructors.
 * The whole hierarchy parcels base-first: BasicBean's data, then the 14 values written here, then
 * each subclass's fields. The type code is what EventDeserializer and EventDeserializerList switch
 * on to pick the concrete subclass.
 */
package com.lorvarel.content.bean.electron;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorvarel.content.bean.BasicBean;
import com.lorvarel.utils.StringUtils;

/**
 * 电子流程的基类
 */
public class Event extends BasicBean implements Parcelable {

    @SerializedName("userId")
    private String uid;
    @SerializedName("userName")
    private String name;
    /**
     * Code that selects the subclass in the deserializers: 0 LeaveEvent, 1 RepairEvent, 2
     * CarEvent, 3 ExpenseEvent, 4 NoticeEvent, 6 RoomEvent. A plain Event keeps 0.
     */
    @SerializedName("flowType")
    private int type = 0; // 电子流程的类型，先默认为请假
    private String desc;
    @SerializedName("createAt")
    private long commitDate; //创建的时间
    private String mProcessTime; //处理时间
    private String mResult; //结果
    private String mResultDesc; //结果描述
    @SerializedName("auditPersonId")
    private String reviewerId; // 审批人
    @SerializedName("auditPersonName")
    private String reviewer;
    @SerializedName("currentState")
    private String status; // 当前状态
    @SerializedName("byTheTime")
    private long dealWithDate;
    @SerializedName("auditOpinion")
    private String dealWithMarks; // 处理备注
    private long updateAt; // 处理时间

    public Event() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String mUid) {
        uid = mUid;
    }

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        name = mName;
    }

    public int getType() {
        return type;
    }

    public void setType(int mType) {
        type = mType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String mDesc) {
        desc = mDesc;
    }

    public long getCommitDate() {
        return commitDate;
    }

    public void setCommitDate(long mCommitDate) {
        commitDate = mCommitDate;
    }

    public String getProcessTime() {
        return mProcessTime;
    }

    public void setProcessTime(String mProcessTime) {
        this.mProcessTime = mProcessTime;
    }

    public String getResult() {
        return mResult;
    }

    public void setResult(String mResult) {
        this.mResult = mResult;
    }

    public String getResultDesc() {
        return mResultDesc;
    }

    public void setResultDesc(String mResultDesc) {
        this.mResultDesc = mResultDesc;
    }

    public String getReviewerId() {
        return reviewerId;
    }

    public void setReviewerId(String mReviewerId) {
        reviewerId = mReviewerId;
    }

    public String getReviewer() {
        return reviewer;
    }

    public void setReviewer(String mReviewer) {
        reviewer = mReviewer;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String mStatus) {
        status = mStatus;
    }

    public long getDealWithDate() {
        return dealWithDate;
    }

    public void setDealWithDate(long mDealWithDate) {
        dealWithDate = mDealWithDate;
    }

    public String getDealWithMarks() {
        return dealWithMarks;
    }

    public void setDealWithMarks(String mDealWithMarks) {
        dealWithMarks = mDealWithMarks;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(long mUpdateAt) {
        updateAt = mUpdateAt;
    }

    /**
     * Formats commitDate via StringUtils.format with a year-month-day pattern plus HH:mm. A value
     * of 0 or below, including the unset default, yields null instead of a formatted date.
     */
    public String getStringCommitTime() {
        if (commitDate > 0) {
            return StringUtils.format(commitDate,
                    "yyyy" + "\u5e74" + "MM" + "\u6708" + "dd" + "\u65e5" + " HH:mm");
        } else {
            return null;
        }
    }

    /**
     * Compares status by exact string match. Only the literal 未审批 counts as not audited, so a null
     * status or any other text returns true.
     */
    public boolean isAudited() {
        return !"未审批".equals(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BasicBean writes first, and each subclass calls this before its own writes. The Parcel
        // constructor below must therefore read these 14 values in exactly this order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.uid);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.desc);
        dest.writeLong(this.commitDate);
        dest.writeString(this.mProcessTime);
        dest.writeString(this.mResult);
        dest.writeString(this.mResultDesc);
        dest.writeString(this.reviewerId);
        dest.writeString(this.reviewer);
        dest.writeString(this.status);
        dest.writeLong(this.dealWithDate);
        dest.writeString(this.dealWithMarks);
        dest.writeLong(this.updateAt);
    }

    /**
     * Subclass Parcel constructors call this via super(in). Reading fewer values, or reading them
     * in another order, would shift every subclass field read afterwards.
     */
    protected Event(Parcel in) {
        super(in);
        this.uid = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
        this.desc = in.readString();
        this.commitDate = in.readLong();
        this.mProcessTime = in.readString();
        this.mResult = in.readString();
        this.mResultDesc = in.readString();
        this.reviewerId = in.readString();
        this.reviewer = in.readString();
        this.status = in.readString();
        this.dealWithDate = in.readLong();
        this.dealWithMarks = in.readString();
        this.updateAt = in.readLong();
    }

}
