/*
 * Binds the activity_use_room_detail layout to a RoomEvent plus start, end, remark and title
 * strings, with the title passed into an included default_title layout. Setters store a value, set
 * a dirty bit and request a rebind. setEvent also registers the event as observed local field 0,
 * so a change it reports through onFieldChange sets the same bit. executeBindings takes and clears
 * the bits. When the event bit or the 0x40 invalidate-all bit is set, it reads six event getters,
 * formats six string resources and writes seven text views. It then applies the plain strings and
 * runs the include.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;

public class ActivityUseRoomDetailBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The root holds one include, default_title, in slot 11; sViewsWithIds is null, so no view
        // is mapped by id alone.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{11}, new int[]{R.layout.default_title});
        sViewsWithIds = null;
    }

    // views
    public final android.widget.TextView arrangeCar;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    public final android.widget.TextView remark;
    public final DefaultTitleBinding titleLayout;
    // variables
    private String mEnd;
    private com.lorvarel.content.bean.electron.RoomEvent mEvent;
    private String mRemark;
    private String mStart;
    private String mTitle;

    public ActivityUseRoomDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: 0 is the RoomEvent set in setEvent, 1 is the title include;
        // onFieldChange dispatches on these.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // arrangeCar (slot 7) and remark (slot 10) are public but still bound; slot 7 shows the
        // arrange_room string built from the event's room text list.
        this.arrangeCar = (android.widget.TextView) bindings[7];
        this.arrangeCar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.remark = (android.widget.TextView) bindings[10];
        this.remark.setTag(null);
        this.titleLayout = (com.obletra.imageselect.databinding.DefaultTitleBinding) bindings[11];
        // Registers titleLayout as a child of this binding, which is then driven through
        // invalidateAll, hasPendingBindings and executeBindingsOn.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 overlaps every mask in executeBindings (0x41, 0x44, 0x48, 0x50, 0x60), so all
            // views are rewritten on the next pass.
            mDirtyFlags = 0x40L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, since executeBindings ends by running it.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (93 == variableId) {
            setStart((String) variable);
        } else if (80 == variableId) {
            setRemark((String) variable);
        } else if (26 == variableId) {
            setEnd((String) variable);
        } else if (104 == variableId) {
            setTitle((String) variable);
        } else if (28 == variableId) {
            setEvent((com.lorvarel.content.bean.electron.RoomEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * All five setters follow the same pattern: start 0x4, remark 0x8, end 0x10, title 0x20, event
     * 0x1. Bit 0x2 is reserved for changes reported by the title include.
     */
    public void setStart(String Start) {
        this.mStart = Start;
        synchronized (this) {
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
        synchronized (this) {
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
        synchronized (this) {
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
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setEvent(com.lorvarel.content.bean.electron.RoomEvent Event) {
        // Moves the local field 0 registration to the new event before it is stored, so later
        // change reports from it reach onChangeEvent.
        updateRegistration(0, Event);
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public com.lorvarel.content.bean.electron.RoomEvent getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEvent((com.lorvarel.content.bean.electron.RoomEvent) object, fieldId);
            case 1:
                return onChangeTitleLayout((com.obletra.imageselect.databinding.DefaultTitleBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the event dirty, and bit 0x1 lies in mask 0x41, so such a report
     * refreshes all seven event-driven views. Other ids return false.
     */
    private boolean onChangeEvent(com.lorvarel.content.bean.electron.RoomEvent Event, int fieldId) {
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
     * Bit 0x2 matches no view mask, so this only leads to the trailing
     * executeBindingsOn(titleLayout).
     */
    private boolean onChangeTitleLayout(com.obletra.imageselect.databinding.DefaultTitleBinding TitleLayout, int fieldId) {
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
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x40.
     */
    private long mDirtyFlags = -1;

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, so a setter call during this pass adds
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String arrangeCarString = null;
        java.lang.String start = mStart;
        java.lang.String roomTextListEvent = null;
        java.lang.String remark = mRemark;
        java.lang.String statusEvent = null;
        java.lang.String end = mEnd;
        java.lang.String stringStartTimeEvent = null;
        java.lang.String eventProcess = null;
        java.lang.String title = mTitle;
        java.lang.String stringCommitTimeEvent = null;
        java.lang.String useRoomReasonEvent = null;
        com.lorvarel.content.bean.electron.RoomEvent event = mEvent;
        java.lang.String nameEvent = null;
        java.lang.String reviewerEvent = null;
        java.lang.String fromFormatNameEvent = null;
        java.lang.String descEvent = null;
        java.lang.String toReviewerEvent = null;

        // Event getters and string formatting run only for bit 0x1 or 0x40. For example, setStart
        // alone gives 0x4, and 0x4 & 0x41 = 0 leaves the event views untouched.
        if ((dirtyFlags & 0x41L) != 0) {

            // With a null event, the six locals stay null, and the getString format calls below
            // still run with null as their argument.
            if (event != null) {
                // read event.status
                statusEvent = event.getStatus();
                // read event.roomTextList
                roomTextListEvent = event.getRoomTextList();
                // read event.stringCommitTime
                stringCommitTimeEvent = event.getStringCommitTime();
                // read event.name
                nameEvent = event.getName();
                // read event.reviewer
                reviewerEvent = event.getReviewer();
                // read event.desc
                descEvent = event.getDesc();
            }

            // read @{@string/event_process(statusEvent)}
            eventProcess = mboundView1.getResources().getString(R.string.event_process, statusEvent);
            // read @{@string/arrange_room(roomTextListEvent)}
            arrangeCarString = arrangeCar.getResources().getString(R.string.arrange_room, roomTextListEvent);
            // read @{@string/start_time(stringCommitTimeEvent)}
            stringStartTimeEvent = mboundView3.getResources().getString(R.string.start_time, stringCommitTimeEvent);
            // read @{@string/from(nameEvent)}
            fromFormatNameEvent = mboundView2.getResources().getString(R.string.from, nameEvent);
            // read @{@string/to(reviewerEvent)}
            toReviewerEvent = mboundView4.getResources().getString(R.string.to, reviewerEvent);
            // read @{@string/use_room_reason(descEvent)}
            useRoomReasonEvent = mboundView6.getResources().getString(R.string.use_room_reason, descEvent);
        }
        // Uses the same mask as the block above, so these views are written only when their
        // strings were just built. mboundView5 gets the raw status, while mboundView1 gets it
        // inside event_process.
        if ((dirtyFlags & 0x41L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.arrangeCar, arrangeCarString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, eventProcess);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, fromFormatNameEvent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringStartTimeEvent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, toReviewerEvent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, statusEvent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, useRoomReasonEvent);
        }
        // start goes to mboundView8 (0x4), end to mboundView9 (0x10) and remark to the remark view
        // (0x8). Each also fires on the 0x40 bit.
        if ((dirtyFlags & 0x44L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, start);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, end);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remark, remark);
        }
        // The title goes only to the include's setTitle, on bit 0x20 or 0x40.
        if ((dirtyFlags & 0x60L) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs on every pass, whichever bits were set, so the include applies its own pending
        // work.
        executeBindingsOn(titleLayout);
    }

    public static ActivityUseRoomDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUseRoomDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityUseRoomDetailBinding>inflate(inflater, R.layout.activity_use_room_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityUseRoomDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUseRoomDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then sent through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_use_room_detail, null, false), bindingComponent);
    }

    public static ActivityUseRoomDetailBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUseRoomDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_use_room_detail_0; any other view, including
        // one with no tag, raises RuntimeException.
        if (!"layout/activity_use_room_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUseRoomDetailBinding(bindingComponent, view);
    }
}
