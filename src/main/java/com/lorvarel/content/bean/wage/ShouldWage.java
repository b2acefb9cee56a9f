/*
 * Earnings part of a standard payslip: Gson fills seventeen WageNum fields from fixed Chinese JSON
 * keys, and getters and setters expose each one unchanged. The class is Serializable, so it and
 * its WageNum values can be stored or sent as a single object.
 */
package com.lorvarel.content.bean.wage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShouldWage implements Serializable {

    /**
     * Gson looks up each key exactly as written, and a key absent from the JSON leaves that field
     * null, so callers must null-check any getter.
     */
    @SerializedName("薪级工资")
    private WageNum salary;
    @SerializedName("岗位工资")
    private WageNum stationWage;
    @SerializedName("岗位津贴")
    private WageNum stationSubsidy;
    @SerializedName("教龄")
    private WageNum teachAge;
    @SerializedName("生活补贴")
    private WageNum livingSubsidy;
    @SerializedName("班主任")
    private WageNum headmaster;
    /**
     * The field name has no bearing on deserialization; only the SerializedName value decides
     * which JSON entry lands here.
     */
    @SerializedName("百分之十")
    private WageNum percent;
    /**
     * This key and the shorter key on other share a prefix but are distinct, and Gson maps each
     * only on an exact match, so one never fills the other.
     */
    @SerializedName("其它补贴")
    private WageNum otherSubsidy;
    @SerializedName("粮贴")
    private WageNum grainSubsidy;
    @SerializedName("补发")
    private WageNum reissue;
    @SerializedName("津补贴")
    private WageNum subsidy;
    @SerializedName("绩效工资")
    private WageNum performance;
    @SerializedName("驾驶补贴")
    private WageNum driving;
    @SerializedName("适当补贴")
    private WageNum proper;
    @SerializedName("独子费")
    private WageNum one;
    @SerializedName("其它")
    private WageNum other;
    /**
     * Uses the same key as total in DeductionWage, which causes no clash because each class reads
     * its own JSON object. The value is taken as given and is not summed from the fields above.
     */
    @SerializedName("总额")
    private WageNum total;

    /**
     * Explicit no-arg constructor that Gson can use to create instances.
     */
    public ShouldWage() {

    }

    public WageNum getTotal() {
        return total;
    }

    public void setTotal(WageNum mTotal) {
        this.total = mTotal;
    }

    public WageNum getStationWage() {
        return stationWage;
    }

    public void setStationWage(WageNum mStationWage) {
        this.stationWage = mStationWage;
    }

    public WageNum getStationSubsidy() {
        return stationSubsidy;
    }

    public void setStationSubsidy(WageNum mStationSubsidy) {
        this.stationSubsidy = mStationSubsidy;
    }

    public WageNum getTeachAge() {
        return teachAge;
    }

    public void setTeachAge(WageNum mTeachAge) {
        this.teachAge = mTeachAge;
    }

    public WageNum getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(WageNum mSubsidy) {
        this.subsidy = mSubsidy;
    }

    /**
     * Accessor names follow the field names as they stand, not the JSON keys, so renaming
     * accessors leaves deserialization unchanged.
     */
    public WageNum getOne() {
        return one;
    }

    public void setOne(WageNum mOne) {
        this.one = mOne;
    }

    public WageNum getLivingSubsidy() {
        return livingSubsidy;
    }

    public void setLivingSubsidy(WageNum mLivingSubsidy) {
        this.livingSubsidy = mLivingSubsidy;
    }

    public WageNum getHeadmaster() {
        return headmaster;
    }

    public void setHeadmaster(WageNum mHeadmaster) {
        this.headmaster = mHeadmaster;
    }

    public WageNum getPercent() {
        return percent;
    }

    public void setPercent(WageNum mPercent) {
        this.percent = mPercent;
    }

    public WageNum getGrainSubsidy() {
        return grainSubsidy;
    }

    public void setGrainSubsidy(WageNum mGrainSubsidy) {
        this.grainSubsidy = mGrainSubsidy;
    }

    public WageNum getPerformance() {
        return performance;
    }

    public void setPerformance(WageNum mPerformance) {
        this.performance = mPerformance;
    }

    public WageNum getSalary() {
        return salary;
    }

    public void setSalary(WageNum mSalary) {
        this.salary = mSalary;
    }

    public WageNum getReissue() {
        return reissue;
    }

    public void setReissue(WageNum mReissue) {
        this.reissue = mReissue;
    }

    public WageNum getProper() {
        return proper;
    }

    public void setProper(WageNum mProper) {
        this.proper = mProper;
    }

    public WageNum getDriving() {
        return driving;
    }

    public void setDriving(WageNum mDriving) {
        this.driving = mDriving;
    }

    public WageNum getOtherSubsidy() {
        return otherSubsidy;
    }

    public void setOtherSubsidy(WageNum mOtherSubsidy) {
        this.otherSubsidy = mOtherSubsidy;
    }

    public WageNum getOther() {
        return other;
    }

    public void setOther(WageNum mOther) {
        this.other = mOther;
    }

}
