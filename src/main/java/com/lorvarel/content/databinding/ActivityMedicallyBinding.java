/*
 * Connects the activity_medically layout to five variables: two Strings shown in a button and a
 * text view, a String passed to the included title binding, and two BindString observables written
 * into EditTexts through Converters.LbindEditText. Each setter stores its value, sets one bit in
 * mDirtyFlags under the object lock, notifies the property and requests a rebind. Observable
 * changes reported through onFieldChange set the same bits. executeBindings takes and clears the
 * flags, updates only the views whose bits are set, then runs the included binding. The
 * constructor resolves every view once through mapBindings, and bind() accepts only a root
 * carrying this layout's tag.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvarel.content.R;

public class ActivityMedicallyBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the one include: the root (index 0) contains default_title at bindings index 5,
     * which the constructor casts to titleLayout.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    
    /**
     * Maps ids of views with no binding expression to their bindings index (6 to 14) so
     * mapBindings can still find them; the bound views use 0 to 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // The count of 15 must cover every bindings index the constructor reads, 0 through 14.
        sIncludes =
	        new android.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"default_title"},
            new int[] {5},
            new int[] {com.lorvarel.content.R.layout.default_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorvarel.content.R.id.group, 6);
        sViewsWithIds.put(com.lorvarel.content.R.id.ok, 7);
        sViewsWithIds.put(com.lorvarel.content.R.id.error, 8);
        sViewsWithIds.put(com.lorvarel.content.R.id.student_list, 9);
        sViewsWithIds.put(com.lorvarel.content.R.id.next_step, 10);
        sViewsWithIds.put(com.lorvarel.content.R.id.time_layout, 11);
        sViewsWithIds.put(com.lorvarel.content.R.id.timePicker, 12);
        sViewsWithIds.put(com.lorvarel.content.R.id.delete_alter, 13);
        sViewsWithIds.put(com.lorvarel.content.R.id.alpha, 14);
    }
    // views
    public final android.widget.Button addAlter;
    public final android.view.View alpha;
    public final android.widget.Button deleteAlter;
    public final android.widget.RadioButton error;
    public final android.widget.RadioGroup group;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.EditText mboundView2;
    private final android.widget.TextView mboundView3;
    public final android.widget.Button nextStep;
    public final android.widget.RadioButton ok;
    public final android.widget.EditText studentId;
    public final com.lorvarel.widget.view.adapterView.ListViewInScrollView studentList;
    public final android.widget.LinearLayout timeLayout;
    public final android.widget.TimePicker timePicker;
    public final com.obletra.imageselect.databinding.DefaultTitleBinding titleLayout;
    // variables
    private com.obletra.bind.BindString mRemark;
    private String mRepeat;
    private String mAlter;
    private com.obletra.bind.BindString mSearch;
    private String mTitle;

    /**
     * The 3 passed to super is the number of observed local fields: remark (0), search (1) and
     * titleLayout (2), matching the cases in onFieldChange.
     */
    public ActivityMedicallyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // A single walk of the view tree fills a 15-slot array by tag or by the sViewsWithIds ids;
        // each field below is a cast of one slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.addAlter = (android.widget.Button) bindings[4];
        // Views found through binding tags get their tag cleared once resolved; views at indices 6
        // to 14 were found by id and are left alone.
        this.addAlter.setTag(null);
        this.alpha = (android.view.View) bindings[14];
        this.deleteAlter = (android.widget.Button) bindings[13];
        this.error = (android.widget.RadioButton) bindings[8];
        this.group = (android.widget.RadioGroup) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.nextStep = (android.widget.Button) bindings[10];
        this.ok = (android.widget.RadioButton) bindings[7];
        this.studentId = (android.widget.EditText) bindings[1];
        this.studentId.setTag(null);
        this.studentList = (com.lorvarel.widget.view.adapterView.ListViewInScrollView) bindings[9];
        this.timeLayout = (android.widget.LinearLayout) bindings[11];
        this.timePicker = (android.widget.TimePicker) bindings[12];
        this.titleLayout = (com.obletra.imageselect.databinding.DefaultTitleBinding) bindings[5];
        // Links the included binding to this one so that it is treated as a child of this binding.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the catch-all bit from the flag mapping. Every mask in executeBindings
                // includes it (0x50, 0x41, 0x48, 0x42, 0x60), so this single bit forces all
                // updates. Plain assignment is enough because it already covers every other bit.
                mDirtyFlags = 0x40L;
        }
        // The include keeps its own dirty state, so it has to be invalidated separately;
        // executeBindingsOn later flushes it.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or the included title binding still has work pending. Only
        // the own-flag read needs the lock.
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
        // An unknown id returns false so the caller knows the variable does not belong to this
        // layout. A value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 82 :
                setRepeat((String) variable);
                break;
            case 4 :
                setAlter((String) variable);
                break;
            case 80 :
                setRemark((com.obletra.bind.BindString) variable);
                break;
            case 104 :
                setTitle((String) variable);
                break;
            case 86 :
                setSearch((com.obletra.bind.BindString) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Each setter stores the value without comparing it to the old one, so repeating the same
     * value still sets the bit (here 0x8) and schedules a rebind.
     */
    public void setRepeat(String Repeat) {
        this.mRepeat = Repeat;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    public String getRepeat() {
        return mRepeat;
    }
    public void setAlter(String Alter) {
        this.mAlter = Alter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public String getAlter() {
        return mAlter;
    }
    public void setRemark(com.obletra.bind.BindString Remark) {
        // Moves the listener at local slot 0 from the previous BindString to this one, so later
        // changes to it reach onFieldChange case 0. It runs before the field is assigned.
        updateRegistration(0, Remark);
        this.mRemark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public com.obletra.bind.BindString getRemark() {
        return mRemark;
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setSearch(com.obletra.bind.BindString Search) {
        // The same registration as setRemark, on slot 1 for search, whose changes set bit 0x2.
        updateRegistration(1, Search);
        this.mSearch = Search;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    public com.obletra.bind.BindString getSearch() {
        return mSearch;
    }

    /**
     * localFieldId is the slot given to updateRegistration. Returning true marks the binding dirty
     * so a rebind follows; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRemark((com.obletra.bind.BindString) object, fieldId);
            case 1 :
                return onChangeSearch((com.obletra.bind.BindString) object, fieldId);
            case 2 :
                return onChangeTitleLayout((com.obletra.imageselect.databinding.DefaultTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole object, sets the remark bit 0x1. Any other property id
     * returns false and triggers nothing.
     */
    private boolean onChangeRemark(com.obletra.bind.BindString Remark, int fieldId) {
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
    private boolean onChangeSearch(com.obletra.bind.BindString Search, int fieldId) {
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
    /**
     * Sets 0x4 on a change of the include. The included binding is flushed by executeBindingsOn on
     * every pass whatever its bit.
     */
    private boolean onChangeTitleLayout(com.obletra.imageselect.databinding.DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a setter running during this pass sets fresh
        // bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String repeatName = null;
        java.lang.String alterTitleName = null;
        com.obletra.bind.BindString remarkValue = null;
        java.lang.String titleName = null;
        com.obletra.bind.BindString studentEqualsSearchString = null;

        // All variables are read on every pass; only the view writes below are gated by flags.
        repeatName = mRepeat;
        alterTitleName = mAlter;
        remarkValue = mRemark;
        titleName = mTitle;
        studentEqualsSearchString = mSearch;

        // 0x50 is alter (0x10) plus catch-all (0x40). After only setAlter, dirtyFlags is 0x10, so
        // 0x10 & 0x50 is nonzero and addAlter is updated, while 0x10 & 0x41 is 0 and the remark
        // EditText is skipped.
        if ((dirtyFlags & 0x50L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addAlter, alterTitleName);
        }
        // 0x41 is remark (0x1) plus catch-all; the remark BindString goes into the EditText at
        // index 2.
        if ((dirtyFlags & 0x41L) != 0) {

                com.obletra.bind.Converters.LbindEditText(this.mboundView2, remarkValue);
        }
        // 0x48 is repeat (0x8) plus catch-all; the text view at index 3 shows it.
        if ((dirtyFlags & 0x48L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, repeatName);
        }
        // 0x42 is search (0x2) plus catch-all; the search BindString goes into studentId.
        if ((dirtyFlags & 0x42L) != 0) {

                com.obletra.bind.Converters.LbindEditText(this.studentId, studentEqualsSearchString);
        }
        // 0x60 is title (0x20) plus catch-all; the title goes into the included layout.
        if ((dirtyFlags & 0x60L) != 0) {

                this.titleLayout.setTitle(titleName);
        }
        // Runs after setTitle above, so a new title is shown by the include in this same pass.
        executeBindingsOn(titleLayout);
    }

    /**
     * Overloads without a component use DataBindingUtil's default component.
     */
    public static ActivityMedicallyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMedicallyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMedicallyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_medically, root, attachToRoot, bindingComponent);
    }
    public static ActivityMedicallyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMedicallyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then passes the root through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_medically, null, false), bindingComponent);
    }
    public static ActivityMedicallyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMedicallyBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's tag string. Otherwise a RuntimeException reports
        // the tag found, which stops a view of another layout from being cast here.
        if (!"layout/activity_medically_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMedicallyBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): remark
        flag 1 (0x2L): search
        flag 2 (0x4L): titleLayout
        flag 3 (0x8L): repeat
        flag 4 (0x10L): alter
        flag 5 (0x20L): title
        flag 6 (0x40L): null
    flag mapping end*/
}
