/*
 * Holds per-grade counts: a grade label plus three int tallies, onTime, overTime and noCommit,
 * each behind plain accessors with no checks.
 */
package com.lorvarel.content.bean.examination;

import com.lorvarel.content.bean.BasicBean;

public class GradeMedically extends BasicBean {
    private String grade;
    /**
     * The counts are ints, so a value that was never set reads as 0 rather than null.
     */
    private int onTime;
    private int overTime;
    private int noCommit;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String mGrade) {
        this.grade = mGrade;
    }

    public int getNoCommit() {
        return noCommit;
    }

    public void setNoCommit(int mNoCommit) {
        this.noCommit = mNoCommit;
    }

    public int getOnTime() {
        return onTime;
    }

    public void setOnTime(int mOnTime) {
        this.onTime = mOnTime;
    }

    public int getOverTime() {
        return overTime;
    }

    public void setOverTime(int mOverTime) {
        this.overTime = mOverTime;
    }
}
