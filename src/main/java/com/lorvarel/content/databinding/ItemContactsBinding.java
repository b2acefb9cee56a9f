/*
 * Binds one Contact to a contact-list row: avatar URL, name, phone and a position line built from
 * the contact's first department. setContact stores the contact, registers it as observable slot 0
 * and sets dirty bit 0x1. A change event from the contact sets the same bit through onFieldChange
 * and onChangeContact. executeBindings then takes the pending bits once, works out every displayed
 * value and writes all five bound views together. The static inflate and bind methods are the ways
 * to create an instance, and bind requires the root tag that marks this layout.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.user.Contact;
import com.lorvarel.widget.view.CustomSimpleDraweeView;

public class ItemContactsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of call and chat to slots 5 and 6 of the array that mapBindings fills;
     * mapBindings fills the other slots from the layout's binding tags, which the constructor then
     * clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.call, 5);
        sViewsWithIds.put(R.id.chat, 6);
    }
    // views
    public final ImageView call;
    public final ImageView chat;
    public final CustomSimpleDraweeView headImage;
    private final LinearLayout mboundView0;
    public final TextView name;
    public final TextView phone;
    public final TextView position;
    // variables
    private Contact mContact;

    public ItemContactsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves the single observable slot that setContact uses through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.call = (ImageView) bindings[5];
        this.chat = (ImageView) bindings[6];
        this.headImage = (CustomSimpleDraweeView) bindings[1];
        // Clearing the tag on each tag-mapped view leaves it free for other uses; call and chat
        // were found by id, so they keep their tags.
        this.headImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.phone = (TextView) bindings[4];
        this.phone.setTag(null);
        this.position = (TextView) bindings[3];
        this.position.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills every view, even before any
        // contact is set.
        invalidateAll();
    }

    /**
     * Bits 0x1 and 0x2 are the only ones stored here; -1L keeps every bit set until the
     * constructor's invalidateAll narrows it to 0x2. Bits from 0x4 up exist only on the local copy
     * in executeBindings.
     */
    private long mDirtyFlags = -1L;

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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 17 is the contact; any other id returns false, and a value that is not a Contact
            // throws ClassCastException.
            case 17 :
                setContact((Contact) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setContact(Contact Contact) {
        // Moves the slot-0 listener to the new contact, so changes on a previously bound contact
        // no longer mark this row dirty.
        updateRegistration(0, Contact);
        this.mContact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public Contact getContact() {
        return mContact;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContact((Contact) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContact(Contact object, int fieldId) {
        switch (fieldId) {
            // Only field id 0, which data binding sends when every property of an observable has
            // changed, marks the row dirty; a single-property notification returns false and
            // leaves the views as they are.
            case 0: {
                synchronized(this) {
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
        // Taking and clearing the flags under the lock means a setter called while binding runs
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactPosition = null;
        java.lang.String contactPhone = null;
        com.lorvarel.content.bean.department.Department department = null;
        java.lang.String contactHeadPortrait = null;
        java.lang.String contactName = null;
        boolean contactDepartmentNull = false;
        boolean contactDepartmentEmpty = false;
        int contactPhoneEmptyViewGone = 0;
        com.lorvarel.content.bean.user.Contact contact = mContact;
        boolean contactPhoneEmpty = false;
        java.lang.String departmentPosition = null;
        java.lang.String departmentStructuralName = null;
        boolean departmentPositionNull = false;
        java.lang.String stringContactDepartmentStructuralNameDepartmentPosition = null;
        int contactDepartmentSize = 0;
        boolean contactDepartmentSizeEmpty = false;
        int contactDepartmentSize1 = 0;
        boolean contactDepartmentSizeEmpty1 = false;
        boolean contactDepartmentEmpty1 = false;
        java.util.List<com.lorvarel.content.bean.department.Department> contactDepartment1 = null;
        java.lang.String positionContactDepartmentNullNoPositionHintPosition = null;
        int contactDepartmentSizeEmptyViewGone = 0;

        // 0x1L: contact changed, 0x2L: full rebind
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null contact every read value stays null, so the department counts as
                // null and the position line is hidden.
                if (contact != null) {
                    // read contact.headPortrait
                    contactHeadPortrait = contact.getHeadPortrait();
                    // read contact.name
                    contactName = contact.getName();
                    // read contact.department
                    contactDepartment1 = contact.getDepartment();
                    // read contact.phone
                    contactPhone = contact.getPhone();
                }


                // read contact.department == null
                contactDepartmentNull = (contactDepartment1) == (null);
                // read StringUtils.isEmpty(contact.phone)
                contactPhoneEmpty = com.lorvarel.utils.StringUtils.isEmpty(contactPhone);
            // A null department list sets 0x8 and 0x2000, otherwise 0x4 and 0x1000; the size
            // checks below run only in the non-null case.
            if((dirtyFlags & 0x3L) != 0) {
                if(contactDepartmentNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(contactPhoneEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read StringUtils.isEmpty(contact.phone) ? View.GONE : View.VISIBLE
                contactPhoneEmptyViewGone = contactPhoneEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Reached only when the department list is non-null; both size results are the same count,
        // 0 meaning an empty list.
        if (((dirtyFlags & 0x1000L) != 0) | ((dirtyFlags & 0x4L) != 0)) {

                if (contact != null) {
                    // read contact.department
                    contactDepartment1 = contact.getDepartment();
                }

            if((dirtyFlags & 0x4L) != 0) {
                // read (contact.department).size() == 0
                contactDepartmentSize = ((contactDepartment1) != null) ? (contactDepartment1).size() : 0;
                contactDepartmentSizeEmpty = contactDepartmentSize == 0;
            }
            if((dirtyFlags & 0x1000L) != 0) {
                // read (contact.department).size() == 0
                contactDepartmentSize1 = ((contactDepartment1) != null) ? (contactDepartment1).size() : 0;
                contactDepartmentSizeEmpty1 = contactDepartmentSize1 == 0;
            }
        }

        // A department list counts as empty when it is null or has size 0; both copies of this
        // result feed the visibility and text choices below.
        if ((dirtyFlags & 0x3L) != 0) {

                // read contact.department == null ? true : ((contact.department).size() == 0)
                contactDepartmentEmpty = contactDepartmentNull ? true : contactDepartmentSizeEmpty;
                contactDepartmentEmpty1 = contactDepartmentNull ? true : contactDepartmentSizeEmpty1;
            if((dirtyFlags & 0x3L) != 0) {
                if(contactDepartmentEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(contactDepartmentEmpty1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read contactDepartmentEmpty1 ? View.GONE : View.VISIBLE
                contactDepartmentSizeEmptyViewGone = contactDepartmentEmpty1 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Bit 0x100 is set only when the list is non-null and non-empty, so get(0) always has an
        // element here. Example: a first department with structuralName "Sales" and position
        // "Lead" gives "SalesLead".
        if ((dirtyFlags & 0x100L) != 0) {

                if (contact != null) {
                    // read contact.department
                    contactDepartment1 = contact.getDepartment();
                }
                if (contactDepartment1 != null) {
                    // read contact.department.get(0)
                    department = contactDepartment1.get(0);
                }


                if(department != null) {
                    // read contact.department.get(0).position
                    departmentPosition = department.getPosition();
                    // read contact.department.get(0).structuralName
                    departmentStructuralName = department.getStructuralName();
                }

                // read contact.department.get(0).structuralName + contact.department.get(0).position
                stringContactDepartmentStructuralNameDepartmentPosition = departmentStructuralName + departmentPosition;
                // read (contact.department.get(0).structuralName + contact.department.get(0).position) == null
                departmentPositionNull = (stringContactDepartmentStructuralNameDepartmentPosition) == (null);
            if((dirtyFlags & 0x100L) != 0) {
                if(departmentPositionNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read (contact.department.get(0).structuralName + contact.department.get(0).position) == null ? @string/no_position : (contact.department.get(0).structuralName + contact.department.get(0).position)
                positionContactDepartmentNullNoPositionHintPosition = departmentPositionNull ? position.getResources().getString(R.string.no_position) : stringContactDepartmentStructuralNameDepartmentPosition;
        }
        // A null or empty department list shows the no_position string; otherwise the first
        // department's concatenated text is used.
        if ((dirtyFlags & 0x3L) != 0) {

                // read contactDepartmentEmpty ? @string/no_position : positionContactDepartmentNullNoPositionHintPosition
                contactPosition = contactDepartmentEmpty ? position.getResources().getString(R.string.no_position) : positionContactDepartmentNullNoPositionHintPosition;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Every bound view is written on any contact change or full rebind; call and chat are
            // never set here.
            this.headImage.setImageUrl(contactHeadPortrait);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, contactName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phone, contactPhone);
            // The phone view is GONE whenever StringUtils.isEmpty reports the phone empty, and
            // VISIBLE otherwise.
            this.phone.setVisibility(contactPhoneEmptyViewGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.position, contactPosition);
            // Hides the position line when the department list is null or empty; any fallback text
            // set just above is then not visible.
            this.position.setVisibility(contactDepartmentSizeEmptyViewGone);
        }
    }

    public static ItemContactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemContactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the item_contacts layout and creates the binding itself,
        // attaching to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ItemContactsBinding>inflate(inflater, com.lorvarel.content.R.layout.item_contacts, root, attachToRoot, bindingComponent);
    }
    public static ItemContactsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemContactsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.lorvarel.content.R.layout.item_contacts, null, false), bindingComponent);
    }
    public static ItemContactsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemContactsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag comes from the layout and identifies it. A view from any other layout, or one
        // whose tag is already cleared, throws.
        if (!"layout/item_contacts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemContactsBinding(bindingComponent, view);
    }
}
