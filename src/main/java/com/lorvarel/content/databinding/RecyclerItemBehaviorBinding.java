/*
 * Binds one ClassBehavior to a row layout that holds a title, a time, a content text and a photo
 * grid. setBehavior and onFieldChange record what changed as bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes those bits, reads the behavior once, and pushes text and
 * visibility to the views. The static inflate and bind methods create instances, and bind checks
 * the root view's tag before calling the constructor, which maps the views and invalidates
 * everything.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.classes.ClassBehavior;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.adapterView.GridViewInScrollView;

import java.util.List;

public class RecyclerItemBehaviorBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView content;
    public final GridViewInScrollView gridView;
    /**
     * Bit 1 means the behavior changed and bit 2 means everything is invalid, so executeBindings
     * tests both with the mask 3. Bits from 4 upward are only ever set on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    private ClassBehavior mBehavior;
    private final ConstraintLayout mboundView0;
    public final TextView time;
    public final TextView title;

    public RecyclerItemBehaviorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // mapBindings collects the layout's 5 views into an array by index: 0 is the root, 1 is
        // time, 2 is title, 3 is content and 4 is the grid.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        content = (TextView) bindings[3];
        content.setTag(null);
        gridView = (GridViewInScrollView) bindings[4];
        gridView.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        time = (TextView) bindings[1];
        time.setTag(null);
        title = (TextView) bindings[2];
        title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all views even if setBehavior
        // is never called. In that case time, title and grid are hidden and content gets null
        // text.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 2 alone already makes every mask-3 check in
            // executeBindings pass.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 7 is accepted and routed to setBehavior, and any other id returns false. A value
     * that is not a ClassBehavior throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 7:
                setBehavior((ClassBehavior) variable);
                return variableSet;
            default:
                return false;
        }
    }

    public void setBehavior(ClassBehavior Behavior) {
        // Registers the behavior as observed under local field id 0, so its later change
        // notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Behavior);
        this.mBehavior = Behavior;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public ClassBehavior getBehavior() {
        return this.mBehavior;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBehavior((ClassBehavior) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 sets bit 1 and returns true, which lets the base class schedule a rebind. Any
     * other field id is ignored and returns false.
     */
    private boolean onChangeBehavior(ClassBehavior Behavior, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        List<String> behaviorPhotos = null;
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets a fresh
        // bit and triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String timeBehaviorStartTimeJavaLangString = null;
        ClassBehavior Behavior = this.mBehavior;
        long behaviorStartTime = 0;
        String behaviorTitle = null;
        int timeBehaviorStartTimeJavaLangStringBehaviorStartTime0TimeVISIBLEViewGONE = 0;
        int titleBehaviorTitleIsEmptyTitleVISIBLEViewGONE = 0;
        boolean behaviorPhotosIsNull = false;
        boolean behaviorPhotosSizeIsZero = false;
        boolean behaviorPhotosIsNullBooleanTruePhotosBehaviorPhotosSize00 = false;
        int gridViewVisibility = 0;
        int behaviorPhotosSize = 0;
        String behaviorContent = null;
        if ((dirtyFlags & 3) != 0) {
            // With a null behavior every input keeps its default: time 0 and null title, photos
            // and content.
            if (Behavior != null) {
                behaviorStartTime = Behavior.getTime();
                behaviorTitle = Behavior.getTitle();
                behaviorPhotos = Behavior.getPhotos();
                behaviorContent = Behavior.getContent();
            }
            timeBehaviorStartTimeJavaLangString = StringUtils.formatYMD(behaviorStartTime);
            boolean behaviorStartTimeNotPositive = behaviorStartTime <= 0;
            boolean behaviorTitleIsEmpty = StringUtils.isEmpty(behaviorTitle);
            behaviorPhotosIsNull = behaviorPhotos == null;
            if ((dirtyFlags & 3) != 0) {
                if (behaviorStartTimeNotPositive) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (behaviorTitleIsEmpty) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (behaviorPhotosIsNull) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE. For example, a start time of 0 or below hides
            // the time view, although its formatted text is still set.
            timeBehaviorStartTimeJavaLangStringBehaviorStartTime0TimeVISIBLEViewGONE = behaviorStartTimeNotPositive ? 8 : 0;
            titleBehaviorTitleIsEmptyTitleVISIBLEViewGONE = behaviorTitleIsEmpty ? 8 : 0;
        }
        // Bit 16 is only set when photos is non-null, so size() is read just in that case. A null
        // list skips this block and leaves size at 0.
        if ((dirtyFlags & 16) != 0) {
            if (behaviorPhotos != null) {
                behaviorPhotosSize = behaviorPhotos.size();
            }
            behaviorPhotosSizeIsZero = behaviorPhotosSize == 0;
        }
        // The grid is hidden when photos is null or empty. A null list gives true directly, and an
        // empty list reaches size 0 above and also gives true. A list of 3 photos gives false, so
        // the grid is VISIBLE.
        if ((dirtyFlags & 3) != 0) {
            if (behaviorPhotosIsNull) {
                behaviorPhotosIsNullBooleanTruePhotosBehaviorPhotosSize00 = true;
            } else {
                behaviorPhotosIsNullBooleanTruePhotosBehaviorPhotosSize00 = behaviorPhotosSizeIsZero;
            }
            if ((dirtyFlags & 3) != 0) {
                if (behaviorPhotosIsNullBooleanTruePhotosBehaviorPhotosSize00) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            gridViewVisibility = behaviorPhotosIsNullBooleanTruePhotosBehaviorPhotosSize00 ? 8 : 0;
        }
        // All six view updates run together whenever bit 1 or 2 was set, so each pass rewrites
        // every view from the current behavior.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.content, behaviorContent);
            this.gridView.setVisibility(gridViewVisibility);
            TextViewBindingAdapter.setText(this.time, timeBehaviorStartTimeJavaLangString);
            this.time.setVisibility(timeBehaviorStartTimeJavaLangStringBehaviorStartTime0TimeVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.title, behaviorTitle);
            this.title.setVisibility(titleBehaviorTitleIsEmptyTitleVISIBLEViewGONE);
        }
    }

    public static RecyclerItemBehaviorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemBehaviorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates recycler_item_behavior through DataBindingUtil with the given component,
        // attaching to root only if attachToRoot is true.
        return (RecyclerItemBehaviorBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_behavior, root, attachToRoot, bindingComponent);
    }

    public static RecyclerItemBehaviorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemBehaviorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind, so the tag check
        // still applies and the caller must add the view itself.
        return bind(inflater.inflate(R.layout.recycler_item_behavior, null, false), bindingComponent);
    }

    public static RecyclerItemBehaviorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemBehaviorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only accepts a root tagged layout/recycler_item_behavior_0. Any other tag, including
        // null, throws RuntimeException naming the actual tag.
        if ("layout/recycler_item_behavior_0".equals(view.getTag())) {
            return new RecyclerItemBehaviorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
