/*
 * Value holding two strings, salary and wave. It is Serializable, so the maps and beans that
 * contain it can be parcelled or stored.
 */
package com.lorvarel.content.bean.wage;

import java.io.Serializable;

public class WageNum implements Serializable {

    private String salary;
    private String wave;


    public WageNum() {

    }

    public String getWave() {
        return wave;
    }

    public void setWave(String mWave) {
        this.wave = mWave;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String mSalary) {
        this.salary = mSalary;
    }

    /**
     * String concatenation turns a null salary into the text "null" rather than throwing.
     */
    public String getSalaryText() {
        return "" + salary;
    }

}
