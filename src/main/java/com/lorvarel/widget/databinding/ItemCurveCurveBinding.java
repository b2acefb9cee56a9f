/*
 * Binds a rank-curve column layout to two variables, a CurveBean named curve and a boolean named
 * showLine. setCurve and setShowLine each set their own dirty bit, 0x1 and 0x2, and request a
 * rebind, while invalidateAll sets 0x4 for a full pass. executeBindings takes the bits and applies
 * two independent groups. The curve group writes the exam and desc texts and the visibility of
 * flag and layout. The showLine group sets the visibility of line. Only a group whose own bit or
 * the full-rebind bit is set is touched, so changing showLine alone leaves the texts as they were.
 */
package com.lorvarel.widget.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvarel.widget.BR;
import com.lorvarel.widget.R;
import com.lorvarel.widget.view.layout.curve.CurveBackView;
import com.lorvarel.widget.view.layout.curve.CurveBean;
import com.lorvarel.widget.view.layout.curve.LineBackView;

/**
 * Binds item_curve_curve: one column of the rank curve. Its exam name and flag description
 * come from curve, and a null curve hides the flag and the curve; showLine shows the dashed
 * background line.
 */
public class ItemCurveCurveBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The six id'd views take slots 1 to 6, and the root ConstraintLayout takes slot 0.
        sViewsWithIds.put(R.id.exam, 1);
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.curve, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.flag, 5);
        sViewsWithIds.put(R.id.desc, 6);
    }

    // views
    private final ConstraintLayout mboundView0;
    public final TextView exam;
    public final FrameLayout layout;
    public final CurveBackView curve;
    public final LineBackView line;
    public final ImageView flag;
    public final TextView desc;
    // variables
    private CurveBean mCurve;
    /**
     * Defaults to false, so a full pass before any setShowLine call hides the line.
     */
    private boolean mShowLine;
    // dirty flags
    // 0x1 curve, 0x2 showLine; 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ItemCurveCurveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six id'd views, in the order of the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.exam = (TextView) bindings[1];
        this.layout = (FrameLayout) bindings[2];
        this.curve = (CurveBackView) bindings[3];
        this.line = (LineBackView) bindings[4];
        this.flag = (ImageView) bindings[5];
        this.desc = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both masks used in executeBindings (0x5 and 0x6), so a full pass
            // runs both groups.
            mDirtyFlags = 0x4L;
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
            case BR.curve:
                setCurve((CurveBean) variable);
                break;
            case BR.showLine:
                // The value is cast to Boolean and unboxed, so null throws NullPointerException
                // and a non-Boolean throws ClassCastException.
                setShowLine((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCurve(CurveBean curve) {
        // Null is accepted; executeBindings treats a null curve as an empty column.
        this.mCurve = curve;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.curve);
        super.requestRebind();
    }

    public CurveBean getCurve() {
        return mCurve;
    }

    public void setShowLine(boolean showLine) {
        this.mShowLine = showLine;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showLine);
        super.requestRebind();
    }

    public boolean getShowLine() {
        return mShowLine;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CurveBean curve = mCurve;
        boolean showLine = mShowLine;
        String curveName = null;
        String curveDesc = null;
        // Name and description are read only from a non-null curve; with a null curve both texts
        // are set to null.
        if (curve != null) {
            curveName = curve.getName();
            curveDesc = curve.getDesc();
        }

        // 0x5 is curve (0x1) plus full rebind (0x4). For example, after setShowLine(true) alone
        // the flags are 0x2, and 0x2 & 0x5 = 0, so the texts and the flag are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.exam, curveName);
            TextViewBindingAdapter.setText(this.desc, curveDesc);
            // A column without a month draws neither flag nor curve.
            this.flag.setVisibility(curve != null ? View.VISIBLE : View.INVISIBLE);
            // INVISIBLE hides the view but, unlike GONE, keeps its space in the ConstraintLayout.
            this.layout.setVisibility(curve != null ? View.VISIBLE : View.INVISIBLE);
        }

        // 0x6 is showLine (0x2) plus full rebind (0x4); after setCurve alone, 0x1 & 0x6 = 0, so
        // the line keeps its visibility.
        if ((dirtyFlags & 0x6L) != 0) {
            this.line.setVisibility(showLine ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static ItemCurveCurveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCurveCurveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCurveCurveBinding) DataBindingUtil.inflate(inflater, R.layout.item_curve_curve, root, attachToRoot, bindingComponent);
    }

    public static ItemCurveCurveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCurveCurveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_curve_curve, null, false), bindingComponent);
    }

    public static ItemCurveCurveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCurveCurveBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match this layout, or the casts in the constructor could fail on a foreign
        // view tree.
        if (!"layout/item_curve_curve_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCurveCurveBinding(bindingComponent, view);
    }
}
