/*
 * Binds one message-center list row. A BasicMessageCenter and a content string come in through
 * setVariable or the typed setters. Each setter sets a bit in mDirtyFlags and requests a rebind,
 * and executeBindings later drains those bits and rewrites only the affected text views. The
 * message is also observed in slot 0, so its own change notifications reach onFieldChange and set
 * the same bits. The static inflate and bind factories build the binding, and bind rejects a root
 * view that lacks this layout's tag.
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
import com.lorvarel.content.bean.messageCenter.BasicMessageCenter;

/**
 * The image and next views are exposed for callers, but executeBindings never writes to them; the
 * three numbered text views are the only views it updates.
 */
public class RecyclerItemMessageCenterBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.next, 5);
    }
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
    public final ImageView next;

    private String mContent;
    private BasicMessageCenter mMessage;
    /**
     * Holds pending-change bits, accessed only under synchronized(this). It starts at -1, but the
     * constructor's invalidateAll replaces that with 0x8 before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemMessageCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, index 0, which setMessage fills through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // Collects the views into a 6-element array: indexes 0 to 3 are the root and the three
        // bound text views, and 4 and 5 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[4];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag once the view has been located, so the tags on the bound views no longer
        // hold layout markers.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.next = (ImageView) bindings[5];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view, even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask that executeBindings tests (0xd, 0x9 and 0xa), so this
                // one bit forces all three text views to be rewritten. Plain assignment is enough
                // because it already covers any bits set earlier.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has taken and cleared the bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller can tell the variable is not part of this
        // layout. An object of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        switch(variableId) {
            case 18 :
                setContent((String) variable);
                break;
            case 58 :
                setMessage((BasicMessageCenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2, which only the 0xa mask contains, so a new content string rewrites just the
     * third text view.
     */
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public String getContent() {
        return mContent;
    }
    public void setMessage(@Nullable BasicMessageCenter Message) {
        // Moves the slot-0 observation to the new message before storing it, so change
        // notifications from the new object trigger onFieldChange.
        updateRegistration(0, Message);
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Nullable
    public BasicMessageCenter getMessage() {
        return mMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((BasicMessageCenter) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole message dirty (0x1). Field id 34 sets only 0x4, which refreshes
     * the count text and visibility but not the title. Any other field id returns false, so no
     * rebind is requested.
     */
    private boolean onChangeMessage(BasicMessageCenter Message, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 34: {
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
        // Takes and clears the bits in one locked step, so a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mboundView1AndroidStringFormatMessageHasNew = null;
        java.lang.String messageTitle = null;
        java.lang.String content = mContent;
        int messageHasNew = 0;
        int messageHasNewInt0ViewVISIBLEViewGONE = 0;
        com.lorvarel.content.bean.messageCenter.BasicMessageCenter message = mMessage;

        // 0xd is 0x1 | 0x4 | 0x8: a new message, a hasNew change, or a full invalidate.
        if ((dirtyFlags & 0xdL) != 0) {
            // The title is re-read only for 0x9. On a hasNew-only change (0x4), messageTitle stays
            // null, but the 0x9 guard below also skips writing it.
            if ((dirtyFlags & 0x9L) != 0) {
                if (message != null) {
                    // read message.title
                    messageTitle = message.getTitle();
                }
            }

            // With a null message, hasNew stays 0, so the first text view is formatted with 0 and
            // hidden.
            if (message != null) {
                // read message.hasNew
                messageHasNew = message.getHasNew();
            }

            // read @string/format
            mboundView1AndroidStringFormatMessageHasNew = mboundView1.getResources().getString(R.string.format, Integer.valueOf(messageHasNew));

            // read message.hasNew > 0
            boolean messageHasNewInt0 = (messageHasNew) > (0);
            if((dirtyFlags & 0xdL) != 0) {
                if(messageHasNewInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // Example: hasNew 3 formats 3 into R.string.format and shows the view. A count of 0 or
            // below hides it with GONE, so it takes no space.
            if (messageHasNewInt0) {
                messageHasNewInt0ViewVISIBLEViewGONE = View.VISIBLE;
            }
            else {
                messageHasNewInt0ViewVISIBLEViewGONE = View.GONE;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringFormatMessageHasNew);
            this.mboundView1.setVisibility(messageHasNewInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, messageTitle);
        }
        // 0xa is 0x2 | 0x8: a new content string or a full invalidate.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, content);
        }
    }
    @NonNull
    public static RecyclerItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemMessageCenterBinding)DataBindingUtil.<RecyclerItemMessageCenterBinding>inflate(inflater, R.layout.recycler_item_message_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the layout-tag check still
        // applies.
        return bind(inflater.inflate(R.layout.recycler_item_message_center, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemMessageCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemMessageCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged exactly "layout/recycler_item_message_center_0" is accepted. Any
        // other tag, including null, throws before the constructor runs.
        if (!"layout/recycler_item_message_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemMessageCenterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): content
        flag 2 (0x4L): message.hasNew
        flag 3 (0x8L): null
        flag 4 (0x10L): message.hasNew > 0 is false
        flag 5 (0x20L): message.hasNew > 0 is true
    flag mapping end*/
}
