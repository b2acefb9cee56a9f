/*
 * Binds the views of the activity_add_calendar layout to seven variables: BindString title and
 * content handed to two input fields, time, repeat and reminder strings shown in text views, and
 * activityTitle and right strings forwarded to the included title bar. Each setter sets a bit in
 * mDirtyFlags and requests a rebind. Title and content are also registered as observables, so
 * their change events set the same bits via onFieldChange. executeBindings takes and clears the
 * bits, updates only the views whose mask overlaps them, then runs the title bar's bindings. The
 * static inflate and bind methods create instances, and the constructor ends with invalidateAll so
 * the first pass fills every view.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.obletra.bind.BindString;
import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;

public class ActivityAddCalendarBinding extends ViewDataBinding {
    /**
     * Ten binding slots; the include table places default_title at slot 6 under the root at slot
     * 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes.setIncludes(0, new String[]{"default_title"}, new int[]{6}, new int[]{R.layout.default_title});
        // The date picker, time picker and alpha view take slots 7 to 9; they are found by id only
        // and get no bound values.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.datePicker, 7);
        viewsWithIds.put(R.id.timePicker, 8);
        viewsWithIds.put(R.id.alpha, 9);
    }
    // views
    @NonNull
    public final View alpha;
    @NonNull
    public final DatePicker datePicker;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final EditText contentInput;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView repeatText;
    @NonNull
    private final TextView reminderText;
    @NonNull
    public final TimePicker timePicker;
    /**
     * This EditText receives mTitle and is separate from the title bar, whose heading comes from
     * mActivityTitle.
     */
    @NonNull
    public final EditText title;
    @NonNull
    public final DefaultTitleBinding titleLayout;
    // variables
    private String mActivityTitle;
    /**
     * Only content and title are registered observables, under local ids 0 and 1; the five String
     * variables reach the views only through their setters.
     */
    private String mRepeat;
    private BindString mContent;
    private BindString mTitle;
    private String mTime;
    private String mReminder;
    private String mRight;
    /**
     * Local ids 0 to 2 match the count of 3 given to the base constructor; titleLayout uses id 2
     * in this binding, and any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContent((BindString) object, fieldId);
            case 1:
                return onChangeTitle((BindString) object, fieldId);
            case 2:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler here reacts only to fieldId 0 by setting its bit and returning true; any other
     * fieldId returns false and sets nothing.
     */
    private boolean onChangeContent(BindString Content, int fieldId) {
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

    private boolean onChangeTitle(BindString Title, int fieldId) {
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

    /**
     * Bit 0x4 lies in no mask in executeBindings, so a title bar change only causes a pass that
     * ends in executeBindingsOn.
     */
    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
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
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under one lock, so bits set by a setter during the pass
        // survive for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the values fixed for this pass even if a setter runs meanwhile.
        java.lang.String activityTitle = mActivityTitle;
        java.lang.String repeat = mRepeat;
        BindString content = mContent;
        BindString title = mTitle;
        java.lang.String time = mTime;
        java.lang.String reminder = mReminder;
        java.lang.String right = mRight;

        // All seven masks contain 0x100, the bit invalidateAll sets. Example: setTime then
        // setReminder before a pass gives 0x60; 0x60 & 0x120 and 0x60 & 0x140 are nonzero so
        // timeText and reminderText update, while every other mask gives zero.
        if ((dirtyFlags & 0x101L) != 0) {

            com.obletra.bind.Converters.LbindEditText(this.contentInput, content);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // A null time sets null text on timeText; repeat and reminder behave the same way.
            TextViewBindingAdapter.setText(this.timeText, time);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            TextViewBindingAdapter.setText(this.repeatText, repeat);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            TextViewBindingAdapter.setText(this.reminderText, reminder);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // The BindString title goes into the title EditText, not into the title bar.
            com.obletra.bind.Converters.LbindEditText(this.title, title);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.titleLayout.setRight(right);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            // The title bar heading takes activityTitle, flagged by 0x8.
            this.titleLayout.setTitle(activityTitle);
        }
        // Placed after the two setters so the included binding applies their values in this same
        // pass.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 3 tells the base class how many local observable ids onFieldChange handles.
     */
    public ActivityAddCalendarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        // The casts below rely on the slot order mapBindings produces for these 10 slots.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.alpha = (View) bindings[9];
        this.datePicker = (DatePicker) bindings[7];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentInput = (EditText) bindings[2];
        this.contentInput.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.repeatText = (TextView) bindings[4];
        this.repeatText.setTag(null);
        this.reminderText = (TextView) bindings[5];
        this.reminderText.setTag(null);
        this.timePicker = (TimePicker) bindings[8];
        this.title = (EditText) bindings[1];
        this.title.setTag(null);
        // Slot 6 holds the include, so it arrives already wrapped as a DefaultTitleBinding.
        this.titleLayout = (DefaultTitleBinding) bindings[6];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Replaces the all-ones start value with 0x100 so the first pass updates every bound view.
        invalidateAll();
    }

    /**
     * Any earlier partial bits are dropped, because 0x100 alone already selects every mask; the
     * title bar is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work may sit either in this binding's flags or in the included title bar.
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
     * Id 104 casts to BindString here, so a String passed under 104 throws ClassCastException; an
     * unknown id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (2 == variableId) {
                setActivityTitle((String) variable);
            }
            else if (82 == variableId) {
                setRepeat((String) variable);
            }
            else if (18 == variableId) {
                setContent((BindString) variable);
            }
            else if (104 == variableId) {
                setTitle((BindString) variable);
            }
            else if (103 == variableId) {
                setTime((String) variable);
            }
            else if (81 == variableId) {
                setReminder((String) variable);
            }
            else if (84 == variableId) {
                setRight((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which the 0x108 mask turns into a new title bar heading.
     */
    public void setActivityTitle(@Nullable String ActivityTitle) {
        this.mActivityTitle = ActivityTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public String getActivityTitle() {
        return mActivityTitle;
    }
    public void setRepeat(@Nullable String Repeat) {
        this.mRepeat = Repeat;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Nullable
    public String getRepeat() {
        return mRepeat;
    }
    public void setContent(@Nullable BindString Content) {
        // Re-registers local id 0 to the new BindString so its change events reach
        // onChangeContent.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public BindString getContent() {
        return mContent;
    }
    public void setTitle(@Nullable BindString Title) {
        // Re-registers local id 1 so events from the new title BindString reach onChangeTitle.
        updateRegistration(1, Title);
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Nullable
    public BindString getTitle() {
        return mTitle;
    }
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Nullable
    public String getTime() {
        return mTime;
    }
    public void setReminder(@Nullable String Reminder) {
        this.mReminder = Reminder;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Nullable
    public String getReminder() {
        return mReminder;
    }
    /**
     * Sets bit 0x80, tested by the 0x180 mask that forwards right to the title bar.
     */
    public void setRight(@Nullable String Right) {
        this.mRight = Right;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Nullable
    public String getRight() {
        return mRight;
    }

    @NonNull
    public static ActivityAddCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and creates this binding together.
     */
    @NonNull
    public static ActivityAddCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAddCalendarBinding)DataBindingUtil.<ActivityAddCalendarBinding>inflate(inflater, R.layout.activity_add_calendar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then checks and binds the root view.
     */
    @NonNull
    public static ActivityAddCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_add_calendar, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A RuntimeException is thrown unless the view's tag matches this layout's expected tag,
     * stopping a wrong view before any cast.
     */
    @NonNull
    public static ActivityAddCalendarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_add_calendar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddCalendarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): title
        flag 2 (0x4L): titleLayout
        flag 3 (0x8L): activityTitle
        flag 4 (0x10L): repeat
        flag 5 (0x20L): time
        flag 6 (0x40L): reminder
        flag 7 (0x80L): Right
        flag 8 (0x100L): null
    flag mapping end*/
}
