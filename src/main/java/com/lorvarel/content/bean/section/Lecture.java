/*
 * Holds one public-lecture record on top of the shared section fields: room, auditor, lecturing
 * teacher, course, grade, lecture numbers, a list of scoring items and a check state. Its
 * Parcelable code writes the parent's fields first and then this class's fields in one fixed
 * sequence, and the Parcel constructor reads them back in exactly that sequence. Any field added
 * to one side must be added at the same position on the other, or every later value is read into
 * the wrong field. isComplete derives completion from the check state text, and getTimeText
 * formats the inherited time for display.
 */
package com.lorvarel.content.bean.section;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.utils.StringUtils;

import java.util.List;

/**
 * 公开课（课堂展示）
 */

public class Lecture extends BaseSection {
    /**
     * Drives isComplete: only the two literal results tested there count as finished, so null or
     * any other text leaves the lecture incomplete.
     */
    private String checkState;
    private String roomId;
    private String roomName;
    private String auditPersonId;
    private String auditPersonName;
    private String lectureTeacherId;
    private String lectureTeacherName;
    private String comment;
    /**
     * Scoring items for this lecture; they travel through the Parcel as a typed list and are
     * rebuilt with SectionBenchmark.CREATOR.
     */
    private List<SectionBenchmark> scores;
    private String state;
    private String courseName;
    private String courseId;
    private String grade;
    private int lectureNum;
    private List<String> lectureNumList;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String mRoomId) {
        this.roomId = mRoomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String mRoomName) {
        this.roomName = mRoomName;
    }

    public String getAuditPersonId() {
        return auditPersonId;
    }

    public void setAuditPersonId(String mAuditPersonId) {
        this.auditPersonId = mAuditPersonId;
    }

    public String getAuditPersonName() {
        return auditPersonName;
    }

    public void setAuditPersonName(String mAuditPersonName) {
        this.auditPersonName = mAuditPersonName;
    }

    public String getLectureTeacherId() {
        return lectureTeacherId;
    }

    public void setLectureTeacherId(String mLectureTeacherId) {
        this.lectureTeacherId = mLectureTeacherId;
    }

    public String getLectureTeacherName() {
        return lectureTeacherName;
    }

    public void setLectureTeacherName(String mLectureTeacherName) {
        this.lectureTeacherName = mLectureTeacherName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String mComment) {
        this.comment = mComment;
    }

    public List<SectionBenchmark> getScores() {
        return scores;
    }

    public void setScores(List<SectionBenchmark> mScores) {
        this.scores = mScores;
    }

    /**
     * Formats the time inherited from the parent class, appending the full weekday name in
     * parentheses after the hour and minute.
     */
    public String getTimeText() {
        return StringUtils.format(getTime(), "yyyy-MM-dd HH:mm(EEEE)");
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String mCourseName) {
        this.courseName = mCourseName;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String mCourseId) {
        this.courseId = mCourseId;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String mGrade) {
        this.grade = mGrade;
    }

    public int getLectureNum() {
        return lectureNum;
    }

    public void setLectureNum(int mLectureNum) {
        this.lectureNum = mLectureNum;
    }

    public String getState() {
        return state;
    }

    public void setState(String mState) {
        this.state = mState;
    }

    public String getCheckState() {
        return checkState;
    }

    public void setCheckState(String mCheckState) {
        this.checkState = mCheckState;
    }

    public List<String> getLectureNumList() {
        return lectureNumList;
    }

    public void setLectureNumList(List<String> mLectureNumList) {
        this.lectureNumList = mLectureNumList;
    }

    @Override
    public boolean isComplete() {
        // The literal is the receiver of equals, so a null checkState returns false instead of
        // throwing.
        return "有效".equals(checkState) || "无效".equals(checkState);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must come first because the Parcel constructor calls super(in)
        // before reading anything of its own.
        super.writeToParcel(dest, flags);
        dest.writeString(this.roomId);
        dest.writeString(this.roomName);
        dest.writeString(this.auditPersonId);
        dest.writeString(this.auditPersonName);
        dest.writeString(this.lectureTeacherId);
        dest.writeString(this.lectureTeacherName);
        dest.writeString(this.comment);
        // writeTypedList also accepts a null list, and createTypedArrayList then returns null, so
        // a missing score list round-trips as null.
        dest.writeTypedList(this.scores);
        dest.writeString(this.state);
        dest.writeString(this.courseName);
        dest.writeString(this.courseId);
        dest.writeString(this.grade);
        dest.writeInt(this.lectureNum);
        // checkState is declared first but written near the end; only the write order matters, and
        // the constructor reads it at the same position.
        dest.writeString(this.checkState);
        dest.writeStringList(this.lectureNumList);
    }

    public Lecture() {
    }

    /**
     * Reads the fields in the same sequence writeToParcel wrote them, starting with the parent's
     * share through super(in).
     */
    protected Lecture(Parcel in) {
        super(in);
        this.roomId = in.readString();
        this.roomName = in.readString();
        this.auditPersonId = in.readString();
        this.auditPersonName = in.readString();
        this.lectureTeacherId = in.readString();
        this.lectureTeacherName = in.readString();
        this.comment = in.readString();
        this.scores = in.createTypedArrayList(SectionBenchmark.CREATOR);
        this.state = in.readString();
        this.courseName = in.readString();
        this.courseId = in.readString();
        this.grade = in.readString();
        this.lectureNum = in.readInt();
        this.checkState = in.readString();
        this.lectureNumList = in.createStringArrayList();
    }

    /**
     * Android uses this creator to rebuild a Lecture from a Parcel, for example when it is passed
     * between screens in an Intent.
     */
    public static final Parcelable.Creator<Lecture> CREATOR = new Parcelable.Creator<Lecture>() {
        @Override
        public Lecture createFromParcel(Parcel source) {
            return new Lecture(source);
        }

        @Override
        public Lecture[] newArray(int size) {
            return new Lecture[size];
        }
    };
}
