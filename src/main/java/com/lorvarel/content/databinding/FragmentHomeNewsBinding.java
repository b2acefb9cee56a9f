/*
 * Holds the views of the fragment_home_news layout and keeps one observable BindString, the
 * message, in sync with the message EditText. setMessage, or a change to the whole registered
 * BindString, sets a dirty bit and asks for a rebind. executeBindings later reads and clears the
 * bits under the object lock, pushes the value into the EditText, then runs the included
 * empty_recycler_view binding. The static tables are built in the static block before any instance
 * exists, and mapBindings reads them to fill seven view slots.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.lorvarel.content.R;
import com.lorvarel.widget.databinding.EmptyRecyclerViewBinding;
import com.lorvarel.widget.view.adapterView.recyclerView.SetEmptyRecyclerView;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshLayout;

public class FragmentHomeNewsBinding extends ViewDataBinding {
    /**
     * Slot 0, the root, includes empty_recycler_view, and that included binding lands in slot 2.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 6, so those views are found by id rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout editLayout;
    private final EmptyRecyclerViewBinding mboundView0;
    public final EditText message;
    public final SetEmptyRecyclerView recyclerView;
    public final TextView send;
    public final SuperSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Bit 1 marks the message as changed and bit 2 asks for a full rebind; the constructor's
     * invalidateAll replaces the initial -1 with 2.
     */
    private long mDirtyFlags;
    private BindString mMessage;
    private final ConstraintLayout mboundView01;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(7);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"empty_recycler_view"}, new int[]{2}, new int[]{R.layout.empty_recycler_view});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.swipeRefreshLayout, 3);
        sparseIntArray.put(R.id.recycler_view, 4);
        sparseIntArray.put(R.id.edit_layout, 5);
        sparseIntArray.put(R.id.send, 6);
    }

    public FragmentHomeNewsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class to track one observable field, the message, under local id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.editLayout = (LinearLayout) bindings[5];
        EmptyRecyclerViewBinding emptyRecyclerViewBinding = (EmptyRecyclerViewBinding) bindings[2];
        this.mboundView0 = emptyRecyclerViewBinding;
        setContainedBinding(emptyRecyclerViewBinding);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView01 = constraintLayout;
        // Slot 0 is the root and slot 1 the bound EditText; their tags are cleared once
        // mapBindings has placed them.
        constraintLayout.setTag((Object) null);
        EditText editText = (EditText) bindings[1];
        this.message = editText;
        editText.setTag((Object) null);
        this.recyclerView = (SetEmptyRecyclerView) bindings[4];
        this.send = (TextView) bindings[6];
        this.swipeRefreshLayout = (SuperSwipeRefreshLayout) bindings[3];
        setRootTag(root);
        // Marks everything dirty so the first rebind writes the current message into the EditText,
        // even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The included binding is invalidated too, because its rebind is run from this class's
        // executeBindings.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 58 is accepted, and any other id returns false with nothing changed; a
        // value that is not a BindString throws ClassCastException.
        if (58 != variableId) {
            return false;
        }
        setMessage((BindString) variable);
        return true;
    }

    public void setMessage(BindString Message) {
        // Registers this binding as listener on the new BindString under local id 0, so later
        // changes inside it reach onFieldChange.
        updateRegistration(0, Message);
        this.mMessage = Message;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    public BindString getMessage() {
        return this.mMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeMessage((BindString) object, fieldId);
    }

    private boolean onChangeMessage(BindString Message, int fieldId) {
        // Only field id 0, a change of the whole object, marks the message dirty; other property
        // ids return false and leave the flags alone.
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
        // Flags are copied and zeroed under the lock, so a setter that runs during this pass sets
        // a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BindString message = this.mMessage;
        // Mask 3 covers the message bit and the full-rebind bit; for example, flags 2 after
        // invalidateAll still writes the message.
        if ((dirtyFlags & 3) != 0) {
            Converters.LbindEditText(this.message, message);
        }
        // The included empty-list layout is rebound on every pass, whatever the flags.
        executeBindingsOn(this.mboundView0);
    }

    public static FragmentHomeNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentHomeNewsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home_news, root, attachToRoot, bindingComponent);
    }

    public static FragmentHomeNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeNewsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.fragment_home_news, (ViewGroup) null, false), bindingComponent);
    }

    public static FragmentHomeNewsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeNewsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout tag is accepted; any other tag, or none at all, ends in
        // the RuntimeException below.
        if ("layout/fragment_home_news_0".equals(view.getTag())) {
            return new FragmentHomeNewsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
