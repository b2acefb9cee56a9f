package com.lorvarel.content.bean.attendance;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.content.bean.BasicBean;

/**
 * An attendance tag a teacher can give a student (e.g. late, sick leave), with its colour as
 * "#RRGGBB".
 */
public class OperationTagBean extends BasicBean implements Parcelable, Cloneable {
    private String name;
    private String color;

    public OperationTagBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        this.name = mName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String mColor) {
        this.color = mColor;
    }

    /**
     * A copy with the same id, name and colour that shares no observers with this tag.
     */
    @Override
    public OperationTagBean clone() {
        OperationTagBean mBean = new OperationTagBean();
        mBean.setId(getId());
        mBean.name = name;
        mBean.color = color;
        return mBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.color);
    }

    protected OperationTagBean(Parcel in) {
        super(in);
        this.name = in.readString();
        this.color = in.readString();
    }

    public static final Parcelable.Creator<OperationTagBean> CREATOR = new Parcelable.Creator<OperationTagBean>() {
        @Override
        public OperationTagBean createFromParcel(Parcel source) {
            return new OperationTagBean(source);
        }

        @Override
        public OperationTagBean[] newArray(int size) {
            return new OperationTagBean[size];
        }
    };
}
