/*
 * Binds the check-in screen's views to four variables: a bench-mark string, an integer type, a
 * BindString remark and a title. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears those bits, derives the texts and
 * visibility from them, writes them into the views and then runs the included title binding. Type
 * 0 selects student texts, 1 selects teacher texts and any other value selects class texts.
 * Instances come from the static inflate and bind methods, which require the root view to carry
 * this layout's tag.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.adapterView.ListViewInScrollView;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshLayout;

public class ActivityCheckInSchoolBinding extends ViewDataBinding  {

    /**
     * Tells mapBindings that the root view (slot 0) includes default_title, whose binding is
     * stored in slot 6 of the 14-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to array slots 7 to 13, so
     * mapBindings can place them while walking the tree.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"default_title"},
            new int[] {6},
            new int[] {R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 7);
        sViewsWithIds.put(R.id.take_photo, 8);
        sViewsWithIds.put(R.id.grid_view, 9);
        sViewsWithIds.put(R.id.student_list, 10);
        sViewsWithIds.put(R.id.next_step, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.alpha, 13);
    }
    // views
    public final View alpha;
    public final RecyclerView gridView;
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final EditText mboundView5;
    public final Button nextStep;
    public final RecyclerView recyclerView;
    public final TextView studentId;
    public final ListViewInScrollView studentList;
    public final SuperSwipeRefreshLayout swipeRefreshLayout;
    public final ImageView takePhoto;
    public final DefaultTitleBinding titleLayout;
    // variables
    private String mBenchMark;
    private int mType;
    private BindString mRemark;
    private String mTitle;

    /**
     * mapBindings walks the view tree once and fills the 14-slot array by index. The 2 passed to
     * super is the number of observed local fields, remark (0) and titleLayout (1), which matches
     * the cases in onFieldChange. Slots 0 to 5 are the bound views, and their binding tags are
     * cleared once captured. invalidateAll at the end forces a complete first bind.
     */
    public ActivityCheckInSchoolBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.alpha = (View) bindings[13];
        this.gridView = (RecyclerView) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.nextStep = (Button) bindings[11];
        this.recyclerView = (RecyclerView) bindings[12];
        this.studentId = (TextView) bindings[2];
        this.studentId.setTag(null);
        this.studentList = (ListViewInScrollView) bindings[10];
        this.swipeRefreshLayout = (SuperSwipeRefreshLayout) bindings[7];
        this.takePhoto = (ImageView) bindings[8];
        this.titleLayout = (DefaultTitleBinding) bindings[6];
        // Links the included title binding as a child, so its pending state and execution follow
        // this binding.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the rebind-all bit. Every section of executeBindings either tests a mask
                // containing it or is reached through bits that those sections set, so every bound
                // view is refreshed.
                mDirtyFlags = 0x20L;
        }
        // The included title keeps its own dirty flags, so it has to be invalidated separately.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has dirty bits or the included title reports pending
        // bindings.
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 8 :
                setBenchMark((String) variable);
                return true;
            case 110 :
                setType((Integer) variable);
                return true;
            case 80 :
                setRemark((BindString) variable);
                return true;
            case 104 :
                setTitle((String) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before its bit is set, so the next executeBindings reads the new value.
     * requestRebind schedules the pass rather than binding at once, so several setter calls
     * collapse into one pass.
     */
    public void setBenchMark(String BenchMark) {
        this.mBenchMark = BenchMark;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public String getBenchMark() {
        return mBenchMark;
    }

    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    public int getType() {
        return mType;
    }

    public void setRemark(BindString Remark) {
        // Moves change observation from the previous remark to this one under local field id 0, so
        // later changes inside the BindString reach onFieldChange with localFieldId 0.
        updateRegistration(0, Remark);
        this.mRemark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public BindString getRemark() {
        return mRemark;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the framework that the change dirtied this binding and a rebind is
        // needed. Unknown field ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeRemark((BindString) object, fieldId);
            case 1 :
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemark(BindString Remark, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the remark dirty. Any other property id of the BindString is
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
            // Only fieldId 0 sets the title-layout bit 0x2. Other ids leave the flags unchanged.
            case 0: {
                synchronized(this) {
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
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // then sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String benchMark = mBenchMark;
        int type = mType;
        BindString remark = mRemark;
        boolean typeInt0 = false;
        String title = mTitle;
        String formatText = null;
        String selectText = null;
        int benchMarkVisibility = 0;
        String selectTeacherOrClass = null;
        String formatTeacherOrClass = null;
        String hintText = null;
        String hintTeacherOrClass = null;

        // Runs when benchMark changed or everything is invalid. The view is hidden when
        // StringUtils.isEmpty reports the value empty: for example "" gives GONE, and "12" gives
        // VISIBLE.
        if ((dirtyFlags & 0x24L) != 0) {
            boolean benchMarkEmpty = StringUtils.isEmpty(benchMark);
            if ((dirtyFlags & 0x24L) != 0) {
                if (benchMarkEmpty) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
            benchMarkVisibility = benchMarkEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Type 0 sets the student bits 0x80, 0x200 and 0x20000. Any other type sets 0x40
            // (format), 0x100 (select) and 0x10000 (hint), and the following block only runs when
            // one of those is set.
            typeInt0 = type == 0;
            if ((dirtyFlags & 0x28L) != 0) {
                if (typeInt0) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // texts for a type other than 0: teacher when type is 1, otherwise class
        if ((dirtyFlags & 0x10140L) != 0) {
            // Worked case: type 1 loads select_teacher, format_teacher and hint_teacher. Type 2,
            // or a negative type, loads the class strings.
            boolean typeInt1 = type == 1;
            if ((dirtyFlags & 0x100L) != 0) {
                if (typeInt1) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if (typeInt1) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                if (typeInt1) {
                        dirtyFlags |= 0x80000L;
                } else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x100L) != 0) {
                selectTeacherOrClass = typeInt1
                        ? mboundView3.getResources().getString(R.string.select_teacher)
                        : mboundView3.getResources().getString(R.string.select_class);
            }
            if ((dirtyFlags & 0x40L) != 0) {
                formatTeacherOrClass = typeInt1
                        ? mboundView1.getResources().getString(R.string.format_teacher)
                        : mboundView1.getResources().getString(R.string.format_class);
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                hintTeacherOrClass = typeInt1
                        ? studentId.getResources().getString(R.string.hint_teacher)
                        : studentId.getResources().getString(R.string.hint_class);
            }
        }
        // Picks the final texts. Type 0 loads format_stu, select_stu and hint_stu directly; other
        // types use the teacher or class strings loaded above. With type 0 those three stay null
        // and are not read.
        if ((dirtyFlags & 0x28L) != 0) {
            formatText = typeInt0 ? mboundView1.getResources().getString(R.string.format_stu) : formatTeacherOrClass;
            selectText = typeInt0 ? mboundView3.getResources().getString(R.string.select_stu) : selectTeacherOrClass;
            hintText = typeInt0 ? studentId.getResources().getString(R.string.hint_stu) : hintTeacherOrClass;
        }

        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, formatText);
            TextViewBindingAdapter.setText(this.mboundView3, selectText);
            // The derived hint is applied as the hint of studentId, not as its text.
            this.studentId.setHint(hintText);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The bench-mark text and its visibility are written together, so an empty value is
            // both set and hidden in the same pass.
            TextViewBindingAdapter.setText(this.mboundView4, benchMark);
            this.mboundView4.setVisibility(benchMarkVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The remark is pushed into the EditText in slot 5 when the remark bit or the
            // rebind-all bit is set, including after an in-place change that onChangeRemark
            // reported.
            Converters.LbindEditText(this.mboundView5, remark);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The title is only handed to the included layout here; that layout's own views are
            // updated by the following executeBindingsOn call.
            this.titleLayout.setTitle(title);
        }
        // Runs on every pass, after this binding's own views, so the included title's pending
        // changes are applied in the same frame.
        executeBindingsOn(titleLayout);
    }

    public static ActivityCheckInSchoolBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCheckInSchoolBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_check_in_school and returns its binding, which is cast
        // to this class.
        return (ActivityCheckInSchoolBinding) DataBindingUtil.inflate(inflater, R.layout.activity_check_in_school, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityCheckInSchoolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCheckInSchoolBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params that a parent would supply are not applied,
        // and the view is then wrapped through bind.
        return bind(inflater.inflate(R.layout.activity_check_in_school, null, false), bindingComponent);
    }

    public static ActivityCheckInSchoolBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCheckInSchoolBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag matches this layout's root tag is accepted. Any other view,
        // including an untagged one, throws RuntimeException before a binding is built.
        if (!"layout/activity_check_in_school_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCheckInSchoolBinding(bindingComponent, view);
    }

    // dirty flag: bits 0-4 are remark, titleLayout, benchMark, type, title; bit 5 rebinds all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
