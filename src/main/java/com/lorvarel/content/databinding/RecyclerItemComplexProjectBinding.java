/*
 * Fills a card row from a ComplexProjectReport with the name, a rank line formatted from the
 * rank_grade_format string resource, and a rank badge whose visibility depends on the rank. A
 * nested RecyclerView is captured by id and exposed for the caller to fill. setReport registers
 * the report as local field 0, so its change notifications set the same dirty bit through
 * onFieldChange and onChangeReport. executeBindings derives every value from getRank and getName
 * in one pass and applies all three view updates together.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.classes.ComplexProjectReport;

public class RecyclerItemComplexProjectBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The RecyclerView at slot 4 is found by id and has no binding expression, so it keeps its
        // tag and is left to outside code.
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    public final ImageView imageRank;
    public final RecyclerView recyclerView;
    private final CardView cardView;
    private final TextView nameView;
    private final TextView rankGradeView;
    // variables
    private ComplexProjectReport mReport;

    /**
     * Bits: 0x1 report and 0x2 full rebind; bits 0x4 and 0x8 only ever appear in the local copy
     * inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemComplexProjectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five slots: 0 is the card, 1 the name, 2 the rank badge, 3 the rank grade and 4 the
        // RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageRank = (ImageView) bindings[2];
        this.imageRank.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.rankGradeView = (TextView) bindings[3];
        this.rankGradeView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 83:
                setReport((ComplexProjectReport) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setReport(ComplexProjectReport Report) {
        // Registering before the field is written moves the change listener from the previous
        // report to this one.
        updateRegistration(0, Report);
        this.mReport = Report;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    public ComplexProjectReport getReport() {
        return mReport;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only registered slot, so any other id returns false.
                return onChangeReport((ComplexProjectReport) object, fieldId);
        }
        return false;
    }

    private boolean onChangeReport(ComplexProjectReport Report, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the row dirty and returns true; other field ids leave the bits
            // untouched.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the report is null: rank 0 and a null name.
        int reportGetRank = 0;
        java.lang.String reportGetName = null;
        boolean booleanShouldShowCompletedFlag = false;
        java.lang.String rankGradeViewResourcesGetStringRankGradeFormatReportGetRank = null;
        com.lorvarel.content.bean.classes.ComplexProjectReport report = mReport;
        boolean booleanShouldShowRankFlagReportGetRank0 = false;
        int booleanShouldShowRankFlag0VISIBLEVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            if (report != null) {
                // read report.getRank()
                reportGetRank = report.getRank();
                // read report.getName()
                reportGetName = report.getName();
            }

            // First half of the badge test; its result picks which branch bit is set below, so the
            // rank > 0 test runs only when this half is true.
            booleanShouldShowCompletedFlag = reportGetRank < 3;
            // Formatted even for a null report, in which case the format is applied to rank 0; the
            // string comes from the view's own Resources.
            rankGradeViewResourcesGetStringRankGradeFormatReportGetRank = rankGradeView.getResources()
                    .getString(R.string.rank_grade_format, reportGetRank);
            if ((dirtyFlags & 0x3L) != 0) {
                if (booleanShouldShowCompletedFlag) {
                    // 0x8 and 0x4 are set only on the local dirtyFlags, never stored back in
                    // mDirtyFlags, and serve only to gate the second half of the test.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Stays false when the rank is 3 or more, and the combined test below does not read it
            // in that case.
            booleanShouldShowRankFlagReportGetRank0 = reportGetRank > 0;
        }
        // Worked example: rank 2 passes both 2 < 3 and 2 > 0, giving VISIBLE; rank 0 fails the
        // second test and rank 4 the first, so both give INVISIBLE, which keeps the badge's space
        // in the layout.
        if ((dirtyFlags & 0x3L) != 0) {

            // the rank badge is only shown for ranks 1 and 2
            booleanShouldShowRankFlag0VISIBLEVISIBLE = (booleanShouldShowCompletedFlag
                    ? booleanShouldShowRankFlagReportGetRank0 : false) ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All three updates share the 0x3 mask, so a report change always rewrites the badge,
            // the name and the rank grade together.
            this.imageRank.setVisibility(booleanShouldShowRankFlag0VISIBLEVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, reportGetName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rankGradeView,
                    rankGradeViewResourcesGetStringRankGradeFormatReportGetRank);
        }
    }

    public static RecyclerItemComplexProjectBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemComplexProjectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (RecyclerItemComplexProjectBinding) DataBindingUtil.<RecyclerItemComplexProjectBinding>inflate(
                inflater, R.layout.recycler_item_complex_project, root, attachToRoot, bindingComponent);
    }

    public static RecyclerItemComplexProjectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemComplexProjectBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recycler_item_complex_project, null, false), bindingComponent);
    }

    public static RecyclerItemComplexProjectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemComplexProjectBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag, including an untagged view, throws here
        // instead of being bound.
        if (!"layout/recycler_item_complex_project_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemComplexProjectBinding(bindingComponent, view);
    }
}
