/*
 * Binds one SchoolOutDorBean to a list row: class name, student name, head image URL and a
 * start-to-end time text. Setting the bean through setOutDor or setVariable marks bit 0x1 dirty
 * and registers the bean, so the bean's own change notices mark the same bit. executeBindings
 * later reads the bean once and writes every value to the four views. The static inflate and bind
 * methods create the binding, and bind refuses a view whose root tag is not this layout's tag.
 * Every read and write of the dirty flags goes through the instance lock, so a setter on another
 * thread cannot lose a pending change.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.leave.SchoolOutDorBean;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.CustomSimpleDraweeView;

public class RecyclerItemSchoolOutDorBinding extends ViewDataBinding {
    /**
     * No included layouts and no views looked up by id here, so mapBindings finds every view
     * through its tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView className;
    public final CustomSimpleDraweeView headImage;
    public final TextView name;
    public final TextView time;
    private final ConstraintLayout rootLayout;
    // variables
    private SchoolOutDorBean mOutDor;

    /**
     * The 1 passed to super reserves one observed-object slot, which setOutDor uses as local field
     * id 0. mapBindings returns five views at fixed indices, and each view's tag is cleared once
     * the view is captured.
     */
    public RecyclerItemSchoolOutDorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.className = (android.widget.TextView) bindings[3];
        this.className.setTag(null);
        this.headImage = (com.lorvarel.widget.view.CustomSimpleDraweeView) bindings[1];
        this.headImage.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (android.widget.TextView) bindings[2];
        this.name.setTag(null);
        this.time = (android.widget.TextView) bindings[4];
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 rather than ORing it in; executeBindings treats that bit like a
     * bean change, so the next pass rewrites all four views.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 70 is accepted; any other id returns false so the caller can tell this
     * layout has no such variable, and a value of another type fails at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 70:
                setOutDor((com.lorvarel.content.bean.leave.SchoolOutDorBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * updateRegistration runs first so a replaced bean stops reporting under slot 0 and the new
     * bean, if not null, starts reporting through onFieldChange.
     */
    public void setOutDor(com.lorvarel.content.bean.leave.SchoolOutDorBean OutDor) {
        updateRegistration(0, OutDor);
        this.mOutDor = OutDor;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public com.lorvarel.content.bean.leave.SchoolOutDorBean getOutDor() {
        return mOutDor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOutDor((com.lorvarel.content.bean.leave.SchoolOutDorBean) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, a whole-object change notice, marks the row dirty; any other field id
     * returns false and leaves the views untouched.
     */
    private boolean onChangeOutDor(com.lorvarel.content.bean.leave.SchoolOutDorBean OutDor, int fieldId) {
        switch (fieldId) {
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
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // leaves its bit set for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String outDorClassName = null;
        long outDorStartTime = 0L;
        java.lang.String javaLangStringTime = null;
        long outDorEndTime = 0L;
        java.lang.String outDorStuName = null;
        java.lang.String outDorHeadPortrait = null;
        com.lorvarel.content.bean.leave.SchoolOutDorBean outDor = mOutDor;

        if ((dirtyFlags & 0x3L) != 0) {
            // read outDor != null
            boolean outDorJavaLangObjectNull = (outDor) != (null);

            // With a null bean the texts and image URL stay null and both times stay 0L, yet the
            // time text is still built below from those zeros.
            if (outDorJavaLangObjectNull) {
                outDorClassName = outDor.getClassName();
                outDorStartTime = outDor.getStartTime();
                outDorEndTime = outDor.getEndTime();
                outDorStuName = outDor.getStuName();
                outDorHeadPortrait = outDor.getHeadPortrait();
            }
            // Start and end are formatted with the same pattern string, then passed as the two
            // arguments of to_format to give the single text shown in time.
            java.lang.String fromTimeTime = StringUtils.format(outDorStartTime, time.getResources().getString(R.string.mmddhhmm));
            java.lang.String toTimeTime = StringUtils.format(outDorEndTime, time.getResources().getString(R.string.mmddhhmm));
            javaLangStringTime = time.getResources().getString(R.string.to_format, fromTimeTime, toTimeTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.className, outDorClassName);
            this.headImage.setImageUrl(outDorHeadPortrait);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, outDorStuName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, javaLangStringTime);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): outDor
        flag 1 (0x2L): null
    flag mapping end*/

    public static RecyclerItemSchoolOutDorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemSchoolOutDorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (RecyclerItemSchoolOutDorBinding) DataBindingUtil.inflate(inflater,
                R.layout.recycler_item_school_out_dor, root, attachToRoot, bindingComponent);
    }

    public static RecyclerItemSchoolOutDorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemSchoolOutDorBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.recycler_item_school_out_dor, null, false), bindingComponent);
    }

    public static RecyclerItemSchoolOutDorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemSchoolOutDorBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout carries a different root tag and makes this throw
        // a RuntimeException before any view is mapped.
        if (!"layout/recycler_item_school_out_dor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemSchoolOutDorBinding(bindingComponent, view);
    }
}
