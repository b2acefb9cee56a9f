/*
 * Binds the no-commit-medically screen, whose root holds a swipe-refresh layout, a recycler view,
 * an included default_title binding and an included empty_recycler_view binding. Two string
 * variables, title and right, each set a dirty bit and request a rebind. executeBindings then
 * forwards whichever changed to the title binding and runs both included bindings. Only the title
 * binding's changes are observed through onFieldChange. The empty-view binding takes part only
 * through invalidation, pending checks and executeBindingsOn.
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
import com.lorvarel.widget.view.layout.SuperSwipeRefreshLayout;

public class ActivityNoCommitMedicallyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 means the title binding changed, 2 title, 4 right, 8 rebind everything. Starting at
     * -1 sets all bits until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final EmptyRecyclerViewBinding mboundView11;
    private String mRight;
    private String mTitle;
    public final SetEmptyRecyclerView recyclerView;
    public final SuperSwipeRefreshLayout swipeRefreshLayout;
    public final DefaultTitleBinding titleLayout;

    static {
        // Six slots. Slot 0 is the root and includes default_title at slot 2. Slot 1, the inner
        // RelativeLayout, includes empty_recycler_view at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] { "default_title" }, new int[] { 2 }, new int[] { R.layout.default_title });
        sIncludes.setIncludes(1, new String[] { "empty_recycler_view" }, new int[] { 3 }, new int[] { R.layout.empty_recycler_view });
        sViewsWithIds = new SparseIntArray();
        // The refresh layout and the recycler view are found by resource id and land in slots 4
        // and 5.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public ActivityNoCommitMedicallyBinding(DataBindingComponent bindingComponent, View root) {
        // One local field slot, used by the title binding as local id 0. The empty-view binding is
        // contained but has no slot here.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (EmptyRecyclerViewBinding)bindings[3];
        // Both includes are registered as contained bindings, so invalidation and pending checks
        // reach them.
        setContainedBinding(this.mboundView11);
        this.recyclerView = (SetEmptyRecyclerView)bindings[5];
        this.swipeRefreshLayout = (SuperSwipeRefreshLayout)bindings[4];
        this.titleLayout = (DefaultTitleBinding)bindings[2];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this)
        {
            // Bit 8 alone matches both the 12 and 10 masks, so the next pass pushes both right and
            // title.
            this.mDirtyFlags = 8L;
        }
        this.titleLayout.invalidateAll();
        // Both children are invalidated because executeBindingsOn only runs their own dirty work.
        this.mboundView11.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this)
        {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding or either include has work waiting.
        return this.titleLayout.hasPendingBindings() || this.mboundView11.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId)
        {
            // Id 84 feeds setRight and id 104 feeds setTitle. Any other id returns false.
            case 84:
                setRight((String)variable);
                return true;

            case 104:
                setTitle((String)variable);
                return true;
        }

        return false;
    }

    public void setTitle(String Title) {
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

    public void setRight(String Right) {
        this.mRight = Right;
        synchronized(this)
        {
            // Bit 4 is the right value's bit, tested by mask 12 in executeBindings.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    public String getRight() {
        return this.mRight;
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
            // Only field id 0 marks bit 1. Other fields return false.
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
        String right = null;
        synchronized (this) {

            // Flags are copied and cleared under the lock, so a setter racing this pass keeps its
            // bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        };


        title = this.mTitle;
        right = this.mRight;

        // Mask 12 is bits 4 and 8. After setRight alone the flags are 4: 4 & 12 = 4 pushes right,
        // while 4 & 10 = 0 leaves the title untouched.
        if ((dirtyFlags & 12L) != 0)
        {
            this.titleLayout.setRight(right);
        }
        // Mask 10 is bits 2 and 8. setTitle alone gives 2 & 10 = 2.
        if ((dirtyFlags & 10L) != 0)
        {
            this.titleLayout.setTitle(title);
        }


        // Both includes run their pending work on every pass, even when neither string changed.
        executeBindingsOn(this.titleLayout);
        executeBindingsOn(this.mboundView11);
    }


    public static ActivityNoCommitMedicallyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNoCommitMedicallyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityNoCommitMedicallyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_no_commit_medically, root, attachToRoot, bindingComponent);
    }
    public static ActivityNoCommitMedicallyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNoCommitMedicallyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_no_commit_medically, null, false), bindingComponent);
    }
    public static ActivityNoCommitMedicallyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNoCommitMedicallyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name this layout, including a view with no tag.
        if(!"layout/activity_no_commit_medically_0".equals(view.getTag()))
        {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityNoCommitMedicallyBinding(bindingComponent, view);
    }



}
