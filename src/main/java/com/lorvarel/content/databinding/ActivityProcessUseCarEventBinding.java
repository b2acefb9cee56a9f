/*
 * Connects a screen layout for processing a car-use event to its data. Callers set a remark, an
 * event, start and end strings and a title. Each setter records a bit in mDirtyFlags and requests
 * a rebind. executeBindings later pushes only the dirty values into the cached views and the
 * included title binding. Observable remark and event objects are registered so that their own
 * change notices come back through onFieldChange, set the same dirty bits and trigger another
 * pass.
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
import com.lorvarel.content.bean.electron.CarEvent;
import com.lorvarel.widget.view.adapterView.ListViewInScrollView;

/**
 * Views inside the layout are reached through the public fields or the private mboundView fields.
 * The two Button fields are never written by callers; their visibility is driven by the event's
 * audited state.
 */
public class ActivityProcessUseCarEventBinding extends ViewDataBinding {
    /**
     * Describes one included layout, default_title, nested under the root at binding index 13
     * within a table of 15 slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that carry an id but no binding expression to their slot; here only the list
     * view, at index 14.
     */
    private static final SparseIntArray sViewsWithIds;
    public final EditText getBackReason;
    public final ListViewInScrollView listView;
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
    private String mEnd;
    private CarEvent mEvent;
    /**
     * Bit set of pending work: 1 remark, 2 event, 4 title-layout change, 8 start, 16 end, 32 title
     * and 64 everything. Guard it with synchronized (this).
     */
    private long mDirtyFlags;
    private String mStart;
    private String mTitle;
    public final DefaultTitleBinding titleLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{13}, new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_view, 14);
    }

    public ActivityProcessUseCarEventBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 reserves three observed-field slots: 0 for the remark, 1 for the event and 2
        // for the included title layout, matching onFieldChange.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        // Walks the inflated tree once and returns views by slot: 0 is the root, 1 to 9 are text
        // views, 10 the edit text, 11 and 12 buttons, 13 the title binding and 14 the list view.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.getBackReason = ((EditText) bindings[10]);
        this.getBackReason.setTag(null);
        this.listView = ((ListViewInScrollView) bindings[14]);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView11 = ((Button) bindings[11]);
        this.mboundView11.setTag(null);
        this.mboundView12 = ((Button) bindings[12]);
        this.mboundView12.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((TextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((TextView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((TextView) bindings[6]);
        this.mboundView6.setTag(null);
        this.mboundView7 = ((TextView) bindings[7]);
        this.mboundView7.setTag(null);
        this.mboundView8 = ((TextView) bindings[8]);
        this.mboundView8.setTag(null);
        this.mboundView9 = ((TextView) bindings[9]);
        this.mboundView9.setTag(null);
        this.titleLayout = ((DefaultTitleBinding) bindings[13]);
        // Registers the included binding as a child so it is rebound together with this one.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Marks every value dirty so the first pass fills all views even before any setter is
        // called.
        invalidateAll();
    }

    public static ActivityProcessUseCarEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ActivityProcessUseCarEventBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProcessUseCarEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityProcessUseCarEventBinding>inflate(inflater, R.layout.activity_process_use_car_event, root, attachToRoot, bindingComponent);
    }

    public static ActivityProcessUseCarEventBinding inflate(LayoutInflater inflater) {
        return ActivityProcessUseCarEventBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProcessUseCarEventBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check also applies
        // to this path.
        return ActivityProcessUseCarEventBinding.bind(inflater.inflate(R.layout.activity_process_use_car_event, null, false), bindingComponent);
    }

    public static ActivityProcessUseCarEventBinding bind(View view) {
        return ActivityProcessUseCarEventBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProcessUseCarEventBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag is written into the layout at build time. Any other view, including one
        // with a null tag, raises a RuntimeException whose message shows that tag.
        if (!"layout/activity_process_use_car_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProcessUseCarEventBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 64 rather than OR-ing it in. Every mask tested in executeBindings includes
            // 64, so the next pass refreshes all sections.
            this.mDirtyFlags = 64;
        }
        this.titleLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding also counts, even when this binding's own
        // flags are clear.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by generated variable id: 93 start, 80 remark, 26 end, 28 event, 104 title.
        // An unknown id returns false. A value of the wrong type for a known id fails with
        // ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 93: {
                this.setStart((String) variable);
                break;
            }
            case 80: {
                this.setRemark((BindString) variable);
                break;
            }
            case 26: {
                this.setEnd((String) variable);
                break;
            }
            case 28: {
                this.setEvent((CarEvent) variable);
                break;
            }
            case 104: {
                this.setTitle((String) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setStart(String Start) {
        this.mStart = Start;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Notifies listeners bound to this binding's start property before the rebind is
        // scheduled.
        this.notifyPropertyChanged(93);
        super.requestRebind();
    }

    public String getStart() {
        return this.mStart;
    }

    public void setRemark(BindString Remark) {
        // Registers the remark in observed slot 0, so its change notices arrive in onFieldChange
        // with localFieldId 0.
        this.updateRegistration(0, Remark);
        this.mRemark = Remark;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(80);
        super.requestRebind();
    }

    public BindString getRemark() {
        return this.mRemark;
    }

    public void setEnd(String End) {
        this.mEnd = End;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    public String getEnd() {
        return this.mEnd;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        this.notifyPropertyChanged(104);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    public void setEvent(CarEvent Event) {
        // Observed slot 1 watches the event, so a change notice from it re-marks bit 2 through
        // onChangeEvent.
        this.updateRegistration(1, Event);
        this.mEvent = Event;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    public CarEvent getEvent() {
        return this.mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean variableSet = false;
        // A true result tells the base class a view must be refreshed, and it then schedules a
        // rebind. An unknown slot returns false.
        switch (localFieldId) {
            case 0: {
                variableSet = this.onChangeRemark((BindString) object, fieldId);
                break;
            }
            case 1: {
                variableSet = this.onChangeEvent((CarEvent) object, fieldId);
                break;
            }
            case 2: {
                variableSet = this.onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
            }
        }
        return variableSet;
    }

    private boolean onChangeRemark(BindString Remark, int fieldId) {
        boolean refreshed = true;
        // Only a field id of 0 sets the dirty bit and returns true. Any other property id on the
        // remark is ignored and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                break;
            }
            default: {
                refreshed = false;
            }
        }
        return refreshed;
    }

    private boolean onChangeEvent(CarEvent Event, int fieldId) {
        boolean refreshed = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                break;
            }
            default: {
                refreshed = false;
            }
        }
        return refreshed;
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
        boolean refreshed = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 4 is not tested in executeBindings. The included binding is still
                    // executed at the end of every pass.
                    this.mDirtyFlags |= 4;
                }
                break;
            }
            default: {
                refreshed = false;
            }
        }
        return refreshed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String start = null;
        BindString remark = null;
        String end = null;
        CarEvent event = null;
        String title = null;
        String eventGetStatus = null;
        String eventPeopleNum = null;
        String eventGetStringCommitTime = null;
        String eventGetName = null;
        String eventGetReviewer = null;
        boolean eventIsAudited = false;
        int boundView11flag = 0;
        String eventGetDesc = null;
        String peopleNumBinding = null;
        String startTimeBinding = null;
        String toBinding = null;
        String fromBinding = null;
        String reasonBinding = null;
        String processBinding = null;
        // Copies and clears the flags under the lock. A setter that runs during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        start = this.mStart;
        remark = this.mRemark;
        end = this.mEnd;
        title = this.mTitle;
        event = this.mEvent;
        // bit 1: remark, bit 2: event, bit 8: start, bit 16: end, bit 32: title, bit 64: full rebind
        if ((dirtyFlags & 66) != 0) {
            // With a null event every derived string stays null and eventIsAudited stays false.
            // The two buttons therefore become visible.
            if (event != null) {
                eventGetStatus = event.getStatus();
                eventPeopleNum = event.getPeopleNum();
                eventGetStringCommitTime = event.getStringCommitTime();
                eventGetName = event.getName();
                eventGetReviewer = event.getReviewer();
                eventIsAudited = event.isAudited();
                eventGetDesc = event.getDesc();
            }
            if ((dirtyFlags & 66) != 0) {
                if (eventIsAudited) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            // Each label is a formatted resource string with one event value as its argument. The
            // Resources object is taken from the view that will show the label.
            processBinding = this.mboundView1.getResources().getString(R.string.event_process, eventGetStatus);
            peopleNumBinding = this.mboundView7.getResources().getString(R.string.use_car_people, eventPeopleNum);
            startTimeBinding = this.mboundView3.getResources().getString(R.string.start_time, eventGetStringCommitTime);
            fromBinding = this.mboundView2.getResources().getString(R.string.from, eventGetName);
            toBinding = this.mboundView4.getResources().getString(R.string.to, eventGetReviewer);
            // Example: an audited event gives View.GONE, hiding buttons 11 and 12. An unaudited or
            // null event gives View.VISIBLE.
            boundView11flag = eventIsAudited ? View.GONE : View.VISIBLE;
            reasonBinding = this.mboundView6.getResources().getString(R.string.use_car_reason, eventGetDesc);
        }
        // Example: dirtyFlags of 1, after only setRemark, matches 65 here. It fails 66, 72, 80 and
        // 96, so only the edit text is touched.
        if ((dirtyFlags & 65) != 0) {
            Converters.LbindEditText(this.getBackReason, remark);
        }
        // Start and end are shown as plain text without formatting; start uses bit 8 and end uses
        // bit 16, each with the full-rebind bit.
        if ((dirtyFlags & 72) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, start);
        }
        if ((dirtyFlags & 80) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, end);
        }
        // This must use the same mask as the computation block above. Otherwise the views could be
        // set from the null defaults instead of the event.
        if ((dirtyFlags & 66) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, processBinding);
            this.mboundView11.setVisibility(boundView11flag);
            this.mboundView12.setVisibility(boundView11flag);
            TextViewBindingAdapter.setText(this.mboundView2, fromBinding);
            TextViewBindingAdapter.setText(this.mboundView3, startTimeBinding);
            TextViewBindingAdapter.setText(this.mboundView4, toBinding);
            // The raw status goes here, while the first text view shows the same status inside the
            // event_process format.
            TextViewBindingAdapter.setText(this.mboundView5, eventGetStatus);
            TextViewBindingAdapter.setText(this.mboundView6, reasonBinding);
            TextViewBindingAdapter.setText(this.mboundView7, peopleNumBinding);
        }
        // Passes the title down to the included layout. Its own pending bindings decide when the
        // text actually changes.
        if ((dirtyFlags & 96) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs the included binding's pending work on every pass, whatever the dirty bits, so
        // title changes show in the same frame.
        ViewDataBinding.executeBindingsOn(this.titleLayout);
    }
}
