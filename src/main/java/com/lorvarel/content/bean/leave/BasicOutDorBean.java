/*
 * Carries one outing record for several students: a user name, a list of student names, a creation
 * time, a description and start and end times. These are parcelled after BasicBean's own fields.
 * writeToParcel and the Parcel constructor must keep the same field order, and CREATOR rebuilds
 * instances through that constructor when a Parcel is unmarshalled.
 */
package com.lorvarel.content.bean.leave;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.content.bean.BasicBean;
import com.lorvarel.utils.StringUtils;

import java.util.List;

public class BasicOutDorBean extends BasicBean {
    private String userName;
    private List<String> stuNameList;
    private long createAt;
    private String desc;
    private long startTime;
    private long endTime;

    public BasicOutDorBean() {
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String mUserName) {
        this.userName = mUserName;
    }

    public List<String> getStuNameList() {
        return stuNameList;
    }

    public void setStuNameList(List<String> mStuNameList) {
        this.stuNameList = mStuNameList;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long mCreateAt) {
        this.createAt = mCreateAt;
    }

    /**
     * Returns the placeholder 无 whenever StringUtils.isEmpty reports desc as empty, so this getter
     * does not hand back an empty description. The stored field is left unchanged.
     */
    public String getDesc() {
        return StringUtils.isEmpty(desc) ? "无" : desc;
    }

    public void setDesc(String mDesc) {
        this.desc = mDesc;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long mStartTime) {
        this.startTime = mStartTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long mEndTime) {
        this.endTime = mEndTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userName);
        dest.writeStringList(this.stuNameList);
        dest.writeLong(this.createAt);
        // Writes the raw field, not getDesc, so an unset description is parcelled as it is and the
        // placeholder is applied again only when it is read.
        dest.writeString(this.desc);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
    }

    protected BasicOutDorBean(Parcel in) {
        super(in);
        this.userName = in.readString();
        // Pairs with writeStringList above and yields an ArrayList, or null when a null list was
        // written.
        this.stuNameList = in.createStringArrayList();
        this.createAt = in.readLong();
        this.desc = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
    }

    /**
     * Lets Android recreate instances from a Parcel through the protected constructor; newArray
     * only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<BasicOutDorBean> CREATOR = new Parcelable.Creator<BasicOutDorBean>() {
        @Override
        public BasicOutDorBean createFromParcel(Parcel source) {
            return new BasicOutDorBean(source);
        }

        @Override
        public BasicOutDorBean[] newArray(int size) {
            return new BasicOutDorBean[size];
        }
    };
}
