/*
 * A type-6 Event that adds start and end dates, a list of room names and a list of Room objects,
 * and can join the room names into one display string. All four are parcelled after the Event
 * fields, and CREATOR rebuilds instances from a Parcel.
 */
package com.lorvarel.content.bean.electron;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.content.bean.inspection.Room;
import com.lorvarel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RoomEvent extends Event implements Parcelable{

    private long startDate;
    private long endDate;
    private List<String> roomNameList;
    private List<Room> roomList;

    public RoomEvent(){
        setType(6);
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long mStartDate) {
        startDate = mStartDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long mEndDate) {
        endDate = mEndDate;
    }

    public List<String> getRoomNameList() {
        return roomNameList;
    }

    public void setRoomNameList(List<String> mRoomNameList) {
        roomNameList = mRoomNameList;
    }

    /**
     * Joins the names the same way CarEvent.getCarList does: one separator character between items
     * and none after the last, so two names give name, separator, name. The empty check comes
     * before the loop because get(0) on an empty list would throw.
     */
    public String getRoomTextList() {
        if (StringUtils.isEmpty(roomNameList)) return "";
        StringBuffer cars = new StringBuffer();
        int i = 0;
        int size = roomNameList.size() - 1;
        for (; i < size; i++) {
            cars.append(roomNameList.get(i)).append("\u3001");
        }
        cars.append(roomNameList.get(i));
        return cars.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.startDate);
        dest.writeLong(this.endDate);
        dest.writeStringList(this.roomNameList);
        // writeList stores each element together with its type, which is why the constructor reads
        // it back with Room's class loader.
        dest.writeList(this.roomList);
    }

    protected RoomEvent(Parcel in) {
        super(in);
        this.startDate = in.readLong();
        this.endDate = in.readLong();
        this.roomNameList = in.createStringArrayList();
        // readList adds into an existing list rather than returning one, so an empty ArrayList is
        // created first.
        this.roomList = new ArrayList<Room>();
        in.readList(this.roomList, Room.class.getClassLoader());
    }

    public static final Parcelable.Creator<RoomEvent> CREATOR = new Parcelable.Creator<RoomEvent>() {
        @Override
        public RoomEvent createFromParcel(Parcel source) {
            return new RoomEvent(source);
        }

        @Override
        public RoomEvent[] newArray(int size) {
            return new RoomEvent[size];
        }
    };
}
