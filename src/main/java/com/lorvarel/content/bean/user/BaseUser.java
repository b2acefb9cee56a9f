/*
 * Holds the shared profile fields of a user bean and carries them across Android Parcels after the
 * fields of its parent bean. Setting the head portrait raises a data-binding change so bound views
 * refresh, while the other setters only store values. writeToParcel and the Parcel constructor
 * must keep the same field order, and subclasses append their own fields after these six.
 */
package com.lorvarel.content.bean.user;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.content.BR;
import com.lorvarel.content.bean.BasicBean;

public class BaseUser extends BasicBean implements Parcelable {
    private String name;
    private String phone;
    @Bindable private String headPortrait;

    private String type;
    private String chinese;

    private String sex;

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        this.name = mName;
    }

    public String getPhone() {
        // A null phone is returned as an empty string, so callers such as Student.toString never
        // see null here.
        return phone == null ? "" : phone;
    }

    public void setPhone(String mPhone) {
        this.phone = mPhone;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String mPhoto) {
        this.headPortrait = mPhoto;
        // Fires the BR.headPortrait id that matches the @Bindable field, so layouts bound to
        // headPortrait update.
        notifyPropertyChanged(BR.headPortrait);
    }

    public String getType() {
        return type;
    }

    public void setType(String mType) {
        this.type = mType;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String mChinese) {
        this.chinese = mChinese;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String mSex) {
        this.sex = mSex;
    }

    public boolean isMan() {
        // Calling equals on the literal makes a null sex give false rather than throwing.
        return "男".equals(sex);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Falls back to the parent's equality when the other object isn't a BaseUser or has no id.
        // Otherwise two users match by id alone, and because getId is virtual, Students compare by
        // their own sid field.
        if (o == null || this == null || !(o instanceof BaseUser) || ((BaseUser) o).getId() == null) return super.equals(o);

        return ((BaseUser) o).getId().equals(this.getId());
    }

    @Override
    public String toString() {
        // Reads the fields directly, so a missing part prints as "null": name "Li" with no phone
        // gives "Linull".
        return name + phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields are written first, and the Parcel constructor reads them first through
        // super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.headPortrait);
        dest.writeString(this.type);
        dest.writeString(this.chinese);
        dest.writeString(this.sex);
    }

    public BaseUser() {
    }

    protected BaseUser(Parcel in) {
        super(in);
        this.name = in.readString();
        this.phone = in.readString();
        this.headPortrait = in.readString();
        this.type = in.readString();
        this.chinese = in.readString();
        this.sex = in.readString();
    }

    /**
     * Rebuilds a BaseUser from a Parcel; each subclass declares its own CREATOR so it is not
     * rebuilt as this base type.
     */
    public static final Parcelable.Creator<BaseUser> CREATOR = new Parcelable.Creator<BaseUser>() {
        @Override
        public BaseUser createFromParcel(Parcel source) {
            return new BaseUser(source);
        }

        @Override
        public BaseUser[] newArray(int size) {
            return new BaseUser[size];
        }
    };
}
