/*
 * Binds the repair-event detail layout to three variables: a RepairEvent, a remark string and a
 * title string. Each setter stores its value, ORs its own bit into mDirtyFlags, notifies listeners
 * and requests a rebind. executeBindings later copies and clears those bits and rewrites only the
 * views whose bits are set. The event's fields feed seven text views, six of them through
 * formatted string resources. The remark fills one text view, and the title is passed on to the
 * included title binding. mDirtyFlags is shared by every setter and change callback, and it is
 * read and written under the object's lock.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.electron.RepairEvent;
import com.lorvarel.widget.view.adapterView.GridViewInScrollView;

public class ActivityRepairEventDetailBinding extends ViewDataBinding {

    /**
     * Describes the one included title layout: it sits inside the root view at slot 0 and its
     * binding is stored at slot 9, out of 11 slots in all.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the grid view's resource id to slot 10, so mapBindings finds it by id instead of by a
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"default_title"},
            new int[] {9},
            new int[] {R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grid_view, 10);
    }
    // views
    private final LinearLayout mboundView0;
    public final TextView editText;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    public final GridViewInScrollView gridView;
    private final TextView mboundView8;
    // variables
    private RepairEvent mEvent;
    private String mRemark;
    private String mTitle;
    // included layout
    public final DefaultTitleBinding titleLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityRepairEventDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves two observable local field ids: 0 for the event registered in setEvent and 1
        // for the title layout, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Walks the inflated tree once and returns the views and the included binding, indexed by
        // slot; slot 7 is the edit text and slot 10 the grid view.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.editText = (TextView) bindings[7];
        // The binding tags are only needed by mapBindings, so each bound view's tag is cleared
        // once it has been found.
        this.editText.setTag(null);
        this.gridView = (GridViewInScrollView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        this.titleLayout = (DefaultTitleBinding) bindings[9];
        // Registers the included title binding as a child of this binding.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views are filled even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. The single bit 0x10 matches every mask in
                // executeBindings (0x11, 0x14 and 0x18), so it forces every view to refresh.
                mDirtyFlags = 0x10L;
        }
        // The child keeps its own flags, so it has to be invalidated separately.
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
        // Pending work in the included title layout also counts as pending for this binding.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (80 == variableId) {
            setRemark((String) variable);
        }
        else if (104 == variableId) {
            setTitle((String) variable);
        }
        else if (28 == variableId) {
            setEvent((RepairEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which only mboundView8 depends on, so the next pass leaves the event views and
     * the title alone.
     */
    public void setRemark(String Remark) {
        this.mRemark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public String getRemark() {
        return mRemark;
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    /**
     * updateRegistration ties the change listener to this event under local field id 0, so later
     * changes to the event reach onChangeEvent.
     */
    public void setEvent(RepairEvent Event) {
        updateRegistration(0, Event);
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public RepairEvent getEvent() {
        return mEvent;
    }

    /**
     * Routes a change callback by local field id; returning true tells the base class that a
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEvent((RepairEvent) object, fieldId);
            case 1 :
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEvent(RepairEvent Event, int fieldId) {
        // Only fieldId 0 marks the event dirty; any other field id returns false and sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidStringRepairDescEventGetDesc = null;
        String eventGetStatus = null;
        String mboundView1AndroidStringEventProcessEventGetStatus = null;
        String Remark = mRemark;
        String mboundView3AndroidStringStartTimeEventGetStringCommitTime = null;
        RepairEvent event = mEvent;
        String eventGetStringCommitTime = null;
        String eventGetName = null;
        String mboundView4AndroidStringToEventGetReviewer = null;
        String eventGetReviewer = null;
        String eventGetId = null;
        String eventGetDesc = null;
        String mboundView6AndroidStringEventTitleEventGetId = null;
        String mboundView2AndroidStringFromEventGetName = null;
        String Title = mTitle;

        // Tests bit 0x1 or 0x10. For example, after setEvent alone the flags are 0x1, and 0x1 &
        // 0x11 is nonzero, so all event-derived text is recomputed while the remark and title are
        // skipped.
        if ((dirtyFlags & 0x11L) != 0) {



                // With a null event every getter value stays null, but the format strings below
                // are still filled in and the views still set, now with null arguments.
                if (event != null) {
                    // read event.status
                    eventGetStatus = event.getStatus();
                    // read event.stringCommitTime
                    eventGetStringCommitTime = event.getStringCommitTime();
                    // read event.name
                    eventGetName = event.getName();
                    // read event.reviewer
                    eventGetReviewer = event.getReviewer();
                    // read event.id
                    eventGetId = event.getId();
                    // read event.desc
                    eventGetDesc = event.getDesc();
                }


                // read @string/event_process
                mboundView1AndroidStringEventProcessEventGetStatus = mboundView1.getResources().getString(R.string.event_process, eventGetStatus);


                // read @string/start_time
                mboundView3AndroidStringStartTimeEventGetStringCommitTime = mboundView3.getResources().getString(R.string.start_time, eventGetStringCommitTime);


                // read @string/to
                mboundView4AndroidStringToEventGetReviewer = mboundView4.getResources().getString(R.string.to, eventGetReviewer);


                // read @string/event_title
                mboundView6AndroidStringEventTitleEventGetId = mboundView6.getResources().getString(R.string.event_title, eventGetId);


                // read @string/from
                mboundView2AndroidStringFromEventGetName = mboundView2.getResources().getString(R.string.from, eventGetName);


                // read @string/repair_desc
                androidStringRepairDescEventGetDesc = editText.getResources().getString(R.string.repair_desc, eventGetDesc);
        }
        // Uses the same test as above, so the strings written here are always the ones just
        // computed. mboundView5 gets the raw status, while mboundView1 shows it through a format.
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.editText, androidStringRepairDescEventGetDesc);
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringEventProcessEventGetStatus);
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringFromEventGetName);
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringStartTimeEventGetStringCommitTime);
            TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringToEventGetReviewer);
            TextViewBindingAdapter.setText(this.mboundView5, eventGetStatus);
            TextViewBindingAdapter.setText(this.mboundView6, mboundView6AndroidStringEventTitleEventGetId);
        }
        // Tests 0x4 (remark) or 0x10 (full refresh). After setRemark alone, 0x4 & 0x14 = 0x4, so
        // only this view changes.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, Remark);
        }
        // Tests 0x8 (title) or 0x10 (full refresh).
        if ((dirtyFlags & 0x18L) != 0) {

            this.titleLayout.setTitle(Title);
        }
        // Runs the included layout's pending bindings after the title has been pushed in, so the
        // title appears in this same pass.
        executeBindingsOn(titleLayout);
    }
    /**
     * Overloads that take no component fall back to the default DataBindingComponent.
     */
    public static ActivityRepairEventDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRepairEventDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRepairEventDetailBinding)DataBindingUtil.<ActivityRepairEventDetailBinding>inflate(inflater, R.layout.activity_repair_event_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityRepairEventDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRepairEventDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_repair_event_detail, null, false), bindingComponent);
    }
    public static ActivityRepairEventDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRepairEventDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag is accepted. Any other view, including one
        // with no tag, makes this throw a RuntimeException.
        if (!"layout/activity_repair_event_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRepairEventDetailBinding(bindingComponent, view);
    }
}
