/*
 * Parcelable summary of one class's attendance: the class id and name, a time, the expected and
 * actual head counts, the rate, counts of normal, abnormal and missing sign-ins, and a map from a
 * key to the students listed under it as abnormal. The rate is stored as a fraction and turned
 * into a whole-percent string for display. writeToParcel and the Parcel constructor must keep the
 * same field order, and the map travels as its size followed by key and student-list pairs.
 */
package com.lorvarel.content.bean.attendance;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.content.bean.user.Student;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasicAttendanceBean implements Parcelable {

    private long time;
    //班级id,孩子签到后，签到人数对应的班级id
    private String bId;
    //班级名称
    private String bName;

    //班级总人数
    private int shouldNum;

    //签到人数
    private int realNum;

    //班级出勤率
    private double attendanceRate;

    //正常签到（已签到）
    private int normalNum;

    //异常签到数
    private int abnormalNum;

    //未签到
    private int noNum;

    //异常明细
    private Map<String, List<Student>> abnormalList;

    /**
     * Keys are written with writeString and each value with writeTypedList, so the students
     * round-trip through Student.CREATOR.
     */
    public long getTime() {
        return time;
    }

    public void setTime(long mTime) {
        this.time = mTime;
    }

    public String getbId() {
        return bId;
    }

    public void setbId(String mBId) {
        this.bId = mBId;
    }

    public String getbName() {
        return bName;
    }

    public void setbName(String mBName) {
        this.bName = mBName;
    }

    public int getShouldNum() {
        return shouldNum;
    }

    public void setShouldNum(int mShouldNum) {
        this.shouldNum = mShouldNum;
    }

    public int getRealNum() {
        return realNum;
    }

    public void setRealNum(int mRealNum) {
        this.realNum = mRealNum;
    }

    public double getAttendanceRate() {
        return attendanceRate;
    }

    public void setAttendanceRate(double mAttendanceRate) {
        this.attendanceRate = mAttendanceRate;
    }

    public int getNormalNum() {
        return normalNum;
    }

    public void setNormalNum(int mNormalNum) {
        this.normalNum = mNormalNum;
    }

    public int getAbnormalNum() {
        return abnormalNum;
    }

    public void setAbnormalNum(int mAbnormalNum) {
        this.abnormalNum = mAbnormalNum;
    }

    public int getNoNum() {
        return noNum;
    }

    public void setNoNum(int mNoNum) {
        this.noNum = mNoNum;
    }

    public Map<String, List<Student>> getAbnormalList() {
        return abnormalList;
    }

    public void setAbnormalList(Map<String, List<Student>> mAbnormalList) {
        this.abnormalList = mAbnormalList;
    }

    /**
     * Shifts the decimal point two places and truncates rather than rounds: 0.54232 becomes 54.232
     * and then "54", and 0.999 gives "99".
     */
    public String getAttendanceRateText() {
        return BigDecimal.valueOf(attendanceRate).movePointRight(2).intValue() + "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.time);
        dest.writeString(this.bId);
        dest.writeString(this.bName);
        // shouldNum, realNum and the rate are independent fields; nothing here derives the rate
        // from the counts.
        dest.writeInt(this.shouldNum);
        dest.writeInt(this.realNum);
        dest.writeDouble(this.attendanceRate);
        dest.writeInt(this.normalNum);
        dest.writeInt(this.abnormalNum);
        dest.writeInt(this.noNum);
        // The map size goes first so the reader knows how many key and list pairs follow; the
        // entries go out in whatever order the map iterates.
        dest.writeInt(this.abnormalList.size());
        for (Map.Entry<String, List<Student>> entry : this.abnormalList.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeTypedList(entry.getValue());
        }
    }

    public BasicAttendanceBean() {
    }

    protected BasicAttendanceBean(Parcel in) {
        this.time = in.readLong();
        this.bId = in.readString();
        this.bName = in.readString();
        this.shouldNum = in.readInt();
        this.realNum = in.readInt();
        this.attendanceRate = in.readDouble();
        this.normalNum = in.readInt();
        this.abnormalNum = in.readInt();
        this.noNum = in.readInt();
        int abnormalListSize = in.readInt();
        // A HashMap sized to the stored count is rebuilt, so the original map type and its
        // iteration order are not kept; a zero count yields an empty map.
        this.abnormalList = new HashMap<>(abnormalListSize);
        for (int i = 0; i < abnormalListSize; i++) {
            String key = in.readString();
            List<Student> value = in.createTypedArrayList(Student.CREATOR);
            this.abnormalList.put(key, value);
        }
    }

    /**
     * Used by Parcel to rebuild instances through the protected constructor.
     */
    public static final Parcelable.Creator<BasicAttendanceBean> CREATOR = new Parcelable.Creator<BasicAttendanceBean>() {
        @Override
        public BasicAttendanceBean createFromParcel(Parcel source) {
            return new BasicAttendanceBean(source);
        }

        @Override
        public BasicAttendanceBean[] newArray(int size) {
            return new BasicAttendanceBean[size];
        }
    };
}
