/*
 * Submits a morning-check result for the teacher's class and manages one local morning-check
 * reminder. A radio group sets mResult, students are picked one at a time through
 * SelectStudentActivity into mSearchListAdapter, and send() posts the result, the remark and the
 * comma-joined student ids; mUpdatable closes the progress dialog and finishes on success. The
 * reminder is a BasicCalendar keyed by the teacher id: start() loads it, the time picker and a
 * repeat popup edit it, and the popup's choices live in mRepeatList. Reminders are written and
 * deleted on HttpConstants.mPools. mode records whether the time picker is open (1) or closed (0),
 * and addAlter and delete both branch on it.
 */
package com.lorvarel.content.ui.inspection.examination;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.obletra.bind.BindString;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.ActivityId;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.user.BaseUser;
import com.lorvarel.content.bean.user.Student;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ActivityMedicallyBinding;
import com.lorvarel.content.databinding.ItemInspectionBinding;
import com.lorvarel.content.ui.inspection.check.ListStudentAdapter;
import com.lorvarel.content.ui.search.SelectStudentActivity;
import com.lorvarel.content.ui.search.SelectStudentAdapter;
import com.lorvarel.utils.ScreenUtils;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpConstants;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.calendar.BasicCalendar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 晨检
 */
@ActivityId(id = "晨检")
public class MedicallyActivity extends BasicActivity<ActivityMedicallyBinding> {
    // 重复提醒选择
    List<String> mList, mRepeatList;
    // 提醒日历
    BasicCalendar mBasicCalendar;
    // 选择的提醒时间
    Calendar mCalendar;
    // 备注、搜索内容
    BindString mRemark, mSearchName;
    // 弹出框
    PopupWindow mPopupWindow;
    // 适配器
    BasicAdapter mAdapter;
    /**
     * Request code for the student search; onActivityResult matches it to read the picked student.
     */
    private static final int REQUEST_SEARCH_STUDENT = 3;


    // 用户搜索列表
    private ListStudentAdapter mSearchListAdapter;
    // 用户列表
    List<BaseUser> mStudents;

    /**
     * 晨检提交请求
     */
    private HttpRepository mRepository;
    // 晨检结果
    int mResult = 0;
    // 请求状态更新事件处理
    private Updatable mUpdatable = new Updatable() {

        @Override
        public void update() {
            // The absent check skips notifications that carry no response yet. dismiss() closes
            // the dialog opened in sendResult, whatever the outcome.
            if (!mRepository.get().isAbsent()) {
                dismiss();
                if (mRepository.get().succeeded()) {
                    showToast("提交成功");
                    finish();
                } else {
                    mRepository.get().ifFailedSendTo(MedicallyActivity.this);
                }
            }
        }
    };

    private TimePicker.OnTimeChangedListener mOnTimeChangedListener = new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            setCalendar(hourOfDay, minute);
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_medically;
    }

    @Override
    public void initViews() {
        mRepository = new HttpRepository(-1, String.class);
        mRepository.addUpdatable(mUpdatable);
        // The repeat options are read by index. Item 0 excludes all others. Item 1 stands for the
        // full set of items from index 2 to the end.
        mList = Arrays.asList(getResources().getStringArray(R.array.medically_repeat));
        mRepeatList = new ArrayList<>();
        // The initial selection is item 0 alone, which matches the label bound on the next line.
        mRepeatList.add(mList.get(0));
        mBinding.setRepeat(mList.get(0));
        mCalendar = Calendar.getInstance();
        mRemark = new BindString();
        mSearchName = new BindString();
        mBinding.setRemark(mRemark);
        mBinding.setSearch(mSearchName);
        mBinding.setTitle("晨检");
        mStudents = new ArrayList<>();
        mSearchListAdapter = new ListStudentAdapter(this, mStudents);
        mBinding.studentList.setAdapter(mSearchListAdapter);
        mBinding.group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the R.id.ok button gives result 0; any other checked id gives 1.
                if (checkedId == R.id.ok) {
                    mResult = 0;
                } else {
                    mResult = 1;
                }
            }
        });
        mBinding.timePicker.setIs24HourView(true);
        mBinding.timePicker.setOnTimeChangedListener(mOnTimeChangedListener);
        // start() must run after the time picker and mCalendar are set up, because initTimePicker
        // writes to both.
        start();
    }

    /**
     * 获取已经保存的闹钟
     */
    public void start() {
        // The reminder is looked up by teacher id, so each teacher has at most one; null means
        // none is saved yet.
        mBasicCalendar = MyApplication.getInstance().getDataBaseDao().selectCalendar(MyApplication.getTeacher().getId());
        Date date;
        if (mBasicCalendar != null) {
            mBinding.setAlter("编辑晨检闹钟");
            mBinding.deleteAlter.setVisibility(View.VISIBLE);
            if (mBasicCalendar.getRepeatAlert() != null) {
                mBinding.setRepeat(mBasicCalendar.getRepeatAlert());
                // The repeat choices are stored as one comma-joined string and split back into a
                // list here, so the popup opens with the saved choices ticked.
                mRepeatList = StringUtils.stringToList(mBasicCalendar.getRepeatAlert(), ",");
            }
            date = new Date(mBasicCalendar.getStartTime());
        } else {
            mBinding.setAlter("新增晨检闹钟");
            // With no saved reminder, the picker starts at 08:00 today.
            date = new Date();
            date.setHours(8);
            date.setMinutes(0);
        }
        // The picker starts closed, so the first addAlter tap opens it.
        mode = 0;
        initTimePicker(date.getHours(), date.getMinutes());
        mBinding.addAlter.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
    }

    /**
     * 搜索学生
     */
    public void searchStudent(View v) {
        Intent intent = new Intent(this, SelectStudentActivity.class);
        if (!StringUtils.isEmpty(mSearchName.get())) {
            intent.putExtra("sid", mSearchName.get());
        }
        // Only the first head-master class id is passed, which limits the search to that class.
        if (!StringUtils.isEmpty(MyApplication.getTeacher().getHeadMasterClass())) {
            List<String> classIds = new ArrayList<>();
            classIds.add(MyApplication.getTeacher().getHeadMasterClass().get(0).getId());
            intent.putExtra("class", (Serializable) classIds);
        }
        // Single-select mode means each search returns one student. That student comes back
        // through onActivityResult.
        intent.putExtra("mode", SelectStudentAdapter.SelectMode.MODE_SINGLE);
        startActivityForResult(intent, REQUEST_SEARCH_STUDENT);
    }

    public void sendResult(int result, String remark, String sId) {
        RequestParams params = new RequestParams();
        // The first head-master class is reported as the checked class, the same one the student
        // search is limited to.
        params.put("banJiId", MyApplication.getTeacher().getHeadMasterClass().get(0).getId());
        params.put("checkResult", result);
        params.put("remarks", remark);
        params.put("enrollmentNum", sId);
        // The progress dialog stays up until mUpdatable sees a result and calls dismiss().
        show("正在提交晨检报告，请稍候……");
        mRepository.setParams("MorningCheckService", "1.0", params);
    }

    public void send(View view) {
        // Submits the class result and remark with the picked students' ids ("sid" in a Student's
        // JSON), joined by commas as the other checks send several students.
        sendResult(mResult, mRemark.get(), StringUtils.listToString(mSearchListAdapter.getList(), "sid", ","));
    }

    /**
     * 搜索学生后更新列表
     *
     * @param student
     */
    public void flushStudent(Student student) {
        if (student != null) {
            mSearchListAdapter.addStudent(student);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled searches and results with no data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_SEARCH_STUDENT: //搜索返回学生
                    Student student = data.getParcelableExtra("data");
                    if (student != null) {
                        // The search text is cleared after a successful pick, so the next search
                        // starts empty.
                        mSearchName.set("");
                        flushStudent(student);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setCalendar(int hour, int minute) {
        // Only the time of day changes; the date part of mCalendar is kept, including any day
        // added in addAlter.
        mCalendar.set(Calendar.HOUR_OF_DAY, hour);
        mCalendar.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds are zeroed, so the stored start time falls exactly on the
        // chosen minute.
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);
    }

    private void initTimePicker(int hour, int minute) {
        mBinding.timePicker.setCurrentHour(hour);
        mBinding.timePicker.setCurrentMinute(minute);
        // mCalendar is set directly instead of waiting for the change listener, so it matches the
        // picker even before the user moves it.
        setCalendar(hour, minute);
    }

    /**
     * 设置模式
     * 0   增加闹钟
     * 1   确定闹钟
     */
    private int mode = 0;

    /**
     * 1 选择时间 2 增加闹钟
     */
    public void addAlter(View view) {
        switch (mode) {
            case 0:
                // Opening the picker turns the delete button into a cancel button; delete() closes
                // the picker while mode is 1.
                mBinding.timeLayout.setVisibility(View.VISIBLE);
                mBinding.setAlter("确定添加闹钟");
                mBinding.deleteAlter.setVisibility(View.VISIBLE);
                mBinding.deleteAlter.setText("取消");
                mode = 1;
                break;
            case 1:
                mode = 0;
                // A new reminder is built only when none was loaded or saved, so editing keeps the
                // existing object and its teacher id.
                if (mBasicCalendar == null) {
                    mBasicCalendar = new BasicCalendar();
                    mBasicCalendar.setId(MyApplication.getTeacher().getId());
                    mBasicCalendar.setTitle("晨检提醒");
                    mBasicCalendar.setContent("到时间进行晨检了");
                }
                long time = mCalendar.getTimeInMillis();
                // A time already past today moves to tomorrow. For example, picking 07:30 at 09:00
                // stores 07:30 on the next day.
                if (time <= System.currentTimeMillis()) {
                    mCalendar.add(Calendar.DATE, 1);
                    time = mCalendar.getTimeInMillis();
                }
                mBasicCalendar.setStartTime(time);
                // The repeat value is taken from the label that conform() last set, not from
                // mRepeatList.
                mBasicCalendar.setRepeatAlert(mBinding.getRepeat());
                mode = 0;
                mBinding.deleteAlter.setText("删除晨检闹钟");
                mBinding.setAlter("编辑晨检闹钟");
                mBinding.timeLayout.setVisibility(View.GONE);
                mBinding.deleteAlter.setVisibility(View.VISIBLE);
                // The UI already shows the saved state before the background insert finishes.
                insertAlter();
                break;
        }
    }

    /**
     * 添加提醒
     */
    private void insertAlter() {
        HttpConstants.mPools.submit(new Runnable() {
            @Override
            public void run() {
                // The database write runs on the shared pool, off the UI thread.
                MyApplication.getInstance().getDataBaseDao().insert(MedicallyActivity.this, mBasicCalendar);
            }
        });
    }

    /**
     * 删除提醒
     */
    private void deleteAlter() {
        HttpConstants.mPools.submit(new Runnable() {
            @Override
            public void run() {
                // deleteCalendar returns an int, and the UI is reset only when it is 1 or more.
                int result = MyApplication.getInstance().getDataBaseDao().deleteCalendar(MedicallyActivity.this, MyApplication.getTeacher().getId());
                // Binding and view updates must go back to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result >= 1) {
                            mBasicCalendar = null;
                            mBinding.setAlter("新增晨检闹钟");
                            mBinding.deleteAlter.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    /**
     * 取消操作
     */
    public void cancel(View view) {
        if (mPopupWindow != null)
            mPopupWindow.dismiss();
        // Cancel restores mRepeatList from the saved reminder and drops the popup edits. When no
        // saved repeat string exists, the edits stay in the list.
        initRepeat();
    }

    private void initRepeat() {
        if (mBasicCalendar != null && !StringUtils.isEmpty(mBasicCalendar.getRepeatAlert()))
            mRepeatList = new ArrayList<>(Arrays.asList(mBasicCalendar.getRepeatAlert().split(",")));
    }

    /**
     * 确定按钮操作
     */
    public void conform(View view) {
        if (mPopupWindow != null)
            mPopupWindow.dismiss();
        // An empty selection leaves the shown repeat label as it was.
        if (!StringUtils.isEmpty(mRepeatList)) {
            // Selecting item 1 collapses the list to that item alone. For example, [item1, item2,
            // item3] is shown as item1.
            if (mRepeatList.contains(mList.get(1))) {
                mRepeatList.clear();
                mRepeatList.add(mList.get(1));
            }
            mBinding.setRepeat(StringUtils.listToString(mRepeatList, ","));
        }
    }


    private void showPopupWindow() {
        // The popup and its adapter are built once; later calls rebind mList to the same adapter.
        if (mPopupWindow == null)
            mPopupWindow = initPopupWindow(this, R.layout.popupwindow_button_recycler_view, "请选择重复类型", mAdapter = new BasicAdapter<String>(this, mList) {

                @Override
                public BasicHolder createHolder(ViewGroup parent, int viewType) {
                    return new ViewHolder(LayoutInflater.from(MedicallyActivity.this).inflate(R.layout.item_inspection, parent, false));
                }
            }, new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The dimming overlay shown before the popup opens is hidden again whenever
                    // the popup is dismissed, including by an outside touch.
                    mBinding.alpha.setVisibility(View.GONE);
                }
            });
        else
            mAdapter.setList(mList);
        mBinding.alpha.setVisibility(View.VISIBLE);
        // On API 24 the popup is shown as a drop-down from the content root's first child. Other
        // versions place it at y equal to the screen height.
        if (Build.VERSION.SDK_INT == 24) {
            mPopupWindow.showAsDropDown(((ViewGroup) MedicallyActivity.this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0));
        } else
            mPopupWindow.showAtLocation(((ViewGroup) MedicallyActivity.this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0),
                    Gravity.NO_GRAVITY, 0, ScreenUtils.getScreenHeight(MedicallyActivity.this));
    }

    /**
     * Builds a white popup with a title and a divided list. It spans the full width and half the
     * screen height, takes focus, and can be dismissed by touching outside it.
     */
    public static PopupWindow initPopupWindow(Context context, int layout, String title, BasicAdapter adapter, PopupWindow.OnDismissListener onDismissListener) {
        View view = LayoutInflater.from(context).inflate(layout, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setText(title);
        view.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context,
                LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
        recyclerView.setAdapter(adapter);

        // The height is half the screen; for example, 1920 px gives a 960 px popup.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight(context) * 0.5), true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        if (onDismissListener != null)
            popupWindow.setOnDismissListener(onDismissListener);
        return popupWindow;
    }

    /**
     * Each row is one repeat option. Its checkbox edits mRepeatList under the index rules set out
     * with mList.
     */
    private class ViewHolder extends BasicHolder<String, ItemInspectionBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final String text, final int position) {
            mHolderBinding.setText(text);
            // A row is ticked when its text is selected. While item 1 is the only entry, every row
            // after row 0 is also ticked, because item 1 means all of them.
            mHolderBinding.checkbox.setChecked(mRepeatList.contains(text) ||
                    (position > 0 && StringUtils.size(mRepeatList) == 1 && StringUtils.equals(mRepeatList.get(0), mList.get(1))));
            mHolderBinding.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRepeatList.contains(text)) {
                        // Unticking any row after row 1 also drops item 1, since the set is no
                        // longer complete.
                        if (position > 1)
                            mRepeatList.remove(mList.get(1));
                        mRepeatList.remove(text);
                    } else {
                        if (position > 0) {
                            mRepeatList.remove(mList.get(0));
                            // Ticking row 1 selects every item from index 1 to the end.
                            if (position == 1) {
                                mRepeatList.clear();
                                mRepeatList.addAll(mList.subList(1, mList.size()));
                            } else {
                                mRepeatList.add(text);
                                // Once every row from index 2 on is ticked, item 1 is added at the
                                // front. With five options, ticking rows 2, 3 and 4 gives [item1,
                                // item2, item3, item4].
                                if (mRepeatList.containsAll(mList.subList(2, mList.size())))
                                    mRepeatList.add(0, mList.get(1));
                            }
                        } else {
                            // Ticking row 0 clears everything else, leaving item 0 alone.
                            mRepeatList.clear();
                            mRepeatList.add(mList.get(0));
                        }
                    }
                    // All rows are redrawn because one click can change several checkboxes.
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    public void repeat(View view) {
        showPopupWindow();
    }

    public void delete(View view) {
        // While the picker is open, this button acts as cancel: it closes the picker without
        // saving and restores the labels based on whether a reminder exists. Otherwise it deletes
        // the saved reminder.
        if (mode == 1) {
            mode = 0;
            mBinding.timeLayout.setVisibility(View.GONE);
            mBinding.setAlter(mBasicCalendar == null ? "新增晨检闹钟" : "编辑晨检闹钟");
            mBinding.deleteAlter.setText("删除晨检闹钟");
            mBinding.deleteAlter.setVisibility(mBasicCalendar == null ? View.GONE : View.VISIBLE);
        } else
            deleteAlter();
    }
}
