/*
 * Binds the activity_leave layout to six variables (accept, end time, checked flag, name, start
 * time, title) and holds an included default_title binding inside it. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the object lock and pushes only the affected values into the views. The two
 * long times become text through StringUtils.formatYMDHM, and the checked flag becomes one of two
 * fixed strings. The title is forwarded to the included title binding. The static inflate and bind
 * methods build an instance from an inflated or existing root view after checking the tag that the
 * layout gives its root.
 */
package com.lorvarel.content.databinding;

import android.view.View;

import com.lorvarel.utils.StringUtils;

public class ActivityLeaveBinding extends android.databinding.ViewDataBinding  {

    /**
     * View slot 1 holds one included default_title layout, whose binding is stored in slot 7 of
     * the ten-entry bindings array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"default_title"},
            new int[] {7},
            new int[] {com.lorvarel.content.R.layout.default_title});
        // These views have an id but no binding expression. mapBindings places desc at slot 8 and
        // alpha at slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorvarel.content.R.id.desc, 8);
        sViewsWithIds.put(com.lorvarel.content.R.id.alpha, 9);
    }
    // views
    public final android.view.View alpha;
    public final android.widget.CheckBox checkbox;
    public final android.widget.EditText desc;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    public final com.obletra.imageselect.databinding.DefaultTitleBinding titleLayout;
    // variables
    private String mAccept;
    private long mEndTime;
    private Boolean mIsChecked;
    private String mName;
    private long mStartTime;
    private String mTitle;

    public ActivityLeaveBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 1 reserves one observed-field slot, local field id 0, which the included title
        // binding uses (see onFieldChange).
        super(bindingComponent, root, 1);
                // 映射
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.alpha = (android.view.View) bindings[9];
        this.checkbox = (android.widget.CheckBox) bindings[3];
        // Each bound view's tag is cleared once the view has been mapped into the bindings array.
        this.checkbox.setTag(null);
        this.desc = (android.widget.EditText) bindings[8];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.titleLayout = (com.obletra.imageselect.databinding.DefaultTitleBinding) bindings[7];
        // Registering the included binding lets its changes reach onFieldChange with local field
        // id 0.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Marks every expression dirty, so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is part of every mask tested in executeBindings (0x82, 0x84, 0x90,
                // 0xa0, 0xc0, 0x88), so this one bit forces every view to refresh. It replaces the
                // pending bits rather than adding to them.
                mDirtyFlags = 0x80L;
        }
        // The included title layout is invalidated as well, because it tracks its own dirty state.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings
        // always runs it through executeBindingsOn.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setAccept((String) variable);
                break;
            case 27 :
                setEndTime((Long) variable);
                break;
            case 43 :
                setIsChecked((Boolean) variable);
                break;
            case 61 :
                setName((String) variable);
                break;
            case 94 :
                setStartTime((Long) variable);
                break;
            case 104 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter uses the same order: store the value, set its own dirty bit under the lock,
     * notify listeners of the property id, then schedule a rebind. The bit is set before
     * requestRebind so that the next executeBindings sees it. Start time uses bit 0x2.
     */
    public void setStartTime(long StartTime) {
        this.mStartTime = StartTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public long getStartTime() {
        return mStartTime;
    }
    public void setEndTime(long EndTime) {
        this.mEndTime = EndTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public long getEndTime() {
        return mEndTime;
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
    /**
     * Null is accepted here. executeBindings unboxes it as false.
     */
    public void setIsChecked(Boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public Boolean getIsChecked() {
        return mIsChecked;
    }
    public void setAccept(String Accept) {
        this.mAccept = Accept;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public String getAccept() {
        return mAccept;
    }
    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public String getName() {
        return mName;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.obletra.imageselect.databinding.DefaultTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the title binding is handled. It sets bit 0x1 and reports the change.
     */
    private boolean onChangeTitleLayout(com.obletra.imageselect.databinding.DefaultTitleBinding TitleLayout, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // The dirty bits are copied and cleared in one locked step. A setter called while this
        // method runs then sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String startTimeJavaLangObjectNullStringUtilsFormatYMDHMStartTimeString = null;
        boolean isChecked = false;
        java.lang.String endTimeJavaLangObjectNullStringUtilsFormatYMDHMEndTimeString = null;
        long startTime = mStartTime;
        java.lang.String isCheckedString = null;
        long endTime = mEndTime;
        java.lang.String titleString = mTitle;
        java.lang.Boolean isChecked_ = mIsChecked;
        java.lang.String acceptString = mAccept;
        java.lang.String nameString = mName;

        // Each block tests its variable's bit together with 0x80, the bit that invalidateAll sets.
        // Example: after setStartTime alone, dirtyFlags is 0x2, so 0x82 matches and only the start
        // time is formatted and written to mboundView4.
        if ((dirtyFlags & 0x82L) != 0) {
            // read StringUtils.formatYMDHM(startTime)
            startTimeJavaLangObjectNullStringUtilsFormatYMDHMStartTimeString = StringUtils.formatYMDHM(startTime);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // read StringUtils.formatYMDHM(endTime)
            endTimeJavaLangObjectNullStringUtilsFormatYMDHMEndTimeString = StringUtils.formatYMDHM(endTime);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // read safeUnbox(isChecked)
            isChecked = android.databinding.DynamicUtil.safeUnbox(isChecked_);
            if((dirtyFlags & 0x90L) != 0) {
                if(isChecked) {
                        // These bits record which branch of the conditional was taken, and they
                        // are set on the local copy only.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read isChecked ? "是" : "否"
                isCheckedString = ((isChecked) ? ("是") : ("否"));
        }

        if ((dirtyFlags & 0x90L) != 0) {

            // The chosen string goes to the checkbox's text, not to its checked state.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkbox, isCheckedString);
        }
        // Example: after setName alone, dirtyFlags is 0x40, and 0x40 & 0xc0 is non-zero, so only
        // mboundView2 receives the name.
        if ((dirtyFlags & 0xc0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, nameString);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, startTimeJavaLangObjectNullStringUtilsFormatYMDHMStartTimeString);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, endTimeJavaLangObjectNullStringUtilsFormatYMDHMEndTimeString);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, acceptString);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // The title goes into the included binding's own variable rather than into a view of
            // this layout.
            this.titleLayout.setTitle(titleString);
        }
        // Runs the included binding's pending updates after this layout's values are set,
        // including the title passed in just above.
        executeBindingsOn(titleLayout);
    }
    /**
     * The mDirtyFlags
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): startTime
        flag 2 (0x4L): endTime
        flag 3 (0x8L): title
        flag 4 (0x10L): isChecked
        flag 5 (0x20L): accept
        flag 6 (0x40L): name
        flag 7 (0x80L): null
        flag 8 (0x100L): android.databinding.DynamicUtil.safeUnbox(isChecked) ? "是" : "否"
        flag 9 (0x200L): android.databinding.DynamicUtil.safeUnbox(isChecked) ? "是" : "否"
    flag mapping end*/

    public static ActivityLeaveBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLeaveBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityLeaveBinding>inflate(inflater, com.lorvarel.content.R.layout.activity_leave, root, attachToRoot, bindingComponent);
    }
    public static ActivityLeaveBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLeaveBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then hands the root to bind, which verifies its tag.
        return bind(inflater.inflate(com.lorvarel.content.R.layout.activity_leave, null, false), bindingComponent);
    }
    public static ActivityLeaveBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLeaveBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout is rejected with a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_leave_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLeaveBinding(bindingComponent, view);
    }
}
