/*
 * Binds the user-center layout's views to a Teacher, a sex id and one shared click listener, and
 * updates only the views whose inputs changed. The setters and the Teacher change callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes those bits and clears them
 * under the lock, and uses them to pick which view updates run. Bit 0x1 marks the teacher, 0x2 the
 * listener, 0x8 the sex id, 0x10 a change to teacher field 74, and 0x20 a full refresh. Higher
 * bits exist only inside one pass, where they choose between derived cases. The static inflate and
 * bind methods build instances from the fragment_user_center layout.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obletra.bind.Converters;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.classes.Classes;
import com.lorvarel.content.bean.user.Teacher;
import com.lorvarel.widget.view.CustomSimpleDraweeView;
import com.lorvarel.widget.view.DataBindingImageView;

import java.util.List;

public class FragmentUserCenterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Gives view ids to slots 15 to 17 of mapBindings, for views that have ids but no bound
        // values; slots 0 to 14 come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_info, 15);
        sViewsWithIds.put(R.id.line1, 16);
        sViewsWithIds.put(R.id.version_text, 17);
    }
    
    /**
     * The constructor's invalidateAll replaces this -1 with 0x20 before the first pass.
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout calendarLayout;
    public final LinearLayout changePassword;
    public final LinearLayout feedbackLayout;
    public final LinearLayout functionLayout;
    public final CustomSimpleDraweeView headImage;
    public final View line1;
    public final TextView logout;
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    private final DataBindingImageView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    public final LinearLayout shareLayout;
    public final LinearLayout updateLayout;
    public final LinearLayout userInfo;
    public final TextView versionText;
    public final LinearLayout wageLayout;
    private View.OnClickListener mListener;
    private String mTitle;
    private Teacher mTeacher;
    private int mSexId;
    
    public FragmentUserCenterBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 1 reserves one observed-object slot, which setTeacher fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Finds all 18 views in one walk of the tree. Each tagged view then has setTag(null) so
        // its binding tag is cleared; line1, userInfo and versionText were found by id and keep
        // their tags.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, FragmentUserCenterBinding.sIncludes, FragmentUserCenterBinding.sViewsWithIds);
        this.calendarLayout = (LinearLayout)mapBindings[12];
        this.calendarLayout.setTag(null);
        this.changePassword = (LinearLayout)mapBindings[7];
        this.changePassword.setTag(null);
        this.feedbackLayout = (LinearLayout)mapBindings[9];
        this.feedbackLayout.setTag(null);
        this.functionLayout = (LinearLayout)mapBindings[8];
        this.functionLayout.setTag(null);
        this.headImage = (CustomSimpleDraweeView)mapBindings[1];
        this.headImage.setTag(null);
        this.line1 = (View)mapBindings[16];
        this.logout = (TextView)mapBindings[14];
        this.logout.setTag(null);
        this.mboundView0 = (LinearLayout)mapBindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView)mapBindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (DataBindingImageView)mapBindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView)mapBindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView)mapBindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView)mapBindings[6];
        this.mboundView6.setTag(null);
        this.shareLayout = (LinearLayout)mapBindings[10];
        this.shareLayout.setTag(null);
        this.updateLayout = (LinearLayout)mapBindings[13];
        this.updateLayout.setTag(null);
        this.userInfo = (LinearLayout)mapBindings[15];
        this.versionText = (TextView)mapBindings[17];
        this.wageLayout = (LinearLayout)mapBindings[11];
        this.wageLayout.setTag(null);
        this.setRootTag(root);
        // Schedules the first pass, so every bound view is filled even if no setter is ever
        // called.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask that executeBindings tests (0x31, 0x21, 0x22, 0x28), so a
            // full refresh updates every bound view.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        switch (variableId) {
            default: {
                handled = false;
                break;
            }
            case 99: {
                this.setTeacher((Teacher)variable);
                break;
            }
            case 89: {
                this.setSexId((Integer)variable);
                break;
            }
            case 55: {
                this.setListener((View.OnClickListener)variable);
                break;
            }
            case 104: {
                this.setTitle((String)variable);
                break;
            }
        }
        return handled;
    }
    
    /**
     * Bit 0x2 makes the next pass attach this listener to all eight clickable views.
     */
    public void setListener(final View.OnClickListener mListener) {
        this.mListener = mListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(55);
        super.requestRebind();
    }
    
    public View.OnClickListener getListener() {
        return this.mListener;
    }
    
    public void setTitle(final String mTitle) {
        this.mTitle = mTitle;
    }
    
    public String getTitle() {
        return this.mTitle;
    }
    
    public void setTeacher(final Teacher mTeacher) {
        // Registers the new teacher in observer slot 0 and replaces any earlier one. Its property
        // changes then reach onFieldChange with localFieldId 0.
        this.updateRegistration(0, mTeacher);
        this.mTeacher = mTeacher;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(99);
        super.requestRebind();
    }
    
    public Teacher getTeacher() {
        return this.mTeacher;
    }
    
    public void setSexId(final int mSexId) {
        this.mSexId = mSexId;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(89);
        super.requestRebind();
    }
    
    public int getSexId() {
        return this.mSexId;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean onChangeTeacher;
        switch (localFieldId) {
            default: {
                onChangeTeacher = false;
                break;
            }
            case 0: {
                onChangeTeacher = this.onChangeTeacher((Teacher)object, fieldId);
                break;
            }
        }
        return onChangeTeacher;
    }
    
    /**
     * Field 0 (the whole object) marks bit 0x1 and redraws everything that comes from the teacher.
     * Field 74 marks bit 0x10, which only the 0x31 mask contains, so only the class-name text is
     * recomputed. Any other field returns false and nothing is redrawn.
     */
    private boolean onChangeTeacher(final Teacher teacher, final int fieldId) {
        boolean changed = true;
        switch (fieldId) {
            default: {
                changed = false;
                break;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                break;
            }
            case 74: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                break;
            }
        }
        return changed;
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        // Copies the bits and clears them in one locked step, so a setter that runs during this
        // pass sets fresh bits and schedules another pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final View.OnClickListener mListener = this.mListener;
        final Teacher mTeacher = this.mTeacher;
        final int mSexId = this.mSexId;
        String name = null;
        int position = 0;
        String currentSubject = null;
        String headPortrait = null;
        boolean banJiListIsNull = false;
        String className = null;
        String classText = null;
        boolean atMostOneClass = false;
        int visibility = 0;
        List<Classes> banJiList = null;
        if ((0x31L & mDirtyFlags) != 0x0L) {
            if ((0x21L & mDirtyFlags) != 0x0L && mTeacher != null) {
                headPortrait = mTeacher.getHeadPortrait();
                name = mTeacher.getName();
                currentSubject = mTeacher.getCurrentSubject();
            }
            // Reads the class list whenever a teacher or field-74 change is pending, because both
            // the class text and the visibility depend on it.
            if (mTeacher != null) {
                banJiList = mTeacher.getBanJiList();
            }
            banJiListIsNull = (banJiList == null);
            // Splits into local bits: 0x40 for a present list and 0x80 for a null list. These
            // drive the position check below.
            if ((0x31L & mDirtyFlags) != 0x0L) {
                if (banJiListIsNull) {
                    mDirtyFlags |= 0x80L;
                }
                else {
                    mDirtyFlags |= 0x40L;
                }
            }
            // 0x400 and 0x800 record the same null check, but only on a full teacher change; 0x400
            // lets the size check for visibility run.
            if ((0x21L & mDirtyFlags) != 0x0L) {
                if (banJiListIsNull) {
                    mDirtyFlags |= 0x800L;
                }
                else {
                    mDirtyFlags |= 0x400L;
                }
            }
        }
        int size = 0;
        // Reads size once for both derived bits. size stays 0 when the list is null.
        if ((0x440L & mDirtyFlags) != 0x0L) {
            if (banJiList != null) {
                size = banJiList.size();
            }
            if ((0x400L & mDirtyFlags) != 0x0L) {
                atMostOneClass = (size <= 1);
            }
        }
        boolean positionOutOfRange = false;
        if ((0x40L & mDirtyFlags) != 0x0L) {
            if (mTeacher != null) {
                position = mTeacher.getPosition();
            }
            // With 2 classes and position 2, 2 <= 2 gives true, so the class name becomes empty
            // and no list lookup happens.
            positionOutOfRange = (size <= position);
        }
        if ((0x31L & mDirtyFlags) != 0x0L) {
            // 0x100 means the name can be read from the list, and 0x200 means it cannot.
            boolean noClassName = banJiListIsNull || positionOutOfRange;
            if ((0x31L & mDirtyFlags) != 0x0L) {
                if (noClassName) {
                    mDirtyFlags |= 0x200L;
                }
                else {
                    mDirtyFlags |= 0x100L;
                }
            }
        }
        // A null list or at most one class gives View.GONE (8). For example, 3 classes give
        // View.VISIBLE (0) for mboundView6.
        if ((0x21L & mDirtyFlags) != 0x0L) {
            boolean hideClassView;
            if (banJiListIsNull) {
                hideClassView = true;
            }
            else {
                hideClassView = atMostOneClass;
            }
            if ((0x21L & mDirtyFlags) != 0x0L) {
                if (hideClassView) {
                    mDirtyFlags |= 0x2000L;
                }
                else {
                    mDirtyFlags |= 0x1000L;
                }
            }
            if (hideClassView) {
                visibility = 8;
            }
            else {
                visibility = 0;
            }
        }
        Classes item = null;
        // get(position) runs only under 0x100, which is set only when the list is non-null and
        // position was below size.
        if ((0x100L & mDirtyFlags) != 0x0L) {
            if (mTeacher != null) {
                position = mTeacher.getPosition();
            }
            if (banJiList != null) {
                item = banJiList.get(position);
            }
            if (item != null) {
                className = item.getName();
            }
        }
        if ((0x31L & mDirtyFlags) != 0x0L) {
            // A missing list or an out-of-range position shows an empty string rather than null.
            if (banJiListIsNull || positionOutOfRange) {
                className = "";
            }
            classText = className;
        }
        // Runs on a listener change or a full refresh, and attaches the same listener, even null,
        // to all eight views.
        if ((0x22L & mDirtyFlags) != 0x0L) {
            Converters.bindOnClick(this.calendarLayout, mListener);
            Converters.bindOnClick(this.changePassword, mListener);
            Converters.bindOnClick(this.feedbackLayout, mListener);
            Converters.bindOnClick(this.functionLayout, mListener);
            Converters.bindOnClick(this.logout, mListener);
            Converters.bindOnClick(this.shareLayout, mListener);
            Converters.bindOnClick(this.updateLayout, mListener);
            Converters.bindOnClick(this.wageLayout, mListener);
        }
        // Runs only on a full teacher change or a full refresh; a field-74 change does not touch
        // the photo, name, subject or visibility.
        if ((0x21L & mDirtyFlags) != 0x0L) {
            this.headImage.setImageUrl(headPortrait);
            TextViewBindingAdapter.setText(this.mboundView2, name);
            TextViewBindingAdapter.setText(this.mboundView4, currentSubject);
            this.mboundView6.setVisibility(visibility);
        }
        if ((0x28L & mDirtyFlags) != 0x0L) {
            // Runs when the sex id changes (0x8) or on a full refresh.
            this.mboundView3.setImageID(mSexId);
        }
        if ((0x31L & mDirtyFlags) != 0x0L) {
            // Also runs on a field-74 change (0x10), so the class text follows the teacher's
            // position without a full redraw.
            TextViewBindingAdapter.setText(this.mboundView5, classText);
        }
    }
    
    public static FragmentUserCenterBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentUserCenterBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final DataBindingComponent dataBindingComponent) {
        return (FragmentUserCenterBinding)DataBindingUtil.inflate(layoutInflater, R.layout.fragment_user_center, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    public static FragmentUserCenterBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentUserCenterBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent, then goes through bind, so the same root tag check applies.
        return bind(layoutInflater.inflate(R.layout.fragment_user_center, null, false), dataBindingComponent);
    }
    
    public static FragmentUserCenterBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentUserCenterBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with no tag, throws
        // RuntimeException before any field is mapped.
        if (!"layout/fragment_user_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserCenterBinding(dataBindingComponent, view);
    }
}
