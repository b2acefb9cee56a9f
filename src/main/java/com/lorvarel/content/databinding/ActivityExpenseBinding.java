/*
 * Binds an expense form layout: an included title, two text views fed by plain strings (name,
 * accept) and two edit texts fed by observable BindString values (desc, num). String setters only
 * record a dirty bit and request a rebind. BindString setters also register the object as an
 * observed local field, so later changes inside it set the same bit through onFieldChange.
 * executeBindings snapshots and clears the bits under the lock and updates only the views whose
 * mask matches. Bit map: 0x1 num, 0x2 desc, 0x4 title layout, 0x8 title, 0x10 accept, 0x20 name,
 * 0x40 everything.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obletra.bind.BindString;
import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;

public class ActivityExpenseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    public final EditText desc;
    // variables
    private BindString mNum;
    private String mTitle;
    private BindString mDesc;
    private String mAccept;
    private String mName;

    static {
        // Six binding slots; the default_title include sits inside the root, slot 0, at binding
        // index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{5}, new int[]{R.layout.default_title});
        // No id-only lookup table: every view mapped below is found through its binding tag.
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public ActivityExpenseBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed local fields: num as 0, desc as 1, titleLayout as 2, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 3);
        // Indexes: 0 root, 1 name text, 2 desc edit text, 3 num edit text, 4 accept text, 5 title
        // include.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.desc = (EditText) bindings[2];
        this.desc.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView1 = (TextView) bindings[1];
        this.textView1.setTag(null);
        this.editView3 = (EditText) bindings[3];
        this.editView3.setTag(null);
        this.textView4 = (TextView) bindings[4];
        this.textView4.setTag(null);
        this.titleLayout = (DefaultTitleBinding) bindings[5];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x40 appears in every mask in executeBindings, so the next pass writes all four
            // views and the title.
            mDirtyFlags = 0x40L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps ids 65, 104, 24, 1 and 61 to num, title, desc, accept and name; any other id returns
     * false and sets nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 65:
                setNum((BindString) variable);
                break;
            case 104:
                setTitle((String) variable);
                break;
            case 24:
                setDesc((BindString) variable);
                break;
            case 1:
                setAccept((String) variable);
                break;
            case 61:
                setName((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNum(BindString Num) {
        // Watches Num as local field 0 before storing it, so change events from this object come
        // back through onChangeNum and set bit 0x1 again.
        updateRegistration(0, Num);
        this.mNum = Num;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    public BindString getNum() {
        return mNum;
    }

    public void setTitle(String Title) {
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

    public void setDesc(BindString Desc) {
        // Same pattern as setNum, using local field 1 and bit 0x2.
        updateRegistration(1, Desc);
        this.mDesc = Desc;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public BindString getDesc() {
        return mDesc;
    }

    public void setAccept(String Accept) {
        this.mAccept = Accept;
        synchronized (this) {
            // Bit 0x10 is matched by mask 0x50 and drives textView4 only.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public String getAccept() {
        return mAccept;
    }

    public void setName(String Name) {
        this.mName = Name;
        synchronized (this) {
            // Bit 0x20 is matched by mask 0x60 and drives textView1 only.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public String getName() {
        return mName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or to the constructor count; case 2
        // is the included title binding.
        switch (localFieldId) {
            case 0:
                return onChangeNum((BindString) object, fieldId);
            case 1:
                return onChangeDesc((BindString) object, fieldId);
            case 2:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNum(BindString Num, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 counts; any other id returns false, and the base class does not
            // rebind for it.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeDesc(BindString Desc, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // No mask in executeBindings contains 0x4; the child's own updates are applied
                    // by executeBindingsOn at the end of the pass.
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing while the lock is held means bits set by a setter on another thread after this
        // snapshot survive to the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obletra.bind.BindString num = mNum;
        java.lang.String title = mTitle;
        // This local shadows the desc EditText field, which is why the view is reached as
        // this.desc below.
        com.obletra.bind.BindString desc = mDesc;
        java.lang.String accept = mAccept;
        java.lang.String name = mName;

        // 0x42 = desc bit 0x2 | all bit 0x40; a change inside mDesc sets only 0x2, so only the
        // desc edit text is refreshed.
        if ((dirtyFlags & 0x42L) != 0) {
            com.obletra.bind.Converters.LbindEditText(this.desc, desc);
        }
        // 0x60 = name bit 0x20 | all bit 0x40.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.textView1, name);
        }
        // 0x41 = num bit 0x1 | all bit 0x40, so a change inside mNum refreshes editView3 only.
        if ((dirtyFlags & 0x41L) != 0) {
            com.obletra.bind.Converters.LbindEditText(this.editView3, num);
        }
        // 0x50 = accept bit 0x10 | all bit 0x40.
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.textView4, accept);
        }
        // Only the title is passed to titleLayout; nothing else on the included title is set from
        // this layout.
        if ((dirtyFlags & 0x48L) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs the child's pending bindings in the same pass, after its title was set above.
        executeBindingsOn(titleLayout);
    }

    public static ActivityExpenseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExpenseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityExpenseBinding) DataBindingUtil.<ActivityExpenseBinding>inflate(inflater, R.layout.activity_expense, root, attachToRoot, bindingComponent);
    }

    public static ActivityExpenseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExpenseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and routed through bind, so the root tag is verified.
        return bind(inflater.inflate(R.layout.activity_expense, null, false), bindingComponent);
    }

    public static ActivityExpenseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExpenseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, raises RuntimeException instead of building a binding on
        // the wrong layout.
        if (!"layout/activity_expense_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExpenseBinding(bindingComponent, view);
    }

    private final TextView textView1;
    private final EditText editView3;
    private final TextView textView4;
    public final DefaultTitleBinding titleLayout;
}
