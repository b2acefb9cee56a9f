/*
 * CheckInSchoolBean is a parcelable record of one inspection finding: who was found, their class
 * and portrait, the broken behaviour rules, the recorder, the time, remarks and photo entries.
 * formatBehavior turns the rule list into display text. writeToParcel and the Parcel constructor
 * move every field in one fixed order after BasicBean's own, so any added field must be written
 * and read at the same position in both.
 */
package com.lorvarel.content.bean.inspection;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.content.bean.BasicBean;
import com.lorvarel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A check record: the student (or, with an empty stuName, the teacher illegalTeaName) found
 * breaking the listed behaviour rules, who recorded it (teacherName), when, with remarks and
 * photos.
 */
public class CheckInSchoolBean extends BasicBean implements Parcelable {
    private String headPortrait;
    private String stuName;
    private String banJiName;
    private List<MoralBehavior> behavior;
    private long createAt;
    private String illegalTeaName;
    private String teacherName;
    private String remarks;
    /**
     * Parcelled with writeStringList and read with createStringArrayList, so a null list comes
     * back null after unparcelling.
     */
    private List<String> photos;

    public CheckInSchoolBean() {
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String mHeadPortrait) {
        this.headPortrait = mHeadPortrait;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String mStuName) {
        this.stuName = mStuName;
    }

    public String getBanJiName() {
        return banJiName;
    }

    public void setBanJiName(String mBanJiName) {
        this.banJiName = mBanJiName;
    }

    public List<MoralBehavior> getBehavior() {
        return behavior;
    }

    public void setBehavior(List<MoralBehavior> mBehavior) {
        this.behavior = mBehavior;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long mCreateAt) {
        this.createAt = mCreateAt;
    }

    public String getIllegalTeaName() {
        return illegalTeaName;
    }

    public void setIllegalTeaName(String mIllegalTeaName) {
        this.illegalTeaName = mIllegalTeaName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String mTeacherName) {
        this.teacherName = mTeacherName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String mRemarks) {
        this.remarks = mRemarks;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> mPhotos) {
        this.photos = mPhotos;
    }

    /**
     * The behaviour names joined with "、" as in the record list, e.g. "迟到、未穿校服"; "" when
     * there are none.
     */
    public String formatBehavior() {
        // This guard runs before the ArrayList below is sized from behavior.size().
        if (StringUtils.isEmpty(behavior)) {
            return "";
        }
        List<String> mNames = new ArrayList<>(behavior.size());
        // Null entries and entries without a name are skipped and add nothing to the joined text;
        // e.g. [迟到, null, a rule whose name is ""] gives "迟到".
        for (MoralBehavior mBehavior : behavior) {
            if (mBehavior != null && !StringUtils.isEmpty(mBehavior.getName())) {
                mNames.add(mBehavior.getName());
            }
        }
        return StringUtils.listToString(mNames, "、");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.headPortrait);
        dest.writeString(this.stuName);
        dest.writeString(this.banJiName);
        // MoralBehavior is Serializable, so writeList carries each one through writeValue.
        dest.writeList(this.behavior);
        dest.writeLong(this.createAt);
        dest.writeString(this.illegalTeaName);
        dest.writeString(this.teacherName);
        dest.writeString(this.remarks);
        dest.writeStringList(this.photos);
    }

    /**
     * Reads in writeToParcel's exact order; swapping any two string reads would put one field's
     * value into another.
     */
    protected CheckInSchoolBean(Parcel in) {
        super(in);
        this.headPortrait = in.readString();
        this.stuName = in.readString();
        this.banJiName = in.readString();
        // The list is created before readList fills it, so after unparcelling behavior is an empty
        // list rather than null, even when null was written.
        this.behavior = new ArrayList<>();
        // MoralBehavior's class loader lets the Serializable entries written through writeValue be
        // resolved when read.
        in.readList(this.behavior, MoralBehavior.class.getClassLoader());
        this.createAt = in.readLong();
        this.illegalTeaName = in.readString();
        this.teacherName = in.readString();
        this.remarks = in.readString();
        this.photos = in.createStringArrayList();
    }

    public static final Parcelable.Creator<CheckInSchoolBean> CREATOR = new Parcelable.Creator<CheckInSchoolBean>() {
        @Override
        public CheckInSchoolBean createFromParcel(Parcel source) {
            return new CheckInSchoolBean(source);
        }

        @Override
        public CheckInSchoolBean[] newArray(int size) {
            return new CheckInSchoolBean[size];
        }
    };
}
