/*
 * Connects the views of the activity_add_preparation_check layout to five variables and pushes
 * them into those views and the included title binding. The variables are an observable subject,
 * an observable remark, a title, a time string and a right-side text. Each setter stores its
 * value, ORs a bit into mDirtyFlags under the lock and requests a rebind. executeBindings
 * snapshots and clears the bits, then refreshes only the targets whose masks overlap them. The
 * subject, the remark and the included title layout are watched through slots 0–2, so changes
 * inside them set the same bits through onFieldChange.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletra.bind.BindString;
import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.subject.Subject;
import com.lorvarel.widget.view.adapterView.GridViewInScrollView;

public class ActivityAddPreparationCheckBinding extends ViewDataBinding {
    
    /**
     * Slot 0, the root RelativeLayout, hosts the included default_title layout, and that layout's
     * binding is stored in slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The views with ids grid_view, add and alpha have no expressions; they take slots 5–7 and are
     * exposed as public fields.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView add;
    public final View alpha;
    public final GridViewInScrollView gridView;
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final EditText mboundView3;
    public final DefaultTitleBinding titleLayout;

    // variables
    private Subject mSubject;
    private BindString mRemark;
    private String mTitle;
    private String mTime;
    private String mRight;
    /**
     * Every bit is set at first; the constructor's invalidateAll replaces this with 0x40 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Eight slots: 0–3 are the bound views, 4 is the include and 5–7 are the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"default_title"},
            new int[] {4},
            new int[] {
                R.layout.default_title
            });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grid_view, 5);
        sViewsWithIds.put(R.id.add, 6);
        sViewsWithIds.put(R.id.alpha, 7);
    }

    public ActivityAddPreparationCheckBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed slots: the subject at 0, the remark at 1 and titleLayout at 2, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 3);

        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.add = (TextView)bindings[6];
        this.alpha = (View)bindings[7];
        this.gridView = (GridViewInScrollView)bindings[5];
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText)bindings[3];
        this.mboundView3.setTag(null);
        this.titleLayout = (DefaultTitleBinding) bindings[4];
        // Makes the included binding a child of this one, so executeBindingsOn can drive it from
        // executeBindings.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // The first pass must fill every target, so all of them are marked dirty at once.
        invalidateAll();
    }

    /**
     * Bit 0x40 is part of every mask in executeBindings, so this one bit forces the subject name,
     * time, remark, right text and title to be rewritten; the included binding is invalidated on
     * its own.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work when any bit of this binding is dirty or when the included title binding still
     * has work of its own.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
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
     * Returns true only for the five ids handled here; a value of the wrong class fails with
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 96 :
                setSubject((Subject) variable);
                break;
            case 80 :
                setRemark((BindString) variable);
                break;
            case 104 :
                setTitle((String) variable);
                break;
            case 103 :
                setTime((String) variable);
                break;
            case 84 :
                setRight((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSubject(Subject Subject) {
        // Listens to the new subject in slot 0 in place of the old one, so a later change inside
        // it reaches onChangeSubject and sets bit 0x1 again.
        updateRegistration(0, Subject);
        this.mSubject = Subject;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    public Subject getSubject() {
        return this.mSubject;
    }
    public void setRemark(BindString Remark) {
        // Slot 1 tracks the remark, so changes inside the BindString come back through
        // onChangeRemark as bit 0x2.
        updateRegistration(1, Remark);
        this.mRemark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    public BindString getRemark() {
        return this.mRemark;
    }
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }
    /**
     * The time is shown exactly as given: setTime sets 0x10, which overlaps the mask 0x50, so the
     * next pass passes this string to setText on mboundView2.
     */
    public void setTime(String time) {
        this.mTime = time;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    public String getTime() {
        return this.mTime;
    }
    /**
     * Right affects only the title bar: 0x20 overlaps the mask 0x60 but not the title mask 0x48,
     * so the title is not pushed again.
     */
    public void setRight(String right) {
        this.mRight = right;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    public String getRight() {
        return this.mRight;
    }

    /**
     * Receives changes from the observed objects by slot; returning true makes the binding request
     * a rebind, and an unknown slot is ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubject((Subject) object, fieldId);
            case 1 :
                return onChangeRemark((BindString) object, fieldId);
            case 2 :
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the subject counts as a change; other ids return false and schedule
     * nothing.
     */
    private boolean onChangeSubject(Subject Subject, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRemark(BindString Remark, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 records a change in the included binding, whose values are applied by the
     * executeBindingsOn call made on every pass.
     */
    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The flags are read and reset in one locked step, so a setter that runs meanwhile keeps its
     * bit for the next pass; each target below is then updated only when its mask matches the
     * snapshot.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvarel.content.bean.subject.Subject subject = mSubject;
        com.obletra.bind.BindString remark = mRemark;
        java.lang.String title = mTitle;
        java.lang.String time = mTime;
        java.lang.String right = mRight;
        java.lang.String subjectName = null;

        // The subject name is read only when the subject changed or everything was invalidated; a
        // null subject leaves the name null, and null is then passed to setText for mboundView1.
        if ((dirtyFlags & 0x41L) != 0) {

                if (subject != null) {
                    // read subject.name
                    subjectName = subject.getName();
                }
        }
        if ((dirtyFlags & 0x41L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, subjectName);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, time);
        }
        // 0x42 covers the remark bit 0x2 or invalidate-all.
        if ((dirtyFlags & 0x42L) != 0) {
            com.obletra.bind.Converters.LbindEditText(this.mboundView3, remark);
        }
        // 0x60 covers the right bit 0x20 or invalidate-all; the text goes to the included title
        // layout.
        if ((dirtyFlags & 0x60L) != 0) {
            this.titleLayout.setRight(right);
        }
        // 0x48 covers the title bit 0x8 or invalidate-all.
        if ((dirtyFlags & 0x48L) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Called unconditionally, so the right text and title set above take effect in this same
        // pass.
        executeBindingsOn(titleLayout);
    }
    public static ActivityAddPreparationCheckBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddPreparationCheckBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAddPreparationCheckBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.lorvarel.content.R.layout.activity_add_preparation_check, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddPreparationCheckBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddPreparationCheckBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, which checks the root tag before the
        // constructor runs.
        return bind(inflater.inflate(com.lorvarel.content.R.layout.activity_add_preparation_check, null, false), bindingComponent);
    }
    public static ActivityAddPreparationCheckBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddPreparationCheckBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's own tag is accepted; any other tag, or none,
        // throws a RuntimeException.
        if (!"layout/activity_add_preparation_check_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddPreparationCheckBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): subject
        flag 1 (0x2L): remark
        flag 2 (0x4L): titleLayout
        flag 3 (0x8L): title
        flag 4 (0x10L): time
        flag 5 (0x20L): right
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
