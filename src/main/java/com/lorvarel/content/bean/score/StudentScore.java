/*
 * Per-student exam result that extends Score with a student id, a numeric subject score and
 * class-relative figures: ranking, fluctuation, classmates beaten and class size. Its toString
 * renders the whole object, inherited Score fields included, as JSON through Gson.
 */
package com.lorvarel.content.bean.score;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StudentScore extends Score implements Serializable {
    /**
     * The JSON key is stuId while the Java field is sid.
     */
    @SerializedName("stuId")
    private String sid;
    private double subjectScore;
    private int classFluctuation;//班级波动
    private int classRanking;//班级排名
    private double beatNum;//超过的同学人数
    private int totalNum;//总人数

    public String getSid() {
        return sid;
    }

    public void setSid(String mSid) {
        sid = mSid;
    }

    public double getSubjectScore() {
        return subjectScore;
    }

    public void setSubjectScore(double mSubjectScore) {
        subjectScore = mSubjectScore;
    }

    /**
     * 班上波动：classFluctuation
     */
    public int getClassFluctuation() {
        return classFluctuation;
    }

    public void setClassFluctuation(int mClassFluctuation) {
        classFluctuation = mClassFluctuation;
    }

    /**
     * 班级排名：classRanking
     */
    public int getClassRanking() {
        return classRanking;
    }

    public void setClassRanking(int mClassRanking) {
        classRanking = mClassRanking;
    }

    /**
     * Concatenation prints the double as Java renders it, e.g. 95 becomes "95.0", not "95".
     */
    public String getScoreText() {
        return "" + subjectScore;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int mTotalNum) {
        totalNum = mTotalNum;
    }

    public double getBeatNum() {
        return beatNum;
    }

    public void setBeatNum(double mBeatNum) {
        beatNum = mBeatNum;
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call, so the JSON reflects the field values at that moment.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
