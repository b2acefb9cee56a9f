/*
 * Holds the data for one list or grid entry: a label given as either an int ID or literal text, an
 * optional image ID, a count, and a package and activity string pair. Six constructors cover
 * combinations of these values, and each one sets package and activity. Any field a constructor
 * skips keeps its Java default of 0, null or false. getNumText turns the count into a display
 * string.
 */
package com.lorvarel.content.bean.view;

public class ChildLayout {

    /**
     * Each constructor sets only one of mTextID and mText, so a reader must check which form is in
     * use; the other stays 0 or null.
     */
    private int mTextID;
    private int mImageID;
    private String mActivity;
    private String mPackage;
    private String mText;
    private int mNum;
    /**
     * Starts false, and only setClickReset changes it, because no constructor takes it.
     */
    private boolean mClickReset = false;

    public ChildLayout(int textID, int imageID, int num, String mPackage, String mActivity) {
        super();
        mTextID = textID;
        mImageID = imageID;
        mNum = num;
        this.mPackage = mPackage;
        this.mActivity = mActivity;
    }

    public ChildLayout(int textID, int imageID, String mPackage, String mActivity) {
        super();
        mTextID = textID;
        mImageID = imageID;
        this.mPackage = mPackage;
        this.mActivity = mActivity;
    }

    public ChildLayout(int textID, String mPackage, String mActivity) {
        super();
        mTextID = textID;
        this.mPackage = mPackage;
        this.mActivity = mActivity;
    }

    public ChildLayout(String text, int imageID, int num, String mPackage, String mActivity) {
        super();
        mText = text;
        mImageID = imageID;
        mNum = num;
        this.mPackage = mPackage;
        this.mActivity = mActivity;
    }

    public ChildLayout(String text, int imageID, String mPackage, String mActivity) {
        super();
        mText = text;
        mImageID = imageID;
        this.mPackage = mPackage;
        this.mActivity = mActivity;
    }

    public ChildLayout(String text, String mPackage, String mActivity) {
        super();
        mText = text;
        this.mPackage = mPackage;
        this.mActivity = mActivity;
    }

    public int getTextID() {
        return mTextID;
    }

    public void setTextID(int textID) {
        this.mTextID = textID;
    }

    public String getText() {
        return mText;
    }

    public void setText(String mText) {
        this.mText = mText;
    }

    public int getImageID() {
        return mImageID;
    }

    public void setImageID(int imageID) {
        this.mImageID = imageID;
    }

    public int getNum() {
        return mNum;
    }

    public void setNum(int num) {
        this.mNum = num;
    }

    public String getPackage() {
        return mPackage;
    }

    public void setPackage(String Package) {
        this.mPackage = Package;
    }

    public String getActivity() {
        return mActivity;
    }

    public void setActivity(String Activity) {
        this.mActivity = Activity;
    }

    public boolean isClickReset() {
        return mClickReset;
    }

    public void setClickReset(boolean clickReset) {
        this.mClickReset = clickReset;
    }

    /**
     * Concatenating with an empty string turns a count of 7 into "7", and the default 0 into "0"
     * rather than an empty string.
     */
    public String getNumText() {
        return "" + mNum;
    }

}
