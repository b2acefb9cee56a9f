/*
 * Binds the activity_submit_section_active_report layout: a BindString content goes to an
 * EditText, and the title and right strings go to the included title bar. Setters store the value,
 * OR a bit into mDirtyFlags and request a rebind. executeBindings snapshots the bits and applies
 * only the marked values before running the title binding. onFieldChange handles slot 0, the
 * BindString registered by setContent, and slot 1, the title binding, so changes there set dirty
 * bits without a setter call. Instances come from the static inflate and bind factories.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;

public class ActivitySubmitSectionActiveReportBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1 the content LinearLayout, 2 the EditText, 3 the title
        // binding included inside slot 1, and 4 and 5 are id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[]{"default_title"},
                new int[]{3},
                new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grid_view, 4);
        sViewsWithIds.put(R.id.alpha, 5);
    }

    public final View alpha;
    public final RecyclerView gridView;
    public final DefaultTitleBinding titleLayout;
    private final LinearLayout contentLayout;
    private final RelativeLayout rootLayout;
    private final EditText contentEditText;
    private BindString mContent;
    private String mRight;
    private String mTitle;
    /**
     * Bits are 0x1 content, 0x2 title binding, 0x4 title, 0x8 right and 0x10 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivitySubmitSectionActiveReportBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed-field slots, matching the two localFieldId cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.alpha = (View) bindings[5];
        this.gridView = (RecyclerView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.contentEditText = (EditText) bindings[2];
        this.contentEditText.setTag(null);
        this.titleLayout = (DefaultTitleBinding) bindings[3];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in the 0x11, 0x18 and 0x14 masks, so a full invalidation re-applies
            // content, right and title.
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
        switch (variableId) {
            // Ids 18, 104 and 84 go to their setters and other ids return false; a value of the
            // wrong type fails on the cast.
            case 18:
                setContent((BindString) variable);
                return true;
            case 104:
                setTitle((String) variable);
                return true;
            case 84:
                setRight((String) variable);
                return true;
        }
        return false;
    }

    public void setContent(BindString Content) {
        // Registering in slot 0 before the assignment means property changes on this BindString
        // come back through onChangeContent.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public BindString getContent() {
        return mContent;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setRight(String Right) {
        this.mRight = Right;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    public String getRight() {
        return mRight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContent((BindString) object, fieldId);
            // Slot 1 carries the title binding, and its changes set bit 0x2.
            case 1:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContent(BindString Content, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts; it sets 0x1 so the next pass rebinds the EditText.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x2 keeps hasPendingBindings true until executeBindings clears it.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running during this pass adds its bit for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindString Content = mContent;
        java.lang.String Title = mTitle;
        java.lang.String Right = mRight;
        // Example: after setContent the flags are 0x1, and 0x1 & 0x11 is nonzero, so
        // Converters.LbindEditText gets the EditText and the new BindString. The title masks 0x18
        // and 0x14 give 0 and are skipped.
        if ((dirtyFlags & 0x11L) != 0) {
            Converters.LbindEditText(this.contentEditText, Content);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.titleLayout.setRight(Right);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.titleLayout.setTitle(Title);
        }
        // Runs after setRight and setTitle, so the title bar shows both in this pass.
        executeBindingsOn(titleLayout);
    }

    public static ActivitySubmitSectionActiveReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySubmitSectionActiveReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySubmitSectionActiveReportBinding) DataBindingUtil.<ActivitySubmitSectionActiveReportBinding>inflate(inflater, R.layout.activity_submit_section_active_report, root, attachToRoot, bindingComponent);
    }

    public static ActivitySubmitSectionActiveReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySubmitSectionActiveReportBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_submit_section_active_report, null, false), bindingComponent);
    }

    public static ActivitySubmitSectionActiveReportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySubmitSectionActiveReportBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the view comes from another layout, because the
        // constructor's slot casts depend on this one.
        if (!"layout/activity_submit_section_active_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySubmitSectionActiveReportBinding(bindingComponent, view);
    }
}
