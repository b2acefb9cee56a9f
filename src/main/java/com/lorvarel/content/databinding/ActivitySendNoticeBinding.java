/*
 * Connects the activity_send_notice views to two BindString variables, title and content, and one
 * String type, and drives an included title bar. The setters for the BindStrings register them at
 * local slots 0 and 1; every setter sets a dirty bit under the lock and requests a rebind.
 * executeBindings takes and clears the bits, writes type into a TextView, hands title and content
 * to Converters.LbindEditText for two EditTexts, and runs the title bar. The title bar's own title
 * and right text are fixed literals, written only on a full rebind.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvarel.content.BR;
import com.lorvarel.content.R;
import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.obletra.imageselect.databinding.DefaultTitleBinding;

/**
 * Binds activity_send_notice: the notice type, the notice title and content (two-way through
 * BindString), the photo grid of BasicCameraActivity and the title bar with its next-step button.
 */
public class ActivitySendNoticeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The title-bar include is nested in view 1 and bound into slot 5 of 7.
        sIncludes.setIncludes(1, new String[]{"default_title"}, new int[]{5}, new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        // The view with id alpha takes slot 6 and is exposed as a plain View; no expressions are
        // bound to it.
        sViewsWithIds.put(R.id.alpha, 6);
    }

    // views
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView2;
    private final EditText mboundView3;
    private final EditText mboundView4;
    public final DefaultTitleBinding titleLayout;
    public final View alpha;
    // variables
    private BindString mContent;
    private BindString mTitle;
    private String mType;
    // dirty flags
    // 0x1 content, 0x2 title, 0x8 type; 0x4 titleLayout; 0x10 full rebind
    private long mDirtyFlags = -1L;

    public ActivitySendNoticeBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed fields: content at 0, title at 1 and the title bar at 2.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.titleLayout = (DefaultTitleBinding) bindings[5];
        setContainedBinding(this.titleLayout);
        this.alpha = (View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so this one bit refreshes every bound
            // view, including the fixed title-bar texts.
            mDirtyFlags = 0x10L;
        }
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
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.content:
                setContent((BindString) variable);
                break;
            case BR.title:
                // Here BR.title must carry a BindString; a String value throws ClassCastException
                // at this cast.
                setTitle((BindString) variable);
                break;
            case BR.type:
                setType((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setContent(BindString content) {
        // Slot 0 is reserved for content, and onFieldChange sends case 0 to onChangeContent.
        updateRegistration(0, content);
        this.mContent = content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    public BindString getContent() {
        return mContent;
    }

    public void setTitle(BindString title) {
        // The notice title watches slot 1, separate from the content slot, so the two editors mark
        // separate bits (0x2 and 0x1).
        updateRegistration(1, title);
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public BindString getTitle() {
        return mTitle;
    }

    public void setType(String type) {
        this.mType = type;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    public String getType() {
        return mType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContent((BindString) object, fieldId);
            case 1:
                return onChangeTitle((BindString) object, fieldId);
            case 2:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContent(BindString content, int fieldId) {
        // A notification for a single field is ignored; only BR._all marks the content dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(BindString title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding titleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x4 is set when the title bar reports a change, but no mask tests it; the
                // include is executed in every pass anyway.
                mDirtyFlags |= 0x4L;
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
            // The snapshot and reset happen in one lock, so a change made while the views are
            // being updated shows up in the next pass.
            mDirtyFlags = 0;
        }
        BindString content = mContent;
        BindString title = mTitle;
        String type = mType;

        // Only a full rebind writes these two fixed strings. setType, setTitle and setContent
        // never touch the title bar's text.
        if ((dirtyFlags & 0x10L) != 0) {
            this.titleLayout.setTitle("发通知");
            this.titleLayout.setRight("下一步");
        }

        // When setType and setContent arrive together, the flags are 0x9. 0x18 & 0x9 is 0x8, so
        // the type is written; 0x12 & 0x9 is 0, so the title editor is skipped; 0x11 & 0x9 is 0x1,
        // so the content editor is bound.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, type);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            Converters.LbindEditText(this.mboundView3, title);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            Converters.LbindEditText(this.mboundView4, content);
        }
        // Runs after the literals above, so on a full rebind the title bar shows them in the same
        // pass.
        executeBindingsOn(titleLayout);
    }

    public static ActivitySendNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySendNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySendNoticeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_send_notice, root, attachToRoot, bindingComponent);
    }

    public static ActivitySendNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySendNoticeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_send_notice, null, false), bindingComponent);
    }

    public static ActivitySendNoticeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySendNoticeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Anything other than the layout/activity_send_notice_0 tag on the root, including a null
        // tag, ends in RuntimeException.
        if (!"layout/activity_send_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySendNoticeBinding(bindingComponent, view);
    }
}
