/*
 * Extends Moral with a teacherList read from JSON as a list of string-to-string maps, so each
 * teacher entry keeps whatever keys the payload sends.
 */
package com.lorvarel.content.bean.inspection;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class TeacherMoral extends Moral {
    @SerializedName("teacherList")
    private List<Map<String, String>> mTeacherList;



    public List<Map<String, String>> getTeacherList() {
        return mTeacherList;
    }

    public void setTeacherList(List<Map<String, String>> mTeacherList) {
        this.mTeacherList = mTeacherList;
    }
}
