/*
 * Collects a course ware's grade, subject, chapter, title, lesson number, remark and photos, then
 * posts them with the photo paths through an HttpFileRepository. Grade and subject are picked on a
 * wheel inside a popup, and mType records which one the popup is showing so that conform knows
 * where to write the chosen index. right checks the fields and calls uploadCourseWare. The
 * Updatable registered in initViews reacts once the repository holds a result, sending success to
 * mReceiver, which ends the screen with RESULT_OK, and failure to the activity itself.
 */
package com.lorvarel.content.ui.teaching.courseware;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicCameraActivity;
import com.lorvarel.content.bean.subject.Subject;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ActivityUploadCourseWareBinding;
import com.lorvarel.utils.ScreenUtils;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.http.file.HttpFileRepository;
import com.lorvarel.widget.view.layout.wheelview.WheelView;

import java.util.Arrays;
import java.util.List;

/**
 * 上传课件
 */
public class UploadCourseWareActivity extends BasicCameraActivity<ActivityUploadCourseWareBinding> {

    private BindString mName, mLesson, mNum, mRemark;
    private HttpFileRepository mRepository;
    private int mType;
    private PopupWindow mPopupWindow;
    private WheelView mWheelView;

    @Override
    public int getContentId() {
        return R.layout.activity_upload_course_ware;
    }

    @Override
    public void initViews() {
        max = 0;
        mBinding.setTitle("上传课件");
        mBinding.setRight("上传");
        // Grade defaults to the current class's grade, and subject to the teacher's first course,
        // or null when the teacher has no courses.
        mBinding.setGrade(MyApplication.getInstance().getTeacher().getCurrentClass().getGrade());
        mBinding.setSubject(StringUtils.isEmpty(MyApplication.getInstance().getTeacher().getCourseList()) ? null : MyApplication.getInstance().getTeacher().getCourseList().get(0));
        mBinding.setLesson(mLesson = new BindString());
        mBinding.setName(mName = new BindString());
        mBinding.setNum(mNum = new BindString());
        mBinding.setRemark(mRemark = new BindString());
        // The lesson number starts at 1 and is sent as typed.
        mNum.set("1");
        // The updatable added here is removed again in onDestroy, so the repository stops
        // notifying the activity once it is gone.
        mRepository = new HttpFileRepository(-1, String.class);
        mRepository.addUpdatable(mUpdatable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
    }

    //上传课件
    public void uploadCourseWare(String name, String grade, String chapter, String courseId, String lessonNum, String remark, List<String> paths) {
        RequestParams params = new RequestParams();
        params.put("name", name);
        params.put("grade", grade);
        params.put("chapter", chapter);
        params.put("courseId", courseId);
        params.put("lessonNum", lessonNum);
        params.put("remark", remark);
        // Service name and version select the endpoint; the fields go as params and the selected
        // photo paths as files, and the outcome is reported through mUpdatable.
        mRepository.setParams("CourseWareReceiveService", "1.0", params, paths);
    }

    //选择学科
    public void selectSubject(View view) {
        mType = 0;
        List<Subject> subjects = MyApplication.getInstance().getTeacher().getCourseList();
        // The index of the current subject in the course list, or 0 when none is chosen; indexOf
        // yields -1 if the current subject is not in the list.
        int position = mBinding.getSubject() == null ? 0 : MyApplication.getInstance().getTeacher().getCourseList().indexOf(mBinding.getSubject());
        showGradeAndSubjectPopupWindow(subjects, position);
    }

    //选择年级
    public void selectGrade(View view) {
        mType = 1;
        List<String> grades = Arrays.asList(getResources().getStringArray(R.array.grade));
        // The same lookup for grade, against the R.array.grade strings.
        int position = StringUtils.isEmpty(mBinding.getGrade()) ? 0 : grades.indexOf(mBinding.getGrade());
        showGradeAndSubjectPopupWindow(grades, position);
    }

    //取消
    public void cancel(View view) {
        mPopupWindow.dismiss();
    }

    //确定
    public void conform(View view) {
        // mType 0 means the wheel shows subjects, otherwise grades, and the wheel's index is
        // mapped back into the same list that filled it. Example: with mType 1 and the wheel at
        // index 2, the third grade string is set.
        if (mType == 0) {
            mBinding.setSubject(MyApplication.getInstance().getTeacher().getCourseList().get(mWheelView.getCurrentItem()));
        } else {
            mBinding.setGrade(getResources().getStringArray(R.array.grade)[mWheelView.getCurrentItem()]);
        }
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    //显示年级科目wheel view
    private <T> void showGradeAndSubjectPopupWindow(List<T> list, int position) {
        // Both popups are refused when the teacher has no courses, including the grade popup.
        if (StringUtils.isEmpty(MyApplication.getInstance().getTeacher().getCourseList())) {
            showToast("暂无你所带科目信息，无法上传课件");
        } else {
            initPopupWindow(list, position);
            // Only on API level 24 is the popup shown as a drop-down under the root view; on every
            // other level it is placed at the screen height with no gravity.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                mPopupWindow.showAsDropDown(mBinding.getRoot());
            } else {
                mPopupWindow.showAtLocation(mBinding.getRoot(), Gravity.NO_GRAVITY, 0, ScreenUtils.getScreenHeight(this));
            }
        }
    }

    //初始化wheelview的popup
    private <T> void initPopupWindow(List<T> list, int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.default_wheel_view, null);
        mWheelView = (WheelView) view.findViewById(R.id.wheelView);
        // This position from the teacher is overridden by the setCurrentItem call made after the
        // adapter is set.
        mWheelView.setCurrentItem(MyApplication.getInstance().getTeacher().getPosition());
        mWheelView.setCyclic(false);// 是否可循环滑动
        mWheelView.setCenterDrawable(getResources().getDrawable(R.drawable.wheel_val_home));
        mWheelView.setViewAdapter(new SubjectWheelAdapter<>(this, list));
        mWheelView.setCurrentItem(position);
        // A new focusable popup and wheel are built on every open, full width and as tall as their
        // content, so mWheelView always refers to the one shown last.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with outside touch lets a tap outside the popup close it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Hides the alpha overlay on every dismissal, whether from cancel, conform or an
                // outside tap.
                mBinding.alpha.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void right(View view) {
        // Grade, subject, chapter (mLesson) and title (mName) are required, then at least one
        // photo; lesson number and remark are sent as they are.
        if (StringUtils.isEmpty(mBinding.getGrade()) || mBinding.getSubject() == null || StringUtils.isEmpty(mLesson.get()) || StringUtils.isEmpty(mName.get())) {
            showToast("请输入课件的年级、科目、章节、课题等基本信息");
        } else if (StringUtils.isEmpty(mImages)) {
            showToast("请选择课件照片");
        } else {
            uploadCourseWare(mName.get(), mBinding.getGrade(), mLesson.get(), mBinding.getSubject().getId(), mNum.get(), mRemark.get(), mImages);
        }
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // Nothing happens while the result is absent; once it is present, the progress is
            // dismissed and the result is routed by success or failure.
            if (!mRepository.get().isAbsent()) {
                dismiss();
                mRepository.get().ifSucceededSendTo(mReceiver).ifFailedSendTo(UploadCourseWareActivity.this);
            }
        }
    };

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object object) {
            showToast("提交成功");
            setResult(RESULT_OK);
            finish();
        }
    };
}
