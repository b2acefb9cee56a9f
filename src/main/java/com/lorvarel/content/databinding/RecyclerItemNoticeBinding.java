/*
 * Binds one notice list row from three inputs: a BasicNoticeBean, an int count and a canDelete
 * flag. Each setter sets its own bit in mDirtyFlags and requests a rebind. executeBindings then
 * drains the bits and updates only the views whose inputs changed. The count goes through
 * R.string.format into the first text view, which is hidden when the count is not positive. The
 * notice's title, time, sender and content fill the next four views, and canDelete controls
 * whether the delete view is visible. The notice is observed in slot 0 so that its own change
 * notifications also trigger a rebind. The static factories inflate or bind the layout after
 * checking its root tag.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.notice.BasicNoticeBean;

/**
 * The image and next views are exposed but never written here; delete is exposed and also has its
 * visibility bound.
 */
public class RecyclerItemNoticeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.next, 8);
    }
    @NonNull
    public final TextView delete;
    @NonNull
    public final ImageView image;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final ImageView next;

    private boolean mCanDelete;
    private int mNum;
    private com.lorvarel.content.bean.notice.BasicNoticeBean mNotice;
    /**
     * Pending-change bits, accessed only under synchronized(this). It starts at -1, but the
     * constructor's invalidateAll replaces that with 0x8 before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemNoticeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves observable slot 0, which only setNotice uses.
        super(bindingComponent, root, 1);
        // Collects the views into a 9-element array: 0 is the root, 1 to 5 are the text views, 6
        // is delete, and 7 and 8 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.delete = (TextView) bindings[6];
        // Clears the tag of each bound view once it has been located; image and next keep theirs.
        this.delete.setTag(null);
        this.image = (ImageView) bindings[7];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.next = (ImageView) bindings[8];
        setRootTag(root);
        // Makes the first executeBindings write every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in all three masks used by executeBindings (0xa, 0x9 and 0xc), so
                // setting it alone refreshes every bound view.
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
        // Each id is cast to the setter's type. setNum and setCanDelete take primitives, so the
        // Integer or Boolean is unboxed, and a null value for ids 65 or 10 throws
        // NullPointerException. Unknown ids return false.
        switch(variableId) {
            case 10 :
                setCanDelete((Boolean) variable);
                break;
            case 65 :
                setNum((Integer) variable);
                break;
            case 63 :
                setNotice((BasicNoticeBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x2, which only the 0xa mask contains, so a new count touches only the first text view.
     */
    public void setNum(int Num) {
        this.mNum = Num;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public int getNum() {
        return mNum;
    }
    public void setNotice(@Nullable com.lorvarel.content.bean.notice.BasicNoticeBean Notice) {
        // Moves observation in slot 0 to the new notice before storing it, so its change
        // notifications reach onFieldChange.
        updateRegistration(0, Notice);
        this.mNotice = Notice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Nullable
    public com.lorvarel.content.bean.notice.BasicNoticeBean getNotice() {
        return mNotice;
    }
    /**
     * Sets 0x4, which only the 0xc mask contains, so only the delete view's visibility is
     * recomputed.
     */
    public void setCanDelete(boolean CanDelete) {
        this.mCanDelete = CanDelete;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public boolean getCanDelete() {
        return mCanDelete;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotice((BasicNoticeBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the notice dirty, and that re-reads all four notice texts at once.
     * Every other field id returns false.
     */
    private boolean onChangeNotice(BasicNoticeBean Notice, int fieldId) {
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
        // Snapshot and clear in one locked step, so a change made while views are written is kept
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String noticeTimeTextYMDHM = null;
        java.lang.String noticeTitle = null;
        int num = mNum;
        java.lang.String noticeSender = null;
        int numInt0ViewGONEViewVISIBLE = 0;
        com.lorvarel.content.bean.notice.BasicNoticeBean notice = mNotice;
        java.lang.String numJavaLangObjectNullmboundView1AndroidStringFormatNumInt = null;
        boolean numInt0 = false;
        java.lang.String noticeContent = null;
        boolean canDelete = mCanDelete;
        int canDeleteViewGONEViewVISIBLE = 0;

        // 0xa is 0x2 | 0x8: the count changed or a full invalidate.
        if ((dirtyFlags & 0xaL) != 0) {

            // read num > 0
            numInt0 = (num) > (0);

            // read @string/format
            numJavaLangObjectNullmboundView1AndroidStringFormatNumInt = mboundView1.getResources().getString(R.string.format, Integer.valueOf(num));
            if((dirtyFlags & 0xaL) != 0) {
                if(numInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // Example: num 2 is formatted into R.string.format and shown. num 0 or a negative
            // value is still formatted, but the view is hidden with GONE.
            if (numInt0) {
                numInt0ViewGONEViewVISIBLE = View.VISIBLE;
            }
            else {
                numInt0ViewGONEViewVISIBLE = View.GONE;
            }
        }
        // 0x9 is 0x1 | 0x8. With a null notice, all four strings stay null and the four text views
        // are set to null text.
        if ((dirtyFlags & 0x9L) != 0) {

                if (notice != null) {
                    // read notice.timeTextYMDHM
                    noticeTimeTextYMDHM = notice.getTimeTextYMDHM();
                    // read notice.title
                    noticeTitle = notice.getTitle();
                    // read notice.sender
                    noticeSender = notice.getSender();
                    // read notice.content
                    noticeContent = notice.getContent();
                }
        }
        // 0xc is 0x4 | 0x8: canDelete changed or a full invalidate. Since canDelete defaults to
        // false, the delete view starts out GONE.
        if ((dirtyFlags & 0xcL) != 0) {

            if((dirtyFlags & 0xcL) != 0) {
                if(canDelete) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read canDelete ? View.VISIBLE : View.GONE
                canDeleteViewGONEViewVISIBLE = (canDelete) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.delete.setVisibility(canDeleteViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, numJavaLangObjectNullmboundView1AndroidStringFormatNumInt);
            this.mboundView1.setVisibility(numInt0ViewGONEViewVISIBLE);
        }
        // All four notice views share one guard, so they are always refreshed together from the
        // same snapshot of the notice.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, noticeTitle);
            TextViewBindingAdapter.setText(this.mboundView3, noticeTimeTextYMDHM);
            TextViewBindingAdapter.setText(this.mboundView4, noticeSender);
            TextViewBindingAdapter.setText(this.mboundView5, noticeContent);
        }
    }
    @NonNull
    public static RecyclerItemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The three-argument overload passes DataBindingUtil's default component.
        return (RecyclerItemNoticeBinding)DataBindingUtil.<RecyclerItemNoticeBinding>inflate(inflater, R.layout.recycler_item_notice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs bind, so the tag check below applies here too.
        return bind(inflater.inflate(R.layout.recycler_item_notice, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemNoticeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must be tagged exactly "layout/recycler_item_notice_0"; any other tag,
        // including null, throws.
        if (!"layout/recycler_item_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemNoticeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): notice
        flag 1 (0x2L): num
        flag 2 (0x4L): canDelete
        flag 3 (0x8L): null
        flag 4 (0x10L): canDelete is false
        flag 5 (0x20L): canDelete is true
        flag 6 (0x40L): num > 0 is false
        flag 7 (0x80L): num > 0 is true
    flag mapping end*/
}
