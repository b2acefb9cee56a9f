/*
 * Connects an inflated calendar screen layout to two variables, a title string and an image id,
 * and forwards both into an included title binding. Setters store a value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits, then
 * pushes only the values whose bit, or the full-refresh bit 0x8, is set. Instances come from the
 * static inflate and bind methods, and bind rejects any view whose tag does not match this layout.
 * hasPendingBindings treats pending work in the included binding the same as its own.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvarel.content.R;

public class ActivityCalendarBinding extends ViewDataBinding {

    /**
     * Records one include, the default_title layout, placed under the root (index 0) at binding
     * index 1; the size 4 matches the number of slots the constructor reads.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"default_title"},
            new int[] {1},
            new int[] {com.lorvarel.content.R.layout.default_title});
        // Views with ids are mapped to fixed binding indexes: calendar goes to slot 2 and
        // recycler_view to slot 3, which is where the constructor reads them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorvarel.content.R.id.calendar, 2);
        sViewsWithIds.put(com.lorvarel.content.R.id.recycler_view, 3);
    }
    // views
    public final com.lorvarel.widget.view.calendar.CalendarView calendar;
    private final android.support.constraint.ConstraintLayout boundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.obletra.imageselect.databinding.DefaultTitleBinding titleLayout;
    // variables
    private int mImageId;
    private String mTitle;

    public ActivityCalendarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot; slot 0 is used by the included title binding and
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.calendar = (com.lorvarel.widget.view.calendar.CalendarView) bindings[2];
        this.boundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.boundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.titleLayout = (com.obletra.imageselect.databinding.DefaultTitleBinding) bindings[1];
        // Registering the include lets its changes reach onFieldChange and lets executeBindingsOn
        // drive it.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits collapse to the single full-refresh
                // bit 0x8. Every mask in executeBindings includes that bit, so both values are
                // pushed on the next pass.
                mDirtyFlags = 0x8L;
        }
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
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for an id it does not handle. For the image id the cast unboxes, so a null or
     * non-Integer value throws.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (38 == variableId) {
            setImageId((Integer) variable);
        }
        else if (104 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        // Several setters called before a frame still lead to a single executeBindings pass,
        // because the bits accumulate until that pass clears them.
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setImageId(int ImageId) {
        this.mImageId = ImageId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public int getImageId() {
        return mImageId;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.obletra.imageselect.databinding.DefaultTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.obletra.imageselect.databinding.DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only fieldId 0 sets bit 0x1. No mask in executeBindings tests that bit,
                        // so it only causes a pass that runs executeBindingsOn on the include.
                        mDirtyFlags |= 0x1L;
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
            // Flags are copied and cleared under the lock, so a setter that runs while values are
            // being pushed sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        int imageId = mImageId;
        // Mask 0xc is imageId (0x4) or full refresh (0x8). Example: after only setTitle the flags
        // are 0x2; 0x2 & 0xc is 0, so the image id is skipped, while 0x2 & 0xa pushes the title.
        if ((dirtyFlags & 0xcL) != 0) {
                    this.titleLayout.setRightImageId(imageId);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                    this.titleLayout.setTitle(title);
        }
        // Runs the included binding's pending work in the same pass, after its values have been
        // set above.
        executeBindingsOn(titleLayout);
    }

    public static ActivityCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityCalendarBinding) DataBindingUtil.inflate(inflater, R.layout.activity_calendar, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCalendarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the result is detached, and then goes through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.activity_calendar, null, false), bindingComponent);
    }

    public static ActivityCalendarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCalendarBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag also throws, because the literal is compared against it.
        if (!"layout/activity_calendar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCalendarBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): title
        flag 2 (0x4L): imageId
        flag 3 (0x8L): null
    flag mapping end*/
}
