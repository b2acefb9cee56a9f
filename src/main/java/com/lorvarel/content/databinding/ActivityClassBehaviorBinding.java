/*
 * Binds the activity_class_behavior layout to three values (a title, a time string and a selected
 * position) and pushes them into its views and into two included sub-layouts. Callers reach the
 * constructor through the static inflate methods or through bind on an already-inflated view; the
 * constructor finds each view by binding slot and then marks everything dirty. Each setter stores
 * its value, sets one bit in the shared dirty mask under the object's lock and requests a rebind.
 * executeBindings later takes and clears that mask and updates only the views whose bits are set.
 * The included title and empty-list bindings are invalidated, queried and executed along with this
 * one.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;
import com.lorvarel.widget.databinding.EmptyRecyclerViewBinding;
import com.lorvarel.widget.view.adapterView.recyclerView.SetEmptyRecyclerView;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshLayout;

public class ActivityClassBehaviorBinding extends ViewDataBinding {
    /**
     * There are thirteen binding slots. Slot 1, the LinearLayout, hosts the default_title include,
     * whose binding lands in slot 8; slot 5, the inner RelativeLayout, hosts empty_recycler_view,
     * whose binding lands in slot 9.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1,
                new String[]{"default_title"},
                new int[]{8},
                new int[]{com.lorvarel.content.R.layout.default_title});
        sIncludes.setIncludes(5,
                new String[]{"empty_recycler_view"},
                new int[]{9},
                new int[]{R.layout.empty_recycler_view});
        sViewsWithIds = new SparseIntArray();
        // Views found by resource id rather than by binding tag take the remaining slots 10 to 12;
        // the constructor does not clear their tags.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.alpha, 12);
    }

    // views
    public final View alpha;
    public final Button buttonBehavior;
    public final Button buttonMoral;
    public final ImageView image;
    public final SetEmptyRecyclerView recyclerView;
    public final SuperSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Binding of the included title layout; it is the single observed field (local id 0), so its
     * property changes reach this class through onFieldChange.
     */
    public final DefaultTitleBinding titleLayout;
    // variables
    private int mSelectPosition;
    private String mTime;
    private String mTitle;

    // runtime
    private long mDirtyFlags = -1L;
    /**
     * mDirtyFlags starts as all ones, so the first executeBindings writes every view. Its bits are
     * 0x1 for a title-layout change, 0x2 title, 0x4 time, 0x8 selectPosition and 0x10 full
     * refresh.
     */
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final RelativeLayout mboundView5;
    private final EmptyRecyclerViewBinding mboundView51;

    public ActivityClassBehaviorBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class how many observable fields this binding tracks, and here that
        // is only titleLayout.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree once and returns an array indexed by slot; each cast
        // below must match the view at that slot, or a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.alpha = (View) bindings[12];
        this.buttonBehavior = (Button) bindings[7];
        // Each tagged view gets its binding tag cleared once it has been resolved to its slot.
        this.buttonBehavior.setTag(null);
        this.buttonMoral = (Button) bindings[6];
        this.buttonMoral.setTag(null);
        this.image = (ImageView) bindings[2];
        this.image.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (EmptyRecyclerViewBinding) bindings[9];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.mboundView51);
        this.recyclerView = (SetEmptyRecyclerView) bindings[11];
        this.swipeRefreshLayout = (SuperSwipeRefreshLayout) bindings[10];
        this.titleLayout = (DefaultTitleBinding) bindings[8];
        setContainedBinding(this.titleLayout);
        // Tags the root with this binding, then invalidateAll forces a full first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns 0x10 rather than OR-ing it in. 0x10 is the full-refresh bit, and every mask
        // tested in executeBindings (0x18, 0x14, 0x12) contains it, so the next pass refreshes all
        // views whatever bits were set before.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The includes keep their own dirty state, so each is invalidated separately.
        titleLayout.invalidateAll();
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any bit is set here or in either include; the lock guards this
        // read against setters running on other threads.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Ids 88, 103 and 104 belong to selectPosition, time and title. An unknown id returns
            // false so the caller can tell the variable is not part of this layout. The int cast
            // unboxes, so a null or non-Integer value throws.
            case 88:
                setSelectPosition((int) variable);
                break;
            case 103:
                setTime((String) variable);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0, titleLayout, is observed.
            case 0:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            // A change to field 0 of the title binding sets bit 0x1 and returns true so the base
            // class schedules a rebind; any other field id is ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Each setter runs in the same order: store the value, set its dirty bit under the lock,
     * notify observers of its variable id, then request a rebind. Storing first means the pass
     * that the bit triggers sees the new value.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTime(String Time) {
        this.mTime = Time;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    public String getTime() {
        return mTime;
    }

    public void setSelectPosition(int SelectPosition) {
        this.mSelectPosition = SelectPosition;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so a setter that runs during this pass sets a
        // fresh bit and triggers another pass instead of being lost. Example: after setTime alone
        // the copy is 0x4, so only the 0x14 blocks run and mboundView4 gets the new time.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable buttonMoralBehaviorSelectedButtonMoralBehaviorNoSelected = null;
        java.lang.String timeMBoundView4AndroidStringBehaviorMoralMBoundView3AndroidStringBehaviorLessonBehavior = null;
        android.graphics.drawable.Drawable buttonBehaviorClassBehaviorSelectedButtonBehaviorClassBehaviorNoSelected = null;
        java.lang.String time = null;
        android.graphics.drawable.Drawable imageBehaviorSmallImageClassBehaviorSmall = null;
        boolean selectPositionInt0125 = false;
        int mboundView4MboundView4VISIBLEMboundView4GONE = 0;
        java.lang.String title = null;
        boolean selectPositionInt110011000 = false;
        // Values are read outside the lock. A setter that races with this pass has already flagged
        // its bit, so a stale value is corrected on the next pass.
        int selectPosition = mSelectPosition;

        title = mTitle;
        // selectPosition 0 shows the moral tab, 1 the class behavior tab
        if ((dirtyFlags & 0x18L) != 0) {
            // These tests run only when selectPosition changed or a full refresh is pending (mask
            // 0x18). Position 0 picks the selected moral background, the behavior_small image and
            // the behavior_moral heading, and shows mboundView4. Any other value picks the
            // unselected moral background, class_behavior_small and the lesson heading, and hides
            // mboundView4.
            if (selectPosition == 0) {
                selectPositionInt0125 = true;
            }
            if (selectPosition == 1) {
                selectPositionInt110011000 = true;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (selectPositionInt0125) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (selectPositionInt110011000) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            if (selectPositionInt0125) {
                buttonMoralBehaviorSelectedButtonMoralBehaviorNoSelected = getDrawableFromResource(this.buttonMoral, R.drawable.behavior_selected);
            } else {
                buttonMoralBehaviorSelectedButtonMoralBehaviorNoSelected = getDrawableFromResource(this.buttonMoral, R.drawable.behavior_no_selected);
            }
            if (selectPositionInt0125) {
                imageBehaviorSmallImageClassBehaviorSmall = getDrawableFromResource(this.image, R.drawable.behavior_small);
            } else {
                imageBehaviorSmallImageClassBehaviorSmall = getDrawableFromResource(this.image, R.drawable.class_behavior_small);
            }
            if (selectPositionInt0125) {
                // 0 is View.VISIBLE and 8 is View.GONE, so the time text shows only at position 0.
                mboundView4MboundView4VISIBLEMboundView4GONE = 0;
            } else {
                mboundView4MboundView4VISIBLEMboundView4GONE = 8;
            }
            if (selectPositionInt0125) {
                timeMBoundView4AndroidStringBehaviorMoralMBoundView3AndroidStringBehaviorLessonBehavior = mboundView3.getResources().getString(R.string.behavior_moral);
            } else {
                timeMBoundView4AndroidStringBehaviorMoralMBoundView3AndroidStringBehaviorLessonBehavior = mboundView3.getResources().getString(R.string.behavior_lesson_behavior);
            }
            // The behavior button is highlighted only at position 1. A value such as 2 therefore
            // leaves both buttons unselected, shows the class-behavior image and hides the time.
            if (selectPositionInt110011000) {
                buttonBehaviorClassBehaviorSelectedButtonBehaviorClassBehaviorNoSelected = getDrawableFromResource(this.buttonBehavior, R.drawable.class_behavior_selected);
            } else {
                buttonBehaviorClassBehaviorSelectedButtonBehaviorClassBehaviorNoSelected = getDrawableFromResource(this.buttonBehavior, R.drawable.class_behavior_no_selected);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Time is read only when bit 0x4 or the full-refresh bit is set; otherwise it stays
            // null and is not applied.
            time = mTime;
        }

        if ((dirtyFlags & 0x18L) != 0) {

            // All five selection-dependent views are written under the same mask that computed
            // their values, so the nulls left when that block is skipped are never applied.
            ViewBindingAdapter.setBackground(this.buttonBehavior, buttonBehaviorClassBehaviorSelectedButtonBehaviorClassBehaviorNoSelected);
            ViewBindingAdapter.setBackground(this.buttonMoral, buttonMoralBehaviorSelectedButtonMoralBehaviorNoSelected);
            ImageViewBindingAdapter.setImageDrawable(this.image, imageBehaviorSmallImageClassBehaviorSmall);
            TextViewBindingAdapter.setText(this.mboundView3, timeMBoundView4AndroidStringBehaviorMoralMBoundView3AndroidStringBehaviorLessonBehavior);
            this.mboundView4.setVisibility(mboundView4MboundView4VISIBLEMboundView4GONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, time);
        }
        // The title is not put on a TextView here; it is handed to the included title binding,
        // which applies it when that binding executes.
        if ((dirtyFlags & 0x12L) != 0) {

            this.titleLayout.setTitle(title);
        }
        // Runs pending work in both includes after this binding's own views, including the title
        // just passed to titleLayout.
        ViewDataBinding.executeBindingsOn(titleLayout);
        ViewDataBinding.executeBindingsOn(mboundView51);
    }

    public static ActivityClassBehaviorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClassBehaviorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent through DataBindingUtil, which creates the binding.
        return (ActivityClassBehaviorBinding) DataBindingUtil.<ActivityClassBehaviorBinding>inflate(inflater, com.lorvarel.content.R.layout.activity_class_behavior, root, attachToRoot, bindingComponent);
    }

    public static ActivityClassBehaviorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClassBehaviorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then wraps the result with bind, which
        // checks the root tag.
        return bind(inflater.inflate(com.lorvarel.content.R.layout.activity_class_behavior, null, false), bindingComponent);
    }

    public static ActivityClassBehaviorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClassBehaviorBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_class_behavior_0. Any other view, including
        // one with no tag, is rejected with a RuntimeException.
        if (!"layout/activity_class_behavior_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClassBehaviorBinding(bindingComponent, view);
    }
}
