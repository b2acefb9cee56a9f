/*
 * Binds the activity_class_complex_report layout to a title and a week label, together with one
 * included empty-list sub-layout. setTitle and setWeek store their value, set a dirty bit under
 * the object's lock and request a rebind. executeBindings takes and clears those bits and updates
 * only the matching text views, hiding the week label while the week is null. The static inflate
 * and bind methods create the binding, and bind rejects any root not inflated from this layout.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.widget.databinding.EmptyRecyclerViewBinding;
import com.lorvarel.widget.view.adapterView.recyclerView.SetEmptyRecyclerView;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshLayout;

public class ActivityClassComplexReportBinding extends ViewDataBinding {
    /**
     * There are nine slots. Slot 3, the inner RelativeLayout, hosts the empty_recycler_view
     * include, whose binding goes to slot 4; views found by id fill slots 5 to 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(3,
                new String[]{"empty_recycler_view"},
                new int[]{4},
                new int[]{R.layout.empty_recycler_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 5);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.alpha, 8);
    }

    // views
    public final View alpha;
    public final SetEmptyRecyclerView recyclerView;
    public final View statusBar;
    public final SuperSwipeRefreshLayout swipeRefreshLayout;
    public final TextView titleText;
    // variables
    private String mTitle;
    private String mWeek;

    // runtime
    private long mDirtyFlags = -1L;
    /**
     * The dirty bits are 0x1 for title, 0x2 for week and 0x4 for full refresh. The mask starts as
     * all ones, so the first pass writes everything.
     */
    private final RelativeLayout mboundView0;
    private final TextView mboundView2;
    private final RelativeLayout mboundView3;
    private final EmptyRecyclerViewBinding mboundView31;

    public ActivityClassComplexReportBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so no field change ever needs handling.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.alpha = (View) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (EmptyRecyclerViewBinding) bindings[4];
        setContainedBinding(this.mboundView31);
        this.recyclerView = (SetEmptyRecyclerView) bindings[7];
        this.statusBar = (View) bindings[5];
        this.swipeRefreshLayout = (SuperSwipeRefreshLayout) bindings[6];
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x4 still refreshes both views, because the tested masks 0x6 and 0x5
            // each include it.
            mDirtyFlags = 0x4L;
        }
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 104 is the title variable id and 115 the week id; any other id returns false.
            case 104:
                setTitle((String) variable);
                break;
            case 115:
                setWeek((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered with the base class.
        return false;
    }

    /**
     * Stores the value before setting its bit so the rebind sees it, then notifies observers of id
     * 104; setWeek does the same with bit 0x2 and id 115.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setWeek(String Week) {
        this.mWeek = Week;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    public String getWeek() {
        return mWeek;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the mask under the lock means a setter that runs mid-pass flags its
        // bit for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String title = mTitle;
        int mboundView2MboundView2VISIBLEMboundView2GONE = 0;
        String week = mWeek;
        boolean weekNull = false;

        // the week label is hidden when no week is set
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setWeek(null) sets 0x2, so this block runs, weekNull is true and
            // mboundView2 gets GONE (8). A non-null week gives VISIBLE (0).
            weekNull = week == null;
            if ((dirtyFlags & 0x6L) != 0) {
                if (weekNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (weekNull) {
                mboundView2MboundView2VISIBLEMboundView2GONE = 8;
            } else {
                mboundView2MboundView2VISIBLEMboundView2GONE = 0;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setVisibility(mboundView2MboundView2VISIBLEMboundView2GONE);
            // The week text is applied even when it is null.
            TextViewBindingAdapter.setText(this.mboundView2, week);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only bit 0x1 or 0x4 updates titleText, so a change to the week alone leaves it
            // untouched.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // The include runs its own pending bindings after this one.
        ViewDataBinding.executeBindingsOn(mboundView31);
    }

    public static ActivityClassComplexReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClassComplexReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent through DataBindingUtil.
        return (ActivityClassComplexReportBinding) DataBindingUtil.<ActivityClassComplexReportBinding>inflate(inflater, R.layout.activity_class_complex_report, root, attachToRoot, bindingComponent);
    }

    public static ActivityClassComplexReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClassComplexReportBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_class_complex_report, null, false), bindingComponent);
    }

    public static ActivityClassComplexReportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClassComplexReportBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag is not layout/activity_class_complex_report_0 is rejected with a
        // RuntimeException.
        if (!"layout/activity_class_complex_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClassComplexReportBinding(bindingComponent, view);
    }
}
