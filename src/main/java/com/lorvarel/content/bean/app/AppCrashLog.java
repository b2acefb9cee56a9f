/*
 * Plain holder for one crash report: the Android version, device name, log text and a numeric
 * time, set and read through paired accessors, with no parcelling or serialization support.
 */
package com.lorvarel.content.bean.app;

public class AppCrashLog {

    private String androidVersion;
    private String deviceName;
    private String log;
    /**
     * Kept as a raw long; nothing here converts or formats it.
     */
    private long time;

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String mAndroidVersion) {
        this.androidVersion = mAndroidVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String mDeviceName) {
        this.deviceName = mDeviceName;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String mLog) {
        this.log = mLog;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long mTime) {
        this.time = mTime;
    }
}
