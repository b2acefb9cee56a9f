/*
 * Holds one class-level record as seven plain String fields, each read and written only through
 * its own getter and setter, with no validation, defaults or conversion, so any field may be null
 * until it is set.
 */
package com.lorvarel.content.bean.examination;

import com.lorvarel.content.bean.BasicBean;

public class ClassMedically extends BasicBean {
    private String className;
    private String teacherName;
    private String phone;
    private String reason;
    private String classId;
    private String teacherId;
    /**
     * Kept as a String rather than a boolean or enum, so any check on it has to match the exact
     * text that was set.
     */
    private String state;

    public String getClassName() {
        return className;
    }

    public void setClassName(String mClassName) {
        this.className = mClassName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String mTeacherName) {
        this.teacherName = mTeacherName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String mPhone) {
        this.phone = mPhone;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String mReason) {
        this.reason = mReason;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String mClassId) {
        this.classId = mClassId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String mTeacherId) {
        this.teacherId = mTeacherId;
    }

    public String getState() {
        return state;
    }

    public void setState(String mState) {
        this.state = mState;
    }
}
