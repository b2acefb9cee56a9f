/*
 * Binds the views of the activity_add_bonus_items layout to six variables: a subject and a
 * receiver whose names fill two text views, two BindString values handed to the name and remark
 * inputs, and title and right strings forwarded to the included title bar binding. Each setter
 * sets a bit in mDirtyFlags and requests a rebind. The observable variables (remark, name,
 * receiver) are also registered, so their change events set the same bits through onFieldChange.
 * executeBindings later takes and clears those bits, refreshes only the views whose mask overlaps
 * them, then runs the title bar's own bindings. Instances come from the static inflate and bind
 * methods, and the constructor ends with invalidateAll so the first pass fills every view.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletra.bind.BindString;
import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.section.BonusItemsBenchmark;
import com.lorvarel.content.bean.user.BaseUser;
import com.lorvarel.widget.view.adapterView.GridViewInScrollView;

public class ActivityAddBonusItemsBinding extends ViewDataBinding {
    /**
     * Eleven binding slots in all; the include table below places the default_title layout at slot
     * 5 under the root at slot 0, and mapBindings turns it into a DefaultTitleBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes.setIncludes(0, new String[]{"default_title"}, new int[]{5}, new int[]{R.layout.default_title});
        viewsWithIds = new SparseIntArray();
        // Views found only by id take slots 6 to 10; they receive no bound values and are exposed
        // as plain fields for the caller to use.
        viewsWithIds.put(R.id.take_photo, 6);
        viewsWithIds.put(R.id.grid_view, 7);
        viewsWithIds.put(R.id.teacher_grid_view, 8);
        viewsWithIds.put(R.id.add, 9);
        viewsWithIds.put(R.id.alpha, 10);
    }
    // views
    @NonNull
    public final TextView add;
    @NonNull
    public final View alpha;
    @NonNull
    public final RecyclerView gridView;
    /**
     * Slots 0 to 4 are the views that get bound data, which is why they stay private and are only
     * written by executeBindings.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView subjectText;
    @NonNull
    private final EditText nameInput;
    @NonNull
    private final TextView receiverText;
    @NonNull
    private final EditText remarkInput;
    @NonNull
    public final ImageView takePhoto;
    @NonNull
    public final GridViewInScrollView teacherGridView;
    @NonNull
    public final DefaultTitleBinding titleLayout;
    // variables
    private BonusItemsBenchmark mSubject;
    /**
     * Remark, name and receiver are observable and registered under local ids 0, 2 and 3; subject,
     * title and right are plain references that change only through their setters.
     */
    private BindString mRemark;
    private String mTitle;
    private String mRight;
    private BindString mName;
    private BaseUser mReceiver;
    /**
     * Routes a change event from a registered observable by its local id, matching the ids passed
     * to updateRegistration and the count of 4 given to the base constructor; any other id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRemark((BindString) object, fieldId);
            case 1:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
            case 2:
                return onChangeName((BindString) object, fieldId);
            case 3:
                return onChangeReceiver((BaseUser) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets the remark bit and returns true to ask for a rebind; any other fieldId
     * leaves the flags unchanged and returns false.
     */
    private boolean onChangeRemark(BindString Remark, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 is tested by no mask in executeBindings, so a title bar change only causes a pass
     * that ends in executeBindingsOn.
     */
    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeName(BindString Name, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A receiver change event sets 0x8, which makes the next pass read receiver.getName() again,
     * so a changed name shows without calling setReceiver.
     */
    private boolean onChangeReceiver(BaseUser Receiver, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits and triggers another pass instead of being wiped unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subjectGetName = null;
        // Copying the fields to locals gives one pass a single consistent set of values even if a
        // setter replaces a field meanwhile.
        BonusItemsBenchmark subject = mSubject;
        BindString remark = mRemark;
        java.lang.String title = mTitle;
        java.lang.String right = mRight;
        BindString name = mName;
        java.lang.String receiverGetName = null;
        BaseUser receiver = mReceiver;

        // Every mask below includes 0x80, the full-refresh bit from invalidateAll. Example: after
        // only setSubject, dirtyFlags is 0x10; 0x10 & 0x90 is nonzero so subjectText is updated,
        // while 0x10 & 0x88, 0x84, 0x81, 0xc0 and 0xa0 are all zero and those views are left
        // alone.
        if ((dirtyFlags & 0x90L) != 0) {
            // With a null subject, subjectGetName stays null and subjectText is set to null text
            // rather than skipped.
            if (subject != null) {
                // read subject.name
                subjectGetName = subject.getName();
            }
        }
        if ((dirtyFlags & 0x88L) != 0) {
            if (receiver != null) {
                // read receiver.name
                receiverGetName = receiver.getName();
            }
        }
        if ((dirtyFlags & 0x90L) != 0) {

            TextViewBindingAdapter.setText(this.subjectText, subjectGetName);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // Name and remark are passed whole to Converters.LbindEditText rather than as strings.
            com.obletra.bind.Converters.LbindEditText(this.nameInput, name);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            TextViewBindingAdapter.setText(this.receiverText, receiverGetName);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            com.obletra.bind.Converters.LbindEditText(this.remarkInput, remark);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Title and right go to the included binding's setters; its views change when
            // executeBindingsOn runs below.
            this.titleLayout.setRight(right);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.titleLayout.setTitle(title);
        }
        // This comes last so the title bar applies the values given to it above within the same
        // pass.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The root must come from activity_add_bonus_items; the 4 tells the base class how many local
     * observable ids onFieldChange handles.
     */
    public ActivityAddBonusItemsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        // mapBindings fills the 11-slot array from the view tags, the include table and
        // viewsWithIds, and every cast below depends on that slot order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.add = (TextView) bindings[9];
        this.alpha = (View) bindings[10];
        this.gridView = (RecyclerView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Tags are cleared only on the bound views in slots 0 to 4; the id-only views are not
        // touched.
        this.rootLayout.setTag(null);
        this.subjectText = (TextView) bindings[1];
        this.subjectText.setTag(null);
        this.nameInput = (EditText) bindings[2];
        this.nameInput.setTag(null);
        this.receiverText = (TextView) bindings[3];
        this.receiverText.setTag(null);
        this.remarkInput = (EditText) bindings[4];
        this.remarkInput.setTag(null);
        this.takePhoto = (ImageView) bindings[6];
        this.teacherGridView = (GridViewInScrollView) bindings[8];
        this.titleLayout = (DefaultTitleBinding) bindings[5];
        // Links the included title bar as a child binding of this one.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // The all-ones start value of mDirtyFlags is replaced here by 0x80, so the first pass
        // refreshes every bound view.
        invalidateAll();
    }

    /**
     * Sets only 0x80, dropping any partial bits, since 0x80 lies in every mask; the title bar is
     * invalidated as well so its own views refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has unapplied bits or the included title bar reports pending work of
     * its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
     * Dispatches by the same ids each setter passes to notifyPropertyChanged; an unknown id
     * returns false and changes nothing, a value of the wrong type throws ClassCastException, and
     * null passes every cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (96 == variableId) {
                setSubject((BonusItemsBenchmark) variable);
            }
            else if (80 == variableId) {
                setRemark((BindString) variable);
            }
            else if (104 == variableId) {
                setTitle((String) variable);
            }
            else if (84 == variableId) {
                setRight((String) variable);
            }
            else if (61 == variableId) {
                setName((BindString) variable);
            }
            else if (78 == variableId) {
                setReceiver((BaseUser) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Subject is not registered as an observable, so changes inside it reach subjectText only when
     * setSubject is called again.
     */
    public void setSubject(@Nullable BonusItemsBenchmark Subject) {
        this.mSubject = Subject;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Nullable
    public BonusItemsBenchmark getSubject() {
        return mSubject;
    }
    public void setRemark(@Nullable BindString Remark) {
        // Re-registering local id 0 before the field changes moves the listener from the old
        // BindString to the new one.
        updateRegistration(0, Remark);
        this.mRemark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Nullable
    public BindString getRemark() {
        return mRemark;
    }
    /**
     * A plain String with no listener, so the title bar heading changes only through this setter.
     */
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public void setRight(@Nullable String Right) {
        this.mRight = Right;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Nullable
    public String getRight() {
        return mRight;
    }
    public void setName(@Nullable BindString Name) {
        // Registered under local id 2, matching case 2 in onFieldChange.
        updateRegistration(2, Name);
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Nullable
    public BindString getName() {
        return mName;
    }
    public void setReceiver(@Nullable BaseUser Receiver) {
        // Registered under local id 3, so change events from the receiver reach onChangeReceiver.
        updateRegistration(3, Receiver);
        this.mReceiver = Receiver;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Nullable
    public BaseUser getReceiver() {
        return mReceiver;
    }

    /**
     * Uses the default component; with attachToRoot true the inflated layout is added to root.
     */
    @NonNull
    public static ActivityAddBonusItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil both inflates the layout and creates this binding for it.
     */
    @NonNull
    public static ActivityAddBonusItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAddBonusItemsBinding)DataBindingUtil.<ActivityAddBonusItemsBinding>inflate(inflater, R.layout.activity_add_bonus_items, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddBonusItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then binds the resulting root view.
     */
    @NonNull
    public static ActivityAddBonusItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_add_bonus_items, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddBonusItemsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException unless the view's tag equals this layout's expected tag, so a view
     * from another layout is rejected before any cast.
     */
    @NonNull
    public static ActivityAddBonusItemsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_add_bonus_items_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddBonusItemsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Remark
        flag 1 (0x2L): titleLayout
        flag 2 (0x4L): Name
        flag 3 (0x8L): Receiver
        flag 4 (0x10L): Subject
        flag 5 (0x20L): Title
        flag 6 (0x40L): Right
        flag 7 (0x80L): null
    flag mapping end*/
}
