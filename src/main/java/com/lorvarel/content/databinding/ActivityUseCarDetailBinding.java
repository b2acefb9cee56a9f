/*
 * Binds the use-car detail layout, which mostly shows fields of a CarEvent through formatted
 * string resources. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings copies and clears the bits under synchronized(this), then writes only the views
 * whose masks match. The event is observed in local slot 0, so a change it reports also marks it
 * dirty. The included title layout sits in slot 1 and is invalidated, checked and executed
 * together with this binding.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.electron.CarEvent;

public class ActivityUseCarDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root includes default_title into slot 12 of the 13-slot bindings array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"default_title"},
            new int[] {12},
            new int[] {com.lorvarel.content.R.layout.default_title});
        // No id-only map is given. mapBindings finds slots 0 to 11 and the include without one,
        // and each of those views has its tag cleared below.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView arrangeCar;
    /**
     * Only executeBindings writes to these views. arrangeCar in slot 8 and remark in slot 11 are
     * also bound, but they are public.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView9;
    public final android.widget.TextView remark;
    public final com.obletra.imageselect.databinding.DefaultTitleBinding titleLayout;
    // variables
    private String mStart;
    /**
     * These hold the latest setter values. executeBindings reads them without holding the lock.
     */
    private String mRemark;
    private String mEnd;
    private String mTitle;
    private CarEvent mEvent;

    public ActivityUseCarDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: slot 0 for event and slot 1 for titleLayout,
        // which matches the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.arrangeCar = (android.widget.TextView) bindings[8];
        this.arrangeCar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.remark = (android.widget.TextView) bindings[11];
        this.remark.setTag(null);
        this.titleLayout = (com.obletra.imageselect.databinding.DefaultTitleBinding) bindings[12];
        // Routes titleLayout's rebind requests through this binding. setRootTag then links root to
        // this binding, and invalidateAll schedules the first full bind.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, and every mask in executeBindings includes it, so the next pass
                // writes every view even if nothing was set. For example, with event still null,
                // 0x40 & 0x41 is nonzero and all eight event views are written from null values.
                mDirtyFlags = 0x40L;
        }
        // Resets the included binding as well, so its views are rebuilt in the same pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any dirty bit is set here, or the title binding reports work of its
            // own.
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
        // Maps an id to its setter, and the ids match each setter's notifyPropertyChanged call. An
        // unknown id returns false. A value of the wrong type throws ClassCastException from the
        // cast.
        boolean variableSet = true;
        switch(variableId) {
            case 93 :
                setStart((String) variable);
                break;
            case 80 :
                setRemark((String) variable);
                break;
            case 26 :
                setEnd((String) variable);
                break;
            case 104 :
                setTitle((String) variable);
                break;
            case 28 :
                setEvent((CarEvent) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setStart(String Start) {
        this.mStart = Start;
        synchronized(this) {
            // Bit 0x4 refreshes mboundView9 through mask 0x44.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    public String getStart() {
        return mStart;
    }
    public void setRemark(String Remark) {
        this.mRemark = Remark;
        synchronized(this) {
            // Bit 0x8 refreshes the remark view through mask 0x48.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public String getRemark() {
        return mRemark;
    }
    public void setEnd(String End) {
        this.mEnd = End;
        synchronized(this) {
            // Bit 0x10 refreshes mboundView10 through mask 0x50.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public String getEnd() {
        return mEnd;
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x20 passes the title on to titleLayout through mask 0x60.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setEvent(CarEvent Event) {
        // Moves the slot 0 listener from the old event to the new one. With null, no object is
        // observed, and executeBindings then formats null values.
        updateRegistration(0, Event);
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x1 recomputes the whole event block, and all eight event views update together
            // through mask 0x41.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public CarEvent getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is event and slot 1 is titleLayout. Returning true requests a rebind, and any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEvent((CarEvent) object, fieldId);
            case 1 :
                return onChangeTitleLayout((com.obletra.imageselect.databinding.DefaultTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEvent(CarEvent Event, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the event dirty. Any other reported field id returns false, so
            // no rebind follows.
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
                        // Bit 0x2 appears in no mask below. It only causes a pass, which reaches
                        // the included layout through executeBindingsOn.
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
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass is bound in the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String start = mStart;
        java.lang.String remark = mRemark;
        java.lang.String end = mEnd;
        java.lang.String title = mTitle;
        com.lorvarel.content.bean.electron.CarEvent event = mEvent;
        java.lang.String eventStatus = null;
        java.lang.String eventProcessText = null;
        java.lang.String eventPeopleNum = null;
        java.lang.String eventStringCommitTime = null;
        java.lang.String eventName = null;
        java.lang.String eventCarList = null;
        java.lang.String eventReviewer = null;
        java.lang.String eventDesc = null;

        // The same mask 0x41 controls reading event and writing its views, so event text is never
        // built without being shown.
        if ((dirtyFlags & 0x41L) != 0) {



                // If event is null, every raw value stays null. The formatting below still runs,
                // so each view gets its resource string formatted with a null argument.
                if (event != null) {
                    // read event.status
                    eventStatus = event.getStatus();
                    // read event.peopleNum
                    eventPeopleNum = event.getPeopleNum();
                    // read event.stringCommitTime
                    eventStringCommitTime = event.getStringCommitTime();
                    // read event.name
                    eventName = event.getName();
                    // read event.carList
                    eventCarList = event.getCarList();
                    // read event.reviewer
                    eventReviewer = event.getReviewer();
                    // read event.desc
                    eventDesc = event.getDesc();
                }


                // read @string/event_process(event.status)
                eventProcessText = mboundView1.getResources().getString(R.string.event_process, eventStatus);
                // read @string/use_car_people(event.peopleNum)
                eventPeopleNum = mboundView7.getResources().getString(R.string.use_car_people, eventPeopleNum);
                // read @string/start_time(event.stringCommitTime)
                eventStringCommitTime = mboundView3.getResources().getString(R.string.start_time, eventStringCommitTime);
                // read @string/from(event.name)
                eventName = mboundView2.getResources().getString(R.string.from, eventName);
                // read @string/arrange_car(event.carList)
                eventCarList = arrangeCar.getResources().getString(R.string.arrange_car, eventCarList);
                // read @string/to(event.reviewer)
                eventReviewer = mboundView4.getResources().getString(R.string.to, eventReviewer);
                // read @string/use_car_reason(event.desc)
                eventDesc = mboundView6.getResources().getString(R.string.use_car_reason, eventDesc);
        }
        // mboundView5 gets the raw status, while mboundView1 gets the status through
        // R.string.event_process. The other six views get only formatted text, because their raw
        // values were replaced in place.
        if ((dirtyFlags & 0x41L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.arrangeCar, eventCarList);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, eventProcessText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, eventName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, eventStringCommitTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, eventReviewer);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, eventStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, eventDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, eventPeopleNum);
        }
        // end goes to mboundView10 and start to mboundView9. Each is paired with the
        // invalidate-all bit 0x40.
        if ((dirtyFlags & 0x50L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, end);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, start);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remark, remark);
        }
        // The title goes to the included binding's setter, not to a view in this layout.
        if ((dirtyFlags & 0x60L) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs the title binding's pending work after its title has been set.
        executeBindingsOn(titleLayout);
    }

    /**
     * The overloads that take no component fall back to DataBindingUtil's default component.
     */
    public static ActivityUseCarDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUseCarDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding for R.layout.activity_use_car_detail, and the cast
        // depends on it being this class.
        return (ActivityUseCarDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_use_car_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityUseCarDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUseCarDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, and bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_use_car_detail, null, false), bindingComponent);
    }

    public static ActivityUseCarDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUseCarDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal layout/activity_use_car_detail_0. Any other tag, or none at all,
        // throws RuntimeException before construction.
        if (!"layout/activity_use_car_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUseCarDetailBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): titleLayout
        flag 2 (0x4L): start
        flag 3 (0x8L): remark
        flag 4 (0x10L): end
        flag 5 (0x20L): title
        flag 6 (0x40L): null
    flag mapping end*/
}
