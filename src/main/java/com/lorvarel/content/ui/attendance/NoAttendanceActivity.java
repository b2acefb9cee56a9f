/*
 * Shows the students of one class who have no attendance record at a given time, and lets the user
 * tick students, pick an operation tag, confirm it in a dialog and submit the chosen statuses.
 * initViews reads the class id and time from the intent, builds the student list and the tag grid,
 * and wires three HttpRepository instances. Each repository's Updatable sends a success value to a
 * Receiver and a failure to the activity. Ticked students live in mCheckedList with isSelected,
 * and confirmed assignments wait in mMap keyed by student id until submit sends them. A successful
 * submit clears that state, reloads the list and sets mResult to -1, which onBackPressed hands
 * back to the caller.
 */
package com.lorvarel.content.ui.attendance;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.attendance.OperationTagBean;
import com.lorvarel.content.bean.user.Student;
import com.lorvarel.content.databinding.ActivityNoAttendanceBinding;
import com.lorvarel.content.databinding.RecyclerItemAttendanceOperationTagBinding;
import com.lorvarel.content.databinding.RecyclerItemAttendanceStudentBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoAttendanceActivity extends BasicActivity<ActivityNoAttendanceBinding> {

    private String                      bId;                                        //班级id
    /**
     * Attendance time in milliseconds from the "time" extra, defaulting to now; it is sent with
     * both the list request and the submit request.
     */
    private long                        mTime;
    /**
     * Loads the operation tags shown in the grid; its results reach mTagUpdatable.
     */
    private HttpRepository              mTagRepository;
    /**
     * Loads the no-attendance students for bId and mTime; its results reach mAttendanceUpdatable.
     */
    private HttpRepository              mAttendanceRepository;
    /**
     * Sends the status assignments; a success triggers a reload of the student list.
     */
    private HttpRepository              mSetStatusRepository;
    private List<Student>               mStudentList;
    private List<OperationTagBean>      mTagBeanList;
    /**
     * Students ticked but not yet given a tag; emptied when a tag is confirmed or a submit
     * succeeds.
     */
    private List<Student>               mCheckedList;
    /**
     * Student id to its own clone of the confirmed tag; confirming again for the same student
     * overwrites the earlier entry, so submit sends one status per student.
     */
    private Map<String, OperationTagBean> mMap;
    /**
     * Tag picked in the grid and awaiting confirmation; the dialog's dismiss listener sets it back
     * to null.
     */
    private OperationTagBean            mTagBean;
    private Dialog                      mDialog;
    /**
     * True while at least one student is ticked; TagHolder uses it to enable and colour the tags.
     */
    private boolean                     isSelected = false;
    /**
     * Result code for the caller: 0 until a submit succeeds, then -1.
     */
    private int                         mResult    = 0;

    /**
     * Each Updatable ignores an absent result, meaning no response yet, and otherwise routes
     * success to its receiver and failure to the activity.
     */
    private Updatable mTagUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mTagRepository.get().isAbsent()) {
                mTagRepository.get()
                        .ifSucceededSendTo(mTagReceiver)
                        .ifFailedSendTo(NoAttendanceActivity.this);
            }

        }
    };
    private Updatable mAttendanceUpdatable  = new Updatable() {
        @Override
        public void update() {
            if (!mAttendanceRepository.get().isAbsent()) {
                mAttendanceRepository.get()
                        .ifSucceededSendTo(mAttendanceReceiver)
                        .ifFailedSendTo(NoAttendanceActivity.this);
            }
        }
    };

    private Updatable mStatusUpdatable = new Updatable() {
        @Override
        public void update() {
            // Calls dismiss() on success and on failure alike, closing the progress shown by
            // setStudentAttendanceStatus before the result is routed.
            if (!mSetStatusRepository.get().isAbsent()) {
                dismiss();
                mSetStatusRepository.get()
                        .ifSucceededSendTo(mStatusReceiver)
                        .ifFailedSendTo(NoAttendanceActivity.this);
            }
        }
    };

    private Receiver<Object> mTagReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // The repository was built with OperationTagBean.class, which is why the value is cast
            // to a list of that type before it replaces the grid's data.
            mTagBeanList = (List<OperationTagBean>) value;
            mTagAdapter.setList(mTagBeanList);
        }
    };

    private Receiver<Object> mAttendanceReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // Replaces the adapter's list; bind reads mMap and mCheckedList, so pending tags and
            // ticks survive a refresh.
            mStudentList = (List<Student>) value;
            mStuAdapter.setList(mStudentList);
        }
    };

    private Receiver<Object> mStatusReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // After a successful submit, the pending assignments and selection are reset before
            // the list is requested again, so students who now have attendance drop out.
            showToast("状态设置成功");
            mMap.clear();
            mCheckedList.clear();
            isSelected = false;
            mBinding.selectAll.setChecked(false);
            getClassNoAttendance();
            mResult = -1;
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_no_attendance;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("无考勤学生名单");
        // All setup, including the repositories, depends on an intent being present.
        if (getIntent() != null) {
            bId = getIntent().getStringExtra("id");
            mTime = getIntent().getLongExtra("time", System.currentTimeMillis());
            mMap = new HashMap<>();
            mCheckedList = new ArrayList<>();
            // One dialog is reused for every tag confirmation; initDialog replaces its content
            // each time.
            mDialog = new AlertDialog.Builder(this).setCustomTitle(null).create();

            mBinding.recyclerViewStu.setLayoutManager(new LinearLayoutManager(this));
            mBinding.recyclerViewStu.addItemDecoration(
                    new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
            // The adapter starts with mStudentList still null; mAttendanceReceiver supplies the
            // list later through setList.
            mBinding.recyclerViewStu.setAdapter(mStuAdapter = new BasicAdapter<Student>(this,
                    mStudentList) {
                @Override
                public BasicHolder createHolder(ViewGroup parent, int viewType) {
                    return new StudentHolder(LayoutInflater.from(mContext).inflate(R.layout
                            .recycler_item_attendance_student, parent, false));
                }
            });


            // Tags are laid out four per row.
            mBinding.recyclerViewTag.setLayoutManager(new GridLayoutManager(this, 4));
            mBinding.recyclerViewTag.setAdapter(mTagAdapter = new BasicAdapter<OperationTagBean>
                    (this, mTagBeanList) {
                @Override
                public BasicHolder createHolder(ViewGroup parent, int viewType) {
                    return new TagHolder(LayoutInflater.from(mContext).inflate(R.layout
                            .recycler_item_attendance_operation_tag, parent, false));
                }
            });


            mBinding.selectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checking select-all fills mCheckedList with a shallow copy of the loaded
                    // students, so later removals leave mStudentList intact; unchecking empties
                    // it. Both adapters then redraw so checkboxes and tag enablement follow.
                    if (mBinding.selectAll.isChecked()) {
                        isSelected = true;
                        // the student list is still null until it has been loaded
                        mCheckedList = mStudentList == null ? new ArrayList<Student>()
                                : (List<Student>) ((ArrayList<Student>) mStudentList).clone();
                    } else {
                        isSelected = false;
                        mCheckedList.clear();
                    }
                    mStuAdapter.notifyDataSetChanged();
                    mTagAdapter.notifyDataSetChanged();
                }
            });

            mTagRepository = new HttpRepository(1, OperationTagBean.class);
            mAttendanceRepository = new HttpRepository(1, Student.class);
            mSetStatusRepository = new HttpRepository(-1, String.class);
            mTagRepository.addUpdatable(mTagUpdatable);
            mAttendanceRepository.addUpdatable(mAttendanceUpdatable);
            mSetStatusRepository.addUpdatable(mStatusUpdatable);
            // The tag and student requests start together, and their results arrive independently.
            requestTag();
            getClassNoAttendance();
        }

    }

    BasicAdapter mStuAdapter;
    BasicAdapter mTagAdapter;

    private void requestTag() {
        // The tag service takes no parameters.
        mTagRepository.setParams("GetAttendanceTypeService", "1.0", new
                RequestParams());
    }

    /**
     * 获取班级无考勤学生列表
     */
    public void getClassNoAttendance() {
        // Called at start-up and again after each successful submit, always with the bId and mTime
        // read from the intent.
        RequestParams mParams = new RequestParams();
        mParams.put("bId", bId);
        mParams.put("time", mTime);
        mAttendanceRepository.setParams("GetNoAttendanceStudentService",
                "1.0",
                mParams);
    }

    /**
     * 设置学生考勤状态
     *
     * @param mArray 参数数组
     * @param time   考勤时间
     */
    public void setStudentAttendanceStatus(JSONArray mArray, long time) {
        RequestParams mParams = new RequestParams();
        mParams.put("param", mArray);
        mParams.put("time", time);
        // The progress message stays up until mStatusUpdatable calls dismiss().
        show("正在提交学生考勤状态，请稍候...");
        mSetStatusRepository.setParams("TeacherOperationService",
                "1.0",
                mParams);
    }

    /**
     * Submit the students' attendance status
     */
    public void submit(View mView) {
        // Stops with a toast when no student has a confirmed tag yet.
        if (mMap == null || mMap.size() == 0) {
            showToast("请选择学生并设置学生考勤状态");
            return;
        }
        JSONArray mArray = new JSONArray();
        // Each map entry becomes {"stuId": id, "type": tag name}; two students given a tag named A
        // yield a two-element array. An entry whose put throws is skipped after its stack trace is
        // printed.
        for (String key : mMap.keySet()) {
            JSONObject mObject = new JSONObject();
            try {
                mObject.put("stuId", key);
                mObject.put("type", mMap.get(key).getName());
                mArray.put(mObject);
            } catch (JSONException mE) {
                mE.printStackTrace();
            }
        }
        // The request is sent only if at least one entry made it into the array.
        if (mArray != null && mArray.length() > 0) {
            setStudentAttendanceStatus(mArray, mTime);
        }
    }

    /**
     * Shared by both dialog buttons: cancel only dismisses, while confirm gives each ticked
     * student a fresh clone of mTagBean, then clears the selection and redraws both lists.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.cancel) {
                mDialog.dismiss();
            } else {
                // If mTagBean is already null, confirm just closes the dialog without assigning
                // anything.
                if (mTagBean != null) {
                    for (Student mStudent : mCheckedList) {
                        mMap.put(mStudent.getId(), mTagBean.clone());
                    }
                    mCheckedList.clear();
                    isSelected = false;
                    mBinding.selectAll.setChecked(false);
                    mStuAdapter.notifyDataSetChanged();
                    mTagAdapter.notifyDataSetChanged();
                }
                mDialog.dismiss();
            }
        }
    };

    /**
     * Builds a fresh view for each confirmation, showing the tag name and sized by a dimension
     * resource. TagHolder calls this after show(), because an AlertDialog installs its own content
     * when first shown and would otherwise replace this view.
     */
    private void initDialog(String status) {
        View mDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_delete_conform, null);
        mDialogView.findViewById(R.id.cancel).setOnClickListener(mOnClickListener);
        mDialogView.findViewById(R.id.delete_conform).setOnClickListener(mOnClickListener);

        TextView message = (TextView) mDialogView.findViewById(R.id.message);
        message.setText("确认设置为" + status + "吗？");
        mDialog.setCanceledOnTouchOutside(true);
        // Clearing mTagBean on every dismissal, including a tap outside, stops a tag left from an
        // earlier dialog from being applied later.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mTagBean = null;
            }
        });
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.width = getResources().getDimensionPixelOffset(R.dimen
                .default_dialog_delete_conform);
        window.setAttributes(mLayoutParams);
        mDialog.setContentView(mDialogView);

    }

    /**
     * Recolours a TextView whose background must be a GradientDrawable. mutate() keeps items that
     * share the drawable from changing together. If colorString cannot be parsed, for example
     * because it is malformed, the fallback #36A3F7 is used.
     */
    private void changeShapeColor(TextView mTextView, String colorString) {
        //取drawable
        GradientDrawable myGrad = (GradientDrawable) mTextView.getBackground().mutate();
        //设置颜色
        int color = Color.parseColor("#36A3F7");
        try {
            color = Color.parseColor(colorString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        myGrad.setColor(color);
        //使设置的颜色生效
        mTextView.setBackgroundDrawable(myGrad);
    }

    private class StudentHolder extends BasicHolder<Student, RecyclerItemAttendanceStudentBinding> {

        public StudentHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final Student mStudent, int position) {
            mHolderBinding.setStudent(mStudent);
            // An empty or missing portrait is passed as an empty Uri.
            mHolderBinding.headImage.setImageURI(Uri.parse(StringUtils.isEmpty(mStudent
                    .getHeadPortrait()) ? "" : mStudent.getHeadPortrait()));
            // A tag shows only once it has been confirmed in mMap, not while it is merely picked.
            OperationTagBean mTagBean = mMap.get(mStudent.getId());
            if (mTagBean != null) {
                mHolderBinding.setTag(mTagBean.getName());
                changeShapeColor(mHolderBinding.tag, mTagBean.getColor());
            } else {
                mHolderBinding.setTag("");
            }
            // A row shows as ticked if the student is in mCheckedList or select-all is checked.
            mHolderBinding.checkbox.setChecked(mCheckedList.contains(mStudent) || mBinding
                    .selectAll.isChecked());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //如果当前是已经选中的状态,则取消并更新并判断selectAll是否还比选中
                    if (mHolderBinding.checkbox.isChecked()) {
                        mCheckedList.remove(mStudent);
                        if (mBinding.selectAll.isChecked()) {
                            mBinding.selectAll.setChecked(false);
                        }
                        if (StringUtils.isEmpty(mCheckedList)) {
                            isSelected = false;
                            mTagAdapter.notifyDataSetChanged();
                        }
                        mHolderBinding.checkbox.setChecked(false);
                    } else {
                        //判断当前的选中是否在结合内
                        mHolderBinding.checkbox.setChecked(true);
                        // Guarded so that a student already added through select-all is not added
                        // twice.
                        if (!mCheckedList.contains(mStudent)) {
                            mCheckedList.add(mStudent);
                        }
                        // Checks select-all once every loaded student is ticked, for example the
                        // fifth of five.
                        if (StringUtils.size(mStudentList) == mCheckedList.size()) {
                            mBinding.selectAll.setChecked(true);
                        }
                        // Redraws the tags only on the first tick, which switches them from grey
                        // to their own colours.
                        if (!isSelected) {
                            isSelected = true;
                            mTagAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    private class TagHolder extends BasicHolder<OperationTagBean,
            RecyclerItemAttendanceOperationTagBinding> {

        public TagHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final OperationTagBean mOperationTagBean, int position) {
            mHolderBinding.setOperation(mOperationTagBean);
            // Until a student is ticked, tags are grey (#D2D2D2) and not clickable.
            mHolderBinding.tag.setClickable(isSelected);
            String color = isSelected ? mOperationTagBean.getColor() : "#D2D2D2";
            changeShapeColor(mHolderBinding.tag, color);
            mHolderBinding.tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap does nothing when no student is ticked.
                    if (StringUtils.isNotEmpty(mCheckedList)) {
                        mDialog.dismiss();
                        mDialog.show();
                        // The clone is stored after show(), which keeps a dismissal of an earlier
                        // dialog from clearing the new choice.
                        mTagBean = mOperationTagBean.clone();
                        initDialog(mOperationTagBean.getName());
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Tells the caller whether any submit succeeded during this visit.
        setResult(mResult);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog so its window does not outlive the activity.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        super.onDestroy();
        // Detaches all three Updatables so the repositories stop calling back into the destroyed
        // activity.
        mSetStatusRepository.removeUpdatable(mStatusUpdatable);
        mTagRepository.removeUpdatable(mTagUpdatable);
        mAttendanceRepository.removeUpdatable(mAttendanceUpdatable);
    }
}
