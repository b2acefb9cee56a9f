/*
 * Binds the notice-detail screen. An event object, a remark string and a title string become text
 * on seven tag-mapped TextViews, a remark TextView and an included default_title binding. Each
 * setter records a dirty bit and requests a rebind. executeBindings reads the event's getters
 * once, formats four of them into resource strings, and writes only the groups whose bits are set.
 * The event is also registered for change notifications, so a whole-object change reported by it
 * sets the same bit as replacing it. Inflation and bind both end in the constructor after a
 * root-tag check.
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
import com.lorvarel.content.bean.electron.NoticeEvent;

public class ActivityNoProcessNoticeDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 event, 2 title binding changed, 4 remark, 8 title, 16 rebind everything. Starting at
     * -1 sets all bits until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private NoticeEvent mEvent;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private String mRemark;
    private String mTitle;
    public final TextView remark;
    public final DefaultTitleBinding titleLayout;

    static {
        // Ten slots. Slot 0 is the root, slots 1 to 8 are text views, and slot 9 holds the
        // included default_title binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] { "default_title" }, new int[] { 9 }, new int[] { R.layout.default_title });
        // No view is looked up by id. Every slot is filled from layout tags and the include table.
        sViewsWithIds = null;
    }

    public ActivityNoProcessNoticeDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Two local field slots: id 0 watches the event and id 1 watches the title binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        // Each mapped view's tag is cleared once the view has been read into its field.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView)bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView)bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView)bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView)bindings[7];
        this.mboundView7.setTag(null);
        this.remark = (TextView)bindings[8];
        this.remark.setTag(null);
        this.titleLayout = (DefaultTitleBinding)bindings[9];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this)
        {
            // Bit 16 alone matches masks 17, 20 and 24, so the next pass rewrites every text view
            // and the title.
            this.mDirtyFlags = 16L;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this)
        {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.titleLayout.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {

        switch(variableId)
        {
            // Ids 28, 80 and 104 feed setEvent, setRemark and setTitle. Any other id returns
            // false.
            case 28:
                setEvent((NoticeEvent)variable);
                return true;
            case 80:
                setRemark((String)variable);
                return true;
            case 104:
                setTitle((String)variable);
                return true;

        }
        return false;
    }

    public void setRemark(String Remark) {
        this.mRemark = Remark;
        synchronized(this)
        {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    public String getRemark() {
        return this.mRemark;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this)
        {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    public void setEvent(NoticeEvent Event) {
        // Registers this binding on the new event in local slot 0, replacing whatever the slot
        // watched before, so later notifications from this event reach onChangeEvent.
        updateRegistration(0, Event);
        this.mEvent = Event;
        synchronized(this)
        {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public NoticeEvent getEvent() {
        return this.mEvent;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // localFieldId picks which watched object changed: 0 is the event, 1 is the title binding.
        switch(localFieldId)
        {
            case 0:
                return onChangeEvent((NoticeEvent)object, fieldId);
            case 1:
                return onChangeTitleLayout((DefaultTitleBinding)object, fieldId);

        }
        return false;
    }

    private boolean onChangeEvent(NoticeEvent Event, int fieldId) {
        switch(fieldId)
        {
            // Only field id 0 marks the event bit. A notification for any other field id returns
            // false and triggers no rebind here.
            case 0:
                synchronized(this)
                {
                    this.mDirtyFlags |= 1L;
                    return true;
                }

        }
        return false;
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
        switch(fieldId)
        {
            case 0:
                synchronized(this)
                {
                    this.mDirtyFlags |= 2L;
                    return true;
                }

        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        String mboundView4AndroidStringToEventGetReviewer = null;
        String remark = null;
        String eventGetStatus = null;
        String mboundView3AndroidStringStartTimeEventGetStringCommitTime = null;
        NoticeEvent event = null;
        String title = null;
        String eventGetStringCommitTime = null;
        String mboundView1AndroidStringEventProcessEventGetStatus = null;
        String eventGetName = null;
        String eventGetReviewer = null;
        String mboundView2AndroidStringFromEventGetName = null;
        String eventGetTitle = null;
        String eventGetDesc = null;
        synchronized (this) {

            // Flags are copied and cleared under the lock, so a setter racing this pass keeps its
            // bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        };
        remark = this.mRemark;
        title = this.mTitle;
        event = this.mEvent;
        // Mask 17 is bits 1 and 16. A new or changed event (1 & 17 = 1) or a full invalidation
        // recomputes every event-derived string.
        if ((dirtyFlags & 17L) != 0)
        {

            // With a null event all getter values stay null. The four formatted strings then
            // receive a null argument, and views 5 to 7 get null text.
            if (event != null)
            {
                eventGetStatus = event.getStatus();
                eventGetStringCommitTime = event.getStringCommitTime();
                eventGetName = event.getName();
                eventGetReviewer = event.getReviewer();
                eventGetTitle = event.getTitle();
                eventGetDesc = event.getDesc();
            }


            // Each formatted string is loaded from the target view's own resources and takes one
            // getter value as its only argument.
            mboundView1AndroidStringEventProcessEventGetStatus = this.mboundView1.getResources().getString(R.string.event_process, new Object[]{eventGetStatus});
            mboundView3AndroidStringStartTimeEventGetStringCommitTime = this.mboundView3.getResources().getString(R.string.start_time, new Object[]{eventGetStringCommitTime});
            mboundView2AndroidStringFromEventGetName = this.mboundView2.getResources().getString(R.string.from, new Object[]{eventGetName});
            mboundView4AndroidStringToEventGetReviewer = this.mboundView4.getResources().getString(R.string.to, new Object[]{eventGetReviewer});
        }
        // This is the same mask as above, so the strings are written only on the pass that
        // computed them. Otherwise the locals would still be null.
        if ((dirtyFlags & 17L) != 0)
        {


            TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringEventProcessEventGetStatus);
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringFromEventGetName);
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringStartTimeEventGetStringCommitTime);
            TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringToEventGetReviewer);
            // Views 5 to 7 show the status, title and description as plain unformatted text.
            TextViewBindingAdapter.setText(this.mboundView5, eventGetStatus);
            TextViewBindingAdapter.setText(this.mboundView6, eventGetTitle);
            TextViewBindingAdapter.setText(this.mboundView7, eventGetDesc);
        }
        // Mask 20 is bits 4 and 16. setRemark alone gives 4 & 20 = 4 while 4 & 17 = 0, so only the
        // remark view is rewritten.
        if ((dirtyFlags & 20L) != 0)
        {
            TextViewBindingAdapter.setText(this.remark, remark);
        }
        // Mask 24 is bits 8 and 16. A title-binding change (bit 2) matches none of the masks and
        // reaches the child only through executeBindingsOn.
        if ((dirtyFlags & 24L) != 0)
        {
            this.titleLayout.setTitle(title);
        }


        // The included title binding runs its pending work on every pass.
        executeBindingsOn(this.titleLayout);
    }


    public static ActivityNoProcessNoticeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNoProcessNoticeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityNoProcessNoticeDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_no_process_notice_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityNoProcessNoticeDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNoProcessNoticeDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_no_process_notice_detail, null, false), bindingComponent);
    }
    public static ActivityNoProcessNoticeDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNoProcessNoticeDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not name this layout, including one with no tag.
        if(!"layout/activity_no_process_notice_detail_0".equals(view.getTag()))
        {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityNoProcessNoticeDetailBinding(bindingComponent, view);
    }
}
