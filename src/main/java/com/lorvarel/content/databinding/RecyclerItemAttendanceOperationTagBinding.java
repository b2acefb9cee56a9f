/*
 * Shows the name of one OperationTagBean in a list row and keeps it current. setOperation
 * registers the bean as the observed object in slot 0, stores it and marks bit 0x1;
 * executeBindings later reads the bean's name into the tag view. When the bean reports a change to
 * all of its properties, onFieldChange routes the notice to onChangeOperation, which marks the
 * same bit so that the next pass reads the name again. The setter, the change callback and
 * executeBindings share the dirty flags and change them only under the binding's lock after
 * construction.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvarel.content.BR;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.attendance.OperationTagBean;

/**
 * Binds recycler_item_attendance_operation_tag: one attendance tag to apply. The activity
 * recolours the tag's shape background and sets its listener.
 */
public class RecyclerItemAttendanceOperationTagBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the tag view is found by id, at index 1. The root at index 0 is reached through its
        // layout tag, for two slots in all.
        sViewsWithIds.put(R.id.tag, 1);
    }

    // views
    private final FrameLayout mboundView0;
    public final TextView tag;
    // variables
    private OperationTagBean mOperation;
    // dirty flags
    // 0x1 operation; 0x2 full rebind
    private long mDirtyFlags = -1L;

    public RecyclerItemAttendanceOperationTagBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field slot, matching the single id 0 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tag = (TextView) bindings[1];
        setRootTag(root);
        // Sets only the full-rebind bit and schedules the first pass, so the tag text is written
        // even before any bean is set.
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
            case BR.operation:
                // A wrong type throws ClassCastException. A null is passed on and leaves the row
                // without a bean.
                setOperation((OperationTagBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOperation(OperationTagBean operation) {
        // Moves the change listener from any earlier bean in slot 0 to this one before storing it;
        // passing null drops the listener.
        updateRegistration(0, operation);
        this.mOperation = operation;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.operation);
        super.requestRebind();
    }

    public OperationTagBean getOperation() {
        return mOperation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered slot, so any other id falls through, returns false
                // and marks nothing.
                return onChangeOperation((OperationTagBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOperation(OperationTagBean operation, int fieldId) {
        // Only BR._all marks the row dirty. A notice for a single property id returns false, so
        // that notice alone does not refresh the text.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        // The field is read after the flags are cleared. A null bean leaves operationName null,
        // which clears the tag text when it is written.
        OperationTagBean operation = mOperation;
        String operationName = null;
        if (operation != null) {
            // The getter is called on every pass, even when the mask below skips the write.
            operationName = operation.getName();
        }

        // 0x3 is operation (0x1) or full rebind (0x2). After a whole-bean change the flags are
        // 0x1, so the name is written again.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tag, operationName);
        }
    }

    public static RecyclerItemAttendanceOperationTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemAttendanceOperationTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RecyclerItemAttendanceOperationTagBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_attendance_operation_tag, root, attachToRoot, bindingComponent);
    }

    public static RecyclerItemAttendanceOperationTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemAttendanceOperationTagBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then lets bind check the layout's marker tag on the root.
        return bind(inflater.inflate(R.layout.recycler_item_attendance_operation_tag, null, false), bindingComponent);
    }

    public static RecyclerItemAttendanceOperationTagBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemAttendanceOperationTagBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker string fails here, and its real tag is
        // shown in the message.
        if (!"layout/recycler_item_attendance_operation_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemAttendanceOperationTagBinding(bindingComponent, view);
    }
}
