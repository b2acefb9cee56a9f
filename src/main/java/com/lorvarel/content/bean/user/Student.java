/*
 * Describes a student record, using Gson's SerializedName to map JSON keys such as sid and stuName
 * onto its own id and name fields, alongside rank, score, class and behaviour data. It overrides
 * getId, setId, getName and setName so that inherited code, including BaseUser.equals, uses these
 * fields rather than the parent's. Parcelling writes the BaseUser part first and then the nine
 * student fields, and the Parcel constructor reads them back in that order.
 */
package com.lorvarel.content.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Student extends BaseUser implements Parcelable {

    private String enrollmentNum;

    /**
     * Declared separately from the parent's id; the overridden accessors below make this the value
     * that equality and callers see.
     */
    @SerializedName("sid") private String id;
    /**
     * Hides BaseUser's private name field. BaseUser.writeToParcel still writes its own copy, so
     * both copies travel in the Parcel.
     */
    @SerializedName("stuName") private String name;
    @SerializedName("classRanking") private int ranking;
    @SerializedName("subjectScore") private double score;

    private String banJiName;
    private String banJiId;

    private int behaviorSumScore;

    private String status;


    public String getEnrollmentNum() {
        return enrollmentNum;
    }

    public void setEnrollmentNum(String mEnrollmentNum) {
        this.enrollmentNum = mEnrollmentNum;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String mId) {
        this.id = mId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String mName) {
        this.name = mName;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int mRanking) {
        this.ranking = mRanking;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double mScore) {
        this.score = mScore;
    }

    public String getBanJiName() {
        return banJiName;
    }

    public void setBanJiName(String mBanJiName) {
        this.banJiName = mBanJiName;
    }

    public String getBanJiId() {
        return banJiId;
    }

    public void setBanJiId(String mBanJiId) {
        this.banJiId = mBanJiId;
    }

    public int getBehaviorSumScore() {
        return behaviorSumScore;
    }

    public void setBehaviorSumScore(int mBehaviorSumScore) {
        this.behaviorSumScore = mBehaviorSumScore;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String mStatus) {
        this.status = mStatus;
    }

    @Override
    public String toString() {
        // Uses getPhone so a missing phone adds nothing, while a null name, enrollment number or
        // class name prints as "null".
        return name + getPhone() + enrollmentNum + banJiName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.enrollmentNum);
        dest.writeString(this.id);
        dest.writeString(this.name);
        // Ranking and score are primitives, so an unset value travels as 0 or 0.0 rather than
        // null.
        dest.writeInt(this.ranking);
        dest.writeDouble(this.score);
        dest.writeString(this.banJiName);
        dest.writeString(this.banJiId);
        dest.writeInt(this.behaviorSumScore);
        dest.writeString(this.status);
    }

    public Student() {
    }

    protected Student(Parcel in) {
        super(in);
        this.enrollmentNum = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.ranking = in.readInt();
        this.score = in.readDouble();
        this.banJiName = in.readString();
        this.banJiId = in.readString();
        this.behaviorSumScore = in.readInt();
        this.status = in.readString();
    }

    /**
     * Rebuilds a Student rather than a BaseUser, so the subclass fields are read after the
     * parent's.
     */
    public static final Parcelable.Creator<Student> CREATOR = new Parcelable.Creator<Student>() {
        @Override
        public Student createFromParcel(Parcel source) {
            return new Student(source);
        }

        @Override
        public Student[] newArray(int size) {
            return new Student[size];
        }
    };
}
