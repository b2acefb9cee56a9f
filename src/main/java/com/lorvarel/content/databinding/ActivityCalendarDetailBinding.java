/*
 * Binds a detail form layout, made of title and content edit boxes, four text labels, a time row
 * and an included title bar, to nine variables. The two BindString variables are registered in
 * observed slots 0 and 1 and the included title binding sits in slot 2. Changes inside them arrive
 * through onFieldChange and set the same bits as the matching setters. Setters and those callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears the
 * bits, derives label text, visibility and input type from type and isEditMode, and writes each
 * view only when its variable's bit or the full-refresh bit 0x400 is set. Instances come from the
 * inflate and bind methods, which require this layout's root tag.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvarel.content.R;

public class ActivityCalendarDetailBinding extends ViewDataBinding {

    /**
     * One include, default_title, sits under the root at binding index 8; the 14 slots match the
     * constructor's mapping.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"default_title"},
            new int[] {8},
            new int[] {com.lorvarel.content.R.layout.default_title});
        // Views with ids take indexes 9 to 13. The views without ids (edit boxes, labels, time
        // row) occupy 1 to 7, and the root is 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorvarel.content.R.id.datePicker, 9);
        sViewsWithIds.put(com.lorvarel.content.R.id.timePicker, 10);
        sViewsWithIds.put(com.lorvarel.content.R.id.cancel_1, 11);
        sViewsWithIds.put(com.lorvarel.content.R.id.conform_1, 12);
        sViewsWithIds.put(com.lorvarel.content.R.id.alpha, 13);
    }
    // views
    public final android.view.View alpha;
    public final android.widget.TextView cancel1;
    public final android.widget.TextView conform1;
    public final android.widget.EditText contentEdit;
    public final android.widget.DatePicker datePicker;
    private final android.support.constraint.ConstraintLayout boundView0;
    private final android.widget.TextView boundView3;
    private final android.widget.TextView boundView4;
    private final android.widget.TextView boundView6;
    private final android.widget.TextView boundView7;
    public final android.widget.LinearLayout timeLayout;
    public final android.widget.TimePicker timePicker;
    public final android.widget.EditText titleEdit;
    public final com.obletra.imageselect.databinding.DefaultTitleBinding titleLayout;
    // variables
    private com.obletra.bind.BindString mToastTitle;
    private java.lang.String mRepeat;
    private int mType;
    private com.obletra.bind.BindString mContent;
    private java.lang.String mTitle;
    private java.lang.String mTime;
    private java.lang.String mReminder;
    private boolean mIsEditMode;
    private java.lang.String mRight;

    public ActivityCalendarDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 reserves observed-field slots 0, 1 and 2, which toastTitle, content and
        // titleLayout use in that order.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.alpha = (android.view.View) bindings[13];
        this.cancel1 = (android.widget.TextView) bindings[11];
        this.conform1 = (android.widget.TextView) bindings[12];
        this.contentEdit = (android.widget.EditText) bindings[2];
        // Clears the tag that mapBindings used to find this view; the other views read by tag
        // below get the same treatment.
        this.contentEdit.setTag(null);
        this.datePicker = (android.widget.DatePicker) bindings[9];
        this.boundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView3 = (android.widget.TextView) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (android.widget.TextView) bindings[4];
        this.boundView4.setTag(null);
        this.boundView6 = (android.widget.TextView) bindings[6];
        this.boundView6.setTag(null);
        this.boundView7 = (android.widget.TextView) bindings[7];
        this.boundView7.setTag(null);
        this.timeLayout = (android.widget.LinearLayout) bindings[5];
        this.timeLayout.setTag(null);
        this.timePicker = (android.widget.TimePicker) bindings[10];
        this.titleEdit = (android.widget.EditText) bindings[1];
        this.titleEdit.setTag(null);
        this.titleLayout = (com.obletra.imageselect.databinding.DefaultTitleBinding) bindings[8];
        // Registers the include so that its changes reach onFieldChange under slot 2 and
        // executeBindingsOn can drive it.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Collapses any pending bits to the full-refresh bit 0x400. Every mask in
                // executeBindings contains that bit, so the next pass rewrites every view.
                mDirtyFlags = 0x400L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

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
     * Unknown ids return false. For type and isEditMode the cast unboxes, so a null or wrongly
     * typed value throws instead of storing a default.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (108 == variableId) {
            setToastTitle((com.obletra.bind.BindString) variable);
        }
        else if (82 == variableId) {
            setRepeat((java.lang.String) variable);
        }
        else if (110 == variableId) {
            setType((Integer) variable);
        }
        else if (18 == variableId) {
            setContent((com.obletra.bind.BindString) variable);
        }
        else if (104 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (103 == variableId) {
            setTime((java.lang.String) variable);
        }
        else if (81 == variableId) {
            setReminder((java.lang.String) variable);
        }
        else if (46 == variableId) {
            setIsEditMode((Boolean) variable);
        }
        else if (84 == variableId) {
            setRight((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToastTitle(com.obletra.bind.BindString ToastTitle) {
        // Registers this binding as a listener on the new object in slot 0, replacing whatever
        // held that slot before, so later changes inside it set bit 0x1 through
        // onChangeToastTitle.
        updateRegistration(0, ToastTitle);
        this.mToastTitle = ToastTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    public com.obletra.bind.BindString getToastTitle() {
        return mToastTitle;
    }
    public void setRepeat(java.lang.String Repeat) {
        this.mRepeat = Repeat;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    public java.lang.String getRepeat() {
        return mRepeat;
    }
    /**
     * type is not shown directly; through bit 0x10 it only chooses the label text of boundView3.
     */
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    public int getType() {
        return mType;
    }
    public void setContent(com.obletra.bind.BindString Content) {
        // Same registration as toastTitle, but in slot 1, so changes inside the content object set
        // bit 0x2.
        updateRegistration(1, Content);
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public com.obletra.bind.BindString getContent() {
        return mContent;
    }
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public java.lang.String getTitle() {
        return mTitle;
    }
    public void setTime(java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public java.lang.String getTime() {
        return mTime;
    }
    public void setReminder(java.lang.String Reminder) {
        this.mReminder = Reminder;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public java.lang.String getReminder() {
        return mReminder;
    }
    /**
     * isEditMode drives three views at once: the time row's visibility and the input type of both
     * edit boxes.
     */
    public void setIsEditMode(boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public boolean getIsEditMode() {
        return mIsEditMode;
    }
    public void setRight(java.lang.String Right) {
        this.mRight = Right;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public java.lang.String getRight() {
        return mRight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or setContainedBinding; any other
        // slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToastTitle((com.obletra.bind.BindString) object, fieldId);
            case 1 :
                return onChangeContent((com.obletra.bind.BindString) object, fieldId);
            case 2 :
                return onChangeTitleLayout((com.obletra.imageselect.databinding.DefaultTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToastTitle(com.obletra.bind.BindString ToastTitle, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 counts as a change; other field ids return false and leave the flags
            // untouched.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeContent(com.obletra.bind.BindString Content, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.obletra.imageselect.databinding.DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter racing with the view writes below
            // sets bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so every view written in this pass sees the
        // same values.
        com.obletra.bind.BindString toastTitle = mToastTitle;
        java.lang.String repeat = mRepeat;
        int type = mType;
        com.obletra.bind.BindString content = mContent;
        java.lang.String title = mTitle;
        java.lang.String time = mTime;
        java.lang.String reminder = mReminder;
        boolean isEditMode = mIsEditMode;
        java.lang.String right = mRight;
        boolean booleanTypeEqualsInt2 = false;
        android.content.res.Resources textViewResources4 = null;
        java.lang.String textViewAndroidString4 = null;
        int viewVISIBLEViewGONE = 0;
        int typeViewParentViewGONEViewVISIBLE = 0;

        // Mask 0x410 is type (0x10) or full refresh. Example: with type 2 the label reads
        // R.string.startTime; with 1, 0 or any other value it reads R.string.time.
        if ((dirtyFlags & 0x410L) != 0) {
                // read type == 2
                booleanTypeEqualsInt2 = (type) == (2);
            if((dirtyFlags & 0x410L) != 0) {
                if(booleanTypeEqualsInt2) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                if (booleanTypeEqualsInt2) {
                        // read @{type == 2 ? @string/startTime : @string/time}
                        textViewResources4 = boundView3.getResources();
                        textViewAndroidString4 = textViewResources4.getString(R.string.startTime);
                }
                else {
                        // read @{type == 2 ? @string/startTime : @string/time}
                        textViewResources4 = boundView3.getResources();
                        textViewAndroidString4 = textViewResources4.getString(R.string.time);
                }
        }
        // Mask 0x500 is isEditMode (0x100) or full refresh. When isEditMode is true the time row
        // is VISIBLE and the input type is 1. When it is false the row is GONE and the input type
        // is 0, so the edit boxes stop taking text input.
        if ((dirtyFlags & 0x500L) != 0) {
            if((dirtyFlags & 0x500L) != 0) {
                if(isEditMode) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }
                // read isEditMode ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((isEditMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isEditMode ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL
                typeViewParentViewGONEViewVISIBLE = ((isEditMode) ? (1) : (0));
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // Input types are applied only when getBuildSdkInt() is at least 3; the visibility
            // below is applied regardless.
            if (getBuildSdkInt() >= 3) {
                        this.contentEdit.setInputType(typeViewParentViewGONEViewVISIBLE);
                        this.titleEdit.setInputType(typeViewParentViewGONEViewVISIBLE);
            }
                    this.timeLayout.setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x402L) != 0) {
                    // content and toastTitle go through Converters.LbindEditText rather than
                    // setText. toastTitle ends up in titleEdit, while title goes to the included
                    // title bar.
                    com.obletra.bind.Converters.LbindEditText(this.contentEdit, content);
        }
        if ((dirtyFlags & 0x410L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.boundView3, textViewAndroidString4);
        }
        if ((dirtyFlags & 0x440L) != 0) {
                    // Example: after setTime alone the flags are 0x40, so 0x40 & 0x440 is nonzero
                    // and, apart from the include pass, only boundView4 is written.
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.boundView4, time);
        }
        if ((dirtyFlags & 0x408L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.boundView6, repeat);
        }
        if ((dirtyFlags & 0x480L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.boundView7, reminder);
        }
        if ((dirtyFlags & 0x401L) != 0) {
                    com.obletra.bind.Converters.LbindEditText(this.titleEdit, toastTitle);
        }
        if ((dirtyFlags & 0x600L) != 0) {
                    // right (0x200) and title (0x20) go to the included title bar's setters; its
                    // own views update in executeBindingsOn below.
                    this.titleLayout.setRight(right);
        }
        if ((dirtyFlags & 0x420L) != 0) {
                    this.titleLayout.setTitle(title);
        }
        // Runs the include's pending work in the same pass, after its values are set above.
        executeBindingsOn(titleLayout);
    }

    public static ActivityCalendarDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCalendarDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityCalendarDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_calendar_detail,
                root, attachToRoot, bindingComponent);
    }

    public static ActivityCalendarDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCalendarDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_calendar_detail, null, false), bindingComponent);
    }

    public static ActivityCalendarDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCalendarDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag also fails this check and throws.
        if (!"layout/activity_calendar_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCalendarDetailBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toastTitle
        flag 1 (0x2L): content
        flag 2 (0x4L): titleLayout
        flag 3 (0x8L): repeat
        flag 4 (0x10L): type
        flag 5 (0x20L): title
        flag 6 (0x40L): time
        flag 7 (0x80L): reminder
        flag 8 (0x100L): isEditMode
        flag 9 (0x200L): right
        flag 10 (0x400L): null
        flag 11 (0x800L): type == 2 ? @string/startTime : @string/time
        flag 12 (0x1000L): type == 2 ? @string/startTime : @string/time
        flag 13 (0x2000L): isEditMode ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): isEditMode ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): isEditMode ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL
        flag 16 (0x10000L): isEditMode ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL
    flag mapping end*/
}
