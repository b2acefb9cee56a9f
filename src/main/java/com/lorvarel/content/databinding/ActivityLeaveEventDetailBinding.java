/*
 * Binds the activity_leave_event_detail layout to a LeaveEvent and four strings (start, end,
 * remark, title), and holds an included default_title binding. Setters store a value, set one bit
 * in mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits, then
 * refreshes only the views whose bits are set. The event is also registered as an observed object,
 * so a change it reports sets its bit again without a call to setEvent. Seven text views are
 * derived from the event, six of them by formatting a string resource with one event property. The
 * four plain strings go straight to text views or to the title binding.
 */
package com.lorvarel.content.databinding;

import android.view.View;

import com.lorvarel.content.bean.electron.LeaveEvent;

public class ActivityLeaveEventDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // View slot 0, the root, holds one included default_title layout, whose binding goes to
        // slot 11 of the thirteen-entry array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"default_title"},
            new int[] {11},
            new int[] {com.lorvarel.content.R.layout.default_title});
        // get_back_reason has an id but no expression. It is mapped to slot 12, and
        // executeBindings never writes to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorvarel.content.R.id.get_back_reason, 12);
    }
    // views
    public final android.widget.EditText getBackReason;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    public final com.obletra.imageselect.databinding.DefaultTitleBinding titleLayout;
    // variables
    private String mEnd;
    private LeaveEvent mEvent;
    private String mRemark;
    private String mStart;
    private String mTitle;

    public ActivityLeaveEventDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves two observed-field slots, matching onFieldChange: local id 0 for the LeaveEvent
        // and id 1 for the included title binding.
        super(bindingComponent, root, 2);
                // 映射
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.getBackReason = (android.widget.EditText) bindings[12];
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
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.titleLayout = (com.obletra.imageselect.databinding.DefaultTitleBinding) bindings[11];
        // Registering the included binding sends its changes to onFieldChange with local field id
        // 1.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view, including the included
        // title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 appears in every mask tested in executeBindings (0x41, 0x44, 0x48,
                // 0x50, 0x60), so setting it alone makes the next pass refresh every view. The
                // pending bits are replaced, not added to.
                mDirtyFlags = 0x40L;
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
        // Pending work in the included binding counts here too, because executeBindings always
        // flushes it.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Maps each variable id to its typed setter. Any id not declared by this layout returns
        // false, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 26 :
                setEnd((String) variable);
                break;
            case 28 :
                setEvent((LeaveEvent) variable);
                break;
            case 80 :
                setRemark((String) variable);
                break;
            case 93 :
                setStart((String) variable);
                break;
            case 104 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setters share one order: store the value, set the variable's bit under the lock, notify the
     * property id, then request a rebind. The bits are start 0x4, remark 0x8, end 0x10 and title
     * 0x20.
     */
    public void setStart(String Start) {
        this.mStart = Start;
        synchronized(this) {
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
        // The observer in slot 0 is moved to the new event before the field is stored. After that,
        // change notices from this event, and not from the previous one, reach onChangeEvent.
        updateRegistration(0, Event);
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public LeaveEvent getEvent() {
        return mEvent;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEvent((LeaveEvent) object, fieldId);
            case 1 :
                return onChangeTitleLayout((com.obletra.imageselect.databinding.DefaultTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the event is handled, by setting the event bit 0x1. Notices carrying
     * any other field id return false and do not refresh the event text.
     */
    private boolean onChangeEvent(LeaveEvent Event, int fieldId) {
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
    /**
     * Field id 0 from the title binding sets bit 0x2 and reports the change.
     */
    private boolean onChangeTitleLayout(com.obletra.imageselect.databinding.DefaultTitleBinding TitleLayout, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setter that runs during this method
        // marks the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String start = mStart;
        java.lang.String remark = mRemark;
        java.lang.String end = mEnd;
        java.lang.String title = mTitle;
        com.lorvarel.content.bean.electron.LeaveEvent event = mEvent;
        java.lang.String eventStatus = null;
        java.lang.String eventName = null;
        java.lang.String eventReviewer = null;
        java.lang.String eventStartTimeString = null;
        java.lang.String eventId = null;
        java.lang.String eventReason = null;
        java.lang.String eventProcessText = null;
        java.lang.String fromText = null;
        java.lang.String startTimeText = null;
        java.lang.String toText = null;
        java.lang.String eventTitleText = null;
        java.lang.String leaveReasonText = null;


        // All event-derived text is rebuilt together whenever the event bit 0x1 or the
        // full-refresh bit 0x40 is set. Example: after setEvent(e) alone, dirtyFlags is 0x1, and
        // 0x1 & 0x41 is non-zero, so all seven event views update while mboundView8 to
        // mboundView10 keep their text.
        if ((dirtyFlags & 0x41L) != 0) {


                // With a null event every property stays null. The resource strings below are
                // still formatted, each with a null argument.
                if (event != null) {
                    // read Event.Status
                    eventStatus = event.getStatus();
                    // read Event.StringCommitTime
                    eventStartTimeString = event.getStringCommitTime();
                    // read Event.Name
                    eventName = event.getName();
                    // read Event.Reviewer
                    eventReviewer = event.getReviewer();
                    // read Event.Id
                    eventId = event.getId();
                    // read Event.Desc
                    eventReason = event.getDesc();
                }

            // read @string/event_process
            eventProcessText = this.mboundView1.getResources().getString(com.lorvarel.content.R.string.event_process, eventStatus);
            // read @string/start_time
            startTimeText = this.mboundView3.getResources().getString(com.lorvarel.content.R.string.start_time, eventStartTimeString);
            // read @string/from
            fromText = this.mboundView2.getResources().getString(com.lorvarel.content.R.string.from, eventName);
            // read @string/to
            toText = this.mboundView4.getResources().getString(com.lorvarel.content.R.string.to, eventReviewer);
            // read @string/event_title
            eventTitleText = this.mboundView6.getResources().getString(com.lorvarel.content.R.string.event_title, eventId);
            // read @string/leave_reason
            leaveReasonText = this.mboundView7.getResources().getString(com.lorvarel.content.R.string.leave_reason, eventReason);
        }
        // mboundView5 receives the raw status, while mboundView1 shows the same status placed
        // inside the event_process string.
        if ((dirtyFlags & 0x41L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, eventProcessText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, fromText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, startTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, toText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, eventStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, eventTitleText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, leaveReasonText);
        }
        // Each plain string variable goes straight to its view, gated by its own bit plus 0x40.
        // For example, a lone setRemark leaves 0x8, which matches only 0x48, so only mboundView10
        // changes.
        if ((dirtyFlags & 0x48L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, remark);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, start);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, end);
        }
        // The title is handed to the included binding rather than set on a view of this layout.
        if ((dirtyFlags & 0x60L) != 0) {

            this.titleLayout.setTitle(title);
        }
        // Flushes the included binding after its title has been set, so the header shows the new
        // value in the same pass.
        executeBindingsOn(titleLayout);
    }
    /**
     * The mDirtyFlags
     */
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

    public static ActivityLeaveEventDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLeaveEventDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityLeaveEventDetailBinding>inflate(inflater, com.lorvarel.content.R.layout.activity_leave_event_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityLeaveEventDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLeaveEventDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the root to bind, which checks its tag before the
        // binding is built.
        return bind(inflater.inflate(com.lorvarel.content.R.layout.activity_leave_event_detail, null, false), bindingComponent);
    }
    public static ActivityLeaveEventDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLeaveEventDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's tag is rejected with a RuntimeException that
        // shows the tag found.
        if (!"layout/activity_leave_event_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLeaveEventDetailBinding(bindingComponent, view);
    }
}
