/*
 * Serializable holder for three MoralScoreItem breakdowns, one each for the class, the grade and
 * the moral entry.
 */
package com.lorvarel.content.bean.score;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MoralScore implements Serializable {

    /**
     * The JSON key is class, a Java keyword, so SerializedName maps that key onto the classMap
     * field.
     */
    @SerializedName("class")
    private MoralScoreItem classMap;
    private MoralScoreItem grade;
    private MoralScoreItem moral;

    public MoralScoreItem getClassMap() {
        return classMap;
    }

    public void setClassMap(MoralScoreItem mClassMap) {
        classMap = mClassMap;
    }

    public MoralScoreItem getGrade() {
        return grade;
    }

    public void setGrade(MoralScoreItem mGrade) {
        grade = mGrade;
    }

    public MoralScoreItem getMoral() {
        return moral;
    }

    public void setMoral(MoralScoreItem mMoral) {
        moral = mMoral;
    }

}
