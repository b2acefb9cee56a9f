/*
 * Holds the views of the fragment_list_contact_type layout and keeps one observable BindString,
 * the name, in sync with the searchAuto EditText. setName, or a whole-object change in the
 * registered BindString, sets a dirty bit and asks for a rebind. executeBindings then clears the
 * bits under the lock and writes the value through Converters.LbindEditText. The other views, a
 * TextView, an ImageView and an ExpandableListView, are only looked up by id and left to callers.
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.lorvarel.content.R;

public class FragmentListContactTypeBinding extends ViewDataBinding {
    /**
     * No layouts are included, so only slots 0 to 4 are filled.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 2 to 4, while slot 0, the root LinearLayout, and slot 1, the EditText, are
     * found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ExpandableListView expandListView;
    /**
     * Bit 1 means the name changed and bit 2 asks for a full rebind; the initial -1 becomes 2 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags;
    private BindString mName;
    private final LinearLayout mboundView0;
    public final EditText searchAuto;
    public final ImageView searchFlag;
    public final TextView text;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.text, 2);
        sparseIntArray.put(R.id.search_flag, 3);
        sparseIntArray.put(R.id.expand_list_view, 4);
    }

    public FragmentListContactTypeBinding(DataBindingComponent bindingComponent, View root) {
        // One observable field, the name, is tracked under local id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.expandListView = (ExpandableListView) bindings[4];
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag((Object) null);
        EditText editText = (EditText) bindings[1];
        this.searchAuto = editText;
        editText.setTag((Object) null);
        this.searchFlag = (ImageView) bindings[3];
        this.text = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 61 sets the name, and any other id returns false; a value that is not a
        // BindString throws ClassCastException.
        if (61 != variableId) {
            return false;
        }
        setName((BindString) variable);
        return true;
    }

    public void setName(BindString Name) {
        // Points the change listener at the new BindString under local id 0, so onFieldChange
        // hears about the object now held.
        updateRegistration(0, Name);
        this.mName = Name;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of this binding about id 61 before the rebind is scheduled.
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public BindString getName() {
        return this.mName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registered field; any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeName((BindString) object, fieldId);
    }

    private boolean onChangeName(BindString Name, int fieldId) {
        // Only field id 0, the whole BindString, counts as a change; other property ids return
        // false and leave the flags unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock keeps a concurrent setName from losing its bit.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BindString name = this.mName;
        // Mask 3 covers both bits, so after invalidateAll (flags 2) or setName (flags 1) the
        // EditText gets the current name, null included.
        if ((dirtyFlags & 3) != 0) {
            Converters.LbindEditText(this.searchAuto, name);
        }
    }

    public static FragmentListContactTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentListContactTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentListContactTypeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_list_contact_type, root, attachToRoot, bindingComponent);
    }

    public static FragmentListContactTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentListContactTypeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.fragment_list_contact_type, (ViewGroup) null, false), bindingComponent);
    }

    public static FragmentListContactTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentListContactTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or a null one, throws.
        if ("layout/fragment_list_contact_type_0".equals(view.getTag())) {
            return new FragmentListContactTypeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
