/*
 * Parcelable description of a school class: address, code, grade, head master id, name, id and
 * type, all strings. It does not extend BasicBean, so equals and hashCode stay those of Object,
 * and two instances with the same id are different keys in sets and maps. Its seven strings travel
 * through a Parcel in declaration order.
 */
package com.lorvarel.content.bean.classes;

import android.os.Parcel;
import android.os.Parcelable;

public class Classes implements Parcelable {

    /**
     * address : 地址
     * code : 编码
     * grade : 年级
     * headMasterId : 班主任id
     * name : 名称
     * id : 班级id
     * type : 类型
     */

    private String address;
    private String code;
    private String grade;
    private String headMasterId;
    private String name;
    /**
     * Held as a plain field here, separate from the BasicBean id used by the other beans.
     */
    private String id;
    private String type;

    public String getAddress() {
        return address;
    }

    public void setAddress(String mAddress) {
        this.address = mAddress;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String mCode) {
        this.code = mCode;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String mGrade) {
        this.grade = mGrade;
    }

    public String getHeadMasterId() {
        return headMasterId;
    }

    public void setHeadMasterId(String mHeadMasterId) {
        this.headMasterId = mHeadMasterId;
    }

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        this.name = mName;
    }

    public String getId() {
        return id;
    }

    public void setId(String mId) {
        this.id = mId;
    }

    public String getType() {
        return type;
    }

    public void setType(String mType) {
        this.type = mType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these seven strings back in this exact order; changing
        // either side alone swaps field values without any error, since every field is a string.
        dest.writeString(this.address);
        dest.writeString(this.code);
        dest.writeString(this.grade);
        dest.writeString(this.headMasterId);
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.type);
    }

    public Classes() {
    }

    protected Classes(Parcel in) {
        this.address = in.readString();
        this.code = in.readString();
        this.grade = in.readString();
        this.headMasterId = in.readString();
        this.name = in.readString();
        this.id = in.readString();
        this.type = in.readString();
    }

    /**
     * Parcel calls createFromParcel to run the protected constructor and newArray to allocate
     * arrays of this type.
     */
    public static final Parcelable.Creator<Classes> CREATOR = new Parcelable.Creator<Classes>() {
        @Override
        public Classes createFromParcel(Parcel source) {
            return new Classes(source);
        }

        @Override
        public Classes[] newArray(int size) {
            return new Classes[size];
        }
    };
}
