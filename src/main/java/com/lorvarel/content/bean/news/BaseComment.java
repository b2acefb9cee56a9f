/*
 * Base data for a comment: a parent id, the sender's id and name, and a millisecond timestamp,
 * with a relative-time label for display. There is no CREATOR here, so subclasses reach the
 * protected Parcel constructor through super(in).
 */
package com.lorvarel.content.bean.news;

import android.os.Parcel;

import com.lorvarel.content.bean.BasicBean;
import com.lorvarel.utils.StringUtils;

public class BaseComment extends BasicBean {
    private String pId;
    private String fromId;
    private String fromName;
    private long time;


    public String getpId() {
        return pId;
    }

    public void setpId(String mPId) {
        pId = mPId;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String mFromId) {
        fromId = mFromId;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String mFromName) {
        fromName = mFromName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long mTime) {
        time = mTime;
    }

    /**
     * Returns empty text for an unset or future time. A comment up to one hour old gives whole
     * seconds or minutes ago; for example, 90000 ms gives 90000/60000 = 1 minute. Anything older
     * gives the full date and time, shortened to HH:mm when the date part matches today's date.
     */
    public String getTimeText() {
        if (time <= 0) {
            return "";
        }
        long t = System.currentTimeMillis() - time;
        if (t < 0) {
            return "";
        }
        if (t <= 3600000) {
            return t < 60000 ? t / 1000 + "秒前" : t / 60000 + "分钟前";
        } else {
            String s = StringUtils.format(time, "yyyy-MM-dd HH:mm");
            if (s.contains(StringUtils.format(System.currentTimeMillis(), "yyyy-MM-dd"))) {
                s = StringUtils.format(time, "HH:mm");
            }
            return s;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.pId);
        dest.writeString(this.fromId);
        dest.writeString(this.fromName);
        dest.writeLong(this.time);
    }

    public BaseComment() {
    }

    /**
     * Reads the superclass part first, then the four fields in the order writeToParcel writes
     * them.
     */
    protected BaseComment(Parcel in) {
        super(in);
        this.pId = in.readString();
        this.fromId = in.readString();
        this.fromName = in.readString();
        this.time = in.readLong();
    }

}
