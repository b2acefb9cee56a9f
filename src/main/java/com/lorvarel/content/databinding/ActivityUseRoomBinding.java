/*
 * Binds the activity_use_room layout to six values: name, start, end, accept, a day flag, and a
 * title that is passed into an included default_title layout. Each setter stores its value, ORs
 * one bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose mask overlaps them, then runs the included title binding.
 * invalidateAll sets bit 0x80, which every mask contains, so the first pass after construction
 * writes every view. Instances come from the static inflate and bind factories, which all end in
 * the constructor.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;

public class ActivityUseRoomBinding extends android.databinding.ViewDataBinding {
    /**
     * Describes the one include under the root view (index 0): default_title, whose binding is
     * placed in bindings slot 6 instead of a plain view.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The size 18 matches the 18-slot bindings array that the constructor asks mapBindings to
        // fill.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{6}, new int[]{R.layout.default_title});
        // Views that have an id but no binding expression are found by id and placed in slots 7 to
        // 17; the public fields below are read from these slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.desc, 7);
        sViewsWithIds.put(R.id.date_1, 8);
        sViewsWithIds.put(R.id.datePicker1, 9);
        sViewsWithIds.put(R.id.timePicker1, 10);
        sViewsWithIds.put(R.id.cancel_1, 11);
        sViewsWithIds.put(R.id.conform_1, 12);
        sViewsWithIds.put(R.id.date_2, 13);
        sViewsWithIds.put(R.id.datePicker2, 14);
        sViewsWithIds.put(R.id.timePicker2, 15);
        sViewsWithIds.put(R.id.cancel_2, 16);
        sViewsWithIds.put(R.id.conform_2, 17);
    }

    // views
    public final android.widget.TextView cancel1;
    public final android.widget.TextView cancel2;
    public final android.widget.TextView conform1;
    public final android.widget.TextView conform2;
    public final android.widget.LinearLayout date1;
    public final android.widget.LinearLayout date2;
    public final android.widget.DatePicker datePicker1;
    public final android.widget.DatePicker datePicker2;
    public final android.widget.EditText desc;
    /**
     * mboundView0 to mboundView5 are private because, after the constructor, only executeBindings
     * writes to them.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    public final android.widget.TimePicker timePicker1;
    public final android.widget.TimePicker timePicker2;
    public final DefaultTitleBinding titleLayout;
    // variables
    private String mAccept;
    private String mEnd;
    private boolean mIsDay;
    private String mName;
    private String mStart;
    private String mTitle;

    /**
     * The 1 passed to super is the count of observed local fields; its only slot, 0, is the title
     * include handled in onFieldChange.
     */
    public ActivityUseRoomBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Each cast below depends on the layout putting the matching widget type in that slot, or
        // it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.cancel1 = (android.widget.TextView) bindings[11];
        this.cancel2 = (android.widget.TextView) bindings[16];
        this.conform1 = (android.widget.TextView) bindings[12];
        this.conform2 = (android.widget.TextView) bindings[17];
        this.date1 = (android.widget.LinearLayout) bindings[8];
        this.date2 = (android.widget.LinearLayout) bindings[13];
        this.datePicker1 = (android.widget.DatePicker) bindings[9];
        this.datePicker2 = (android.widget.DatePicker) bindings[14];
        this.desc = (android.widget.EditText) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared only on the expression-bound views, slots 0 to 5.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.timePicker1 = (android.widget.TimePicker) bindings[10];
        this.timePicker2 = (android.widget.TimePicker) bindings[15];
        this.titleLayout = (com.obletra.imageselect.databinding.DefaultTitleBinding) bindings[6];
        // Registers titleLayout as a child of this binding, which is then driven through
        // invalidateAll, hasPendingBindings and executeBindingsOn.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even though all variables are
        // still null or false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 is in every mask. For example, 0x80 & 0xc0 !=
            // 0 still updates the name view.
            mDirtyFlags = 0x80L;
        }
        // The include keeps its own flags, so it must be invalidated separately.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, since executeBindings ends by running it.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (93 == variableId) {
            setStart((String) variable);
        } else if (26 == variableId) {
            setEnd((String) variable);
        } else if (104 == variableId) {
            setTitle((String) variable);
        } else if (45 == variableId) {
            setIsDay((Boolean) variable);
        } else if (1 == variableId) {
            setAccept((String) variable);
        } else if (61 == variableId) {
            setName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * All six setters follow the same pattern: store, set a bit under the lock, notify with the
     * same id setVariable uses, request a rebind. Views change later, in executeBindings. Bits:
     * start 0x2, end 0x4, title 0x8, isDay 0x10, accept 0x20, name 0x40.
     */
    public void setStart(String Start) {
        this.mStart = Start;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    public String getStart() {
        return mStart;
    }

    public void setEnd(String End) {
        this.mEnd = End;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public String getEnd() {
        return mEnd;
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

    public void setIsDay(boolean IsDay) {
        this.mIsDay = IsDay;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    public boolean getIsDay() {
        return mIsDay;
    }

    public void setAccept(String Accept) {
        this.mAccept = Accept;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public String getAccept() {
        return mAccept;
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
                return onChangeTitleLayout((com.obletra.imageselect.databinding.DefaultTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(com.obletra.imageselect.databinding.DefaultTitleBinding TitleLayout, int fieldId) {
        // Only fieldId 0 sets bit 0x1. No view mask in executeBindings tests 0x1, so this only
        // leads to the trailing executeBindingsOn(titleLayout).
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

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x80.
     */
    private long mDirtyFlags = -1;

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, so a setter call during this pass adds
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String start = mStart;
        java.lang.String end = mEnd;
        java.lang.String title = mTitle;
        boolean isDay = mIsDay;
        java.lang.String accept = mAccept;
        java.lang.String name = mName;
        android.graphics.drawable.Drawable isDayMboundView2Drawable = null;

        // The drawable is resolved only when isDay (0x10) or all (0x80) is dirty: true picks on,
        // false picks off.
        if ((dirtyFlags & 0x90L) != 0) {
            // read isDay ? @drawable/on : @drawable/off
            isDayMboundView2Drawable = (isDay) ? getDrawableFromResource(mboundView2, R.drawable.on) : getDrawableFromResource(mboundView2, R.drawable.off);
        }
        // For example, after setName and setAccept, dirtyFlags = 0x60. 0x60 & 0xc0 = 0x40 updates
        // mboundView1, 0x60 & 0xa0 = 0x20 updates mboundView5, and 0x60 & 0x82 = 0 skips the start
        // view.
        if ((dirtyFlags & 0xc0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, isDayMboundView2Drawable);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, start);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, end);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, accept);
        }
        // The title is not shown by a view of this layout; it is forwarded to the include's
        // setTitle.
        if ((dirtyFlags & 0x88L) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs on every pass, whichever bits were set, so the include applies its own pending
        // work.
        executeBindingsOn(titleLayout);
    }

    /**
     * Overloads without a component use DataBindingUtil's default component.
     */
    public static ActivityUseRoomBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUseRoomBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityUseRoomBinding>inflate(inflater, R.layout.activity_use_room, root, attachToRoot, bindingComponent);
    }

    public static ActivityUseRoomBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUseRoomBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then sent through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_use_room, null, false), bindingComponent);
    }

    public static ActivityUseRoomBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUseRoomBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_use_room_0; any other view, including one
        // with no tag, raises RuntimeException.
        if (!"layout/activity_use_room_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUseRoomBinding(bindingComponent, view);
    }
}
