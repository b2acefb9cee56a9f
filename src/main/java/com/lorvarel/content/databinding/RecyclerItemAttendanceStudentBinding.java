/*
 * Binds a student row. setStudent registers the Student as observed slot 0 and marks bit 0x1;
 * setTag stores the tag string and marks 0x2. executeBindings then writes the student's name and
 * the tag into their text views for whichever bits are set. A whole-object change notice from the
 * student comes back through onFieldChange and onChangeStudent and marks 0x1 again. No binding
 * writes the check box or the head image; they are only exposed as fields. The setters, the
 * callback and executeBindings share the flags and change them under the binding's lock.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvarel.content.BR;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.user.Student;

/**
 * Binds recycler_item_attendance_student: a student without attendance, with a check box,
 * head image, name and the tag given to the student.
 */
public class RecyclerItemAttendanceStudentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.head_image, 3);
        // Three views are found by id, at indexes 2 to 4. The root and the name view take 0 and 1,
        // for five slots in all.
        sViewsWithIds.put(R.id.tag, 4);
    }

    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    public final CheckBox checkbox;
    public final SimpleDraweeView headImage;
    public final TextView tag;
    // variables
    private Student mStudent;
    private String mTag;
    // dirty flags
    // 0x1 student, 0x2 tag; 0x4 full rebind
    private long mDirtyFlags = -1L;

    public RecyclerItemAttendanceStudentBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, used only by the student.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 is the name view. It is not in sViewsWithIds, so it stays private and is
        // written only by executeBindings.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.checkbox = (CheckBox) bindings[2];
        this.headImage = (SimpleDraweeView) bindings[3];
        this.tag = (TextView) bindings[4];
        setRootTag(root);
        // Sets only the full-rebind bit 0x4 so that the first pass writes both the name and the
        // tag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.student:
                setStudent((Student) variable);
                break;
            case BR.tag:
                setTag((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setStudent(Student student) {
        // Moves the observer to the new student before the field is set; passing null removes it.
        updateRegistration(0, student);
        this.mStudent = student;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.student);
        super.requestRebind();
    }

    public Student getStudent() {
        return mStudent;
    }

    public void setTag(String tag) {
        // The tag is a plain string and is not observed, so only this setter refreshes it.
        this.mTag = tag;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tag);
        super.requestRebind();
    }

    public String getTag() {
        return mTag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered slot, so every other id returns false.
            case 0:
                return onChangeStudent((Student) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStudent(Student student, int fieldId) {
        // Only BR._all counts. A notice for a single property leaves the name view as it is.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared. Values set from here on raise new bits
        // for the next pass.
        Student student = mStudent;
        String tag = mTag;
        String studentName = null;
        if (student != null) {
            // A null student leaves studentName null, which clears the name view when it is
            // written.
            studentName = student.getName();
        }

        // 0x5 is student (0x1) or full rebind (0x4). With only setTag called, the flags are 0x2,
        // so the name view is skipped and only the tag below, with mask 0x6, is written.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, studentName);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tag, tag);
        }
    }

    public static RecyclerItemAttendanceStudentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemAttendanceStudentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RecyclerItemAttendanceStudentBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_attendance_student, root, attachToRoot, bindingComponent);
    }

    public static RecyclerItemAttendanceStudentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemAttendanceStudentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.recycler_item_attendance_student, null, false), bindingComponent);
    }

    public static RecyclerItemAttendanceStudentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemAttendanceStudentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted. Any other root throws, and
        // the message shows the tag it had.
        if (!"layout/recycler_item_attendance_student_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemAttendanceStudentBinding(bindingComponent, view);
    }
}
