/*
 * Wraps a student list with an updateAt timestamp as a Serializable bean; unlike the other beans
 * here, it is not parcelled.
 */
package com.lorvarel.content.bean.user;

import java.io.Serializable;
import java.util.List;

public class StudentAll implements Serializable {
    private long updateAt;

    private List<Student> studentList;

    public long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(long mUpdateAt) {
        this.updateAt = mUpdateAt;
    }

    public List<Student> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<Student> mStudentList) {
        this.studentList = mStudentList;
    }
}
