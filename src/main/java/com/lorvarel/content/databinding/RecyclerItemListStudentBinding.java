/*
 * Binds a Student into a list row with a head image, name, banJiName and phone text, plus call and
 * chat image views that are only exposed. Unlike the other bindings, it registers the Student as
 * an Observable in local field slot 0. Both setStudent and a matching change notification from the
 * Student set dirty bit 0x1 and lead to executeBindings. That pass reads four Student getters,
 * formats the phone with R.string.phone_format and pushes the results into the views.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingUtil;

import com.lorvarel.content.R;

public class RecyclerItemListStudentBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.call, 5);
        // call and chat have no expressions and are found by id into slots 5 and 6. Slots 0 to 4
        // are the root, head image, name, banJiName and phone views.
        sViewsWithIds.put(R.id.chat, 6);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView call;
    @android.support.annotation.NonNull
    public final android.widget.ImageView chat;
    @android.support.annotation.NonNull
    public final com.lorvarel.widget.view.CustomSimpleDraweeView headImage;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView nameView;
    @android.support.annotation.NonNull
    private final android.widget.TextView banJiNameView;
    @android.support.annotation.NonNull
    private final android.widget.TextView phoneView;
    // variables
    private com.lorvarel.content.bean.user.Student mStudent;
    /**
     * Bit 0x1 marks a new or changed Student and 0x2 a full invalidation. Starting at -1 keeps the
     * row pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemListStudentBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // The third argument reserves one observable slot, which updateRegistration(0, ...) in
        // setStudent fills.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.call = (android.widget.ImageView) bindings[5];
        this.chat = (android.widget.ImageView) bindings[6];
        this.headImage = (com.lorvarel.widget.view.CustomSimpleDraweeView) bindings[1];
        this.headImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.banJiNameView = (android.widget.TextView) bindings[3];
        this.banJiNameView.setTag(null);
        this.phoneView = (android.widget.TextView) bindings[4];
        this.phoneView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 95 is accepted. Other ids return false, and a value of another type
            // throws ClassCastException.
            case 95 :
                setStudent((com.lorvarel.content.bean.user.Student) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setStudent(@android.support.annotation.Nullable com.lorvarel.content.bean.user.Student Student) {
        // Registration comes first, so the listener moves from the previous Student to the new one
        // before the flag is set. Passing null only removes the old listener.
        updateRegistration(0, Student);
        this.mStudent = Student;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.lorvarel.content.bean.user.Student getStudent() {
        return mStudent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStudent((com.lorvarel.content.bean.user.Student) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStudent(com.lorvarel.content.bean.user.Student student, int fieldId) {
        switch (fieldId) {
            // Only a notification with field id 0 marks the row dirty, and returning true lets the
            // base class request a rebind. Any other field id returns false and leaves the views
            // as they are.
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
            // Flags are taken and cleared under the lock. A setStudent or change notification
            // after this point sets 0x1 again and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String phoneText = null;
        java.lang.String studentBanJiName = null;
        com.lorvarel.content.bean.user.Student student = mStudent;
        java.lang.String studentName = null;
        java.lang.String studentHeadPortrait = null;
        java.lang.String studentPhone = null;

        // With a null Student all four values stay null. The texts are cleared, the image gets a
        // null url, and phone_format still runs with a null argument.
        if ((dirtyFlags & 0x3L) != 0) {
            if (student != null) {
                    // read student.banJiName
                studentBanJiName = student.getBanJiName();
                    // read student.name
                studentName = student.getName();
                    // read student.headPortrait
                studentHeadPortrait = student.getHeadPortrait();
                    // read student.phone
                studentPhone = student.getPhone();
            }
                // R.string.phone_format applied to the phone number
            phoneText = phoneView.getResources().getString(R.string.phone_format, studentPhone);
        }
        // Views are written only when bit 0x1 or 0x2 is set. For example, after setStudent the
        // flags are 0x1, and 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {
            // Binding
            android.databinding.adapters.TextViewBindingAdapter.setText(this.banJiNameView, studentBanJiName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, studentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, phoneText);
            // The head portrait string goes straight to setImageUrl on every rebind, including
            // when it is null.
            this.headImage.setImageUrl(studentHeadPortrait);
        }
    }
    public static RecyclerItemListStudentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static RecyclerItemListStudentBinding inflate(android.view.LayoutInflater inflater, @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row is detached and gets no parent layout params.
        return bind(inflater.inflate(R.layout.recycler_item_list_student, null, false), bindingComponent);
    }
    public static RecyclerItemListStudentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static RecyclerItemListStudentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RecyclerItemListStudentBinding>inflate(inflater, R.layout.recycler_item_list_student, root, attachToRoot, bindingComponent);
    }
    public static RecyclerItemListStudentBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static RecyclerItemListStudentBinding bind(android.view.View view, @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view throws RuntimeException rather
        // than being cast.
        if ("layout/recycler_item_list_student_0".equals(view.getTag())) {
            return new RecyclerItemListStudentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
