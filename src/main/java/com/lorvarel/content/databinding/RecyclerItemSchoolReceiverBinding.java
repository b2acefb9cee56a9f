/*
 * Binds a Map to a list row by showing String.valueOf(map.get("type")) in a text view, and exposes
 * the row's RecyclerView through a public field for callers to fill. setObject stores the map
 * without observing it, so only another setObject or invalidateAll triggers a rebind, and changes
 * made inside the map stay unseen until then. executeBindings copies and clears the flags under
 * the instance lock, then rewrites the text when either flag bit is set.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvarel.content.R;

import java.util.Map;

public class RecyclerItemSchoolReceiverBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Listing recycler_view here makes mapBindings find it by id and place it at index 2; the root
     * and the type text are found by tag at indices 0 and 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    // views
    public final RecyclerView recyclerView;
    // variables
    private Map mObject;
    private final LinearLayout rootLayout;
    private final TextView typeText;

    public RecyclerItemSchoolReceiverBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-object slots, since nothing in this layout registers for change notices.
        // Only the two tagged views have their tags cleared; the RecyclerView's tag is left as it
        // was.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeText = (android.widget.TextView) bindings[1];
        this.typeText.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 0x2 alone, which executeBindings handles the same way as a new map.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
     * Only variable id 66 is handled; a value that is not a Map fails at the cast, and any other
     * id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 66:
                setObject((java.util.Map) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * There is no updateRegistration call here, so mutating the map after this call does not mark
     * the row dirty.
     */
    public void setObject(java.util.Map Object) {
        this.mObject = Object;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public java.util.Map getObject() {
        return mObject;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no slot is ever registered, so every field-change notice
        // returns false.
        switch (localFieldId) {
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
        java.lang.String javaLangStringTypeString = null;
        java.util.Map object = mObject;
        java.lang.Object objectGetJavaLangStringTypeStringGetTypeCastJavaLangObjectObject = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null map leaves the looked-up value null, as does a map with no "type" key.
            // Because that value is typed Object, String.valueOf turns null into the four-letter
            // text "null", which typeText then shows.
            if (object != null) {
                // read object.get("type")
                objectGetJavaLangStringTypeStringGetTypeCastJavaLangObjectObject = object.get("type");
            }
            // read String.valueOf(object.get("type"))
            javaLangStringTypeString = String.valueOf(objectGetJavaLangStringTypeStringGetTypeCastJavaLangObjectObject);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, javaLangStringTypeString);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): object
        flag 1 (0x2L): null
    flag mapping end*/

    public static RecyclerItemSchoolReceiverBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemSchoolReceiverBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RecyclerItemSchoolReceiverBinding) DataBindingUtil.inflate(inflater,
                R.layout.recycler_item_school_receiver, root, attachToRoot, bindingComponent);
    }

    public static RecyclerItemSchoolReceiverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemSchoolReceiverBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind applies the tag check.
        return bind(inflater.inflate(R.layout.recycler_item_school_receiver, null, false), bindingComponent);
    }

    public static RecyclerItemSchoolReceiverBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view whose root tag differs from this layout's tag is rejected with a RuntimeException
     * before any view is mapped.
     */
    public static RecyclerItemSchoolReceiverBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/recycler_item_school_receiver_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemSchoolReceiverBinding(bindingComponent, view);
    }
}
