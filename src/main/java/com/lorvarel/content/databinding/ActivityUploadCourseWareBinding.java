/*
 * Binds the activity_upload_course_ware layout: two TextViews show a subject's name and a grade,
 * four EditTexts are fed from BindString values, and an included default_title binding receives a
 * title and a right-hand string. Subject and the four BindStrings are registered as observables at
 * local ids 0 to 5. Their change callbacks, like the setters, raise one bit each in mDirtyFlags
 * under a lock and request a rebind. executeBindings clears the flags and tests each view against
 * a mask made of that view's own bit plus the invalidate-all bit 512. Three more views, takePhoto,
 * gridView and alpha, are exposed by id only and are never written here.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.subject.Subject;

public class ActivityUploadCourseWareBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final View alpha;
    /**
     * The bits are: 1 subject, 2 num, 4 remark, 8 titleLayout change, 16 name, 32 lesson, 64
     * title, 128 grade, 256 right and 512 invalidateAll. The constructor's invalidateAll replaces
     * the initial all-ones value with 512.
     */
    private long mDirtyFlags = -1L;
    public final RecyclerView gridView;
    private String mGrade;
    private BindString mLesson;
    private BindString mName;
    private BindString mNum;
    private BindString mRemark;
    private String mRight;
    private Subject mSubject;
    private String mTitle;
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final EditText mboundView3;
    private final EditText mboundView4;
    private final EditText mboundView5;
    private final EditText mboundView6;
    public final ImageView takePhoto;
    public final DefaultTitleBinding titleLayout;

    static {
        // Eleven slots: 0 is the root, 1 and 2 are TextViews, 3 to 6 are EditTexts, 7 is the title
        // include, and 8 to 10 are takePhoto, gridView and alpha, found by id.
        IncludedLayouts includedLayouts = new IncludedLayouts(11);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[] { "default_title" }, new int[] { 7}, new int[] { R.layout.default_title});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.take_photo, 8);
        sViewsWithIds.put(R.id.grid_view, 9);
        sViewsWithIds.put(R.id.alpha, 10);
    }

    public ActivityUploadCourseWareBinding(DataBindingComponent component, View view) {
        // Six local observer slots, ids 0 to 5, which must match the cases routed by
        // onFieldChange.
        super(component, view, 6);
        Object[] mapBindings = mapBindings(component, view, 11, sIncludes, sViewsWithIds);
        alpha = (View) mapBindings[10];
        gridView = (RecyclerView) mapBindings[9];
        mboundView0 = (RelativeLayout) mapBindings[0];
        mboundView0.setTag(null);
        mboundView1 = (TextView) mapBindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) mapBindings[2];
        mboundView2.setTag(null);
        mboundView3 = (EditText) mapBindings[3];
        mboundView3.setTag(null);
        mboundView4 = (EditText) mapBindings[4];
        mboundView4.setTag(null);
        mboundView5 = (EditText) mapBindings[5];
        mboundView5.setTag(null);
        mboundView6 = (EditText) mapBindings[6];
        mboundView6.setTag(null);
        takePhoto = (ImageView) mapBindings[8];
        titleLayout = (DefaultTitleBinding) mapBindings[7];
        setContainedBinding(titleLayout);
        setRootTag(view);
        invalidateAll();
    }

    public static ActivityUploadCourseWareBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUploadCourseWareBinding bind(View view, DataBindingComponent component) {
        // A view from another layout, or one with no tag, fails this check and throws a
        // RuntimeException.
        if ( !"layout/activity_upload_course_ware_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityUploadCourseWareBinding(component, view);
    }

    public static ActivityUploadCourseWareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUploadCourseWareBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates detached with no parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_upload_course_ware, null, false), component);
    }

    public static ActivityUploadCourseWareBinding inflate(LayoutInflater inflater, ViewGroup group, boolean isAttachedToParent) {
        return inflate(inflater, group, isAttachedToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUploadCourseWareBinding inflate(LayoutInflater inflater, ViewGroup group, boolean isAttachedToParent, DataBindingComponent component) {
        return (ActivityUploadCourseWareBinding) DataBindingUtil.inflate(inflater, R.layout.activity_upload_course_ware, group, isAttachedToParent, component);
    }

    public void invalidateAll() {
        synchronized(this){
            // Every mask in executeBindings contains 512, so a full pass redoes all eight view
            // updates no matter which other bits were set.
            mDirtyFlags = 512L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this){
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has dirty bits or the included title binding still has work.
        if (!titleLayout.hasPendingBindings()) return false;
        return true;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one its setter passes to notifyPropertyChanged, such as 96 for subject
        // and 104 for title. Unknown ids return false, and a value of the wrong type throws
        // ClassCastException.
        boolean bool = true;
        switch(variableId) {
            case 32:
                setGrade((String) variable);
                return bool;
            case 53:
                setLesson((BindString) variable);
                return bool;
            case 61:
                setName((BindString) variable);
                return bool;
            case 65:
                setNum((BindString) variable);
                return bool;
            case 80:
                setRemark((BindString) variable);
                return bool;
            case 84:
                setRight((String) variable);
                return bool;
            case 96:
                setSubject((Subject) variable);
                return bool;
            case 104:
                setTitle((String) variable);
                return bool;
            default:
                bool = false;
                return bool;
        }
    }

    public void setSubject(Subject subject) {
        // The registration at local id 0 ties later changes of this Subject to case 0 of
        // onFieldChange; it happens before the field is replaced.
        updateRegistration(0, subject);
        mSubject = subject;
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags | 1);
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    public Subject getSubject() {
        return mSubject;
    }

    public void setNum(BindString num) {
        // Num is observed at local id 1, so onChangeNum can raise bit 2 without this setter being
        // called again.
        updateRegistration(1, num);
        mNum = num;
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags | 2);
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public BindString getNum() {
        return mNum;
    }

    public void setRemark(BindString remark) {
        updateRegistration(2, remark);
        mRemark = remark;
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags | 4);
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public BindString getRemark() {
        return mRemark;
    }

    public void setTitle(String title) {
        // Title, grade and right are plain Strings with no registration; they reach the views only
        // through their setters or invalidateAll.
        mTitle = title;
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags | 64);
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }

    public void setGrade(String grade) {
        mGrade = grade;
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags | 128);
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public String getGrade() {
        return mGrade;
    }

    public void setRight(String right) {
        mRight = right;
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags | 256);
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public String getRight() {
        return mRight;
    }

    public void setName(BindString name) {
        // Name uses local id 4, not 3, because onFieldChange routes id 3 to the title layout.
        updateRegistration(4, name);
        mName = name;
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags | 16);
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public BindString getName() {
        return mName;
    }

    public void setLesson(BindString lesson) {
        updateRegistration(5, lesson);
        mLesson = lesson;
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags | 32);
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public BindString getLesson() {
        return mLesson;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId picks which handler runs; each handler raises the same bit its setter
        // raises, so an in-place change rebinds just like a new value.
        switch (localFieldId) {
            case 0:
                return onChangeSubject((Subject) object, fieldId);
            case 1:
                return onChangeNum((BindString) object, fieldId);
            case 2:
                return onChangeRemark((BindString) object, fieldId);
            case 3:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
            case 4:
                return onChangeName((BindString) object, fieldId);
            case 5:
                return onChangeLesson((BindString) object, fieldId);
            default:
        }
        return false;
    }

    private boolean onChangeSubject(Subject subject, int fieldId) {
        boolean bool_1 = false;
        switch (fieldId) {
            // Only field id 0 raises the bit; a change reported for any other field id returns
            // false and leaves the flags untouched.
            case 0:
                synchronized(this) {
                    mDirtyFlags = (mDirtyFlags | 1);
                    bool_1 = true;
                }
                return bool_1;
            default:
        }
        return false;
    }

    private boolean onChangeNum(BindString num, int fieldId) {
        boolean bool_1 = false;
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags = (mDirtyFlags | 2);
                    bool_1 = true;
                }
                return bool_1;
            default:
        }
        return false;
    }

    private boolean onChangeRemark(BindString remark, int fieldId) {
        boolean bool_1 = false;
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags = (mDirtyFlags | 4);
                    bool_1 = true;
                }
                return bool_1;
            default:
        }
        return false;
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding titleLayout, int fieldId) {
        boolean bool_1 = false;
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    // Bit 8 sits in no mask in executeBindings, so it only causes a pass in which
                    // executeBindingsOn refreshes the title include.
                    mDirtyFlags = (mDirtyFlags | 8);
                    bool_1 = true;
                }
                return bool_1;
            default:
        }
        return false;
    }

    private boolean onChangeName(BindString name, int fieldId) {
        boolean bool_1 = false;
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags = (mDirtyFlags | 16);
                    bool_1 = true;
                }
                return bool_1;
            default:
        }
        return false;
    }

    private boolean onChangeLesson(BindString lesson, int fieldId) {
        boolean bool_1 = false;
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags = (mDirtyFlags | 32);
                    bool_1 = true;
                }
                return bool_1;
            default:
        }
        return false;
    }

    protected void executeBindings() {
        Subject subject = null;
        BindString num = null;
        BindString remark = null;
        String title = null;
        String grade = null;
        String right = null;
        String subjectName = null;
        BindString name = null;
        BindString lesson = null;
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock; fields are read afterwards, so a
            // setter racing with this pass still leaves its bit set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        subject = mSubject;
        num = mNum;
        remark = mRemark;
        title = mTitle;
        grade = mGrade;
        right = mRight;
        name = mName;
        lesson = mLesson;
        // 513 is 512 plus the subject bit 1. A null subject leaves subjectName null, and that null
        // is what mboundView1 is given.
        if ((dirtyFlags & 513) != 0) {
            if (subject != null) {
                subjectName = subject.getName();
            }
        }
        if ((dirtyFlags & 513) != 0) {
            TextViewBindingAdapter.setText(mboundView1, subjectName);
        }
        // 640 is 512 plus grade's 128. After only setGrade, the flags are 128 and 128&640=128, so
        // the grade text updates, while 128&513=0 leaves the subject text alone.
        if ((dirtyFlags & 640) != 0) {
            TextViewBindingAdapter.setText(mboundView2, grade);
        }
        if ((dirtyFlags & 544) != 0) {
            // 544, 528, 514 and 516 are 512 plus the lesson, name, num and remark bits, 32, 16, 2
            // and 4.
            Converters.LbindEditText(mboundView3, lesson);
        }
        if ((dirtyFlags & 528) != 0) {
            Converters.LbindEditText(mboundView4, name);
        }
        if ((dirtyFlags & 514) != 0) {
            Converters.LbindEditText(mboundView5, num);
        }
        if ((dirtyFlags & 516) != 0) {
            Converters.LbindEditText(mboundView6, remark);
        }
        // 768 is 512 plus right's 256, and 576 is 512 plus title's 64; both values go into the
        // included title binding.
        if ((dirtyFlags & 768) != 0) {
            titleLayout.setRight(right);
        }
        if ((dirtyFlags & 576) != 0) {
            titleLayout.setTitle(title);
        }
        // Runs after the title and right values are set, so the include applies them in this same
        // pass.
        executeBindingsOn(titleLayout);
    }
}
