/*
 * Connects the preparation-check result layout to four bindable values and pushes them into its
 * views. Each setter stores its value, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later copies and clears those bits under the lock, then updates only the views
 * whose bits are set. The remark and check objects are observed through registrations, so changes
 * inside them return through onFieldChange and mark the same bits. Two included bindings, the page
 * title and a title/content row, receive their values here and are executed after this binding's
 * own views.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.section.PreparationCheck;
import com.lorvarel.widget.view.adapterView.ListViewInScrollView;

/**
 * Dirty bits used throughout: 1 remark, 2 check, 4 title layout, 8 title remark, 16 title, 32 full
 * refresh. Each view update tests its own bit together with 32.
 */
public class ActivityPreparationCheckResultBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final EditText editText;
    public final ListViewInScrollView expandListView;
    private PreparationCheck mCheck;

    /**
     * Pending-update bit set; after construction it is read and written only inside
     * synchronized(this) blocks.
     */
    private long mDirtyFlags;
    private BindString mRemark;
    private String mTitle;
    private String mTitleRemark;
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final LinearLayout mboundView3;
    private final DefaultTitleTextviewBinding mboundView31;
    private final Button mboundView4;
    public final DefaultTitleBinding titleLayout;

    static {
        // Eight view slots: the root in slot 0 includes default_title as slot 5, and the
        // LinearLayout in slot 3 includes default_title_textview as slot 6.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{5}, new int[]{R.layout.default_title});
        sIncludes.setIncludes(3, new String[]{"default_title_textview"}, new int[]{6}, new int[]{R.layout.default_title_textview});
        sViewsWithIds = new SparseIntArray();
        // The list view has no binding expression, so it is found by id and placed in slot 7, the
        // last of the 8 slots.
        sViewsWithIds.put(R.id.expand_list_view, 7);
    }

    public ActivityPreparationCheckResultBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed local fields, matching localFieldId 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        // Walks the inflated tree once and fills the 8 slots, so the array indexes below must
        // agree with the static tables.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.editText = (EditText) bindings[2];
        this.editText.setTag((Object) null);
        this.expandListView = (ListViewInScrollView) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView31 = (DefaultTitleTextviewBinding) bindings[6];
        // Registering the include lets this binding invalidate it, check its pending state and
        // execute it.
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.titleLayout = (DefaultTitleBinding) bindings[5];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // The constructor's all-ones flags are replaced by the full-refresh bit, so the first
        // executeBindings writes every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: bit 32 alone selects every update block, because every
            // mask in executeBindings includes it.
            this.mDirtyFlags = 32;
        }
        this.titleLayout.invalidateAll();
        this.mboundView31.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, so a caller waiting for bindings sees their
        // updates as well.
        return this.titleLayout.hasPendingBindings() || this.mboundView31.hasPendingBindings();
    }

    /**
     * An id this layout doesn't declare returns false and stores nothing, which tells the caller
     * the variable belongs elsewhere.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            case 12:
                setCheck((PreparationCheck) variable);
                break;
            case 80:
                setRemark((BindString) variable);
                break;
            case 104:
                setTitle((String) variable);
                break;
            case 107:
                setTitleRemark((String) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    /**
     * The value is a plain String, so nothing is registered, and only another call to this setter
     * refreshes the row title.
     */
    public void setTitleRemark(String TitleRemark) {
        this.mTitleRemark = TitleRemark;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    public String getTitleRemark() {
        return this.mTitleRemark;
    }

    public void setRemark(BindString Remark) {
        // Registers a listener under local id 0, so a change inside the BindString reaches
        // onChangeRemark through onFieldChange.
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

    public void setCheck(PreparationCheck Check) {
        // Uses local id 1; property changes on the check object come back through onChangeCheck
        // and set bit 2.
        updateRegistration(1, Check);
        this.mCheck = Check;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public PreparationCheck getCheck() {
        return this.mCheck;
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
     * Routes an observed change by the local id used at registration (2 is the included title
     * layout). Returning true asks the base class to schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRemark((BindString) object, fieldId);
            case 1:
                return onChangeCheck((PreparationCheck) object, fieldId);
            case 2:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeRemark(BindString Remark, int fieldId) {
        // Only field id 0 marks the remark dirty; any other property id returns false and causes
        // no rebind.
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

    private boolean onChangeCheck(PreparationCheck Check, int fieldId) {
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

    /**
     * Bit 4 is tested by no block in executeBindings; the include's views are refreshed through
     * executeBindingsOn.
     */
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

    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter called during the update queues a
        // fresh pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean checkIsComplete = false;
        int checkIsCompleteViewGONEViewVISIBLE = 0;
        String titleRemark = this.mTitleRemark;
        BindString remark = this.mRemark;
        PreparationCheck check = this.mCheck;
        String checkGetCourseName = null;
        String title = this.mTitle;
        String remarkGet = null;
        int checkIsCompleteViewVISIBLEViewGONE = 0;
        // 33 is remark bit 1 plus 32. A null remark leaves remarkGet null, and that null is then
        // written as the row's content.
        if ((dirtyFlags & 33) != 0 && remark != null) {
            remarkGet = remark.get();
        }
        // 34 is check bit 2 plus 32. With a null check, checkIsComplete stays false and the course
        // name stays null, so the edit text and button show and the row hides.
        if ((dirtyFlags & 34) != 0) {
            if (check != null) {
                checkIsComplete = check.isComplete();
                checkGetCourseName = check.getCourseName();
            }
            if ((dirtyFlags & 34) != 0) {
                if (checkIsComplete) {
                    dirtyFlags = dirtyFlags | 128 | 512;
                } else {
                    dirtyFlags = dirtyFlags | 64 | 256;
                }
            }
            // 8 = View.GONE, 0 = View.VISIBLE
            checkIsCompleteViewGONEViewVISIBLE = checkIsComplete ? 8 : 0;
            if (checkIsComplete) {
                checkIsCompleteViewVISIBLEViewGONE = 0;
            } else {
                checkIsCompleteViewVISIBLEViewGONE = 8;
            }
        }
        if ((dirtyFlags & 34) != 0) {
            this.editText.setVisibility(checkIsCompleteViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView1, checkGetCourseName);
            this.mboundView3.setVisibility(checkIsCompleteViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(checkIsCompleteViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 33) != 0) {
            // The converter receives the BindString object itself, while the row gets the String
            // read from it above.
            Converters.LbindEditText(this.editText, remark);
            this.mboundView31.setContent(remarkGet);
        }
        // 40 is title-remark bit 8 plus 32. After only setTitleRemark the flags are 8, so this
        // block runs and the remark and check blocks are skipped.
        if ((dirtyFlags & 40) != 0) {
            this.mboundView31.setTitle(titleRemark);
        }
        // 48 is title bit 16 plus 32.
        if ((dirtyFlags & 48) != 0) {
            this.titleLayout.setTitle(title);
        }
        // The includes run after their setTitle and setContent calls, so the values just set
        // appear in this same pass.
        executeBindingsOn(this.titleLayout);
        executeBindingsOn(this.mboundView31);
    }

    public static ActivityPreparationCheckResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPreparationCheckResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPreparationCheckResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_preparation_check_result, root, attachToRoot, bindingComponent);
    }

    public static ActivityPreparationCheckResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPreparationCheckResultBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root's layout tag is checked.
        return bind(inflater.inflate(R.layout.activity_preparation_check_result, null, false), bindingComponent);
    }

    public static ActivityPreparationCheckResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPreparationCheckResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this tag is accepted. Any other tag, including null,
        // throws.
        if ("layout/activity_preparation_check_result_0".equals(view.getTag())) {
            return new ActivityPreparationCheckResultBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
