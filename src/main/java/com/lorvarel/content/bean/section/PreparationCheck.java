/*
 * Holds one lesson-preparation check: course, summary, teachers involved, scoring lists keyed by
 * string, a per-key integer commit state and the lesson number and type. getTitle and getTimeText
 * turn the inherited time into display text. The two maps are flattened into the Parcel as a count
 * followed by key/value pairs, and the Parcel constructor reads them back into new HashMaps using
 * those counts. The write order in writeToParcel and the read order in the constructor must stay
 * identical.
 */
package com.lorvarel.content.bean.section;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.content.bean.user.BaseUser;
import com.lorvarel.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 备课检查
 * </pre>
 */
public class PreparationCheck extends BaseSection {
    private String courseId;
    private String courseName;
    private String summary;
    private List<BaseUser> teacherList;
    /**
     * Must be non-null before parceling, because writeToParcel calls size() on it; after
     * unparceling it is always a HashMap.
     */
    private Map<String, List<SectionBenchmark>> scores;
    /**
     * Also must be non-null before parceling; its Integer values may be null, because they are
     * written with writeValue.
     */
    private Map<String, Integer> commitPPTState;
    private int lessonNum;
    private int type;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String mCourseId) {
        this.courseId = mCourseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String mCourseName) {
        this.courseName = mCourseName;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String mSummary) {
        this.summary = mSummary;
    }

    public List<BaseUser> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<BaseUser> mTeacherList) {
        this.teacherList = mTeacherList;
    }

    public Map<String, List<SectionBenchmark>> getScores() {
        return scores;
    }

    public void setScores(Map<String, List<SectionBenchmark>> mScores) {
        this.scores = mScores;
    }

    public String getTimeText() {
        return StringUtils.format(getTime(), "yyyy-MM-dd HH:mm");
    }
    /**
     * Concatenates the month and day of the inherited time, the course name and a fixed suffix; a
     * null courseName shows up as the text "null" through string concatenation.
     */
    public String getTitle(){
        return StringUtils.format(getTime(), "MM月dd日")+ courseName+"备课检查";
    }

    public Map<String, Integer> getCommitPPTState() {
        return commitPPTState;
    }

    public void setCommitPPTState(Map<String, Integer> mCommitPPTState) {
        this.commitPPTState = mCommitPPTState;
    }

    public int getLessonNum() {
        return lessonNum;
    }

    public void setLessonNum(int mLessonNum) {
        this.lessonNum = mLessonNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int mType) {
        this.type = mType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.courseId);
        dest.writeString(this.courseName);
        dest.writeString(this.summary);
        dest.writeTypedList(this.teacherList);
        // Writing the entry count first tells the reader how many key/list pairs follow; the
        // HashMap's iteration order does not matter, since entries are re-inserted by key.
        dest.writeInt(this.scores.size());
        for (Map.Entry<String, List<SectionBenchmark>> entry : this.scores.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeTypedList(entry.getValue());
        }
        dest.writeInt(this.commitPPTState.size());
        for (Map.Entry<String, Integer> entry : this.commitPPTState.entrySet()) {
            dest.writeString(entry.getKey());
            // writeValue stores a type tag with the value, so a null Integer survives the trip and
            // readValue restores it as null.
            dest.writeValue(entry.getValue());
        }
        dest.writeInt(this.lessonNum);
        dest.writeInt(this.type);
    }

    public PreparationCheck() {
    }

    protected PreparationCheck(Parcel in) {
        super(in);
        this.courseId = in.readString();
        this.courseName = in.readString();
        this.summary = in.readString();
        this.teacherList = in.createTypedArrayList(BaseUser.CREATOR);
        int scoresSize = in.readInt();
        // Presized with the count just read; keys come from a map, so no key repeats and each put
        // adds one entry.
        this.scores = new HashMap<String, List<SectionBenchmark>>(scoresSize);
        for (int i = 0; i < scoresSize; i++) {
            String key = in.readString();
            List<SectionBenchmark> value = in.createTypedArrayList(SectionBenchmark.CREATOR);
            this.scores.put(key, value);
        }
        int commitPPTStateSize = in.readInt();
        this.commitPPTState = new HashMap<String, Integer>(commitPPTStateSize);
        for (int i = 0; i < commitPPTStateSize; i++) {
            String key = in.readString();
            // readValue returns Object, hence the cast; the class loader is needed to resolve the
            // tagged type.
            Integer value = (Integer) in.readValue(Integer.class.getClassLoader());
            this.commitPPTState.put(key, value);
        }
        this.lessonNum = in.readInt();
        this.type = in.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild a PreparationCheck and newArray to allocate typed
     * arrays of them.
     */
    public static final Parcelable.Creator<PreparationCheck> CREATOR = new Parcelable.Creator<PreparationCheck>() {
        @Override
        public PreparationCheck createFromParcel(Parcel source) {
            return new PreparationCheck(source);
        }

        @Override
        public PreparationCheck[] newArray(int size) {
            return new PreparationCheck[size];
        }
    };
}
