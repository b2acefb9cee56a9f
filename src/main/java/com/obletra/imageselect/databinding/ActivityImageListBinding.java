/*
 * Connects the activity_image_list layout to four variables (title, size, right and name) and
 * copies them into views or into the included title layout. Each setter stores its value, sets its
 * bit in mDirtyFlags and requests a rebind. executeBindings then reads and clears the flags under
 * the same lock and updates only the views whose bit, or the invalidate-all bit 0x20, is set. A
 * setter therefore never touches a view directly, and the view changes only after executeBindings
 * runs. bind and the inflate overloads reject a root view whose tag is not
 * "layout/activity_image_list_0".
 */
package com.obletra.imageselect.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletra.imageselect.BR;
import com.obletra.imageselect.R;

public class ActivityImageListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are six binding slots. Slot 0 is the root, which holds the default_title include
        // in slot 3, and the views with ids take slots 4 and 5. The number passed to mapBindings
        // in the constructor must match this count.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{3}, new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.id_bottom_ly, 5);
    }

    public final RelativeLayout idBottomLy;

    public final TextView idChooseDir;

    public final TextView idTotalCount;

    public final RecyclerView recyclerView;

    public final DefaultTitleBinding titleLayout;

    private String mName;

    private String mRight;

    private int mSize;

    private String mTitle;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the flags to 0x20.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    public ActivityImageListBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, number 0, which is the included title binding
        // handled by onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.idBottomLy = (android.widget.RelativeLayout) bindings[5];
        this.idChooseDir = (android.widget.TextView) bindings[1];
        // Clearing each bound view's tag removes the layout marker that mapBindings used to find
        // it; only the root keeps a tag, set by setRootTag.
        this.idChooseDir.setTag(null);
        this.idTotalCount = (android.widget.TextView) bindings[2];
        this.idTotalCount.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.titleLayout = (com.obletra.imageselect.databinding.DefaultTitleBinding) bindings[3];
        // Registering the include lets this binding learn of changes in the title layout and drive
        // its executeBindings through executeBindingsOn.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The include is invalidated as well, so a full rebind of this layout also redraws
        // everything in the title bar.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Changes that are still pending in the include count as pending for this binding, because
        // they are only flushed through this binding's executeBindings.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A false result tells the caller that this layout has no variable with that ID; the value
        // is then dropped rather than stored.
        boolean variableSet = true;
        switch (variableId) {
            case BR.title:
                setTitle((String) variable);
                break;
            case BR.size:
                setSize((int) variable);
                break;
            case BR.right:
                setRight((String) variable);
                break;
            case BR.name:
                setName((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged alerts observers of this binding, and requestRebind schedules
        // executeBindings; neither updates a view on the spot.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setSize(int Size) {
        this.mSize = Size;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.size);
        super.requestRebind();
    }

    public int getSize() {
        return mSize;
    }

    public void setRight(String Right) {
        this.mRight = Right;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.right);
        super.requestRebind();
    }

    public String getRight() {
        return mRight;
    }

    public void setName(String Name) {
        this.mName = Name;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    public String getName() {
        return mName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((com.obletra.imageselect.databinding.DefaultTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // Bit 0x1 marks the include as changed, but no mask in executeBindings tests
                    // it. Its effect is only to trigger a pass, in which executeBindingsOn flushes
                    // the include.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags under one lock means a setter running during this
            // pass keeps its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        String title = mTitle;
        int size = mSize;
        String right = mRight;
        String name = mName;
        java.lang.String idTotalCountAndroidStringNumMSize = null;

        // 0x24 combines the size bit 0x4 with the invalidate-all bit 0x20. After setSize(3), for
        // example, R.string.num_m is formatted with 3 and shown in idTotalCount.
        if ((dirtyFlags & 0x24L) != 0) {
            idTotalCountAndroidStringNumMSize = idTotalCount.getResources().getString(R.string.num_m, size);
        }

        // 0x30 is the name bit 0x10 plus 0x20, 0x28 below is the right bit 0x8 plus 0x20, and 0x22
        // is the title bit 0x2 plus 0x20.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.idChooseDir, name);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.idTotalCount, idTotalCountAndroidStringNumMSize);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            titleLayout.setRight(right);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            titleLayout.setTitle(title);
        }
        // This runs on every pass, whatever flags are set, so pending changes in the title layout
        // are applied here.
        executeBindingsOn(titleLayout);
    }

    public static ActivityImageListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImageListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                   DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityImageListBinding>inflate(inflater,
                com.lorvarel.content.R.layout.activity_image_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityImageListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImageListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lorvarel.content.R.layout.activity_image_list, null, false),
                bindingComponent);
    }

    public static ActivityImageListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImageListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying the layout's generated tag is accepted; any other view raises a
        // RuntimeException naming the tag it had.
        if (!"layout/activity_image_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImageListBinding(bindingComponent, view);
    }
}
