/*
 * Score breakdown for a bonus item that adds an award rank string to SectionBenchmark and is
 * Parcelable through its CREATOR. Equality is by id alone, so two benchmarks with the same id but
 * different ranks compare equal.
 */
package com.lorvarel.content.bean.section;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 加分项的各项分数
 */

public class BonusItemsBenchmark extends SectionBenchmark {

    private String rank;//项目所获奖项(几等奖/一二三等奖)

    public String getRank() {
        return rank;
    }

    public void setRank(String mRank) {
        rank = mRank;
    }

    /**
     * Requires this instance's id to be non-null, since equals is called on it; a different type
     * or a different id gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BonusItemsBenchmark)) return false;
        return this.getId().equals(((BonusItemsBenchmark) o).getId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.rank);
    }

    public BonusItemsBenchmark() {
    }

    /**
     * rank is read last, after the SectionBenchmark fields, matching writeToParcel.
     */
    protected BonusItemsBenchmark(Parcel in) {
        super(in);
        this.rank = in.readString();
    }

    public static final Parcelable.Creator<BonusItemsBenchmark> CREATOR = new Parcelable.Creator<BonusItemsBenchmark>() {
        @Override
        public BonusItemsBenchmark createFromParcel(Parcel source) {
            return new BonusItemsBenchmark(source);
        }

        @Override
        public BonusItemsBenchmark[] newArray(int size) {
            return new BonusItemsBenchmark[size];
        }
    };
}
