/*
 * Binds the course-ware detail screen's views to a CourseWare record, four BindString inputs
 * (chapter, lesson number, remark, name), the isOwner and editAble flags and the title and right
 * texts of an included title bar. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. The observable values are also registered with updateRegistration, so their
 * own change events reach onFieldChange, which sets the same bits. executeBindings takes and
 * clears the bits, derives texts, input types, drawables and visibilities only for the groups
 * whose bits are set, and writes them to the views. It then hands the title and right text to the
 * included title binding; inflate and bind build instances, and bind rejects a view whose tag is
 * not this layout's root tag.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obletra.bind.Converters;
import com.lorvarel.content.R;

/**
 * All reads and writes of mDirtyFlags happen under synchronized(this), so setters called from
 * another thread and a running binding pass never lose each other's bits.
 */
public class ActivityCourseWareDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen binding slots in all; the root (index 0) includes the default_title layout,
        // whose binding lands in slot 13.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"default_title"},
            new int[] {13},
            new int[] {com.lorvarel.content.R.layout.default_title});
        // grid_view and alpha carry ids but no bound expressions, so mapBindings finds them by id
        // and puts them in slots 14 and 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorvarel.content.R.id.grid_view, 14);
        sViewsWithIds.put(com.lorvarel.content.R.id.alpha, 15);
    }
    // views
    @NonNull
    public final android.view.View alpha;
    @NonNull
    public final android.widget.EditText chapter;
    @NonNull
    public final android.support.v7.widget.RecyclerView gridView;
    @NonNull
    public final android.widget.EditText lesson;
    /**
     * Root of the layout, slot 0.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows courseWare.courseName; it is clickable and shows the arrow drawable only while
     * editAble is true.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Visible only while editAble is true, like mboundView9.
     */
    @NonNull
    private final android.widget.Button mboundView11;
    /**
     * Shows courseWare.grade, with the same clickable and arrow rules as mboundView1.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Edit text for the remark: it shows courseWare.remark and is also bound to the remark
     * BindString.
     */
    @NonNull
    private final android.widget.EditText mboundView6;
    /**
     * Visible only when courseWare.hasFile is true, otherwise GONE.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    @NonNull
    public final android.widget.EditText name;
    /**
     * Visible only when the course ware has a picture and editing is off.
     */
    @NonNull
    public final com.lorvarel.widget.view.adapterView.GridViewInScrollView photoView;
    /**
     * Visible only when editing is on and the course ware has no picture; photoView and takePhoto
     * are therefore never both visible.
     */
    @NonNull
    public final android.widget.ImageView takePhoto;
    /**
     * Shows the comment count through the comment_num_format string.
     */
    @NonNull
    public final android.widget.TextView text;
    /**
     * Included title bar binding; it receives the right text and mTitle on each pass that calls
     * executeBindings.
     */
    @NonNull
    public final com.obletra.imageselect.databinding.DefaultTitleBinding titleLayout;
    // variables
    @Nullable
    private com.obletra.bind.BindString mChapter;
    @Nullable
    private com.obletra.bind.BindString mRemark;
    /**
     * Source of the texts shown in chapter, lesson, name, mboundView1, mboundView2, mboundView6
     * and text, and of the hasFile and hasPicture visibility rules.
     */
    @Nullable
    private com.lorvarel.content.bean.section.CourseWare mCourseWare;
    @Nullable
    private java.lang.String mTitle;
    /**
     * Together with mEditAble, chooses the title bar's right text: null for a non-owner.
     */
    private boolean mIsOwner;
    /**
     * Drives input types, click state, arrows and several visibilities; when false, the edit texts
     * get TYPE_NULL.
     */
    private boolean mEditAble;
    @Nullable
    private com.obletra.bind.BindString mLessonNum;
    @Nullable
    private java.lang.String mRight;
    @Nullable
    private com.obletra.bind.BindString mName;

    public ActivityCourseWareDetailBinding(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable local slots, ids 0 to 5, that onFieldChange
        // dispatches.
        super(bindingComponent, root, 6);
        // Walks the view tree under root and fills the 16 slots from the layout tags plus the
        // include and id tables above.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.alpha = (android.view.View) bindings[15];
        this.chapter = (android.widget.EditText) bindings[3];
        // Each tagged view has its tag cleared once it has been captured, so the tag no longer
        // carries layout bookkeeping.
        this.chapter.setTag(null);
        this.gridView = (android.support.v7.widget.RecyclerView) bindings[14];
        this.lesson = (android.widget.EditText) bindings[5];
        this.lesson.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.name = (android.widget.EditText) bindings[4];
        this.name.setTag(null);
        this.photoView = (com.lorvarel.widget.view.adapterView.GridViewInScrollView) bindings[8];
        this.photoView.setTag(null);
        this.takePhoto = (android.widget.ImageView) bindings[10];
        this.takePhoto.setTag(null);
        this.text = (android.widget.TextView) bindings[12];
        this.text.setTag(null);
        this.titleLayout = (com.obletra.imageselect.databinding.DefaultTitleBinding) bindings[13];
        // Links the included title binding to this one.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Forces a full first pass: no view shows data until executeBindings runs with every group
        // dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 is the catch-all bit, and every mask tested in
                // executeBindings includes it, so this one bit makes every block run.
                mDirtyFlags = 0x400L;
        }
        // Invalidates the included title binding as well, because its views are refreshed inside
        // this binding's pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit or the included title binding
            // has pending bindings of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids in the cases match the ids each setter passes to notifyPropertyChanged; an
        // unknown id returns false and changes nothing.
        boolean variableSet = true;
        switch (variableId) {
            case 11 :
                setChapter((com.obletra.bind.BindString) variable);
                break;
            case 80 :
                setRemark((com.obletra.bind.BindString) variable);
                break;
            case 19 :
                setCourseWare((com.lorvarel.content.bean.section.CourseWare) variable);
                break;
            case 104 :
                setTitle((java.lang.String) variable);
                break;
            case 47 :
                // The Boolean is unboxed into setIsOwner's boolean parameter, so passing null here
                // throws a NullPointerException; the same holds for case 25.
                setIsOwner((java.lang.Boolean) variable);
                break;
            case 25 :
                setEditAble((java.lang.Boolean) variable);
                break;
            case 54 :
                setLessonNum((com.obletra.bind.BindString) variable);
                break;
            case 84 :
                setRight((java.lang.String) variable);
                break;
            case 61 :
                setName((com.obletra.bind.BindString) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setChapter(@Nullable com.obletra.bind.BindString Chapter) {
        // Moves observer slot 0 onto the new object, so later changes inside this BindString call
        // onFieldChange with id 0 and mark bit 0x1.
        updateRegistration(0, Chapter);
        this.mChapter = Chapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the chapter variable itself was replaced.
        notifyPropertyChanged(11);
        // Schedules executeBindings; the bit set above limits that pass to the chapter edit text
        // plus the catch-all checks.
        super.requestRebind();
    }
    @Nullable
    public com.obletra.bind.BindString getChapter() {
        return mChapter;
    }
    public void setRemark(@Nullable com.obletra.bind.BindString Remark) {
        updateRegistration(1, Remark);
        this.mRemark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Nullable
    public com.obletra.bind.BindString getRemark() {
        return mRemark;
    }
    public void setCourseWare(@Nullable com.lorvarel.content.bean.section.CourseWare CourseWare) {
        // Slot 2: a change event from the CourseWare object reaches onChangeCourseWare and
        // re-marks bit 0x4.
        updateRegistration(2, CourseWare);
        this.mCourseWare = CourseWare;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Nullable
    public com.lorvarel.content.bean.section.CourseWare getCourseWare() {
        return mCourseWare;
    }
    public void setTitle(@Nullable java.lang.String Title) {
        // Only stored: no dirty bit; the next binding pass shows it as the title.
        this.mTitle = Title;
    }
    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }
    public void setIsOwner(boolean IsOwner) {
        // A plain boolean has nothing to observe, so there is no updateRegistration; only a later
        // call to this setter refreshes the owner-dependent title text.
        this.mIsOwner = IsOwner;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public boolean getIsOwner() {
        return mIsOwner;
    }
    public void setEditAble(boolean EditAble) {
        this.mEditAble = EditAble;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public boolean getEditAble() {
        return mEditAble;
    }
    public void setLessonNum(@Nullable com.obletra.bind.BindString LessonNum) {
        updateRegistration(3, LessonNum);
        this.mLessonNum = LessonNum;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Nullable
    public com.obletra.bind.BindString getLessonNum() {
        return mLessonNum;
    }
    public void setRight(@Nullable java.lang.String Right) {
        // A String is not observable, so only bit 0x200 is set and no slot is registered.
        this.mRight = Right;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getRight() {
        return mRight;
    }
    public void setName(@Nullable com.obletra.bind.BindString Name) {
        // Slot 5 is used because slot 4 is taken by the included title binding.
        updateRegistration(5, Name);
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Nullable
    public com.obletra.bind.BindString getName() {
        return mName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration; an unknown slot returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeChapter((com.obletra.bind.BindString) object, fieldId);
            case 1 :
                return onChangeRemark((com.obletra.bind.BindString) object, fieldId);
            case 2 :
                return onChangeCourseWare((com.lorvarel.content.bean.section.CourseWare) object, fieldId);
            case 3 :
                return onChangeLessonNum((com.obletra.bind.BindString) object, fieldId);
            case 4 :
                return onChangeTitleLayout((com.obletra.imageselect.databinding.DefaultTitleBinding) object, fieldId);
            case 5 :
                return onChangeName((com.obletra.bind.BindString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChapter(com.obletra.bind.BindString Chapter, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the bit; any other field id returns false and leaves the flags
            // unchanged.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRemark(com.obletra.bind.BindString Remark, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCourseWare(com.lorvarel.content.bean.section.CourseWare CourseWare, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLessonNum(com.obletra.bind.BindString LessonNum, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x10, but executeBindings does not test that bit; the title binding is brought up
     * to date by executeBindingsOn at the end of every pass.
     */
    private boolean onChangeTitleLayout(com.obletra.imageselect.databinding.DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeName(com.obletra.bind.BindString Name, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a setter running during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int courseWareHasPictureNotEditAbleViewVisibility = 0;
        int courseWareLessonNum = 0;
        java.lang.String textCommentNumFormat = null;
        boolean notEditAble = false;
        boolean courseWareHasPicture = false;
        com.obletra.bind.BindString chapter = mChapter;
        com.obletra.bind.BindString remark = mRemark;
        java.lang.String lessonFormat = null;
        int editAbleInputTypeText = 0;
        com.lorvarel.content.bean.section.CourseWare courseWare = mCourseWare;
        boolean notCourseWareHasPicture = false;
        int courseWareCommentNum = 0;
        int editAbleInputTypeNumber = 0;
        java.lang.String courseWareRemark = null;
        java.lang.String courseWareCourseName = null;
        int editAbleViewVisibility = 0;
        boolean isOwner = mIsOwner;
        boolean editAble = mEditAble;
        com.obletra.bind.BindString lessonNum = mLessonNum;
        android.graphics.drawable.Drawable editAbleMboundView1ArrowNextBlack = null;
        android.graphics.drawable.Drawable editAbleMboundView2ArrowNextBlack = null;
        int editAbleNotCourseWareHasPictureViewVisibility = 0;
        java.lang.String courseWareName = null;
        java.lang.String courseWareChapter = null;
        java.lang.String right = mRight;
        com.obletra.bind.BindString name = mName;
        boolean courseWareHasFile = false;
        java.lang.String editAbleCancelEdit = null;
        java.lang.String isOwnerEditAbleCancelEdit = null;
        java.lang.String courseWareGrade = null;
        int courseWareHasFileViewVisibility = 0;

        // 0x504 is courseWare, editAble or the catch-all bit: every value derived from the course
        // ware or the edit state is recomputed here.
        if ((dirtyFlags & 0x504L) != 0) {
                if ((dirtyFlags & 0x500L) != 0) {
                    // These high bits only record which side of each editAble condition was taken
                    // in this pass; later checks in the method read some of them.
                    if (editAble) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    } else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x40000000L) != 0) {
                    if (editAble) {
                            dirtyFlags |= 0x10000000L;
                    } else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // With editAble true, bit 0x100000000 is set, and that bit alone lets the later
                // !hasPicture read run.
                if ((dirtyFlags & 0x504L) != 0) {
                    if (editAble) {
                            dirtyFlags |= 0x100000000L;
                    } else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x404L) != 0) {
                    // With a null courseWare the defaults stay: both numbers 0, every string null
                    // and hasFile false, so mboundView7 is GONE and the formats receive 0.
                    if (courseWare != null) {
                        // read courseWare.lessonNum
                        courseWareLessonNum = courseWare.getLessonNum();
                        // read courseWare.commentNum
                        courseWareCommentNum = courseWare.getCommentNum();
                        // read courseWare.remark
                        courseWareRemark = courseWare.getRemark();
                        // read courseWare.courseName
                        courseWareCourseName = courseWare.getCourseName();
                        // read courseWare.name
                        courseWareName = courseWare.getName();
                        // read courseWare.chapter
                        courseWareChapter = courseWare.getChapter();
                        // read courseWare.hasFile
                        courseWareHasFile = courseWare.isHasFile();
                        // read courseWare.grade
                        courseWareGrade = courseWare.getGrade();
                    }
                    if ((dirtyFlags & 0x404L) != 0) {
                        if (courseWareHasFile) {
                                dirtyFlags |= 0x400000000L;
                        } else {
                                dirtyFlags |= 0x200000000L;
                        }
                    }
                    // read @string/format
                    lessonFormat = this.lesson.getResources().getString(R.string.format, courseWareLessonNum);
                    // read @string/comment_num_format
                    textCommentNumFormat = this.text.getResources().getString(R.string.comment_num_format, courseWareCommentNum);
                    // read courseWare.hasFile ? View.VISIBLE : View.GONE
                    courseWareHasFileViewVisibility = courseWareHasFile ? View.VISIBLE : View.GONE;
                }
                // This is read whenever the outer block runs, not only when courseWare is dirty,
                // because the picture visibilities also change with editAble; a null courseWare
                // gives false.
                if (courseWare != null) {
                    // read courseWare.hasPicture
                    courseWareHasPicture = courseWare.isHasPicture();
                }
                // Bit 0x4000 marks hasPicture true; it is what lets the !editAble read below run.
                if ((dirtyFlags & 0x504L) != 0) {
                    if (courseWareHasPicture) {
                            dirtyFlags |= 0x4000L;
                    } else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // When editAble is false, all four edit texts get InputType.TYPE_NULL, so they
                // show text but accept no typing.
                if ((dirtyFlags & 0x500L) != 0) {
                    // read editAble ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL
                    editAbleInputTypeText = editAble ? android.text.InputType.TYPE_CLASS_TEXT : android.text.InputType.TYPE_NULL;
                    // read editAble ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_NULL
                    editAbleInputTypeNumber = editAble ? android.text.InputType.TYPE_CLASS_NUMBER : android.text.InputType.TYPE_NULL;
                    // read editAble ? View.VISIBLE : View.GONE
                    editAbleViewVisibility = editAble ? View.VISIBLE : View.GONE;
                    // The arrow drawable is loaded only in edit mode; null removes any arrow left
                    // from an earlier pass.
                    if (editAble) {
                            // read @drawable/arrow_next_black
                            editAbleMboundView1ArrowNextBlack = getDrawableFromResource(this.mboundView1, R.drawable.arrow_next_black);
                    } else {
                            editAbleMboundView1ArrowNextBlack = null;
                    }
                    if (editAble) {
                            // read @drawable/arrow_next_black
                            editAbleMboundView2ArrowNextBlack = getDrawableFromResource(this.mboundView2, R.drawable.arrow_next_black);
                    } else {
                            editAbleMboundView2ArrowNextBlack = null;
                    }
                }
        }
        // 0x580 is isOwner, editAble or the catch-all bit; bit 0x40000000 records an owner and
        // gates the cancel/edit string lookup.
        if ((dirtyFlags & 0x580L) != 0) {
                if ((dirtyFlags & 0x580L) != 0) {
                    if (isOwner) {
                            dirtyFlags |= 0x40000000L;
                    } else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
        }
        // Runs when the course ware has a picture (0x4000) or the user is the owner (0x40000000),
        // the only cases in which notEditAble or editAbleCancelEdit are read later.
        if ((dirtyFlags & 0x40004000L) != 0) {
                if ((dirtyFlags & 0x500L) != 0) {
                    if (editAble) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    } else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x40000000L) != 0) {
                    if (editAble) {
                            dirtyFlags |= 0x10000000L;
                    } else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x504L) != 0) {
                    if (editAble) {
                            dirtyFlags |= 0x100000000L;
                    } else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // notEditAble is computed only when hasPicture is true, which is the only case in
                // which the check below reads it; otherwise it stays false.
                if ((dirtyFlags & 0x4000L) != 0) {
                    // read !editAble
                    notEditAble = !editAble;
                }
                // The string is looked up only for an owner; for example, owner with editAble true
                // gives the cancel string, and with editAble false the edit string.
                if ((dirtyFlags & 0x40000000L) != 0) {
                    if (editAble) {
                            // read @string/cancel
                            editAbleCancelEdit = getRoot().getResources().getString(R.string.cancel);
                    } else {
                            // read @string/edit
                            editAbleCancelEdit = getRoot().getResources().getString(R.string.edit);
                    }
                }
        }
        if ((dirtyFlags & 0x504L) != 0) {
            // read courseWare.hasPicture && !editAble
            boolean courseWareHasPictureNotEditAble = courseWareHasPicture ? notEditAble : false;
            if ((dirtyFlags & 0x504L) != 0) {
                if (courseWareHasPictureNotEditAble) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read courseWare.hasPicture && !editAble ? View.VISIBLE : View.GONE
            courseWareHasPictureNotEditAbleViewVisibility = courseWareHasPictureNotEditAble ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x580L) != 0) {
                // read isOwner ? (editAble ? @string/cancel : @string/edit) : null
                isOwnerEditAbleCancelEdit = isOwner ? editAbleCancelEdit : null;
        }
        // Set only when editAble was true, the only case in which the check below reads
        // notCourseWareHasPicture.
        if ((dirtyFlags & 0x100000000L) != 0) {
            // read !courseWare.hasPicture
            notCourseWareHasPicture = !courseWareHasPicture;
        }
        if ((dirtyFlags & 0x504L) != 0) {
            // read editAble && !courseWare.hasPicture
            boolean editAbleNotCourseWareHasPicture = editAble ? notCourseWareHasPicture : false;
            if ((dirtyFlags & 0x504L) != 0) {
                if (editAbleNotCourseWareHasPicture) {
                        dirtyFlags |= 0x4000000L;
                } else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // read editAble && !courseWare.hasPicture ? View.VISIBLE : View.GONE
            editAbleNotCourseWareHasPictureViewVisibility = editAbleNotCourseWareHasPicture ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // setInputType is applied only on builds at or above the API level named in the
            // comment below; on older builds the input types stay as inflated.
            if (getBuildSdkInt() >= 3) {
                // api target 3

                this.chapter.setInputType(editAbleInputTypeText);
                // read editAble ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_NULL
                this.lesson.setInputType(editAbleInputTypeNumber);
                this.mboundView6.setInputType(editAbleInputTypeText);
                this.name.setInputType(editAbleInputTypeText);
            }
        }
        // Fires for a new or changed course ware, or the catch-all bit; every text here is
        // null-safe, since a null courseWare yields null strings and formats of 0.
        if ((dirtyFlags & 0x404L) != 0) {
            // read courseWare.chapter
            TextViewBindingAdapter.setText(this.chapter, courseWareChapter);
            // read @string/format
            TextViewBindingAdapter.setText(this.lesson, lessonFormat);
            // read courseWare.courseName
            TextViewBindingAdapter.setText(this.mboundView1, courseWareCourseName);
            // read courseWare.grade
            TextViewBindingAdapter.setText(this.mboundView2, courseWareGrade);
            // read courseWare.remark
            TextViewBindingAdapter.setText(this.mboundView6, courseWareRemark);
            // read courseWare.hasFile ? View.VISIBLE : View.GONE
            this.mboundView7.setVisibility(courseWareHasFileViewVisibility);
            // read courseWare.name
            TextViewBindingAdapter.setText(this.name, courseWareName);
            // read @string/comment_num_format
            TextViewBindingAdapter.setText(this.text, textCommentNumFormat);
        }
        // Only the edit-state view properties; they do not depend on the course ware, so they run
        // on editAble or the catch-all bit.
        if ((dirtyFlags & 0x500L) != 0) {
            // read editAble
            this.mboundView1.setClickable(editAble);
            // read editAble ? @drawable/arrow_next_black : null
            TextViewBindingAdapter.setDrawableRight(this.mboundView1, editAbleMboundView1ArrowNextBlack);
            // read editAble ? View.VISIBLE : View.GONE
            this.mboundView11.setVisibility(editAbleViewVisibility);
            // read editAble
            this.mboundView2.setClickable(editAble);
            // read editAble ? @drawable/arrow_next_black : null
            TextViewBindingAdapter.setDrawableRight(this.mboundView2, editAbleMboundView2ArrowNextBlack);
            // read editAble ? View.VISIBLE : View.GONE
            this.mboundView9.setVisibility(editAbleViewVisibility);
        }
        // Each BindString has its own bit (0x1, 0x8, 0x2, 0x20), so a change in one input rewrites
        // only that edit text.
        if ((dirtyFlags & 0x401L) != 0) {
            // bind chapter
            Converters.LbindEditText(this.chapter, chapter);
        }
        // In a pass where both this and the courseWare block run, as after invalidateAll, this
        // call comes after lessonFormat was set on lesson.
        if ((dirtyFlags & 0x408L) != 0) {
            // bind lessonNum
            Converters.LbindEditText(this.lesson, lessonNum);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            // bind remark
            Converters.LbindEditText(this.mboundView6, remark);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            // bind name
            Converters.LbindEditText(this.name, name);
        }
        // Both visibilities share mask 0x504 because both depend on hasPicture and editAble.
        if ((dirtyFlags & 0x504L) != 0) {
            // read courseWare.hasPicture && !editAble ? View.VISIBLE : View.GONE
            this.photoView.setVisibility(courseWareHasPictureNotEditAbleViewVisibility);
            // read editAble && !courseWare.hasPicture ? View.VISIBLE : View.GONE
            this.takePhoto.setVisibility(editAbleNotCourseWareHasPictureViewVisibility);
        }
        // When the block below also runs, as after invalidateAll, because 0x400 is in both masks,
        // its value replaces this one.
        if ((dirtyFlags & 0x600L) != 0) {
            // read right
            this.titleLayout.setRight(right);
        }
        // Owner: cancel text while editing, edit text otherwise; non-owner: null. It is the title's right
        // button, whose tap the activity's right() takes as the edit toggle; the title shows mTitle.
        if ((dirtyFlags & 0x580L) != 0) {
            // read isOwner ? (editAble ? @string/cancel : @string/edit) : null
            this.titleLayout.setRight(isOwnerEditAbleCancelEdit);
        }
        // Runs on every pass, with no dirty check.
        this.titleLayout.setTitle(mTitle);
        // Has the title binding apply its pending values in this same pass, after right and title
        // were set on it.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chapter
        flag 1 (0x2L): remark
        flag 2 (0x4L): courseWare
        flag 3 (0x8L): lessonNum
        flag 4 (0x10L): titleLayout
        flag 5 (0x20L): name
        flag 7 (0x80L): isOwner
        flag 8 (0x100L): editAble
        flag 9 (0x200L): right
        flag 10 (0x400L): null
    flag mapping end*/

    public static ActivityCourseWareDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the application's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCourseWareDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding; attachToRoot decides
        // whether the new view is added to root.
        return (ActivityCourseWareDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_course_ware_detail,
                root, attachToRoot, bindingComponent);
    }

    public static ActivityCourseWareDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCourseWareDetailBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view's own layout params are not applied, then
        // binds the result.
        return bind(inflater.inflate(R.layout.activity_course_ware_detail, null, false), bindingComponent);
    }

    public static ActivityCourseWareDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCourseWareDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with a null tag,
        // throws a RuntimeException before a binding is built.
        if (!"layout/activity_course_ware_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCourseWareDetailBinding(bindingComponent, view);
    }
}
