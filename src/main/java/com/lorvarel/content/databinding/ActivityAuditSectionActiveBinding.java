/*
 * Binds the audit-section-active layout, which has an outer title include and, inside a
 * LinearLayout, a section-info include and an audit include. Three variables (title, section,
 * remark) are pushed down into those nested bindings. Each setter records its change as a bit in
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears the bits, forwards
 * only the changed values, and then runs each nested binding. The remark and section objects are
 * also registered as observables, so changes inside them set the same bits through onFieldChange,
 * and instances come from the static inflate and bind helpers, which check the root view's layout
 * tag.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obletra.bind.BindString;
import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.section.SectionActive;

public class ActivityAuditSectionActiveBinding extends ViewDataBinding {
    /**
     * Index 0 hosts default_title at binding slot 2, and index 1 hosts section_active_info and
     * default_audit at slots 3 and 4, giving the five slots that mapBindings is asked for.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits are 1 for remark, 2 for section, 4 for title and 8 for a full refresh;
     * they are read and cleared together under the object lock in executeBindings.
     */
    private long mDirtyFlags;
    private BindString mRemark;
    private SectionActive mSection;
    private String mTitle;
    private final DefaultTitleBinding mboundView0;
    private final LinearLayout mboundView01;
    private final LinearLayout mboundView1;
    private final SectionActiveInfoBinding mboundView11;
    private final DefaultAuditBinding mboundView12;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{2}, new int[]{R.layout.default_title});
        sIncludes.setIncludes(1, new String[]{"section_active_info", "default_audit"}, new int[]{3, 4}, new int[]{R.layout.section_active_info, R.layout.default_audit});
        sViewsWithIds = null;
    }

    public ActivityAuditSectionActiveBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots, matching registration slots 0 (remark) and 1
        // (section).
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // Positions in the returned array follow the indices declared in sIncludes, so each cast
        // below depends on that order.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (DefaultTitleBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (SectionActiveInfoBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (DefaultAuditBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass pushes all three variables into
        // the children.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This replaces the constructor's -1 rather than OR-ing into it; bit 8 is enough
            // because every mask in executeBindings contains it.
            this.mDirtyFlags = 8;
        }
        this.mboundView0.invalidateAll();
        this.mboundView11.invalidateAll();
        this.mboundView12.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested include also counts, since executeBindings runs those
        // children too.
        if (this.mboundView0.hasPendingBindings() || this.mboundView11.hasPendingBindings() || this.mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter and returns false for any id this layout
     * does not declare, for example 9.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 80:
                setRemark((BindString) variable);
                break;
            case 87:
                setSection((SectionActive) variable);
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

    public void setRemark(BindString Remark) {
        // Slot 0 makes later property changes inside the remark reach onFieldChange with
        // localFieldId 0; passing a different object moves the listener to it.
        updateRegistration(0, Remark);
        this.mRemark = Remark;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    public BindString getRemark() {
        return this.mRemark;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    public void setSection(SectionActive Section) {
        // Slot 1 ties changes inside the section object to onChangeSection.
        updateRegistration(1, Section);
        this.mSection = Section;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    public SectionActive getSection() {
        return this.mSection;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRemark((BindString) object, fieldId);
            case 1:
                return onChangeSection((SectionActive) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 marks the remark dirty; any other id returns false, so no rebind is
     * requested for it.
     */
    private boolean onChangeRemark(BindString Remark, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeSection(SectionActive Section, int fieldId) {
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

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen under one lock, so a setter that runs concurrently
            // sets bits for the next pass and its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BindString remark = this.mRemark;
        String title = this.mTitle;
        SectionActive section = this.mSection;
        // Mask 12 is title bit 4 plus refresh bit 8, mask 10 is section plus refresh, and mask 9
        // is remark plus refresh; after only setSection the flags are 2, so only the section-info
        // include gets a new value.
        if ((12 & dirtyFlags) != 0) {
            this.mboundView0.setTitle(title);
        }
        if ((10 & dirtyFlags) != 0) {
            this.mboundView11.setSection(section);
        }
        if ((9 & dirtyFlags) != 0) {
            this.mboundView12.setRemark(remark);
        }
        // The children are executed even when nothing was forwarded to them, so their own pending
        // changes still flush.
        executeBindingsOn(this.mboundView0);
        executeBindingsOn(this.mboundView11);
        executeBindingsOn(this.mboundView12);
    }

    public static ActivityAuditSectionActiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuditSectionActiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAuditSectionActiveBinding) DataBindingUtil.inflate(inflater, R.layout.activity_audit_section_active, root, attachToRoot, bindingComponent);
    }

    public static ActivityAuditSectionActiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuditSectionActiveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the root to bind, so the tag check applies here as
        // well.
        return bind(inflater.inflate(R.layout.activity_audit_section_active, null, false), bindingComponent);
    }

    public static ActivityAuditSectionActiveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuditSectionActiveBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, ends
        // in a RuntimeException.
        if ("layout/activity_audit_section_active_0".equals(view.getTag())) {
            return new ActivityAuditSectionActiveBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
