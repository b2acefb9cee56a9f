/*
 * Connects the activity_select_student views to a BindString name and two Strings, right and
 * title, and drives two included bindings: the title bar and an empty-list view. Setters and
 * observable callbacks set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then takes and clears the bits, pushes name into the search EditText, and pushes
 * right and title into the title bar. The list, the search flag icon, the side bar and the text
 * view are found by id and exposed, with no expressions bound to them. Both included bindings are
 * invalidated, checked and executed together with this one.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvarel.content.BR;
import com.lorvarel.content.R;
import com.lorvarel.widget.databinding.EmptyRecyclerViewBinding;
import com.lorvarel.widget.view.adapterView.recyclerView.SetEmptyRecyclerView;
import com.lorvarel.widget.view.layout.side.SideBar;
import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.obletra.imageselect.databinding.DefaultTitleBinding;

/**
 * Binds activity_select_student: the search box (two-way through BindString) with its hint
 * (searchFlag, text), the result list with its empty view, the letter side bar and the title bar.
 */
public class ActivitySelectStudentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The title-bar include lives in the root (index 0) and binds into slot 2. The empty-list
        // include lives in view 1 and binds into slot 3.
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{2}, new int[]{R.layout.default_title});
        sIncludes.setIncludes(1, new String[]{"empty_recycler_view"}, new int[]{3}, new int[]{R.layout.empty_recycler_view});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 4 to 8 of the 9-slot array, in the order shown; the
        // constructor casts each slot to the matching type.
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.search_auto, 5);
        sViewsWithIds.put(R.id.search_flag, 6);
        sViewsWithIds.put(R.id.side_bar, 7);
        sViewsWithIds.put(R.id.text, 8);
    }

    // views
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;
    public final DefaultTitleBinding titleLayout;
    private final EmptyRecyclerViewBinding mboundView3;
    public final SetEmptyRecyclerView recyclerView;
    public final EditText searchAuto;
    public final ImageView searchFlag;
    public final SideBar sideBar;
    public final TextView text;
    // variables
    private BindString mName;
    private String mRight;
    private String mTitle;
    // dirty flags
    // 0x1 name, 0x8 right, 0x10 title; 0x2 titleLayout, 0x4 mboundView3; 0x20 full rebind
    private long mDirtyFlags = -1L;

    public ActivitySelectStudentBinding(DataBindingComponent bindingComponent, View root) {
        // There are three observed local fields: 0 for name, 1 for the title bar and 2 for the
        // empty-list include, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleLayout = (DefaultTitleBinding) bindings[2];
        setContainedBinding(this.titleLayout);
        this.mboundView3 = (EmptyRecyclerViewBinding) bindings[3];
        // The empty-list binding is private, so code outside this class reaches it only through
        // the calls this class makes: invalidateAll, hasPendingBindings and executeBindingsOn.
        setContainedBinding(this.mboundView3);
        this.recyclerView = (SetEmptyRecyclerView) bindings[4];
        this.searchAuto = (EditText) bindings[5];
        this.searchFlag = (ImageView) bindings[6];
        this.sideBar = (SideBar) bindings[7];
        this.text = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is included in all three masks tested in executeBindings, so setting only this
            // bit refreshes the search text, the right text and the title.
            mDirtyFlags = 0x20L;
        }
        titleLayout.invalidateAll();
        // Both includes are reset as well, so a full invalidate also redraws the title bar and the
        // empty view.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        // A pending change in either include counts as pending here, even when this binding's own
        // flags are zero.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.name:
                setName((BindString) variable);
                break;
            case BR.right:
                // The value must be a String; a BindString passed under BR.right fails the cast.
                setRight((String) variable);
                break;
            case BR.title:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setName(BindString name) {
        // Slot 0 now watches the new name object; an earlier object in that slot stops feeding
        // onChangeName.
        updateRegistration(0, name);
        this.mName = name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    public BindString getName() {
        return mName;
    }

    public void setRight(String right) {
        this.mRight = right;
        synchronized (this) {
            // right uses bit 0x8, which comes after the include bits 0x2 and 0x4, so plain
            // variables do not take adjacent bits.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.right);
        super.requestRebind();
    }

    public String getRight() {
        return mRight;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeName((BindString) object, fieldId);
            case 1:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
            case 2:
                return onChangeMboundView3((EmptyRecyclerViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeName(BindString name, int fieldId) {
        // Only BR._all counts as a change to name; a notification for any single field returns
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding titleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMboundView3(EmptyRecyclerViewBinding mboundView3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x4 marks the empty-list include as changed. No mask below tests it;
                // executeBindingsOn(mboundView3) runs in every pass.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the same lock as the read keeps a concurrent setter's bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        BindString name = mName;
        String right = mRight;
        String title = mTitle;

        // 0x21 is name (0x1) or full rebind (0x20); only then is the search box bound again.
        if ((dirtyFlags & 0x21L) != 0) {
            Converters.LbindEditText(this.searchAuto, name);
        }

        // With right and title both set, the flags are 0x18. 0x21 & 0x18 is 0, so the search box
        // is skipped; 0x28 & 0x18 is 0x8, so setRight runs; 0x30 & 0x18 is 0x10, so setTitle runs.
        if ((dirtyFlags & 0x28L) != 0) {
            this.titleLayout.setRight(right);
        }

        if ((dirtyFlags & 0x30L) != 0) {
            this.titleLayout.setTitle(title);
        }
        // The includes are executed after their variables are set above, so the title bar shows
        // the new values in this pass.
        executeBindingsOn(titleLayout);
        executeBindingsOn(mboundView3);
    }

    public static ActivitySelectStudentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectStudentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySelectStudentBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_student, root, attachToRoot, bindingComponent);
    }

    public static ActivitySelectStudentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectStudentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_select_student, null, false), bindingComponent);
    }

    public static ActivitySelectStudentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectStudentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_select_student_0. Any other tag, or none,
        // throws RuntimeException.
        if (!"layout/activity_select_student_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectStudentBinding(bindingComponent, view);
    }
}
