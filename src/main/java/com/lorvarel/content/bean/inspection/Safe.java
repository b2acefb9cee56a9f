/*
 * Serializable record of five String fields: room id, hiddenTrouble, user id, address and remarks.
 * It has plain accessors and no checks, so each field stays null until it is set.
 */
package com.lorvarel.content.bean.inspection;

import java.io.Serializable;

/**
 * Implements Serializable directly instead of extending BasicBean, so instances can be passed
 * wherever a Serializable is accepted.
 */
public class Safe implements Serializable{
    private String roomId;
    private String hiddenTrouble;
    private String userId;
    private String address;
    private String remarks;
    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String mRoomId) {
        this.roomId = mRoomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String mUserId) {
        this.userId = mUserId;
    }

    public String getHiddenTrouble() {
        return hiddenTrouble;
    }

    public void setHiddenTrouble(String mHiddenTrouble) {
        this.hiddenTrouble = mHiddenTrouble;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String mAddress) {
        this.address = mAddress;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String mRemarks) {
        this.remarks = mRemarks;
    }
}
