/*
 * Class-level exam score that adds the class id and the lowest score in the class to the shared
 * Score fields.
 */
package com.lorvarel.content.bean.score;

/**
 * 班级成绩
 */

public class ClassScore extends Score {

    private String banJiId;
    private double lowestScore;//最低分

    public String getBanJiId() {
        return banJiId;
    }

    public void setBanJiId(String mBanJiId) {
        banJiId = mBanJiId;
    }

    public double getLowestScore() {
        return lowestScore;
    }

    public void setLowestScore(double mLowestScore) {
        lowestScore = mLowestScore;
    }
}
