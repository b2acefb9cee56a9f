/*
 * Binds a layout made of a LinearLayout root and one EditText to a single observable BindString
 * variable. A change can arrive through setVariable or setRemark, or through the registered
 * BindString's own notifications via onFieldChange. Each of these paths sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * passes the current value on with the edit text. The static inflate and bind helpers end in the
 * constructor, which maps the views and schedules a first full bind.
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
import android.widget.LinearLayout;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.lorvarel.content.R;

public class DefaultAuditBinding extends ViewDataBinding {
    /**
     * There are no included layouts and no id-only views, so mapBindings finds every view through
     * its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private BindString mRemark;
    /**
     * Bit 1 marks a new Remark and bit 2 a full refresh; the -1 start value is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final EditText mboundView1;

    public DefaultAuditBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, which setRemark fills with updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1);
        // Builds an array of 2 entries; the casts below take index 0 as the root layout and index
        // 1 as the edit text.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit, so the first executeBindings writes Remark even while it
        // is still null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending = true;
        synchronized (this) {
            // Zero means every flagged change has already been applied by executeBindings.
            if (this.mDirtyFlags == 0) {
                pending = false;
            }
        }
        return pending;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch (variableId) {
            // Id 80 is the only variable accepted; any other id returns false and leaves the
            // binding unchanged.
            case 80:
                setRemark((BindString) variable);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    public void setRemark(BindString Remark) {
        // Puts the new BindString into slot 0, replacing whatever was registered there, so its
        // change notifications reach onFieldChange.
        updateRegistration(0, Remark);
        this.mRemark = Remark;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(80);
        // Only schedules the bind; the edit text is updated later in executeBindings, not here.
        super.requestRebind();
    }

    public BindString getRemark() {
        return this.mRemark;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the only registered observable, and setRemark fills it.
        switch (localFieldId) {
            case 0:
                return onChangeRemark((BindString) object, fieldId);
            default:
                return changed;
        }
    }

    private boolean onChangeRemark(BindString Remark, int fieldId) {
        synchronized (this) {
            boolean changed;
            switch (fieldId) {
                // Only fieldId 0 marks Remark dirty; any other fieldId leaves the flags alone and
                // reports no change.
                case 0:
                    this.mDirtyFlags |= 1;
                    changed = true;
                    return changed;
                default:
                    changed = false;
                    return changed;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the same lock keeps a change flagged during the bind for
            // the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BindString Remark = this.mRemark;
        // The mask 3 covers both bits: flags 1 after setRemark or 2 after invalidateAll both pass,
        // while 0 skips the write.
        if ((dirtyFlags & 3) != 0) {
            Converters.LbindEditText(this.mboundView1, Remark);
        }
    }

    public static DefaultAuditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DefaultAuditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates R.layout.default_audit and lets DataBindingUtil build the binding; the cast
        // assumes that layout maps to this class.
        return (DefaultAuditBinding) DataBindingUtil.inflate(inflater, R.layout.default_audit, root, attachToRoot, bindingComponent);
    }

    public static DefaultAuditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DefaultAuditBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is not attached anywhere before bind checks its
        // tag.
        return bind(inflater.inflate(R.layout.default_audit, null, false), bindingComponent);
    }

    public static DefaultAuditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DefaultAuditBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag for default_audit; any other view, including one with no
        // tag, throws.
        if ("layout/default_audit_0".equals(view.getTag())) {
            return new DefaultAuditBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
