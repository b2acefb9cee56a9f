/*
 * SchoolOutDorBean adds the school-side details of an out-bar (the student's name, class and
 * portrait, and the issuing teacher's name) to what BasicOutDorBean already holds. Its four
 * strings travel in the parcel after the superclass's fields, and writeToParcel and the Parcel
 * constructor must keep them in the order stuName, className, headPortrait, teacherName.
 */
package com.lorvarel.content.bean.leave;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An out-bar seen from the school side: one student (with class and portrait) and the teacher
 * who issued it; times and reason come from BasicOutDorBean.
 */
public class SchoolOutDorBean extends BasicOutDorBean implements Parcelable {
    private String stuName;
    private String className;
    private String headPortrait;
    private String teacherName;

    public SchoolOutDorBean() {
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String mStuName) {
        this.stuName = mStuName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String mClassName) {
        this.className = mClassName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String mHeadPortrait) {
        this.headPortrait = mHeadPortrait;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String mTeacherName) {
        this.teacherName = mTeacherName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super goes first, matching super(in) in the Parcel constructor, so BasicOutDorBean's
        // part is consumed before these strings.
        super.writeToParcel(dest, flags);
        dest.writeString(this.stuName);
        dest.writeString(this.className);
        dest.writeString(this.headPortrait);
        dest.writeString(this.teacherName);
    }

    protected SchoolOutDorBean(Parcel in) {
        super(in);
        this.stuName = in.readString();
        this.className = in.readString();
        this.headPortrait = in.readString();
        this.teacherName = in.readString();
    }

    /**
     * Parcel uses this CREATOR to rebuild the bean; it must stay public, static and named CREATOR
     * for Android to find it.
     */
    public static final Parcelable.Creator<SchoolOutDorBean> CREATOR = new Parcelable.Creator<SchoolOutDorBean>() {
        @Override
        public SchoolOutDorBean createFromParcel(Parcel source) {
            return new SchoolOutDorBean(source);
        }

        @Override
        public SchoolOutDorBean[] newArray(int size) {
            return new SchoolOutDorBean[size];
        }
    };
}
