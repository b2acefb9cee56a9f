/*
 * Shows a head teacher's class attendance for one day: a summary bound to the layout, a progress
 * bar and an expandable list of abnormal attendance grouped by tag. Two HTTP repositories are
 * used, one fetching the tag catalogue and one fetching the chosen day's attendance. Each
 * repository notifies its Updatable, which sends success to a Receiver and failure to the
 * activity. Either response can arrive first, so each receiver stores its result and calls
 * processTag only when the other result is already held. Picking a date, or an OK result from the
 * no-attendance screen, refetches only the attendance and reuses the stored tags and class id.
 */
package com.lorvarel.content.ui.attendance;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.ActivityId;
import com.lorvarel.content.basic.BasicTimePickerActivity;
import com.lorvarel.content.bean.attendance.BasicAttendanceBean;
import com.lorvarel.content.bean.attendance.OperationTagBean;
import com.lorvarel.content.bean.user.Student;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ActivityClassAttendanceBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@ActivityId(id = "考勤")
public class ClassAttendanceActivity extends BasicTimePickerActivity<ActivityClassAttendanceBinding> {

    /**
     * Created in start only when the teacher heads a class; otherwise it stays null, and onDestroy
     * relies on that.
     */
    private HttpRepository mTagRepository;
    private HttpRepository mAttendanceRepository;
    /**
     * Millisecond timestamp of the day being viewed; it is sent as the time parameter and handed
     * to the no-attendance screen.
     */
    private long mTime;
    /**
     * Tag catalogue from the tag request; processTag filters it against each day's abnormal map.
     */
    private List<OperationTagBean> mTagBeanList;

    /**
     * Latest day's attendance; it stays null until the first attendance response arrives.
     */
    private BasicAttendanceBean mAttendanceBean;
    /**
     * Id of the first class the teacher heads; it goes with every attendance request and to the
     * screens opened from here.
     */
    private String bId;

    private ErrorExpandAdapter mAdapter;

    @Override
    public int getContentId() {
        return R.layout.activity_class_attendance;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("班级考勤");
        mBinding.setDay(StringUtils.format(mTime = System.currentTimeMillis(), "dd"));
        mBinding.setRightImageId(R.drawable.svg_attendance_icon_calendar);

        start();
    }

    public void start() {
        // Only head teachers can use the screen: with no head-master classes the user sees a toast
        // and the activity closes before any repository is created.
        if (StringUtils.isEmpty(MyApplication.getInstance().getTeacher().getHeadMasterClass())) {
            showToast("该功能仅班主任可用");
            finish();
        } else {
            // When the teacher heads several classes, only the first one's id is used.
            bId = MyApplication.getInstance().getTeacher().getHeadMasterClass().get(0).getId();

            mTagRepository = new HttpRepository(1, OperationTagBean.class);
            mAttendanceRepository = new HttpRepository(0, BasicAttendanceBean.class);
            mTagRepository.addUpdatable(mTagUpdatable);
            mAttendanceRepository.addUpdatable(mAttendanceUpdatable);

            // mTime was already set in initViews; this resets it so the first attendance request
            // uses the current moment.
            mTime = System.currentTimeMillis();
            requestTag();
            requestAttendance();
        }
    }

    private void requestTag() {
        // The tag request carries no parameters.
        mTagRepository.setParams("GetAttendanceTypeService", "1.0", new RequestParams());
    }

    private void requestAttendance() {
        RequestParams mParams = new RequestParams();
        mParams.put("bId", bId);
        mParams.put("time", mTime);
        mAttendanceRepository.setParams("GetAppointDayAttendanceService", "1.0", mParams);
    }

    private void processTag() {
        // Nothing is built until both the attendance and a non-empty tag list are present.
        if (mAttendanceBean != null && !StringUtils.isEmpty(mTagBeanList)) {
            List<OperationTagBean> mList = new ArrayList<>();
            Map<String, List<Student>> mMap = mAttendanceBean.getAbnormalList();
            // A null abnormal map leaves any previously set adapter in place.
            if (mMap != null) {
                // Walks the catalogue rather than the map, so groups follow catalogue order and
                // only tags with an entry in the day's map become groups; for example, catalogue
                // [A, B, C] with map keys {C, A} gives groups [A, C].
                for (OperationTagBean mBean : mTagBeanList) {
                    if (mMap.containsKey(mBean.getName())) {
                        mList.add(mBean);
                    }
                }
                // keep the full tag list so later days can still show every tag
                mAdapter = new ErrorExpandAdapter(this, mList, mMap);
                mBinding.listView.setAdapter(mAdapter);
            }

        }
    }

    @Override
    public void right(View mView) {
        showPopupWindow(false, 0L, System.currentTimeMillis());
    }

    public void count(View mView) {
        Intent mIntent = new Intent(this, AttendanceWeekCountActivity.class);
        mIntent.putExtra("id", bId);
        startActivity(mIntent);
    }

    private Updatable mTagUpdatable = new Updatable() {
        @Override
        public void update() {
            // isAbsent skips the state before any response exists; after that, success goes to the
            // receiver and failure to the activity itself.
            if (!mTagRepository.get().isAbsent()) {
                mTagRepository.get().ifSucceededSendTo(mTagReceiver).ifFailedSendTo(ClassAttendanceActivity.this);
            }
        }
    };

    private Updatable mAttendanceUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mAttendanceRepository.get().isAbsent()) {
                mAttendanceRepository.get().ifSucceededSendTo(mAttendanceReceiver).ifFailedSendTo(ClassAttendanceActivity.this);
            }
        }
    };

    private Receiver<Object> mTagReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // The repository was built with OperationTagBean.class, and its result is treated as a
            // list of those beans.
            mTagBeanList = (List<OperationTagBean>) value;
            if (mAttendanceBean != null) {
                processTag();
            }


        }
    };
    private Receiver<Object> mAttendanceReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // Stores and binds the new day in one step, replacing the previous day's bean.
            mBinding.setAttendance(mAttendanceBean = (BasicAttendanceBean) value);
            // The rate is scaled to a whole percent and truncated, so 0.875 becomes 87, the same
            // percent as the rate's text.
            mBinding.progressBar.setProgress(Integer.parseInt(mAttendanceBean.getAttendanceRateText()));
            // processTag runs here only if the tags have already arrived; otherwise the tag
            // receiver triggers it later.
            if (!StringUtils.isEmpty(mTagBeanList)) {
                processTag();
            }
        }
    };

    @Override
    public void onTimeSelected(long time) {
        // Future times are ignored, so the day label and mTime stay unchanged.
        if (time <= System.currentTimeMillis()) {
            mBinding.setDay(StringUtils.format(time, "dd"));
            mTime = time;
            requestAttendance();
        }
    }

    public void noAttendance(View mView) {
        Intent mIntent = new Intent(this, NoAttendanceActivity.class);
        mIntent.putExtra("id", bId);
        mIntent.putExtra("time", mTime);
        // Request code 1; onActivityResult checks only the result code.
        startActivityForResult(mIntent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result refetches the current day, whatever the request code, so changes made on
        // the opened screen show up.
        if (resultCode == RESULT_OK) {
            requestAttendance();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Repositories exist only when start passed the head-teacher check; both are created
        // together, so checking one covers both.
        if (mTagRepository != null) {
            mTagRepository.removeUpdatable(mTagUpdatable);
            mAttendanceRepository.removeUpdatable(mAttendanceUpdatable);
        }

    }
}
