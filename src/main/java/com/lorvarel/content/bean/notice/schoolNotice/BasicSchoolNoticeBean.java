/*
 * Notice bean that adds a type string and a bindable hasNew flag to BasicNoticeBean, and extends
 * the parent's parcel layout by appending both fields after the superclass data. setHasNew raises
 * a data-binding change for BR.hasNew so bound views refresh, while setType raises none.
 */
package com.lorvarel.content.bean.notice.schoolNotice;

import android.databinding.Bindable;
import android.os.Parcel;

import com.lorvarel.content.BR;
import com.lorvarel.content.bean.notice.BasicNoticeBean;

public class BasicSchoolNoticeBean extends BasicNoticeBean {

    public String type;

    @Bindable
    public int hasNew;//是否是新消息

    public String getType() {
        return type;
    }

    public void setType(String mType) {
        type = mType;
    }

    public int getHasNew() {
        return hasNew;
    }

    public void setHasNew(int mHasNew) {
        hasNew = mHasNew;
        notifyPropertyChanged(BR.hasNew);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.type);
        dest.writeInt(this.hasNew);
    }

    public BasicSchoolNoticeBean() {
    }

    /**
     * Must read in the same order writeToParcel writes: superclass fields first, then type, then
     * hasNew; subclasses append their own fields after these two.
     */
    protected BasicSchoolNoticeBean(Parcel in) {
        super(in);
        this.type = in.readString();
        this.hasNew = in.readInt();
    }

}
