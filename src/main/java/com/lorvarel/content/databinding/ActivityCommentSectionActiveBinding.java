/*
 * Binds a SectionActive and two title strings onto a layout made of a root LinearLayout, an inner
 * LinearLayout, three included layouts and a grid view found by id. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits, pushes only the affected values into the included bindings, and then runs their bindings.
 * Bit 0x1 marks the section, 0x2 the title, 0x4 the active title and 0x8 a full refresh. Change
 * events from the registered section come back through onFieldChange and set the section bit
 * again.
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

import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.section.SectionActive;
import com.lorvarel.widget.view.adapterView.GridViewInScrollView;

public class ActivityCommentSectionActiveBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: index 0 is the root LinearLayout, 1 the inner LinearLayout, 2 to 4
        // the included bindings and 5 the grid view. mapBindings fills an array of this size.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include at index 2 sits under view 0, and the two at indices 3 and 4 sit under view
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"default_title"},
            new int[] {2},
            new int[] {R.layout.default_title});
        sIncludes.setIncludes(1, 
            new String[] {"section_active_info", "default_title_textview"},
            new int[] {3, 4},
            new int[] {R.layout.section_active_info, R.layout.default_title_textview});
        sViewsWithIds = new SparseIntArray();
        // The grid view gets no bound value; it is only located by its id and stored at index 5.
        sViewsWithIds.put(R.id.photo_grid_view, 5);
    }
    // views
    public final GridViewInScrollView photoGridView;
    private final DefaultTitleBinding mboundView0;
    private final LinearLayout mboundView01;
    private final LinearLayout mboundView1;
    private final SectionActiveInfoBinding mboundView11;
    private final DefaultTitleTextviewBinding mboundView12;
    // variables
    private SectionActive mSection;
    private String mTitle;
    private String mTitleActive;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityCommentSectionActiveBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; setSection uses slot 0 through
        // updateRegistration.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (DefaultTitleBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (SectionActiveInfoBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (DefaultTitleTextviewBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.photoGridView = (GridViewInScrollView) bindings[5];
        setRootTag(root);
        // Schedules the first full binding pass; without it nothing reaches the included layouts
        // until a setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated too, so their own values are refreshed on the next
        // pass.
        mboundView0.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts; they are checked in order and the
        // check stops at the first one found.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Each variable id routes to its typed setter. A value of the wrong type throws
            // ClassCastException, and an unknown id returns false without changing anything.
            case 87 :
                setSection((SectionActive) variable);
                return true;
            case 104 :
                setTitle((String) variable);
                return true;
            case 105 :
                setTitleActive((String) variable);
                return true;
        }
        return false;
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
    public void setSection(SectionActive Section) {
        // Registers the new section in slot 0, so its change events reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Section);
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    public SectionActive getSection() {
        return mSection;
    }
    public void setTitleActive(String TitleActive) {
        this.mTitleActive = TitleActive;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    public String getTitleActive() {
        return mTitleActive;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSection((SectionActive) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSection(SectionActive Section, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the section dirty; any other field id returns false and asks
            // for no rebind.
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
            // Flags are copied and cleared under the lock. A setter called while values are being
            // pushed therefore sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        com.lorvarel.content.bean.section.SectionActive section = mSection;
        java.lang.String titleActive = mTitleActive;
        java.lang.String sectionActivitySummary = null;

        // 0x9 is the section bit or the full-refresh bit. For example, after only setTitle the
        // flags are 0x2, and 0x2 & 0x9 is 0, so the summary is not read and the section views are
        // left as they are.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null section leaves the summary null, and that null is still passed to the content
            // below.
            if (section != null) {
                // read section.getActivitySummary()
                sectionActivitySummary = section.getActivitySummary();
            }
        }
        // 0xa is the title bit or the full-refresh bit, so a title change alone (0x2 & 0xa = 0x2)
        // reaches the header.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setTitle(title);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView11.setSection(section);
            this.mboundView12.setContent(sectionActivitySummary);
        }
        // 0xc is the active-title bit or the full-refresh bit.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView12.setTitle(titleActive);
        }
        // Runs pending work in the included bindings right away, so they update in the same pass
        // as this one.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
    public static ActivityCommentSectionActiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommentSectionActiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCommentSectionActiveBinding)DataBindingUtil.<ActivityCommentSectionActiveBinding>inflate(inflater, com.lorvarel.content.R.layout.activity_comment_section_active, root, attachToRoot, bindingComponent);
    }
    public static ActivityCommentSectionActiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommentSectionActiveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the root to bind.
        return bind(inflater.inflate(com.lorvarel.content.R.layout.activity_comment_section_active, null, false), bindingComponent);
    }
    public static ActivityCommentSectionActiveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommentSectionActiveBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including an untagged one, makes
        // bind throw.
        if (!"layout/activity_comment_section_active_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommentSectionActiveBinding(bindingComponent, view);
    }
}
