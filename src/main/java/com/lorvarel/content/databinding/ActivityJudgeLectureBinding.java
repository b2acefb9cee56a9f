/*
 * Binds the activity_judge_lecture layout to six variables (a remark, a lecture, a title and three
 * flags) and writes their values into the layout's views. Each setter stores its value, sets its
 * own bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose bits are set. The remark and the lecture are
 * also observed, so a change inside either one sets the same bit through onFieldChange. The
 * included title layout has its own binding, which is invalidated, checked and executed together
 * with this one.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obletra.bind.BindString;
import com.lorvarel.content.R;

/**
 * Dirty bits used below: 0x1 remark, 0x2 lecture, 0x4 isCommented, 0x8 title, 0x10 isOwner, 0x20
 * isAudit, and 0x40 for a full refresh; every mask tested in executeBindings includes 0x40.
 */
public class ActivityJudgeLectureBinding extends android.databinding.ViewDataBinding  {

    /**
     * Sixteen slots, matching the array size passed to mapBindings; the default_title layout is
     * included under the root (index 0) and lands in slot 12.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"default_title"},
            new int[] {12},
            new int[] {com.lorvarel.content.R.layout.default_title});
        // Views located by id rather than by binding tag, mapped to slots 13 to 15, which the
        // constructor reads back as scrollView, listView and listViewResult.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorvarel.content.R.id.scrollView, 13);
        sViewsWithIds.put(com.lorvarel.content.R.id.list_view, 14);
        sViewsWithIds.put(com.lorvarel.content.R.id.list_view_result, 15);
    }
    // views
    public final com.lorvarel.widget.view.adapterView.ListViewInScrollView listView;
    public final com.lorvarel.widget.view.adapterView.ListViewInScrollView listViewResult;
    /**
     * The included title layout's binding object rather than a view; it receives the title and is
     * refreshed alongside this binding.
     */
    private final com.obletra.imageselect.databinding.DefaultTitleBinding mboundView0;
    private final android.widget.LinearLayout mboundView01;
    private final android.widget.TextView mboundView1;
    private final android.widget.LinearLayout mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.LinearLayout mboundView7;
    private final android.widget.LinearLayout mboundView8;
    private final android.widget.EditText mboundView9;
    public final android.widget.ScrollView scrollView;
    // variables
    private com.obletra.bind.BindString mRemark;
    private boolean mIsCommented;
    private String mTitle;
    private boolean mIsOwner;
    private com.lorvarel.content.bean.section.Lecture mLecture;
    private boolean mIsAudit;

    /**
     * The 2 passed to super is the number of observed-object slots; updateRegistration uses local
     * ids 0 (remark) and 1 (lecture), and onFieldChange switches on the same ids.
     */
    public ActivityJudgeLectureBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // Walks the inflated view tree once and returns every tagged, id-listed or included
        // element at its fixed slot, so each cast below depends on the slot numbers set up in the
        // static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.listView = (com.lorvarel.widget.view.adapterView.ListViewInScrollView) bindings[14];
        this.listViewResult = (com.lorvarel.widget.view.adapterView.ListViewInScrollView) bindings[15];
        this.mboundView0 = (com.obletra.imageselect.databinding.DefaultTitleBinding) bindings[12];
        // Registers the title binding as a child so that it follows this binding's lifecycle.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.EditText) bindings[9];
        this.mboundView9.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[13];
        // Attaches this binding to the root view so the binding can later be found from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so all views get their initial
        // values even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value; 0x40 alone is
                // enough because every mask checked in executeBindings contains it.
                mDirtyFlags = 0x40L;
        }
        // The child binding has to be invalidated separately, because this binding's flags do not
        // cover it.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported either when this binding has dirty bits or when the
            // included title binding still has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids leave the binding unchanged and return false. A null passed for one of the
        // Boolean ids fails when it is unboxed into the primitive setter parameter.
        boolean variableSet = true;
        switch (variableId) {
            case 80 :
                setRemark((com.obletra.bind.BindString) variable);
                break;
            case 44 :
                setIsCommented((Boolean) variable);
                break;
            case 104 :
                setTitle((String) variable);
                break;
            case 47 :
                setIsOwner((Boolean) variable);
                break;
            case 52 :
                setLecture((com.lorvarel.content.bean.section.Lecture) variable);
                break;
            case 41 :
                setIsAudit((Boolean) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setRemark(BindString Remark) {
        // Stops observing the previous remark and observes the new one under slot 0, so later
        // changes inside it reach onChangeRemark; passing null just drops the observation.
        updateRegistration(0, Remark);
        this.mRemark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets anything observing this binding's own properties see the new remark.
        notifyPropertyChanged(80);
        // Calls the base class version directly, so the rebind is scheduled even where
        // invalidateAll is overridden.
        super.requestRebind();
    }
    public com.obletra.bind.BindString getRemark() {
        return mRemark;
    }
    public void setIsCommented(boolean IsCommented) {
        // Plain booleans are not observed, so a change only shows up when this setter is called
        // again.
        this.mIsCommented = IsCommented;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public boolean getIsCommented() {
        return mIsCommented;
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setIsOwner(boolean IsOwner) {
        this.mIsOwner = IsOwner;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public boolean getIsOwner() {
        return mIsOwner;
    }
    public void setLecture(com.lorvarel.content.bean.section.Lecture Lecture) {
        // Slot 1 routes changes inside the lecture to onChangeLecture, which marks the same 0x2
        // bit as this setter.
        updateRegistration(1, Lecture);
        this.mLecture = Lecture;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public com.lorvarel.content.bean.section.Lecture getLecture() {
        return mLecture;
    }
    public void setIsAudit(boolean IsAudit) {
        this.mIsAudit = IsAudit;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public boolean getIsAudit() {
        return mIsAudit;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRemark((com.obletra.bind.BindString) object, fieldId);
            case 1 :
                return onChangeLecture((com.lorvarel.content.bean.section.Lecture) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemark(com.obletra.bind.BindString Remark, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the remark dirty; any other id reported by the remark is
            // ignored and returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLecture(com.lorvarel.content.bean.section.Lecture Lecture, int fieldId) {
        switch (fieldId) {
            // As with the remark, only field id 0 counts, and it sets the same 0x2 bit as
            // setLecture, so all lecture-derived text is recomputed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setter that runs
            // during this pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lectureGetCheckState = null;
        boolean lectureGetLectureNumListIsEmpty = false;
        boolean lectureNumListIsNull = false;
        boolean lectureNumListIsNullOrEmpty = false;
        int isAuditViewVISIBLEViewGONE = 0;
        int lectureNum = 0;
        java.lang.String lectureNumsText = null;
        java.lang.String partFormatText = null;
        java.lang.String lectureGetAuditPersonName = null;
        java.lang.String lectureGetTimeText = null;
        java.lang.String lectureGetRoomName = null;
        java.lang.String lectureGetLectureTeacherName = null;
        int isOwnerViewVISIBLEViewGONE = 0;
        java.lang.String lectureGetComment = null;
        // Fields are read into locals once, so a single pass works from one consistent set of
        // values even if a setter runs meanwhile.
        com.obletra.bind.BindString remark = mRemark;
        com.lorvarel.content.bean.section.Lecture lecture = mLecture;
        boolean isAudit = mIsAudit;
        boolean isCommented = mIsCommented;
        int isCommentedViewVISIBLEViewGONE = 0;
        boolean isOwner = mIsOwner;
        java.lang.String lectureNumListString = null;
        java.util.List<java.lang.String> lectureGetLectureNumList = null;
        java.lang.String title = mTitle;

        // Runs when isCommented changed or on a full refresh; the visibility is worked out here
        // and applied to mboundView10 further down.
        if ((dirtyFlags & 0x44L) != 0) {
            if((dirtyFlags & 0x44L) != 0) {
                if(isCommented) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // read isCommented ? View.VISIBLE : View.GONE
            isCommentedViewVISIBLEViewGONE = ((isCommented) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // With a null lecture every text stays null, so each lecture text view is cleared, and
            // the part list counts as null.
            if(lecture != null) {
                // read lecture.getLectureNumList()
                lectureGetLectureNumList = lecture.getLectureNumList();
                // read lecture.getCheckState()
                lectureGetCheckState = lecture.getCheckState();
                // read lecture.getTimeText()
                lectureGetTimeText = lecture.getTimeText();
                // read lecture.getAuditPersonName()
                lectureGetAuditPersonName = lecture.getAuditPersonName();
                // read lecture.getRoomName()
                lectureGetRoomName = lecture.getRoomName();
                // read lecture.getLectureTeacherName()
                lectureGetLectureTeacherName = lecture.getLectureTeacherName();
                // read lecture.getComment()
                lectureGetComment = lecture.getComment();
            }


            // read (lecture.getLectureNumList()) == (null)
            lectureNumListIsNull = (lectureGetLectureNumList) == (null);
            // Bit 0x200 is set only when a list exists, and it guards the isEmpty call below;
            // 0x400 marks the null case.
            if((dirtyFlags & 0x42L) != 0) {
                if(lectureNumListIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            if((dirtyFlags & 0x60L) != 0) {
                if(isAudit) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read isAudit ? View.VISIBLE : View.GONE
            isAuditViewVISIBLEViewGONE = ((isAudit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            if((dirtyFlags & 0x50L) != 0) {
                if(isOwner) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // read isOwner?View.VISIBLE:View.GONE
            isOwnerViewVISIBLEViewGONE = ((isOwner)?(android.view.View.VISIBLE):(android.view.View.GONE));
        }
        // The list is checked a second time before isEmpty, so a null list never reaches the call.
        if ((dirtyFlags & 0x200L) != 0) {

                if(lectureGetLectureNumList != null) {
                    // read lecture.getLectureNumList().isEmpty()
                    lectureGetLectureNumListIsEmpty = lectureGetLectureNumList.isEmpty();
                }
        }
        if ((dirtyFlags & 0x42L) != 0) {

                // Null short-circuits to true without consulting isEmpty, which keeps its default
                // false in that case.
                lectureNumListIsNullOrEmpty = ((lectureNumListIsNull) ? (true) : (lectureGetLectureNumListIsEmpty));
                if((dirtyFlags & 0x42L) != 0) {
                    if(lectureNumListIsNullOrEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }
        // Bit 0x800 means a non-empty list, which is joined with the R.string.split separator; for
        // example, a list of "1" and "2" is shown as the two entries with that separator between
        // them.
        if ((dirtyFlags & 0x800L) != 0) {

                // read com.lorvarel.content.R.string.split
                lectureNumListString = com.lorvarel.utils.StringUtils.listToString(lectureGetLectureNumList, mboundView2.getResources().getString(com.lorvarel.content.R.string.split));
        }
        // Bit 0x1000 means the list was null or empty; the count from getLectureNum is formatted
        // into R.string.part_format instead.
        if ((dirtyFlags & 0x1000L) != 0) {


                // A null lecture also takes this path, with lectureNum staying 0, so part_format
                // is formatted with 0.
                if(lecture != null) {
                    // read lecture.getLectureNum()
                    lectureNum = lecture.getLectureNum();
                }
                // read com.lorvarel.content.R.string.part_format
                partFormatText = mboundView2.getResources().getString(com.lorvarel.content.R.string.part_format, lectureNum);
        }
        // Exactly one of the two candidate strings was built above, selected by the same
        // null-or-empty test.
        if ((dirtyFlags & 0x42L) != 0) {

                // without listed part numbers, the part count is shown instead
                if(lectureNumListIsNullOrEmpty) {
                    lectureNumsText = partFormatText;
                }
                else {
                    lectureNumsText = lectureNumListString;
                }
        }

        // The title is handed on to the included title binding rather than set on a view of this
        // layout.
        if ((dirtyFlags & 0x48L) != 0) {

            this.mboundView0.setTitle(title);
        }
        // All seven lecture texts are written together whenever the lecture changed or anything
        // inside it reported a change.
        if ((dirtyFlags & 0x42L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, lectureGetTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, lectureGetComment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, lectureNumsText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, lectureGetRoomName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, lectureGetLectureTeacherName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, lectureGetAuditPersonName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, lectureGetCheckState);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // GONE removes the comment block from the layout entirely rather than leaving empty
            // space.
            this.mboundView10.setVisibility(isCommentedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // mboundView7 is shown only while isAudit is true.
            this.mboundView7.setVisibility(isAuditViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // mboundView8 is shown only while isOwner is true.
            this.mboundView8.setVisibility(isOwnerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // The remark is written into the edit text through the project's converter whenever
            // the remark object is replaced or reports field 0.
            com.obletra.bind.Converters.LbindEditText(this.mboundView9, remark);
        }
        // Runs after this binding's own updates, so the child applies the title set above in the
        // same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * These overloads fall back to the default binding component when the caller does not supply
     * one.
     */
    public static ActivityJudgeLectureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityJudgeLectureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which may attach the result to root depending on
        // attachToRoot.
        return DataBindingUtil.<ActivityJudgeLectureBinding>inflate(inflater, R.layout.activity_judge_lecture, root, attachToRoot, bindingComponent);
    }
    public static ActivityJudgeLectureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityJudgeLectureBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container, and then binds the resulting view.
        return bind(inflater.inflate(R.layout.activity_judge_lecture, null, false), bindingComponent);
    }
    public static ActivityJudgeLectureBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityJudgeLectureBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must match this layout's expected tag; any other view, including one whose
        // tag is null, is rejected with a RuntimeException before any cast is attempted.
        if (!"layout/activity_judge_lecture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityJudgeLectureBinding(bindingComponent, view);
    }
}
