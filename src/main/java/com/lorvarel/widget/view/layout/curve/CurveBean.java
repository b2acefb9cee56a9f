/*
 * One ranked entry for the curve chart: num is the rank that the curve views scale into a vertical
 * pixel position, while name and desc are plain text fields with getters and setters.
 */
package com.lorvarel.widget.view.layout.curve;

import java.io.Serializable;

/**
 * 排名模型
 */
public class CurveBean implements Serializable {
    private float num;  //排名
    private String name; //项目或名称
    private String desc;    //描述

    public float getNum() {
        return num;
    }

    public void setNum(float mNum) {
        this.num = mNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        this.name = mName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String mDesc) {
        this.desc = mDesc;
    }
}
