/*
 * Binds the add-news screen: an editable content field, a visibility text, and the included title
 * bar's title and right-side text, while gridView and alpha are exposed with no bound value.
 * Setters store a value, set a bit in mDirtyFlags and request a rebind. executeBindings swaps the
 * flags out under the lock and updates only the views whose own bit, or the rebind-everything bit
 * 64, is set. The content object is observed, so its change notifications mark it dirty as well.
 * The static inflate and bind methods build instances and check the root tag.
 */
package com.lorvarel.content.databinding;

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
import android.widget.EditText;
import android.widget.TextView;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;

public class ActivityAddNewsBinding extends ViewDataBinding {
    /**
     * The single included layout: default_title inside the root, mapped to slot 3.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * grid_view and alpha carry no binding expression and are found by id into slots 4 and 5.
     */
    private static final SparseIntArray sViewsWithIds;
    public final View alpha;
    public final RecyclerView gridView;
    public final DefaultTitleBinding titleLayout;
    private BindString mContent;
    /**
     * Bits: 1 content, 2 title bar, 8 title, 16 visible, 32 right, 64 rebind everything. Guarded
     * by synchronized(this).
     */
    private long mDirtyFlags;
    private String mRight;
    private String mTitle;
    private String mType;
    private String mVisible;
    private final ConstraintLayout rootLayout;
    private final EditText contentEdit;
    public final TextView visibleSpinner;

    static {
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{3}, new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grid_view, 4);
        sViewsWithIds.put(R.id.alpha, 5);
    }

    public ActivityAddNewsBinding(DataBindingComponent rootBindingComponent, View root) {
        // Two observer slots: 0 for content, 1 for the title bar.
        super(rootBindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Six slots: 0 root, 1 content edit, 2 visibleSpinner, 3 title bar, 4 gridView, 5 alpha.
        Object[] bindings = mapBindings(rootBindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.alpha = (View) bindings[5];
        this.gridView = (RecyclerView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentEdit = (EditText) bindings[1];
        this.contentEdit.setTag(null);
        this.titleLayout = (DefaultTitleBinding) bindings[3];
        this.setContainedBinding(this.titleLayout);
        this.visibleSpinner = (TextView) bindings[2];
        this.visibleSpinner.setTag(null);
        this.setRootTag(root);
        // Turns the -1 set above into 64, so the first pass writes every bound view.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone matches every mask in executeBindings, so assigning it is enough.
            this.mDirtyFlags = 64L;
        }

        this.titleLayout.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included title bar counts as pending for this binding too.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Maps each known variable id to its typed setter; unknown ids return false, and a value of
     * the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 18:
                this.setContent((BindString) variable);
                break;
            case 84:
                this.setRight((String) variable);
                break;
            case 104:
                this.setTitle((String) variable);
                break;
            case 110:
                this.setType((String) variable);
                break;
            case 114:
                this.setVisible((String) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setType(String Type) {
        this.mType = Type;
    }

    public String getType() {
        return this.mType;
    }

    public void setContent(BindString Content) {
        // Moves observer slot 0 to the new content object, so its later change notifications come
        // back through onFieldChange as local id 0.
        this.updateRegistration(0, Content);
        this.mContent = Content;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    public BindString getContent() {
        return this.mContent;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(104);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    public void setVisible(String Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(114);
        super.requestRebind();
    }

    public String getVisible() {
        return this.mVisible;
    }

    public void setRight(String Right) {
        this.mRight = Right;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(84);
        super.requestRebind();
    }

    public String getRight() {
        return this.mRight;
    }

    /**
     * Slot 0 is content and slot 1 the title bar; any other id returns false and causes no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean updated = false;
        switch (localFieldId) {
            case 0:
                updated = this.onChangeContent((BindString) object, fieldId);
                break;
            case 1:
                updated = this.onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }

        return updated;
    }

    private boolean onChangeContent(BindString Content, int fieldId) {
        // Only field id 0, the whole-object notification, sets bit 1; a single-property change
        // returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 2 is tested by no mask in executeBindings; the title bar updates itself
                    // through executeBindingsOn.
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BindString mContent = this.mContent;
        String mTitle = this.mTitle;
        String mVisible = this.mVisible;
        String mRight = this.mRight;
        // Each mask is one input bit plus 64. For example, setRight alone leaves flags 32: 32 & 96
        // is nonzero, so the title bar's right text is set, while 32 & 72 and 32 & 80 are zero, so
        // the title and the visibility text stay as they were.
        if ((dirtyFlags & 65L) != 0L) {
            // Content goes through the library's Converters with the BindString object itself, not
            // through a plain setText.
            Converters.LbindEditText(this.contentEdit, mContent);
        }

        if ((dirtyFlags & 96L) != 0L) {
            this.titleLayout.setRight(mRight);
        }

        if ((dirtyFlags & 72L) != 0L) {
            this.titleLayout.setTitle(mTitle);
        }

        if ((dirtyFlags & 80L) != 0L) {
            TextViewBindingAdapter.setText(this.visibleSpinner, mVisible);
        }

        // Runs the title bar's pending bindings after setRight and setTitle above, so both show in
        // this same pass.
        this.executeBindingsOn(this.titleLayout);
    }

    public static ActivityAddNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAddNewsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_news, root, attachToRoot, bindingComponent);
    }

    public static ActivityAddNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddNewsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is not attached and no parent layout params apply.
        return bind(inflater.inflate(R.layout.activity_add_news, null, false), bindingComponent);
    }

    public static ActivityAddNewsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddNewsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with a null tag,
        // throws before a binding is built.
        if (!"layout/activity_add_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityAddNewsBinding(bindingComponent, view);
        }
    }
}
