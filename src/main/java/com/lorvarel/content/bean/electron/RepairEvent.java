/*
 * A type-1 Event that adds a fault description, location, photo list, device name and
 * maintenanceS, and maps its status text to a numeric code. It parcels its own fields after
 * Event's, in an order that differs from the declaration order.
 */
package com.lorvarel.content.bean.electron;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RepairEvent extends Event implements Parcelable{

    /**
     * Declares its own desc, bound to the JSON key faultDescription. The overridden getDesc and
     * setDesc use this field, while Event's private desc stays separate and is still parcelled by
     * super.
     */
    @SerializedName("faultDescription")
    private String desc;
    @SerializedName("address")
    private String repairLocal; // 维修地点
    private List<String> photos;
    private String deviceName; // 设备名称
    private String maintenanceS;

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public void setDesc(String mDesc) {
        desc = mDesc;
    }

    public String getRepairLocal() {
        return repairLocal;
    }

    public void setRepairLocal(String mRepairLocal) {
        repairLocal = mRepairLocal;
    }

    public RepairEvent(){
        setType(1);
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> mPhotos) {
        photos = mPhotos;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * 用于检测当前电子流程的状态
     * 此处为判断当前电子流程是哪种状态
     * @return 0-未审批，1-已审批待维修，2-已维修，10-其他状态
     */
    public int getCurrentStatus() {
        // Matching is exact: a status of 已维修 returns 2, while null, an empty string or any
        // unlisted text falls through to 10.
        int currentStatus = 10;
        if ("未审批".equals(getStatus())) {
            return 0;
        } else if ("已审批待维修".equals(getStatus())) {
            return 1;
        } else if ("已维修".equals(getStatus())) {
            return 2;
        }
        return currentStatus;
    }

    public void setDeviceName(String mDeviceName) {
        deviceName = mDeviceName;
    }

    public String getMaintenanceS() {
        return maintenanceS;
    }

    public void setMaintenanceS(String mMaintenanceS) {
        maintenanceS = mMaintenanceS;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is photos, repairLocal, deviceName, maintenanceS, desc. The constructor
        // reads the same sequence, so a new field must be added at the same position in both.
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.photos);
        dest.writeString(this.repairLocal);
        dest.writeString(this.deviceName);
        dest.writeString(this.maintenanceS);
        dest.writeString(this.desc);
    }

    protected RepairEvent(Parcel in) {
        super(in);
        this.photos = in.createStringArrayList();
        this.repairLocal = in.readString();
        this.deviceName = in.readString();
        this.maintenanceS = in.readString();
        this.desc = in.readString();
    }

    public static final Creator<RepairEvent> CREATOR = new Creator<RepairEvent>() {
        @Override
        public RepairEvent createFromParcel(Parcel source) {
            return new RepairEvent(source);
        }

        @Override
        public RepairEvent[] newArray(int size) {
            return new RepairEvent[size];
        }
    };
}
