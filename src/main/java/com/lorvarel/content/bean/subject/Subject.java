/*
 * Subject is a parcelable id and name of a course. Its two-argument constructor sets the id
 * through BasicBean and the name directly. The name is parcelled after BasicBean's fields and read
 * back in the same order.
 */
package com.lorvarel.content.bean.subject;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.content.bean.BasicBean;

/**
 * A course taught at the school: id and name. Lists of subjects are searched with indexOf, which
 * matches by id through BasicBean.equals.
 */
public class Subject extends BasicBean implements Parcelable {
    private String name;

    public Subject() {
    }

    public Subject(String id, String name) {
        setId(id);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        this.name = mName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
    }

    /**
     * Reads BasicBean's part through super(in), then the name that writeToParcel wrote last.
     */
    protected Subject(Parcel in) {
        super(in);
        this.name = in.readString();
    }

    public static final Parcelable.Creator<Subject> CREATOR = new Parcelable.Creator<Subject>() {
        @Override
        public Subject createFromParcel(Parcel source) {
            return new Subject(source);
        }

        @Override
        public Subject[] newArray(int size) {
            return new Subject[size];
        }
    };
}
