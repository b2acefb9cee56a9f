/*
 * Connects the room-use event screen's layout to five bindable values: a start string, an end
 * string, a title string, an observable remark and a room event. Each setter stores its value,
 * sets a bit in mDirtyFlags under the object lock, raises a property-change notice and requests a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * bits are set. The remark and event are also registered as watched objects, so their own change
 * notices come back through onFieldChange into the same bits. The included title layout is a child
 * binding that is invalidated, checked and executed together with this one.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.electron.RoomEvent;
import com.lorvarel.widget.view.adapterView.ListViewInScrollView;

public class ActivityProcessUseRoomEventBinding extends ViewDataBinding {
    /**
     * The root (index 0) includes the default_title layout in binding slot 12, and list_view is
     * found by id into slot 13; mapBindings uses both lookups to fill its 14 slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{12}, new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_view, 13);
    }

    /**
     * Bits are 0x1 remark, 0x2 event, 0x4 title layout, 0x8 start, 0x10 end, 0x20 title and 0x40
     * full refresh; -1 marks everything dirty until the constructor's invalidateAll replaces it
     * with 0x40.
     */
    private long mDirtyFlags = -1L;
    private String mEnd;
    private RoomEvent mEvent;
    public final EditText getBackReason;
    public final ListViewInScrollView listView;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final Button mboundView10;
    private final Button mboundView11;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private BindString mRemark;
    private String mStart;
    private String mTitle;
    public final DefaultTitleBinding titleLayout;

    public ActivityProcessUseRoomEventBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the count of watched local slots: 0 remark, 1 event and 2 title layout,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Slots 1 to 11 are the tagged views, 12 is the included title binding and 13 is the list
        // view.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.getBackReason = (EditText) bindings[9];
        this.getBackReason.setTag(null);
        this.listView = (ListViewInScrollView) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.titleLayout = (DefaultTitleBinding) bindings[12];
        // Registers the included binding as a child so its pending state and execution follow this
        // binding.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Sets bit 0x40 so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone matches every mask tested in executeBindings
                // (0x41, 0x42, 0x48, 0x50, 0x60), so every view is rewritten.
                this.mDirtyFlags = 0x40L;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any bit here is set or if the included title binding still has its
        // own pending work.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false, and a value of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 93:
                setStart((String) variable);
                break;
            case 80:
                setRemark((BindString) variable);
                break;
            case 26:
                setEnd((String) variable);
                break;
            case 104:
                setTitle((String) variable);
                break;
            case 28:
                setEvent((RoomEvent) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x8, which executeBindings matches with mask 0x48, so only mboundView7 is
     * rewritten.
     */
    public void setStart(String Start) {
        this.mStart = Start;
        synchronized(this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    public String getStart() {
        return this.mStart;
    }
    public void setRemark(BindString Remark) {
        // Registers the remark in watched slot 0 so its change notices reach onChangeRemark
        // through onFieldChange.
        updateRegistration(0, Remark);
        this.mRemark = Remark;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public BindString getRemark() {
        return this.mRemark;
    }
    /**
     * Sets bit 0x10, which mask 0x50 turns into a rewrite of mboundView8 alone.
     */
    public void setEnd(String End) {
        this.mEnd = End;
        synchronized(this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public String getEnd() {
        return this.mEnd;
    }
    /**
     * Sets bit 0x20, which mask 0x60 forwards into the included title binding.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public String getTitle() {
        return this.mTitle;
    }
    public void setEvent(RoomEvent Event) {
        // Registers the event in watched slot 1; its change notices set bit 0x2, just as this
        // setter does.
        updateRegistration(1, Event);
        this.mEvent = Event;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public RoomEvent getEvent() {
        return this.mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRemark((BindString) object, fieldId);
            case 1 :
                return onChangeEvent((RoomEvent) object, fieldId);
            case 2 :
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the remark dirty; any other id returns false and changes nothing.
     */
    private boolean onChangeRemark(BindString Remark, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * As with the remark, only field id 0 sets bit 0x2; any other id is ignored.
     */
    private boolean onChangeEvent(RoomEvent Event, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x4 for field id 0; the child's own views are refreshed by executeBindingsOn at the end
     * of executeBindings.
     */
    private boolean onChangeTitleLayout(DefaultTitleBinding titleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String mboundView6AndroidStringUseRoomReasonEventGetDesc = null;
        String eventGetName = null;
        int eventIsAuditedViewGONEViewVISIBLE = 0;
        String mboundView4AndroidStringToEventGetReviewer = null;
        String eventGetReviewer = null;
        String eventGetStringCommitTime = null;
        boolean eventIsAudited = false;
        String mboundView3AndroidStringStartTimeEventGetStringCommitTime = null;
        BindString remark = null;
        String eventGetDesc = null;
        String start = null;
        String eventGetStatus = null;
        String mboundView1AndroidStringEventProcessEventGetStatus = null;
        String mboundView2AndroidStringFromEventGetName = null;
        String end = null;
        String title = null;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        start = mStart;
        remark = mRemark;
        end = mEnd;
        title = mTitle;
        RoomEvent event = mEvent;
        // Mask 0x42 matches an event change or a full refresh. With a null event every getter is
        // skipped, so the strings are formatted with null arguments and eventIsAudited stays
        // false, which leaves the buttons visible.
        if ((dirtyFlags & 0x42L) != 0) {
            if (event != null) {
                eventGetStatus = event.getStatus();
                eventGetStringCommitTime = event.getStringCommitTime();
                eventGetName = event.getName();
                eventGetReviewer = event.getReviewer();
                eventIsAudited = event.isAudited();
                eventGetDesc = event.getDesc();
            }
            if ((dirtyFlags & 0x42L) != 0) {
                if (eventIsAudited) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            // audited events hide the action buttons
            eventIsAuditedViewGONEViewVISIBLE = eventIsAudited ? View.GONE : View.VISIBLE;
            // Each line fills one event field into a resource format string. The status, for
            // example, goes into event_process for mboundView1, while mboundView5 gets the raw
            // status.
            mboundView1AndroidStringEventProcessEventGetStatus = mboundView1.getResources().getString(R.string.event_process, eventGetStatus);
            mboundView3AndroidStringStartTimeEventGetStringCommitTime = mboundView3.getResources().getString(R.string.start_time, eventGetStringCommitTime);
            mboundView2AndroidStringFromEventGetName = mboundView2.getResources().getString(R.string.from, eventGetName);
            mboundView4AndroidStringToEventGetReviewer = mboundView4.getResources().getString(R.string.to, eventGetReviewer);
            mboundView6AndroidStringUseRoomReasonEventGetDesc = mboundView6.getResources().getString(R.string.use_room_reason, eventGetDesc);
        }
        // Mask 0x41 matches a remark change or a full refresh; Converters.LbindEditText receives
        // the getBackReason EditText and the current remark, which may be null.
        if ((dirtyFlags & 0x41L) != 0) {

                Converters.LbindEditText(this.getBackReason, remark);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringEventProcessEventGetStatus);
            // Both buttons share one visibility value and are hidden together when the event is
            // audited.
            this.mboundView10.setVisibility(eventIsAuditedViewGONEViewVISIBLE);
            this.mboundView11.setVisibility(eventIsAuditedViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringFromEventGetName);
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringStartTimeEventGetStringCommitTime);
            TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringToEventGetReviewer);
            TextViewBindingAdapter.setText(this.mboundView5, eventGetStatus);
            TextViewBindingAdapter.setText(this.mboundView6, mboundView6AndroidStringUseRoomReasonEventGetDesc);
        }
        // Start text goes to mboundView7 and end text to mboundView8, each through its own mask,
        // so setting one leaves the other view untouched.
        if ((dirtyFlags & 0x48L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, start);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, end);
        }
        // Mask 0x60 matches a title change or a full refresh; the title is passed on as a variable
        // of the included binding, not written to a view here.
        if ((dirtyFlags & 0x60L) != 0) {

            this.titleLayout.setTitle(title);
        }
        // Runs after setTitle so that the new title reaches the child's views in this same pass.
        executeBindingsOn(titleLayout);
    }

    /**
     * The overloads that take a parent go through DataBindingUtil; the parentless ones inflate the
     * layout directly and then go through bind.
     */
    public static ActivityProcessUseRoomEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProcessUseRoomEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProcessUseRoomEventBinding)DataBindingUtil.<ActivityProcessUseRoomEventBinding>inflate(inflater, R.layout.activity_process_use_room_event, root, attachToRoot, bindingComponent);
    }
    public static ActivityProcessUseRoomEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProcessUseRoomEventBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_process_use_room_event, null, false), bindingComponent);
    }
    public static ActivityProcessUseRoomEventBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProcessUseRoomEventBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout's expected root tag by throwing
        // RuntimeException before a binding is built.
        if (!"layout/activity_process_use_room_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProcessUseRoomEventBinding(bindingComponent, view);
    }
}
