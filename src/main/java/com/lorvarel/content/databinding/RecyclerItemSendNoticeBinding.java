/*
 * Binds a sent-notice list row to one BasicNoticeBean: the title, a formatted time and a
 * read/unread count line, plus a delete icon found only by id. setNotice registers the bean as
 * observed local field 0, so a change the bean reports reaches onFieldChange and onChangeNotice,
 * which set bit 0x1 again. executeBindings snapshots and clears mDirtyFlags, reads the bean once,
 * and writes all four view values together. That happens whenever bit 0x1 or the invalidateAll bit
 * 0x2 is set.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.notice.BasicNoticeBean;

public class RecyclerItemSendNoticeBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views listed here have an id but no binding expression. mapBindings stores delete at
        // bindings[4], after the four tagged views at indexes 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorvarel.content.R.id.delete, 4);
    }
    // views
    public final android.widget.ImageView delete;
    private final android.widget.RelativeLayout boundView0;
    public final android.widget.TextView receiver;
    public final android.widget.TextView time;
    public final android.widget.TextView title;
    // variables
    private BasicNoticeBean mNotice;
    // dirty flags
    private long mDirtyFlags = -1L;

    public RecyclerItemSendNoticeBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable registration slot, which setNotice uses as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Found by id, so its tag is not cleared and no value is bound to it; it is public for
        // callers to use directly.
        this.delete = (android.widget.ImageView) bindings[4];
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.receiver = (android.widget.TextView) bindings[3];
        this.receiver.setTag(null);
        this.time = (android.widget.TextView) bindings[2];
        this.time.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask of executeBindings, so the next pass refreshes
                // every view even before any notice is set.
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
    public boolean setVariable(int variableId, Object variable)  {
        // check if individual variable is valid, and set index value
        boolean variableSet = true;
            // Id 63 matches the one passed to notifyPropertyChanged in setNotice. A value of
            // another type throws ClassCastException, and any other id returns false.
            if (63 == variableId) {
                setNotice((BasicNoticeBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setNotice(BasicNoticeBean Notice) {
        // Registers this bean as observed local field 0 before storing it, so its change callbacks
        // are routed to onFieldChange.
        updateRegistration(0, Notice);
        this.mNotice = Notice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public BasicNoticeBean getNotice() {
        return mNotice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeNotice((BasicNoticeBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotice(BasicNoticeBean Notice, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the notice dirty again. Any other property id returns false
            // and triggers no rebind.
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
            // Taking and clearing the bits under the lock keeps a concurrent setNotice or bean
            // change from being lost; it sets new bits for a later pass instead.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int noticeGetNoReadNum1 = 0;
        boolean utilsStringsIsEmptyNoticeT = false;
        java.lang.String receiverAndroidStringNoticePeopleNumberNoticeGetReadNum1NoticeGetNoReadNum1 = null;
        java.lang.String noticeGetTitle1 = null;
        int noticeGetNoReadNum = 0;
        java.lang.String noticeTime = null;
        int noticeGetReadNum1 = 0;
        int noticeGetReadNum = 0;
        java.lang.String noticeGetTitle = null;
        com.lorvarel.content.bean.notice.BasicNoticeBean notice = null;
        int timeVISIBLETimeGONE = 0;
        java.lang.String noticeGetTimeTextYMDHM = null;
        notice = mNotice;

        // Bit 0x1 from setNotice or a bean change, or bit 0x2 from invalidateAll, recomputes every
        // derived value.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null notice, every value keeps its default: both counts are 0, and the title
            // and time are null.
            if(notice != null) {
                // read notice.getTimeTextYMDHM()
                noticeGetTimeTextYMDHM = notice.getTimeTextYMDHM();
                // read notice.getNoReadNum()
                noticeGetNoReadNum = notice.getNoReadNum();
                // read notice.getReadNum()
                noticeGetReadNum = notice.getReadNum();
                // read notice.getTitle()
                noticeGetTitle = notice.getTitle();
            }

            // read notice.getReadNum() 
            noticeGetReadNum1 = noticeGetReadNum;
            // read notice.getNoReadNum() 
            noticeGetNoReadNum1 = noticeGetNoReadNum;
            // read notice.getTimeTextYMDHM() 
            noticeTime = noticeGetTimeTextYMDHM;
            // read notice.getTitle() 
            noticeGetTitle1 = noticeGetTitle;

                // read StringUtils.isEmpty(notice.getTimeTextYMDHM())
            utilsStringsIsEmptyNoticeT = com.lorvarel.utils.StringUtils.isEmpty(noticeTime);
                    // read @string/notice_people_number
                    receiverAndroidStringNoticePeopleNumberNoticeGetReadNum1NoticeGetNoReadNum1 = receiver.getResources().getString(R.string.notice_people_number, noticeGetReadNum1, noticeGetNoReadNum1);
        if((dirtyFlags & 0x3L) != 0) {
                if(utilsStringsIsEmptyNoticeT) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
        }
            // read StringUtils.isEmpty(notice.getTimeTextYMDHM()) ? View.GONE : View.VISIBLE
            timeVISIBLETimeGONE = ((utilsStringsIsEmptyNoticeT) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // All four updates share the 0x3 mask, so any single dirty bit rewrites the whole row.
        // Example: a read count of 3 and an unread count of 2 format the notice_people_number
        // string with arguments 3 and 2 for the receiver view. A time that StringUtils.isEmpty
        // reports as empty hides the time view with View.GONE, and its text is still set.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.receiver, receiverAndroidStringNoticePeopleNumberNoticeGetReadNum1NoticeGetNoReadNum1);
            this.time.setVisibility(timeVISIBLETimeGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, noticeTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, noticeGetTitle1);
        }
    }
    public static RecyclerItemSendNoticeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemSendNoticeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates this layout and returns its binding.
        return (RecyclerItemSendNoticeBinding)DataBindingUtil.inflate(inflater, com.lorvarel.content.R.layout.recycler_item_send_notice, root, attachToRoot, bindingComponent);
    }
    public static RecyclerItemSendNoticeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemSendNoticeBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.lorvarel.content.R.layout.recycler_item_send_notice, null, false), bindingComponent);
    }
    public static RecyclerItemSendNoticeBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemSendNoticeBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's marker string; any other tag, including null,
        // throws.
        if (!"layout/recycler_item_send_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemSendNoticeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 notice
        flag 1 null
        flag 2 StringUtils.isEmpty(notice.getTimeTextYMDHM()) is false
        flag 3 StringUtils.isEmpty(notice.getTimeTextYMDHM()) is true
    flag end*/
}
