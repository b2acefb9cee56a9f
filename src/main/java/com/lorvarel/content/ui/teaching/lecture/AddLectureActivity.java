/*
 * Collects a lecture-attendance application (time, room, taught teacher, scorer and optional
 * lesson periods) and submits it through an HttpRepository. The time comes from the inherited
 * time-picker popup through conform. The room and the two contacts come back from child activities
 * through onActivityResult. Lesson periods are toggled in a 12-row checkbox popup that writes into
 * mLessonList. submit checks the required fields and calls addLecture, which hands the request to
 * the repository. The registered mUpdatable then closes the progress dialog and either finishes
 * with RESULT_OK or passes the failure to the activity.
 */
package com.lorvarel.content.ui.teaching.lecture;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicTimePickerActivity;
import com.lorvarel.content.bean.inspection.Room;
import com.lorvarel.content.bean.user.Contact;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ActivityAddLectureBinding;
import com.lorvarel.content.databinding.PopupWindowMatchRecyclerBinding;
import com.lorvarel.content.databinding.RecyclerItemCheckboxBinding;
import com.lorvarel.content.ui.contact.ListActivity;
import com.lorvarel.content.ui.work.room.RoomSelectActivity;
import com.lorvarel.utils.ScreenUtils;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.http.ResultParam;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建听课申请
 */
public class AddLectureActivity extends BasicTimePickerActivity<ActivityAddLectureBinding> {
    private HttpRepository mRepository;
    private BindString mAddress;
    /**
     * Holds the labels of the checked lesson rows, such as "第3节", not their indices. It starts
     * empty and submit does not require any entry, so lessons are the one optional field.
     */
    private List<String> mLessonList;
    /**
     * Built lazily by the first selectLesson and then reused, so checkboxes keep their state when
     * the popup is reopened.
     */
    private PopupWindow mLessonWindow;

    @Override
    public int getContentId() {
        return R.layout.activity_add_lecture;
    }

    @Override
    public void initViews() {
        // The repository and its listener are set up here and the listener is removed in
        // onDestroy, so no result is routed to a destroyed activity.
        mRepository = new HttpRepository(-1, String.class);
        mRepository.addUpdatable(mUpdatable);
        mBinding.setTitle("新增一个听课申请");
        // The same BindString is given to the layout and kept in mAddress, so onActivityResult
        // writes, and submit reads, the value the layout shows.
        mBinding.setAddress(mAddress = new BindString());
        mLessonList = new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // An absent result means no request has finished yet, for example right after
            // registration, so there is nothing to report.
            if (mRepository.get().isAbsent()) {
                return;
            }
            // Closes the progress dialog opened by addLecture before the success or failure is
            // routed.
            dismiss();
            mRepository.get().ifSucceededSendTo(mReceiver)
                    .ifFailedSendTo(AddLectureActivity.this);
        }
    };

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            showToast("提交成功");
            // RESULT_OK tells the caller that a new application exists; LectureActivity reloads
            // both of its tabs on it.
            setResult(RESULT_OK);
            finish();
        }
    };

    /**
     * Called only from submit after validation. time is epoch milliseconds parsed back from the
     * displayed string, and lectureNumList is the checked lesson labels joined with commas.
     */
    public void addLecture(long time, String address, String lectureTeacherId, String auditPersonId, String lectureNumList) {
        RequestParams params = new RequestParams();
        params.put("uid", MyApplication.getTeacher().getId());
        params.put("time", time);
        params.put("address", address);
        params.put("lectureTeacherId", lectureTeacherId);
        params.put("auditPersonId", auditPersonId);
        params.put("lectureNumList", lectureNumList);
        show("正在提交听课申请，请稍候……");
        mRepository.setParams("LectureApplicationCheckService", "1.0", params, new ResultParam(-1, String.class, null));
    }

    public void selectTime(View view) {
        // The picked time reaches the binding only when conform runs; cancel leaves the previous
        // time in place.
        showPopupWindow(true);
    }

    public void selectAddress(View view) {
        Intent intent = new Intent(this, RoomSelectActivity.class);
        intent.putExtra("type", 1);
        // The chosen Room returns under REQUEST_CODE_ROOM as the serializable extra "room".
        startActivityForResult(intent, REQUEST_CODE_ROOM);
    }

    /**
     * Teacher and scorer are both picked in ListActivity, so only these request codes tell
     * onActivityResult which field a returned contact fills.
     */
    private final int REQUEST_CODE_ROOM = 0;
    private final int REQUEST_CODE_TEACHER = 1;
    private final int REQUEST_CODE_RECEIVER = 2;


    public void selectTeacher(View view) {
        Intent intent = new Intent();
        intent.setClass(this, ListActivity.class);
        startActivityForResult(intent, REQUEST_CODE_TEACHER);
    }

    public void selectLesson(View view) {
        if (mLessonWindow == null) {
            initLessonPopupWindow();
        }
        // On that one API level the popup is anchored under the root view. Elsewhere it is placed
        // at a y offset of the full screen height, which puts it against the bottom edge.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            mLessonWindow.showAsDropDown(mBinding.getRoot());
        } else {
            mLessonWindow.showAtLocation(mBinding.getRoot(), Gravity.NO_GRAVITY, 0, ScreenUtils.getScreenHeight(this));
        }
        // Shows the dimming overlay; the popup's dismiss listener hides it again.
        mBinding.alpha.setVisibility(View.VISIBLE);
    }

    private void initLessonPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_window_match_recycler, null);
        PopupWindowMatchRecyclerBinding binding = DataBindingUtil.bind(view);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.divider_line_lesson_shape));
        // The adapter is given no data. Rows come only from getItemCount and position, so position
        // 0 shows "第1节" and position 11 shows "第12节".
        binding.recyclerView.setAdapter(new BasicAdapter<String>(this, null) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new LessonHolder(LayoutInflater.from(AddLectureActivity.this).inflate(R.layout.recycler_item_checkbox, parent, false));
            }

            @Override
            public int getItemCount() {
                return 12;
            }

            @Override
            public void onBindViewHolder(BasicHolder holder, int position) {
                holder.bind(String.format("第%s节", position + 1), position);
            }
        });
        // A focusable popup with a background and outside touch enabled closes on a tap outside
        // it. The dismiss listener therefore runs on every way of closing and always clears the
        // overlay and refreshes the lesson text.
        mLessonWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(this, 250.0F), true);
        mLessonWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // PopupWindow needs a background drawable for outside touches to dismiss it on older
        // platform versions.
        mLessonWindow.setBackgroundDrawable(new BitmapDrawable());
        mLessonWindow.setOutsideTouchable(true);
        mLessonWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mBinding.alpha.setVisibility(View.GONE);
                setLesson();
            }
        });
    }

    public void selectReceiver(View view) {
        Intent intent = new Intent();
        intent.setClass(this, ListActivity.class);
        intent.putExtra("type", "听课申请");
        startActivityForResult(intent, REQUEST_CODE_RECEIVER);
    }

    /**
     * Checks run in order and only the first missing field is reported. The displayed time is
     * parsed with the same pattern conform used to format it.
     */
    public void submit(View view) {
        if (StringUtils.isEmpty(mBinding.getTime())) {
            showToast("请选择听课时间！");
        } else if (StringUtils.isEmpty(mAddress.get())) {
            showToast("请选择听课地点！");
        } else if (mBinding.getTeacher() == null) {
            showToast("请选择上课教师");
        } else if (mBinding.getReceiver() == null) {
            showToast("请选择打分人");
        } else {
            addLecture(StringUtils.getTime(mBinding.getTime(), "yyyy-MM-dd HH:mm(EEEE)"), mAddress.get(),
                    mBinding.getTeacher().getId(), mBinding.getReceiver().getId(), StringUtils.listToString(mLessonList, ","));
        }
    }

    @Override
    public void cancel(View view) {
        // Closes whichever popup is showing, checking the time picker first; nothing is stored.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else if (mLessonWindow != null && mLessonWindow.isShowing()) {
            mLessonWindow.dismiss();
        }
    }

    @Override
    public void conform(View view) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            // The pattern includes the weekday name (EEEE), so submit must parse with exactly this
            // string to recover the milliseconds.
            mBinding.setTime(StringUtils.format(mCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm(EEEE)"));
        } else if (mLessonWindow != null && mLessonWindow.isShowing()) {
            mLessonWindow.dismiss();
            setLesson();
        }
    }

    private void setLesson() {
        // For example, ["第1节", "第3节"] is shown as "第1节、第3节", while submission joins the same list
        // with commas.
        if (StringUtils.isEmpty(mLessonList)) {
            mBinding.setLesson("");
        } else {
            mBinding.setLesson(StringUtils.listToString(mLessonList, "、"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results leave every field unchanged, and data is only read when the result is
        // OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ROOM:
                    Room room = (Room) data.getSerializableExtra("room");
                    if (room != null) {
                        mAddress.set(room.getName());
                    }
                    break;
                case REQUEST_CODE_TEACHER:
                    Contact teacher = data.getParcelableExtra("contact");
                    if (teacher != null) {
                        mBinding.setTeacher(teacher);
                    }
                    break;
                case REQUEST_CODE_RECEIVER:
                    Contact receiver = data.getParcelableExtra("contact");
                    if (receiver != null) {
                        mBinding.setReceiver(receiver);
                    }
                    break;
                default:
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An inner class, so each row reads and writes the activity's mLessonList directly.
     */
    class LessonHolder extends BasicHolder<String, RecyclerItemCheckboxBinding> {

        public LessonHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final String text, int position) {
            mHolderBinding.setText(text);
            // drop the listener of a recycled row before restoring the checked state
            mHolderBinding.checkbox.setOnCheckedChangeListener(null);
            // Labels are unique per row, so checking the list by label restores the right state
            // for a recycled holder.
            mHolderBinding.checkbox.setChecked(mLessonList.contains(text));
            mHolderBinding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mLessonList.add(text);
                    } else {
                        // remove(Object) drops the first equal label, which is the only copy
                        // because a row adds its label only on an unchecked-to-checked change.
                        mLessonList.remove(text);
                    }
                }
            });
        }
    }
}
