/*
 * Shared payroll record that is Parcelable, so it can travel in Android Intents and Bundles. Wage
 * and OtherWage set type in their constructors. They extend writeToParcel and the Parcel
 * constructor by calling super first, so the base fields occupy the start of the parcel. parseTime
 * renders createAt relative to the current clock.
 */
package com.lorvarel.content.bean.wage;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.utils.StringUtils;

public class BaseWage implements Parcelable {

    private String wageYear;
    private String wageMonth;
    private String name;
    private String netPayroll;
    private long createAt;
    /**
     * Protected so that subclasses can assign it: Wage sets 0 and OtherWage sets 1, while the
     * no-arg constructor here leaves it at 0.
     */
    protected int type;

    public String getWageYear() {
        return wageYear;
    }

    public void setWageYear(String mWageYear) {
        this.wageYear = mWageYear;
    }

    public String getWageMonth() {
        return wageMonth;
    }

    public void setWageMonth(String mWageMonth) {
        this.wageMonth = mWageMonth;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long mCreateAt) {
        createAt = mCreateAt;
    }

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        this.name = mName;
    }

    public String getNetPayroll() {
        return netPayroll;
    }

    public void setNetPayroll(String mNetPayroll) {
        this.netPayroll = mNetPayroll;
    }

    /**
     * A createAt of 0 yields "", a future time yields the delay label, and anything up to an hour
     * gives seconds or minutes. Older times are formatted as a full date-time; when that string
     * contains today's date it is replaced by HH:mm, e.g. a record made three hours earlier today
     * shows only its clock time.
     */
    public String parseTime() {
        String time = "";

        if (createAt == 0) {
            return time;
        }
        long delta = System.currentTimeMillis() - createAt;
        if (delta < 0) {
            time = "时间延迟";
        } else if (delta <= 60 * 60 * 1000) {
            if (delta < 60 * 1000) {
                time = delta / 1000 + "秒前";
            } else {
                time = delta / (60 * 1000) + "分钟前";
            }
        } else {
            time = StringUtils.format(createAt, "yyyy-MM-dd HH:mm");
            String today = StringUtils.format(System.currentTimeMillis(), "yyyy-MM-dd");
            if (time.contains(today)) {
                time = StringUtils.format(createAt, "HH:mm");
            }
        }
        return time;
    }

    public BaseWage() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly, since a
        // Parcel stores no field names; createAt sits between wageMonth and name.
        dest.writeString(this.wageYear);
        dest.writeString(this.wageMonth);
        dest.writeLong(this.createAt);
        dest.writeString(this.name);
        dest.writeString(this.netPayroll);
        dest.writeInt(this.type);
    }

    protected BaseWage(Parcel in) {
        this.wageYear = in.readString();
        this.wageMonth = in.readString();
        this.createAt = in.readLong();
        this.name = in.readString();
        this.netPayroll = in.readString();
        this.type = in.readInt();
    }

    /**
     * Builds a plain BaseWage; Wage and OtherWage declare their own CREATOR so that unparcelling
     * keeps their extra maps.
     */
    public static final Parcelable.Creator<BaseWage> CREATOR = new Parcelable.Creator<BaseWage>() {
        @Override
        public BaseWage createFromParcel(Parcel source) {
            return new BaseWage(source);
        }

        @Override
        public BaseWage[] newArray(int size) {
            return new BaseWage[size];
        }
    };
}
