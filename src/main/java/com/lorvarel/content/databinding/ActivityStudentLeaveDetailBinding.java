/*
 * Binds a leave-detail layout: it maps the inflated views and holds three variables (a leave bean,
 * a title string and a time string), whose values it copies into text views, a button's visibility
 * and an included title binding. Each setter, and each change reported by the observed leave bean
 * or title binding, sets a bit in mDirtyFlags and requests a rebind. executeBindings later reads
 * and clears those bits under the lock and refreshes only the views tied to them. invalidateAll
 * marks a full refresh, and the static inflate and bind methods build an instance from a view
 * whose root tag matches the layout.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvarel.content.R;

public class ActivityStudentLeaveDetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots: the root (slot 0) includes default_title at index 9, and the icon
        // image is found by id and stored at index 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{9}, new int[]{R.layout.default_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_icon, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.Button mboundView8;
    public final com.obletra.imageselect.databinding.DefaultTitleBinding titleLayout;
    public final android.widget.ImageView imageIcon;
    // variables
    private com.lorvarel.content.bean.leave.LeaveDetailBean mLeave;
    private String mTitle;
    private String mTime;

    /**
     * The 2 passed to super is the number of observed local fields: slot 0 is the leave bean and
     * slot 1 the title binding, matching the cases in onFieldChange. mapBindings fills an
     * 11-element array whose indices the casts below rely on. Each bound view's tag is then
     * cleared, and the closing invalidateAll schedules the first full bind.
     */
    public ActivityStudentLeaveDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.imageIcon = (android.widget.ImageView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.titleLayout = (com.obletra.imageselect.databinding.DefaultTitleBinding) bindings[9];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x10 is the full-refresh flag, and each of the masks 0x11, 0x18 and 0x14 tested in
        // executeBindings includes it, so one invalidation rewrites every bound view. The included
        // title binding keeps its own flags, so it is invalidated separately.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending when any own flag is set or when the included title binding still has
        // pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable id to its typed setter: 50 to setLeave, 104 to setTitle and 103 to
        // setTime. Any other id returns false, so the caller learns this layout has no such
        // variable. A value of the wrong type fails the cast with ClassCastException.
        switch(variableId) {
            case 50 :
                setLeave((com.lorvarel.content.bean.leave.LeaveDetailBean) variable);
                return true;
            case 104 :
                setTitle((String) variable);
                return true;
            case 103 :
                setTime((String) variable);
                return true;
        }
        return false;
    }

    public void setLeave(com.lorvarel.content.bean.leave.LeaveDetailBean Leave) {
        // updateRegistration watches the new bean in local slot 0, so its later change
        // notifications arrive through onFieldChange. Flag 0x1 then marks every leave-driven view
        // for the next executeBindings.
        updateRegistration(0, Leave);
        this.mLeave = Leave;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public com.lorvarel.content.bean.leave.LeaveDetailBean getLeave() {
        return mLeave;
    }
    public void setTitle(String title) {
        // Flag 0x4 only affects the title forwarded to the included title layout.
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setTime(String time) {
        // Flag 0x8 only affects the text of mboundView1.
        this.mTime = time;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public String getTime() {
        return mTime;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change from an observed slot; returning true tells the caller that a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLeave((com.lorvarel.content.bean.leave.LeaveDetailBean) object, fieldId);
            case 1 :
                return onChangeTitleLayout((com.obletra.imageselect.databinding.DefaultTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeave(com.lorvarel.content.bean.leave.LeaveDetailBean Leave, int fieldId) {
        // Only field id 0 marks the leave views dirty; any other field id returns false and leaves
        // the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.obletra.imageselect.databinding.DefaultTitleBinding TitleLayout, int fieldId) {
        // Only field id 0 sets flag 0x2 and reports a change; other ids return false.
        switch (fieldId) {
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
        // Snapshots and clears the flags under the lock, so setters running meanwhile set fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String leaveUserName = null;
        long leaveStartTime = 0;
        boolean leaveParentSubmitLeaveReceivedBooleanFalse = false;
        java.lang.String stringUtilsFormatYMDHMLeaveStartTime = null;
        java.lang.String stringUtilsFormatYMDHMLeaveEndTime = null;
        java.lang.String leaveStuName = null;
        java.lang.String leaveType = null;
        long leaveEndTime = 0;
        boolean leaveParentSubmit = false;
        boolean leaveReceived = false;
        com.lorvarel.content.bean.leave.LeaveDetailBean leave = mLeave;
        java.lang.String mboundView2AndroidStringLeaveFromFormatLeaveStuName = null;
        int submitVisibility = 0;
        boolean leaveNotReceived = false;
        java.lang.String leaveDesc = null;
        java.lang.String title = mTitle;
        java.lang.String mboundView3AndroidStringLeaveCommitFormatLeaveUserName = null;
        java.lang.String time = mTime;

        // 0x11 means the leave changed (0x1) or a full refresh was requested (0x10). With a null
        // leave every read is skipped: the strings stay null, the times stay 0 and parentSubmit
        // stays false.
        if ((dirtyFlags & 0x11L) != 0) {
                if (leave != null) {
                    // read leave.userName
                    leaveUserName = leave.getUserName();
                    // read leave.startTime
                    leaveStartTime = leave.getStartTime();
                    // read leave.stuName
                    leaveStuName = leave.getStuName();
                    // read leave.endTime
                    leaveEndTime = leave.getEndTime();
                    // read leave.type
                    leaveType = leave.getType();
                    // read leave.parentSubmit
                    leaveParentSubmit = leave.isParentSubmit();
                    // read leave.desc
                    leaveDesc = leave.getDesc();
                }
            // Records which branch of parentSubmit applies, 0x40 for true and 0x20 for false. Only
            // 0x40 is tested below, so received is read only for parent-submitted leaves.
            if((dirtyFlags & 0x11L) != 0) {
                if(leaveParentSubmit) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read @string/leave_commit_format(leave.userName)
                mboundView3AndroidStringLeaveCommitFormatLeaveUserName = mboundView3.getResources().getString(R.string.leave_commit_format, leaveUserName);
                // read StringUtils.formatYMDHM(leave.startTime)
                stringUtilsFormatYMDHMLeaveStartTime = com.lorvarel.utils.StringUtils.formatYMDHM(leaveStartTime);
                // read @string/leave_from_format(leave.stuName)
                mboundView2AndroidStringLeaveFromFormatLeaveStuName = mboundView2.getResources().getString(R.string.leave_from_format, leaveStuName);
                // read StringUtils.formatYMDHM(leave.endTime)
                stringUtilsFormatYMDHMLeaveEndTime = com.lorvarel.utils.StringUtils.formatYMDHM(leaveEndTime);
        }
        // Reached when the leave changed and parentSubmit is true. leaveNotReceived stays false
        // when received is true and becomes true otherwise.
        if ((dirtyFlags & 0x40L) != 0) {

                if (leave != null) {
                    // read leave.received
                    leaveReceived = leave.isReceived();
                }
                if(!leaveReceived) {

                    // read !leave.received
                    leaveNotReceived = !leaveReceived;
                }
        }
        // Example: parentSubmit true and received false give true, so the submit button becomes
        // VISIBLE. parentSubmit false, or received true, give false and GONE.
        if ((dirtyFlags & 0x11L) != 0) {

                // read leave.parentSubmit ? leave.received == false : false
                leaveParentSubmitLeaveReceivedBooleanFalse = leaveParentSubmit ? leaveNotReceived : false;
            if((dirtyFlags & 0x11L) != 0) {
                if(leaveParentSubmitLeaveReceivedBooleanFalse) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }

                if(leaveParentSubmitLeaveReceivedBooleanFalse) {
                    submitVisibility = android.view.View.VISIBLE;
                } else {
                    submitVisibility = android.view.View.GONE;
                }
        }
        // 0x18 means time changed (0x8) or a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, time);
        }
        // Every leave-derived text and the button visibility are rewritten together whenever 0x11
        // is hit, even if only one property of the bean changed.
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringLeaveFromFormatLeaveStuName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringLeaveCommitFormatLeaveUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringUtilsFormatYMDHMLeaveStartTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringUtilsFormatYMDHMLeaveEndTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, leaveType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, leaveDesc);
            this.mboundView8.setVisibility(submitVisibility);
        }
        // 0x14 means title changed (0x4) or a full refresh; the value goes to the included title
        // binding.
        if ((dirtyFlags & 0x14L) != 0) {

            this.titleLayout.setTitle(title);
        }
        // Runs the included binding's pending work after its title is set, so the new title is
        // applied in this same pass.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates through DataBindingUtil with the default component.
     */
    public static ActivityStudentLeaveDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStudentLeaveDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityStudentLeaveDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_student_leave_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityStudentLeaveDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStudentLeaveDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the new root, so the returned layout is not attached
        // to any parent.
        return bind(inflater.inflate(R.layout.activity_student_leave_detail, null, false), bindingComponent);
    }
    public static ActivityStudentLeaveDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStudentLeaveDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag is this layout's marker string is accepted. Any other tag,
        // including none, throws RuntimeException before construction.
        if (!"layout/activity_student_leave_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStudentLeaveDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): leave
        flag 1 (0x2L): titleLayout
        flag 2 (0x4L): title
        flag 3 (0x8L): time
        flag 4 (0x10L): null
        flag 5 (0x20L): leave.parentSubmit
        flag 6 (0x40L): leave.parentSubmit
        flag 7 (0x80L): leave.parentSubmit ? leave.received == false : false
        flag 8 (0x100L): leave.parentSubmit ? leave.received == false : false
    flag mapping end*/
}
