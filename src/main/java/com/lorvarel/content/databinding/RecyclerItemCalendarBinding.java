/*
 * Binds a BasicCalendar entry, a format string and a Boolean flag to a row with a time text view
 * and a title text view. Each setter sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears those bits, then updates only the view properties whose
 * inputs changed. Nothing is observed, so only the setters or invalidateAll cause updates. bind
 * checks the root view's tag before creating an instance.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.calendar.BasicCalendar;

public class RecyclerItemCalendarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private BasicCalendar mData;
    private Boolean mBefore;
    private String mFormat;
    /**
     * Bit 1 is format, bit 2 is data, bit 4 is before and bit 8 is invalidate-all. executeBindings
     * combines them into the masks 11, 12 and 10.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final TextView time;
    public final TextView title;

    public RecyclerItemCalendarBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 passed to super means no observable fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        // Index 0 is the root LinearLayout, 1 is the time view and 2 is the title view.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        time = (TextView) bindings[1];
        time.setTag(null);
        title = (TextView) bindings[2];
        title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of all three masks in executeBindings, so it refreshes the time text,
            // the title text and both colors.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 6, 21 and 30 go to setBefore, setData and setFormat, and any other id returns false. A
     * value of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 6:
                setBefore((Boolean) variable);
                break;
            case 21:
                setData((BasicCalendar) variable);
                break;
            case 30:
                setFormat((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Only sets bit 1, so the next pass reformats the time text but leaves the title and colors as
     * they are.
     */
    public void setFormat(String format) {
        this.mFormat = format;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public String getFormat() {
        return this.mFormat;
    }

    public void setData(BasicCalendar Data) {
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public BasicCalendar getData() {
        return this.mData;
    }

    /**
     * A null value is allowed, and executeBindings unboxes it as false.
     */
    public void setBefore(Boolean before) {
        this.mBefore = before;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public Boolean getBefore() {
        return this.mBefore;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String Format = this.mFormat;
        String dataStartTimeJavaLangString = null;
        String dataTitle = null;
        int beforeColor999999beforeColor282828 = 0;
        int beforeTimeColor = 0;
        BasicCalendar Data = this.mData;
        long dataStartTime = 0;
        Boolean before = this.mBefore;
        // Mask 11 covers format, data or all, because the time text depends on both the start time
        // and the format. For example, after setFormat alone the bits are 1, and 1 & 11 is
        // non-zero, so the existing data's time is reformatted.
        if ((dirtyFlags & 11) != 0) {
            // Only reads the title when data or all changed (mask 10). After a format-only change
            // dataTitle stays null but is never applied, because the title update below checks the
            // same mask.
            if (!((dirtyFlags & 10) == 0 || Data == null)) {
                dataTitle = Data.getTitle();
            }
            if (Data != null) {
                dataStartTime = Data.getStartTime();
            }
            // With null data the start time stays 0, and that 0 is still passed to
            // StringUtils.format with the current format.
            dataStartTimeJavaLangString = StringUtils.format(dataStartTime, Format);
        }
        if ((dirtyFlags & 12) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag selects color_282828 for
            // both views.
            boolean beforeBoolean = DynamicUtil.safeUnbox(before);
            if ((dirtyFlags & 12) != 0) {
                if (beforeBoolean) {
                    dirtyFlags = (dirtyFlags | 32) | 128;
                } else {
                    dirtyFlags = (dirtyFlags | 16) | 64;
                }
            }
            // True picks color_999999 and false picks color_282828 for title and time alike, each
            // looked up through its own view.
            if (beforeBoolean) {
                beforeColor999999beforeColor282828 = getColorFromResource(this.title, R.color.color_999999);
            } else {
                beforeColor999999beforeColor282828 = getColorFromResource(this.title, R.color.color_282828);
            }
            if (beforeBoolean) {
                beforeTimeColor = getColorFromResource(this.time, R.color.color_999999);
            } else {
                beforeTimeColor = getColorFromResource(this.time, R.color.color_282828);
            }
        }
        // Views are only written under the same masks used to compute their values, so a view
        // whose inputs did not change keeps its current state.
        if ((dirtyFlags & 11) != 0) {
            TextViewBindingAdapter.setText(this.time, dataStartTimeJavaLangString);
        }
        if ((dirtyFlags & 12) != 0) {
            this.time.setTextColor(beforeTimeColor);
            this.title.setTextColor(beforeColor999999beforeColor282828);
        }
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }

    public static RecyclerItemCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RecyclerItemCalendarBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_calendar, root, attachToRoot, bindingComponent);
    }

    public static RecyclerItemCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, then goes through bind, so the tag check
     * applies here too.
     */
    public static RecyclerItemCalendarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recycler_item_calendar, null, false), bindingComponent);
    }

    public static RecyclerItemCalendarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only accepts a root tagged layout/recycler_item_calendar_0. Otherwise it throws
     * RuntimeException reporting the actual tag.
     */
    public static RecyclerItemCalendarBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/recycler_item_calendar_0".equals(view.getTag())) {
            return new RecyclerItemCalendarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
