/*
 * Binds the no-attendance screen layout. Static tables tell mapBindings where each view and the
 * included default_title binding sit, the constructor keeps them as fields, and a set of dirty
 * bits decides what executeBindings pushes. Setting the title marks a bit and requests a rebind.
 * The pending pass copies the title into the included title binding and then runs that child's own
 * bindings. All the static inflate and bind helpers end in the constructor, and bind rejects a
 * view whose root tag does not name this layout.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;
import com.lorvarel.widget.view.adapterView.recyclerView.SetEmptyRecyclerView;

public class ActivityNoAttendanceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CardView cardView;
    public final Guideline left;
    /**
     * Bits: 1 means the included title binding changed, 2 means the title changed, 4 means rebind
     * everything. Starting at -1 sets every bit until invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private String mTitle;
    public final SetEmptyRecyclerView recyclerViewStu;
    public final SetEmptyRecyclerView recyclerViewTag;
    public final Guideline right;
    public final CheckBox selectAll;
    public final LinearLayout tagLayout;
    public final DefaultTitleBinding titleLayout;

    static {
        // Nine binding slots, 0 to 8. Slot 0 is the root, which contains the default_title include
        // stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] { "default_title" }, new int[] { 1 }, new int[] { R.layout.default_title });
        sViewsWithIds = new SparseIntArray();
        // These views are found by resource id rather than by tag, and each is mapped to the slot
        // the constructor reads back (slots 2 to 8).
        sViewsWithIds.put(R.id.tag_layout, 2);
        sViewsWithIds.put(R.id.recyclerView_tag, 3);
        sViewsWithIds.put(R.id.left, 4);
        sViewsWithIds.put(R.id.right, 5);
        sViewsWithIds.put(R.id.card_view, 6);
        sViewsWithIds.put(R.id.select_all, 7);
        sViewsWithIds.put(R.id.recyclerView_stu, 8);
    }

    public ActivityNoAttendanceBinding(DataBindingComponent bindingComponent, View root) {
        // One local field slot is reserved. Slot 0 is the title binding, which onFieldChange
        // handles.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cardView = (CardView)bindings[6];
        this.left = (Guideline)bindings[4];
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        this.recyclerViewStu = (SetEmptyRecyclerView)bindings[8];
        this.recyclerViewTag = (SetEmptyRecyclerView)bindings[3];
        this.right = (Guideline)bindings[5];
        this.selectAll = (CheckBox)bindings[7];
        this.tagLayout = (LinearLayout)bindings[2];
        this.titleLayout = (DefaultTitleBinding)bindings[1];
        // Registering the include as a contained binding lets its changes reach onFieldChange as
        // local id 0.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this)
        {
            // Only bit 4 is set, and the 6 mask in executeBindings still matches it, so the title
            // is pushed on the next pass.
            this.mDirtyFlags = 4L;
        }
        // The child is invalidated too, because executeBindingsOn only runs the child's own dirty
        // work.
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this)
        {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included title binding counts as pending here even when this
        // binding's flags are clear.
        return this.titleLayout.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {

        switch(variableId)
        {
            // Only this variable id is handled. Any other id returns false, so the caller knows it
            // was not consumed.
            case 104:
                setTitle((String)variable);
                return true;

        }
        return false;
    }

    public void setTitle(String Title) {
        // The value is stored first, then bit 2 is set under the lock, so the pass requested below
        // sees both.
        this.mTitle = Title;
        synchronized(this)
        {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch(localFieldId)
        {
            case 0:
                return onChangeTitleLayout((DefaultTitleBinding)object, fieldId);

        }
        return false;
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
        switch(fieldId)
        {
            // Only field id 0 marks bit 1. Other field ids return false and cause no rebind.
            case 0:
                synchronized(this)
                {
                    this.mDirtyFlags |= 1L;
                    return true;
                }

        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;

        String title = null;
        synchronized (this) {

            // Flags are copied and cleared under the lock, so a setter running during this pass
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        };

        title = this.mTitle;

        // Mask 6 is bits 2 and 4. After setTitle the flags are 2, and 2 & 6 = 2, so the title is
        // copied. A bare title-binding change leaves 1, and 1 & 6 = 0, so the copy is skipped.
        if ((dirtyFlags & 6L) != 0)
        {
            this.titleLayout.setTitle(title);
        }


        // Runs the included binding's pending work right away, whether or not the title was
        // copied.
        executeBindingsOn(this.titleLayout);
    }



    public static ActivityNoAttendanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNoAttendanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityNoAttendanceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_no_attendance, root, attachToRoot, bindingComponent);
    }

    public static ActivityNoAttendanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNoAttendanceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_no_attendance, null, false), bindingComponent);
    }

    public static ActivityNoAttendanceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNoAttendanceBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag of the inflated layout must name this layout variant. Any other view, or
        // one without a tag, throws.
        if(!"layout/activity_no_attendance_0".equals(view.getTag()))
        {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityNoAttendanceBinding(bindingComponent, view);
    }
}
