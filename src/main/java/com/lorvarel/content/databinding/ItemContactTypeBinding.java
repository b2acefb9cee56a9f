/*
 * Shows an observable Contact in a LinearLayout row: the head portrait string goes to a
 * SimpleDraweeView and the name to a TextView. setContact registers a listener on the object, sets
 * dirty bit 0x1 and requests a pass. A whole-object notification sets the same bit.
 * executeBindings writes both views when that bit or the full-rebind bit 0x2 is set. The three
 * ImageViews, checkbox, chat and call, are only exposed by id and are never written by a pass.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvarel.content.BR;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.user.Contact;

/**
 * Binds item_contact_type: a contact row with a check mark, head image, name, chat and call
 * buttons. The adapter sets the listeners and the check state.
 */
public class ItemContactTypeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // checkbox, chat and call take slots 3 to 5 by id; the drawee in slot 1 and the name in
        // slot 2 are found through their binding tags instead.
        sViewsWithIds.put(R.id.checkbox, 3);
        sViewsWithIds.put(R.id.chat, 4);
        sViewsWithIds.put(R.id.call, 5);
    }

    // views
    private final LinearLayout mboundView0;
    private final SimpleDraweeView mboundView1;
    private final TextView mboundView2;
    public final ImageView checkbox;
    public final ImageView chat;
    public final ImageView call;
    // variables
    private Contact mContact;
    // dirty flags
    // 0x1 contact; 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ItemContactTypeBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed objects; contact uses local field 0.
        super(bindingComponent, root, 1);
        // Six slots: the root, the drawee, the name TextView and the three id-mapped ImageViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleDraweeView) bindings[1];
        // Only the bound views lose their binding tags; the id-mapped ImageViews keep theirs.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.checkbox = (ImageView) bindings[3];
        this.chat = (ImageView) bindings[4];
        this.call = (ImageView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 & 0x3 is nonzero, so the first pass loads the image and the name even before a
            // contact is set.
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
            // Any other id leaves variableSet false, so the caller learns that this layout does
            // not accept it.
            case BR.contact:
                setContact((Contact) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setContact(Contact contact) {
        // Moves the change listener under local field 0 to the new contact, so an adapter
        // rebinding a recycled row stops hearing from the old object.
        updateRegistration(0, contact);
        this.mContact = contact;
        synchronized (this) {
            // Example: flags 0 become 0x1, and 0x1 & 0x3 is 0x1, so the next pass reloads both the
            // image and the name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.contact);
        // The views change only on the next pass, not inside this call.
        super.requestRebind();
    }

    public Contact getContact() {
        return mContact;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the one that setContact registered.
            case 0:
                return onChangeContact((Contact) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContact(Contact contact, int fieldId) {
        // A whole-object notification sets bit 0x1 and returns true; a notification for a single
        // property id returns false and leaves the row as it is.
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
        Contact contact = mContact;
        String contactHeadPortrait = null;
        String contactName = null;
        // With a null contact both strings stay null, and null is then passed to the drawee and
        // the TextView.
        if (contact != null) {
            contactHeadPortrait = contact.getHeadPortrait();
            contactName = contact.getName();
        }

        // The image and the name share one test because bits 0x1 and 0x2 each cover both.
        if ((dirtyFlags & 0x3L) != 0) {
            // The head portrait string goes straight to the drawee's String overload of
            // setImageURI.
            this.mboundView1.setImageURI(contactHeadPortrait);
            TextViewBindingAdapter.setText(this.mboundView2, contactName);
        }
    }

    public static ItemContactTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemContactTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemContactTypeBinding) DataBindingUtil.inflate(inflater, R.layout.item_contact_type, root, attachToRoot, bindingComponent);
    }

    public static ItemContactTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemContactTypeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_contact_type, null, false), bindingComponent);
    }

    public static ItemContactTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemContactTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view that is not this layout's root fails with a RuntimeException naming the tag
        // found.
        if (!"layout/item_contact_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemContactTypeBinding(bindingComponent, view);
    }
}
