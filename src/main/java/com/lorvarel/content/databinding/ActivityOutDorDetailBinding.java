/*
 * Binds an outdoor-detail layout to six string variables: start time, end time, title, time,
 * description and name. Each setter stores its value, sets its own bit in mDirtyFlags and requests
 * a rebind. executeBindings then copies and clears the bits and updates only the text views whose
 * inputs changed. Start and end time are combined through a string resource into a single text
 * view. The title goes to the included title bar, whose own pending bindings run last. The image
 * and left-side views are exposed by id but are never written by this class.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;

public class ActivityOutDorDetailBinding extends ViewDataBinding {

    /**
     * Ten binding slots; the default_title include sits in slot 5 under the root, at index 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{5}, new int[]{R.layout.default_title});
        // Image layout, icon and the two left text views are found by id in slots 6 to 9 and carry
        // no binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_layout, 6);
        sViewsWithIds.put(R.id.image_icon, 7);
        sViewsWithIds.put(R.id.left, 8);
        sViewsWithIds.put(R.id.left_desc, 9);
    }

    public final DefaultTitleBinding titleLayout;
    public final TextView outTime;
    public final ImageView imageIcon;
    public final TextView leftDesc;
    public final TextView left;
    public final TextView names;
    public final RelativeLayout imageLayout;
    private String mStartTime;
    private String mTitle;
    private String mTime;
    private String mDesc;
    private String mName;
    private String mEndTime;
    /**
     * Bits: 0x1 title-bar change, 0x2 start time, 0x4 end time, 0x8 title, 0x10 time, 0x20
     * description, 0x40 name, 0x80 invalidate-all.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView timeText;
    private final TextView descText;

    public ActivityOutDorDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, which is the included title bar handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.imageIcon = (ImageView) bindings[7];
        this.imageLayout = (RelativeLayout) bindings[6];
        this.left = (TextView) bindings[8];
        this.leftDesc = (TextView) bindings[9];
        // Slots 0 to 4 are views with binding expressions; their lookup tags are cleared after
        // mapping.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        this.descText = (TextView) bindings[4];
        this.descText.setTag(null);
        this.names = (TextView) bindings[2];
        this.names.setTag(null);
        this.outTime = (TextView) bindings[3];
        this.outTime.setTag(null);
        this.titleLayout = (DefaultTitleBinding) bindings[5];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Sets all bits so the first pass fills every bound text view, even those whose setter was
        // never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is present in every mask tested in executeBindings, so this alone forces a full
            // refresh.
            mDirtyFlags = 0x80L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or the included title bar has work left.
     */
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
     * Maps ids to setters: 94 start time, 27 end time, 104 title, 103 time, 24 description and 61
     * name. An unknown id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 94:
                setStartTime((String) variable);
                return true;
            case 27:
                setEndTime((String) variable);
                return true;
            case 104:
                setTitle((String) variable);
                return true;
            case 103:
                setTime((String) variable);
                return true;
            case 24:
                setDesc((String) variable);
                return true;
            case 61:
                setName((String) variable);
                return true;
        }
        return false;
    }

    public void setStartTime(String StartTime) {
        // The value is written before the bit is set, so a rebind that sees the bit also sees the
        // new value.
        this.mStartTime = StartTime;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    public String getStartTime() {
        return mStartTime;
    }

    public void setEndTime(String EndTime) {
        // End time shares the out_dor_time text with start time, so changing either one reformats
        // that text.
        this.mEndTime = EndTime;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public String getEndTime() {
        return mEndTime;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTime(String Time) {
        this.mTime = Time;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    public String getTime() {
        return mTime;
    }

    public void setDesc(String Desc) {
        this.mDesc = Desc;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public String getDesc() {
        return mDesc;
    }

    public void setName(String Name) {
        this.mName = Name;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public String getName() {
        return mName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 of the title bar sets the dirty bit and returns true; other field ids are
     * ignored.
     */
    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock lets setters called during the pass queue another
        // rebind instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String StartTime = mStartTime;
        String EndTime = mEndTime;
        String Title = mTitle;
        String Time = mTime;
        String Desc = mDesc;
        String Name = mName;
        // Stays null unless start time, end time or invalidate-all is dirty, and it is only used
        // under that same condition.
        String outTimeandroidStringOutDorTimeStartTimeEndTime = null;
        // 0x86 covers start time, end time and invalidate-all. Example: after setEndTime the flags
        // are 0x4, and 0x4 & 0x86 is 4, so the text is rebuilt with both current times as format
        // arguments.
        if ((dirtyFlags & 0x86L) != 0) {
            outTimeandroidStringOutDorTimeStartTimeEndTime = outTime.getResources().getString(R.string.out_dor_time, StartTime, EndTime);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            TextViewBindingAdapter.setText(this.outTime, outTimeandroidStringOutDorTimeStartTimeEndTime);
        }
        // The masks 0x90, 0xa0 and 0xc0 each pair one variable's bit with 0x80, so setName (0x40)
        // updates only the names view.
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, Time);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.descText, Desc);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.names, Name);
        }
        // Only the title is passed to the title bar; this class never sets its right label.
        if ((dirtyFlags & 0x88L) != 0) {
            titleLayout.setTitle(Title);
        }
        // Runs the title bar's own pass after its title is set, so the change shows up in the same
        // frame.
        executeBindingsOn(titleLayout);
    }

    public static ActivityOutDorDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOutDorDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityOutDorDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_out_dor_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityOutDorDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOutDorDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes through bind so the tag check still runs.
        return bind(inflater.inflate(R.layout.activity_out_dor_detail, null, false), bindingComponent);
    }

    public static ActivityOutDorDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOutDorDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this exact layout tag, including a view with no tag, throws a
        // RuntimeException before the constructor's casts can run.
        if (!"layout/activity_out_dor_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOutDorDetailBinding(bindingComponent, view);
    }
}
