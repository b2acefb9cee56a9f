/*
 * Bonus-points application made by a user and reviewed by an auditor, adding project details,
 * advising teachers, photos, audit fields and a BonusItemsBenchmark score to BaseSection. Its
 * display helpers derive a time, a title and a review-status label from the inherited state; once
 * the record is reviewed, the time shown is byTheTime instead of the submission time. The parcel
 * layout appends its own fields after BaseSection's, and the Parcel constructor must read them in
 * the same order.
 */
package com.lorvarel.content.bean.section;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.content.bean.user.BaseUser;
import com.lorvarel.utils.StringUtils;

import java.util.List;

public class BonusItems extends BaseSection {

    private String name;//项目名
    private List<BaseUser> teacherList;//指导老师
    private String projectSummary;//获奖摘要
    private String auditPersonId;//审核人
    private String auditPersonName;
    /**
     * Shown once the record is complete; before that getTimeText uses the inherited submission
     * time.
     */
    private long byTheTime;
    private String auditOpinion;//审核意见
    private List<String> photos;
    private BonusItemsBenchmark scores;//分数

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        name = mName;
    }

    public List<BaseUser> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<BaseUser> mTeacherList) {
        teacherList = mTeacherList;
    }

    public String getProjectSummary() {
        return projectSummary;
    }

    public void setProjectSummary(String mProjectSummary) {
        projectSummary = mProjectSummary;
    }

    public String getAuditPersonId() {
        return auditPersonId;
    }

    public void setAuditPersonId(String mAuditPersonId) {
        auditPersonId = mAuditPersonId;
    }

    public String getAuditPersonName() {
        return auditPersonName;
    }

    public void setAuditPersonName(String mAuditPersonName) {
        auditPersonName = mAuditPersonName;
    }

    public long getByTheTime() {
        return byTheTime;
    }

    public void setByTheTime(long mByTheTime) {
        byTheTime = mByTheTime;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public void setAuditOpinion(String mAuditOpinion) {
        auditOpinion = mAuditOpinion;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> mPhotos) {
        photos = mPhotos;
    }

    public BonusItemsBenchmark getScores() {
        return scores;
    }

    public void setScores(BonusItemsBenchmark mScores) {
        scores = mScores;
    }

    /**
     * For example, currentState 1 or 2 formats byTheTime, while 0 formats getTime(), both as
     * yyyy-MM-dd HH:mm.
     */
    public String getTimeText(){
        return StringUtils.format(isComplete() ? byTheTime : getTime(), "yyyy-MM-dd HH:mm");
    }

    /**
     * Uses the first-person title when id owns the record, otherwise prefixes the submitter's
     * name.
     */
    public String getTitle(String id) {
        return isOwner(id) ? "我的加分项目申报" : getUserName() + "加分项目申报";
    }

    /**
     * Maps currentState 0, 1 and 2 to their labels; any other value, such as -1 or 3, falls back
     * to the same unreviewed label as 0.
     */
    public String getProcess() {
        String s;
        switch (getCurrentState()) {
            case 0:
                s = "未审核";
                break;
            case 1:
                s = "已通过";
                break;
            case 2:
                s = "不通过";
                break;
            default:
                s = "未审核";
                break;
        }
        return s;
    }

    /**
     * True only when id matches the assigned reviewer; this is the reviewer-side counterpart of
     * isOwner.
     */
    public boolean isReceiver(String id) {
        return StringUtils.isNotEmpty(auditPersonId) && auditPersonId.equals(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The write order differs from the declaration order: teacherList goes first and name
        // comes after byTheTime, and the Parcel constructor must follow this exact sequence.
        dest.writeTypedList(this.teacherList);
        dest.writeString(this.projectSummary);
        dest.writeString(this.auditPersonId);
        dest.writeString(this.auditPersonName);
        dest.writeLong(this.byTheTime);
        dest.writeString(this.name);
        dest.writeString(this.auditOpinion);
        dest.writeStringList(this.photos);
        // writeParcelable stores the class name so readParcelable can rebuild the benchmark; a
        // null scores is written as a null marker.
        dest.writeParcelable(this.scores, flags);
    }

    public BonusItems() {
    }

    protected BonusItems(Parcel in) {
        super(in);
        // BaseUser.CREATOR rebuilds each teacher, and the benchmark's class loader lets
        // readParcelable find BonusItemsBenchmark.
        this.teacherList = in.createTypedArrayList(BaseUser.CREATOR);
        this.projectSummary = in.readString();
        this.auditPersonId = in.readString();
        this.auditPersonName = in.readString();
        this.byTheTime = in.readLong();
        this.name = in.readString();
        this.auditOpinion = in.readString();
        this.photos = in.createStringArrayList();
        this.scores = in.readParcelable(BonusItemsBenchmark.class.getClassLoader());
    }

    /**
     * Lets Parcel rebuild BonusItems instances through the protected constructor.
     */
    public static final Parcelable.Creator<BonusItems> CREATOR = new Parcelable.Creator<BonusItems>() {
        @Override
        public BonusItems createFromParcel(Parcel source) {
            return new BonusItems(source);
        }

        @Override
        public BonusItems[] newArray(int size) {
            return new BonusItems[size];
        }
    };
}
