/*
 * Connects a list screen's inflated views to three bindable values (a hint, a title and a name)
 * and to two nested bindings taken from included layouts. The static tables and mapBindings place
 * every view into a fixed slot, and the constructor copies the slots into fields. Setters and
 * observed-object callbacks set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits, pushes the name into the search EditText and the title into the
 * nested title binding, and then runs the two nested bindings.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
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

public class ActivityListStudentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 11 slots: the LinearLayout in slot 1 holds the default_title include, bound in
        // slot 4, and the RelativeLayout in slot 3 holds the empty_recycler_view include, bound in
        // slot 5.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"default_title"}, new int[]{4}, new int[]{R.layout.default_title});
        sIncludes.setIncludes(3, new String[]{"empty_recycler_view"}, new int[]{5}, new int[]{R.layout.empty_recycler_view});
        // These ids let mapBindings put those views in slots 6 to 10, so they get fields even
        // though no expression is bound to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 6);
        sViewsWithIds.put(R.id.search_flag, 7);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.alpha, 10);
    }

    // views
    @NonNull
    public final View alpha;
    // variables
    private SpannableString mHint;
    private String mTitle;
    private BindString mName;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView3;
    @Nullable
    private final EmptyRecyclerViewBinding mboundView31;
    @NonNull
    public final SetEmptyRecyclerView recyclerView;
    @NonNull
    public final EditText searchAuto;
    @NonNull
    public final ImageView searchFlag;
    @NonNull
    public final SuperSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView text;
    @Nullable
    public final DefaultTitleBinding titleLayout;
    // runtime
    private long mDirtyFlags = -1;

    public ActivityListStudentBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields: onFieldChange routes id 0 to titleLayout
        // and id 1 to name.
        super(bindingComponent, root, 2);
        // The array is indexed by slot and filled from the view tags and the two static tables;
        // the casts below depend on those slot numbers.
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.alpha = (View) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that was used only to locate this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (EmptyRecyclerViewBinding) bindings[5];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.mboundView31);
        this.recyclerView = (SetEmptyRecyclerView) bindings[9];
        this.searchAuto = (EditText) bindings[2];
        this.searchAuto.setTag(null);
        this.searchFlag = (ImageView) bindings[7];
        this.swipeRefreshLayout = (SuperSwipeRefreshLayout) bindings[8];
        this.text = (TextView) bindings[6];
        this.titleLayout = (DefaultTitleBinding) bindings[4];
        setContainedBinding(this.titleLayout);
        // Stores this binding on the root so that DataBindingUtil can look it up later.
        setRootTag(root);
        // invalidate flag to trigger change listeners if needed
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The bits are 0x1 for titleLayout changed, 0x2 for name, 0x8 for title and 0x10 for
            // everything. Plain assignment replaces any pending bits, and 0x10 falls inside both
            // masks in executeBindings.
            mDirtyFlags = 0x10L;
        }
        // Nested bindings keep their own flags, so they must be invalidated separately.
        titleLayout.invalidateAll();
        mboundView31.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or either nested binding still has unbound changes.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * An unknown id returns false and stores nothing. A value of the wrong type fails in the cast
     * with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (36 == variableId) {
            setHint((SpannableString) variable);
        } else if (104 == variableId) {
            setTitle((String) variable);
        } else if (61 == variableId) {
            setName((BindString) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHint(@Nullable SpannableString Hint) {
        this.mHint = Hint;

    }

    public SpannableString getHint() {
        return mHint;
    }

    /**
     * For example, a new title leaves the flags at 0x8: 0x8 & 0x12 is 0, so the EditText is left
     * alone, and 0x8 & 0x18 is nonzero, so the title is pushed.
     */
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setName(@Nullable BindString Name) {
        // Moves the observer at local id 1 to the new object, so that its later changes reach
        // onFieldChange case 1.
        updateRegistration(1, Name);
        this.mName = Name;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public BindString getName() {
        return mName;
    }

    /**
     * Returning true makes the base class schedule a rebind, while false ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
            case 1:
                return onChangeName((BindString) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding titleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0 is handled, and other ids return false with no flag set.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeName(BindString Name1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        com.obletra.bind.BindString name = mName;

        // Runs when the name changed (0x2) or on a full invalidate (0x10).
        if ((dirtyFlags & 0x12L) != 0) {

            Converters.LbindEditText(this.searchAuto, name);
        }
        // Runs when the title changed (0x8) or on a full invalidate.
        if ((dirtyFlags & 0x18L) != 0) {

            // read title
            // write the value to the property
            titleLayout.setTitle(title);
        }
        // Runs after the title is pushed, so the nested binding sees the new value in the same
        // pass.
        executeBindingsOn(titleLayout);
        executeBindingsOn(mboundView31);
    }

    @NonNull
    public static ActivityListStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityListStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and returns its binding.
        return DataBindingUtil.<ActivityListStudentBinding>inflate(inflater, R.layout.activity_list_student, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityListStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityListStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the view unattached and then validates and binds it through bind.
        return bind(inflater.inflate(R.layout.activity_list_student, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityListStudentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityListStudentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag, and any other view is rejected
        // before the slot casts could fail.
        if (!"layout/activity_list_student_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityListStudentBinding(bindingComponent, view);
    }
}
