/*
 * Connects the activity_my_wage layout to six String variables. Date, mode and the one named realy
 * are shown as they are in three text views. The should and reduce values are first formatted
 * through string resources, and the title is passed to an included default_title binding. Setters
 * set one bit in mDirtyFlags each and request a rebind. executeBindings takes and clears the
 * flags, computes the formatted strings, then writes only the views whose bits are set. The
 * included binding is the only observed field, and bind() rejects a root whose tag does not match
 * the layout.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvarel.content.R;

public class ActivityMyWageBinding extends android.databinding.ViewDataBinding  {

    /**
     * One include: default_title placed in the root at bindings index 6, cast to titleLayout.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    
    /**
     * Ids of views without expressions map to indices 7 to 11; the expression views use 0 to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // 12 covers bindings indices 0 through 11 as read in the constructor.
        sIncludes =
	        new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"default_title"},
            new int[] {6},
            new int[] {com.lorvarel.content.R.layout.default_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorvarel.content.R.id.date_layout, 7);
        sViewsWithIds.put(com.lorvarel.content.R.id.curve, 8);
        sViewsWithIds.put(com.lorvarel.content.R.id.wage_info_layout, 9);
        sViewsWithIds.put(com.lorvarel.content.R.id.should_list_view, 10);
        sViewsWithIds.put(com.lorvarel.content.R.id.deduction_list_view, 11);
    }
    // views
    public final com.lorvarel.widget.view.layout.curve.CurveLayout curve;
    public final android.widget.LinearLayout dateLayout;
    public final com.lorvarel.widget.view.adapterView.ListViewInScrollView deductionListView;
    private final android.support.constraint.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    public final com.lorvarel.widget.view.adapterView.ListViewInScrollView shouldListView;
    public final com.obletra.imageselect.databinding.DefaultTitleBinding titleLayout;
    public final android.widget.LinearLayout wageInfoLayout;
    // variables
    private String mShouldText;
    private String mModeText;
    private String mRealyText;
    private String mTitle;
    private String mReduceText;
    private String mDateText;

    /**
     * The 1 passed to super is the single observed local field, titleLayout at slot 0, which
     * onFieldChange handles.
     */
    public ActivityMyWageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.curve = (com.lorvarel.widget.view.layout.curve.CurveLayout) bindings[8];
        this.dateLayout = (android.widget.LinearLayout) bindings[7];
        this.deductionListView = (com.lorvarel.widget.view.adapterView.ListViewInScrollView) bindings[11];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Tags on views resolved through expression tags (indices 0 to 5) are cleared once found;
        // views found by id keep theirs.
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
        this.shouldListView = (com.lorvarel.widget.view.adapterView.ListViewInScrollView) bindings[10];
        this.titleLayout = (com.obletra.imageselect.databinding.DefaultTitleBinding) bindings[6];
        // Links the include as a child of this binding.
        setContainedBinding(this.titleLayout);
        this.wageInfoLayout = (android.widget.LinearLayout) bindings[9];
        setRootTag(root);
        // Forces a full first pass over every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the catch-all bit. Every mask in executeBindings includes it (0x82,
                // 0xa0, 0xc0, 0x84, 0x88, 0x90), so all views are refreshed.
                mDirtyFlags = 0x80L;
        }
        // The include has separate dirty state and is flushed by executeBindingsOn.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding's flags are nonzero or the include still has work.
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
        // Returns false for ids this layout does not use; a non-String value fails at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 90 :
                setShouldText((String) variable);
                break;
            case 60 :
                setModeText((String) variable);
                break;
            case 77 :
                setRealyText((String) variable);
                break;
            case 104 :
                setTitle((String) variable);
                break;
            case 79 :
                setReduceText((String) variable);
                break;
            case 22 :
                setDateText((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * No check for an equal value: every call sets 0x2, notifies id 90 and schedules a rebind.
     */
    public void setShouldText(String ShouldText) {
        this.mShouldText = ShouldText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    public String getShouldText() {
        return mShouldText;
    }
    /**
     * Mode text uses bit 0x4 and property id 60.
     */
    public void setModeText(String ModeText) {
        this.mModeText = ModeText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public String getModeText() {
        return mModeText;
    }
    /**
     * The value named realy uses bit 0x8 and property id 77.
     */
    public void setRealyText(String RealyText) {
        this.mRealyText = RealyText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public String getRealyText() {
        return mRealyText;
    }
    /**
     * Title uses bit 0x10; it is passed to the include rather than to a view of this layout.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    /**
     * Reduce text uses bit 0x20 and property id 79.
     */
    public void setReduceText(String ReduceText) {
        this.mReduceText = ReduceText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public String getReduceText() {
        return mReduceText;
    }
    /**
     * Date text uses bit 0x40 and property id 22.
     */
    public void setDateText(String DateText) {
        this.mDateText = DateText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public String getDateText() {
        return mDateText;
    }

    /**
     * Only slot 0 (titleLayout) is registered. Any other slot returns false, which asks for no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.obletra.imageselect.databinding.DefaultTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole include, sets 0x1. That bit is in none of the masks
     * below, and the include is flushed on every pass anyway.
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
        // Taking and zeroing the flags under the lock keeps bits set by concurrent setters for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shouldTextJavaLangStringComResfelsesString = null;
        java.lang.String shouldTextName = null;
        java.lang.String modeTextName = null;
        java.lang.String realyTextName = null;
        java.lang.String titleName = null;
        java.lang.String reduceTextJavaLangStringComResfdeductionString = null;
        java.lang.String reduceTextName = null;
        java.lang.String dateTextName = null;

        // Every variable is read on every pass; only the formatting and the writes are gated.
        shouldTextName = mShouldText;
        modeTextName = mModeText;
        realyTextName = mRealyText;
        titleName = mTitle;
        reduceTextName = mReduceText;
        dateTextName = mDateText;

        // 0x82 is shouldText (0x2) plus catch-all. The value is used as the format argument of
        // format_should_wage, resolved through mboundView4's Resources. The local stays null when
        // the bit is clear, but the write below uses the same mask, so a null is never written by
        // mistake.
        if ((dirtyFlags & 0x82L) != 0) {
                // read com.lorvarel.content.R.string.format_should_wage
                shouldTextJavaLangStringComResfelsesString = mboundView4.getResources().getString(com.lorvarel.content.R.string.format_should_wage, shouldTextName);
        }
        // 0xa0 is reduceText (0x20) plus catch-all; the value is formatted through
        // format_deduction. This gate and the write to mboundView5 share the mask.
        if ((dirtyFlags & 0xa0L) != 0) {
                // read com.lorvarel.content.R.string.format_deduction
                reduceTextJavaLangStringComResfdeductionString = mboundView5.getResources().getString(com.lorvarel.content.R.string.format_deduction, reduceTextName);
        }
        // 0xc0 is dateText (0x40) plus catch-all. For example, after only setDateText, dirtyFlags
        // is 0x40: this check passes and the 0x84 and 0x88 checks fail.
        if ((dirtyFlags & 0xc0L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dateTextName);
        }
        // 0x84 is modeText (0x4) plus catch-all.
        if ((dirtyFlags & 0x84L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modeTextName);
        }
        // 0x88 is realyText (0x8) plus catch-all.
        if ((dirtyFlags & 0x88L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, realyTextName);
        }
        // Writes the string formatted above under the same 0x82 condition.
        if ((dirtyFlags & 0x82L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, shouldTextJavaLangStringComResfelsesString);
        }
        // Writes the deduction string formatted above under the same 0xa0 condition.
        if ((dirtyFlags & 0xa0L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, reduceTextJavaLangStringComResfdeductionString);
        }
        // 0x90 is title (0x10) plus catch-all; the title is handed to the include.
        if ((dirtyFlags & 0x90L) != 0) {

                this.titleLayout.setTitle(titleName);
        }
        // Runs after setTitle so the include shows a new title in the same pass.
        executeBindingsOn(titleLayout);
    }

    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    public static ActivityMyWageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyWageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyWageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_wage, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyWageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyWageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_my_wage, null, false), bindingComponent);
    }
    public static ActivityMyWageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyWageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag string is accepted. Any other tag throws a
        // RuntimeException naming the tag found.
        if (!"layout/activity_my_wage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyWageBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): shouldText
        flag 2 (0x4L): modeText
        flag 3 (0x8L): realyText
        flag 4 (0x10L): title
        flag 5 (0x20L): reduceText
        flag 6 (0x40L): dateText
        flag 7 (0x80L): null
    flag mapping end*/
}
