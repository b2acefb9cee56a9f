/*
 * Binds a title bar layout to three values: a title string, a right-hand label and a right-hand
 * image id. Each setter stores its value, sets its bit in mDirtyFlags under the instance lock and
 * requests a rebind. executeBindings later takes and clears those bits and writes only the changed
 * values into the views. The constructor calls invalidateAll so that the first pass writes every
 * view, and the static inflate and bind methods create the instances.
 */
package com.obletra.imageselect.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obletra.imageselect.R;
import com.lorvarel.widget.view.DataBindingImageView;

public class DefaultTitleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id, and the value is their slot in the
     * bindings array, so the status bar lands in bindings[4].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar, 4);
    }
    // views
    private final ConstraintLayout mboundView0;
    private final DataBindingImageView mboundView3;
    public final View statusBar;
    public final TextView textRight;
    public final TextView titleText;
    // variables
    private String mRight;
    private int mRightImageId;
    private String mTitle;

    /**
     * Bit set of pending work: 0x1 image id, 0x2 title, 0x4 right text and 0x8 full rebind.
     * Starting at -1 makes hasPendingBindings report true before invalidateAll resets it.
     */
    private long mDirtyFlags = -1L;

    public DefaultTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are five slots: indexes 0 to 3 come from tagged views and 4 comes from
        // sViewsWithIds. Clearing the tags afterwards drops the markers mapBindings used, while
        // the status bar, found by id, keeps its tag.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.lorvarel.widget.view.DataBindingImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.statusBar = (android.view.View) bindings[4];
        this.textRight = (android.widget.TextView) bindings[2];
        this.textRight.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Forces the first binding pass to set every view, not only those whose setter was called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is inside every mask tested in executeBindings (0x9, 0xc and 0xa), so this
                // one bit marks all three groups dirty at once.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id is the same one its setter passes to notifyPropertyChanged. An unknown id
        // returns false. A null value for id 85 throws a NullPointerException when it is unboxed
        // to int.
        switch(variableId) {
            case 85 :
                setRightImageId((int) variable);
                break;
            case 104 :
                setTitle((java.lang.String) variable);
                break;
            case 84 :
                setRight((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRightImageId(int RightImageId) {
        this.mRightImageId = RightImageId;
        synchronized(this) {
            // This only records the change, so several setters called before the deferred rebind
            // merge into one executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public int getRightImageId() {
        return mRightImageId;
    }
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public java.lang.String getTitle() {
        return mTitle;
    }
    public void setRight(java.lang.String Right) {
        this.mRight = Right;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public java.lang.String getRight() {
        return mRight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rightImageId = mRightImageId;
        java.lang.String title = mTitle;
        java.lang.String javaLangStringRightCharSequenceTextViewMboundView2android0xaboolean1TextViewMboundView2android0xafalseTextTextViewTextRightCharSequenceTextViewTextRightAndroidStringSpaceTextViewTextRight = null;
        int viewVISIBLEViewGONE = 0;
        boolean javaLangStringRightNull = false;
        java.lang.String right = mRight;

        // Example: a rightImageId of 3 gives VISIBLE and loads image 3. An id of 0 or below gives
        // GONE, although setImageID still receives the value.
        if ((dirtyFlags & 0x9L) != 0) {
            // read rightImageId > 0

            boolean rightImageIdGt0 = (rightImageId) > (0);

            if((dirtyFlags & 0x9L) != 0) {
                if(rightImageIdGt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read rightImageId > 0 ? View.VISIBLE : View.GONE
            viewVISIBLEViewGONE = rightImageIdGt0 ? View.VISIBLE : View.GONE;
        }
        // A null right label is replaced by a blank string of spaces, so setText never receives
        // null here.
        if ((dirtyFlags & 0xcL) != 0) {
            // read right == null

            javaLangStringRightNull = (right) == (null);

            if((dirtyFlags & 0xcL) != 0) {
                if(javaLangStringRightNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read right == null ? "       " : right
            javaLangStringRightCharSequenceTextViewMboundView2android0xaboolean1TextViewMboundView2android0xafalseTextTextViewTextRightCharSequenceTextViewTextRightAndroidStringSpaceTextViewTextRight = javaLangStringRightNull ? "       " : (right);
        }

        // Only groups whose bit is set are written. After setTitle alone the flags are 0x2, so
        // only the 0xa test passes and only titleText changes.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView3.setVisibility(viewVISIBLEViewGONE);
            this.mboundView3.setImageID(rightImageId);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textRight, javaLangStringRightCharSequenceTextViewMboundView2android0xaboolean1TextViewMboundView2android0xafalseTextTextViewTextRightCharSequenceTextViewTextRightAndroidStringSpaceTextViewTextRight);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    public static DefaultTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DefaultTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DefaultTitleBinding) DataBindingUtil.inflate(inflater, R.layout.default_title, root, attachToRoot, bindingComponent);
    }
    public static DefaultTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DefaultTitleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.default_title, null, false), bindingComponent);
    }
    public static DefaultTitleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DefaultTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag records which layout the view came from. Any other layout, or a view with
        // no tag, throws instead of mapping the wrong children.
        if (!"layout/default_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DefaultTitleBinding(bindingComponent, view);
    }
}
