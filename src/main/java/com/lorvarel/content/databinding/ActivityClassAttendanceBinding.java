/*
 * Binds the class-attendance screen layout to four variables: an attendance bean whose counts fill
 * six text views, and a day string, title and right-image id that are passed on to the included
 * title binding. Each setter stores its value, ORs a bit into mDirtyFlags under the object lock
 * and asks for a rebind. executeBindings later takes and clears those bits in one step and updates
 * only the views whose mask matches. The constructor resolves views from the inflated tree through
 * index tables built once in the static block, and the static inflate and bind methods are how an
 * instance is obtained.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.attendance.BasicAttendanceBean;
import com.lorvarel.widget.view.adapterView.ExpandListViewInScrollView;
import com.lorvarel.widget.view.progressbar.CircleProgressBar;

public class ActivityClassAttendanceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private BasicAttendanceBean mAttendance;
    private String mDay;
    /**
     * Pending-update bits, guarded by synchronized (this): 1 title layout change, 2 right image
     * id, 4 attendance, 8 title, 16 day, 32 full refresh from invalidateAll.
     */
    private long mDirtyFlags;
    private int mRightImageId;
    private String mTitle;
    /**
     * Slots 0 to 6 are views with binding expressions; slots 1 to 6 receive the attendance texts.
     */
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    public final View alpha;
    public final PercentRelativeLayout bodyHead;
    public final ExpandListViewInScrollView listView;
    public final CircleProgressBar progressBar;
    public final RelativeLayout progressLayout;
    public final TextView textViewToday;
    public final DefaultTitleBinding titleLayout;
    public final LinearLayout todayErrorLayout;

    static {
        // Fifteen slots in total; the one include, default_title, sits at slot 7 inside the root
        // at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{7}, new int[]{R.layout.default_title});
        // Maps ids of views with no expressions to their slot, so the constructor can pick them
        // out by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.body_head, 8);
        sViewsWithIds.put(R.id.textView_today, 9);
        sViewsWithIds.put(R.id.progress_layout, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.today_error_layout, 12);
        sViewsWithIds.put(R.id.list_view, 13);
        sViewsWithIds.put(R.id.alpha, 14);
    }

    public ActivityClassAttendanceBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 declares one observed local field, the included title binding, which comes back as
        // localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Fills a 15-entry array from the view tree using sIncludes and sViewsWithIds; the casts
        // below rely on these slot numbers matching the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.alpha = (View) bindings[14];
        this.bodyHead = (PercentRelativeLayout) bindings[8];
        this.listView = (ExpandListViewInScrollView) bindings[13];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.progressBar = (CircleProgressBar) bindings[11];
        this.progressLayout = (RelativeLayout) bindings[10];
        this.textViewToday = (TextView) bindings[9];
        this.titleLayout = (DefaultTitleBinding) bindings[7];
        setContainedBinding(this.titleLayout);
        this.todayErrorLayout = (LinearLayout) bindings[12];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all views, even while every
        // variable is still null or zero.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 32 alone matches all four masks in executeBindings (36, 48, 34, 40), so every view
            // refreshes; assigning instead of ORing also drops any earlier bits.
            this.mDirtyFlags = 32;
        }
        // The include keeps its own dirty state, so it has to be invalidated separately.
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the included title binding still has bits waiting for
     * executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Routes a value by its generated id to the matching setter and returns false for any other id
     * without changing state. A value of the wrong type throws ClassCastException, and null for
     * the image id throws NullPointerException when unboxed.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 5:
                setAttendance((BasicAttendanceBean) variable);
                break;
            case 23:
                setDay((String) variable);
                break;
            case 85:
                setRightImageId(((Integer) variable).intValue());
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

    public void setRightImageId(int RightImageId) {
        this.mRightImageId = RightImageId;
        // The field is written outside the lock; the lock guards only the flag word that
        // executeBindings swaps out.
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies listeners of this binding that the property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    public int getRightImageId() {
        return this.mRightImageId;
    }

    public void setAttendance(BasicAttendanceBean Attendance) {
        this.mAttendance = Attendance;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public BasicAttendanceBean getAttendance() {
        return this.mAttendance;
    }

    public void setTitle(String Title) {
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

    public void setDay(String Day) {
        this.mDay = Day;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public String getDay() {
        return this.mDay;
    }

    /**
     * Only local field 0, the title layout, is handled, and only its field id 0 sets dirty bit 1;
     * returning true asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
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
        long dirtyFlags;
        String noText = null;
        String errorText = null;
        String attendanceRateText = null;
        String normalText = null;
        String actualText = null;
        String shouldText = null;
        // Takes and clears the flags in one locked step, so a setter running during this method
        // adds fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Fields are read after the lock is released, so a value set meanwhile may show now and
        // again on the next pass.
        int rightImageId = this.mRightImageId;
        BasicAttendanceBean attendance = this.mAttendance;
        String title = this.mTitle;
        String day = this.mDay;
        // 36 is attendance (4) or full refresh (32). Example: after only setAttendance the flags
        // are 4, so 4 & 36 = 4 and the six texts are rebuilt, while 4 & 48, 4 & 34 and 4 & 40 are
        // all 0 and the title binding is left untouched.
        if ((dirtyFlags & 36) != 0) {
            int attendanceRealNum = 0;
            int attendanceShouldNum = 0;
            int attendanceNormalNum = 0;
            int attendanceAbnormalNum = 0;
            int attendanceNoNum = 0;
            // With no attendance bean the rate text stays null and every count stays 0, so the
            // five format strings are still filled and show zero.
            if (attendance != null) {
                attendanceRateText = attendance.getAttendanceRateText();
                attendanceRealNum = attendance.getRealNum();
                attendanceShouldNum = attendance.getShouldNum();
                attendanceNormalNum = attendance.getNormalNum();
                attendanceAbnormalNum = attendance.getAbnormalNum();
                attendanceNoNum = attendance.getNoNum();
            }
            // Each count is formatted into its own string resource, looked up through the view
            // that will show it.
            shouldText = this.mboundView2.getResources().getString(R.string.attendance_should_format, new Object[]{Integer.valueOf(attendanceShouldNum)});
            normalText = this.mboundView3.getResources().getString(R.string.attendance_normal_format, new Object[]{Integer.valueOf(attendanceNormalNum)});
            actualText = this.mboundView4.getResources().getString(R.string.attendance_actual_format, new Object[]{Integer.valueOf(attendanceRealNum)});
            errorText = this.mboundView5.getResources().getString(R.string.attendance_error_format, new Object[]{Integer.valueOf(attendanceAbnormalNum)});
            noText = this.mboundView6.getResources().getString(R.string.attendance_no_format, new Object[]{Integer.valueOf(attendanceNoNum)});
        }
        if ((dirtyFlags & 36) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, attendanceRateText);
            TextViewBindingAdapter.setText(this.mboundView2, shouldText);
            TextViewBindingAdapter.setText(this.mboundView3, normalText);
            TextViewBindingAdapter.setText(this.mboundView4, actualText);
            TextViewBindingAdapter.setText(this.mboundView5, errorText);
            TextViewBindingAdapter.setText(this.mboundView6, noText);
        }
        // 48 is day (16) or full refresh.
        if ((48 & dirtyFlags) != 0) {
            this.titleLayout.setRight(day);
        }
        // 34 is right image id (2) or full refresh.
        if ((34 & dirtyFlags) != 0) {
            this.titleLayout.setRightImageId(rightImageId);
        }
        // 40 is title (8) or full refresh.
        if ((40 & dirtyFlags) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs the included binding's pending updates now, so values pushed into it above reach
        // its views in the same pass.
        executeBindingsOn(this.titleLayout);
    }

    /**
     * Uses the default component; attachToRoot decides whether the inflated view is added to root.
     */
    public static ActivityClassAttendanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClassAttendanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityClassAttendanceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_class_attendance, root, attachToRoot, bindingComponent);
    }

    public static ActivityClassAttendanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then checks the root tag through bind.
     */
    public static ActivityClassAttendanceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_class_attendance, null, false), bindingComponent);
    }

    public static ActivityClassAttendanceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClassAttendanceBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view of this layout carries this tag; any other view, including one whose tag
        // is null, is rejected with a RuntimeException.
        if ("layout/activity_class_attendance_0".equals(view.getTag())) {
            return new ActivityClassAttendanceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
