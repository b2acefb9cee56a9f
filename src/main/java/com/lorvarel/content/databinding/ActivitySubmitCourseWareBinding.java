/*
 * Binds the activity_submit_course_ware layout: four variables (an int count, a PreparationCheck,
 * and title and right-side strings) become text on five TextViews and on the included title bar.
 * Each setter stores its value, ORs its own bit into mDirtyFlags and requests a rebind.
 * executeBindings snapshots the bits and recomputes only the strings whose inputs changed. The
 * PreparationCheck is also observed, so a property change on it marks its bit without a new
 * setCheck call. The static inflate and bind factories build instances, and bind rejects views
 * whose tag names another layout.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.section.PreparationCheck;

public class ActivitySubmitCourseWareBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots: 0 is the root, 1 to 5 are the bound TextViews, 6 is the included title
        // binding, and 7 to 13 are views reached by id only.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
                new String[]{"default_title"},
                new int[]{6},
                new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_audit, 7);
        sViewsWithIds.put(R.id.icon_subject, 8);
        sViewsWithIds.put(R.id.icon_lesson_num, 9);
        sViewsWithIds.put(R.id.icon_remark, 10);
        sViewsWithIds.put(R.id.title_remark, 11);
        sViewsWithIds.put(R.id.submit_recycler_view, 12);
        sViewsWithIds.put(R.id.select_recycler_view, 13);
    }

    public final AppCompatImageView iconAudit;
    public final AppCompatImageView iconLessonNum;
    public final AppCompatImageView iconRemark;
    public final AppCompatImageView iconSubject;
    public final TextView remark;
    public final RecyclerView selectRecyclerView;
    public final RecyclerView submitRecyclerView;
    public final TextView titleRemark;
    public final TextView tvAudit;
    public final TextView tvLessonNum;
    public final TextView tvSubject;
    private final DefaultTitleBinding titleLayout;
    private final LinearLayout rootLayout;
    private final TextView checkedNumText;
    private String mRight;
    private PreparationCheck mCheck;
    private int mNum;
    private String mTitle;
    /**
     * Bits are 0x1 check, 0x2 num, 0x4 title, 0x8 right and 0x10 full invalidation; each mask in
     * executeBindings is one variable bit plus 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivitySubmitCourseWareBinding(DataBindingComponent bindingComponent, View root) {
        // One observed-field slot, used by setCheck through updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.iconAudit = (AppCompatImageView) bindings[7];
        this.iconLessonNum = (AppCompatImageView) bindings[9];
        this.iconRemark = (AppCompatImageView) bindings[10];
        this.iconSubject = (AppCompatImageView) bindings[8];
        this.titleLayout = (DefaultTitleBinding) bindings[6];
        setContainedBinding(this.titleLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkedNumText = (TextView) bindings[5];
        this.checkedNumText.setTag(null);
        this.remark = (TextView) bindings[4];
        this.remark.setTag(null);
        this.selectRecyclerView = (RecyclerView) bindings[13];
        this.submitRecyclerView = (RecyclerView) bindings[12];
        this.titleRemark = (TextView) bindings[11];
        this.tvAudit = (TextView) bindings[1];
        this.tvAudit.setTag(null);
        this.tvLessonNum = (TextView) bindings[3];
        this.tvLessonNum.setTag(null);
        this.tvSubject = (TextView) bindings[2];
        this.tvSubject.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask in executeBindings, so a full invalidation recomputes every
            // text, including those built from a null check.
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
            // Ids map one to one onto the four setters, and unknown ids return false. Id 65 casts
            // to Integer and unboxes, so a null value there throws NullPointerException.
            case 65:
                setNum((Integer) variable);
                return true;
            case 12:
                setCheck((PreparationCheck) variable);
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

    public void setNum(int Num) {
        this.mNum = Num;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    public int getNum() {
        return mNum;
    }

    public void setCheck(PreparationCheck Check) {
        // Registering in slot 0 before the assignment ties the listener to this check, so its
        // later property changes reach onChangeCheck.
        updateRegistration(0, Check);
        this.mCheck = Check;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public PreparationCheck getCheck() {
        return mCheck;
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
                // Local field 0 is the check registered in setCheck; this binding has no other
                // slot.
                return onChangeCheck((PreparationCheck) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCheck(PreparationCheck Check, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1, which makes the four check-derived texts recompute;
            // other ids return false.
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter racing this pass leaves its bit for
            // the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when check is null: the lesson number is formatted as 0, and the
        // name, course and summary are passed as null.
        int CheckLessonNum = 0;
        java.lang.String checkUserName = null;
        com.lorvarel.content.bean.section.PreparationCheck Check = mCheck;
        java.lang.String checkSummary = null;
        java.lang.String Title = mTitle;
        java.lang.String tvAuditString = null;
        java.lang.String tvLessonNumString = null;
        java.lang.String tvSubjectString = null;
        java.lang.String checkCourseName = null;
        java.lang.String checkedNumStringJavaLangStringNum = null;
        java.lang.String Right = mRight;
        int Num = mNum;

        // Example: setNum(3) leaves the flags at 0x2. Since 0x2 & 0x12 is nonzero,
        // checked_num_format is filled with 3, while 0x2 & 0x11 is 0, so the check texts stay as
        // they were.
        if ((dirtyFlags & 0x12L) != 0) {
            checkedNumStringJavaLangStringNum = checkedNumText.getResources().getString(R.string.checked_num_format, Num);
        }
        // Check fields are read once here and reused for both the format strings and the remark
        // text.
        if ((dirtyFlags & 0x11L) != 0) {

            // A null check skips the getters, so the texts are built from the defaults above
            // instead of failing.
            if (Check != null) {
                // read check.lessonNum
                CheckLessonNum = Check.getLessonNum();
                // read check.userName
                checkUserName = Check.getUserName();
                // read check.summary
                checkSummary = Check.getSummary();
                // read check.courseName
                checkCourseName = Check.getCourseName();
            }


            // read tvLessonNum.getResources().getString(R.string.check_lesson_num_format, check.lessonNum)
            tvLessonNumString = tvLessonNum.getResources().getString(R.string.check_lesson_num_format, CheckLessonNum);
            // read tvAudit.getResources().getString(R.string.check_name_format, check.userName)
            tvAuditString = tvAudit.getResources().getString(R.string.check_name_format, checkUserName);
            // read tvSubject.getResources().getString(R.string.check_subject_format, check.courseName)
            tvSubjectString = tvSubject.getResources().getString(R.string.check_subject_format, checkCourseName);
        }
        // Title and right text go to the included title binding, which renders them when
        // executeBindingsOn runs below.
        if ((dirtyFlags & 0x18L) != 0) {
            this.titleLayout.setRight(Right);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.titleLayout.setTitle(Title);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Views are written only after every string is computed, each under the same mask that
            // computed its value, so no view receives a value that was never filled in this pass.
            TextViewBindingAdapter.setText(this.checkedNumText, checkedNumStringJavaLangStringNum);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The summary goes to remark as is; the other three texts use their format resources.
            TextViewBindingAdapter.setText(this.remark, checkSummary);
            TextViewBindingAdapter.setText(this.tvAudit, tvAuditString);
            TextViewBindingAdapter.setText(this.tvLessonNum, tvLessonNumString);
            TextViewBindingAdapter.setText(this.tvSubject, tvSubjectString);
        }
        // Comes last so the included binding applies the title and right values set above in this
        // pass.
        executeBindingsOn(titleLayout);
    }

    public static ActivitySubmitCourseWareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySubmitCourseWareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySubmitCourseWareBinding) DataBindingUtil.<ActivitySubmitCourseWareBinding>inflate(inflater, R.layout.activity_submit_course_ware, root, attachToRoot, bindingComponent);
    }

    public static ActivitySubmitCourseWareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySubmitCourseWareBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_submit_course_ware, null, false), bindingComponent);
    }

    public static ActivitySubmitCourseWareBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySubmitCourseWareBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched tag means the tree comes from another layout and the constructor's slot
        // casts would not hold, so this throws a RuntimeException.
        if (!"layout/activity_submit_course_ware_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySubmitCourseWareBinding(bindingComponent, view);
    }
}
