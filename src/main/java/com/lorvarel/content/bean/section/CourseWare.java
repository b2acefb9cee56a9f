/*
 * Teaching-content record: chapter, course, grade, lesson number, name, photos, remark, attachment
 * flags and comment count, on top of BaseSection's submitter and review data. Gson maps each field
 * from the JSON key given in its SerializedName, and the class is Parcelable with its fields
 * appended after BaseSection's. isHasPicture derives its answer from the photo list rather than
 * from the stored hasPicture flag, so that flag, whether set through setHasPicture or read from
 * JSON, only travels through the parcel.
 */
package com.lorvarel.content.bean.section;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorvarel.utils.StringUtils;

import java.util.List;

/**
 * 授课内容
 */

public class CourseWare extends BaseSection {

    /**
     * Each SerializedName repeats its field name, so renaming a Java field does not change the
     * JSON key it reads.
     */
    @SerializedName("chapter")
    private String chapter;// :章节
    @SerializedName("courseId")
    private String courseId;// :所属科目
    @SerializedName("courseName")
    private String courseName;
    @SerializedName("grade")
    private String grade;
    @SerializedName("hasFile")
    private boolean hasFile;// :是否含有附件，boolean值
    /**
     * Stored and parcelled, but not what isHasPicture returns.
     */
    @SerializedName("hasPicture")
    private boolean hasPicture;// :是否含有图片，boolean值
    /**
     * A primitive int, so a lessonNum missing from the JSON stays 0.
     */
    @SerializedName("lessonNum")
    private int lessonNum;// :所属课时int,1,2 等
    @SerializedName("name")
    private String name;// :课件名
    @SerializedName("photos")
    private List<String> photos;// :图片链接列表
    @SerializedName("remark")
    private String remark;// :备注
    @SerializedName("commentNum")
    private int commentNum; //评论数

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**
     * Ignores the hasPicture field and answers from photos alone, e.g. a list holding one URL
     * gives true even if hasPicture was set false.
     */
    public boolean isHasPicture() {
        return !StringUtils.isEmpty(photos);
    }

    /**
     * Only updates the stored flag, which isHasPicture never reads.
     */
    public void setHasPicture(boolean hasPicture) {
        this.hasPicture = hasPicture;
    }

    public int getLessonNum() {
        return lessonNum;
    }

    public void setLessonNum(int lessonNum) {
        this.lessonNum = lessonNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> mPhotos) {
        photos = mPhotos;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String mRemark) {
        remark = mRemark;
    }

    public boolean isHasFile() {
        return hasFile;
    }

    public void setHasFile(boolean mHasFile) {
        hasFile = mHasFile;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int mCommentNum) {
        commentNum = mCommentNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.chapter);
        dest.writeString(this.courseId);
        dest.writeString(this.courseName);
        dest.writeString(this.grade);
        // Each boolean is written as a single byte, 1 for true and 0 for false, and is read back
        // by comparing it with zero.
        dest.writeByte(this.hasFile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasPicture ? (byte) 1 : (byte) 0);
        dest.writeInt(this.lessonNum);
        dest.writeString(this.name);
        // A null photos list survives the round trip, because writeStringList and
        // createStringArrayList both carry null.
        dest.writeStringList(this.photos);
        dest.writeString(this.remark);
        dest.writeInt(this.commentNum);
    }

    public CourseWare() {
    }

    /**
     * Reads in the exact order of writeToParcel; a new field must be added at the same position in
     * both methods.
     */
    protected CourseWare(Parcel in) {
        super(in);
        this.chapter = in.readString();
        this.courseId = in.readString();
        this.courseName = in.readString();
        this.grade = in.readString();
        this.hasFile = in.readByte() != 0;
        this.hasPicture = in.readByte() != 0;
        this.lessonNum = in.readInt();
        this.name = in.readString();
        this.photos = in.createStringArrayList();
        this.remark = in.readString();
        this.commentNum = in.readInt();
    }

    /**
     * Lets Parcel rebuild CourseWare instances through the protected constructor.
     */
    public static final Parcelable.Creator<CourseWare> CREATOR = new Parcelable.Creator<CourseWare>() {
        @Override
        public CourseWare createFromParcel(Parcel source) {
            return new CourseWare(source);
        }

        @Override
        public CourseWare[] newArray(int size) {
            return new CourseWare[size];
        }
    };

}
