/*
 * Holds one message-center group: a type code, a title, a school id, a list of BasicMessageItem
 * entries, a creation time and a bindable new-message flag, and moves it across Android Parcels.
 * Changes to hasNew go through setHasNew so that data-bound views refresh. The parcel constructor
 * must read the fields in exactly the order writeToParcel writes them, after the BasicBean part.
 */
package com.lorvarel.content.bean.messageCenter;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.content.BR;
import com.lorvarel.content.bean.BasicBean;

import java.util.List;

public class BasicMessageCenter extends BasicBean {
    private int type;
    private String title;//标题
    private List<BasicMessageItem> itemList;
    private String schoolId;

    private long createAt;
    @Bindable
    private int hasNew;

    public int getType() {
        return type;
    }

    public void setType(int mType) {
        type = mType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String mTitle) {
        title = mTitle;
    }

    public List<BasicMessageItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<BasicMessageItem> mItemList) {
        itemList = mItemList;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String mSchoolId) {
        schoolId = mSchoolId;
    }

    public long getCreateAt() {
        // A zero createAt is reported as the current moment, so each call on an unset bean returns
        // a fresh time, while the raw zero is what gets parcelled.
        return createAt == 0 ? System.currentTimeMillis() : createAt;
    }

    public void setCreateAt(long mCreateAt) {
        createAt = mCreateAt;
    }

    public int getHasNew() {
        return hasNew;
    }

    public void setHasNew(int mHasNew) {
        hasNew = mHasNew;
        // Tells bound observers to re-read hasNew; assigning the field without this call would
        // leave bound views unchanged.
        notifyPropertyChanged(BR.hasNew);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeTypedList(this.itemList);
        dest.writeString(this.schoolId);
        dest.writeLong(this.createAt);
        dest.writeInt(this.hasNew);
    }

    public BasicMessageCenter() {
    }

    /**
     * Reads the superclass part first, then the same six fields in writeToParcel's order; any
     * mismatch would shift every later value.
     */
    protected BasicMessageCenter(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.title = in.readString();
        this.itemList = in.createTypedArrayList(BasicMessageItem.CREATOR);
        this.schoolId = in.readString();
        this.createAt = in.readLong();
        this.hasNew = in.readInt();
    }

    public static final Parcelable.Creator<BasicMessageCenter> CREATOR = new Parcelable.Creator<BasicMessageCenter>() {
        @Override
        public BasicMessageCenter createFromParcel(Parcel source) {
            return new BasicMessageCenter(source);
        }

        @Override
        public BasicMessageCenter[] newArray(int size) {
            return new BasicMessageCenter[size];
        }
    };
}
