/*
 * Connects a detail screen's views to a MedicallyAbout object and to two strings, a title and a
 * day, with no included layouts. The constructor maps 14 tagged or id-listed views into slots and
 * keeps them as fields. Setters record which inputs changed as bits in mDirtyFlags, and changes
 * inside the observed MedicallyAbout arrive through onFieldChange. executeBindings turns the bits
 * into updates: three counts become formatted strings, the day sets both the text and the
 * visibility of one TextView, and the title sets the title text.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.examination.MedicallyAbout;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshLayout;

public class ActivityMedicallyAboutBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No layouts are included. The views with ids fill slots 6 to 13, and slots 0 to 5 hold
        // the views with bound expressions, located by tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 6);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 7);
        sViewsWithIds.put(R.id.tab_error, 8);
        sViewsWithIds.put(R.id.tab_normal, 9);
        sViewsWithIds.put(R.id.tab_unNormal, 10);
        sViewsWithIds.put(R.id.general_recycler_view, 11);
        sViewsWithIds.put(R.id.detail_recycler_view, 12);
        sViewsWithIds.put(R.id.alpha, 13);
    }

    // views
    @NonNull
    public final View alpha;
    @NonNull
    public final RecyclerView detailRecyclerView;
    @NonNull
    public final RecyclerView generalRecyclerView;
    // variables
    private MedicallyAbout mMedically;
    private String mTitle;
    private String mDay;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final View statusBar;
    @NonNull
    public final SuperSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tabError;
    @NonNull
    public final TextView tabNormal;
    @NonNull
    public final TextView tabUnNormal;
    @NonNull
    public final TextView titleText;
    // runtime
    private long mDirtyFlags = -1;

    public ActivityMedicallyAboutBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 means one observed field: medically, at local id 0.
        super(bindingComponent, root, 1);
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.alpha = (View) bindings[13];
        this.detailRecyclerView = (RecyclerView) bindings[12];
        this.generalRecyclerView = (RecyclerView) bindings[11];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.statusBar = (View) bindings[6];
        this.swipeRefreshLayout = (SuperSwipeRefreshLayout) bindings[7];
        this.tabError = (TextView) bindings[8];
        this.tabNormal = (TextView) bindings[9];
        this.tabUnNormal = (TextView) bindings[10];
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // invalidate flag to trigger change listeners if needed
        invalidateAll();
    }

    /**
     * The bits are 0x1 for medically, 0x2 for title, 0x4 for day and 0x8 for everything. Assigning
     * 0x8 replaces the pending bits, and 0x8 lies inside every mask in executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * An id outside the three handled returns false and leaves the state unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setDay((String) variable);
        } else if (57 == variableId) {
            setMedically((MedicallyAbout) variable);
        } else if (104 == variableId) {
            setTitle((String) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMedically(@Nullable MedicallyAbout Medically) {
        // Moves the observer at local id 0 to the new object, so that property changes inside it
        // reach onChangeMedically.
        updateRegistration(0, Medically);
        this.mMedically = Medically;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    public MedicallyAbout getMedically() {
        return mMedically;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setDay(@Nullable String Day) {
        this.mDay = Day;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public String getDay() {
        return mDay;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMedically((MedicallyAbout) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets the flag, and any other field id returns false with no rebind.
     */
    private boolean onChangeMedically(MedicallyAbout Medically, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The counts start at 0, so a null medically is shown as three zero counts rather than
        // left stale.
        int noCommitInt = 0;
        int normalInt = 0;
        int unNormalInt = 0;
        java.lang.String mboundView5noCommitmboundView5 = null;
        long dirtyFlags = 0;
        int mboundView2viewGoneintnull = 0;
        java.lang.String normalInt1mboundView4normalmboundView4 = null;
        java.lang.String unNormalInt1mboundView3unNormalmboundView3 = null;
        // Snapshots and clears the flags under the lock, so changes made during the pass schedule
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvarel.content.bean.examination.MedicallyAbout medically = mMedically;
        java.lang.String title = mTitle;
        java.lang.String day = mDay;

        // For example, setMedically leaves 0x1, and 0x1 & 0x9 is nonzero, so the three counts are
        // reread and reformatted while the day and title blocks are skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            // read medically.noCommit, medically.normal and medically.unNormal
            if (medically != null) {
                noCommitInt = medically.getNoCommit();
                normalInt = medically.getNormal();
                unNormalInt = medically.getUnNormal();
            }

            // Each count fills the class_num format string, using the resources of the view that
            // will show it.
            mboundView5noCommitmboundView5 = this.mboundView5.getResources().getString(R.string.class_num, noCommitInt);
            normalInt1mboundView4normalmboundView4 = this.mboundView4.getResources().getString(R.string.class_num, normalInt);
            unNormalInt1mboundView3unNormalmboundView3 = this.mboundView3.getResources().getString(R.string.class_num, unNormalInt);
        }
        // setDay leaves 0x4, and 0x4 & 0xc is nonzero. A null day then gives a visibility of 8 and
        // a non-null day gives 0.
        if ((dirtyFlags & 0xcL) != 0) {

            // read day == null
            boolean dayNull = (day) == (null);
            if ((dirtyFlags & 0xcL) != 0) {
                if (dayNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // day == null ? View.GONE : View.VISIBLE
            mboundView2viewGoneintnull = dayNull ? 8 : 0;
        }
        // The text and the visibility are written together, so a null day clears the text as well
        // as hiding the view.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, day);
            this.mboundView2.setVisibility(mboundView2viewGoneintnull);
        }
        // The mapping here is unNormal to view 3, normal to view 4 and noCommit to view 5.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, unNormalInt1mboundView3unNormalmboundView3);
            TextViewBindingAdapter.setText(this.mboundView4, normalInt1mboundView4normalmboundView4);
            TextViewBindingAdapter.setText(this.mboundView5, mboundView5noCommitmboundView5);
        }
        // Runs for a title change (0x2) or a full invalidate (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @NonNull
    public static ActivityMedicallyAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMedicallyAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMedicallyAboutBinding>inflate(inflater, R.layout.activity_medically_about, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMedicallyAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMedicallyAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the view detached, and bind then checks the root tag before the slots are cast.
        return bind(inflater.inflate(R.layout.activity_medically_about, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMedicallyAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMedicallyAboutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not mark it as the root of this layout.
        if (!"layout/activity_medically_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMedicallyAboutBinding(bindingComponent, view);
    }
}
