/*
 * Pairs an int type tag with an untyped payload, so one list can carry rows of different kinds and
 * the caller casts getData according to getType.
 */
package com.lorvarel.content.bean.view;

public class Item {

    private int mType;
    private Object mData;

    public Item() {
    }

    public Item(int type, Object data) {
        mType = type;
        mData = data;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        mData = data;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

}
