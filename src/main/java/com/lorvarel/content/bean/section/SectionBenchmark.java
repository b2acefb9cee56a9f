/*
 * Describes one scoring item (id, type, name, score text and star value) that the section classes
 * keep in lists and parcel with this class's CREATOR. Equality depends on the id alone, and the
 * Parcel code writes and reads the five fields in the same fixed sequence.
 */
package com.lorvarel.content.bean.section;

import android.os.Parcel;
import android.os.Parcelable;

public class SectionBenchmark implements Parcelable {

    /**
     * The only field used by equals, so it identifies the item in list lookups.
     */
    private String id;
    private String type;
    private String name;
    /**
     * Kept as text, separately from the numeric star value.
     */
    private String score;
    private float star;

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

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        this.name = mName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String mScore) {
        this.score = mScore;
    }

    @Override
    public boolean equals(Object obj) {
        if (this==obj) return true;
        if (obj instanceof SectionBenchmark) {
            SectionBenchmark other = (SectionBenchmark) obj;
            // Two items with the same id are equal even if their scores differ, so List.contains,
            // indexOf and remove match by id. other.id must be non-null, or equals throws.
            return other.id.equals(this.id);
        }
        return false;
    }
    // 星级
    public float getStar() {
        return star;
    }

    public void setStar(float mStar) {
        this.star = mStar;
    }

    public SectionBenchmark() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the reads in the Parcel constructor below.
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.score);
        dest.writeFloat(this.star);
    }

    protected SectionBenchmark(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.name = in.readString();
        this.score = in.readString();
        this.star = in.readFloat();
    }

    /**
     * Passed to createTypedArrayList by the section classes to rebuild their score lists.
     */
    public static final Parcelable.Creator<SectionBenchmark> CREATOR = new Parcelable.Creator<SectionBenchmark>() {
        @Override
        public SectionBenchmark createFromParcel(Parcel source) {
            return new SectionBenchmark(source);
        }

        @Override
        public SectionBenchmark[] newArray(int size) {
            return new SectionBenchmark[size];
        }
    };
}
