/*
 * Serializable record holding an id, photo strings, a time, a teacher name, a list of
 * MoralBehavior entries and remarks. Gson maps the JSON keys createAt and behavior onto mTime and
 * mMoralBehaviorList through SerializedName, while the other fields use their own names.
 * ClassMoral and TeacherMoral extend it with extra lists.
 */
package com.lorvarel.content.bean.inspection;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Moral implements Serializable{
    private String id;
    private List<String> photos;
    /**
     * Fixes the JSON key as createAt whatever the field is called; without the annotation Gson
     * would read and write the key mTime.
     */
    @SerializedName("createAt")
    private long mTime;
    private String teacherName;
    @SerializedName("behavior")
    private List<MoralBehavior> mMoralBehaviorList;
    private  String remarks;


    public String getId() {
        return id;
    }

    public void setId(String mId) {
        this.id = mId;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> mPhotos) {
        this.photos = mPhotos;
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long mTime) {
        this.mTime = mTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String mTeacherName) {
        this.teacherName = mTeacherName;
    }

    public List<MoralBehavior> getMoralBehaviorList() {
        return mMoralBehaviorList;
    }

    public void setMoralBehaviorList(List<MoralBehavior> mMoralBehaviorList) {
        this.mMoralBehaviorList = mMoralBehaviorList;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String mRemarks) {
        this.remarks = mRemarks;
    }
}
