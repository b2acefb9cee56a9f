/*
 * Binds a notice screen to a NoticeEvent, a BindString remark and a title string. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind, and the event and the
 * remark are also observed so that onFieldChange sets their bits again when they report a change.
 * executeBindings takes a snapshot of the bits, clears them, formats four event values through
 * string resources, writes status, title and description unchanged, and passes the title to the
 * included DefaultTitleBinding. inflate and bind are the entry points, and bind rejects a root
 * whose tag does not name this layout.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.electron.NoticeEvent;

public class ActivityProcessNoticeBinding extends ViewDataBinding {
    /**
     * One include: the root view in slot 0 holds default_title, and its binding lands in slot 9 of
     * the 10-slot array.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Remark field; executeBindings passes mRemark to Converters.LbindEditText for it on bit 0x1
     * or 0x10.
     */
    public final EditText getBackReason;
    private NoticeEvent mEvent;
    /**
     * Bits: 0x1 remark, 0x2 event, 0x4 title layout, 0x8 title, 0x10 everything. The starting -1
     * is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    public final DefaultTitleBinding titleLayout;
    private String mTitle;
    private BindString mRemark;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;

    static {
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[]{"default_title"},
            new int[]{9},
            new int[]{R.layout.default_title});
        sViewsWithIds = null;
    }

    public ActivityProcessNoticeBinding(DataBindingComponent bindingComponent, View root) {
        // 3 observed local field ids, matching the cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // Entries 0 to 8 are views of this layout and entry 9 is the included title binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.getBackReason = (EditText) bindings[8];
        // Each mapped view has its tag cleared once it is stored in its field.
        this.getBackReason.setTag(null);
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
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.titleLayout = (DefaultTitleBinding) bindings[9];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Marks everything dirty so that the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x10 marks every binding as dirty
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Also refreshes the included title binding in the next pass.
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
        // A pending change in the included title binding makes this binding report pending work
        // too.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches by variable id; a wrong value type for a matched id throws ClassCastException
        // from the cast.
        switch (variableId) {
            case 28 :
                setEvent((NoticeEvent) variable);
                break;
            case 80 :
                setRemark((BindString) variable);
                break;
            case 104 :
                setTitle((String) variable);
                break;
            // Any other id changes nothing and returns false.
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setRemark(BindString Remark) {
        // Observed under local field id 0, so change reports reach onChangeRemark and set bit 0x1
        // again.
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
    public void setTitle(String Title) {
        // The title is not observed; only another call to setTitle updates the included title
        // view.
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
    public void setEvent(NoticeEvent Event) {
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
    public NoticeEvent getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends the change report to the handler for the slot that was registered; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeRemark((BindString) object, fieldId);
            case 1 :
                return onChangeEvent((NoticeEvent) object, fieldId);
            case 2 :
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemark(BindString Remark, int fieldId) {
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
    private boolean onChangeEvent(NoticeEvent Event, int fieldId) {
        // Only fieldId 0 counts as a change; any other field id returns false and leaves the bits
        // unchanged.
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
        // Take a snapshot and clear under the lock, so bits set by a setter while views are being
        // written last until the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String toText = null;
        BindString remark = mRemark;
        java.lang.String eventGetStatus = null;
        java.lang.String startTimeText = null;
        java.lang.String title = mTitle;
        java.lang.String eventCommitTime = null;
        java.lang.String processText = null;
        NoticeEvent event = mEvent;
        java.lang.String eventName = null;
        java.lang.String eventReviewer = null;
        java.lang.String fromText = null;
        java.lang.String eventTitle = null;
        java.lang.String eventDesc = null;

        // 0x12 matches a changed event or a full invalidate. Example: after only setTitle the
        // snapshot is 0x8, so only the 0x18 block runs and the included title is updated, with the
        // event texts left as they are.
        if ((dirtyFlags & 0x12L) != 0) {
                // A null event leaves every extracted value null, so the formatted texts below get
                // null arguments and the raw fields are written as null.
                if (event != null) {
                    eventGetStatus = event.getStatus();
                    eventCommitTime = event.getStringCommitTime();
                    eventName = event.getName();
                    eventReviewer = event.getReviewer();
                    eventTitle = event.getTitle();
                    eventDesc = event.getDesc();
                }

                // Four of the texts are formatted from string resources, each with one event value
                // as its argument, using the resources of the target view.
                processText = mboundView1.getResources().getString(R.string.event_process, eventGetStatus);
                startTimeText = mboundView3.getResources().getString(R.string.start_time, eventCommitTime);
                fromText = mboundView2.getResources().getString(R.string.from, eventName);
                toText = mboundView4.getResources().getString(R.string.to, eventReviewer);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                // Runs on a changed remark or a full invalidate and passes the BindString itself
                // to the converter.
                Converters.LbindEditText(this.getBackReason, remark);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, processText);
                TextViewBindingAdapter.setText(this.mboundView2, fromText);
                TextViewBindingAdapter.setText(this.mboundView3, startTimeText);
                TextViewBindingAdapter.setText(this.mboundView4, toText);
                TextViewBindingAdapter.setText(this.mboundView5, eventGetStatus);
                // The event title and description are written as they are, without a format
                // resource.
                TextViewBindingAdapter.setText(this.mboundView6, eventTitle);
                TextViewBindingAdapter.setText(this.mboundView7, eventDesc);
        }
        // 0x18 fires on setTitle or a full invalidate.
        if ((dirtyFlags & 0x18L) != 0) {
                this.titleLayout.setTitle(title);
        }
        // Runs the pending work of the included title binding in this same pass, after its title
        // has been set.
        executeBindingsOn(titleLayout);
    }
    public static ActivityProcessNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProcessNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent: DataBindingUtil inflates the layout and creates this binding through the
        // given component.
        return (ActivityProcessNoticeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_process_notice, root, attachToRoot, bindingComponent);
    }
    public static ActivityProcessNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProcessNoticeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the tag and builds the binding through
        // bind.
        return bind(inflater.inflate(R.layout.activity_process_notice, null, false), bindingComponent);
    }
    public static ActivityProcessNoticeBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProcessNoticeBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws RuntimeException, so a view from another layout
        // is never mapped into this binding.
        if (!"layout/activity_process_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProcessNoticeBinding(bindingComponent, view);
    }
}
