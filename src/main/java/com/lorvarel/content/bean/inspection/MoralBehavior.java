package com.lorvarel.content.bean.inspection;

import java.io.Serializable;

/**
 * One behaviour rule of the moral-education checks; type is the group it is listed under. It is
 * Serializable because Moral records (Serializable) hold lists of them, so it keeps its own id
 * rather than inherit one from a non-serializable bean.
 */
public class MoralBehavior implements Serializable {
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
