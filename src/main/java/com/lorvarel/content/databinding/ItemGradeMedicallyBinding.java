/*
 * Binds one grade row: it holds a GradeMedically and shows its grade text plus two counts
 * formatted with the same class_num string. Unlike a plain setter, setGrade registers the grade
 * for change events. Either replacing the grade or a reported change with field id 0 marks it
 * dirty and leads to a rebind. executeBindings takes a snapshot of the flags, reads the grade once
 * and writes all three text views. The static inflate and bind methods create instances, and every
 * path checks the root tag.
 */
package com.lorvarel.content.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.examination.GradeMedically;

public class ItemGradeMedicallyBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView onTimeView;
    @NonNull
    private final android.widget.TextView noCommitView;
    @NonNull
    public final android.widget.TextView tabText;
    /**
     * Bit 0x1 is the grade, whether replaced or changed in place. Bit 0x2 is a full rebind, and
     * invalidateAll sets it from the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemGradeMedicallyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-object slot. setGrade fills it through updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The slots do not follow field order: tabText is slot 1, onTimeView slot 2 and
        // noCommitView slot 3.
        this.onTimeView = (android.widget.TextView) bindings[2];
        this.onTimeView.setTag(null);
        this.noCommitView = (android.widget.TextView) bindings[3];
        this.noCommitView.setTag(null);
        this.tabText = (android.widget.TextView) bindings[1];
        this.tabText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so the next pass rewrites every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 32 matches the id setGrade passes to notifyPropertyChanged. Other ids return false.
            case 32 :
                setGrade((GradeMedically) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setGrade(@Nullable GradeMedically Grade) {
        // Moves the slot-0 registration to the new grade before storing it. Later change reports
        // from that object then arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Grade);
        this.mGrade = Grade;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public GradeMedically getGrade() {
        return mGrade;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only slot, the one filled by setGrade. Any other id is ignored
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeGrade((GradeMedically) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGrade(GradeMedically Grade, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the grade dirty and returns true. Any other field id leaves the
            // flags alone and returns false, so no rebind is requested for it.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
        return false;
    }
    @Nullable
    private GradeMedically mGrade;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears under the setters' lock, so marks made while the views are
            // being written are not lost.
            mDirtyFlags = 0;
        }
        java.lang.String gradeGetGrade = null;
        java.lang.String resourcesGetStringClassNum = null;
        java.lang.String onTimeViewGetResourcesGetStringClassNum = null;
        com.lorvarel.content.bean.examination.GradeMedically grade = mGrade;
        int gradeOnTime = 0;
        int gradeOverTime = 0;
        int gradeNoCommit = 0;

        // With a null grade, the counts stay 0 and the grade text stays null. Both count views
        // then show class_num formatted with 0, and tabText gets null.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (grade != null) {
                        // read grade.Grade
                        gradeGetGrade = grade.getGrade();
                        // read grade.noCommit
                        gradeNoCommit = grade.getNoCommit();
                        // read grade.onTime
                        gradeOnTime = grade.getOnTime();
                        // read grade.overTime
                        gradeOverTime = grade.getOverTime();
                    }
                    // read noCommitView.getResources().getString(R.string.class_num, grade.noCommit)
                    resourcesGetStringClassNum = noCommitView.getResources().getString(R.string.class_num, gradeNoCommit);

                    // read grade.onTime + grade.overTime
                    int onTimeViewGetResourcesGetStringClassNumGradeOnTimeGradeOverTime = gradeOnTime + gradeOverTime;
                    // read onTimeView.getResources().getString(R.string.class_num, grade.onTime + grade.overTime)
                    onTimeViewGetResourcesGetStringClassNum = onTimeView.getResources().getString(R.string.class_num, onTimeViewGetResourcesGetStringClassNumGradeOnTimeGradeOverTime);
        }
        // The on-time view shows onTime plus overTime, so 3 and 2 give class_num formatted with 5.
        // The no-commit view shows noCommit unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.onTimeView, onTimeViewGetResourcesGetStringClassNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noCommitView, resourcesGetStringClassNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tabText, gradeGetGrade);
        }
    }
    @NonNull
    public static ItemGradeMedicallyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGradeMedicallyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_grade_medically through DataBindingUtil with the given parent and attach
        // flag.
        return (ItemGradeMedicallyBinding)android.databinding.DataBindingUtil.<ItemGradeMedicallyBinding>inflate(inflater, com.lorvarel.content.R.layout.item_grade_medically, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemGradeMedicallyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGradeMedicallyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then routes through bind for the tag check.
        return bind(inflater.inflate(com.lorvarel.content.R.layout.item_grade_medically, null, false), bindingComponent);
    }
    @NonNull
    public static ItemGradeMedicallyBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGradeMedicallyBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Anything else throws a RuntimeException.
        if (!"layout/item_grade_medically_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGradeMedicallyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): grade
        flag 1 (0x2L): null
    flag mapping end*/
}
