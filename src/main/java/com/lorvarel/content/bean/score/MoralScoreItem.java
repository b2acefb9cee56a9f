/*
 * Serializable moral-score breakdown holding a total, a map from type name to score, and the list
 * of StudentMoral behaviour records behind it.
 */
package com.lorvarel.content.bean.score;

import com.lorvarel.content.bean.inspection.StudentMoral;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MoralScoreItem implements Serializable {

    /**
     * Set independently of total; no code here keeps total equal to the sum of these values.
     */
    private Map<String, Double> typeMap;
    private double total;
    private List<StudentMoral> behaviorList;

    public Map<String, Double> getTypeMap() {
        return typeMap;
    }

    public void setTypeMap(Map<String, Double> mTypeMap) {
        typeMap = mTypeMap;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double mTotal) {
        total = mTotal;
    }

    public List<StudentMoral> getBehaviorList() {
        return behaviorList;
    }

    public void setBehaviorList(List<StudentMoral> mBehaviorList) {
        behaviorList = mBehaviorList;
    }

}
