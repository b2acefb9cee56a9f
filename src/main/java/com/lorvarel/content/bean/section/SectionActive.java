/*
 * Holds one activity record with dates, theme, address, teachers, car and classroom request codes,
 * audit details, a deadline, bus and room name lists, photos and scoring lists keyed by string.
 * Display helpers translate the inherited current state and the useCar/useClassRoom codes into
 * Chinese status text, and map each step of a progress strip to a flag icon resource. isAudit
 * decides whether a given user still has to approve the activity. writeToParcel writes the
 * parent's fields and then this class's fields in one fixed sequence, and the Parcel constructor
 * must read them back in the same sequence.
 */
package com.lorvarel.content.bean.section;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.user.BaseUser;
import com.lorvarel.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SectionActive extends BaseSection {


    private List<String> photos;
    private long startTime;
    private long endTime;
    private String theme;
    private String address;
    private List<BaseUser> teacherList;
    /**
     * Car request code as read by the helpers: -1 means no car is needed, 0 means waiting for
     * approval, 1 means buses are assigned and 2 means refused.
     */
    private int useCar;
    /**
     * Classroom request code with the same meaning as useCar: -1 means not needed, 0 waiting, 1
     * rooms assigned and 2 refused.
     */
    private int useClassRoom;
    private String activitySummary;
    private String comment;
    private String auditPersonId;
    private String auditPersonName;
    private String auditOpinion;
    private long byTheTime;
    private List<String> busNumList;
    private List<String> roomNameList;
    /**
     * Must be non-null before parceling, because writeToParcel calls size() on it.
     */
    private Map<String, List<SectionBenchmark>> scores;

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Shows only the date part of startTime, without the time of day.
     */
    public String getStartTimeText() {
        return StringUtils.format(startTime, "yyyy-MM-dd");
    }

    public void setStartTime(long mStartTime) {
        this.startTime = mStartTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getEndTimeText() {
        return StringUtils.format(endTime, "yyyy-MM-dd");

    }

    public void setEndTime(long mEndTime) {
        this.endTime = mEndTime;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String mTheme) {
        this.theme = mTheme;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String mAddress) {
        this.address = mAddress;
    }

    public List<BaseUser> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<BaseUser> mTeacherList) {
        this.teacherList = mTeacherList;
    }

    public int getUseCar() {
        return useCar;
    }

    public void setUseCar(int mUseCar) {
        this.useCar = mUseCar;
    }

    public int getUseClassRoom() {
        return useClassRoom;
    }

    public void setUseClassRoom(int mUseClassRoom) {
        this.useClassRoom = mUseClassRoom;
    }

    public String getActivitySummary() {
        return activitySummary;
    }

    public void setActivitySummary(String mActivitySummary) {
        this.activitySummary = mActivitySummary;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String mComment) {
        this.comment = mComment;
    }

    public String getAuditPersonId() {
        return auditPersonId;
    }

    public void setAuditPersonId(String mAuditPersonId) {
        this.auditPersonId = mAuditPersonId;
    }

    public String getAuditPersonName() {
        return auditPersonName;
    }

    public void setAuditPersonName(String mAuditPersonName) {
        this.auditPersonName = mAuditPersonName;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public void setAuditOpinion(String mAuditOpinion) {
        this.auditOpinion = mAuditOpinion;
    }

    public long getByTheTime() {
        return byTheTime;
    }

    public void setByTheTime(long mByTheTime) {
        this.byTheTime = mByTheTime;
    }

    public List<String> getBusNumList() {
        return busNumList;
    }

    public void setBusNumList(List<String> mBusNumList) {
        this.busNumList = mBusNumList;
    }

    public List<String> getRoomNameList() {
        return roomNameList;
    }

    public void setRoomNameList(List<String> mRoomNameList) {
        this.roomNameList = mRoomNameList;
    }

    public Map<String, List<SectionBenchmark>> getScores() {
        return scores;
    }

    public void setScores(Map<String, List<SectionBenchmark>> mScores) {
        this.scores = mScores;
    }

    /**
     * Returns null for any state outside 0 to 5, so callers must handle a null label.
     */
    public String getCurrentString() {
        String text = null;
        switch (getCurrentState()) {
            case 0:
                text = "未审批";
                break;
            case 1:
                // In state 1 a refusal (2) is checked before waiting (0). With useCar=2 and
                // useClassRoom=0, the result is the no-car text, not a waiting text. If neither
                // code is 0 or 2 (for example both 1), text stays null.
                if (useCar == 2 && useClassRoom == 2) {//无车辆和教室可用
                    text = "无车辆和教室可用";
                } else if (useCar == 2) {//无车辆安排
                    text = "无车辆安排";
                } else if (useClassRoom == 2) {//无教室可用
                    text = "无教室可用";
                } else {
                    if (useCar == 0 && useClassRoom == 0) {//等待车辆和教室安排
                        text = "等待车辆和教室安排";
                    } else if (useCar == 0) {//等待车辆安排
                        text = "等待车辆安排";
                    } else if (useClassRoom == 0) {//等待教室安排
                        text = "等待教室安排";
                    }
                }
                break;
            case 2:
                text = "提交报告";
                break;
            case 3:
                text = "未打分";
                break;
            case 4:
                text = "已完成";
                break;
            case 5:
                text = "未通过";
                break;
        }
        return text;
    }

    public String getCarText() {
        // This default stays for code -1 and for any code not listed below.
        String text = "无需用车";
        switch (useCar) {
            case -1://无需用车
                break;
            case 0://正在审批
                text = "正在审批";
                break;
            case 1://有车辆安排就显示
                // Joins the assigned bus numbers with a comma and line break, so each bus shows on
                // its own line.
                text = StringUtils.listToString(busNumList, ",\n");
                break;
            case 2://不通过
                text = "车辆申请不通过";
                break;
        }
        return text;
    }

    public String getRoomText() {
        // This default is reached only for codes outside -1 to 2, because -1 has its own case; it
        // reuses the car wording.
        String text = "无需用车";
        switch (useClassRoom) {
            case -1://不用教室
                text = "不用教室";
                break;
            case 0://正在审批
                text = "正在审批";
                break;
            case 1://有教室安排就显示
                text = StringUtils.listToString(roomNameList, ",\n");
                break;
            case 2://不通过
                text = "教室申请不通过";
                break;
        }
        return text;
    }

    /**
     * 根据rootId，判断本滚动的过程点状态
     *
     * @param rootId 本滚动的过程点
     */
    public int getCurrentFlag(int rootId) {
        // Compares the current state with the step index of one flag in the progress strip. With
        // current state 3, step 1 gets the pass icon, step 3 the waiting icon and step 4 the
        // not-done icon. Each returned value is a drawable resource id.
        if (getCurrentState() > rootId) {//如果当前状态大于当前传递的值
            return R.mipmap.flag_pass;
        } else if (getCurrentState() == rootId) {//如果相等
            return R.mipmap.flag_wait;
        } else {
            return R.mipmap.flag_nodo;
        }
    }

    /**
     * 判断是否需要我审批
     */
    public boolean isAudit(String userId) {
        // Checks completion first, and requires a non-empty auditPersonId; a null userId yields
        // false because equals(null) is false.
        return !isComplete() && StringUtils.isNotEmpty(this.auditPersonId) && this.auditPersonId.equals(userId);
    }

    public String getUseCarText() {
        // Only code -1 reads as "no"; every other code, including a refused request (2), reads as
        // "yes".
        return this.useCar == -1 ? "否" : "是";
    }

    public String getUseRoomText() {
        return this.useClassRoom == -1 ? "否" : "是";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.photos);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.theme);
        dest.writeString(this.address);
        dest.writeTypedList(this.teacherList);
        dest.writeInt(this.useCar);
        dest.writeInt(this.useClassRoom);
        dest.writeString(this.activitySummary);
        dest.writeString(this.comment);
        dest.writeString(this.auditPersonId);
        dest.writeString(this.auditPersonName);
        dest.writeString(this.auditOpinion);
        dest.writeLong(this.byTheTime);
        dest.writeStringList(this.busNumList);
        dest.writeStringList(this.roomNameList);
        // The count goes first so the constructor knows how many key/list pairs to read back.
        dest.writeInt(this.scores.size());
        for (Map.Entry<String, List<SectionBenchmark>> entry : this.scores.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeTypedList(entry.getValue());
        }
    }

    public SectionActive() {
    }

    protected SectionActive(Parcel in) {
        super(in);
        this.photos = in.createStringArrayList();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.theme = in.readString();
        this.address = in.readString();
        this.teacherList = in.createTypedArrayList(BaseUser.CREATOR);
        this.useCar = in.readInt();
        this.useClassRoom = in.readInt();
        this.activitySummary = in.readString();
        this.comment = in.readString();
        this.auditPersonId = in.readString();
        this.auditPersonName = in.readString();
        this.auditOpinion = in.readString();
        this.byTheTime = in.readLong();
        this.busNumList = in.createStringArrayList();
        this.roomNameList = in.createStringArrayList();
        int scoresSize = in.readInt();
        // Rebuilt as a HashMap sized to the stored count, filled pair by pair in the order
        // written.
        this.scores = new HashMap<>(scoresSize);
        for (int i = 0; i < scoresSize; i++) {
            String key = in.readString();
            List<SectionBenchmark> value = in.createTypedArrayList(SectionBenchmark.CREATOR);
            this.scores.put(key, value);
        }
    }

    /**
     * Android calls createFromParcel to rebuild a SectionActive and newArray to allocate typed
     * arrays of them.
     */
    public static final Parcelable.Creator<SectionActive> CREATOR = new Parcelable.Creator<SectionActive>() {
        @Override
        public SectionActive createFromParcel(Parcel source) {
            return new SectionActive(source);
        }

        @Override
        public SectionActive[] newArray(int size) {
            return new SectionActive[size];
        }
    };


}
