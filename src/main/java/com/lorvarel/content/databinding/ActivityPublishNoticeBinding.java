/*
 * Holds view references for the activity_publish_notice layout and pushes five bindable values
 * into it: a class-name string into a TextView, two BindString values into two EditTexts through
 * Converters.LbindEditText, and a title and a right-button string forwarded to the included
 * default_title binding. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later reads and clears those bits under the lock and touches only the
 * views whose bit is set. The two BindString values and the included title layout are also
 * observed, so a change they report marks the binding dirty without any setter being called.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;

public class ActivityPublishNoticeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final View alpha;
    private BindString mContent;
    private BindString mNoticeTitle;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 64. Bits: 1 content, 2 title layout, 4 notice title, 8
     * class name, 16 title, 32 right, 64 everything.
     */
    private long mDirtyFlags = -1L;
    public final DefaultTitleBinding titleLayout;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;
    private final EditText mboundView2;
    private final EditText mboundView3;
    private String mClassName;
    private String mTitle;
    private String mRight;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{4}, new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alpha, 5);
    }

    public ActivityPublishNoticeBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed slots: 0 for content, 1 for the title layout and 2 for
        // the notice title, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Walks the view tree once and fills a 6-slot array: 0 is the root, 1 to 3 are the tagged
        // views, 4 is the included title binding and 5 is the alpha view.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.alpha = (View) bindings[5];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.titleLayout = (DefaultTitleBinding) bindings[4];
        // Registers the included binding as a child, so it is rebound together with this one.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Marks everything dirty, so the first pass applies all current values, including nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is in every mask tested by executeBindings, so the next pass reapplies all five
            // values at once.
            this.mDirtyFlags = 64;
        }
        // The included title layout keeps its own flags, so it has to be invalidated separately.
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, because executeBindings runs it through
        // executeBindingsOn.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An id this layout does not use returns false, so the caller knows the variable was not
        // taken. A value of the wrong type fails at the cast with a ClassCastException.
        switch (variableId) {
            case 14:
                setClassName((String) variable);
                break;
            case 18:
                setContent((BindString) variable);
                break;
            case 64:
                setNoticeTitle((BindString) variable);
                break;
            case 84:
                setRight((String) variable);
                break;
            case 104:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setContent(@Nullable BindString Content) {
        // Registers the listener for slot 0 on this BindString, unregistering it from any previous
        // one, so later changes inside the value reach onChangeContent.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells observers of this binding that property 18, the id setVariable maps to content,
        // has changed.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public BindString getContent() {
        return this.mContent;
    }

    public void setClassName(@Nullable String ClassName) {
        this.mClassName = ClassName;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public String getClassName() {
        return this.mClassName;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    public void setRight(@Nullable String Right) {
        this.mRight = Right;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Nullable
    public String getRight() {
        return this.mRight;
    }

    public void setNoticeTitle(@Nullable BindString NoticeTitle) {
        updateRegistration(2, NoticeTitle);
        this.mNoticeTitle = NoticeTitle;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Nullable
    public BindString getNoticeTitle() {
        return this.mNoticeTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; any slot outside 0 to 2 reports
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangeContent((BindString) object, fieldId);
            case 1:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
            case 2:
                return onChangeNoticeTitle((BindString) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeContent(BindString Content, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks content dirty; any other field id returns false and causes no
            // rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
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
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeNoticeTitle(BindString NoticeTitle, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a setter that runs while views are being
        // updated sets a fresh bit and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BindString content = this.mContent;
        String className = this.mClassName;
        String title = this.mTitle;
        String right = this.mRight;
        BindString noticeTitle = this.mNoticeTitle;
        // Example: after only setClassName, the flags are 8. 8 & 72 is 8, so the TextView is
        // updated, while 8 & 68, 8 & 65, 8 & 96 and 8 & 80 are all 0, so the other views are left
        // alone.
        if ((dirtyFlags & 72) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, className);
        }
        if ((dirtyFlags & 68) != 0) {
            // The BindString itself, which may be null, is handed to the converter.
            Converters.LbindEditText(this.mboundView2, noticeTitle);
        }
        if ((dirtyFlags & 65) != 0) {
            Converters.LbindEditText(this.mboundView3, content);
        }
        if ((dirtyFlags & 96) != 0) {
            this.titleLayout.setRight(right);
        }
        if ((dirtyFlags & 80) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs the included title binding's pending work, such as the title and right text just
        // set on it.
        executeBindingsOn(this.titleLayout);
    }

    @NonNull
    public static ActivityPublishNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil, which builds this binding for the
        // layout.
        return (ActivityPublishNoticeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_publish_notice, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPublishNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then checks the root's tag and binds it through
        // bind.
        return bind(inflater.inflate(R.layout.activity_publish_notice, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPublishNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishNoticeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // throws instead of being bound with the wrong slot types.
        if ("layout/activity_publish_notice_0".equals(view.getTag())) {
            return new ActivityPublishNoticeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
