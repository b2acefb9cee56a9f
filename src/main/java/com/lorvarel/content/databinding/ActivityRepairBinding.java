/*
 * Keeps the view references of the activity_repair layout and binds three strings: name and accept
 * into two TextViews, and title into the included default_title binding. The EditTexts, the photo
 * ImageView, the grid RecyclerView and the alpha view are exposed by id but are not bound. Each
 * setter sets one dirty bit and requests a rebind. executeBindings snapshots and clears the bits,
 * updates only the views whose own bit or the invalidate-all bit 16 is set, and then flushes the
 * included title binding.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;

public class ActivityRepairBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final EditText address;
    public final View alpha;
    public final EditText desc;
    public final RecyclerView gridView;
    public final EditText name;
    public final ImageView takePhoto;
    public final DefaultTitleBinding titleLayout;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    /**
     * Bits: 1 title layout changed, 2 title, 4 accept, 8 name, 16 invalidate all; the value starts
     * fully set so the binding is pending at once.
     */
    private long mDirtyFlags = -1L;
    private String mTitle;
    private String mAccept;
    private String mName;

    static {
        // 11 slots: 0 root, 1 the LinearLayout that holds the title include, 2 and 3 the bound
        // TextViews, 4 the title binding, and 5 to 10 the views looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"default_title"}, new int[]{4}, new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.take_photo, 5);
        sViewsWithIds.put(R.id.grid_view, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.desc, 8);
        sViewsWithIds.put(R.id.address, 9);
        sViewsWithIds.put(R.id.alpha, 10);
    }

    public ActivityRepairBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, 0, used for the included title layout.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.address = (EditText) bindings[9];
        this.alpha = (View) bindings[10];
        this.desc = (EditText) bindings[8];
        this.gridView = (RecyclerView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.name = (EditText) bindings[7];
        this.takePhoto = (ImageView) bindings[5];
        this.titleLayout = (DefaultTitleBinding) bindings[4];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Makes the first pass apply all three values, so strings never set are applied as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is part of every mask in executeBindings, so this reapplies all three values.
            this.mDirtyFlags = 16;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 1 is accept, 61 is name and 104 is title. An unknown id returns false, and a value that
        // is not a String fails at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setAccept((String) variable);
                break;
            case 61:
                setName((String) variable);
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

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Observers of property 104, the id setVariable maps to title, are told it changed.
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    public void setAccept(@Nullable String Accept) {
        this.mAccept = Accept;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public String getAccept() {
        return this.mAccept;
    }

    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Nullable
    public String getName() {
        return this.mName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 is treated as a change of the included binding; other ids return
            // false.
            case 0:
                synchronized (this) {
                    // Bit 1 is in none of the masks below, so that pass only flushes the title
                    // layout's own bindings through executeBindingsOn.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Clearing the flags under the lock keeps a setter call made during the pass for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.mTitle;
        String accept = this.mAccept;
        String name = this.mName;
        // Example: setName then setAccept before a pass gives flags 8 | 4 = 12. 12 & 24 = 8 and 12
        // & 20 = 4, so both TextViews are updated, while 12 & 18 = 0 leaves the title alone.
        if ((dirtyFlags & 24) != 0) {
            // name goes into the TextView at slot 2, not into the name EditText, which is only
            // exposed by id.
            TextViewBindingAdapter.setText(this.mboundView2, name);
        }
        if ((dirtyFlags & 20) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, accept);
        }
        if ((dirtyFlags & 18) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Always flushes the include, which applies the title just set on it.
        executeBindingsOn(this.titleLayout);
    }

    @NonNull
    public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and builds this binding for it.
        return (ActivityRepairBinding) DataBindingUtil.inflate(inflater, R.layout.activity_repair, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and bound through bind.
        return bind(inflater.inflate(R.layout.activity_repair, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRepairBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepairBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is bound; any other tag, including none, throws a
        // RuntimeException naming it.
        if ("layout/activity_repair_0".equals(view.getTag())) {
            return new ActivityRepairBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
