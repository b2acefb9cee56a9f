/*
 * Connects the views of the activity_add_out_dor layout to four variables and pushes their values
 * into those views. The variables are a start time, an end time, a title and an observable remark.
 * Each setter stores its value, ORs one bit into mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the targets whose
 * mask overlaps them. The remark and the included title binding are watched through local field
 * slots 0 and 1, so changes inside them come back through onFieldChange and set the same bits.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletra.bind.BindString;
import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.adapterView.GridViewInScrollView;

public class ActivityAddOutDorBinding extends ViewDataBinding {
    
    /**
     * Slot 1, the LinearLayout, hosts one included default_title layout, and that layout's binding
     * is stored in slot 5 of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The views with ids grid_view, bottom and alpha have no binding expressions; they take slots
     * 6–8 so mapBindings can hand them to the public fields.
     */
    private static final SparseIntArray sViewsWithIds;
    public final View alpha;
    public final Button bottom;
    public final GridViewInScrollView gridView;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final EditText mboundView4;
    public final DefaultTitleBinding titleLayout;

    // variables
    private long mEndTime;
    private long mStartTime;
    private String mTitle;
    private BindString mRemark;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with the
     * invalidate-all bit alone before any pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Nine slots in total: 0–4 are the bound views, 5 is the include and 6–8 are the id-only
        // views.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
            new String[] {"default_title"},
            new int[] {5},
            new int[] {
                R.layout.default_title
            });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grid_view, 6);
        sViewsWithIds.put(R.id.bottom, 7);
        sViewsWithIds.put(R.id.alpha, 8);
    }

    public ActivityAddOutDorBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local field slots: 0 for the remark and 1 for
        // titleLayout, the same indexes onFieldChange switches on.
        super(bindingComponent, root, 2);

        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.alpha = (View)bindings[8];
        this.bottom = (Button)bindings[7];
        this.gridView = (GridViewInScrollView)bindings[6];
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText)bindings[4];
        this.mboundView4.setTag(null);
        this.titleLayout = (DefaultTitleBinding) bindings[5];
        // Registers the included binding as a child of this one; its values are applied by the
        // executeBindingsOn call at the end of executeBindings.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every bound view, even if no setter is
        // ever called.
        invalidateAll();
    }

    /**
     * Sets only the invalidate-all bit 0x20, which every mask in executeBindings includes, so all
     * four targets are rewritten; the included title binding keeps its own flags and must be
     * invalidated separately.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Work is pending if this binding has any dirty bit or the included title binding still has
     * work of its own.
     */
    public boolean hasPendingBindings() {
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

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not use;
     * a value of the wrong class throws ClassCastException, and a null time throws
     * NullPointerException when the Long is unboxed.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 27 :
                setEndTime((Long) variable);
                break;
            case 80 :
                setRemark((BindString) variable);
                break;
            case 94 :
                setStartTime((Long) variable);
                break;
            case 104 :
                setTitle((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRemark(BindString Remark) {
        // Moves the change listener from the previous remark to this one in slot 0, so later
        // changes inside the BindString reach onChangeRemark and set bit 0x1.
        updateRegistration(0, Remark);
        this.mRemark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    public BindString getRemark() {
        return this.mRemark;
    }
    /**
     * Only the start-time view reacts: setStartTime sets 0x4, which overlaps the mask 0x24 but not
     * 0x28, so the next pass leaves the end-time text unchanged.
     */
    public void setStartTime(long startTime) {
        this.mStartTime = startTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    public long getStartTime() {
        return this.mStartTime;
    }
    public void setEndTime(long endTime) {
        this.mEndTime = endTime;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public long getEndTime() {
        return this.mEndTime;
    }
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    /**
     * Called when an observed object changes, with localFieldId being the slot given to
     * updateRegistration or setContainedBinding; returning true makes the binding schedule a
     * rebind, false ignores the change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRemark((BindString) object, fieldId);
            case 1 :
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change of the remark; any other id leaves the flags alone and
     * returns false.
     */
    private boolean onChangeRemark(BindString Remark, int fieldId) {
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
    /**
     * Bit 0x2 records a change in the included binding; that binding's values are applied through
     * the executeBindingsOn call made on every pass.
     */
    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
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
     * Copies and clears the dirty bits in one locked step, so a setter that runs meanwhile adds
     * its bit to the fresh value and gets a later pass instead of being lost.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringFormatYMDHMStartTimeMboundView2AndroidStringOutDorRangeStartTime = null;
        java.lang.String javaLangStringFormatYMDHMEndTimeMboundView3AndroidStringOutDorRangeEndTime = null;
        com.obletra.bind.BindString remark = mRemark;
        long startTime = mStartTime;
        long endTime = mEndTime;
        java.lang.String title = mTitle;

        // 0x24 is the start-time bit 0x4 plus invalidate-all 0x20; when neither is set, the string
        // stays null and the matching setText below is skipped as well.
        if ((dirtyFlags & 0x24L) != 0) {
            javaLangStringFormatYMDHMStartTimeMboundView2AndroidStringOutDorRangeStartTime = StringUtils.formatYMDHM(startTime);
        }
        // 0x28 is the end-time bit 0x8 plus invalidate-all; for example, setEndTime alone formats
        // and writes only mboundView3.
        if ((dirtyFlags & 0x28L) != 0) {
            javaLangStringFormatYMDHMEndTimeMboundView3AndroidStringOutDorRangeEndTime = StringUtils.formatYMDHM(endTime);
        }

        if ((dirtyFlags & 0x24L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringFormatYMDHMStartTimeMboundView2AndroidStringOutDorRangeStartTime);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringFormatYMDHMEndTimeMboundView3AndroidStringOutDorRangeEndTime);
        }
        // 0x21 covers a new or changed remark (0x1) or invalidate-all.
        if ((dirtyFlags & 0x21L) != 0) {
            com.obletra.bind.Converters.LbindEditText(this.mboundView4, remark);
        }
        // 0x30 covers the title bit 0x10 or invalidate-all; the title is handed to the included
        // layout rather than set on a view of this one.
        if ((dirtyFlags & 0x30L) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs regardless of the flags, so the title just set on titleLayout takes effect in this
        // same pass.
        executeBindingsOn(titleLayout);
    }
    public static ActivityAddOutDorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddOutDorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAddOutDorBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.lorvarel.content.R.layout.activity_add_out_dor, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddOutDorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddOutDorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check applies here
        // too.
        return bind(inflater.inflate(com.lorvarel.content.R.layout.activity_add_out_dor, null, false), bindingComponent);
    }
    public static ActivityAddOutDorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddOutDorBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's own tag; a view with any other tag, or none, throws
        // before a binding is built.
        if (!"layout/activity_add_out_dor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddOutDorBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): remark
        flag 1 (0x2L): titleLayout
        flag 2 (0x4L): startTime
        flag 3 (0x8L): endTime
        flag 4 (0x10L): title
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
