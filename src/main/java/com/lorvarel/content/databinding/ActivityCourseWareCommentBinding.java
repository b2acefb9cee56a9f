/*
 * Binds the course-ware comment screen's layout to two values: a title string and a message
 * object. The setters record a dirty bit under a lock and ask for a rebind. A later
 * executeBindings pass takes a snapshot of those bits and then pushes only the changed values into
 * the title include and the message EditText. Clients get an instance only through the static
 * inflate or bind factories, which check the root tag before building the binding.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvarel.content.R;

public class ActivityCourseWareCommentBinding extends ViewDataBinding {
    /**
     * Holds ten binding slots. Slot 0 is the root and slot 1 is the body RelativeLayout, and each
     * of these hosts one included layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // The view at slot 1 hosts the empty-recycler-view include, whose binding is placed in
        // slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"empty_recycler_view"},
            new int[] {4},
            new int[] {R.layout.empty_recycler_view});
        sIncludes.setIncludes(0, 
            new String[] {"default_title"},
            new int[] {3},
            new int[] {R.layout.default_title});
        // Views that are found by resource id rather than by binding tag fill slots 5 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.body_layout, 5);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.edit_layout, 8);
        sViewsWithIds.put(R.id.send, 9);
    }
    
    // views
    public final android.widget.RelativeLayout bodyLayout;
    public final android.widget.LinearLayout editLayout;
    public final android.widget.EditText message;
    public final com.lorvarel.widget.view.adapterView.recyclerView.SetEmptyRecyclerView recyclerView;
    public final android.widget.TextView send;
    public final com.lorvarel.widget.view.layout.SuperSwipeRefreshLayout swipeRefreshLayout;
    public final com.obletra.imageselect.databinding.DefaultTitleBinding titleLayout;
    // variables
    private String mTitle;

    /**
     * Observed through local field id 0, so changes inside this object reach onChangeMessage.
     */
    private com.obletra.bind.BindString mMessage;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    private final com.lorvarel.widget.databinding.EmptyRecyclerViewBinding mboundView11;
    public ActivityCourseWareCommentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves local field ids 0 and 1, which onFieldChange dispatches to message and
        // titleLayout.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bodyLayout = (android.widget.RelativeLayout) bindings[5];
        this.editLayout = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tags returns each view's tag to null for app use once mapBindings
        // has located it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.lorvarel.widget.databinding.EmptyRecyclerViewBinding) bindings[4];
        // The include binding is registered as a child, so its pending work is checked and run
        // with this one.
        setContainedBinding(this.mboundView11);
        this.message = (android.widget.EditText) bindings[2];
        this.message.setTag(null);
        this.recyclerView = (com.lorvarel.widget.view.adapterView.recyclerView.SetEmptyRecyclerView) bindings[7];
        this.send = (android.widget.TextView) bindings[9];
        this.swipeRefreshLayout = (com.lorvarel.widget.view.layout.SuperSwipeRefreshLayout) bindings[6];
        this.titleLayout = (com.obletra.imageselect.databinding.DefaultTitleBinding) bindings[3];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings pass writes both title and
        // message.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 falls within both masks in executeBindings (0x9 and 0xc), so one pass
                // refreshes every bound value.
                mDirtyFlags = 0x8L;
        }
        titleLayout.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits are checked first. The included bindings are then asked, since either
            // of them may still have work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout.
        switch (variableId) {
            case 58 :
                setMessage((com.obletra.bind.BindString) variable);
                break;
            case 104 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setMessage(com.obletra.bind.BindString Message) {
        // Registration happens before the field is stored, and it moves the observer from any old
        // message to the new one.
        updateRegistration(0, Message);
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public com.obletra.bind.BindString getMessage() {
        return mMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((com.obletra.bind.BindString) object, fieldId);
            case 1 :
                return onChangeTitleLayout((com.obletra.imageselect.databinding.DefaultTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(com.obletra.bind.BindString Message, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.obletra.imageselect.databinding.DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0:
            {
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
        String title = null;
        com.obletra.bind.BindString message = null;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a setter that runs during
            // binding sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        title = mTitle;
        message = mMessage;
        // For example, after setMessage alone the flags are 0x1: 0x1 & 0x9 is nonzero, so the
        // EditText is updated, while 0x1 & 0xc is zero, so the title is left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            com.obletra.bind.Converters.LbindEditText(this.message, message);
            }
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleLayout.setTitle(title);
            }
        // Child bindings run after this one's values are pushed, so the title include sees the new
        // title in the same pass.
        executeBindingsOn(titleLayout);
        executeBindingsOn(mboundView11);
    }

    public static ActivityCourseWareCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCourseWareCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout and attaches the result to root
        // when attachToRoot is true.
        return DataBindingUtil.<ActivityCourseWareCommentBinding>inflate(inflater, R.layout.activity_course_ware_comment, root, attachToRoot, bindingComponent);
    }
    public static ActivityCourseWareCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCourseWareCommentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.activity_course_ware_comment, null, false), bindingComponent);
    }
    public static ActivityCourseWareCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCourseWareCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Any other view, including one whose tag is
        // null, is rejected with a RuntimeException before construction.
        if (!"layout/activity_course_ware_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCourseWareCommentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): titleLayout
        flag 2 (0x4L): title
        flag 3 (0x8L): null
      flag mapping end*/
}
