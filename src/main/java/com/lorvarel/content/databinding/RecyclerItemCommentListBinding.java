/*
 * Shows one comment in a list row: a styled title, a plain content string and a timestamp
 * formatted through StringUtils.formatYMDHM, each in its own TextView under a LinearLayout. Each
 * setter stores its value, sets its own dirty bit and requests a rebind. executeBindings then
 * takes and clears the bits under the lock and updates only the views whose bit, or the
 * full-rebind bit, is set. The inflate and bind factories all reach the constructor, which maps
 * four views and invalidates all so the first pass fills every view.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.utils.StringUtils;

public class RecyclerItemCommentListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout commentLayout;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView timeView;
    // variables
    private String mContent;
    private SpannableString mTitle;
    private long mTime;

    /**
     * Bits: 0x1 content, 0x2 title, 0x4 time and 0x8 full rebind; invalidateAll in the constructor
     * overwrites the all-ones start value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemCommentListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the LinearLayout, 1 the title, 2 the content and 3 the time; each view
        // has its binding tag cleared once captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.commentLayout = (LinearLayout) bindings[0];
        this.commentLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.contentView = (TextView) bindings[2];
        this.contentView.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        setRootTag(root);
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
            case 18:
                setContent((String) variable);
                break;
            case 103:
                // The value is cast to Long and unboxed into the long parameter of setTime, so a
                // null here throws instead of clearing the time.
                setTime((Long) variable);
                break;
            case 104:
                setTitle((android.text.SpannableString) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setContent(String Content) {
        this.mContent = Content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public String getContent() {
        return mContent;
    }

    public void setTitle(SpannableString Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public SpannableString getTitle() {
        return mTitle;
    }

    public void setTime(long Time) {
        // mTime starts at 0, so a row whose time is never set is formatted from 0 on the first
        // pass.
        this.mTime = Time;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    public long getTime() {
        return mTime;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentGet = mContent;
        // Stays null unless the time view is about to be updated, so formatting is skipped when
        // only the title or content changed.
        java.lang.String timeFormatYMDHM = null;
        android.text.SpannableString titleGet = mTitle;
        long timeGet = mTime;

        // 0xc is the time bit plus the full-rebind bit. For example, after setTime alone
        // dirtyFlags is 0x4: 0x4 & 0xc is 0x4, so the time is formatted, while 0x4 & 0xa and 0x4 &
        // 0x9 are both 0, so the title and content views are left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            timeFormatYMDHM = StringUtils.formatYMDHM(timeGet);
        }

        // 0xa tests for a title change or a full rebind; the SpannableString is handed over as a
        // CharSequence.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleGet);
        }
        // 0x9 tests for a content change or a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, contentGet);
        }
        // Uses the same mask as the formatting step above, so the text set here is always the
        // value just computed in this pass.
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, timeFormatYMDHM);
        }
    }

    public static RecyclerItemCommentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemCommentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (RecyclerItemCommentListBinding) DataBindingUtil.<RecyclerItemCommentListBinding>inflate(inflater,
                R.layout.recycler_item_comment_list, root, attachToRoot, bindingComponent);
    }

    public static RecyclerItemCommentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemCommentListBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recycler_item_comment_list, null, false), bindingComponent);
    }

    public static RecyclerItemCommentListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemCommentListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag, including an untagged view, throws here
        // instead of being bound.
        if (!"layout/recycler_item_comment_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemCommentListBinding(bindingComponent, view);
    }
}
