/*
 * Binds a RepairEvent, a BindString remark and a title string onto the process-repair-event
 * layout: event fields become formatted texts, and the event's current status decides which of two
 * button pairs is visible. Setters and observed-object callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits, clears them, and
 * rewrites only the view groups whose bits are set. It then runs the included title binding.
 * Instances come from the static inflate and bind factories, which check the root view's tag
 * before constructing.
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
import com.lorvarel.content.bean.electron.RepairEvent;
import com.lorvarel.widget.view.adapterView.GridViewInScrollView;

public class ActivityProcessRepairEventBinding extends ViewDataBinding {
    /**
     * Seventeen binding slots; slot 15 holds the included default_title binding, attached under
     * the root at index 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * grid_view is located by id into slot 16 rather than by a binding tag, which is why its tag
     * is never cleared below.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView editText;
    public final EditText getBackReason;
    public final GridViewInScrollView gridView;
    private final Button mboundView11;
    private final Button mboundView12;
    private final Button mboundView13;
    private final Button mboundView14;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView8;
    private final TextView mboundView9;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private BindString mRemark;
    private String mTitle;
    private RepairEvent mEvent;
    public final DefaultTitleBinding titleLayout;
    /**
     * Bits: 1 remark, 2 event, 4 title layout, 8 title, 16 full rebind; each mask tested in
     * executeBindings includes 16.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{15}, new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grid_view, 16);
    }


    public ActivityProcessRepairEventBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 reserves local observer slots: 0 for the remark, 1 for the event, 2 for the title
        // layout, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Starts with every bit set until invalidateAll at the end of the constructor replaces the
        // value with the full-rebind bit.
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.editText = (TextView) bindings[7];
        // Clearing the binding tag after lookup leaves the view's tag free for other use.
        this.editText.setTag(null);
        this.getBackReason = (EditText) bindings[10];
        this.getBackReason.setTag(null);
        this.gridView = (GridViewInScrollView) bindings[16];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (Button) bindings[14];
        this.mboundView14.setTag(null);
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
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.titleLayout = (DefaultTitleBinding) bindings[15];
        // Registering the included binding lets its changes reach this binding through
        // onFieldChange with local id 2.
        this.setContainedBinding(this.titleLayout);
        this.setRootTag(root);
        // Schedules the first complete bind so the views are filled before the caller sets any
        // variable.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment of 16 is enough, because every group check in executeBindings (18,
            // 17, 24) contains bit 16.
            this.mDirtyFlags = 16L;
        }

        // The child is invalidated too, so a full refresh also redraws the title bar.
        this.titleLayout.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included title binding also counts, even when this binding's own
        // flags are clear.
        return this.titleLayout.hasPendingBindings();
    }

    /**
     * Only ids 28, 80 and 104 are accepted; any other id leaves state untouched and returns false,
     * so the caller can tell the variable does not belong here.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 28:
                this.setEvent((RepairEvent) variable);
                break;
            case 80:
                this.setRemark((BindString) variable);
                break;
            case 104:
                this.setTitle((String) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setRemark(BindString Remark) {
        // Moves the change listener in slot 0 onto the new remark, so later changes inside it call
        // onFieldChange with local id 0.
        this.updateRegistration(0, Remark);
        this.mRemark = Remark;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(80);
        super.requestRebind();
    }

    public BindString getRemark() {
        return this.mRemark;
    }

    public void setTitle(String Title) {
        // The title is a plain String with no observer slot, so only this setter can mark bit 8.
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(104);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    public void setEvent(RepairEvent Event) {
        // Slot 1 watches the event, so property changes on it arrive as local id 1.
        this.updateRegistration(1, Event);
        this.mEvent = Event;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    public RepairEvent getEvent() {
        return this.mEvent;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeRemark((BindString) object, fieldId);
                break;
            case 1:
                changed = this.onChangeEvent((RepairEvent) object, fieldId);
                break;
            case 2:
                changed = this.onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }

        return changed;
    }

    /**
     * Only fieldId 0 counts as a change; for example, a notification with fieldId 5 returns false
     * and sets no bit.
     */
    private boolean onChangeRemark(BindString Remark, int fieldId) {
        boolean changed;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                changed = true;
                return changed;
            default:
                changed = false;
                return changed;
        }
    }

    private boolean onChangeEvent(RepairEvent Event, int fieldId) {
        boolean changed;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }

                changed = true;
                return changed;
            default:
                changed = false;
                return changed;
        }
    }

    /**
     * Marks bit 4 and reports a change so a rebind is requested; the child's own updates run
     * through executeBindingsOn at the end of executeBindings.
     */
    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
        boolean changed;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }

                changed = true;
                return changed;
            default:
                changed = false;
                return changed;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a change arriving mid-bind sets fresh bits
            // and triggers another pass instead of being wiped out.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String descText = null;
        String repairAddressText = null;
        String toReviewerText = null;
        String toReviewerText9 = null;
        BindString remark = this.mRemark;
        String eventStatus = null;
        String eventRepairLocal = null;
        String startTimeText = null;
        String title = this.mTitle;
        int waitingVisibility = 0;
        String eventCommitTime = null;
        String processText = null;
        RepairEvent event = this.mEvent;
        String eventName = null;
        String eventTitleText = null;
        String eventReviewer = null;
        String fromText = null;
        int currentStatus = 0;
        String eventId = null;
        int processingVisibility = 0;
        String eventDesc = null;

        // event changed or full rebind
        if ((dirtyFlags & 18L) != 0L) {
            // With a null event every field stays null and currentStatus stays 0, so the strings
            // are formatted with null arguments and the waiting buttons show.
            if (event != null) {
                eventStatus = event.getStatus();
                eventRepairLocal = event.getRepairLocal();
                eventCommitTime = event.getStringCommitTime();
                eventName = event.getName();
                eventReviewer = event.getReviewer();
                currentStatus = event.getCurrentStatus();
                eventId = event.getId();
                eventDesc = event.getDesc();
            }

            processText = this.mboundView1.getResources().getString(R.string.event_process, eventStatus);
            repairAddressText = this.mboundView8.getResources().getString(R.string.repair_address, eventRepairLocal);
            startTimeText = this.mboundView3.getResources().getString(R.string.start_time, eventCommitTime);
            fromText = this.mboundView2.getResources().getString(R.string.from, eventName);
            toReviewerText = this.mboundView4.getResources().getString(R.string.to, eventReviewer);
            // The same R.string.to text is formatted twice, once for each of the two views that
            // show the reviewer.
            toReviewerText9 = this.mboundView9.getResources().getString(R.string.to, eventReviewer);
            boolean statusIs0 = currentStatus == 0;
            boolean statusIs1 = currentStatus == 1;
            eventTitleText = this.mboundView6.getResources().getString(R.string.event_title, eventId);
            descText = this.editText.getResources().getString(R.string.repair_desc, eventDesc);
            if ((dirtyFlags & 18L) != 0L) {
                if (statusIs0) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            if ((dirtyFlags & 18L) != 0L) {
                if (statusIs1) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            // Example: currentStatus 0 shows buttons 11 and 12 and hides 13 and 14; 1 does the
            // opposite; any other value, such as 2, hides all four.
            waitingVisibility = statusIs0 ? View.VISIBLE : View.GONE;
            processingVisibility = statusIs1 ? View.VISIBLE : View.GONE;
        }

        // Texts and visibilities are written only for an event change or a full rebind, so setting
        // only the remark or the title leaves these views untouched.
        if ((dirtyFlags & 18L) != 0L) {
            TextViewBindingAdapter.setText(this.editText, descText);
            TextViewBindingAdapter.setText(this.mboundView1, processText);
            this.mboundView11.setVisibility(waitingVisibility);
            this.mboundView12.setVisibility(waitingVisibility);
            this.mboundView13.setVisibility(processingVisibility);
            this.mboundView14.setVisibility(processingVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, fromText);
            TextViewBindingAdapter.setText(this.mboundView3, startTimeText);
            TextViewBindingAdapter.setText(this.mboundView4, toReviewerText);
            // This view receives the raw status without a format resource, unlike mboundView1.
            TextViewBindingAdapter.setText(this.mboundView5, eventStatus);
            TextViewBindingAdapter.setText(this.mboundView6, eventTitleText);
            TextViewBindingAdapter.setText(this.mboundView8, repairAddressText);
            TextViewBindingAdapter.setText(this.mboundView9, toReviewerText9);
        }

        // 17 is the remark bit 1 plus the full-rebind bit 16; the edit field is refreshed from the
        // remark only then.
        if ((dirtyFlags & 17L) != 0L) {
            Converters.LbindEditText(this.getBackReason, remark);
        }

        // 24 is the title bit 8 plus bit 16, so the title reaches the included layout only after
        // setTitle or a full refresh.
        if ((dirtyFlags & 24L) != 0L) {
            this.titleLayout.setTitle(title);
        }

        // Runs the included binding's pending work after this binding's own, on every pass.
        this.executeBindingsOn(this.titleLayout);
    }

    public static ActivityProcessRepairEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProcessRepairEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProcessRepairEventBinding) DataBindingUtil.inflate(inflater, R.layout.activity_process_repair_event, root, attachToRoot, bindingComponent);
    }

    public static ActivityProcessRepairEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProcessRepairEventBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and unattached, then routed through bind so the
        // tag check applies.
        return bind(inflater.inflate(R.layout.activity_process_repair_event, null, false), bindingComponent);
    }

    public static ActivityProcessRepairEventBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProcessRepairEventBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag that data binding puts on this layout's root; any other view
        // fails with a RuntimeException naming the tag it actually has.
        if (!"layout/activity_process_repair_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityProcessRepairEventBinding(bindingComponent, view);
        }
    }
}
