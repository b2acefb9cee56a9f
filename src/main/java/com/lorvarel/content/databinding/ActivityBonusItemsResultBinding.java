/*
 * Binds the bonus-items result layout, which has a title include, five text views filled from a
 * BonusItems and its benchmark, a remark edit text, and a LinearLayout whose visibility depends on
 * completion and on whether the current teacher is a receiver. Setters and changes in observed
 * objects set bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears those
 * bits and reads the bonus fields. Only for an incomplete bonus does it also read the
 * application's current teacher. It then writes just the views whose masks match, and the static
 * inflate and bind helpers create instances after checking the root's layout tag.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.section.BonusItems;
import com.lorvarel.content.bean.section.BonusItemsBenchmark;
import com.lorvarel.content.bean.user.Teacher;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.widget.view.adapterView.GridViewInScrollView;

public class ActivityBonusItemsResultBinding extends ViewDataBinding {
    /**
     * Index 0 holds the default_title include at slot 8, and slots 9 and 10 are the grid views
     * found by id, giving 11 slots in total.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private BonusItems mBonus;
    /**
     * Bits are 1 for remark, 2 for bonus, 4 for title layout, 8 for teacher, 16 for title and 32
     * for a full refresh; bits 64 to 512 are only set on the local copy inside executeBindings to
     * record which branch applies.
     */
    private long mDirtyFlags;
    private BindString mRemark;
    private String mTitle;
    public final EditText editText;
    /**
     * The grid views receive no bound values in this class; only their references are kept.
     */
    public final GridViewInScrollView gridView;
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final LinearLayout mboundView7;
    public final GridViewInScrollView teacherGridView;
    public final DefaultTitleBinding titleLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{8}, new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grid_view, 9);
        sViewsWithIds.put(R.id.teacher_grid_view, 10);
    }

    public ActivityBonusItemsResultBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots: remark 0, bonus 1, title layout 2 and teacher 3.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.editText = (EditText) bindings[6];
        this.editText.setTag(null);
        this.gridView = (GridViewInScrollView) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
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
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.teacherGridView = (GridViewInScrollView) bindings[10];
        this.titleLayout = (DefaultTitleBinding) bindings[8];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 appears in every mask of executeBindings, so it forces every bound view to be
            // written.
            this.mDirtyFlags = 32;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 9:
                setBonus((BonusItems) variable);
                break;
            case 80:
                setRemark((BindString) variable);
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

    public void setRemark(BindString Remark) {
        updateRegistration(0, Remark);
        this.mRemark = Remark;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    public BindString getRemark() {
        return this.mRemark;
    }

    public void setBonus(BonusItems Bonus) {
        // Registering the bonus in slot 1 makes property changes inside it set bit 2 through
        // onChangeBonus.
        updateRegistration(1, Bonus);
        this.mBonus = Bonus;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public BonusItems getBonus() {
        return this.mBonus;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    /**
     * Slot 3 is only filled from executeBindings when the teacher branch runs, so teacher changes
     * arrive here only after a pass in which the bonus was incomplete.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRemark((BindString) object, fieldId);
            case 1:
                return onChangeBonus((BonusItems) object, fieldId);
            case 2:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
            case 3:
                return onChangeTeacher((Teacher) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeRemark(BindString Remark, int fieldId) {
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

    private boolean onChangeBonus(BonusItems Bonus, int fieldId) {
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
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeTeacher(Teacher Teacher, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 8 falls inside mask 42, so a teacher change reruns the completion and
                    // receiver check and the visibility update.
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The locals start as false, null and 0, so views receive empty values when the bonus or
        // its scores are null.
        boolean bonusIsComplete = false;
        String bonusName = null;
        BindString remark = this.mRemark;
        String bonusProcess = null;
        BonusItems bonus = this.mBonus;
        boolean isReceiver = false;
        String title = this.mTitle;
        boolean notReceiver = false;
        String bonusAuditPersonName = null;
        String bonusScoresName = null;
        String teacherId = null;
        String bonusProjectSummary = null;
        BonusItemsBenchmark bonusScores = null;
        int mboundView7Visibility = 0;
        // Mask 42 is bonus bit 2 plus teacher bit 8 plus refresh bit 32; completion is read first
        // because it decides whether the teacher lookup runs.
        if ((42 & dirtyFlags) != 0) {
            if (bonus != null) {
                bonusIsComplete = bonus.isComplete();
            }
            if ((42 & dirtyFlags) != 0) {
                if (bonusIsComplete) {
                    // 128 marks a complete bonus and 64 an incomplete one; only 64 is tested
                    // later, where it gates the teacher lookup.
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // Mask 34 is bonus plus refresh, so the text fields are not reread when only the
            // teacher changed.
            if ((34 & dirtyFlags) != 0) {
                if (bonus != null) {
                    bonusName = bonus.getName();
                    bonusProcess = bonus.getProcess();
                    bonusAuditPersonName = bonus.getAuditPersonName();
                    bonusProjectSummary = bonus.getProjectSummary();
                    bonusScores = bonus.getScores();
                }
                // Scores can be null even when the bonus is not, and then the benchmark name stays
                // null.
                if (bonusScores != null) {
                    bonusScoresName = bonusScores.getName();
                }
            }
        }
        // The receiver check against the current teacher is only needed while the bonus is incomplete
        if ((64 & dirtyFlags) != 0) {
            // Registering on each pass keeps slot 3 pointed at whichever teacher the application
            // currently returns.
            Teacher teacher = MyApplication.getTeacher();
            updateRegistration(3, teacher);
            if (teacher != null) {
                teacherId = teacher.getId();
            }
            if (bonus != null) {
                // With a null teacher, teacherId stays null and is still passed to isReceiver;
                // with a null bonus, isReceiver stays false.
                isReceiver = bonus.isReceiver(teacherId);
            }
            notReceiver = !isReceiver;
        }
        if ((42 & dirtyFlags) != 0) {
            boolean completeOrNotReceiver;
            // A complete bonus gives true, so the layout is hidden. An incomplete bonus whose
            // receiver is the teacher gives false, so it is shown. An incomplete bonus without
            // that receiver, or a null bonus, gives true, so it is hidden.
            if (bonusIsComplete) {
                completeOrNotReceiver = true;
            } else {
                completeOrNotReceiver = notReceiver;
            }
            if ((42 & dirtyFlags) != 0) {
                if (completeOrNotReceiver) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if (completeOrNotReceiver) {
                // 8 is View.GONE and 0 is View.VISIBLE, so the layout shows only for an incomplete
                // bonus whose receiver is the current teacher.
                mboundView7Visibility = 8;
            } else {
                mboundView7Visibility = 0;
            }
        }
        if ((33 & dirtyFlags) != 0) {
            // Mask 33 is remark bit 1 plus refresh; the edit text and the remark object are handed
            // to Converters together.
            Converters.LbindEditText(this.editText, remark);
        }
        if ((34 & dirtyFlags) != 0) {
            // The benchmark name, bonus name, audit person, process and summary go to views 1 to 5
            // in that order, and null values are passed through as they are.
            TextViewBindingAdapter.setText(this.mboundView1, bonusScoresName);
            TextViewBindingAdapter.setText(this.mboundView2, bonusName);
            TextViewBindingAdapter.setText(this.mboundView3, bonusAuditPersonName);
            TextViewBindingAdapter.setText(this.mboundView4, bonusProcess);
            TextViewBindingAdapter.setText(this.mboundView5, bonusProjectSummary);
        }
        if ((42 & dirtyFlags) != 0) {
            this.mboundView7.setVisibility(mboundView7Visibility);
        }
        if ((48 & dirtyFlags) != 0) {
            // Mask 48 is title bit 16 plus refresh bit 32.
            this.titleLayout.setTitle(title);
        }
        // The title include runs after its title is set, so the new value shows in the same pass.
        executeBindingsOn(this.titleLayout);
    }

    public static ActivityBonusItemsResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBonusItemsResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBonusItemsResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bonus_items_result, root, attachToRoot, bindingComponent);
    }

    public static ActivityBonusItemsResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBonusItemsResultBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the layout tag is checked here
        // too.
        return bind(inflater.inflate(R.layout.activity_bonus_items_result, null, false), bindingComponent);
    }

    public static ActivityBonusItemsResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBonusItemsResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view ends in a
        // RuntimeException that reports the tag found.
        if ("layout/activity_bonus_items_result_0".equals(view.getTag())) {
            return new ActivityBonusItemsResultBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
