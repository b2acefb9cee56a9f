/*
 * Binds an expense detail layout: an included title, seven text views filled from one
 * ExpenseEvent, and a remark text view. setEvent registers the event as an observed local field,
 * so a change inside it sets the same dirty bit as replacing it. executeBindings snapshots and
 * clears the bits and reads the event's status, commit time, name, reviewer, sum and description.
 * It turns these into display strings through format string resources and writes them all
 * together. Bits: 0x1 event, 0x2 title layout, 0x4 remark, 0x8 title, 0x10 everything.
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
import com.lorvarel.content.bean.electron.ExpenseEvent;

public class ActivityExpenseDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // variables
    private ExpenseEvent mEvent;
    private String mRemark;
    private String mTitle;

    static {
        // Ten binding slots; the default_title include lies inside the root, slot 0, at binding
        // index 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{9}, new int[]{com.lorvarel.content.R.layout.default_title});
        // No id-only lookup table: all mapped views carry binding tags.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;

    public ActivityExpenseDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: event as 0 and titleLayout as 1, matching onFieldChange.
        super(bindingComponent, root, 2);
        // Indexes: 0 root, 1 to 7 the event text views, 8 remark, 9 the title include.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView1 = (TextView) bindings[1];
        this.textView1.setTag(null);
        this.textView2 = (TextView) bindings[2];
        this.textView2.setTag(null);
        this.textView3 = (TextView) bindings[3];
        this.textView3.setTag(null);
        this.textView4 = (TextView) bindings[4];
        this.textView4.setTag(null);
        this.textView5 = (TextView) bindings[5];
        this.textView5.setTag(null);
        this.textView6 = (TextView) bindings[6];
        this.textView6.setTag(null);
        this.textView7 = (TextView) bindings[7];
        this.textView7.setTag(null);
        this.remark = (TextView) bindings[8];
        this.remark.setTag(null);
        this.titleLayout = (DefaultTitleBinding) bindings[9];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask in executeBindings, so the next pass rewrites every view and
            // the title.
            mDirtyFlags = 0x10L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 80, 104 and 28 map to remark, title and event; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 80:
                setRemark((String) variable);
                break;
            case 104:
                setTitle((String) variable);
                break;
            case 28:
                setEvent((ExpenseEvent) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRemark(String Remark) {
        this.mRemark = Remark;
        synchronized (this) {
            // Bit 0x4 is matched by mask 0x14 and touches only the remark view.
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
        synchronized (this) {
            // Bit 0x8 is matched by mask 0x18, which forwards the title to the included layout.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setEvent(ExpenseEvent Event) {
        // Registers the event as local field 0 before storing it, so its change notifications
        // arrive in onChangeEvent.
        updateRegistration(0, Event);
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public ExpenseEvent getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEvent((ExpenseEvent) object, fieldId);
            case 1:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets 0x1; because all seven event views share one mask, any such change
     * rewrites all of them.
     */
    private boolean onChangeEvent(ExpenseEvent Event, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // No mask below contains 0x2; the child's updates run through
                    // executeBindingsOn.
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by a concurrent setter after this point
        // survive to the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String remark = mRemark;
        java.lang.String title = mTitle;
        ExpenseEvent event = mEvent;
        // These defaults are what the views receive when the event is null.
        java.lang.String eventStatus = null;
        java.lang.String eventCommitTime = null;
        java.lang.String eventName = null;
        java.lang.String eventReviewer = null;
        float eventSum = 0.0f;
        java.lang.String eventDesc = null;
        java.lang.String processText = null;
        java.lang.String fromText = null;
        java.lang.String startTimeText = null;
        java.lang.String toText = null;
        java.lang.String reasonText = null;
        java.lang.String sumText = null;

        // 0x11 = event bit 0x1 | all bit 0x10.
        if ((dirtyFlags & 0x11L) != 0) {
            // With a null event the six values keep their defaults, null strings and a 0.0f sum,
            // and still go to the format calls below, so the views are rewritten rather than left
            // showing an older event.
            if (event != null) {
                eventStatus = event.getStatus();
                eventCommitTime = event.getStringCommitTime();
                eventName = event.getName();
                eventReviewer = event.getReviewer();
                eventSum = event.getSum();
                eventDesc = event.getDesc();
            }
            // Each string uses the resources of the view it is written to and places one event
            // value into a format resource; for example eventStatus fills event_process for
            // textView1.
            processText = textView1.getResources().getString(R.string.event_process, eventStatus);
            startTimeText = textView3.getResources().getString(R.string.start_time, eventCommitTime);
            fromText = textView2.getResources().getString(R.string.from, eventName);
            toText = textView4.getResources().getString(R.string.to, eventReviewer);
            // The sum goes in as a float argument, so how it appears depends on the expense_sum
            // resource.
            sumText = textView7.getResources().getString(R.string.expense_sum, eventSum);
            reasonText = textView6.getResources().getString(R.string.expense_reason, eventDesc);
        }
        // Same mask as the block above, so every string written here was computed there in this
        // pass.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.textView1, processText);
            TextViewBindingAdapter.setText(this.textView2, fromText);
            TextViewBindingAdapter.setText(this.textView3, startTimeText);
            TextViewBindingAdapter.setText(this.textView4, toText);
            // textView5 shows the raw status, while textView1 shows the same value through
            // event_process.
            TextViewBindingAdapter.setText(this.textView5, eventStatus);
            TextViewBindingAdapter.setText(this.textView6, reasonText);
            TextViewBindingAdapter.setText(this.textView7, sumText);
        }
        // 0x14 = remark bit 0x4 | all bit 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.remark, remark);
        }
        // 0x18 = title bit 0x8 | all bit 0x10.
        if ((dirtyFlags & 0x18L) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs the child's pending bindings in the same pass, after its title was set above.
        executeBindingsOn(titleLayout);
    }

    public static ActivityExpenseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExpenseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityExpenseDetailBinding) DataBindingUtil.<ActivityExpenseDetailBinding>inflate(inflater, com.lorvarel.content.R.layout.activity_expense_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityExpenseDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExpenseDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and routed through bind, so the root tag is checked.
        return bind(inflater.inflate(com.lorvarel.content.R.layout.activity_expense_detail, null, false), bindingComponent);
    }

    public static ActivityExpenseDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExpenseDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, or none, is rejected with a RuntimeException.
        if (!"layout/activity_expense_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExpenseDetailBinding(bindingComponent, view);
    }

    private final LinearLayout rootLayout;
    public final TextView remark;
    public final DefaultTitleBinding titleLayout;
    /**
     * textView1 to textView7 are filled only from the event: process, from, start time, to, raw
     * status, reason and sum, in that order.
     */
    private final TextView textView1;
    private final TextView textView2;
    private final TextView textView3;
    private final TextView textView4;
    private final TextView textView5;
    private final TextView textView6;
    private final TextView textView7;
}
