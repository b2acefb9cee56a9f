/*
 * Binds three String variables (subject, top and title) to three TextViews of the
 * custom_curve_layout layout, and exposes the other views that have ids as public fields. Setters,
 * called directly or through setVariable with a BR id, store the value, raise a bit in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and writes only the
 * texts whose bits are set. The subject and title views get View.GONE when their string is null or
 * empty, while top only has its text set. A binding comes from an inflate overload, or from bind
 * on an already inflated view whose root carries this layout's tag.
 */
package com.lorvarel.widget.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvarel.widget.BR;
import com.lorvarel.widget.R;

public class CustomCurveLayoutBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression go into slots 4 to 10 of the bindings
        // array. Slots 0 to 3 hold the root and the three text views that receive values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_line_horizontal, 4);
        sViewsWithIds.put(R.id.guide_line_vertical, 5);
        sViewsWithIds.put(R.id.guide_line_right, 6);
        sViewsWithIds.put(R.id.recycler_view_count, 7);
        sViewsWithIds.put(R.id.line_count, 8);
        sViewsWithIds.put(R.id.line_right_count, 9);
        sViewsWithIds.put(R.id.recycler_view_rank, 10);
    }
    // views
    public final Guideline guideLineHorizontal;
    public final Guideline guideLineRight;
    public final Guideline guideLineVertical;
    public final View lineCount;
    public final View lineRightCount;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView2;
    public final TextView num1;
    public final RecyclerView recyclerViewCount;
    public final RecyclerView recyclerViewRank;
    public final TextView subject;
    // variables
    private String mSubject;
    private String mTop;
    private String mTitle;

    public CustomCurveLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means this binding watches no observable fields, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0);
        // Walks the root's view tree once and fills 11 slots, one for each view this class exposes
        // or binds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.guideLineHorizontal = (Guideline) bindings[4];
        this.guideLineRight = (Guideline) bindings[6];
        this.guideLineVertical = (Guideline) bindings[5];
        this.lineCount = (View) bindings[8];
        this.lineRightCount = (View) bindings[9];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.num1 = (TextView) bindings[3];
        this.num1.setTag(null);
        this.recyclerViewCount = (RecyclerView) bindings[7];
        this.recyclerViewRank = (RecyclerView) bindings[10];
        this.subject = (TextView) bindings[1];
        this.subject.setTag(null);
        // Records this binding on the root view so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only flag 3 (0x8), which every mask in executeBindings (0x9, 0xa, 0xc) includes, so all
     * three texts are rewritten. During construction this also replaces the all-ones starting
     * value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the one from invalidateAll, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR id to its setter and returns false for any other id. A value that is not a
     * String causes a ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId)
        {
            case BR.subject :
                setSubject((String) variable);
                break;
            case BR.top :
                setTop((String) variable);
                break;
            case BR.title :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSubject(String Subject) {
        this.mSubject = Subject;
        synchronized(this) {
            // Bit 0x1 marks subject (top uses 0x2, title 0x4). Or-ing keeps bits raised by earlier
            // setters until executeBindings clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subject);
        // requestRebind schedules executeBindings instead of running it here, so several setters
        // in a row lead to a single bind.
        super.requestRebind();
    }
    public String getSubject() {
        return mSubject;
    }
    public void setTop(String Top) {
        this.mTop = Top;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.top);
        super.requestRebind();
    }
    public String getTop() {
        return mTop;
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter called during binding raises new
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read after the flags are cleared; a value set after this point is picked
        // up by its new dirty bit.
        java.lang.String subject = mSubject;
        java.lang.String top = mTop;
        java.lang.String title = mTitle;

        boolean javaLangStringSubjectIsEmpty = false;
        boolean javaLangStringTitleIsEmpty = false;
        int subjectVisibility = 0;
        int titleVisibility = 0;
        boolean subjectIsNullOrEmpty = false;
        boolean subjectIsNull = false;
        boolean titleIsNullOrEmpty = false;
        boolean titleIsNull = false;

        // Mask 0x9 means the subject changed or everything was invalidated. Bit 0x200 then records
        // a null subject and 0x100 a non-null one, so isEmpty below is called only on a non-null
        // string.
        if ((dirtyFlags & 0x9L) != 0) {
            // read null == subject
            subjectIsNull = null == subject;
            if((dirtyFlags & 0x9L) != 0) {
                if(subjectIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Same step for title with mask 0xc: 0x20 for null and 0x10 for non-null.
        if ((dirtyFlags & 0xcL) != 0) {
            // read null == title
            titleIsNull = null == title;
            if((dirtyFlags & 0xcL) != 0) {
                if(titleIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {

                if (title != null) {
                    // read title.isEmpty()
                    javaLangStringTitleIsEmpty = title.isEmpty();
                }
        }

        if ((dirtyFlags & 0x100L) != 0) {

                if (subject != null) {
                    // read subject.isEmpty()
                    javaLangStringSubjectIsEmpty = subject.isEmpty();
                }
        }

        // Title example: null gives GONE without calling isEmpty; "" is non-null but empty, so it
        // is also GONE; "Math" gives VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {

                // read null == title ? true : title.isEmpty()
                titleIsNullOrEmpty = titleIsNull ? true : javaLangStringTitleIsEmpty;
            if((dirtyFlags & 0xcL) != 0) {
                if(titleIsNullOrEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read (null == title ? true : title.isEmpty()) ? View.GONE : View.VISIBLE
                titleVisibility = titleIsNullOrEmpty ? View.GONE : View.VISIBLE;
        }
        // Subject follows the same null-or-empty rule as title, using its own bits.
        if ((dirtyFlags & 0x9L) != 0) {

                // read null == subject ? true : subject.isEmpty()
                subjectIsNullOrEmpty = subjectIsNull ? true : javaLangStringSubjectIsEmpty;
            if((dirtyFlags & 0x9L) != 0) {
                if(subjectIsNullOrEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (null == subject ? true : subject.isEmpty()) ? View.GONE : View.VISIBLE
                subjectVisibility = subjectIsNullOrEmpty ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // Title goes to the unnamed text view in slot 2, and its visibility is set in the same
            // pass as its text.
            TextViewBindingAdapter.setText(this.mboundView2, title);
            this.mboundView2.setVisibility(titleVisibility);
        }
        // Mask 0xa covers a change to top or a full invalidate. num1's visibility is never changed
        // here, so it stays as the layout set it.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.num1, top);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.subject, subject);
            this.subject.setVisibility(subjectVisibility);
        }
    }

    /**
     * Uses the default binding component; root is the optional parent, and attachToRoot decides
     * whether the view is added to it.
     */
    public static CustomCurveLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CustomCurveLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout. The layout resource comes from
        // com.lorvarel.content.R, while the view ids come from com.lorvarel.widget.R.
        return (CustomCurveLayoutBinding) DataBindingUtil.inflate(inflater,
                com.lorvarel.content.R.layout.custom_curve_layout, root, attachToRoot, bindingComponent);
    }

    public static CustomCurveLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CustomCurveLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the result through bind,
        // which checks its tag.
        return bind(inflater.inflate(com.lorvarel.content.R.layout.custom_curve_layout, null, false),
                bindingComponent);
    }

    public static CustomCurveLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CustomCurveLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view, including an untagged
        // one, throws with the tag in the message.
        if (!"layout/custom_curve_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomCurveLayoutBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subject
        flag 1 (0x2L): top
        flag 2 (0x4L): title
        flag 3 (0x8L): null
        flag 4 (0x10L): null == title ? true : title.isEmpty()
        flag 5 (0x20L): null == title ? true : title.isEmpty()
        flag 6 (0x40L): (null == subject ? true : subject.isEmpty()) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): (null == subject ? true : subject.isEmpty()) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): null == subject ? true : subject.isEmpty()
        flag 9 (0x200L): null == subject ? true : subject.isEmpty()
        flag 10 (0x400L): (null == title ? true : title.isEmpty()) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): (null == title ? true : title.isEmpty()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
