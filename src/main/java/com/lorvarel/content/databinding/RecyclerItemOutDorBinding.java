/*
 * Binds one swipeable list row for a BasicOutDorBean together with two plain strings, a group
 * label and a time. The setters and the bean's own notifications set bits in mDirtyFlags, and
 * executeBindings later turns only the set bits into text updates. From the bean, the description
 * is formatted into the reason line and the first entry of its name list into the "from" line. The
 * drawer, content, icon and right-hand menu views are exposed to callers but not bound. The static
 * inflate and bind factories build the binding after checking the root view's layout tag.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.leave.BasicOutDorBean;
import com.lorvarel.widget.view.adapterView.recyclerView.SwipeHorizontalMenuLayout;

import java.util.List;

public class RecyclerItemOutDorBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.drawer, 5);
        sViewsWithIds.put(R.id.smContentView, 6);
        sViewsWithIds.put(R.id.image_icon, 7);
        sViewsWithIds.put(R.id.smMenuViewRight, 8);
    }
    @NonNull
    public final SwipeHorizontalMenuLayout drawer;
    @NonNull
    public final TextView group;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final LinearLayout smContentView;
    @NonNull
    public final AppCompatButton smMenuViewRight;

    private String mGroupText;
    private com.lorvarel.content.bean.leave.BasicOutDorBean mOut;
    private String mTime;
    /**
     * Pending-change bits, accessed only under synchronized(this). It starts at -1, but the
     * constructor's invalidateAll sets it to 0x8 before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemOutDorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves observable slot 0, which only setOut uses.
        super(bindingComponent, root, 1);
        // Collects the views into a 9-element array: 0 is the root, 1 is group, 2 to 4 are the
        // other text views, and 5 to 8 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.drawer = (SwipeHorizontalMenuLayout) bindings[5];
        this.group = (TextView) bindings[1];
        // Only the five bound views have their tags cleared; drawer, smContentView, imageIcon and
        // smMenuViewRight keep theirs.
        this.group.setTag(null);
        this.imageIcon = (ImageView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.smContentView = (LinearLayout) bindings[6];
        this.smMenuViewRight = (AppCompatButton) bindings[8];
        setRootTag(root);
        // Forces the first executeBindings to fill all four text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of each mask used by executeBindings (0x9, 0xa and 0xc), so it
                // refreshes every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A known id with a value of the wrong type fails at the cast.
        switch(variableId) {
            case 33 :
                setGroupText((String) variable);
                break;
            case 69 :
                setOut((BasicOutDorBean) variable);
                break;
            case 103 :
                setTime((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x2, which only the 0xa mask contains, so only the group view is rewritten.
     */
    public void setGroupText(@Nullable String GroupText) {
        this.mGroupText = GroupText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Nullable
    public String getGroupText() {
        return mGroupText;
    }
    public void setOut(@Nullable com.lorvarel.content.bean.leave.BasicOutDorBean Out) {
        // Moves slot-0 observation to the new bean before storing it, so its change notifications
        // reach onFieldChange.
        updateRegistration(0, Out);
        this.mOut = Out;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Nullable
    public com.lorvarel.content.bean.leave.BasicOutDorBean getOut() {
        return mOut;
    }
    /**
     * Sets 0x4, which only the 0xc mask contains, so only the time view is rewritten.
     */
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Nullable
    public String getTime() {
        return mTime;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOut((BasicOutDorBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the bean dirty, and that re-formats both bean-derived lines together.
     * Other field ids return false.
     */
    private boolean onChangeOut(BasicOutDorBean Out, int fieldId) {
        switch (fieldId) {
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
        // Snapshot and clear in one locked step, so a change that arrives during the view writes
        // is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String outDesc = null;
        java.lang.String groupText = mGroupText;
        com.lorvarel.content.bean.leave.BasicOutDorBean out = mOut;
        java.lang.String time = mTime;
        java.lang.String outStuNameListInt0 = null;
        java.lang.String mboundView3AndroidStringOutDorFromFormat = null;
        java.lang.String mboundView4AndroidStringOutDorReasonFormat = null;
        List<java.lang.String> outStuNameList = null;

        // 0x9 is 0x1 | 0x8: a new or changed bean, or a full invalidate.
        if ((dirtyFlags & 0x9L) != 0) {

            // With a null bean, desc and the list stay null, and the format calls below still run,
            // receiving null arguments.
            if (out != null) {
                // read out.desc
                outDesc = out.getDesc();
                // read out.stuNameList
                outStuNameList = out.getStuNameList();
            }

                // read @string/out_dor_reason_format
                mboundView4AndroidStringOutDorReasonFormat = mboundView4.getResources().getString(R.string.out_dor_reason_format, outDesc);

                // Only the first name is shown. A null or empty list leaves the argument null, so
                // the line is still formatted rather than skipped.
                if (outStuNameList != null && !outStuNameList.isEmpty()) {
                    // read out.stuNameList[0]
                    outStuNameListInt0 = outStuNameList.get(0);
                }

                // read @string/out_dor_from_format
                mboundView3AndroidStringOutDorFromFormat = mboundView3.getResources().getString(R.string.out_dor_from_format, outStuNameListInt0);
        }
        // 0xa covers a group text change or a full invalidate; 0xc below covers a time change or a
        // full invalidate.
        if ((dirtyFlags & 0xaL) != 0) {
                TextViewBindingAdapter.setText(this.group, groupText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                TextViewBindingAdapter.setText(this.mboundView2, time);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringOutDorFromFormat);
                TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringOutDorReasonFormat);
        }
    }
    @NonNull
    public static RecyclerItemOutDorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemOutDorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemOutDorBinding)DataBindingUtil.<RecyclerItemOutDorBinding>inflate(inflater, R.layout.recycler_item_out_dor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemOutDorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemOutDorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.recycler_item_out_dor, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemOutDorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemOutDorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged exactly "layout/recycler_item_out_dor_0" is accepted; any other tag,
        // including null, throws.
        if (!"layout/recycler_item_out_dor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemOutDorBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): out
        flag 1 (0x2L): groupText
        flag 2 (0x4L): time
        flag 3 (0x8L): null
    flag mapping end*/
}
