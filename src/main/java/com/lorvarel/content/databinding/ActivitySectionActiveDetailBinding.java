/*
 * Binds one inflated layout to a SectionActive, the current teacher and four strings, and turns
 * them into text, visibility and four flag icons. Each setter stores its value, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed, then runs the four included bindings. The section and the
 * Teacher from MyApplication.getTeacher() are observed as local fields 0 and 1, so their change
 * callbacks also set bits. The section's currentState picks the icons and list visibility, and
 * with the teacher id it decides the owner and audit checks.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.section.SectionActive;
import com.lorvarel.content.bean.user.Teacher;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.adapterView.GridViewInScrollView;

public class ActivitySectionActiveDetailBinding extends ViewDataBinding  {

    /**
     * Both tables are filled once in the static block and passed to mapBindings, which uses them
     * to place included layouts and id-found views into the 15-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 is the total slot count, indices 0 to 14, and must match the count passed to
        // mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The three layouts included under view 8 take slots 11, 12 and 13; that is why
        // mboundView81 to mboundView83 are read from those indices.
        sIncludes.setIncludes(8,
            new String[] {"section_active_info", "default_title_textview", "default_title_textview"},
            new int[] {11, 12, 13},
            new int[] {R.layout.section_active_info, R.layout.default_title_textview, R.layout.default_title_textview});
        // The title bar included in the root view 0 takes slot 10, read below as mboundView0.
        sIncludes.setIncludes(0,
            new String[] {"default_title"},
            new int[] {10},
            new int[] {R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        // The photo grid is the one view located by its id, into slot 14, which is why the
        // constructor clears no tag on it.
        sViewsWithIds.put(R.id.photo_grid_view, 14);
    }
    // views
    public final ListView expandListView;
    /**
     * The included title bar; executeBindings passes it the right-hand label and the title string.
     */
    private final DefaultTitleBinding mboundView0;
    private final LinearLayout mboundView01;
    /**
     * Its visibility is the audit-panel result: GONE only for an auditor who is not the owner.
     */
    private final LinearLayout mboundView1;
    private final TextView mboundView2;
    private final ImageView mboundView3;
    private final ImageView mboundView4;
    private final ImageView mboundView5;
    private final ImageView mboundView6;
    private final TextView mboundView7;
    /**
     * The container holding the three included bindings below.
     */
    private final LinearLayout mboundView8;
    /**
     * Receives the whole SectionActive.
     */
    private final SectionActiveInfoBinding mboundView81;
    /**
     * Receives the section summary as content and titleActive as title.
     */
    private final DefaultTitleTextviewBinding mboundView82;
    /**
     * Receives the content and titleAudit strings.
     */
    private final DefaultTitleTextviewBinding mboundView83;
    public final GridViewInScrollView photoGridView;
    // variables
    private SectionActive mSection;
    private String mTitleActive;
    private String mTitleAudit;
    private String mContent;
    private String mTitle;

    /**
     * Casts each bindings slot to its view or included binding, clears the tags on views that
     * mapBindings found by tag, then marks everything dirty.
     */
    public ActivitySectionActiveDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields: 0 for the section and 1 for the teacher,
        // the ids used with updateRegistration.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.expandListView = (ListView) bindings[9];
        this.expandListView.setTag(null);
        this.mboundView0 = (DefaultTitleBinding) bindings[10];
        // Registering each included binding as contained lets hasPendingBindings and invalidateAll
        // reach it as part of this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView81 = (SectionActiveInfoBinding) bindings[11];
        setContainedBinding(this.mboundView81);
        this.mboundView82 = (DefaultTitleTextviewBinding) bindings[12];
        setContainedBinding(this.mboundView82);
        this.mboundView83 = (DefaultTitleTextviewBinding) bindings[13];
        setContainedBinding(this.mboundView83);
        this.photoGridView = (GridViewInScrollView) bindings[14];
        // Stores this binding on the root view so a later lookup on that view can find it.
        setRootTag(root);
        // Must come after all included bindings are assigned, because invalidateAll dereferences
        // mboundView0 and mboundView81 to mboundView83.
        invalidateAll();
    }

    /**
     * Sets only bit 0x40, which every block in executeBindings tests for, so the next pass
     * recomputes every view. It then invalidates each included binding and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any bits set earlier rather than adding to them; 0x40
                // alone is enough because it counts as a change to every input.
                mDirtyFlags = 0x40L;
        }
        mboundView0.invalidateAll();
        mboundView81.invalidateAll();
        mboundView82.invalidateAll();
        mboundView83.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flags are non-zero or any included binding has
     * pending work, checked in that order, stopping at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        if (mboundView82.hasPendingBindings()) {
            return true;
        }
        if (mboundView83.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns true. An unknown id returns false and
     * changes nothing, and a value of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 87 :
                setSection((SectionActive) variable);
                break;
            case 105 :
                setTitleActive((String) variable);
                break;
            case 106 :
                setTitleAudit((String) variable);
                break;
            case 18 :
                setContent((String) variable);
                break;
            case 104 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 marks the section dirty. It is the only setter that registers its value, because a
     * SectionActive can send change events while a String cannot.
     */
    public void setSection(SectionActive Section) {
        // Moves observation on local field 0 to the new section, so later change events on it
        // reach onChangeSection.
        updateRegistration(0, Section);
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    public SectionActive getSection() {
        return mSection;
    }
    /**
     * Bit 0x20 drives only the title of mboundView82.
     */
    public void setTitleActive(String TitleActive) {
        this.mTitleActive = TitleActive;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    public String getTitleActive() {
        return mTitleActive;
    }
    /**
     * Bit 0x8 drives only the title of mboundView83.
     */
    public void setTitleAudit(String TitleAudit) {
        this.mTitleAudit = TitleAudit;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    public String getTitleAudit() {
        return mTitleAudit;
    }
    /**
     * Bit 0x4 drives only the content of mboundView83.
     */
    public void setContent(String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public String getContent() {
        return mContent;
    }
    /**
     * Bit 0x10 drives only the title passed to mboundView0.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }

    /**
     * Dispatches a change event by the local field id given in updateRegistration: 0 for the
     * section and 1 for the teacher. Any other id returns false, which asks for no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSection((SectionActive) object, fieldId);
            case 1 :
                return onChangeTeacher((Teacher) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the section bit 0x1 and returns true; any other field id is ignored and
     * returns false.
     */
    private boolean onChangeSection(SectionActive Section, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x2, which makes executeBindings redo the teacher-dependent owner
     * and audit checks.
     */
    private boolean onChangeTeacher(Teacher teacher, int fieldId) {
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

    /**
     * Copies and clears mDirtyFlags under the lock, so a setter that runs during this pass sets
     * bits for the next pass rather than being lost. Bits 0x1 to 0x40 are input changes. Higher
     * bits are ORed only into the local copy, to record which branch a condition took, so later
     * blocks compute only the values that branch needs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a view receives when a block that would fill them is skipped.
        // With a null section, for example, currentState stays 0: every icon becomes flag_nodo,
        // the list is GONE, the label is null and mboundView1 stays VISIBLE.
        int mboundView1Visibility = 0;
        boolean isAudit = false;
        boolean isCurrentStateFive = false;
        boolean isNotOwner = false;
        boolean isOwner = false;
        int currentState = 0;
        String content = mContent;
        Drawable mboundView4NodoOrPass = null;
        Drawable mboundView6NoPassOrNodo = null;
        String titleAudit = mTitleAudit;
        String formattedTime = null;
        boolean isCurrentStateBelowThree = false;
        String title = mTitle;
        String sectionCurrentString = null;
        boolean isCurrentStateTwo = false;
        SectionActive section = mSection;
        String sectionSummary = null;
        long sectionTime = 0L;
        String teacherId = null;
        Drawable mboundView6Drawable = null;
        Drawable mboundView3PassOrNodo = null;
        boolean isCurrentStateOne = false;
        String titleActive = mTitleActive;
        boolean isCurrentStateFour = false;
        String rightText = null;
        Drawable mboundView4Drawable = null;
        Drawable mboundView5Drawable = null;
        Drawable mboundView3Drawable = null;
        boolean isCurrentStateBelowTwo = false;
        boolean isCurrentStateThree = false;
        Drawable mboundView5NodoOrPass = null;
        int expandListViewVisibility = 0;
        // 0x43 means the section, the teacher or everything changed. The teacher is read afresh
        // from MyApplication on each such pass instead of being stored in a field.
        if ((dirtyFlags & 0x43L) != 0) {
            Teacher teacher = MyApplication.getTeacher();
            // Re-registering both observed objects keeps events flowing from whatever section and
            // teacher are current; an unchanged object keeps its existing registration.
            updateRegistration(0, section);
            updateRegistration(1, teacher);
            if (section != null) {
                // read section.currentState
                currentState = section.getCurrentState();
            }
            if (teacher != null) {
                // read teacher.id
                teacherId = teacher.getId();
            }
            isCurrentStateTwo = currentState == 2;
            // 0x4000 records state 2 and 0x2000 records not-2. 0x4000 later allows the isOwner
            // call, which the report label needs.
            if ((dirtyFlags & 0x43L) != 0) {
                if(isCurrentStateTwo) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // 0x200000 records that the state is not 2, so the view 4 icon needs the below-two and
            // state-five checks.
            if ((dirtyFlags & 0x41L) != 0) {
                if(isCurrentStateTwo) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if (section != null) {
                // read section.isAudit(teacher.id)
                isAudit = section.isAudit(teacherId);
            }
            // 0x1000000 records an auditor, which later allows the isOwner call and its negation
            // for the audit panel.
            if ((dirtyFlags & 0x43L) != 0) {
                if(isAudit) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // State-dependent icon and list values are recomputed only when the section changed or
            // everything is invalid; a teacher-only change skips them.
            if ((dirtyFlags & 0x41L) != 0) {
                isCurrentStateOne = currentState == 1;
                isCurrentStateFour = currentState == 4;
                isCurrentStateThree = currentState == 3;
                if ((dirtyFlags & 0x41L) != 0) {
                    if(isCurrentStateOne) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    // For state 4, 0x10000 marks that view 6 takes flag_pass directly. Otherwise
                    // 0x8000 asks for the state-five check that picks flag_no_pass or flag_nodo.
                    if(isCurrentStateFour) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800000000L;
                    }
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    if(isCurrentStateThree) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // read section.currentState == 4 ? View.VISIBLE : View.GONE
                expandListViewVisibility = isCurrentStateFour ? View.VISIBLE : View.GONE;
            }
            // With a null section the time stays 0L and the current string and summary stay null,
            // and formatYMD still runs on that 0.
            if ((dirtyFlags & 0x41L) != 0) {
                if (section != null) {
                    // read section.currentString
                    sectionCurrentString = section.getCurrentString();
                    // read section.activitySummary
                    sectionSummary = section.getActivitySummary();
                    // read section.time
                    sectionTime = section.getTime();
                }
                // read StringUtils.formatYMD(section.time)
                formattedTime = StringUtils.formatYMD(sectionTime);
            }
        }
        // 0xb20c000 collects the branch bits recorded above. This block runs only when some later
        // choice needs isOwner or a further currentState comparison.
        if ((dirtyFlags & 0xb20c000L) != 0) {
            // isOwner is read only when state is 2 (0x4000) or the teacher is an auditor
            // (0x1000000); isNotOwner is derived only in the auditor case, the one place it is
            // used.
            if ((dirtyFlags & 0x1004000L) != 0) {
                if (section != null) {
                    // read section.isOwner(teacher.id)
                    isOwner = section.isOwner(teacherId);
                }
                if ((dirtyFlags & 0x1000000L) != 0) {
                    isNotOwner = !isOwner;
                }
            }
            // currentState is read again here so these comparisons see the section's current
            // value.
            if ((dirtyFlags & 0xa208000L) != 0) {
                if (section != null) {
                    // read section.currentState
                    currentState = section.getCurrentState();
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                    // read section.currentState == 5
                    isCurrentStateFive = currentState == 5;
                    if ((dirtyFlags & 0x8000L) != 0) {
                            if(isCurrentStateFive) {
                                dirtyFlags |= 0x1000L;
                            }
                            else {
                                dirtyFlags |= 0x800L;
                            }
                    }
                    // read section.currentState == 5 ? flag_no_pass : flag_nodo
                    mboundView6NoPassOrNodo = isCurrentStateFive ? getDrawableFromResource(mboundView6, R.drawable.flag_no_pass) : getDrawableFromResource(mboundView6, R.drawable.flag_nodo);
                }
                // Only reached when the state is not 3; 0x200000000 marks not-below-three, which
                // sends the flow to the state-five check at 495.
                if ((dirtyFlags & 0x2000000L) != 0) {
                    // read section.currentState < 3
                    isCurrentStateBelowThree = currentState < 3;
                    if ((dirtyFlags & 0x2000000L) != 0) {
                            if(isCurrentStateBelowThree) {
                            dirtyFlags |= 0x400000000L;
                        }
                        else {
                            dirtyFlags |= 0x200000000L;
                        }
                    }
                }
                // Only reached when the state is not 2; 0x20000000 marks not-below-two, which also
                // leads to the state-five check.
                if ((dirtyFlags & 0x200000L) != 0) {
                    // read section.currentState < 2
                    isCurrentStateBelowTwo = currentState < 2;
                    if ((dirtyFlags & 0x200000L) != 0) {
                            if(isCurrentStateBelowTwo) {
                            dirtyFlags |= 0x40000000L;
                        }
                        else {
                            dirtyFlags |= 0x20000000L;
                        }
                    }
                }
                // Only reached when the state is not 1, which is when view 3 needs flag_pass or
                // flag_nodo.
                if ((dirtyFlags & 0x8000000L) != 0) {
                    // read section.currentState > 1
                    boolean isCurrentStateAboveOne = currentState > 1;
                    if ((dirtyFlags & 0x8000000L) != 0) {
                            if(isCurrentStateAboveOne) {
                            dirtyFlags |= 0x40000L;
                        }
                        else {
                            dirtyFlags |= 0x20000L;
                        }
                    }
                    // read section.currentState > 1 ? flag_pass : flag_nodo
                    mboundView3PassOrNodo = isCurrentStateAboveOne ? getDrawableFromResource(mboundView3, R.drawable.flag_pass) : getDrawableFromResource(mboundView3, R.drawable.flag_nodo);
                }
            }
        }
        // Both results depend on the teacher, so they are recomputed on 0x43, which includes a
        // teacher-only change.
        if ((dirtyFlags & 0x43L) != 0) {
            // the report button is shown only to the owner while the state is 2
            boolean showReport = isCurrentStateTwo ? isOwner : false;
            // the audit panel is hidden for an auditor who isn't the owner
            boolean hideAuditPanel = isAudit ? isNotOwner : false;
            if ((dirtyFlags & 0x43L) != 0) {
                if(showReport) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                if(hideAuditPanel) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // A null label is what mboundView0 receives in every case except the owner at state 2,
            // who gets the fixed label string.
            if(showReport) {
                rightText = "提交报告";
            }
            else {
                rightText = null;
            }
            if(hideAuditPanel) {
                mboundView1Visibility = View.GONE;
            }
            else {
                mboundView1Visibility = View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // View 6: state 4 gives flag_pass, state 5 gives flag_no_pass, any other state gives
            // flag_nodo.
            if(isCurrentStateFour) {
                mboundView6Drawable = getDrawableFromResource(mboundView6, R.drawable.flag_pass);
            }
            else {
                mboundView6Drawable = mboundView6NoPassOrNodo;
            }
            // View 3: state 1 gives flag_wait, above 1 gives flag_pass, and 0 or below gives
            // flag_nodo.
            if(isCurrentStateOne) {
                mboundView3Drawable = getDrawableFromResource(mboundView3, R.drawable.flag_wait);
            }
            else {
                mboundView3Drawable = mboundView3PassOrNodo;
            }
        }
        // This state-five check covers views 4 and 5. It runs when the state was not below two or
        // not below three, because only then does the result decide their icon.
        if ((dirtyFlags & 0x220000000L) != 0) {
            // read section.currentState == 5
            isCurrentStateFive = currentState == 5;
            if ((dirtyFlags & 0x8000L) != 0) {
                    if(isCurrentStateFive) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        // View 4 outside state 2: below 2 or exactly 5 gives flag_nodo, otherwise flag_pass. For
        // example, state 3 gives flag_pass and state 5 gives flag_nodo.
        if ((dirtyFlags & 0x200000L) != 0) {
            boolean isBelowTwoOrFive;
            if(isCurrentStateBelowTwo) {
                isBelowTwoOrFive = true;
            }
            else {
                isBelowTwoOrFive = isCurrentStateFive;
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                    if(isBelowTwoOrFive) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if(isBelowTwoOrFive) {
                mboundView4NodoOrPass = getDrawableFromResource(mboundView4, R.drawable.flag_nodo);
            }
            else {
                mboundView4NodoOrPass = getDrawableFromResource(mboundView4, R.drawable.flag_pass);
            }
        }
        // View 5 outside state 3: below 3 or exactly 5 gives flag_nodo, otherwise flag_pass. State
        // 4, for example, gives flag_pass.
        if ((dirtyFlags & 0x2000000L) != 0) {
            boolean isBelowThreeOrFive;
            if(isCurrentStateBelowThree) {
                isBelowThreeOrFive = true;
            }
            else {
                isBelowThreeOrFive = isCurrentStateFive;
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                    if(isBelowThreeOrFive) {
                    dirtyFlags |= 0x100000000L;
                }
                else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            if(isBelowThreeOrFive) {
                mboundView5NodoOrPass = getDrawableFromResource(mboundView5, R.drawable.flag_nodo);
            }
            else {
                mboundView5NodoOrPass = getDrawableFromResource(mboundView5, R.drawable.flag_pass);
            }
        }
        // The waiting icon wins for each view's own state: 2 for view 4 and 3 for view 5. Example
        // with state 3: view 3 flag_pass, view 4 flag_pass, view 5 flag_wait, view 6 flag_nodo.
        if ((dirtyFlags & 0x41L) != 0) {
            if(isCurrentStateTwo) {
                mboundView4Drawable = getDrawableFromResource(mboundView4, R.drawable.flag_wait);
            }
            else {
                mboundView4Drawable = mboundView4NodoOrPass;
            }
            if(isCurrentStateThree) {
                mboundView5Drawable = getDrawableFromResource(mboundView5, R.drawable.flag_wait);
            }
            else {
                mboundView5Drawable = mboundView5NodoOrPass;
            }
        }
        // Views that depend only on the section are written only when 0x41 is set, so a
        // teacher-only change leaves them untouched.
        if ((dirtyFlags & 0x41L) != 0) {
            this.expandListView.setVisibility(expandListViewVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, formattedTime);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, mboundView3Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, mboundView4Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, mboundView5Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, mboundView6Drawable);
            TextViewBindingAdapter.setText(this.mboundView7, sectionCurrentString);
            // Gives the whole section to the first included binding and the section summary to the
            // second, as its content.
            this.mboundView81.setSection(section);
            this.mboundView82.setContent(sectionSummary);
        }
        // The label and the panel visibility also change when only the teacher changes.
        if ((dirtyFlags & 0x43L) != 0) {
            this.mboundView0.setRight(rightText);
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        // Each string input updates only its own target: title goes to mboundView0, titleActive
        // and titleAudit to the titles of mboundView82 and mboundView83, and content to
        // mboundView83.
        if ((dirtyFlags & 0x50L) != 0) {
            this.mboundView0.setTitle(title);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView82.setTitle(titleActive);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView83.setContent(content);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView83.setTitle(titleAudit);
        }
        // Runs the included bindings after their values are set above, so the new values show in
        // this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView81);
        executeBindingsOn(mboundView82);
        executeBindingsOn(mboundView83);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default binding component; the four-argument version does the inflation.
     */
    public static ActivitySectionActiveDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through DataBindingUtil, which may attach the result to root when attachToRoot is
     * true, and casts the result to this type.
     */
    public static ActivitySectionActiveDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySectionActiveDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_section_active_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivitySectionActiveDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and unattached, then wraps the new view through bind.
     */
    public static ActivitySectionActiveDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_section_active_detail, null, false), bindingComponent);
    }

    public static ActivitySectionActiveDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view's tag must equal the layout tag string, or a RuntimeException naming the actual tag
     * is thrown. This rejects a view inflated from another layout before the constructor casts its
     * children.
     */
    public static ActivitySectionActiveDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_section_active_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySectionActiveDetailBinding(bindingComponent, view);
    }
}
