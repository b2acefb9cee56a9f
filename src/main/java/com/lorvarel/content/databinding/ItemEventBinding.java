/*
 * Binds one event row: it keeps a single EventInfo and copies its values into three text views
 * under a root RelativeLayout. setEvent or setVariable stores the object, marks a dirty bit and
 * asks for a rebind. executeBindings later reads the bits and rewrites the views. The title is
 * formatted from the event's from and type values. The time and status are shown as they are. The
 * static inflate and bind methods are the ways to get an instance, and each path ends in the
 * tag-checked bind.
 */
package com.lorvarel.content.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorvarel.content.R;
import com.lorvarel.content.ui.work.EventInfo;

public class ItemEventBinding extends android.databinding.ViewDataBinding {

    /**
     * Both tables are null: no included layouts, and no view is looked up by id, so all four views
     * come from binding tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView timeView;
    @NonNull
    private final android.widget.TextView statusView;
    /**
     * Bit 0x1 means the event changed and 0x2 means a full rebind. The constructor's call to
     * invalidateAll replaces this starting value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemEventBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills slots 0 to 3, with the root in slot 0. Each view's binding tag is cleared once its
        // slot has been read.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[2];
        this.timeView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[3];
        this.statusView.setTag(null);
        setRootTag(root);
        // Queues a first pass so the views show the current (initially null) event without waiting
        // for setEvent.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, and 0x2 falls inside the 0x3 mask in executeBindings, so
            // every view is rewritten on the next pass.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 28 is the same id setEvent passes to notifyPropertyChanged. Any other id returns
            // false, so the caller learns this layout has no such variable.
            case 28:
                setEvent((com.lorvarel.content.ui.work.EventInfo) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observer is registered and onFieldChange returns false. Changes made inside an EventInfo
     * show up only after setEvent is called again or the binding is invalidated.
     */
    public void setEvent(@Nullable EventInfo Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public EventInfo getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Nullable
    private EventInfo mEvent;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the same lock the setters use. A mark made during
            // this pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventGetFrom = null;
        java.lang.String eventGetTime = null;
        java.lang.String titleViewGetResourcesGetStringElectronTitleEventGetFromEventGetType = null;
        java.lang.String eventGetStatus = null;
        java.lang.String eventGetType = null;
        com.lorvarel.content.ui.work.EventInfo event = mEvent;

        // Runs on either bit. With a null event, all four strings stay null, and the title is
        // still formatted with null from and type arguments.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (event != null) {
                        // read event.from
                        eventGetFrom = event.getFrom();
                        // read event.time
                        eventGetTime = event.getTime();
                        // read event.status
                        eventGetStatus = event.getStatus();
                        // read event.type
                        eventGetType = event.getType();
                    }


                    // read titleView.getResources().getString(R.string.electron_title, event.from, event.type)
                    titleViewGetResourcesGetStringElectronTitleEventGetFromEventGetType = titleView.getResources().getString(R.string.electron_title, eventGetFrom, eventGetType);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This uses the same mask as the block above, so all three views are written together
            // or not at all.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewGetResourcesGetStringElectronTitleEventGetFromEventGetType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, eventGetTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, eventGetStatus);
        }
    }
    @NonNull
    public static ItemEventBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_event through DataBindingUtil, honouring the given parent and attach flag.
        return (ItemEventBinding)android.databinding.DataBindingUtil.<ItemEventBinding>inflate(inflater, com.lorvarel.content.R.layout.item_event, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEventBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.lorvarel.content.R.layout.item_event, null, false), bindingComponent);
    }
    @NonNull
    public static ItemEventBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout carries a different tag and fails here with a
        // RuntimeException before any binding is built.
        if (!"layout/item_event_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEventBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
}
