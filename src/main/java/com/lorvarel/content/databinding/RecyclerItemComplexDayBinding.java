/*
 * Shows one day row from a ComplexDayReport: its date and names go into two TextViews inside a
 * LinearLayout, while a CircleTextImageView found by id is exposed but never written here.
 * setReport registers the report as local field 0. A change notification from that report comes
 * back through onFieldChange and onChangeReport, which set the same dirty bit as setReport, and
 * the base binding then reruns executeBindings. That method reads both getters only when the
 * report is non-null; otherwise it sets both texts to null.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.classes.ComplexDayReport;
import com.lorvarel.widget.view.CircleTextImageView;

public class RecyclerItemComplexDayBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps R.id.text to slot 3 so mapBindings captures that view by id; it has no binding
     * expression, and its tag is left as it is.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text, 3);
    }
    // views
    private final LinearLayout dayLayout;
    private final TextView dateView;
    private final TextView namesView;
    // variables
    private ComplexDayReport mReport;
    public final CircleTextImageView text;
    /**
     * Bits: 0x1 means the report was replaced or reported a change, and 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemComplexDayBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable-field slot, which setReport fills under local id 0.
        super(bindingComponent, root, 1);
        // Four slots: 0 is the LinearLayout, 1 the date, 2 the names and 3 the view mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.dayLayout = (LinearLayout) bindings[0];
        this.dayLayout.setTag(null);
        this.dateView = (TextView) bindings[1];
        this.dateView.setTag(null);
        this.namesView = (TextView) bindings[2];
        this.namesView.setTag(null);
        this.text = (CircleTextImageView) bindings[3];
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
                setReport((ComplexDayReport) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setReport(ComplexDayReport Report) {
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

    public ComplexDayReport getReport() {
        return mReport;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the report registered in setReport; there is no other slot, so
                // every other id returns false.
                return onChangeReport((ComplexDayReport) object, fieldId);
        }
        return false;
    }

    private boolean onChangeReport(ComplexDayReport Report, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the row dirty, and returning true lets the base binding
            // schedule a rebind; any other field id returns false and changes nothing.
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
        java.lang.String reportGetNames = null;
        java.lang.String reportGetDate = null;
        com.lorvarel.content.bean.classes.ComplexDayReport report = mReport;

        // 0x3 covers both a new or changed report and a full rebind; with a null report both
        // strings stay null, and the next block clears the two TextViews.
        if ((dirtyFlags & 0x3L) != 0) {

            if (report != null) {
                // read report.getNames()
                reportGetNames = report.getNames();
                // read report.getDate()
                reportGetDate = report.getDate();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, reportGetDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.namesView, reportGetNames);
        }
    }

    public static RecyclerItemComplexDayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemComplexDayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (RecyclerItemComplexDayBinding) DataBindingUtil.<RecyclerItemComplexDayBinding>inflate(inflater,
                R.layout.recycler_item_complex_day, root, attachToRoot, bindingComponent);
    }

    public static RecyclerItemComplexDayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemComplexDayBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recycler_item_complex_day, null, false), bindingComponent);
    }

    public static RecyclerItemComplexDayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemComplexDayBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag, including an untagged view, throws here
        // instead of being bound.
        if (!"layout/recycler_item_complex_day_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemComplexDayBinding(bindingComponent, view);
    }
}
