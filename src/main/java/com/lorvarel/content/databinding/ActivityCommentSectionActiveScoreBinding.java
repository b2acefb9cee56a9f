/*
 * Binds a remark object and two title strings onto a layout made of a root LinearLayout, an
 * EditText, an included title layout and a list view found by id. Each setter stores its value,
 * sets one bit in mDirtyFlags (0x1 remark, 0x2 title, 0x4 right) and requests a rebind, while
 * invalidateAll sets 0x8 for a full pass. executeBindings takes and clears the bits under the
 * object's lock. It pushes the title and right text into the included title, and hands the remark
 * to Converters.LbindEditText with the EditText. Change events from the registered remark set its
 * bit again.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;

public class ActivityCommentSectionActiveScoreBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root LinearLayout, 1 the EditText, 2 the included title
        // binding and 3 the list view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"default_title"},
            new int[] {2},
            new int[] {R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        // The list view is found by its id at index 3 and gets no bound value.
        sViewsWithIds.put(R.id.expand_list_view, 3);
    }
    // views
    public final ListView expandListView;
    private final DefaultTitleBinding mboundView0;
    private final LinearLayout mboundView01;
    private final EditText mboundView1;
    // variables
    private BindString mRemark;
    private String mTitle;
    private String mRight;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityCommentSectionActiveScoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.expandListView = (ListView) bindings[3];
        this.mboundView0 = (DefaultTitleBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the title, right text and remark are each pushed once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending while its own bits remain or while the included title still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Unknown ids return false. A value of the wrong type for a known id throws
            // ClassCastException.
            case 80 :
                setRemark((BindString) variable);
                return true;
            case 104 :
                setTitle((String) variable);
                return true;
            case 84 :
                setRight((String) variable);
                return true;
        }
        return false;
    }

    public void setRemark(BindString Remark) {
        // Puts the remark in observable slot 0, so its change events come back through
        // onFieldChange.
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
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setRight(String Right) {
        this.mRight = Right;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            case 0 :
                return onChangeRemark((BindString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemark(BindString Remark, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the remark dirty; other ids return false.
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter called during the pass keeps its bit for the
            // next one.
            mDirtyFlags = 0;
        }
        BindString remark = mRemark;
        java.lang.String title = mTitle;
        java.lang.String right = mRight;

        // 0xc selects a right-text change or a full pass. After only setRight the flags are 0x4:
        // 0x4 & 0xc is 0x4, while 0x4 & 0xa and 0x4 & 0x9 are both 0, so only setRight is
        // forwarded.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setRight(right);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setTitle(title);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Runs whenever the remark bit or the full-refresh bit is set, including when remark
            // is null.
            Converters.LbindEditText(this.mboundView1, remark);
        }
        // Lets the included title apply its new values in this same pass.
        executeBindingsOn(mboundView0);
    }
    public static ActivityCommentSectionActiveScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommentSectionActiveScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCommentSectionActiveScoreBinding)DataBindingUtil.<ActivityCommentSectionActiveScoreBinding>inflate(inflater, com.lorvarel.content.R.layout.activity_comment_section_active_score, root, attachToRoot, bindingComponent);
    }
    public static ActivityCommentSectionActiveScoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommentSectionActiveScoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent still goes through bind, so the tag check below applies.
        return bind(inflater.inflate(com.lorvarel.content.R.layout.activity_comment_section_active_score, null, false), bindingComponent);
    }
    public static ActivityCommentSectionActiveScoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommentSectionActiveScoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's tag is rejected with a RuntimeException.
        if (!"layout/activity_comment_section_active_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommentSectionActiveScoreBinding(bindingComponent, view);
    }
}
