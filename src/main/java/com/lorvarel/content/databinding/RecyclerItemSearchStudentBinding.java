/*
 * Binds a search-result row from three inputs: a BaseUser, an int type and an int mode. The user
 * supplies the name, the getChinese() text, the head image URL and a detail line showing a
 * Student's banJiName or any other user's phone. Type 3 hides the head image and detail text, and
 * mode 0 hides the checkbox. The user is registered for change notices in slot 1, and when it is a
 * Student the same object is also registered in slot 0. executeBindings turns the pending bits
 * into the narrowest set of view updates, with all flag access under the instance lock.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.user.BaseUser;
import com.lorvarel.content.bean.user.Student;
import com.lorvarel.widget.view.CustomSimpleDraweeView;

public class RecyclerItemSearchStudentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final CheckBox checkbox;
    public final TextView group;
    public final CustomSimpleDraweeView headImage;
    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final TextView detailText;
    /**
     * Stays 0 until setType; any value other than 3 leaves the head image and detail text visible.
     */
    private int mType;
    private BaseUser mUser;
    /**
     * Stays 0 until setMode, which keeps the checkbox hidden on the first pass; any non-zero value
     * shows it.
     */
    private int mMode;
    public RecyclerItemSearchStudentBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed-object slots: 0 for the user seen as a Student, 1 for the user as BaseUser.
        // mapBindings returns six views, all found by tag.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.checkbox = (android.widget.CheckBox) bindings[2];
        this.checkbox.setTag(null);
        this.group = (android.widget.TextView) bindings[1];
        this.group.setTag(null);
        this.headImage = (com.lorvarel.widget.view.CustomSimpleDraweeView) bindings[3];
        this.headImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[4];
        this.nameText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[5];
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x20 is part of every mask executeBindings tests against the input bits, so the next
     * pass rewrites all five bound views.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Type (110) and mode (59) arrive boxed and are unboxed by their setters, so a null for either
     * throws a NullPointerException. User (113) must be a BaseUser, and other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 110:
                setType((Integer) variable);
                break;
            case 113:
                setUser((com.lorvarel.content.bean.user.BaseUser) variable);
                break;
            case 59:
                setMode((Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Marks only bit 0x4, so a type change rebinds only the visibility of the head image and
     * detail text.
     */
    public void setType(int Type) {
        this.mType = Type;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    public int getType() {
        return this.mType;
    }

    /**
     * Registers the new user in slot 1 and marks 0x2, which drives the name, getChinese() text,
     * head image URL and detail line.
     */
    public void setUser(com.lorvarel.content.bean.user.BaseUser User) {
        updateRegistration(1, User);
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    public com.lorvarel.content.bean.user.BaseUser getUser() {
        return mUser;
    }

    public void setMode(int Mode) {
        this.mMode = Mode;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    public int getMode() {
        return this.mMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 carries notices from the user registered as a Student, and slot 1 from the user
        // registered as BaseUser; both can be the same object.
        switch (localFieldId) {
            case 0:
                return onChangeStudentUser((com.lorvarel.content.bean.user.Student) object, fieldId);
            case 1:
                return onChangeUser((com.lorvarel.content.bean.user.BaseUser) object, fieldId);
        }
        return false;
    }

    /**
     * A whole-object notice from the Student side sets 0x1, which only the 0x33 and 0x23 masks
     * contain, so only the Student test and the detail line are redone.
     */
    private boolean onChangeStudentUser(com.lorvarel.content.bean.user.Student StudentUser, int fieldId) {
        switch (fieldId) {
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
     * Field id 0 means the whole user changed and sets 0x2. Field id 35 sets 0x10, which only the
     * 0x32 mask contains, so that notice reloads just the head image URL. Other field ids are
     * ignored.
     */
    private boolean onChangeUser(com.lorvarel.content.bean.user.BaseUser User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 35: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int typeDtlSingle = 0;
        java.lang.String userName = null;
        java.lang.String studentUserBanJiName = null;
        int type = mType;
        com.lorvarel.content.bean.user.Student studentUser = null;
        java.lang.String userChinese = null;
        boolean modeEqual0 = false;
        boolean userInstanceofStudent = false;
        int modeDtlMulti = 0;
        java.lang.String userPhone = null;
        com.lorvarel.content.bean.user.BaseUser user = mUser;
        int mode = mMode;
        boolean typeEqual3 = false;
        boolean userNull = false;
        java.lang.String detailTextJavaLangStringValueBanJiNameUserPhone = null;
        java.lang.String userHeadPortrait = null;

        // Besides the input bits, this pass sets derived bits: 0x80 or 0x40 for type equal or not
        // equal to 3, 0x200 or 0x100 for Student or other user, and 0x800 or 0x400 for mode equal
        // or not equal to 0. Example: setType(3) alone gives 0x4, which matches 0x24 but not 0x33,
        // 0x28 or 0x23, so only the head image and detail text change, both to GONE.
        if ((dirtyFlags & 0x24L) != 0) {
            typeEqual3 = (type) == (3);
            if ((dirtyFlags & 0x24L) != 0) {
                if (typeEqual3) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            typeDtlSingle = ((typeEqual3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x33 gathers every user-related bit, and the inner masks pick the reads needed: 0x22 for
        // name and getChinese(), 0x23 for the Student test, 0x32 for the head portrait.
        if ((dirtyFlags & 0x33L) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {
                // read user != null
                userNull = (user) != (null);
                if (userNull) {
                    // read user.name
                    userName = user.getName();
                    // read user.chinese
                    userChinese = user.getChinese();
                }
            }
            // A null user is not an instance of Student, so it takes the 0x100 branch; its phone
            // read is then skipped and the detail line becomes null.
            if ((dirtyFlags & 0x23L) != 0) {
                // read user instanceof Student
                userInstanceofStudent = user instanceof Student;
                if ((dirtyFlags & 0x23L) != 0) {
                    if (userInstanceofStudent) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (user != null) {
                    // read user.headPortrait
                    userHeadPortrait = user.getHeadPortrait();
                }
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            modeEqual0 = (mode) == (0);
            if ((dirtyFlags & 0x28L) != 0) {
                if (modeEqual0) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            modeDtlMulti = ((modeEqual0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The cast user is registered in slot 0 here, so its later notices arrive through
        // onChangeStudentUser. Example: setUser with a Student gives 0x2, the 0x23 check adds
        // 0x200, and the detail line shows banJiName.
        if ((dirtyFlags & 0x200L) != 0) {
            if (user != null) {
                // read (Student) user
                studentUser = (com.lorvarel.content.bean.user.Student) (user);
            }
            updateRegistration(0, studentUser);
            if (studentUser != null) {
                // read (user as Student).banJiName
                studentUserBanJiName = studentUser.getBanJiName();
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (user != null) {
                // read user.phone
                userPhone = user.getPhone();
            }
        }
        // This block runs under the same 0x23 mask that set userInstanceofStudent above, so the
        // choice between banJiName and phone always rests on a fresh test.
        if ((dirtyFlags & 0x23L) != 0) {
            // read ((user instanceof Student) ? (user as Student).banJiName : user.phone)
            detailTextJavaLangStringValueBanJiNameUserPhone = (userInstanceofStudent) ? (studentUserBanJiName) : (userPhone);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.checkbox.setVisibility(modeDtlMulti);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.group, userChinese);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userName);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The head image and detail text share one visibility value, and detailText still
            // receives its text below while hidden.
            this.headImage.setVisibility(typeDtlSingle);
            this.detailText.setVisibility(typeDtlSingle);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.headImage.setImageUrl(userHeadPortrait);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, detailTextJavaLangStringValueBanJiNameUserPhone);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static RecyclerItemSearchStudentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemSearchStudentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RecyclerItemSearchStudentBinding) DataBindingUtil.inflate(inflater,
                R.layout.recycler_item_search_student, root, attachToRoot, bindingComponent);
    }

    public static RecyclerItemSearchStudentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemSearchStudentBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recycler_item_search_student, null, false), bindingComponent);
    }

    public static RecyclerItemSearchStudentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemSearchStudentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose root tag differs from this layout's tag is rejected with a RuntimeException
        // before any view is mapped.
        if (!"layout/recycler_item_search_student_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemSearchStudentBinding(bindingComponent, view);
    }
}
