/*
 * Binds a screen layout whose root holds an included title layout and an ExpandableListView. Its
 * two string variables, title and right, are passed on to that included title binding. Each setter
 * stores the value, sets a bit in mDirtyFlags under the object's lock and requests a rebind.
 * executeBindings later snapshots and clears those bits, pushes only the changed values into
 * titleLayout, then runs titleLayout's own pending bindings. Bits: 0x1 title layout changed, 0x2
 * title, 0x4 right, 0x8 everything.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;

public class ActivityExpandMoralBehaviorListBinding extends ViewDataBinding {
    /**
     * Include table with three binding slots: slot 0, the root, contains the default_title layout
     * at binding index 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    public final ExpandableListView listView;
    // variables
    private String mRight;
    private String mTitle;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{1}, new int[]{com.lorvarel.content.R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        // The list view has no binding tag, so it is found by id and placed at binding index 2.
        sViewsWithIds.put(R.id.list_view, 2);
    }

    /**
     * Starts with every bit set; the constructor's closing invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = -1;

    public ActivityExpandMoralBehaviorListBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; titleLayout is the only one, as local field
        // 0 (see onFieldChange).
        super(bindingComponent, root, 1);
        // Three entries: index 0 root, 1 the included title binding, 2 the list view, matching the
        // two tables above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listView = (ExpandableListView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (DefaultTitleBinding) bindings[1];
        // Registers the child binding so its change notifications reach onFieldChange as local
        // field 0.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the catch-all bit that both masks in executeBindings include, so the next
            // pass writes title and right even if neither setter ran.
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, because this binding's pass ends by executing the child's
        // bindings.
        titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts, so a caller checking this binding sees
        // the child's updates as unfinished.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids other than 84 and 104 return false; a value of the wrong type throws ClassCastException
     * at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 84:
                setRight((String) variable);
                break;
            case 104:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }


    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Bit 0x2 is matched by mask 0xa in executeBindings; the field is written before the
            // lock and read after the snapshot there.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setRight(String Right) {
        this.mRight = Right;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    public String getRight() {
        return mRight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0x1, and returning true tells the base class to rebind; no mask
     * below tests 0x1, so such a pass reaches the child only through executeBindingsOn.
     */
    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock: a setter that runs after this point sets its
        // bit afresh and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String right = mRight;
        // 0xc = 0x4 (right) | 0x8 (all); after only setRight the flags are 0x4, so right is pushed
        // and title is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleLayout.setRight(right);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs the child's pending bindings now, so the values just set reach its views in the
        // same pass.
        executeBindingsOn(titleLayout);
    }

    public static ActivityExpandMoralBehaviorListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExpandMoralBehaviorListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityExpandMoralBehaviorListBinding) DataBindingUtil.<ActivityExpandMoralBehaviorListBinding>inflate(inflater, com.lorvarel.content.R.layout.activity_expand_moral_behavior_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityExpandMoralBehaviorListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExpandMoralBehaviorListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag is still checked.
        return bind(inflater.inflate(com.lorvarel.content.R.layout.activity_expand_moral_behavior_list, null, false), bindingComponent);
    }

    public static ActivityExpandMoralBehaviorListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExpandMoralBehaviorListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag, a null tag included, is rejected with
        // a RuntimeException.
        if (!"layout/activity_expand_moral_behavior_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExpandMoralBehaviorListBinding(bindingComponent, view);
    }

    private final LinearLayout rootLayout;
    public final DefaultTitleBinding titleLayout;
}
