/*
 * Binds the add-lecture screen: six variables (title, time, lesson, address, teacher, receiver)
 * feed four text views, an edit field and the included title bar. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later copies and clears the
 * flags under the lock, then updates only the views whose own bit, or the rebind-everything bit
 * 128, is set. The address and both Contact objects are also observed, so a change notification
 * from one of them sets the same bit without a setter call. Instances come from the static inflate
 * or bind methods, which require the layout's root tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.user.Contact;

public class ActivityAddLectureBinding extends ViewDataBinding {
    /**
     * Describes the single included layout: default_title sits inside the root at index 0, and its
     * binding goes into slot 6 of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by a binding tag; alpha lands in slot 7.
     */
    private static final SparseIntArray sViewsWithIds;
    public final View alpha;
    public final DefaultTitleBinding titleLayout;
    private BindString mAddress;
    /**
     * One bit per input: 1 address, 2 title bar, 4 receiver, 8 teacher, 16 title, 32 time, 64
     * lesson, 128 rebind everything. It is only read or written inside synchronized(this).
     */
    private long mDirtyFlags;
    private Contact mReceiver;
    private Contact mTeacher;
    private String mTime;
    private String mTitle;
    private final RelativeLayout rootLayout;
    private final TextView timeText;
    private final TextView lessonText;
    private final EditText addressEdit;
    private final TextView teacherText;
    private final TextView receiverText;
    private String mLesson;

    static {
        // Eight slots: 0 root, 1 to 5 the bound views, 6 the included title bar, 7 alpha.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{6}, new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alpha, 7);
    }

    public ActivityAddLectureBinding(DataBindingComponent rootBindingComponent, View root) {
        // The 4 reserves observer slots 0 to 3, the local field ids used by updateRegistration and
        // onFieldChange.
        super(rootBindingComponent, root, 4);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(rootBindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.alpha = (View) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The tag only served to locate the view during mapBindings, so it is cleared once the
        // field holds the view.
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        this.lessonText = (TextView) bindings[2];
        this.lessonText.setTag(null);
        this.addressEdit = (EditText) bindings[3];
        this.addressEdit.setTag(null);
        this.teacherText = (TextView) bindings[4];
        this.teacherText.setTag(null);
        this.receiverText = (TextView) bindings[5];
        this.receiverText.setTag(null);
        this.titleLayout = (DefaultTitleBinding) bindings[6];
        // Links the title bar binding as a child of this one; its pending work runs through
        // executeBindingsOn at the end of executeBindings.
        this.setContainedBinding(this.titleLayout);
        this.setRootTag(root);
        // Replaces the -1 set above with 128, so the first executeBindings writes every view.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: bit 128 alone matches every mask in executeBindings, so
            // any single bits already set no longer matter.
            this.mDirtyFlags = 128L;
        }

        // The title bar keeps its own flags, so it has to be invalidated separately.
        this.titleLayout.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The child is checked outside the lock, after this binding's own flags were found clear.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Routes a generic variable id to its typed setter. Ids this layout doesn't declare return
     * false, so the caller can tell the value was not applied. A value of the wrong type fails at
     * the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 3:
                this.setAddress((BindString) variable);
                break;
            case 53:
                this.setLesson((String) variable);
                break;
            case 78:
                this.setReceiver((Contact) variable);
                break;
            case 99:
                this.setTeacher((Contact) variable);
                break;
            case 103:
                this.setTime((String) variable);
                break;
            case 104:
                this.setTitle((String) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(104);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    public void setTime(String Time) {
        this.mTime = Time;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(103);
        super.requestRebind();
    }

    public String getTime() {
        return this.mTime;
    }

    public void setAddress(BindString Address) {
        // Moves observer slot 0 to the new address object, so its later change notifications reach
        // onFieldChange as local id 0. The same pattern uses slot 2 for the receiver and slot 3
        // for the teacher.
        this.updateRegistration(0, Address);
        this.mAddress = Address;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    public BindString getAddress() {
        return this.mAddress;
    }

    public void setReceiver(Contact Receiver) {
        this.updateRegistration(2, Receiver);
        this.mReceiver = Receiver;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(78);
        super.requestRebind();
    }

    public Contact getReceiver() {
        return this.mReceiver;
    }

    public void setTeacher(Contact Teacher) {
        this.updateRegistration(3, Teacher);
        this.mTeacher = Teacher;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(99);
        super.requestRebind();
    }

    public Contact getTeacher() {
        return this.mTeacher;
    }

    public void setLesson(String Lesson) {
        this.mLesson = Lesson;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    public String getLesson() {
        return this.mLesson;
    }

    /**
     * Dispatches a change notification by observer slot: 0 address, 1 title bar, 2 receiver, 3
     * teacher. Returning true tells the base class a bit was set and a rebind is needed; unknown
     * slots return false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean updated = false;
        switch (localFieldId) {
            case 0:
                updated = this.onChangeAddress((BindString) object, fieldId);
                break;
            case 1:
                updated = this.onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
                break;
            case 2:
                updated = this.onChangeReceiver((Contact) object, fieldId);
                break;
            case 3:
                updated = this.onChangeTeacher((Contact) object, fieldId);
        }

        return updated;
    }

    private boolean onChangeAddress(BindString Address, int fieldId) {
        // Only field id 0, a notification for the whole object, marks the address dirty. A change
        // reported for a single property returns false and leaves the views as they are; the
        // receiver and teacher handlers follow the same rule.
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

    /**
     * Bit 2 is tested by no mask in executeBindings; the title bar refreshes itself through
     * executeBindingsOn.
     */
    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeReceiver(Contact Receiver, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeTeacher(Contact Teacher, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                    return true;
                }
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter running meanwhile sets bits for
            // the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Fields are read into locals once, so this pass uses a single consistent set of values.
        String mTitle = this.mTitle;
        String mTime = this.mTime;
        BindString mAddress = this.mAddress;
        Contact mReceiver = this.mReceiver;
        Contact mTeacher = this.mTeacher;
        String mLesson = this.mLesson;
        // Each mask is the item's own bit plus 128. For example, after only setReceiver the flags
        // are 4, 4 & 132 is nonzero, and the name is read; a null Contact gives null text. When
        // neither bit is set the name stays null, but the matching setText below is skipped too.
        String receiverName = ((dirtyFlags & 132L) == 0L || mReceiver == null) ? null : mReceiver.getName();
        String teacherName = ((dirtyFlags & 136L) == 0L || mTeacher == null) ? null : mTeacher.getName();
        // For example, setTime alone leaves flags 32: 32 & 160 is nonzero, so timeText updates,
        // while 32 & 192 is zero, so lessonText is left alone.
        if ((dirtyFlags & 160L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, mTime);
        }

        if ((dirtyFlags & 192L) != 0L) {
            TextViewBindingAdapter.setText(this.lessonText, mLesson);
        }

        if ((dirtyFlags & 129L) != 0L) {
            // The address goes through the library's Converters with the BindString object itself,
            // not through setText.
            Converters.LbindEditText(this.addressEdit, mAddress);
        }

        if ((dirtyFlags & 136L) != 0L) {
            TextViewBindingAdapter.setText(this.teacherText, teacherName);
        }

        if ((dirtyFlags & 132L) != 0L) {
            TextViewBindingAdapter.setText(this.receiverText, receiverName);
        }

        if ((dirtyFlags & 144L) != 0L) {
            this.titleLayout.setTitle(mTitle);
        }

        // Runs the title bar's own pending bindings after its title was set above, so the new
        // title shows in this same pass.
        this.executeBindingsOn(this.titleLayout);
    }

    public static ActivityAddLectureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddLectureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAddLectureBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_lecture, root, attachToRoot, bindingComponent);
    }

    public static ActivityAddLectureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddLectureBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is not attached and no parent layout params apply.
        return bind(inflater.inflate(R.layout.activity_add_lecture, null, false), bindingComponent);
    }

    public static ActivityAddLectureBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddLectureBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag this layout gives it; any other view, including one with a
        // null tag, throws before a binding is built.
        if (!"layout/activity_add_lecture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityAddLectureBinding(bindingComponent, view);
        }
    }
}
