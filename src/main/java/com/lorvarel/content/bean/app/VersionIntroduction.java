/*
 * Serializable record of one app version: its version number, the text describing the update and
 * the update time, each exposed through a plain getter and setter.
 */
package com.lorvarel.content.bean.app;

import java.io.Serializable;

public class VersionIntroduction implements Serializable {

    /**
     * versionNumber : 版本号
     * updateContent : 更新内容
     * updateTime : 更新时间
     */

    private String versionNumber;
    private String updateContent;
    /**
     * Stored as a raw long; no conversion or formatting happens here.
     */
    private long updateTime;

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String mVersionNumber) {
        this.versionNumber = mVersionNumber;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String mUpdateContent) {
        this.updateContent = mUpdateContent;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long mUpdateTime) {
        this.updateTime = mUpdateTime;
    }
}
