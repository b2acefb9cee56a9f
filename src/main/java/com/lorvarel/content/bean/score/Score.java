/*
 * Serializable base for exam results, extended by ClassScore and StudentScore, holding exam, grade
 * and course identity plus the result values. It is a plain getter/setter bean with no logic, so
 * its field names are what reflection-based tools see; StudentScore's Gson output includes every
 * field declared here.
 */
package com.lorvarel.content.bean.score;

import java.io.Serializable;

public class Score implements Serializable {
    private String examId;
    /**
     * examTime is text here, unlike the long timestamps used by the section beans.
     */
    private String examTime;
    private String examName;
    private String gradeName;
    /**
     * average is numeric, while score and highScore below are strings, so callers must parse those
     * before doing arithmetic or comparing them.
     */
    private double average;
    private String score;
    private String mark;
    /**
     * A primitive int, so rank reads 0 when it was never set rather than null.
     */
    private int rank;
    private String highScore;
    private String courseId;
    private String courseName;

    public String getExamId() {
        return examId;
    }

    public void setExamId(String mExamId) {
        examId = mExamId;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String mExamTime) {
        examTime = mExamTime;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String mGradeName) {
        gradeName = mGradeName;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String mExamName) {
        examName = mExamName;
    }

    public double getAverage() {
        return average;
    }

    public void setAverage(double mAverage) {
        average = mAverage;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String mScore) {
        score = mScore;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int mRank) {
        rank = mRank;
    }

    public String getHighScore() {
        return highScore;
    }

    public void setHighScore(String mHighScore) {
        highScore = mHighScore;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String mCourseId) {
        courseId = mCourseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String mCourseName) {
        courseName = mCourseName;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mMark) {
        mark = mMark;
    }

}
