/*
 * Earnings breakdown for the other payroll kind, which Gson maps from JSON keys to WageNum fields,
 * each with a getter and setter. It is Serializable and its WageNum members are too, so a whole
 * instance can be written as one object.
 */
package com.lorvarel.content.bean.wage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No constructor is declared, so Java supplies a public no-arg one.
 */
public class OtherShouldWage implements Serializable {

    /**
     * The m prefix on field names has no effect on JSON, because SerializedName supplies the key
     * that Gson uses.
     */
    @SerializedName("工资")
    private WageNum mWage;
    /**
     * This key contains a slash, and the keys on mInEight and mMoreEight use full-width
     * parentheses. Each must match the JSON exactly, or its field stays null.
     */
    @SerializedName("值班/加班补贴")
    private WageNum mOverTime;
    @SerializedName("早晚自习/周六辅导津贴")
    private WageNum mCoach;
    @SerializedName("班主任津贴")
    private WageNum mHeadMaster;
    @SerializedName("课时津贴")
    private WageNum mLesson;
    @SerializedName("监考")
    private WageNum mInvigilate;
    @SerializedName("德育管理工作补贴")
    private WageNum mMoral;
    @SerializedName("其他")
    private WageNum mOther;
    @SerializedName("超课时（8小时内）津贴")
    private WageNum mInEight;
    @SerializedName("超课时（8小时外）津贴")
    private WageNum mMoreEight;
    @SerializedName("奖励")
    private WageNum mBonus;
    /**
     * Read as a separate value, not summed from the fields above.
     */
    @SerializedName("合计")
    private WageNum mTotal;

    public WageNum getInvigilate() {
        return mInvigilate;
    }

    public void setInvigilate(WageNum invigilate) {
        mInvigilate = invigilate;
    }

    public WageNum getCoach() {
        return mCoach;
    }

    public void setCoach(WageNum coach) {
        mCoach = coach;
    }

    public WageNum getTotal() {
        return mTotal;
    }

    public void setTotal(WageNum total) {
        mTotal = total;
    }

    public WageNum getWage() {
        return mWage;
    }

    public void setWage(WageNum wage) {
        mWage = wage;
    }

    public WageNum getOther() {
        return mOther;
    }

    public void setOther(WageNum other) {
        mOther = other;
    }

    public WageNum getMoral() {
        return mMoral;
    }

    public void setMoral(WageNum moral) {
        mMoral = moral;
    }

    public WageNum getLesson() {
        return mLesson;
    }

    public void setLesson(WageNum lesson) {
        mLesson = lesson;
    }

    public WageNum getOverTime() {
        return mOverTime;
    }

    public void setOverTime(WageNum overTime) {
        mOverTime = overTime;
    }

    public WageNum getBonus() {
        return mBonus;
    }

    public void setBonus(WageNum bonus) {
        mBonus = bonus;
    }

    public WageNum getHeadMaster() {
        return mHeadMaster;
    }

    public void setHeadMaster(WageNum headMaster) {
        mHeadMaster = headMaster;
    }

    public WageNum getInEight() {
        return mInEight;
    }

    public void setInEight(WageNum inEight) {
        mInEight = inEight;
    }

    public WageNum getMoreEight() {
        return mMoreEight;
    }

    public void setMoreEight(WageNum moreEight) {
        mMoreEight = moreEight;
    }
}
