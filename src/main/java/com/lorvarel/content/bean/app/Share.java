/*
 * Serializable holder for two strings, a teacher value and a parent value, each with a plain
 * getter and setter; Java serialization writes both fields.
 */
package com.lorvarel.content.bean.app;

import java.io.Serializable;

public class Share implements Serializable {


    /**
     * teacher : string
     * parent : string
     */

    private String teacher;
    private String parent;

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String mTeacher) {
        this.teacher = mTeacher;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String mParent) {
        this.parent = mParent;
    }
}
