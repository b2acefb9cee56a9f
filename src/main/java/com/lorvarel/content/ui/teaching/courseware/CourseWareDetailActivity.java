/*
 * Shows one courseware record passed in the launching intent, lets its owner toggle an edit mode,
 * pick course and grade from a wheel popup, and submit changes along with new photo files. An
 * HttpFileRepository is created first in initViews, and mUpdatable routes its completed results to
 * mReceiver, which replaces mCourseWare and the saved course and grade. selectSubject and
 * selectGrade set mType before opening the popup, and conform reads the wheel index against the
 * list that mType names. Leaving edit mode through right copies values back from mCourseWare, so
 * edits not yet submitted are dropped.
 */
package com.lorvarel.content.ui.teaching.courseware;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicCameraActivity;
import com.lorvarel.content.basic.ClassGridAdapter;
import com.lorvarel.content.bean.section.CourseWare;
import com.lorvarel.content.bean.subject.Subject;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ActivityCourseWareDetailBinding;
import com.lorvarel.utils.ScreenUtils;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.http.file.HttpFileRepository;
import com.lorvarel.widget.view.layout.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CourseWareDetailActivity extends BasicCameraActivity<ActivityCourseWareDetailBinding> {

    private HttpFileRepository mRepository;
    private boolean isEditAble;
    private CourseWare mCourseWare;
    /**
     * Course as of load or the last successful update; right copies it and mGrade back into
     * mCourseWare when edit mode is left, undoing picker choices not yet saved.
     */
    private Subject mSubject;
    private String mGrade;
    /**
     * 0 means the popup shows the teacher's course list and 1 means the grade array; conform
     * branches on this value.
     */
    private int mType;
    private WheelView mWheelView;
    private PopupWindow mPopupWindow;
    /**
     * Bindable form texts; submit reads the edited chapter, lesson number, name and remark from
     * these, not from mCourseWare.
     */
    private BindString mChapter;
    private BindString mLessonNum;
    private BindString mName;
    private BindString mRemark;

    @Override
    public int getContentId() {
        return R.layout.activity_course_ware_detail;
    }

    @Override
    public void initViews() {

        // The repository is created and registered before the intent check, so onDestroy can
        // unregister it even when the activity finishes at once because the extra is missing.
        mRepository = new HttpFileRepository(0, CourseWare.class);
        mRepository.addUpdatable(mUpdatable);

        // Without a parcelable "data" extra there is nothing to show, so the activity closes and
        // skips the rest of the setup.
        if (getIntent() == null || (mCourseWare = getIntent().getParcelableExtra("data")) == null) {
            finish();
            return;
        }

        mBinding.setTitle("课件详情");
        mSubject = new Subject(mCourseWare.getCourseId(), mCourseWare.getCourseName());
        mGrade = mCourseWare.getGrade();
        mBinding.setEditAble(isEditAble = false);
        mBinding.setCourseWare(mCourseWare);
        // The owner flag is true only when the logged-in teacher's id equals the record's user id.
        mBinding.setIsOwner(MyApplication.getTeacher().getId().equals(mCourseWare.getUserId()));
        mBinding.setChapter(mChapter = new BindString(mCourseWare.getChapter()));
        mBinding.setName(mName = new BindString(mCourseWare.getName()));
        mBinding.setLessonNum(mLessonNum = new BindString("" + mCourseWare.getLessonNum()));
        // An empty remark shows a fixed placeholder; submit sends an empty remark again when the
        // original was empty and the placeholder was left unchanged.
        mBinding.setRemark(mRemark = new BindString(StringUtils.isEmpty(mCourseWare.getRemark()) ? "暂无心得和总结" : mCourseWare.getRemark()));
        mBinding.photoView.setAdapter(new ClassGridAdapter(CourseWareDetailActivity.this, mCourseWare.getPhotos()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
    }

    @Override
    protected void initRecyclerView() {
        // Runs only when the record has pictures. The photo list is copied so that appending to
        // mImages leaves mCourseWare's list unchanged, and a trailing null entry follows the URLs.
        // The cast requires getPhotos to return an ArrayList.
        if (mCourseWare.isHasPicture() && !StringUtils.isEmpty(mCourseWare.getPhotos())) {
            mImages = (List<String>) ((ArrayList<String>) mCourseWare.getPhotos()).clone();
            mImages.add(null);
        }
        super.initRecyclerView();
    }

    @Override
    public void right(View mView) {

        // Leaving edit mode: course and grade go back to the saved values and each bound text is
        // reset from mCourseWare. Then the edit markers are removed and the image list is rebuilt
        // from the record's photos.
        if (isEditAble) {
            mCourseWare.setCourseId(mSubject.getId());
            mCourseWare.setCourseName(mSubject.getName());
            mCourseWare.setGrade(mGrade);
            mChapter.set(mCourseWare.getChapter());
            mRemark.set(mCourseWare.getRemark());
            mLessonNum.set("" + mCourseWare.getLessonNum());
            mName.set(mCourseWare.getName());
            mBinding.setCourseWare(mCourseWare);
            mBinding.chapter.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mBinding.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mBinding.lesson.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            initRecyclerView();
        } else {
            // Entering edit mode draws an edit marker at the right of the chapter, name and lesson
            // fields.
            mBinding.chapter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flag_edit, 0);
            mBinding.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flag_edit, 0);
            mBinding.lesson.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flag_edit, 0);
        }
        // Flips the flag and pushes it to the layout in one step, after the branch above has read
        // the old value.
        mBinding.setEditAble(isEditAble = !isEditAble);
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {

            // Notifications are ignored while no result is present; a success goes to mReceiver
            // and a failure goes to the activity itself.
            if (!mRepository.get().isAbsent()) {
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(CourseWareDetailActivity.this);
            }
        }
    };

    /**
     * The photo string goes under the "photos" key, while the list of files is passed separately
     * to the file repository; the result arrives through mUpdatable.
     */
    public void updateCourseWare(String id, String name, String grade, String chapter, String courseId, String lessonNum, String remark, String photo, List<String> photos) {
        RequestParams mParams = new RequestParams();

        mParams.put("id", id);
        mParams.put("photos", photo);
        mParams.put("name", name);
        mParams.put("grade", grade);
        mParams.put("chapter", chapter);
        mParams.put("courseId", courseId);
        mParams.put("lessonNum", lessonNum);
        mParams.put("remark", remark);
        mRepository.setParams("CourseWareUpdateService", mParams, photos);
    }

    private Receiver<Object> mReceiver = new Receiver<Object>() {

        @Override
        public void accept(@NonNull Object mObject) {
            // The success toast appears for any result. Only a CourseWare result replaces the
            // model, the values right restores, the photo grid and the image list.
            showToast("修改成功");
            if (mObject instanceof CourseWare) {
                mBinding.setCourseWare(mCourseWare = (CourseWare) mObject);
                mSubject = new Subject(mCourseWare.getCourseId(), mCourseWare.getCourseName());
                mGrade = mCourseWare.getGrade();
                mBinding.photoView.setAdapter(new ClassGridAdapter(CourseWareDetailActivity.this, mCourseWare.getPhotos()));
                initRecyclerView();
            }
        }
    };

    public void selectSubject(View mView) {
        // Preselects the record's current course in the wheel, or the first entry when that course
        // is not in the teacher's list.
        int index = 0;
        mType = 0;
        Subject mSubject = new Subject(mCourseWare.getCourseId(), mCourseWare.getCourseName());
        List<Subject> courseList = MyApplication.getInstance().getTeacher().getCourseList();
        if (mSubject != null && !StringUtils.isEmpty(MyApplication.getInstance().getTeacher().getCourseList()) && MyApplication.getInstance().getTeacher().getCourseList().contains(mSubject))
            index = MyApplication.getInstance().getTeacher().getCourseList().indexOf(mSubject);
        showGradeAndSubjectPopupWindow(courseList, index);
    }

    public void selectGrade(View mView) {
        mType = 1;

        List<String> list = Arrays.asList(getResources().getStringArray(R.array.grade));

        // Preselects the record's grade; an empty grade, or one missing from the array, falls back
        // to index 0.
        showGradeAndSubjectPopupWindow(list, StringUtils.isEmpty(mCourseWare.getGrade()) || !list.contains(mCourseWare.getGrade()) ? 0 : list.indexOf(mCourseWare.getGrade()));
    }

    /**
     * Needs a popup already built by one of the pickers, because mPopupWindow is null before that.
     */
    public void cancel(View mView) {
        mPopupWindow.dismiss();
    }

    public void conform(View mView) {
        // The wheel index is applied to the list the popup showed: the course list for 0 and the
        // grade array otherwise. Changes go into mCourseWare only and are sent by submit.
        if (mType == 0) {
            Subject mSubject = MyApplication.getInstance().getTeacher().getCourseList().get(mWheelView.getCurrentItem());
            mCourseWare.setCourseId(mSubject.getId());
            mCourseWare.setCourseName(mSubject.getName());
        } else {
            mCourseWare.setGrade(getResources().getStringArray(R.array.grade)[mWheelView.getCurrentItem()]);
        }

        mBinding.setCourseWare(mCourseWare);

        if (mPopupWindow != null)
            mPopupWindow.dismiss();
    }

    /*弹出年级与科目信息选择*/
    private <T> void showGradeAndSubjectPopupWindow(List<T> mSubjectList, int position) {

        // The course list is checked for both pickers, so with no courses the grade picker does
        // not open either.
        if (StringUtils.isEmpty(MyApplication.getInstance().getTeacher().getCourseList())) {
            showToast("暂无你所带科目信息，无法上传课件");
        } else {
            initPopupWindow(mSubjectList, position);
            // On API level 24 the popup drops below the root view; on other levels it is placed
            // with no gravity at a y offset of one screen height.
            if (Build.VERSION.SDK_INT == 24)
                mPopupWindow.showAsDropDown(mBinding.getRoot());
            else
                mPopupWindow.showAtLocation(mBinding.getRoot(), Gravity.NO_GRAVITY, 0, ScreenUtils.getScreenHeight(this));
        }
    }

    private <T> void initPopupWindow(List<T> mSubjectList, int position) {
        // A new wheel and popup are built on each open, replacing the ones that conform and cancel
        // use.
        View mView = LayoutInflater.from(this).inflate(R.layout.default_wheel_view, null);
        mWheelView = (WheelView) mView.findViewById(R.id.wheelView);

        mWheelView.setCurrentItem(MyApplication.getInstance().getTeacher().getPosition());
        mWheelView.setCyclic(false);
        mWheelView.setCenterDrawable(getResources().getDrawable(R.drawable.wheel_val_home));
        mWheelView.setViewAdapter(new SubjectWheelAdapter<>(this, mSubjectList));
        // This later call sets the position the wheel shows when it opens.
        mWheelView.setCurrentItem(position);

        // Full width, wrap-content height and focusable; a background drawable combined with
        // outside touch lets a tap outside dismiss it.
        mPopupWindow = new PopupWindow(mView, -1, -2, true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal, whether from cancel, conform or an outside tap, hides the alpha
                // overlay.
                mBinding.alpha.setVisibility(View.GONE);
            }
        });
    }

    public void submit(View mView) {
        // Chapter and name must be non-empty; after that, at least one image or an attached file
        // is required.
        if (StringUtils.isEmpty(mChapter.get()) || StringUtils.isEmpty(mName.get()))
            showToast("请输入课件的年级、科目、章节、课题等基本信息");
        else if (StringUtils.isEmpty(mImages) && !mCourseWare.isHasFile())
            showToast("请选择课件照片");
        else {
            StringBuffer photo = new StringBuffer();
            // Entries starting with http count as existing remote photos and are removed from this
            // copy, leaving local paths to upload. Record photos no longer in mImages are joined
            // with commas. Example: record photos httpA and httpB with mImages httpA, local.jpg
            // and null give photos local.jpg and null, and the photo string httpB.
            List<String> photos = (List<String>) ((ArrayList) mImages).clone();
            if (!StringUtils.isEmpty(mImages)) {
                for (String s : mImages) {
                    if (!StringUtils.isEmpty(s) && s.startsWith("http"))
                        photos.remove(s);
                }

                for (String s : mCourseWare.getPhotos()) {
                    if (!mImages.contains(s))
                        photo.append(s + ",");
                }

                // Drops the trailing comma left by the loop.
                if (photo != null && photo.length() > 0)
                    photo.deleteCharAt(photo.length() - 1);
            }
            updateCourseWare(mCourseWare.getId(), mName.get(), mCourseWare.getGrade(), mChapter.get(), mCourseWare.getCourseId(), mLessonNum.get(), StringUtils.isEmpty(mCourseWare.getRemark()) && "暂无心得和总结".equals(mRemark.get()) ? "" : mRemark.get(), photo.toString(), photos);
        }
    }

    public void toCommentList(View mView) {
        Intent mIntent = new Intent(this, CourseWareCommentActivity.class);
        // The comment screen receives only the record id under "data", with request code 1.
        mIntent.putExtra("data", mCourseWare.getId());
        startActivityForResult(mIntent, 1);
    }

}
