/*
 * Binds the expense-processing layout to an expense event, a remark and a page title. Setters
 * record a dirty bit and request a rebind. executeBindings formats the event's fields through
 * string resources into eight text views and toggles two buttons. Remark and event are observed
 * through registrations, so their internal changes come back through onFieldChange. The included
 * title layout gets its title here and is executed last.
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
import com.lorvarel.content.bean.electron.ExpenseEvent;

/**
 * Dirty bits used throughout: 1 remark, 2 event, 4 title layout, 8 title, 16 full refresh.
 */
public class ActivityProcessExpenseBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final EditText getBackReason;
    private long mDirtyFlags;
    private ExpenseEvent mEvent;
    private BindString mRemark;
    private String mTitle;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final Button mboundView10;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final Button mboundView9;
    public final DefaultTitleBinding titleLayout;

    static {
        // Twelve slots: only the root includes a layout, default_title, in slot 11. No view is
        // looked up by id, so the id table is null.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{11}, new int[]{R.layout.default_title});
        sViewsWithIds = null;
    }

    public ActivityProcessExpenseBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 matches the local field ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        // Tagged views land at fixed indexes 0 to 10, which the casts below depend on.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.getBackReason = (EditText) bindings[8];
        this.getBackReason.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView10 = (Button) bindings[10];
        this.mboundView10.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag((Object) null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag((Object) null);
        this.titleLayout = (DefaultTitleBinding) bindings[11];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Makes the first pass write every view by replacing the all-ones flags with bit 16.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone selects every update block, because every mask in executeBindings
            // includes it.
            this.mDirtyFlags = 16;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending title include also counts as pending work for this binding.
        return this.titleLayout.hasPendingBindings();
    }

    /**
     * Unknown ids return false and store nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            case 28:
                setEvent((ExpenseEvent) variable);
                break;
            case 80:
                setRemark((BindString) variable);
                break;
            case 104:
                setTitle((String) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setRemark(BindString Remark) {
        // Registers under local id 0, so edits inside the BindString mark bit 1 through
        // onChangeRemark.
        updateRegistration(0, Remark);
        this.mRemark = Remark;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    public BindString getRemark() {
        return this.mRemark;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    public void setEvent(ExpenseEvent Event) {
        // Registers under local id 1; property changes on the event set bit 2 through
        // onChangeEvent.
        updateRegistration(1, Event);
        this.mEvent = Event;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public ExpenseEvent getEvent() {
        return this.mEvent;
    }

    /**
     * Routes an observed change by its registration id; a true result is what schedules a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRemark((BindString) object, fieldId);
            case 1:
                return onChangeEvent((ExpenseEvent) object, fieldId);
            case 2:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeRemark(BindString Remark, int fieldId) {
        // Only field id 0 sets the bit; other property ids return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeEvent(ExpenseEvent Event, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter called while views update triggers
        // another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String mboundView4AndroidStringToEventGetReviewer = null;
        BindString remark = this.mRemark;
        String eventGetStatus = null;
        String mboundView3AndroidStringStartTimeEventGetStringCommitTime = null;
        int eventIsAuditedViewGONEViewVISIBLE = 0;
        String title = this.mTitle;
        String mboundView7AndroidStringExpenseSumEventGetSum = null;
        String eventGetStringCommitTime = null;
        String mboundView1AndroidStringEventProcessEventGetStatus = null;
        ExpenseEvent event = this.mEvent;
        String eventGetName = null;
        String eventGetReviewer = null;
        String mboundView2AndroidStringFromEventGetName = null;
        float eventGetSum = 0.0f;
        boolean eventIsAudited = false;
        String mboundView6AndroidStringExpenseReasonEventGetDesc = null;
        String eventGetDesc = null;
        // 18 is event bit 2 plus 16. With a null event every getter is skipped: the text lines are
        // formatted with null, the sum as 0.0, and both buttons stay visible because isAudited
        // defaults to false.
        if ((dirtyFlags & 18) != 0) {
            if (event != null) {
                eventGetStatus = event.getStatus();
                eventGetStringCommitTime = event.getStringCommitTime();
                eventGetName = event.getName();
                eventGetReviewer = event.getReviewer();
                eventGetSum = event.getSum();
                eventIsAudited = event.isAudited();
                eventGetDesc = event.getDesc();
            }
            if ((dirtyFlags & 18) != 0) {
                if (eventIsAudited) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // Each line passes its raw value as the only format argument to a string resource; the
            // float sum is boxed as a Float first.
            mboundView1AndroidStringEventProcessEventGetStatus = this.mboundView1.getResources().getString(R.string.event_process, new Object[]{eventGetStatus});
            mboundView3AndroidStringStartTimeEventGetStringCommitTime = this.mboundView3.getResources().getString(R.string.start_time, new Object[]{eventGetStringCommitTime});
            mboundView2AndroidStringFromEventGetName = this.mboundView2.getResources().getString(R.string.from, new Object[]{eventGetName});
            mboundView4AndroidStringToEventGetReviewer = this.mboundView4.getResources().getString(R.string.to, new Object[]{eventGetReviewer});
            mboundView7AndroidStringExpenseSumEventGetSum = this.mboundView7.getResources().getString(R.string.expense_sum, new Object[]{Float.valueOf(eventGetSum)});
            // 8 = View.GONE, 0 = View.VISIBLE
            if (eventIsAudited) {
                // An audited event gets 8 and a pending one gets 0, and the same value drives both
                // buttons below.
                eventIsAuditedViewGONEViewVISIBLE = 8;
            } else {
                eventIsAuditedViewGONEViewVISIBLE = 0;
            }
            mboundView6AndroidStringExpenseReasonEventGetDesc = this.mboundView6.getResources().getString(R.string.expense_reason, new Object[]{eventGetDesc});
        }
        // 17 is remark bit 1 plus 16; the EditText receives the BindString object, not a copied
        // string.
        if ((dirtyFlags & 17) != 0) {
            Converters.LbindEditText(this.getBackReason, remark);
        }
        if ((dirtyFlags & 18) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringEventProcessEventGetStatus);
            this.mboundView10.setVisibility(eventIsAuditedViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringFromEventGetName);
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringStartTimeEventGetStringCommitTime);
            TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringToEventGetReviewer);
            // The status view receives the bare status, unlike the first line, which wraps the
            // same status in a resource string.
            TextViewBindingAdapter.setText(this.mboundView5, eventGetStatus);
            TextViewBindingAdapter.setText(this.mboundView6, mboundView6AndroidStringExpenseReasonEventGetDesc);
            TextViewBindingAdapter.setText(this.mboundView7, mboundView7AndroidStringExpenseSumEventGetSum);
            this.mboundView9.setVisibility(eventIsAuditedViewGONEViewVISIBLE);
        }
        // 24 is title bit 8 plus 16. After only setTitle the flags are 8, so only this block and
        // the include pass run.
        if ((dirtyFlags & 24) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs the include after its title is set, so the new title shows in this pass.
        executeBindingsOn(this.titleLayout);
    }

    public static ActivityProcessExpenseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProcessExpenseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil creates the binding for the inflated root.
        return (ActivityProcessExpenseBinding) DataBindingUtil.inflate(inflater, R.layout.activity_process_expense, root, attachToRoot, bindingComponent);
    }

    public static ActivityProcessExpenseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProcessExpenseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root's layout tag is checked.
        return bind(inflater.inflate(R.layout.activity_process_expense, null, false), bindingComponent);
    }

    public static ActivityProcessExpenseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProcessExpenseBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without exactly this tag, including a null tag, makes bind throw.
        if ("layout/activity_process_expense_0".equals(view.getTag())) {
            return new ActivityProcessExpenseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
