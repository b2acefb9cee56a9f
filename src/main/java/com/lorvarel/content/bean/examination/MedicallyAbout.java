/*
 * Aggregates a summary: a long day value, three int counts and a list of GradeMedically entries.
 * The setter stores the given list reference and the getter returns that same reference, so
 * changes made through either side are shared.
 */
package com.lorvarel.content.bean.examination;

import com.lorvarel.content.bean.BasicBean;

import java.util.List;

public class MedicallyAbout extends BasicBean {
    private long day;
    private int normal;
    private int unNormal;
    private int noCommit;
    /**
     * Null until setAllGrade is called, so callers iterating it must check first.
     */
    private List<GradeMedically> allGrade;

    public long getDay() {
        return day;
    }

    public void setDay(long mDay) {
        this.day = mDay;
    }

    public int getNoCommit() {
        return noCommit;
    }

    public void setNoCommit(int mNoCommit) {
        this.noCommit = mNoCommit;
    }

    public int getNormal() {
        return normal;
    }

    public void setNormal(int mNormal) {
        this.normal = mNormal;
    }

    public int getUnNormal() {
        return unNormal;
    }

    public void setUnNormal(int mUnNormal) {
        this.unNormal = mUnNormal;
    }

    public List<GradeMedically> getAllGrade() {
        return allGrade;
    }

    public void setAllGrade(List<GradeMedically> mAllGrade) {
        this.allGrade = mAllGrade;
    }
}
