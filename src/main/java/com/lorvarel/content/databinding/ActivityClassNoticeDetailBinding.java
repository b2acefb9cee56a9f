/*
 * Binds the class notice detail screen's views to five variables: a hint and an observable input
 * for the edit box, a notice bean, a teacher flag, and a title passed to the included title bar.
 * Each setter stores its value, raises one bit in mDirtyFlags and requests a rebind, and
 * observable changes reported through onFieldChange raise the same bits. executeBindings later
 * takes and clears the bits under the lock and pushes only the affected values to the views,
 * deriving texts and visibilities from the notice. The static inflate and bind methods build an
 * instance over the activity_class_notice_detail layout.
 */
package com.lorvarel.content.databinding;

import android.view.View;

public class ActivityClassNoticeDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots in all; the root in slot 0 contains the default_title include,
        // whose binding is stored in slot 10 and becomes titleLayout.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"default_title"},
            new int[] {10},
            new int[] {com.lorvarel.content.R.layout.default_title});
        // These views are found by id rather than by binding tag: swipeRefreshLayout goes to slot
        // 11 and list_view to slot 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorvarel.content.R.id.swipeRefreshLayout, 11);
        sViewsWithIds.put(com.lorvarel.content.R.id.list_view, 12);
    }
    public final android.widget.EditText editText;
    public final com.lorvarel.widget.view.adapterView.ListViewInScrollView listView;
    private final android.support.constraint.ConstraintLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.LinearLayout mboundView8;
    public final com.lorvarel.widget.view.adapterView.GridViewInScrollView photoView;
    public final com.lorvarel.widget.view.layout.SuperSwipeRefreshLayout swipeRefreshLayout;
    public final com.obletra.imageselect.databinding.DefaultTitleBinding titleLayout;
    private String mHint;
    /**
     * Observable input, registered in listener slot 0 by setInput so that its changes come back
     * through onFieldChange.
     */
    private com.obletra.bind.BindString mInput;
    private boolean mIsTeacherNotice;
    /**
     * Observable notice, registered in listener slot 1; it is the source of every text except the
     * hint and of most visibilities on screen.
     */
    private com.lorvarel.content.bean.notice.BasicNoticeBean mNotice;
    private String mTitle;

    public ActivityClassNoticeDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three listener slots: 0 for input, 1 for notice and 2 for titleLayout, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Every view with a binding tag or a listed id is collected into a 13-element array
        // indexed by the slot numbers above, and the casts below rely on that numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.editText = (android.widget.EditText) bindings[9];
        // Binding tags are cleared once the views are mapped; listView and swipeRefreshLayout,
        // found through sViewsWithIds, are left as they are.
        this.editText.setTag(null);
        this.listView = (com.lorvarel.widget.view.adapterView.ListViewInScrollView) bindings[12];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.photoView = (com.lorvarel.widget.view.adapterView.GridViewInScrollView) bindings[7];
        this.photoView.setTag(null);
        this.swipeRefreshLayout = (com.lorvarel.widget.view.layout.SuperSwipeRefreshLayout) bindings[11];
        this.titleLayout = (com.obletra.imageselect.databinding.DefaultTitleBinding) bindings[10];
        // Registers the included title binding as a child so it is rebound together with this one.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass pushes every value to the views, including
        // nulls and false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is included in every mask in executeBindings, so the next pass rebinds all
                // views; the child title binding is invalidated as well.
                mDirtyFlags = 0x40L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit means a pass is still owed; otherwise the answer depends on the child
            // title binding.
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
        if (36 == variableId) {
            setHint((String) variable);
        }
        else if (40 == variableId) {
            setInput((com.obletra.bind.BindString) variable);
        }
        else if (63 == variableId) {
            setNotice((com.lorvarel.content.bean.notice.BasicNoticeBean) variable);
        }
        else if (48 == variableId) {
            setIsTeacherNotice((Boolean) variable);
        }
        else if (104 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 limits the next pass to the edit text's hint.
     */
    public void setHint(String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public String getHint() {
        return mHint;
    }
    /**
     * Swapping the registration in slot 0 before storing the field moves the change listener from
     * the old input to the new one; bit 0x1 rebinds only the edit text's content.
     */
    public void setInput(com.obletra.bind.BindString Input) {
        updateRegistration(0, Input);
        this.mInput = Input;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public com.obletra.bind.BindString getInput() {
        return mInput;
    }
    /**
     * Follows the same pattern as setInput but uses slot 1; bit 0x2 rebinds every notice-derived
     * view.
     */
    public void setNotice(com.lorvarel.content.bean.notice.BasicNoticeBean Notice) {
        updateRegistration(1, Notice);
        this.mNotice = Notice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public com.lorvarel.content.bean.notice.BasicNoticeBean getNotice() {
        return mNotice;
    }
    /**
     * Bit 0x10 drives only mboundView8's visibility.
     */
    public void setIsTeacherNotice(boolean IsTeacherNotice) {
        this.mIsTeacherNotice = IsTeacherNotice;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public boolean getIsTeacherNotice() {
        return mIsTeacherNotice;
    }
    /**
     * Bit 0x20 forwards the title to the included title bar.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInput((com.obletra.bind.BindString) object, fieldId);
            case 1 :
                return onChangeNotice((com.lorvarel.content.bean.notice.BasicNoticeBean) object, fieldId);
            case 2 :
                return onChangeTitleLayout((com.obletra.imageselect.databinding.DefaultTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the notification for the whole object, raises the input bit; changes to
     * single properties return false and cause no rebind.
     */
    private boolean onChangeInput(com.obletra.bind.BindString Input, int fieldId) {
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
    private boolean onChangeNotice(com.lorvarel.content.bean.notice.BasicNoticeBean Notice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 appears in no mask of executeBindings; it only makes a pass due, during which
     * executeBindingsOn refreshes the child.
     */
    private boolean onChangeTitleLayout(com.obletra.imageselect.databinding.DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared in one locked step, so a setter running during this pass
        // raises fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hint = mHint;
        boolean noticeReadNumInt0 = false;
        com.obletra.bind.BindString input = mInput;
        boolean noticeNoReadNumInt0 = false;
        java.lang.String noticeTimeTextYMDHM = null;
        com.lorvarel.content.bean.notice.BasicNoticeBean notice = mNotice;
        boolean isTeacherNotice = mIsTeacherNotice;
        java.lang.String noticeTitle = null;
        java.util.List<java.lang.String> noticePhotos = null;
        int noticeNoReadNum = 0;
        java.lang.String noticeSender = null;
        java.lang.String title = mTitle;
        int noticePhotosVISIBLEGONE = 0;
        int noticeReadNumViewVISIBLEViewGONE = 0;
        int isTeacherNoticeViewVISIBLEViewGONE = 0;
        java.lang.String noticeContent = null;
        int noticeNoReadNumViewGONEViewVISIBLE = 0;
        java.lang.String mboundView5AndroidStringNoticePeopleNumber = null;
        int noticeReadNum = 0;

        // Runs when the notice changed or on a full refresh. With a null notice the counts stay 0
        // and the strings and photo list stay null, so the texts are cleared and the people-number
        // text is formatted with 0 and 0.
        if ((dirtyFlags & 0x42L) != 0) {
                if (notice != null) {
                    // read notice.timeTextYMDHM
                    noticeTimeTextYMDHM = notice.getTimeTextYMDHM();
                    // read notice.title
                    noticeTitle = notice.getTitle();
                    // read notice.photos
                    noticePhotos = notice.getPhotos();
                    // read notice.noReadNum
                    noticeNoReadNum = notice.getNoReadNum();
                    // read notice.sender
                    noticeSender = notice.getSender();
                    // read notice.content
                    noticeContent = notice.getContent();
                    // read notice.readNum
                    noticeReadNum = notice.getReadNum();
                }

                // read StringUtils.size(notice.photos)
                int noticePhotosSize = com.lorvarel.utils.StringUtils.size(noticePhotos);
                // read notice.noReadNum != 0
                noticeNoReadNumInt0 = noticeNoReadNum != 0;
                // read @string/notice_people_number
                mboundView5AndroidStringNoticePeopleNumber = mboundView5.getResources().getString(
                        com.lorvarel.content.R.string.notice_people_number, noticeReadNum, noticeNoReadNum);
            // Bits from 0x80 upward are not inputs; they record which branch each condition took
            // in this pass, and 0x800 (no unread count) is tested below.
            if ((dirtyFlags & 0x42L) != 0) {
                if (noticeNoReadNumInt0) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read StringUtils.size(notice.photos) > 0
                boolean noticePhotosSizeInt0 = noticePhotosSize > 0;
            if ((dirtyFlags & 0x42L) != 0) {
                if (noticePhotosSizeInt0) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
                noticePhotosVISIBLEGONE = noticePhotosSizeInt0 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            if ((dirtyFlags & 0x50L) != 0) {
                if (isTeacherNotice) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
                isTeacherNoticeViewVISIBLEViewGONE = isTeacherNotice ? View.VISIBLE : View.GONE;
        }
        // notice.readNum is only read when notice.noReadNum is 0
        if ((dirtyFlags & 0x800L) != 0) {
                noticeReadNumInt0 = noticeReadNum != 0;
        }
        // A notice counts as having readers when noReadNum is nonzero, or otherwise when readNum
        // is nonzero. Example: readNum 5 with noReadNum 0 takes the 0x800 path, gives true, shows
        // mboundView5 and hides mboundView1 and mboundView4; readNum 0 with noReadNum 0 gives the
        // opposite.
        if ((dirtyFlags & 0x42L) != 0) {
                boolean noticeHasReaders = noticeNoReadNumInt0 ? true : noticeReadNumInt0;
            if ((dirtyFlags & 0x42L) != 0) {
                if (noticeHasReaders) {
                        dirtyFlags = dirtyFlags | 0x400L | 0x10000L;
                } else {
                        dirtyFlags = dirtyFlags | 0x200L | 0x8000L;
                }
            }
                noticeReadNumViewVISIBLEViewGONE = noticeHasReaders ? View.VISIBLE : View.GONE;
                noticeNoReadNumViewGONEViewVISIBLE = noticeHasReaders ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.editText.setHint(hint);
        }
        // The input is applied through the Converters.LbindEditText adapter rather than a plain
        // setText.
        if ((dirtyFlags & 0x41L) != 0) {
            com.obletra.bind.Converters.LbindEditText(this.editText, input);
        }
        // mboundView1 and mboundView4 share one visibility and mboundView5 takes its inverse, so
        // exactly one of the two groups shows for any notice.
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView1.setVisibility(noticeNoReadNumViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, noticeTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, noticeTimeTextYMDHM);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, noticeSender);
            this.mboundView4.setVisibility(noticeNoReadNumViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringNoticePeopleNumber);
            this.mboundView5.setVisibility(noticeReadNumViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, noticeContent);
            this.photoView.setVisibility(noticePhotosVISIBLEGONE);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.mboundView8.setVisibility(isTeacherNoticeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs after setTitle above so the included title bar binds the new title in the same
        // pass.
        executeBindingsOn(titleLayout);
    }

    /**
     * Inflates through DataBindingUtil, which attaches to root when asked; the default component
     * is used when none is given.
     */
    public static ActivityClassNoticeDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClassNoticeDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityClassNoticeDetailBinding)android.databinding.DataBindingUtil.<ActivityClassNoticeDetailBinding>inflate(inflater, com.lorvarel.content.R.layout.activity_class_notice_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityClassNoticeDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClassNoticeDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout parameters apply, then binds the result.
        return bind(inflater.inflate(com.lorvarel.content.R.layout.activity_class_notice_detail, null, false), bindingComponent);
    }
    public static ActivityClassNoticeDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClassNoticeDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The layout root carries this tag; a view from any other layout fails here with a
        // RuntimeException rather than with a bad cast in the constructor.
        if (!"layout/activity_class_notice_detail_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClassNoticeDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
