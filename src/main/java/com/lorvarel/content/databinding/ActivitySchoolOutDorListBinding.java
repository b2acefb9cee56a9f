/*
 * Binds a BindString and a title string to a list screen: the BindString goes into the search
 * EditText and the title into an included title bar, while a second include supplies the
 * empty-list view. Setters OR bits into mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits, updates only what they select, then flushes both includes. The
 * recycler view, swipe layout, search flag and text view are bound to no variable and are only
 * exposed as fields for other code to drive.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;
import com.lorvarel.widget.databinding.EmptyRecyclerViewBinding;
import com.lorvarel.widget.view.adapterView.recyclerView.SetEmptyRecyclerView;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshLayout;

public class ActivitySchoolOutDorListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private BindString mName;
    private String mTitle;
    public final SetEmptyRecyclerView recyclerView;
    private final EmptyRecyclerViewBinding emptyRecyclerViewBinding;
    public final EditText searchAuto;
    public final ImageView searchFlag;
    private final RelativeLayout contentLayout;
    public final SuperSwipeRefreshLayout swipeRefreshLayout;
    public final TextView text;
    public final DefaultTitleBinding titleLayout;
    /**
     * Pending update bits: 1 title bar change, 2 name, 4 title, 8 everything. Here local field 0
     * is the title bar and local field 1 is the name.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The content RelativeLayout in slot 2 holds the empty_recycler_view include in slot 4,
        // and the root in slot 0 holds default_title in slot 3.
        sIncludes.setIncludes(2, new String[]{"empty_recycler_view"}, new int[]{4}, new int[]{R.layout.empty_recycler_view});
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{3}, new int[]{R.layout.default_title});
        // Views found by id map to slots 5 to 8; slot 1 and the two layouts are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 5);
        sViewsWithIds.put(R.id.search_flag, 6);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }

    public ActivitySchoolOutDorListBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields, 0 for the title bar and 1 for the BindString, as
        // onFieldChange dispatches them.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.emptyRecyclerViewBinding = (EmptyRecyclerViewBinding) bindings[4];
        setContainedBinding(this.emptyRecyclerViewBinding);
        // These id-found views get no binding logic in this class.
        this.recyclerView = (SetEmptyRecyclerView) bindings[8];
        this.searchAuto = (EditText) bindings[1];
        this.searchAuto.setTag(null);
        this.searchFlag = (ImageView) bindings[6];
        this.swipeRefreshLayout = (SuperSwipeRefreshLayout) bindings[7];
        this.text = (TextView) bindings[5];
        this.titleLayout = (DefaultTitleBinding) bindings[3];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks of executeBindings, so this forces both the search text and
            // the title to be rewritten.
            this.mDirtyFlags = 8;
        }
        this.titleLayout.invalidateAll();
        // Both includes keep their own flags and must be invalidated separately.
        this.emptyRecyclerViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true if this binding or either include still has pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.titleLayout.hasPendingBindings()) {
            if (!this.emptyRecyclerViewBinding.hasPendingBindings()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so the caller sees the variable isn't part of this layout.
        switch (variableId) {
            case 61:
                setName((BindString) variable);
                return true;
            case 104:
                setTitle((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    public void setName(BindString Name) {
        // Registers at local field 1, so changes inside the BindString arrive through onChangeName
        // and set bit 2 again.
        updateRegistration(1, Name);
        this.mName = Name;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public BindString getName() {
        return this.mName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
            case 1:
                return onChangeName((BindString) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                // Bit 1 is in neither mask, so a title bar change only leads to the unconditional
                // executeBindingsOn calls.
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeName(BindString Name, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter racing with this pass is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.mTitle;
        BindString name = this.mName;
        // Mask 10 means name or everything. Example: setName alone gives flags 2; 2 & 10 = 2, so
        // the EditText is rebound, while 2 & 12 = 0, so the title is skipped.
        if ((dirtyFlags & 10) != 0) {
            Converters.LbindEditText(this.searchAuto, name);
        }
        // Mask 12 means title or everything.
        if ((dirtyFlags & 12) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Both includes are flushed on every pass, whatever the bits are.
        executeBindingsOn(this.titleLayout);
        executeBindingsOn(this.emptyRecyclerViewBinding);
    }

    public static ActivitySchoolOutDorListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySchoolOutDorListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySchoolOutDorListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_school_out_dor_list, root, attachToRoot, bindingComponent);
    }

    public static ActivitySchoolOutDorListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySchoolOutDorListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then verifies the tag through bind.
        return bind(inflater.inflate(R.layout.activity_school_out_dor_list, null, false), bindingComponent);
    }

    public static ActivitySchoolOutDorListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySchoolOutDorListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else throws with the tag it
        // found.
        if ("layout/activity_school_out_dor_list_0".equals(view.getTag())) {
            return new ActivitySchoolOutDorListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
