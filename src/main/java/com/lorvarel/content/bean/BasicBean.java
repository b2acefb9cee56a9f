/*
 * Base for beans keyed by a string id: equality and hash code follow the id when it is set, and
 * the id is parcelled first, so subclasses write and read it before their own fields.
 */
package com.lorvarel.content.bean;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

public class BasicBean extends BaseObservable implements Parcelable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String mId) {
        this.id = mId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof BasicBean)) {
            return super.equals(obj);
        }
        // An argument with a null id is compared by the superclass equality, so two id-less beans
        // are equal only under that rule.
        if (((BasicBean) obj).getId() == null) {
            return super.equals(obj);
        }
        return ((BasicBean) obj).getId().equals(id);
    }

    @Override
    public int hashCode() {
        return id == null ? super.hashCode() : id.hashCode();
    }

    public BasicBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
    }

    protected BasicBean(Parcel in) {
        this.id = in.readString();
    }
}
