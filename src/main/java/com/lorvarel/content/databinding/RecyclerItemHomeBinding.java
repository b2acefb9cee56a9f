/*
 * Binds one String name into a layout that holds a title TextView and a RecyclerView, creating the
 * binding through the static inflate and bind factories. The constructor looks up the views and
 * then calls invalidateAll, so the first pass binds the title even before any name is set. setName
 * or setVariable stores the value and sets a dirty bit. executeBindings later takes and clears
 * those bits under the lock, writes the name to the title, and hides the title when the name is
 * empty. The RecyclerView is exposed to callers but never bound here.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingUtil;

import com.lorvarel.content.R;
import com.lorvarel.utils.StringUtils;

public class RecyclerItemHomeBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has no binding expression, so mapBindings finds it by id and stores it
        // at slot 2. Slots 0 and 1 hold the root and the title.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final android.widget.TextView title;
    // variables
    private String mName;
    /**
     * Bit 0x1 marks a new name and bit 0x2 a full invalidation. Starting at -1 keeps
     * hasPendingBindings true until the first executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemHomeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Three slots are used: 0 is the root layout, 1 the title and 2 the RecyclerView, matching
        // the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the title is bound on the first pass even if setName is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough, because 0x2 alone passes the 0x3 test in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 61 is accepted. Any other id returns false, so callers can tell the
            // value was not applied, and a non-String value throws ClassCastException at the cast.
            case 61 :
                setName((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setName(@android.support.annotation.Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            // The flag is set under the lock before requestRebind, so the scheduled pass sees the
            // new name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public String getName() {
        return mName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step. A setName that lands after this point
            // sets 0x1 again and causes another pass, so no update is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        int titleVisibility = 0;

        // Either bit passes. After setName the flags are 0x1, and 0x1 & 0x3 = 1; after
        // invalidateAll they are 0x2, and 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {
                // read StringUtils.isEmpty(name)
            boolean nameIsEmpty = StringUtils.isEmpty(name);
            if((dirtyFlags & 0x3L) != 0) {
                if(nameIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // hide the title (GONE) when there is no name
            titleVisibility = (nameIsEmpty) ? (8):(0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Binding
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, name);
            // The text is written first and the visibility after. An empty name is written and
            // then hidden with GONE (8); a non-empty one shows with VISIBLE (0).
            this.title.setVisibility(titleVisibility);
        }
    }
    public static RecyclerItemHomeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static RecyclerItemHomeBinding inflate(android.view.LayoutInflater inflater, @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is not attached and gets no parent layout params.
        return bind(inflater.inflate(R.layout.recycler_item_home, null, false), bindingComponent);
    }
    public static RecyclerItemHomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static RecyclerItemHomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RecyclerItemHomeBinding>inflate(inflater, R.layout.recycler_item_home, root, attachToRoot, bindingComponent);
    }
    public static RecyclerItemHomeBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static RecyclerItemHomeBinding bind(android.view.View view, @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other tag, including none, throws
        // RuntimeException instead of producing a binding over the wrong views.
        if ("layout/recycler_item_home_0".equals(view.getTag())) {
            return new RecyclerItemHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
