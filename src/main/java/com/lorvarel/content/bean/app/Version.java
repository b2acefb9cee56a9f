/*
 * Holds the server's offer of a build, with its version code, download URL and file MD5, and
 * carries it through a Parcel. writeToParcel and the Parcel constructor each let BasicBean handle
 * its part first, then versionNum, url and fileMd5 in one fixed order. ApkInfo appends packageName
 * after them, so this order must not change.
 */
package com.lorvarel.content.bean.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.content.bean.BasicBean;

/**
 * The newest build of the host app the server offers: its version code, download url and the
 * lowercase hex MD5 of the file.
 */
public class Version extends BasicBean implements Parcelable {
    private int versionNum;
    private String url;
    private String fileMd5;

    public Version() {
    }

    public int getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(int mVersionNum) {
        this.versionNum = mVersionNum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String mUrl) {
        this.url = mUrl;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String mFileMd5) {
        this.fileMd5 = mFileMd5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.versionNum);
        dest.writeString(this.url);
        dest.writeString(this.fileMd5);
    }

    protected Version(Parcel in) {
        super(in);
        this.versionNum = in.readInt();
        this.url = in.readString();
        this.fileMd5 = in.readString();
    }

    /**
     * Rebuilds a plain Version; a parcel written by ApkInfo needs ApkInfo.CREATOR instead, or
     * packageName is left unread.
     */
    public static final Parcelable.Creator<Version> CREATOR = new Parcelable.Creator<Version>() {
        @Override
        public Version createFromParcel(Parcel source) {
            return new Version(source);
        }

        @Override
        public Version[] newArray(int size) {
            return new Version[size];
        }
    };
}
