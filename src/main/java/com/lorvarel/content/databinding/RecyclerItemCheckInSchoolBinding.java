/*
 * Binds one check-in record to a list row made of a root layout, a head image, a name, a creation
 * time, a class name and a behavior list. A caller hands over the record through setCheckIn or
 * setVariable, which sets a dirty bit and schedules a rebind. executeBindings later reads the
 * record's getters once and pushes text, visibility and the image URL to the views. The shown name
 * falls back from the student name to the teacher name to the class name. mDirtyFlags is the only
 * state shared across threads and is always touched while synchronized on the binding.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.inspection.CheckInSchoolBean;
import com.lorvarel.content.bean.inspection.MoralBehavior;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.CustomSimpleDraweeView;

import java.util.List;

public class RecyclerItemCheckInSchoolBinding extends ViewDataBinding {
    /**
     * With no included layouts and no id map, mapBindings finds every view by its binding tag
     * alone.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    public final TextView className;
    public final TextView createAt;
    public final CustomSimpleDraweeView headImage;
    private final LinearLayout rootLayout;
    private final TextView behaviorView;
    public final TextView name;
    private CheckInSchoolBean mCheckIn;
    /**
     * Bit 0x1 means checkIn changed and bit 0x2 means a full invalidation. The initial -1 marks
     * every bit dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemCheckInSchoolBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, used below as local field 0 for the check-in bean.
        super(bindingComponent, root, 1);
        // Each view's binding tag decides its index in this six-slot array. Clearing the tags
        // afterwards stops them from being matched again.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.className = (TextView) bindings[4];
        this.className.setTag(null);
        this.createAt = (TextView) bindings[3];
        this.createAt.setTag(null);
        this.headImage = (CustomSimpleDraweeView) bindings[1];
        this.headImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.behaviorView = (TextView) bindings[5];
        this.behaviorView.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning instead of OR-ing is enough, because 0x2 alone passes every 0x3 test
                // in executeBindings.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 13 maps to the check-in. Any other id returns false, telling the
            // caller this layout has no such variable.
            case 13 :
                setCheckIn((com.lorvarel.content.bean.inspection.CheckInSchoolBean) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setCheckIn(com.lorvarel.content.bean.inspection.CheckInSchoolBean CheckIn) {
        // Registering the bean as local field 0 routes its change notifications to onFieldChange,
        // so edits to the same bean also trigger a rebind.
        updateRegistration(0, CheckIn);
        this.mCheckIn = CheckIn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public com.lorvarel.content.bean.inspection.CheckInSchoolBean getCheckIn() {
        return mCheckIn;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCheckIn((com.lorvarel.content.bean.inspection.CheckInSchoolBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckIn(com.lorvarel.content.bean.inspection.CheckInSchoolBean CheckIn, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the row dirty. Changes reported under any other field id
            // return false and cause no rebind.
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
        // Flags are copied and cleared under the lock, so a change arriving while views update
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckInSchoolBean checkIn = mCheckIn;
        String behaviorText = null;
        String checkInStuName = null;
        List<MoralBehavior> checkInBehavior = null;
        String checkInIllegalTeaName = null;
        int headImageVisibility = 0;
        String classNameText = null;
        int classNameVisibility = 0;
        boolean isEmptyStuName = false;
        boolean isNullIllegalTeaName = false;
        boolean isNullStuName = false;
        boolean isNullBanJiName = false;
        boolean isEmptyIllegalTeaName = false;
        String checkInBanJiName = null;
        String nameText = null;
        String checkInHeadPortrait = null;
        String createAtText = null;
        long checkInCreateAt = 0;
        String illegalTeaNameOrBanJiName = null;

        // bits above 0x3 mark which branches of the conditional expressions have to be evaluated
        if ((dirtyFlags & 0x3L) != 0) {

                    // A null check-in leaves every value at null or 0, so the creation time is
                    // then formatted from 0.
                    if (checkIn != null) {
                        checkInStuName = checkIn.getStuName();
                        checkInBehavior = checkIn.getBehavior();
                        checkInBanJiName = checkIn.getBanJiName();
                        checkInHeadPortrait = checkIn.getHeadPortrait();
                        checkInCreateAt = checkIn.getCreateAt();
                    }

                isEmptyStuName = StringUtils.isEmpty(checkInStuName);
            isNullStuName = (checkInStuName) == (null);
            // Behaviors are joined into one line using two string resources, one for the item name
            // and one for the separator.
            behaviorText = StringUtils.listToString(checkInBehavior, behaviorView.getResources().getString(R.string.key_behavior_name), behaviorView.getResources().getString(R.string.key_split));
            isNullBanJiName = (checkInBanJiName) == (null);
            createAtText = StringUtils.format(checkInCreateAt, this.createAt.getResources().getString(R.string.mmddhhmm));
                // Derived bits: 0x8 or 0x4 for an empty or non-empty student name, 0x2000 or
                // 0x1000 for a null or non-null one, and 0x80|0x800 or 0x40|0x400 for a null or
                // present class name.
                if((dirtyFlags & 0x403L) != 0) {
                    if (isEmptyStuName) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if (isNullStuName) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if (isNullBanJiName) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
        }
        // 0x2048 is 0x2000 (student name null), 0x40 (class name present) and 0x8 (student name
        // empty). The teacher name is read only when the name fallback or the head-image test can
        // need it.
        if ((dirtyFlags & 0x2048L) != 0) {
            if((dirtyFlags & 0x2008L) != 0) {

                    if (checkIn != null) {
                        checkInIllegalTeaName = checkIn.getIllegalTeaName();
                    }

                if((dirtyFlags & 0x2000L) != 0) {
                    isNullIllegalTeaName = (checkInIllegalTeaName) == (null);
                    if((dirtyFlags & 0x2000L) != 0) {
                        if (isNullIllegalTeaName) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                }
                if((dirtyFlags & 0x8L) != 0) {
                    // isEmptyIllegalTeaName stays false unless the student name is empty, so the
                    // head image hides only when both names report empty.
                    isEmptyIllegalTeaName = StringUtils.isEmpty(checkInIllegalTeaName);
                }
            }
            if((dirtyFlags & 0x40L) != 0) {

                    if (checkIn != null) {
                        checkInBanJiName = checkIn.getBanJiName();
                    }
            }
        }
        if ((dirtyFlags & 0x403L) != 0) {

                // the head image is hidden when both the student and the teacher name are empty
                boolean isEmptyStuAndTeaName = (isEmptyStuName) ? (isEmptyIllegalTeaName) : (false);
                if((dirtyFlags & 0x3L) != 0) {
                    if (isEmptyStuAndTeaName) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            if((dirtyFlags & 0x3L) != 0) {
                headImageVisibility = (isEmptyStuAndTeaName) ? (View.GONE) : (View.VISIBLE);
                // The class name is hidden when it is null, or when both names are empty even if a
                // class exists.
                boolean hideClassName = (isNullBanJiName) ? (true) : (isEmptyStuAndTeaName);
                if((dirtyFlags & 0x3L) != 0) {
                    if (hideClassName) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                classNameVisibility = (hideClassName) ? (View.GONE) : (View.VISIBLE);
            }
        }
            if((dirtyFlags & 0x3L) != 0) {

                    if (isNullBanJiName) {
                        // A null class name is shown as an empty string, not null.
                        classNameText = "";
                    }
                    else {
                        classNameText = checkInBanJiName;
                    }
            }
        // 0x8000 means the teacher name is null, so the class name is read again as the next
        // fallback.
        if ((dirtyFlags & 0x8000L) != 0) {

                    if (checkIn != null) {
                        checkInBanJiName = checkIn.getBanJiName();
                    }
        }

            // Example: with student name null, teacher name null and class "3A", bits 0x2000 and
            // 0x8000 are set, so this picks "3A" and nameText becomes "3A". With a non-null
            // student name, 0x2000 is clear and the teacher name is never used.
            if((dirtyFlags & 0x2000L) != 0) {
                if (isNullIllegalTeaName)
                illegalTeaNameOrBanJiName = checkInBanJiName;
                else
                illegalTeaNameOrBanJiName = checkInIllegalTeaName;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if (isNullStuName)
                nameText = illegalTeaNameOrBanJiName;
                else
                nameText = checkInStuName;
            }
        // All views are written together. The image URL is set even when the head image is GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.className, classNameText);
        className.setVisibility(classNameVisibility);
            TextViewBindingAdapter.setText(this.createAt, createAtText);
        headImage.setVisibility(headImageVisibility);
        headImage.setImageUrl(checkInHeadPortrait);
            TextViewBindingAdapter.setText(this.behaviorView, behaviorText);
            TextViewBindingAdapter.setText(this.name, nameText);
        }
    }
    public static com.lorvarel.content.databinding.RecyclerItemCheckInSchoolBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.lorvarel.content.databinding.RecyclerItemCheckInSchoolBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (com.lorvarel.content.databinding.RecyclerItemCheckInSchoolBinding)android.databinding.DataBindingUtil.<RecyclerItemCheckInSchoolBinding>inflate(inflater, com.lorvarel.content.R.layout.recycler_item_check_in_school, root, attachToRoot, bindingComponent);
    }
    public static com.lorvarel.content.databinding.RecyclerItemCheckInSchoolBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.lorvarel.content.databinding.RecyclerItemCheckInSchoolBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the row inflates detached and layout params from a parent are not
        // applied.
        return bind(inflater.inflate(com.lorvarel.content.R.layout.recycler_item_check_in_school, null, false), bindingComponent);
    }
    public static com.lorvarel.content.databinding.RecyclerItemCheckInSchoolBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.lorvarel.content.databinding.RecyclerItemCheckInSchoolBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose root tag names this layout can be bound. Any other view throws, with
        // its tag in the message.
        if (!"layout/recycler_item_check_in_school_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.lorvarel.content.databinding.RecyclerItemCheckInSchoolBinding(bindingComponent, view);
    }
}
