/*
 * Binds a check-in detail screen to a CheckInSchoolBean, a remark string and a title string. Each
 * setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes a snapshot of those bits, clears them under the lock and writes only the affected values
 * into the views. The bean is registered as observable slot 0, so its change callbacks mark it
 * dirty again through onFieldChange. The included title layout is a nested binding: it receives
 * the title and is invalidated, checked and executed together with this one.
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
import com.lorvarel.content.bean.inspection.CheckInSchoolBean;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.CustomSimpleDraweeView;
import com.lorvarel.widget.view.adapterView.GridViewInScrollView;

public class ActivityCheckInSchoolDetailBinding extends ViewDataBinding {
    
    /**
     * Describes the layout's include and the views that have ids but no expressions, so
     * mapBindings can place every view in its numbered slot.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 12 binding slots in all, and the default_title include sits in slot 8 inside
        // the root at slot 0.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"default_title"},
            new int[] {8},
            new int[] {com.lorvarel.content.R.layout.default_title});
        // Slots 9 to 11 are views with ids but no binding expressions, so their tags are not
        // cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lorvarel.content.R.id.line1, 9);
        sViewsWithIds.put(com.lorvarel.content.R.id.out_reason, 10);
        sViewsWithIds.put(com.lorvarel.content.R.id.grid_view, 11);
    }
    // views
    public final GridViewInScrollView gridView;
    public final CustomSimpleDraweeView headImage;
    public final View line1;
    public final View line2;
    private final LinearLayout rootLayout;
    private final TextView stuNameView;
    private final TextView submitNameView;
    public final TextView outReason;
    public final TextView outTime;
    public final TextView reason;
    public final TextView timeDetail;
    public final DefaultTitleBinding titleLayout;
    // variables
    private CheckInSchoolBean mCheck;
    private String mTitle;
    private String mRemark;

    public ActivityCheckInSchoolDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable local fields: slot 0 is the bean and slot 1 is titleLayout, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        // The returned array is indexed by slot number, which is why each cast below picks a fixed
        // index.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.gridView = (GridViewInScrollView) bindings[11];
        this.headImage = (CustomSimpleDraweeView) bindings[1];
        // Bound views have their lookup tags cleared once found; views without expressions (line1,
        // outReason, gridView) are left alone.
        this.headImage.setTag(null);
        this.line1 = (View) bindings[9];
        this.line2 = (View) bindings[6];
        this.line2.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stuNameView = (TextView) bindings[2];
        this.stuNameView.setTag(null);
        this.submitNameView = (TextView) bindings[3];
        this.submitNameView.setTag(null);
        this.outReason = (TextView) bindings[10];
        this.outTime = (TextView) bindings[4];
        this.outTime.setTag(null);
        this.reason = (TextView) bindings[7];
        this.reason.setTag(null);
        this.timeDetail = (TextView) bindings[5];
        this.timeDetail.setTag(null);
        this.titleLayout = (DefaultTitleBinding) bindings[8];
        // Registers the included binding as a child so it is driven from this binding's lifecycle.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; each output mask in executeBindings (0x11, 0x14,
                // 0x18) includes it, so every view is rewritten. Assigning instead of OR-ing is
                // harmless because this bit already covers everything.
                mDirtyFlags = 0x10L;
        }
        // The nested title binding has its own flags, so it has to be invalidated separately.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first, then defers to the nested title binding.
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
        // Returns false for an id it does not know, so a caller can tell that the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // Ids 80, 12 and 104 route to setRemark, setCheck and setTitle, and each setter notifies
        // property changes with that same id.
        if (80 == variableId) {
            setRemark((String) variable);
        }
        else if (12 == variableId) {
            setCheck((CheckInSchoolBean) variable);
        }
        else if (104 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRemark(String Remark) {
        this.mRemark = Remark;
        synchronized(this) {
            // Bit 0x4 only meets the mask 0x14, so a new remark rewrites just the reason view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public String getRemark() {
        return mRemark;
    }
    public void setCheck(CheckInSchoolBean Check) {
        // Registration happens before the field is stored, which moves the change listener from
        // the old bean to the new one in slot 0. A null bean is accepted, and executeBindings then
        // treats every bean field as null and createAt as 0.
        updateRegistration(0, Check);
        this.mCheck = Check;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public CheckInSchoolBean getCheck() {
        return mCheck;
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x8 only meets the mask 0x18, so a new title touches only titleLayout.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; unknown slots return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCheck((CheckInSchoolBean) object, fieldId);
            case 1 :
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheck(CheckInSchoolBean Check, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the bean dirty; any other field id returns false and is
            // ignored.
            case 0: {
                synchronized(this) {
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
                synchronized(this) {
                        // Marks bit 0x2 for a change reported by the nested title binding.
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
        // Taking the snapshot and clearing under the lock means a setter called during binding
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String checkHeadPortrait = null;
            boolean checkStuNameNull = false;
            java.lang.String checkIllegalTeaNameNullBanJiNameIllegalTeaName = null;
            java.lang.String submitNameText = null;
            java.lang.String checkBanJiName = null;
            java.lang.String remark = mRemark;
            CheckInSchoolBean check = mCheck;
            boolean checkIllegalTeaNameEmpty = false;
            java.lang.String checkStuName = null;
            int headImageVisibility = 0;
            int banJiNameVisibility = 0;
            long checkCreateAt = 0;
            boolean checkStuNameEmpty = false;
            boolean checkStuNameAndIllegalTeaNameEmpty = false;
            java.lang.String title = mTitle;
            java.lang.String checkIllegalTeaName = null;
            java.lang.String checkTeacherName = null;
            boolean checkIllegalTeaNameNull = false;
            boolean checkBanJiNameNull = false;
            java.lang.String stuNameText = null;

            // Runs when the bean changed (0x1) or on a full refresh (0x10); with a null bean every
            // string stays null.
            if ((dirtyFlags & 0x11L) != 0) {
                if (check != null) {
                    // read check.headPortrait
                    checkHeadPortrait = check.getHeadPortrait();
                    // read check.banJiName
                    checkBanJiName = check.getBanJiName();
                    // read check.stuName
                    checkStuName = check.getStuName();
                    // read check.createAt
                    checkCreateAt = check.getCreateAt();
                    // read check.teacherName
                    checkTeacherName = check.getTeacherName();
                }
                // read check.stuName == null
                checkStuNameNull = (checkStuName) == (null);
                // read StringUtils.isEmpty(check.stuName)
                checkStuNameEmpty = StringUtils.isEmpty(checkStuName);
                // read StringUtils.format(check.createAt, submitNameView.getResources().getString(R.string.ymdhm))
                java.lang.String checkCreateAtFormatted = StringUtils.format(checkCreateAt, submitNameView.getResources().getString(R.string.ymdhm));
                // These branch bits record which later operands are needed: 0x10000 when stuName
                // is null (the fallback text needs illegalTeaName), and 0x4000 when stuName is
                // empty (the visibility test needs illegalTeaName's emptiness).
                if((dirtyFlags & 0x11L) != 0) {
                    if(checkStuNameNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(checkStuNameEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read submitNameView.getResources().getString(R.string.submit_name_format, check.teacherName, StringUtils.format(check.createAt, ...))
                submitNameText = submitNameView.getResources().getString(R.string.submit_name_format, checkTeacherName, checkCreateAtFormatted);
            }
            // illegalTeaName is read only when one of those two branch bits was set.
            if ((dirtyFlags & 0x14000L) != 0) {
                if (check != null) {
                    // read check.illegalTeaName
                    checkIllegalTeaName = check.getIllegalTeaName();
                }
                // Evaluated only when stuName is empty; otherwise it stays false, and the combined
                // test below reads it only in the stuName-empty case.
                if ((dirtyFlags & 0x4000L) != 0) {
                    // read StringUtils.isEmpty(check.illegalTeaName)
                    checkIllegalTeaNameEmpty = StringUtils.isEmpty(checkIllegalTeaName);
                }
                // The null check and bits 0x100/0x80 are needed only when stuName is null, for the
                // fallback text.
                if ((dirtyFlags & 0x10000L) != 0) {
                    // read check.illegalTeaName == null
                    checkIllegalTeaNameNull = (checkIllegalTeaName) == (null);
                    if((dirtyFlags & 0x10000L) != 0) {
                        if(checkIllegalTeaNameNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
            }
            // The head image is hidden only when StringUtils.isEmpty reports both stuName and
            // illegalTeaName empty; if stuName is non-empty the result is false and the image
            // stays visible.
            if ((dirtyFlags & 0x11L) != 0) {
                // read StringUtils.isEmpty(check.stuName) ? StringUtils.isEmpty(check.illegalTeaName) : false
                checkStuNameAndIllegalTeaNameEmpty = ((checkStuNameEmpty) ? (checkIllegalTeaNameEmpty) : (false));
                if((dirtyFlags & 0x11L) != 0) {
                    // Bit 0x20 means the combined test was false, so the banJiName null check
                    // below is needed to decide visibility.
                    if(checkStuNameAndIllegalTeaNameEmpty) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // read (...) ? View.GONE : View.VISIBLE
                headImageVisibility = ((checkStuNameAndIllegalTeaNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x120 covers 0x20 (visibility needs banJiName) and 0x100 (illegalTeaName is
            // null, so banJiName becomes the fallback name).
            if ((dirtyFlags & 0x120L) != 0) {
                if (check != null) {
                    // read check.banJiName
                    checkBanJiName = check.getBanJiName();
                }
                // Skipped when the combined test is true, because hideBanJiName is then true
                // whatever banJiName holds.
                if ((dirtyFlags & 0x20L) != 0) {
                    // read check.banJiName == null
                    checkBanJiNameNull = (checkBanJiName) == (null);
                }
            }
            // A single visibility value drives line2, outTime and timeDetail together: they are
            // hidden when both names are empty or when banJiName is null.
            if ((dirtyFlags & 0x11L) != 0) {
                // read (...) ? true : check.banJiName == null
                boolean hideBanJiName = ((checkStuNameAndIllegalTeaNameEmpty) ? (true) : (checkBanJiNameNull));
                if((dirtyFlags & 0x11L) != 0) {
                    if(hideBanJiName) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read (...) ? View.GONE : View.VISIBLE
                banJiNameVisibility = ((hideBanJiName) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Fallback chain for the name line: illegalTeaName when present, otherwise banJiName.
            if ((dirtyFlags & 0x10000L) != 0) {
                // read check.illegalTeaName == null ? check.banJiName : check.illegalTeaName
                checkIllegalTeaNameNullBanJiNameIllegalTeaName = ((checkIllegalTeaNameNull) ? (checkBanJiName) : (checkIllegalTeaName));
            }
            // Example: stuName null and illegalTeaName "Li" give "Li"; stuName null,
            // illegalTeaName null and banJiName "3A" give "3A". An empty stuName "" is shown as
            // is, because only null triggers the fallback.
            if ((dirtyFlags & 0x11L) != 0) {
                // read check.stuName == null ? (...) : check.stuName
                stuNameText = ((checkStuNameNull) ? (checkIllegalTeaNameNullBanJiNameIllegalTeaName) : (checkStuName));
            }

        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // Writes every bean-derived value in one batch, only when bit 0x1 or 0x10 was set.
            this.headImage.setVisibility(headImageVisibility);
            this.headImage.setImageUrl(checkHeadPortrait);
            this.line2.setVisibility(banJiNameVisibility);
            TextViewBindingAdapter.setText(this.stuNameView, stuNameText);
            TextViewBindingAdapter.setText(this.submitNameView, submitNameText);
            this.outTime.setVisibility(banJiNameVisibility);
            // timeDetail shows banJiName and shares its visibility with outTime and line2.
            TextViewBindingAdapter.setText(this.timeDetail, checkBanJiName);
            this.timeDetail.setVisibility(banJiNameVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null remark is passed straight to the adapter.
            TextViewBindingAdapter.setText(this.reason, remark);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The title is forwarded to the nested binding, which renders it on its own next
            // execution.
            this.titleLayout.setTitle(title);
        }
        // Runs the nested title binding's pending work in the same pass, so its title update lands
        // with this frame's changes.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityCheckInSchoolDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below does the inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCheckInSchoolDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and constructs this binding from it, optionally
        // attaching it to root.
        return (ActivityCheckInSchoolDetailBinding)DataBindingUtil.<ActivityCheckInSchoolDetailBinding>inflate(inflater, com.lorvarel.content.R.layout.activity_check_in_school_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityCheckInSchoolDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCheckInSchoolDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates and wraps the result through
        // bind.
        return bind(inflater.inflate(com.lorvarel.content.R.layout.activity_check_in_school_detail, null, false), bindingComponent);
    }
    public static ActivityCheckInSchoolDetailBinding bind(View view) {
        // Same as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCheckInSchoolDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, so a view from any other layout fails fast with a
        // RuntimeException instead of a bad cast inside mapBindings.
        if (!"layout/activity_check_in_school_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCheckInSchoolDetailBinding(bindingComponent, view);
    }
}
