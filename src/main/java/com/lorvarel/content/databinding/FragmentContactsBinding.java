/*
 * Binds the contacts layout: a LinearLayout holding a search EditText, a flag image, a text view,
 * a recycler view and an included empty-recycler-view layout nested in a RelativeLayout. Only the
 * BindString name variable drives views. It is registered in observed slot 0, so both setName and
 * its own notifications set dirty bit 1, and executeBindings pushes it into the search field. The
 * included binding is invalidated, checked for pending work and executed together with this one.
 * The type variable is only stored and returned.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.lorvarel.content.R;
import com.lorvarel.widget.databinding.EmptyRecyclerViewBinding;
import com.lorvarel.widget.view.adapterView.recyclerView.SetEmptyRecyclerView;

public class FragmentContactsBinding extends ViewDataBinding {
    /**
     * Seven binding slots in total; their indexes come from the layout tags, the include and the
     * id map below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    private BindString mName;
    private int mType;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView2;
    private final EmptyRecyclerViewBinding mboundView21;
    public final SetEmptyRecyclerView recyclerView;
    public final EditText searchAuto;
    public final ImageView searchFlag;
    public final TextView text;

    static {
        // The view at index 2, the RelativeLayout, contains the empty_recycler_view include, whose
        // binding is placed at index 3.
        sIncludes.setIncludes(2, new String[]{"empty_recycler_view"}, new int[]{3},
                new int[]{R.layout.empty_recycler_view});
        // Views that have ids but no binding expressions still get slots 4 to 6 so they can be
        // exposed as public fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.search_flag, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    public static FragmentContactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentContactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentContactsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_contacts, root, attachToRoot, bindingComponent);
    }

    public static FragmentContactsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentContactsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_contacts, null, false), bindingComponent);
    }

    public static FragmentContactsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentContactsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_contacts is accepted; a null or other tag throws.
        if ("layout/fragment_contacts_0".equals(view.getTag())) {
            return new FragmentContactsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public FragmentContactsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fills seven slots: 0 is the root, 1 the search field, 2 the RelativeLayout, 3 the
        // included binding, and 4 to 6 the id-only views.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (RelativeLayout) bindings[2];
        mboundView2.setTag(null);
        mboundView21 = (EmptyRecyclerViewBinding) bindings[3];
        setContainedBinding(mboundView21);
        // The id-only views are assigned without clearing tags; only views that carried binding
        // tags are cleared.
        recyclerView = (SetEmptyRecyclerView) bindings[6];
        searchAuto = (EditText) bindings[1];
        searchAuto.setTag(null);
        searchFlag = (ImageView) bindings[5];
        text = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full refresh and bit 1 is Name; the included binding is invalidated
            // too, so both redraw on the next pass.
            mDirtyFlags = 4;
        }
        mboundView21.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, even when this binding has none of its
        // own.
        return mboundView21.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch (variableId) {
            case 61:
                setName((BindString) variable);
                break;
            case 110:
                // Unboxes the Integer, so a null value here throws NullPointerException.
                setType(((Integer) variable).intValue());
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    public void setType(int Type) {
        // Only stores the value; no dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        mType = Type;
    }

    public int getType() {
        return mType;
    }

    public void setName(BindString Name) {
        // Moves slot 0 to the new BindString, so later changes inside it come back through
        // onFieldChange.
        updateRegistration(0, Name);
        mName = Name;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public BindString getName() {
        return mName;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                return onChangeName((BindString) object, fieldId);
            default:
                return changed;
        }
    }

    private boolean onChangeName(BindString Name, int fieldId) {
        synchronized (this) {
            boolean changed;
            switch (fieldId) {
                // Only fieldId 0 sets the Name bit; any other field id reports no change.
                case 0:
                    mDirtyFlags |= 1;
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
        // Swapping the flags out under the lock keeps any change flagged during the bind for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindString Name = mName;
        // The mask 5 covers Name (1) and full refresh (4): flags 1 or 4 both rebind the search
        // field, while flags 0 skip it.
        if ((dirtyFlags & 5) != 0) {
            Converters.LbindEditText(searchAuto, Name);
        }
        // Runs the included layout's pending bindings after this one's, whether or not this
        // binding had dirty bits.
        executeBindingsOn(mboundView21);
    }
}
