/*
 * Binds one SchoolOutDorBean and a title string to the detail screen: the student's head image and
 * name, a submitter line, a time range and the description, plus an included title bar. Setters
 * store the value, OR a bit into mDirtyFlags and request a rebind. executeBindings later snapshots
 * and clears those bits and writes only the views the bits select. Observer callbacks from the
 * bean or from the title binding set bits the same way. Each static inflate and bind method ends
 * in the constructor, once the root tag has been checked.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.leave.SchoolOutDorBean;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.CustomSimpleDraweeView;

public class ActivitySchoolOutDorDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final TextView stuNameView;
    private final TextView submitNameView;
    public final TextView outReason;
    public final TextView outTime;
    public final CustomSimpleDraweeView headImage;
    public final TextView timeDetail;
    public final View line1;
    public final View line2;
    private SchoolOutDorBean mOutDor;
    private String mTitle;
    public final DefaultTitleBinding titleLayout;
    public final TextView reason;
    /**
     * Pending update bits: 1 bean, 2 title bar change, 4 title, 8 everything. The field starts as
     * -1, but the constructor's invalidateAll replaces it with 8 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Root slot 0 contains one included default_title layout, whose binding lands in slot 6 of
        // the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{6}, new int[]{R.layout.default_title});
        // Views found by id rather than by tag, each mapped to its slot; slots 1 to 5 are found by
        // their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line1, 7);
        sViewsWithIds.put(R.id.out_time, 8);
        sViewsWithIds.put(R.id.line2, 9);
        sViewsWithIds.put(R.id.out_reason, 10);
    }

    public ActivitySchoolOutDorDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields: 0 for the bean and 1 for the included
        // title binding, matching the dispatch in onFieldChange.
        super(bindingComponent, root, 2);
        // Fills an 11-slot array, one entry per view or included binding, from the tags and from
        // the tables above.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.headImage = (CustomSimpleDraweeView) bindings[1];
        // Tags used for lookup are cleared once the view is held in a field; the same is done for
        // each tag-found view below.
        this.headImage.setTag(null);
        this.line1 = (View) bindings[7];
        this.line2 = (View) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stuNameView = (TextView) bindings[4];
        this.stuNameView.setTag(null);
        this.submitNameView = (TextView) bindings[5];
        this.submitNameView.setTag(null);
        this.outReason = (TextView) bindings[10];
        this.outTime = (TextView) bindings[8];
        this.reason = (TextView) bindings[3];
        this.reason.setTag(null);
        this.timeDetail = (TextView) bindings[2];
        this.timeDetail.setTag(null);
        this.titleLayout = (DefaultTitleBinding) bindings[6];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 is in both masks of executeBindings, so it alone
            // triggers every update.
            this.mDirtyFlags = 8;
        }
        // The included title bar keeps its own dirty flags, so it is invalidated separately.
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            // Any pending bit of its own answers true; otherwise the answer comes from the
            // included title binding.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.titleLayout.hasPendingBindings()) {
            z = false;
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, so the caller can tell this layout has no such
        // variable.
        switch (variableId) {
            case 70:
                setOutDor((SchoolOutDorBean) variable);
                return true;
            case 104:
                setTitle((String) variable);
                return true;
            default:
                return false;
        }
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

    public void setOutDor(SchoolOutDorBean OutDor) {
        // Points the observer at local field 0 to this bean, so later changes inside the bean
        // reach onChangeOutDor.
        updateRegistration(0, OutDor);
        this.mOutDor = OutDor;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public SchoolOutDorBean getOutDor() {
        return this.mOutDor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOutDor((SchoolOutDorBean) object, fieldId);
            case 1:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeOutDor(SchoolOutDorBean OutDor, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the bean views dirty; any other id returns false and no rebind
            // is requested.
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
                    // Bit 2 is in neither mask of executeBindings, so this leads only to the
                    // unconditional executeBindingsOn for the title bar.
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: a setter that runs during this pass sets fresh
            // bits and gets its own later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        long outDorCreateAt = 0;
        String outDorDesc = null;
        String outDorTeacherName = null;
        long outDorStartTime = 0;
        long outDorEndTime = 0;
        String outDorStuName = null;
        String outDorHeadPortrait = null;
        String title = this.mTitle;
        SchoolOutDorBean outDor = this.mOutDor;
        String submitNameText = null;
        String timeDetailText = null;
        // Mask 9 means bean or everything. Example: after setTitle alone the flags are 4, and 4 &
        // 9 = 0, so the bean views are left as they are.
        if ((dirtyFlags & 9) != 0) {
            // With a null bean the texts are still built, from null names and 0 timestamps, and
            // the views are overwritten with them.
            if (outDor != null) {
                outDorCreateAt = outDor.getCreateAt();
                outDorDesc = outDor.getDesc();
                outDorTeacherName = outDor.getTeacherName();
                outDorStartTime = outDor.getStartTime();
                outDorEndTime = outDor.getEndTime();
                outDorStuName = outDor.getStuName();
                outDorHeadPortrait = outDor.getHeadPortrait();
            }
            // Teacher name and creation time go into the submit_name_format resource, with the
            // time formatted by the ymdhm pattern resource.
            submitNameText = this.submitNameView.getResources().getString(R.string.submit_name_format, outDorTeacherName, StringUtils.format(outDorCreateAt, this.submitNameView.getResources().getString(R.string.ymdhm)));
            // Start and end times are each formatted with the same pattern and joined through the
            // to_format resource.
            timeDetailText = this.timeDetail.getResources().getString(R.string.to_format, StringUtils.format(outDorStartTime, this.timeDetail.getResources().getString(R.string.ymdhm)), StringUtils.format(outDorEndTime, this.timeDetail.getResources().getString(R.string.ymdhm)));
        }
        if ((9 & dirtyFlags) != 0) {
            this.headImage.setImageUrl(outDorHeadPortrait);
            TextViewBindingAdapter.setText(this.stuNameView, outDorStuName);
            TextViewBindingAdapter.setText(this.submitNameView, submitNameText);
            TextViewBindingAdapter.setText(this.reason, outDorDesc);
            TextViewBindingAdapter.setText(this.timeDetail, timeDetailText);
        }
        // Mask 12 means title or everything. Example: a bean change alone gives flags 1, and 1 &
        // 12 = 0, so the title bar is not reset.
        if ((dirtyFlags & 12) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs on every pass so the included title bar flushes its own pending bits in the same
        // pass.
        executeBindingsOn(this.titleLayout);
    }

    public static ActivitySchoolOutDorDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySchoolOutDorDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySchoolOutDorDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_school_out_dor_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivitySchoolOutDorDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySchoolOutDorDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_school_out_dor_detail, null, false), bindingComponent);
    }

    public static ActivitySchoolOutDorDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySchoolOutDorDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must name this layout; a view from another layout, or one with no tag,
        // throws with the tag it found.
        if ("layout/activity_school_out_dor_detail_0".equals(view.getTag())) {
            return new ActivitySchoolOutDorDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
