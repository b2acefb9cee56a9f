/*
 * Binds the room-selection layout, which holds an included title layout, a recycler view and an
 * included empty-state layout. The only variable is a title string: setTitle stores it, sets bit
 * 0x2 and requests a rebind, and executeBindings pushes it into the title binding. Both included
 * bindings are invalidated, checked for pending work and executed along with this one, so the
 * three stay in step.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;
import com.lorvarel.widget.databinding.EmptyRecyclerViewBinding;
import com.lorvarel.widget.view.adapterView.recyclerView.SetEmptyRecyclerView;

public class ActivityRoomSelectBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sets up two includes: default_title at slot 2 inside the root at slot 0, and
        // empty_recycler_view at slot 3 inside the RelativeLayout at slot 1, out of 5 slots in
        // all.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"default_title"},
            new int[] {2},
            new int[] {R.layout.default_title});
        sIncludes.setIncludes(1, 
            new String[] {"empty_recycler_view"},
            new int[] {3},
            new int[] {R.layout.empty_recycler_view});
        sViewsWithIds = new SparseIntArray();
        // The recycler view is found by its resource id and stored at slot 4.
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    /**
     * Binding of the included empty_recycler_view layout. It is used only to invalidate, check and
     * execute that layout along with this one.
     */
    private final EmptyRecyclerViewBinding mboundView11;
    public final SetEmptyRecyclerView recyclerView;
    public final DefaultTitleBinding titleLayout;
    // variables
    private String mTitle;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityRoomSelectBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable local field id, 0, which onFieldChange uses for the title
        // layout.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (EmptyRecyclerViewBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.recyclerView = (SetEmptyRecyclerView) bindings[4];
        this.titleLayout = (DefaultTitleBinding) bindings[2];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x4 passes the 0x6 test in executeBindings, so the title is bound
                // again.
                mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        // The empty-state child keeps its own flags, so it is invalidated separately.
        mboundView11.invalidateAll();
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
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the id that setTitle also notifies is accepted; any other id returns false and
        // changes nothing.
        if (104 == variableId) {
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
            // Sets bit 0x2, which the 0x6 test in executeBindings checks for.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setTitle call during this pass sets a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Title = mTitle;

        // Tests 0x2 or 0x4. After setTitle alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the
        // title is passed on; a title layout change alone (0x1) skips this step.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleLayout.setTitle(Title);
        }
        // Both included bindings run their own pending work on every pass, whatever bits this
        // binding had set.
        executeBindingsOn(titleLayout);
        executeBindingsOn(mboundView11);
    }
    public static ActivityRoomSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRoomSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRoomSelectBinding)DataBindingUtil.<ActivityRoomSelectBinding>inflate(inflater, R.layout.activity_room_select, root, attachToRoot, bindingComponent);
    }
    public static ActivityRoomSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRoomSelectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_room_select, null, false), bindingComponent);
    }
    public static ActivityRoomSelectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRoomSelectBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag is accepted. Any other view, including one
        // with no tag, makes this throw a RuntimeException.
        if (!"layout/activity_room_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRoomSelectBinding(bindingComponent, view);
    }
}
