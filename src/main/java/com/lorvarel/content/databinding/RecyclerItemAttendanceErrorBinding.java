/*
 * Shows an attendance tag and a count in a list row. The caller sets tag and num; each setter
 * stores the value, raises its bit in mDirtyFlags and asks for a rebind. Later, executeBindings
 * copies only the changed values into the two text views. After construction, the setters,
 * invalidateAll, hasPendingBindings and executeBindings read or change the flags only inside
 * synchronized blocks on the binding. The static inflate and bind methods build instances from the
 * layout, and the constructor ends with invalidateAll so that the first pass writes both views.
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

import com.lorvarel.content.BR;
import com.lorvarel.content.R;

/**
 * Binds recycler_item_attendance_error: an attendance tag and how many students have it. The
 * holder recolours the tag's shape background.
 */
public class RecyclerItemAttendanceErrorBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tab_text is looked up by id, at index 2. The root (0) and the count view (1) are
        // reached through their layout tags, which fills the three slots asked for in the
        // constructor.
        sViewsWithIds.put(R.id.tab_text, 2);
    }

    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    public final TextView tabText;
    // variables
    private int mNum;
    private String mTag;
    // dirty flags
    // 0x1 num, 0x2 tag; 0x4 full rebind
    private long mDirtyFlags = -1L;

    public RecyclerItemAttendanceErrorBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observed field slots. It is zero because neither num
        // nor tag is an observable object, which is also why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Walks the inflated tree once and returns the views in an array of three, placed at the
        // indexes set up in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The marker tag on each tag-bound view is cleared once it has been mapped, so the view's
        // tag is free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tabText = (TextView) bindings[2];
        // Links root to this binding so that the binding can be found from the view later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-rebind bit and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. The 0x4 bit alone is enough because every mask in
            // executeBindings includes it.
            mDirtyFlags = 0x4L;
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
            case BR.num:
                setNum((Integer) variable);
                break;
            case BR.tag:
                setTag((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNum(int num) {
        // The value is written before the dirty bit is set under the lock. A pass that later takes
        // the lock and sees the bit therefore also sees the new value.
        this.mNum = num;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.num);
        super.requestRebind();
    }

    public int getNum() {
        return mNum;
    }

    public void setTag(String tag) {
        this.mTag = tag;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tag);
        super.requestRebind();
    }

    public String getTag() {
        return mTag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock, then updates the views
            // outside it. A setter that runs in the meantime sets a fresh bit for the next pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int num = mNum;
        String tag = mTag;

        // 0x6 is tag (0x2) or full rebind (0x4). After only setTag the flags are 0x2, so the tag
        // view is written and the count view below, with mask 0x5, is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tabText, tag);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // num is an int, so a count of 0 shows as "0" rather than as an empty view.
            TextViewBindingAdapter.setText(this.mboundView1, String.valueOf(num));
        }
    }

    public static RecyclerItemAttendanceErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemAttendanceErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RecyclerItemAttendanceErrorBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_attendance_error, root, attachToRoot, bindingComponent);
    }

    public static RecyclerItemAttendanceErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemAttendanceErrorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then lets bind check the root's layout
        // tag.
        return bind(inflater.inflate(R.layout.recycler_item_attendance_error, null, false), bindingComponent);
    }

    public static RecyclerItemAttendanceErrorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemAttendanceErrorBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. A view from any other layout fails here,
        // and the message shows its actual tag.
        if (!"layout/recycler_item_attendance_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemAttendanceErrorBinding(bindingComponent, view);
    }
}
