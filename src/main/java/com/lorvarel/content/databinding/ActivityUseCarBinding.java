/*
 * Binds the use-car form layout. The constructor maps the inflated view tree into view fields.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later writes only the views whose masks match those bits. The bits are guarded by
 * synchronized(this), and executeBindings copies and clears them in one step, so a change made
 * during a pass is bound in the next one. Invalidation, pending checks and execution are passed on
 * to the included title layout's own binding. A change inside the observed peopleNum object comes
 * in through onFieldChange instead of through its setter.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obletra.bind.BindString;
import com.lorvarel.content.R;

public class ActivityUseCarBinding extends android.databinding.ViewDataBinding  {

    /**
     * Index 0, the root, includes default_title. That include's binding goes into slot 7 of the
     * 20-slot array that mapBindings fills.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"default_title"},
            new int[] {7},
            new int[] {com.lorvarel.content.R.layout.default_title});
        // Each id is mapped to the slot where mapBindings puts that view, and the constructor
        // reads the slots back by the same numbers. The two must be changed together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorvarel.content.R.id.status_bar, 8);
        sViewsWithIds.put(com.lorvarel.content.R.id.desc, 9);
        sViewsWithIds.put(com.lorvarel.content.R.id.date_1, 10);
        sViewsWithIds.put(com.lorvarel.content.R.id.datePicker1, 11);
        sViewsWithIds.put(com.lorvarel.content.R.id.timePicker1, 12);
        sViewsWithIds.put(com.lorvarel.content.R.id.cancel_1, 13);
        sViewsWithIds.put(com.lorvarel.content.R.id.conform_1, 14);
        sViewsWithIds.put(com.lorvarel.content.R.id.date_2, 15);
        sViewsWithIds.put(com.lorvarel.content.R.id.datePicker2, 16);
        sViewsWithIds.put(com.lorvarel.content.R.id.timePicker2, 17);
        sViewsWithIds.put(com.lorvarel.content.R.id.cancel_2, 18);
        sViewsWithIds.put(com.lorvarel.content.R.id.conform_2, 19);
    }
    // views
    public final android.widget.TextView cancel1;
    public final android.widget.TextView cancel2;
    public final android.widget.TextView conform1;
    public final android.widget.TextView conform2;
    public final android.widget.LinearLayout date1;
    public final android.widget.LinearLayout date2;
    public final android.widget.DatePicker datePicker1;
    public final android.widget.DatePicker datePicker2;
    public final android.widget.EditText desc;
    /**
     * The views in slots 0 to 6 carry bound expressions. Only executeBindings writes to them.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.EditText mboundView2;
    private final android.widget.ImageView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    public final android.view.View statusBar;
    public final android.widget.TimePicker timePicker1;
    public final android.widget.TimePicker timePicker2;
    public final com.obletra.imageselect.databinding.DefaultTitleBinding titleLayout;
    // variables
    private String mStart;
    /**
     * These hold the last values passed to the setters. Only the setters write them, and
     * executeBindings reads them on its next pass.
     */
    private String mEnd;
    private BindString mPeopleNum;
    private String mTitle;
    private boolean mIsDay;
    private String mAccept;
    private String mName;

    public ActivityUseCarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of local observable slots: slot 0 for peopleNum and slot 1 for
        // titleLayout, which matches the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.cancel1 = (android.widget.TextView) bindings[13];
        this.cancel2 = (android.widget.TextView) bindings[18];
        this.conform1 = (android.widget.TextView) bindings[14];
        this.conform2 = (android.widget.TextView) bindings[19];
        this.date1 = (android.widget.LinearLayout) bindings[10];
        this.date2 = (android.widget.LinearLayout) bindings[15];
        this.datePicker1 = (android.widget.DatePicker) bindings[11];
        this.datePicker2 = (android.widget.DatePicker) bindings[16];
        this.desc = (android.widget.EditText) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag on each bound view drops the binding tag once that view has been
        // mapped. Only the root keeps a tag, which is set by setRootTag below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.statusBar = (android.view.View) bindings[8];
        this.timePicker1 = (android.widget.TimePicker) bindings[12];
        this.timePicker2 = (android.widget.TimePicker) bindings[17];
        this.titleLayout = (com.obletra.imageselect.databinding.DefaultTitleBinding) bindings[7];
        // Marks titleLayout as contained in this binding, so its rebind requests are routed
        // through this one.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Schedules the first full bind. It replaces the all-ones start value of mDirtyFlags with
        // 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is flag 8, and every mask in executeBindings includes it, so the next pass
                // rewrites every view. For example, 0x100 & 0x120 is nonzero even if isDay was
                // never set. Assigning the value instead of OR-ing it drops the single bits, which
                // are no longer needed.
                mDirtyFlags = 0x100L;
        }
        // The included binding must be invalidated too, because executeBindingsOn(titleLayout)
        // only updates what that binding has marked dirty.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means this binding has any dirty bit set, or the included title binding
            // still has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Maps a variable id to its typed setter. The ids match the ones each setter passes to
        // notifyPropertyChanged. An unknown id returns false and changes nothing. A value of the
        // wrong type fails its cast with ClassCastException, and a null under id 45 fails unboxing
        // into setIsDay's boolean.
        boolean variableSet = true;
        switch(variableId) {
            case 93 :
                setStart((String) variable);
                break;
            case 26 :
                setEnd((String) variable);
                break;
            case 72 :
                setPeopleNum((BindString) variable);
                break;
            case 104 :
                setTitle((String) variable);
                break;
            case 45 :
                setIsDay((Boolean) variable);
                break;
            case 1 :
                setAccept((String) variable);
                break;
            case 61 :
                setName((String) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setStart(String Start) {
        this.mStart = Start;
        synchronized(this) {
            // Bit 0x4 makes executeBindings refresh mboundView4 through mask 0x104.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    public String getStart() {
        return mStart;
    }
    public void setEnd(String End) {
        this.mEnd = End;
        synchronized(this) {
            // Bit 0x8 refreshes mboundView5 through mask 0x108.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public String getEnd() {
        return mEnd;
    }
    public void setPeopleNum(BindString PeopleNum) {
        // Moves the listener in local slot 0 from the old peopleNum to the new one. Later changes
        // inside the object then reach onFieldChange with id 0.
        updateRegistration(0, PeopleNum);
        this.mPeopleNum = PeopleNum;
        synchronized(this) {
            // Bit 0x1 re-runs Converters.LbindEditText on mboundView2 through mask 0x101.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public BindString getPeopleNum() {
        return mPeopleNum;
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x10 passes the title on to the included titleLayout through mask 0x110.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setIsDay(boolean IsDay) {
        this.mIsDay = IsDay;
        synchronized(this) {
            // Bit 0x20 makes the next pass pick the on or off drawable for mboundView3 again,
            // through mask 0x120.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public boolean getIsDay() {
        return mIsDay;
    }
    public void setAccept(String Accept) {
        this.mAccept = Accept;
        synchronized(this) {
            // Bit 0x40 refreshes mboundView6 through mask 0x140.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public String getAccept() {
        return mAccept;
    }
    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            // Bit 0x80 refreshes mboundView1 through mask 0x180.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public String getName() {
        return mName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the registration slots: 0 is peopleNum and 1 is titleLayout.
        // Returning true tells the base class that a rebind is needed. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePeopleNum((BindString) object, fieldId);
            case 1 :
                return onChangeTitleLayout((com.obletra.imageselect.databinding.DefaultTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePeopleNum(BindString PeopleNum, int fieldId) {
        switch (fieldId) {
            // Only a change reported with field id 0 marks peopleNum dirty. Any other field id is
            // ignored and causes no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
                        // Bit 0x2 appears in no mask in executeBindings. It only makes bindings
                        // pending and causes a pass, and that pass reaches the title through
                        // executeBindingsOn.
                        mDirtyFlags |= 0x2L;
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
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // sets its bit in the fresh mDirtyFlags and is bound next time. The fields below are
            // then read without holding the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String start = mStart;
        // isDay ? R.drawable.on : R.drawable.off
        android.graphics.drawable.Drawable mboundView3AndroidDrawableOnMboundView3AndroidDrawableOff = null;
        java.lang.String end = mEnd;
        BindString peopleNum = mPeopleNum;
        java.lang.String title = mTitle;
        boolean isDay = mIsDay;
        java.lang.String accept = mAccept;
        java.lang.String name = mName;

        // Mask 0x120 is isDay's bit plus the invalidate-all bit. For example, after only setName,
        // dirtyFlags is 0x80, so no drawable is loaded or set.
        if (((dirtyFlags & 0x120L) != 0)) {

                if (((dirtyFlags & 0x120L) != 0)) {
                        if(isDay) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                }

            // Uses R.drawable.on when isDay is true and R.drawable.off otherwise. The drawable is
            // loaded through mboundView3's resources.
            if (isDay) {
                    mboundView3AndroidDrawableOnMboundView3AndroidDrawableOff = getDrawableFromResource(mboundView3, R.drawable.on);
            } else {
                    mboundView3AndroidDrawableOnMboundView3AndroidDrawableOff = getDrawableFromResource(mboundView3, R.drawable.off);
            }
        }
        // Each test below pairs one variable's bit with 0x100. A view therefore updates when its
        // own variable changed or after invalidateAll. With dirtyFlags 0x100, all six views and
        // the title are written.
        if ((dirtyFlags & 0x180L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // This runs both when setPeopleNum replaced the object and when onChangePeopleNum
            // reported a change inside it, since both set bit 0x1.
            com.obletra.bind.Converters.LbindEditText(this.mboundView2, peopleNum);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, mboundView3AndroidDrawableOnMboundView3AndroidDrawableOff);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, start);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, end);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, accept);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // The title goes to the included binding's own setter, not to a view in this layout.
            this.titleLayout.setTitle(title);
        }
        // Runs the included binding's pending work after its title is set, so both layouts update
        // in the same pass.
        executeBindingsOn(titleLayout);
    }

    /**
     * The overloads that take no component fall back to DataBindingUtil's default component.
     */
    public static ActivityUseCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUseCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding for R.layout.activity_use_car. The cast depends on
        // that layout's binding being this class.
        return (ActivityUseCarBinding) DataBindingUtil.inflate(inflater, R.layout.activity_use_car, root, attachToRoot, bindingComponent);
    }

    public static ActivityUseCarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUseCarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then leaves the tag check to bind.
        return bind(inflater.inflate(R.layout.activity_use_car, null, false), bindingComponent);
    }

    public static ActivityUseCarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUseCarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal layout/activity_use_car_0. Any other view throws
        // RuntimeException before construction, including one with no tag, whose message then ends
        // in "view:null".
        if (!"layout/activity_use_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUseCarBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): peopleNum
        flag 1 (0x2L): titleLayout
        flag 2 (0x4L): start
        flag 3 (0x8L): end
        flag 4 (0x10L): title
        flag 5 (0x20L): isDay
        flag 6 (0x40L): accept
        flag 7 (0x80L): name
        flag 8 (0x100L): null
        flag 9 (0x200L): isDay ? R.drawable.on : R.drawable.off
        flag 10 (0x400L): isDay ? R.drawable.on : R.drawable.off
    flag mapping end*/
}
