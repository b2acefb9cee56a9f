/*
 * Deduction part of a payslip as Gson reads it: each field takes the WageNum found under a fixed
 * Chinese JSON key. The class is Serializable, so an instance can be stored or passed as one
 * object.
 */
package com.lorvarel.content.bean.wage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeductionWage implements Serializable {

    /**
     * Gson matches these keys character for character, and a key missing from the JSON leaves its
     * field null, so every getter may return null.
     */
    @SerializedName("个人所得税")
    private WageNum personal;
    @SerializedName("住房公积金")
    private WageNum housing;
    @SerializedName("其他保险")
    private WageNum otherInsurance;
    @SerializedName("其他扣发工资")
    private WageNum otherDeduction;
    @SerializedName("养老保险")
    private WageNum oldInsurance;
    @SerializedName("医疗保险")
    private WageNum medicalInsurance;
    @SerializedName("失业保险")
    private WageNum unemploymentInsurance;
    /**
     * Taken from its own key and never computed from the other fields, so it need not equal their
     * sum.
     */
    @SerializedName("总额")
    private WageNum total;


    /**
     * Public no-arg constructor that lets Gson create an instance before filling its fields.
     */
    public DeductionWage() {

    }

    public WageNum getTotal() {
        return total;
    }

    public void setTotal(WageNum mTotal) {
        this.total = mTotal;
    }

    public WageNum getPersonal() {
        return personal;
    }

    public void setPersonal(WageNum mPersonal) {
        this.personal = mPersonal;
    }

    public WageNum getHousing() {
        return housing;
    }

    public void setHousing(WageNum mHousing) {
        this.housing = mHousing;
    }

    public WageNum getOtherInsurance() {
        return otherInsurance;
    }

    public void setOtherInsurance(WageNum mOtherInsurance) {
        this.otherInsurance = mOtherInsurance;
    }

    public WageNum getOtherDeduction() {
        return otherDeduction;
    }

    public void setOtherDeduction(WageNum mOtherDeduction) {
        this.otherDeduction = mOtherDeduction;
    }

    public WageNum getOldInsurance() {
        return oldInsurance;
    }

    public void setOldInsurance(WageNum mOldInsurance) {
        this.oldInsurance = mOldInsurance;
    }

    public WageNum getMedicalInsurance() {
        return medicalInsurance;
    }

    public void setMedicalInsurance(WageNum mMedicalInsurance) {
        this.medicalInsurance = mMedicalInsurance;
    }

    public WageNum getUnemploymentInsurance() {
        return unemploymentInsurance;
    }

    public void setUnemploymentInsurance(WageNum mUnemploymentInsurance) {
        this.unemploymentInsurance = mUnemploymentInsurance;
    }
}
