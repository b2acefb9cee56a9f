/*
 * Binds an activity layout's views to seven variables: start and end times, a title and right-hand
 * text passed to an included title bar, two BindString values shown in edit texts, and a BaseUser
 * whose name fills a text view. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and pushes only the
 * affected values into the views. BindString and BaseUser values are also registered as observed
 * objects, so a change inside them sets the same bit through onFieldChange. The static inflate and
 * bind methods build instances from the layout resource.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.user.BaseUser;

public class ActivityAddSectionActiveBinding extends ViewDataBinding {

    /**
     * Twelve view slots are used. The root (slot 0) includes the default_title layout, whose
     * binding lands in slot 6.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0,
                new String[] {"default_title"},
                new int[] {6},
                new int[] {R.layout.default_title});
        // These views have ids but no bound expressions. They are mapped to slots 7 to 11 so the
        // constructor can expose them as public fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type_spinner_use_car, 7);
        sViewsWithIds.put(R.id.type_spinner_use_room, 8);
        sViewsWithIds.put(R.id.teacher_grid_view, 9);
        sViewsWithIds.put(R.id.add, 10);
        sViewsWithIds.put(R.id.alpha, 11);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.EditText mboundView3;
    private final android.widget.EditText mboundView4;
    private final android.widget.TextView mboundView5;
    public final com.lorvarel.widget.view.adapterView.GridViewInScrollView teacherGridView;
    public final com.obletra.imageselect.databinding.DefaultTitleBinding titleLayout;
    public final android.widget.TextView add;
    public final android.widget.Spinner typeSpinnerUseCar;
    public final android.widget.Spinner typeSpinnerUseRoom;
    public final android.view.View alpha;
    // variables
    private BindString mAddress;
    private String mTitle;
    private String mRight;
    private BindString mTheme;
    private BaseUser mReceiver;
    private String mStartTime;
    private String mEndTime;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the inflated hierarchy into the 12-slot array and casts each slot to its view type. The
     * 4 passed to super is the number of observed-object slots, matching localFieldId 0 to 3 in
     * onFieldChange. Bound views have their tags cleared, the included title binding is attached
     * as a child, and invalidateAll schedules the first full bind.
     */
    public ActivityAddSectionActiveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.add = (android.widget.TextView) bindings[10];
        this.alpha = (android.view.View) bindings[11];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag only served to locate this view while mapping, so it is cleared once the view is
        // held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.teacherGridView = (com.lorvarel.widget.view.adapterView.GridViewInScrollView) bindings[9];
        this.titleLayout = (com.obletra.imageselect.databinding.DefaultTitleBinding) bindings[6];
        // Registers the included title binding as a child so its bindings are driven from this
        // one.
        setContainedBinding(this.titleLayout);
        this.typeSpinnerUseCar = (android.widget.Spinner) bindings[7];
        this.typeSpinnerUseRoom = (android.widget.Spinner) bindings[8];
        // Marks the root view with this binding so DataBindingUtil can find it again from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x100, the bit that every mask in executeBindings includes,
     * so the next pass rewrites all views. The field starts as all ones, so hasPendingBindings is
     * true even before this runs. The title bar is invalidated too, since it is bound through this
     * object.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100l;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit is still set here or if the included title bar has its own
     * pending bindings.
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
     * Routes a generic variable id to its typed setter and returns true only for the seven ids
     * listed. Any other id is ignored and returns false. A value of the wrong type for a matched
     * id fails with ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        if (94 == variableId) {
            setStartTime((String) variable);
            variableSet = true;
        }
        else if (27 == variableId) {
            setEndTime((String) variable);
            variableSet = true;
        }
        else if (104 == variableId) {
            setTitle((String) variable);
            variableSet = true;
        }
        else if (3 == variableId) {
            setAddress((BindString) variable);
            variableSet = true;
        }
        else if (84 == variableId) {
            setRight((String) variable);
            variableSet = true;
        }
        else if (102 == variableId) {
            setTheme((BindString) variable);
            variableSet = true;
        }
        else if (78 == variableId) {
            setReceiver((BaseUser) variable);
            variableSet = true;
        }
        return variableSet;
    }

    /**
     * Every setter follows the same steps: store the value, set its dirty bit under the lock,
     * announce the change with the same id that setVariable matches, then request a rebind. For
     * example, setStartTime sets 0x10, and 0x10 & 0x110 is non-zero in executeBindings, so only
     * mboundView1 gets the new text.
     */
    public void setStartTime(String StartTime) {
        this.mStartTime = StartTime;
        synchronized(this) {
            mDirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public String getStartTime() {
        return mStartTime;
    }
    public void setEndTime(String EndTime) {
        this.mEndTime = EndTime;
        synchronized(this) {
            mDirtyFlags |= 0x20l;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public String getEndTime() {
        return mEndTime;
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x40l;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    /**
     * Registers the object in observed slot 0 before storing it. Later changes inside it then
     * arrive at onFieldChange with localFieldId 0 and set the same 0x1 bit as this setter.
     */
    public void setAddress(BindString Address) {
        updateRegistration(0, Address);
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public BindString getAddress() {
        return mAddress;
    }
    public void setRight(String Right) {
        this.mRight = Right;
        synchronized(this) {
            mDirtyFlags |= 0x80l;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public String getRight() {
        return mRight;
    }
    /**
     * Uses observed slot 2 and dirty bit 0x4, the same pair that onChangeTheme handles.
     */
    public void setTheme(BindString Theme) {
        updateRegistration(2, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    public BindString getTheme() {
        return mTheme;
    }
    /**
     * Uses observed slot 3 and bit 0x8. That bit also drives the read of the receiver's name in
     * executeBindings.
     */
    public void setReceiver(BaseUser Receiver) {
        updateRegistration(3, Receiver);
        this.mReceiver = Receiver;
        synchronized(this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public BaseUser getReceiver() {
        return mReceiver;
    }

    /**
     * Dispatches a change callback from an observed object by the slot it was registered in. An
     * unknown slot returns false, which asks for no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddress((BindString) object, fieldId);
            case 1 :
                return onChangeTitleLayout((com.obletra.imageselect.databinding.DefaultTitleBinding) object, fieldId);
            case 2 :
                return onChangeTheme((BindString) object, fieldId);
            case 3 :
                return onChangeReceiver((BaseUser) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole object, marks the address dirty. A change reported for
     * any other property id returns false and leaves the view as it is.
     */
    private boolean onChangeAddress(BindString Address, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1l;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.obletra.imageselect.databinding.DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2l;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTheme(BindString Theme, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4l;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeReceiver(BaseUser Receiver, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x8l;
                }
                return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags inside the lock, so a setter that runs during this pass sets
     * fresh bits for the next pass instead of being lost. Each block tests its variable's bit
     * together with 0x100 from invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ReceiverName = null;

        String startTime = mStartTime;
        String endTime = mEndTime;
        String title = mTitle;
        BindString address = mAddress;
        String right = mRight;
        BindString theme = mTheme;
        BaseUser receiver = mReceiver;

        // Reads the name only when the receiver changed or everything is invalidated. A null
        // receiver leaves ReceiverName null, and that null is then passed to mboundView5.
        if ((dirtyFlags & 0x108l) != 0) {

                if (receiver != null) {
                    // read Receiver.name
                    ReceiverName = receiver.getName();
                }
        }

        if ((dirtyFlags & 0x110l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, startTime);
        }
        if ((dirtyFlags & 0x120l) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, endTime);
        }
        // Theme goes to the first edit text and address to the second, both through
        // Converters.LbindEditText.
        if ((dirtyFlags & 0x104l) != 0) {

                        // read Converters.LbindEditText(mboundView3, Theme)
                        Converters.LbindEditText(mboundView3, theme);
        }
        if ((dirtyFlags & 0x101l) != 0) {

                        // read Converters.LbindEditText(mboundView4, Address)
                        Converters.LbindEditText(mboundView4, address);
        }
        if ((dirtyFlags & 0x108l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ReceiverName);
        }
        // Right and title are forwarded to the included title bar, whose own pass at the end of
        // this method applies them to its views.
        if ((dirtyFlags & 0x180l) != 0) {

                this.titleLayout.setRight(right);
        }
        if ((dirtyFlags & 0x140l) != 0) {

                this.titleLayout.setTitle(title);
        }
        // batch finished
        executeBindingsOn(titleLayout);
    }

    /**
     * Inflates through DataBindingUtil with the default binding component. The four-argument form
     * lets a caller supply its own component.
     */
    public static ActivityAddSectionActiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddSectionActiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAddSectionActiveBinding)DataBindingUtil.inflate(inflater, com.lorvarel.content.R.layout.activity_add_section_active, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddSectionActiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without attaching to any parent, then binds the resulting root.
     */
    public static ActivityAddSectionActiveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lorvarel.content.R.layout.activity_add_section_active, null, false), bindingComponent);
    }
    public static ActivityAddSectionActiveBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root view must carry the tag layout/activity_add_section_active_0. Any other tag,
     * including null, throws RuntimeException before a binding is created.
     */
    public static ActivityAddSectionActiveBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_add_section_active_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddSectionActiveBinding(bindingComponent, view);
    }
}
