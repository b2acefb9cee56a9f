/*
 * ActivityAddStudentLeaveBinding holds the views of the add-student-leave layout and copies seven
 * variables into them. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits, refreshes only the views whose bits are set,
 * and then runs the included title binding. The remark BindString and the title layout are
 * observed as local fields 0 and 1, so their change notices come back through onFieldChange. The
 * static inflate and bind methods are the way to obtain an instance.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvarel.content.BR;
import com.lorvarel.content.R;
import com.lorvarel.utils.StringUtils;
import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.obletra.imageselect.databinding.DefaultTitleBinding;

/**
 * Binds activity_add_student_leave: student, leave type, start and end time, the leave-school
 * check box with its answer, the reason (two-way through BindString) and the title bar.
 */
public class ActivityAddStudentLeaveBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has 11 tracked views; the LinearLayout at binding index 1 includes
        // default_title, whose binding lands at index 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"default_title"}, new int[]{8}, new int[]{R.layout.default_title});
        // alpha and checkbox have ids but no expressions, so they are found by id and given
        // indexes 9 and 10, after the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alpha, 9);
        sViewsWithIds.put(R.id.checkbox, 10);
    }

    // views
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final EditText mboundView7;
    public final DefaultTitleBinding titleLayout;
    public final View alpha;
    public final CheckBox checkbox;
    // variables
    private BindString mRemark;
    private long mEndTime;
    private boolean mIsChecked;
    private String mLeaveType;
    private String mName;
    private long mStartTime;
    private String mTitle;
    // dirty flags
    // 0x1 remark, 0x4 endTime, 0x8 isChecked, 0x10 leaveType, 0x20 name, 0x40 startTime, 0x80 title; 0x2 titleLayout; 0x100 full rebind
    private long mDirtyFlags = -1L;

    public ActivityAddStudentLeaveBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observable local fields: remark in slot 0 and titleLayout in slot 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The binding tags serve only to locate each view and are cleared once it is mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.titleLayout = (DefaultTitleBinding) bindings[8];
        // Registers the included title binding as a child so its pending state and changes are
        // tracked with this one.
        setContainedBinding(this.titleLayout);
        this.alpha = (View) bindings[9];
        this.checkbox = (CheckBox) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask in executeBindings, so after invalidateAll every view is
            // refreshed, not just the changed ones.
            mDirtyFlags = 0x100L;
        }
        // The included title binding keeps its own flags and is invalidated separately.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change waiting only in the included title still counts as pending.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was ignored.
        boolean variableSet = true;
        switch (variableId) {
            case BR.remark:
                setRemark((BindString) variable);
                break;
            case BR.endTime:
                setEndTime((Long) variable);
                break;
            case BR.isChecked:
                setIsChecked((Boolean) variable);
                break;
            case BR.leaveType:
                setLeaveType((String) variable);
                break;
            case BR.name:
                setName((String) variable);
                break;
            case BR.startTime:
                setStartTime((Long) variable);
                break;
            case BR.title:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRemark(BindString remark) {
        // Observes the new BindString in slot 0 in place of the old one, so changes to the remark
        // object mark 0x1 through onChangeRemark.
        updateRegistration(0, remark);
        this.mRemark = remark;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.remark);
        super.requestRebind();
    }

    public BindString getRemark() {
        return mRemark;
    }

    public void setEndTime(long endTime) {
        this.mEndTime = endTime;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.endTime);
        super.requestRebind();
    }

    public long getEndTime() {
        return mEndTime;
    }

    public void setIsChecked(boolean isChecked) {
        this.mIsChecked = isChecked;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isChecked);
        super.requestRebind();
    }

    public boolean getIsChecked() {
        return mIsChecked;
    }

    public void setLeaveType(String leaveType) {
        this.mLeaveType = leaveType;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.leaveType);
        super.requestRebind();
    }

    public String getLeaveType() {
        return mLeaveType;
    }

    public void setName(String name) {
        this.mName = name;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    public String getName() {
        return mName;
    }

    public void setStartTime(long startTime) {
        this.mStartTime = startTime;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.startTime);
        super.requestRebind();
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the remark slot set by setRemark and 1 is the title layout; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeRemark((BindString) object, fieldId);
            case 1:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRemark(BindString remark, int fieldId) {
        // Only a whole-object notice (BR._all) marks the remark dirty; a single-property notice
        // returns false, and no rebind is requested for it.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding titleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // The title layout's own bindings are run at the end of every executeBindings pass
                // through executeBindingsOn, whatever bit 0x2 holds.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setter called while the views are
        // being updated sets a fresh bit and gets a later pass of its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindString remark = mRemark;
        long endTime = mEndTime;
        boolean isChecked = mIsChecked;
        String leaveType = mLeaveType;
        String name = mName;
        long startTime = mStartTime;
        String title = mTitle;

        // Each test pairs a variable's bit with 0x100. For example, after setName alone the flags
        // are 0x20; 0x20 & 0x120 is non-zero, so only the name view is refreshed here.
        if ((dirtyFlags & 0x120L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, name);
        }

        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, leaveType);
        }

        if ((dirtyFlags & 0x140L) != 0) {
            // Times are held as longs and shown through StringUtils.format with a date-and-minute
            // pattern.
            TextViewBindingAdapter.setText(this.mboundView4, StringUtils.format(startTime, "yyyy-MM-dd HH:mm"));
        }

        if ((dirtyFlags & 0x104L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, StringUtils.format(endTime, "yyyy-MM-dd HH:mm"));
        }

        if ((dirtyFlags & 0x108L) != 0) {
            // The leave-school answer is shown as the text 是 (yes) or 否 (no), not as a checked
            // state.
            TextViewBindingAdapter.setText(this.mboundView6, isChecked ? "是" : "否");
        }

        if ((dirtyFlags & 0x101L) != 0) {
            // Runs when remark is replaced or observed changing; Converters ties the EditText to
            // the BindString for the two-way reason.
            Converters.LbindEditText(this.mboundView7, remark);
        }

        if ((dirtyFlags & 0x180L) != 0) {
            // The title is passed on to the included binding, and executeBindingsOn right after
            // applies its pending changes in this same pass.
            this.titleLayout.setTitle(title);
        }
        executeBindingsOn(titleLayout);
    }

    public static ActivityAddStudentLeaveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddStudentLeaveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this class from the root's tag.
        return (ActivityAddStudentLeaveBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_student_leave, root, attachToRoot, bindingComponent);
    }

    public static ActivityAddStudentLeaveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddStudentLeaveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and then bound directly through bind, which checks the root
        // tag.
        return bind(inflater.inflate(R.layout.activity_add_student_leave, null, false), bindingComponent);
    }

    public static ActivityAddStudentLeaveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddStudentLeaveBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_add_student_leave carries this tag; any other view is refused
        // with a RuntimeException before any cast is made.
        if (!"layout/activity_add_student_leave_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddStudentLeaveBinding(bindingComponent, view);
    }
}
