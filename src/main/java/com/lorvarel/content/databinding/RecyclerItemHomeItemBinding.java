/*
 * Binds a Map of item fields into a tile with an icon, a name and a badge, using the same
 * factories and dirty-bit scheme as the other bindings. setMap stores the map and sets bit 0x1.
 * executeBindings reads the "name", "id" and "badgeValue" entries and turns the id into an image
 * resource through the HomeResourcesManager singleton. It then formats the badge text with
 * R.string.format. The badge is shown only when its value is a positive Integer and is GONE
 * otherwise. The two guidelines are exposed but never bound.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingUtil;

import com.lorvarel.content.R;

public class RecyclerItemHomeItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_line_1, 4);
        // The guidelines carry no expressions, so they are found by id into slots 4 and 5. Slots 0
        // to 3 hold the root, icon, name and badge views.
        sViewsWithIds.put(R.id.guide_line_2, 5);
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guideLine1;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guideLine2;
    @android.support.annotation.NonNull
    public final com.lorvarel.widget.view.DataBindingImageView icon;
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.support.v7.widget.AppCompatTextView nameView;
    @android.support.annotation.NonNull
    private final android.widget.TextView badgeView;
    // variables
    private java.util.Map mMap;
    /**
     * Bit 0x1 marks a new map and 0x2 a full invalidation. Starting at -1 makes the binding count
     * as pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemHomeItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.guideLine1 = (android.support.constraint.Guideline) bindings[4];
        this.guideLine2 = (android.support.constraint.Guideline) bindings[5];
        this.icon = (com.lorvarel.widget.view.DataBindingImageView) bindings[1];
        this.icon.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.nameView.setTag(null);
        this.badgeView = (android.widget.TextView) bindings[3];
        this.badgeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x2, which alone passes every 0x3 test, so all views are rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 56 is accepted. Any other id returns false, and a value that is not
            // a Map throws ClassCastException.
            case 56 :
                setMap((java.util.Map) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMap(@android.support.annotation.Nullable java.util.Map Map) {
        // Only a new map reference or invalidateAll marks the tile dirty. Changing entries inside
        // the same map sets no flag, since nothing is registered and onFieldChange always returns
        // false.
        this.mMap = Map;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public java.util.Map getMap() {
        return mMap;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes the flags and clears them in one locked step, so a setMap arriving during the
            // pass sets 0x1 again and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.Object nameValue = null;
        java.lang.Object idValue = null;
        java.lang.Object badgeValue = null;
        java.lang.String name = null;
        int resourceId = 0;
        boolean badgeValueIsNull = false;
        boolean badgeValueIsntNull = false;
        boolean badgeValuePositive = false;
        java.lang.String format = null;
        int badgeVisibility = 0;
        // A local copy of the field is used for the whole pass, so all three entries come from the
        // same map.
        java.util.Map itemMap = mMap;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null map all three values stay null. The name is cleared, getResourceId
            // receives a null id, and the badge ends up with empty text and GONE.
            if(itemMap != null) {
                // read map.get("name")
                nameValue = itemMap.get("name");
                // read map.get("id")
                idValue = itemMap.get("id");
                // read map.get("badgeValue")
                badgeValue = itemMap.get("badgeValue");
            }
            // The "name" and "id" entries must be Strings or null; any other type throws
            // ClassCastException here.
            name = (java.lang.String) nameValue;
            java.lang.String id = (java.lang.String) idValue;

            badgeValueIsNull = (badgeValue) == (null);
            badgeValueIsntNull = (badgeValue) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(badgeValueIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Sets 0x20 only for a non-null badge, and that bit gates the read below, so
            // intValue() is never called on null. A non-null badge must be an Integer or the cast
            // throws.
            if((dirtyFlags & 0x3L) != 0) {
                if(badgeValueIsntNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // The lookup runs on every pass where bit 0x1 or 0x2 is set, even when the map or the
            // id is null.
            resourceId = com.lorvarel.content.ui.home.HomeResourcesManager.getInstance().getResourceId(id);
        }
        // only evaluated when the badge value is present
        if ((dirtyFlags & 0x20L) != 0) {
                // read ((Integer) map.get("badgeValue")) > 0
            badgeValuePositive = ((java.lang.Integer) badgeValue).intValue() > 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // badgeValue == null ? "" : badgeValue
            java.lang.Object badgeText = (badgeValueIsNull) ? ("") : (badgeValue);
            // A null badge is formatted with an empty string, so the badge always gets text, even
            // while hidden. For example, badgeValue 5 passes 5 as the format argument.
            format = badgeView.getResources().getString(R.string.format, badgeText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Worked cases: a badge of 3 is non-null and positive, so showBadge is true and the
            // badge is VISIBLE. A badge of 0 or -2 gives false and GONE, and null gives false
            // without any intValue call.
            boolean showBadge = (badgeValueIsntNull) ? (badgeValuePositive) : (false);
            if((dirtyFlags & 0x3L) != 0) {
                if(showBadge) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // VISIBLE when shown, GONE otherwise
            badgeVisibility = (showBadge) ? (0) : (8);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Binding
            this.icon.setImageID(resourceId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.badgeView, format);
            this.badgeView.setVisibility(badgeVisibility);
        }
    }
    public static RecyclerItemHomeItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static RecyclerItemHomeItemBinding inflate(android.view.LayoutInflater inflater, @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is detached and has no parent layout params.
        return bind(inflater.inflate(R.layout.recycler_item_home_item, null, false), bindingComponent);
    }
    public static RecyclerItemHomeItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static RecyclerItemHomeItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RecyclerItemHomeItemBinding>inflate(inflater, R.layout.recycler_item_home_item, root, attachToRoot, bindingComponent);
    }
    public static RecyclerItemHomeItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static RecyclerItemHomeItemBinding bind(android.view.View view, @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag throws RuntimeException.
        if ("layout/recycler_item_home_item_0".equals(view.getTag())) {
            return new RecyclerItemHomeItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
