/*
 * Binds the event screen: a root holding an included title bar, a top row of three included item
 * bindings, and a content area holding an included empty-state layout and a recycler view. Three
 * variables (an image-id array, a text array and a title) are split up and pushed into the
 * children: element 0 of each array goes to the first item, element 1 to the second and element 2
 * to the third. The dirty bits are 1 for a reported title-binding change, 2 for images, 4 for
 * texts, 8 for the title and 16 for everything. Each call to invalidate, check or execute passes
 * down to all five included bindings.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;
import com.lorvarel.widget.databinding.EmptyRecyclerViewBinding;
import com.lorvarel.widget.view.adapterView.recyclerView.SetEmptyRecyclerView;

public class ActivityEventBinding extends ViewDataBinding {
    /**
     * Nine slots: root 0, top row 1, content 2, title 3, items 4 to 6, empty state 7 and recycler
     * 8.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(9);
    private static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(2, new String[]{"empty_recycler_view"}, new int[]{7}, new int[]{R.layout.empty_recycler_view});
        includes.setIncludes(0, new String[]{"default_title"}, new int[]{3}, new int[]{R.layout.default_title});
        // The top row, slot 1, includes item_title three times, which yields three separate
        // bindings in slots 4, 5 and 6.
        includes.setIncludes(1, new String[]{"item_title", "item_title", "item_title"}, new int[]{4, 5, 6}, new int[]{R.layout.item_title, R.layout.item_title, R.layout.item_title});
        viewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id; the other views are found by tag or by include.
        viewsWithIds.put(R.id.recycler_view, 8);
    }

    public final SetEmptyRecyclerView recyclerView;
    private long mDirtyFlags;
    /**
     * Both arrays are kept as given, and executeBindings reads at most their first three elements.
     */
    private int[] mImages;
    private String[] mTexts;
    private String mTitle;
    private final ItemTitleBinding mItem1;
    private final ItemTitleBinding mItem2;
    private final ItemTitleBinding mItem3;
    private final RelativeLayout mContent;
    private final LinearLayout mRoot;
    private final EmptyRecyclerViewBinding mEmptyRecyclerView;
    public final DefaultTitleBinding titleLayout;
    public final LinearLayout top;

    public ActivityEventBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field; onFieldChange treats local id 0 as the title binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mItem1 = (ItemTitleBinding) bindings[4];
        setContainedBinding(this.mItem1);
        this.mItem2 = (ItemTitleBinding) bindings[5];
        setContainedBinding(this.mItem2);
        this.mItem3 = (ItemTitleBinding) bindings[6];
        setContainedBinding(this.mItem3);
        this.mContent = (RelativeLayout) bindings[2];
        this.mContent.setTag(null);
        this.mEmptyRecyclerView = (EmptyRecyclerViewBinding) bindings[7];
        setContainedBinding(this.mEmptyRecyclerView);
        this.recyclerView = (SetEmptyRecyclerView) bindings[8];
        this.titleLayout = (DefaultTitleBinding) bindings[3];
        setContainedBinding(this.titleLayout);
        this.top = (LinearLayout) bindings[1];
        this.top.setTag(null);
        setRootTag(root);
        // Because everything starts pending, the first pass pushes all three variables and runs
        // every child.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is the everything bit, and masks 18, 20 and 24 in executeBindings each include
            // it.
            this.mDirtyFlags = 16;
        }
        this.titleLayout.invalidateAll();
        this.mItem1.invalidateAll();
        this.mItem2.invalidateAll();
        this.mItem3.invalidateAll();
        this.mEmptyRecyclerView.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as any pending work is found. It checks this binding's own bits first,
     * then the title, the three items and the empty state in that order.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        } else if (this.mItem1.hasPendingBindings()) {
            return true;
        } else if (this.mItem2.hasPendingBindings()) {
            return true;
        } else {
            if (this.mItem3.hasPendingBindings()) {
                return true;
            }
            if (this.mEmptyRecyclerView.hasPendingBindings()) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts ids 39, 101 and 104; any other id returns false and leaves state unchanged. A value
     * of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 39:
                setImages((int[]) variable);
                break;
            case 101:
                setTexts((String[]) variable);
                break;
            case 104:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The array is stored by reference, and changing its elements later sets no bit, so setImages
     * must be called again before such a change is shown.
     */
    public void setImages(int[] images) {
        this.mImages = images;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public int[] getImages() {
        return this.mImages;
    }

    public void setTexts(String[] texts) {
        this.mTexts = texts;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    public String[] getTexts() {
        return this.mTexts;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field 0 of the title binding sets bit 1 and returns true; any other field returns
     * false.
     */
    private boolean onChangeTitleLayout(DefaultTitleBinding titleLayout, int fieldId) {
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

    /**
     * The dirty bits are copied and cleared under the lock, so a setter that runs mid-pass leaves
     * a fresh bit for the next pass.
     */
    protected void executeBindings() {
        long dirtyFlags;
        String text0;
        int image2;
        int[] images;
        String[] texts;
        String title;
        int image0;
        String text1;
        int image1;
        String text2 = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        text0 = null;
        image1 = 0;
        image2 = 0;
        images = this.mImages;
        texts = this.mTexts;
        title = this.mTitle;
        image0 = 0;
        text1 = null;
        // Mask 18 is bit 2 or bit 16. getFromArray returns 0 for an index past the end, so images
        // {a, b} give a, b and 0 to the three items, and a null array leaves all three at 0.
        if ((18 & dirtyFlags) != 0) {
            if (images != null) {
                image2 = ViewDataBinding.getFromArray(images, 2);
                image1 = ViewDataBinding.getFromArray(images, 1);
                image0 = ViewDataBinding.getFromArray(images, 0);
            }
        }
        // Mask 20 is bit 4 or bit 16. Missing texts come out null: for example, a text array of
        // length 1 fills only the first item and passes null to the other two.
        if ((20 & dirtyFlags) != 0) {
            if (texts != null) {
                text0 = ViewDataBinding.getFromArray(texts, 0);
                text1 = ViewDataBinding.getFromArray(texts, 1);
                text2 = ViewDataBinding.getFromArray(texts, 2);
            }
        }
        // The items are set even when the array is null, so replacing an array with null resets
        // all three slots to 0 or null.
        if ((18 & dirtyFlags) != 0) {
            this.mItem1.setImage(image0);
            this.mItem2.setImage(image1);
            this.mItem3.setImage(image2);
        }
        if ((20 & dirtyFlags) != 0) {
            this.mItem1.setText(text0);
            this.mItem2.setText(text1);
            this.mItem3.setText(text2);
        }
        // Mask 24 is bit 8 or bit 16, so bit 1 on its own pushes no title.
        if ((24 & dirtyFlags) != 0) {
            this.titleLayout.setTitle(title);
        }
        // The children run only after this pass has handed them their images, texts and title.
        executeBindingsOn(this.titleLayout);
        executeBindingsOn(this.mItem1);
        executeBindingsOn(this.mItem2);
        executeBindingsOn(this.mItem3);
        executeBindingsOn(this.mEmptyRecyclerView);
    }

    public static ActivityEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityEventBinding) DataBindingUtil.inflate(inflater, R.layout.activity_event, root, attachToRoot, bindingComponent);
    }

    public static ActivityEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEventBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_event, null, false), bindingComponent);
    }

    public static ActivityEventBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view not inflated from this layout, including a view with no tag, and reports
     * the tag that was found.
     */
    public static ActivityEventBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_event_0".equals(view.getTag())) {
            return new ActivityEventBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
