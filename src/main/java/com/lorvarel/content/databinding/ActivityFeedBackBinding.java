/*
 * Binds the feedback screen: a root LinearLayout, two EditTexts and an included title bar. Each
 * setter stores its value (a contact BindString, a suggestion BindString or a title string), sets
 * one bit in mDirtyFlags and requests a rebind. Changes reported by the observed objects through
 * onFieldChange set the same bits. executeBindings later snapshots and clears the bits, pushes
 * only the changed values into the views, then runs the included title binding. Instances come
 * from the static inflate or bind methods, which require the root view's layout tag.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;

public class ActivityFeedBackBinding extends ViewDataBinding {
    /**
     * Include table for 4 binding slots: the root view in slot 0 contains the default_title
     * layout, whose binding lands in slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every captured view is either a bound view or the include, so none is captured
     * by id alone.
     */
    private static final SparseIntArray sViewsWithIds;
    private BindString mContact;
    private BindString mSuggestion;
    private String mTitle;
    /**
     * Bits: 1 contact, 2 suggestion, 4 title layout changed, 8 title, 16 full rebind. It starts
     * with every bit set, and the constructor then narrows it to 16 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final EditText mboundView1;
    private final EditText mboundView2;
    public final DefaultTitleBinding titleLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{3}, new int[]{R.layout.default_title});
        sViewsWithIds = null;
    }

    public ActivityFeedBackBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the count of observed local fields: 0 contact, 1 suggestion, 2 the included title
        // binding, matching the onFieldChange cases.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.titleLayout = (DefaultTitleBinding) bindings[3];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough: every mask in executeBindings contains 16, so each step runs
            // on the next pass.
            this.mDirtyFlags = 16;
        }
        // The include keeps its own dirty state, so it has to be invalidated separately.
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included title bar has any.
        if (titleLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Maps each variable id to its setter; these are the same ids each setter passes to
     * notifyPropertyChanged. An unknown id changes nothing and returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 17:
                setContact((BindString) variable);
                break;
            case 97:
                setSuggestion((BindString) variable);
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

    public void setContact(BindString Contact) {
        // Moves the change listener from any previous contact object to this one as local field 0,
        // so later changes inside it reach onChangeContact.
        updateRegistration(0, Contact);
        this.mContact = Contact;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public BindString getContact() {
        return this.mContact;
    }

    public void setSuggestion(BindString suggestion) {
        updateRegistration(1, suggestion);
        this.mSuggestion = suggestion;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    public BindString getSuggestion() {
        return this.mSuggestion;
    }

    public void setTitle(String Title) {
        // A plain String can't notify, so unlike the BindString setters no registration is made;
        // only this setter marks bit 8.
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    /**
     * Dispatches by the slot number given at registration: 0 contact, 1 suggestion, 2 included
     * title binding. Returning true tells the framework a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContact((BindString) object, fieldId);
            case 1:
                return onChangeSuggestion((BindString) object, fieldId);
            case 2:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeContact(BindString Contact, int fieldId) {
        switch (fieldId) {
            // Only field id 0 dirties the binding; any other field id returns false and causes no
            // rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeSuggestion(BindString suggestion, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 4 appears in no mask in executeBindings, so this change only keeps
                    // hasPendingBindings true until the next pass clears it.
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock, so a setter running during this pass sets
        // bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BindString Contact = this.mContact;
        BindString suggestion = this.mSuggestion;
        String Title = this.mTitle;
        // Mask 18 is 16|2, a full rebind or a suggestion change. For example, after only
        // setSuggestion the flags are 2: 18&2 is nonzero so the first EditText is refreshed, while
        // 17&2 and 24&2 are zero and those steps are skipped.
        if ((18 & dirtyFlags) != 0) {
            Converters.LbindEditText(this.mboundView1, suggestion);
        }
        // Mask 17 is 16|1; the contact goes into the second EditText (mboundView2), not the first.
        if ((17 & dirtyFlags) != 0) {
            Converters.LbindEditText(this.mboundView2, Contact);
        }
        // Mask 24 is 16|8; the title is handed to the included binding, which renders it in its
        // own views.
        if ((24 & dirtyFlags) != 0) {
            this.titleLayout.setTitle(Title);
        }
        // Runs the include's pending bindings after its title was set above, so a new title shows
        // in this same pass.
        executeBindingsOn(this.titleLayout);
    }

    public static ActivityFeedBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFeedBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates with the given parent, and DataBindingUtil constructs the binding for the
        // resulting view.
        return (ActivityFeedBackBinding) DataBindingUtil.inflate(inflater, R.layout.activity_feed_back, root, attachToRoot, bindingComponent);
    }

    public static ActivityFeedBackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFeedBackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the root through bind.
        return bind(inflater.inflate(R.layout.activity_feed_back, null, false), bindingComponent);
    }

    public static ActivityFeedBackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFeedBackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag; any other tag, or none, throws a
        // RuntimeException.
        if ("layout/activity_feed_back_0".equals(view.getTag())) {
            return new ActivityFeedBackBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
