/*
 * Binds a leave row. setLeave observes a BasicLeaveBean in slot 0, while setGroupText and setTime
 * store plain strings; each setter sets its own bit before asking for a rebind. executeBindings
 * then writes the group header, the time and the two names from the bean. It chooses which views
 * to write by masks that combine each variable's bit with the full-rebind bit 0x8. The swipe
 * layout, its content view and its right menu button are mapped by id and left to the caller. The
 * three setters, the change callback and executeBindings share the dirty flags under the binding's
 * lock.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvarel.content.BR;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.leave.BasicLeaveBean;
import com.lorvarel.widget.view.adapterView.recyclerView.SwipeHorizontalMenuLayout;

/**
 * Binds recycler_item_student_leave: a student leave row inside a swipe menu, under an
 * optional month header (group).
 */
public class RecyclerItemStudentLeaveBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer, 5);
        sViewsWithIds.put(R.id.smContentView, 6);
        // The three swipe views take indexes 5 to 7. The root, the group header and three text
        // views take 0 to 4 through their layout tags, for eight slots.
        sViewsWithIds.put(R.id.smMenuViewRight, 7);
    }

    // views
    private final LinearLayout mboundView0;
    public final TextView group;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    public final SwipeHorizontalMenuLayout drawer;
    public final LinearLayout smContentView;
    public final Button smMenuViewRight;
    // variables
    private BasicLeaveBean mLeave;
    private String mGroupText;
    private String mTime;
    // dirty flags
    // 0x1 leave, 0x2 groupText, 0x4 time; 0x8 full rebind
    private long mDirtyFlags = -1L;

    public RecyclerItemStudentLeaveBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, used only by the leave bean.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.group = (TextView) bindings[1];
        // The group header is public, while the other three text views are private. All four have
        // their marker tags cleared once mapped.
        this.group.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.drawer = (SwipeHorizontalMenuLayout) bindings[5];
        this.smContentView = (LinearLayout) bindings[6];
        this.smMenuViewRight = (Button) bindings[7];
        setRootTag(root);
        // Sets only 0x8, which passes all three masks in executeBindings, so the first pass writes
        // every text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.leave:
                setLeave((BasicLeaveBean) variable);
                break;
            case BR.groupText:
                setGroupText((String) variable);
                break;
            case BR.time:
                setTime((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLeave(BasicLeaveBean leave) {
        // Moves the observer to the new bean before storing it; passing null drops the observer.
        updateRegistration(0, leave);
        this.mLeave = leave;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.leave);
        super.requestRebind();
    }

    public BasicLeaveBean getLeave() {
        return mLeave;
    }

    public void setGroupText(String groupText) {
        // Not observed. A null value clears the header text on the next pass; this binding changes
        // only the header's text, never its visibility.
        this.mGroupText = groupText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.groupText);
        super.requestRebind();
    }

    public String getGroupText() {
        return mGroupText;
    }

    public void setTime(String time) {
        // Plain string, not observed, so only this setter refreshes the time view.
        this.mTime = time;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }

    public String getTime() {
        return mTime;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered slot, so any other id returns false.
                return onChangeLeave((BasicLeaveBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLeave(BasicLeaveBean leave, int fieldId) {
        // Only whole-object notices mark the names dirty. A single-property notice returns false
        // and leaves both names as they are.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasicLeaveBean leave = mLeave;
        String groupText = mGroupText;
        String time = mTime;
        // Both names start null, so a null leave clears both name views when bit 0x1 or 0x8 is
        // set.
        String leaveStuName = null;
        String leaveUserName = null;
        if (leave != null) {
            leaveStuName = leave.getStuName();
            leaveUserName = leave.getUserName();
        }

        // 0xa is groupText (0x2) or full rebind (0x8). After only setTime the flags are 0x4, so of
        // the three masks only 0xc below passes, and only the time view is written.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.group, groupText);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, time);
        }

        // 0x9 is leave (0x1) or full rebind (0x8). Both names come from the same bean, so they are
        // always written together.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, leaveStuName);
            TextViewBindingAdapter.setText(this.mboundView4, leaveUserName);
        }
    }

    public static RecyclerItemStudentLeaveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemStudentLeaveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RecyclerItemStudentLeaveBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_student_leave, root, attachToRoot, bindingComponent);
    }

    public static RecyclerItemStudentLeaveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemStudentLeaveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then lets bind check the root's marker tag.
        return bind(inflater.inflate(R.layout.recycler_item_student_leave, null, false), bindingComponent);
    }

    public static RecyclerItemStudentLeaveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemStudentLeaveBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other root throws, and the message
        // shows its actual tag.
        if (!"layout/recycler_item_student_leave_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemStudentLeaveBinding(bindingComponent, view);
    }
}
