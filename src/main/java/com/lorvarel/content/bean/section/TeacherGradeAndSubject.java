/*
 * Pairs a teacher's course list with the grade names they teach, and moves both through a Parcel
 * in a fixed order. The course list is written as a typed list and rebuilt with Subject.CREATOR;
 * the grades follow as a string list.
 */
package com.lorvarel.content.bean.section;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.content.bean.subject.Subject;

import java.util.List;

/**
 * 老师的（科目和年级）
 */

public class TeacherGradeAndSubject implements Parcelable {
    private List<Subject> coursesList;
    private List<String> grade;

    public List<Subject> getCoursesList() {
        return coursesList;
    }

    public void setCoursesList(List<Subject> mCoursesList) {
        this.coursesList = mCoursesList;
    }

    public List<String> getGrade() {
        return grade;
    }

    public void setGrade(List<String> mGrade) {
        this.grade = mGrade;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Courses first, then grades; the Parcel constructor reads in this same order.
        dest.writeTypedList(this.coursesList);
        dest.writeStringList(this.grade);
    }

    public TeacherGradeAndSubject() {
    }

    protected TeacherGradeAndSubject(Parcel in) {
        // Returns null if a null list was written, so getCoursesList can return null after
        // unparceling.
        this.coursesList = in.createTypedArrayList(Subject.CREATOR);
        this.grade = in.createStringArrayList();
    }

    /**
     * Android uses this creator to rebuild the object from a Parcel and to allocate typed arrays
     * of it.
     */
    public static final Creator<TeacherGradeAndSubject> CREATOR = new Creator<TeacherGradeAndSubject>() {
        @Override
        public TeacherGradeAndSubject createFromParcel(Parcel source) {
            return new TeacherGradeAndSubject(source);
        }

        @Override
        public TeacherGradeAndSubject[] newArray(int size) {
            return new TeacherGradeAndSubject[size];
        }
    };
}
