package com.lorvarel.content.bean.inspection;

import java.io.Serializable;

/**
 * A classroom that can be booked or arranged. Screens pass it as a Serializable extra and
 * RoomEvent parcels it with writeValue, so it is not Parcelable (that would make putExtra
 * ambiguous).
 */
public class Room implements Serializable {
    private String id;
    private String name;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String mId) {
        this.id = mId;
    }

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        this.name = mName;
    }

    public String getType() {
        return type;
    }

    public void setType(String mType) {
        this.type = mType;
    }
}
