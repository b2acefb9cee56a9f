/*
 * Extends a contact with the teacher's courses, classes, school data, module maps and badge
 * counts, and parcels all of them after the Contact fields. position selects which entry of
 * banJiList is the current class and notifies bound views when it changes. getCurrentSubject and
 * getCurrentClass derive the current course name and class from the lists. writeToParcel and the
 * Parcel constructor must agree on order, with the badge map last as a length-prefixed sequence of
 * key and value pairs.
 */
package com.lorvarel.content.bean.user;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.content.BR;
import com.lorvarel.content.bean.classes.Classes;
import com.lorvarel.content.bean.subject.Subject;
import com.lorvarel.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Teacher extends Contact implements Parcelable {

    private List<Subject> courseList;
    private String token;
    private List<Classes> banJiList;

    private String mSchool;
    private String mGrade;

    private int mState;

    /**
     * Indexes banJiList for the current class. getCurrentClass passes it to get directly, so it
     * must stay within the list's range while the list has entries.
     */
    @Bindable private int position;

    private List<Classes> headMasterClass;

    /**
     * This raw HashMap is parcelled with writeSerializable, so its keys and values must themselves
     * be serializable.
     */
    private HashMap modules;

    private String schoolLogo;

    private List<HashMap> generalModules;

    /**
     * May be null; writeToParcel encodes that case as a length of -1, so it is restored as null
     * rather than as an empty map.
     */
    private Map<String, Integer> badgeValue;

    public List<Subject> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<Subject> mCourseList) {
        this.courseList = mCourseList;
    }

    public String getGrade() {
        return mGrade;
    }

    public void setGrade(String mGrade) {
        this.mGrade = mGrade;
    }

    public int getState() {
        return mState;
    }

    public void setState(int mState) {
        this.mState = mState;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int mPosition) {
        this.position = mPosition;
        // Fires BR.position so data-binding views tied to position refresh.
        notifyPropertyChanged(BR.position);
    }

    public List<Classes> getHeadMasterClass() {
        return headMasterClass;
    }

    public void setHeadMasterClass(List<Classes> mHeadMasterClass) {
        this.headMasterClass = mHeadMasterClass;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String mToken) {
        this.token = mToken;
    }

    public List<Classes> getBanJiList() {
        return banJiList;
    }

    public void setBanJiList(List<Classes> mBanJiList) {
        this.banJiList = mBanJiList;
    }

    public String getSchool() {
        return mSchool;
    }

    public void setSchool(String mSchool) {
        this.mSchool = mSchool;
    }

    public Map<String, Integer> getBadgeValue() {
        return badgeValue;
    }

    public void setBadgeValue(Map<String, Integer> mBadgeValue) {
        this.badgeValue = mBadgeValue;
    }

    public String getCurrentSubject(){
        // Takes the first course's name, or an empty string when StringUtils.isEmpty reports the
        // list empty.
        return StringUtils.isEmpty(courseList) ? "" : courseList.get(0).getName();
    }

    public List<HashMap> getGeneralModules() {
        return generalModules;
    }

    public void setGeneralModules(List<HashMap> mGeneralModules) {
        this.generalModules = mGeneralModules;
    }

    public Classes getCurrentClass() {
        // Returns a fresh empty Classes when the list is empty or the entry at position is null,
        // so callers never get null. With three classes and position 1, the second class is
        // returned.
        return StringUtils.isEmpty(banJiList) ? new Classes() : banJiList.get(position) == null ? new Classes() : banJiList.get(position);
    }

    public HashMap getModules() {
        return modules;
    }

    public void setModules(HashMap mModules) {
        this.modules = mModules;
    }

    public String getSchoolLogo() {
        return schoolLogo;
    }

    public void setSchoolLogo(String mSchoolLogo) {
        this.schoolLogo = mSchoolLogo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.courseList);
        dest.writeString(this.token);
        dest.writeTypedList(this.banJiList);
        dest.writeString(this.mSchool);
        dest.writeString(this.mGrade);
        dest.writeInt(this.mState);
        dest.writeInt(this.position);
        dest.writeTypedList(this.headMasterClass);
        dest.writeSerializable(this.modules);
        dest.writeString(this.schoolLogo);
        // writeList tags each element's type, so the maps can be read back with readList in the
        // constructor.
        dest.writeList(this.generalModules);
        // -1 marks a missing badge map
        if (this.badgeValue == null) {
            dest.writeInt(-1);
            return;
        }
        // The size comes before the pairs, so a map {"a"=2} is written as 1, "a", 2.
        dest.writeInt(this.badgeValue.size());
        for (Map.Entry<String, Integer> entry : this.badgeValue.entrySet()) {
            dest.writeString(entry.getKey());
            // writeValue tags the type, so a null count is kept and read back as null.
            dest.writeValue(entry.getValue());
        }
    }

    public Teacher() {
    }

    protected Teacher(Parcel in) {
        super(in);
        this.courseList = in.createTypedArrayList(Subject.CREATOR);
        this.token = in.readString();
        this.banJiList = in.createTypedArrayList(Classes.CREATOR);
        this.mSchool = in.readString();
        this.mGrade = in.readString();
        this.mState = in.readInt();
        this.position = in.readInt();
        this.headMasterClass = in.createTypedArrayList(Classes.CREATOR);
        // Cast back to HashMap because readSerializable returns a Serializable.
        this.modules = (HashMap) in.readSerializable();
        this.schoolLogo = in.readString();
        this.generalModules = new ArrayList<>();
        // The list is created first because readList fills an existing list; the HashMap class
        // loader resolves the element types.
        in.readList(this.generalModules, HashMap.class.getClassLoader());
        int badgeValueSize = in.readInt();
        // A negative length marks a null map, and no pairs follow it in the Parcel.
        if (badgeValueSize < 0) {
            this.badgeValue = null;
            return;
        }
        // Presizes the map with the parcelled count, then reads exactly that many key and value
        // pairs in write order.
        this.badgeValue = new HashMap<>(badgeValueSize);
        for (int i = 0; i < badgeValueSize; i++) {
            String key = in.readString();
            Integer value = (Integer) in.readValue(Integer.class.getClassLoader());
            this.badgeValue.put(key, value);
        }
    }

    public static final Parcelable.Creator<Teacher> CREATOR = new Parcelable.Creator<Teacher>() {
        @Override
        public Teacher createFromParcel(Parcel source) {
            return new Teacher(source);
        }

        @Override
        public Teacher[] newArray(int size) {
            return new Teacher[size];
        }
    };
}
