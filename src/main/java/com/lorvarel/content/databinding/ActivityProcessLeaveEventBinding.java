/*
 * Binds a leave-event screen to a LeaveEvent, a BindString remark, start and end strings and a
 * title. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind, and the
 * event and the remark are also observed so that onFieldChange can set their bits again when they
 * report a change. executeBindings takes a snapshot of the bits, clears them, formats the event
 * fields through string resources and writes only the groups whose bit is set, then passes the
 * title to the included DefaultTitleBinding. inflate and bind are the entry points, and bind
 * checks the root's tag before building the binding.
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
import com.lorvarel.content.bean.electron.LeaveEvent;

public class ActivityProcessLeaveEventBinding extends ViewDataBinding {
    /**
     * Describes one include: the view in slot 0 holds the default_title layout, and mapBindings
     * puts that binding in slot 13 of the 14-slot array.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings finds the views of this layout only through their numbered slots.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Editable remark field; executeBindings passes mRemark to Converters.LbindEditText for it
     * whenever bit 0x1 or 0x40 is set.
     */
    public final EditText getBackReason;
    private String mEnd;
    private LeaveEvent mEvent;
    /**
     * Bits waiting to be pushed: 0x1 remark, 0x2 event, 0x4 title layout, 0x8 start, 0x10 end,
     * 0x20 title, 0x40 everything. The starting -1 is replaced by 0x40 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    public final DefaultTitleBinding titleLayout;
    private String mStart;
    private String mTitle;
    private BindString mRemark;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final Button mboundView11;
    private final Button mboundView12;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;

    static {
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0,
            new String[]{"default_title"},
            new int[]{13},
            new int[]{R.layout.default_title});
        sViewsWithIds = null;
    }

    public ActivityProcessLeaveEventBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed local field ids, which matches the cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Fills a 14-entry array from the tagged views under root: entries 0 to 12 are views of
        // this layout and entry 13 is the included title binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.getBackReason = (EditText) bindings[10];
        // Each mapped view has its tag cleared once it is stored in its field.
        this.getBackReason.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (Button) bindings[12];
        this.mboundView12.setTag(null);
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
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.titleLayout = (DefaultTitleBinding) bindings[13];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x40 marks every binding as dirty
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included title binding is invalidated as well, so its own views are refreshed in the
        // next pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding counts as pending here, even when this
        // binding's own bits are zero.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Sends each variable id to its typed setter; a value of the wrong type for a matched id
        // fails the cast with ClassCastException.
        switch (variableId) {
            case 26 :
                setEnd((String) variable);
                break;
            case 28 :
                setEvent((LeaveEvent) variable);
                break;
            case 80 :
                setRemark((BindString) variable);
                break;
            case 93 :
                setStart((String) variable);
                break;
            case 104 :
                setTitle((String) variable);
                break;
            // An unknown id leaves the state unchanged and returns false, so the caller can tell
            // that the variable is not part of this layout.
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setStart(String Start) {
        // Start, end and title are not registered for change events, so only another call to their
        // setter refreshes their views.
        this.mStart = Start;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    public String getStart() {
        return mStart;
    }
    public void setRemark(BindString Remark) {
        // Registering under local field id 0 lets onFieldChange send the remark's change reports
        // to onChangeRemark.
        updateRegistration(0, Remark);
        this.mRemark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public BindString getRemark() {
        return mRemark;
    }
    public void setEnd(String End) {
        this.mEnd = End;
        synchronized(this) {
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
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setEvent(LeaveEvent Event) {
        // Observed under local field id 1, so a change reported by the event sets bit 0x2 through
        // onChangeEvent.
        updateRegistration(1, Event);
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public LeaveEvent getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a slot outside 0 to 2 is ignored
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRemark((BindString) object, fieldId);
            case 1 :
                return onChangeEvent((LeaveEvent) object, fieldId);
            case 2 :
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemark(BindString Remark, int fieldId) {
        // Only fieldId 0 marks the remark dirty and returns true; a change reported for any other
        // field id returns false and triggers no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEvent(LeaveEvent Event, int fieldId) {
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
    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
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
        // The snapshot is taken and cleared under the lock, so a setter that runs during this pass
        // sets new bits that last until the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String start = mStart;
        java.lang.String toText = null;
        BindString remark = mRemark;
        java.lang.String eventGetStatus = null;
        java.lang.String end = mEnd;
        java.lang.String startTimeText = null;
        int auditedVisibility = 0;
        java.lang.String title = mTitle;
        java.lang.String eventCommitTime = null;
        java.lang.String processText = null;
        LeaveEvent event = mEvent;
        java.lang.String eventName = null;
        java.lang.String leaveReasonText = null;
        java.lang.String eventTitleText = null;
        java.lang.String eventReviewer = null;
        java.lang.String fromText = null;
        java.lang.String eventId = null;
        boolean eventIsAudited = false;
        java.lang.String eventDesc = null;

        // 0x42 matches a changed event or a full invalidate. Example: after only setStart the
        // snapshot is 0x8, so this block and the 0x41, 0x50 and 0x60 blocks are skipped and only
        // mboundView8 gets the start string.
        if ((dirtyFlags & 0x42L) != 0) {
                // With a null event every extracted value stays null and eventIsAudited stays
                // false, so both buttons stay visible and the format calls below receive null
                // arguments.
                if (event != null) {
                    eventGetStatus = event.getStatus();
                    eventCommitTime = event.getStringCommitTime();
                    eventName = event.getName();
                    eventReviewer = event.getReviewer();
                    eventId = event.getId();
                    eventIsAudited = event.isAudited();
                    eventDesc = event.getDesc();
                }
            if((dirtyFlags & 0x42L) != 0) {
                if(eventIsAudited) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }

                // Each text is formatted from a string resource with one event value as its
                // argument, using the resources of the view it will be written to.
                processText = mboundView1.getResources().getString(R.string.event_process, eventGetStatus);
                startTimeText = mboundView3.getResources().getString(R.string.start_time, eventCommitTime);
                fromText = mboundView2.getResources().getString(R.string.from, eventName);
                toText = mboundView4.getResources().getString(R.string.to, eventReviewer);
                eventTitleText = mboundView6.getResources().getString(R.string.event_title, eventId);
                // the action buttons are hidden once the event has been audited
                auditedVisibility = ((eventIsAudited) ? (View.GONE) : (View.VISIBLE));
                leaveReasonText = mboundView7.getResources().getString(R.string.leave_reason, eventDesc);
        }
        if ((dirtyFlags & 0x41L) != 0) {
                // Runs on a changed remark or a full invalidate, and passes the BindString itself,
                // not its text, to the converter.
                Converters.LbindEditText(this.getBackReason, remark);
        }
        if ((dirtyFlags & 0x42L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, processText);
                this.mboundView11.setVisibility(auditedVisibility);
                this.mboundView12.setVisibility(auditedVisibility);
                TextViewBindingAdapter.setText(this.mboundView2, fromText);
                TextViewBindingAdapter.setText(this.mboundView3, startTimeText);
                TextViewBindingAdapter.setText(this.mboundView4, toText);
                TextViewBindingAdapter.setText(this.mboundView5, eventGetStatus);
                TextViewBindingAdapter.setText(this.mboundView6, eventTitleText);
                TextViewBindingAdapter.setText(this.mboundView7, leaveReasonText);
        }
        // 0x48 fires on setStart or a full invalidate; in the same way 0x50 covers end and 0x60
        // covers the title.
        if ((dirtyFlags & 0x48L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView8, start);
        }
        if ((dirtyFlags & 0x50L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView9, end);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                this.titleLayout.setTitle(title);
        }
        // Runs the pending work of the included title binding in this same pass, after its title
        // has been set above.
        executeBindingsOn(titleLayout);
    }
    /**
     * Uses the default component; with a parent, DataBindingUtil inflates the layout and creates
     * the binding.
     */
    public static ActivityProcessLeaveEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProcessLeaveEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProcessLeaveEventBinding)DataBindingUtil.inflate(inflater, R.layout.activity_process_leave_event, root, attachToRoot, bindingComponent);
    }
    public static ActivityProcessLeaveEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, then hands the root to bind.
     */
    public static ActivityProcessLeaveEventBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_process_leave_event, null, false), bindingComponent);
    }
    public static ActivityProcessLeaveEventBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProcessLeaveEventBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag is accepted; a view from another layout, or
        // one with no tag, throws RuntimeException before any field is mapped.
        if (!"layout/activity_process_leave_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProcessLeaveEventBinding(bindingComponent, view);
    }
}
