package com.lorvarel.content.bean.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A plug-in build the server offers: a Version for one package. It travels in the same
 * "version" extra as the host Version, so it has its own CREATOR and getParcelableExtra gives
 * back an ApkInfo.
 */
public class ApkInfo extends Version implements Parcelable {
    private String packageName;

    public ApkInfo() {
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String mPackageName) {
        this.packageName = mPackageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.packageName);
    }

    protected ApkInfo(Parcel in) {
        super(in);
        this.packageName = in.readString();
    }

    public static final Parcelable.Creator<ApkInfo> CREATOR = new Parcelable.Creator<ApkInfo>() {
        @Override
        public ApkInfo createFromParcel(Parcel source) {
            return new ApkInfo(source);
        }

        @Override
        public ApkInfo[] newArray(int size) {
            return new ApkInfo[size];
        }
    };
}
