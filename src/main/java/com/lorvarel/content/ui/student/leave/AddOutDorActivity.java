/*
 * Builds and submits an out-door request for one or more students. Students come back from
 * SelectStudentActivity through onActivityResult into mStudentList, which the grid shows and where
 * a tap removes an entry. Start and end times live in the binding and are edited through the
 * inherited time-picker popup, with isEndTime telling conform which one to write. send joins the
 * student ids and posts them with the remark and both times. mUpdatable closes the progress dialog
 * on reply, and on success mReceiver returns RESULT_OK and finishes.
 */
package com.lorvarel.content.ui.student.leave;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicTimePickerActivity;
import com.lorvarel.content.bean.user.Student;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.common.utils.ViewUtils;
import com.lorvarel.content.databinding.ActivityAddOutDorBinding;
import com.lorvarel.content.ui.search.SelectStudentActivity;
import com.lorvarel.content.ui.search.SelectStudentAdapter;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * AddOutDorActivity ：新增出门条
 *
 */

public class AddOutDorActivity extends BasicTimePickerActivity<ActivityAddOutDorBinding> {
    private BindString mRemark;
    private HttpRepository mRepository;
    /**
     * Null until the first selection result arrives, then replaced by the list the picker returns;
     * the grid click handler removes from this field itself and then asks the adapter to redraw.
     */
    private List<Student> mStudentList;

    private StudentGridAdapter mGridAdapter;
    /**
     * Set by selectStartTime or selectEndTime and read in conform to decide which binding time
     * gets the picked value.
     */
    private boolean isEndTime;

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                // Closes the progress dialog opened by show in addOutDor before either result
                // branch runs.
                dismiss();
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(AddOutDorActivity.this);
            }
        }
    };
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            showToast("新增出门条成功");
            setResult(RESULT_OK);
            finish();
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_add_out_dor;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("填写出门条");
        mBinding.setRemark(mRemark = new BindString());
        // Both times start at the current instant until the user picks others.
        mBinding.setStartTime(System.currentTimeMillis());
        mBinding.setEndTime(System.currentTimeMillis());
        mBinding.gridView.setAdapter(mGridAdapter = new StudentGridAdapter(this, mStudentList));
        mBinding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mStudentList.remove(position);
                mGridAdapter.notifyDataSetChanged();
            }
        });

        // Registering here, before any setParams call, means the response to a later send reaches
        // mUpdatable.
        mRepository = new HttpRepository(-1, String.class);
        mRepository.addUpdatable(mUpdatable);
    }

    public void addOutDor(String sid, String desc) {
        RequestParams mParams = new RequestParams();
        mParams.put("sid", sid);
        mParams.put("desc", desc);
        mParams.put("startTime", mBinding.getStartTime());
        mParams.put("endTime", mBinding.getEndTime());
        show("正在上传出门条……");
        mRepository.setParams("StudentGoOutBarCommitService", "1.0", mParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
    }

    public void send(View view) {
        if (StringUtils.isEmpty(mStudentList)) {
            showToast("请选择需要出门的学生");
        } else {
            addOutDor(getStudentID(), mRemark.get());
        }
    }

    /**
     * Joins ids with commas and no trailing comma: the loop writes the first size-1 ids each
     * followed by a comma, and the last id is added after the loop at the final i. For ids 4, 7,
     * 9, len is 2, the loop writes "4,7," and the tail adds "9", giving "4,7,9". send calls this
     * only after its emptiness check.
     */
    private String getStudentID() {
        int len = StringUtils.size(mStudentList) - 1;
        int i = 0;
        StringBuilder mBuilder = new StringBuilder();
        for (; i < len; i++) {
            mBuilder.append(mStudentList.get(i).getId() + ",");
        }
        mBuilder.append(mStudentList.get(i).getId());
        return mBuilder.toString();
    }

    public void selectStudent(View view) {
        Intent mIntent = new Intent(this, SelectStudentActivity.class);
        mIntent.putExtra("mode", SelectStudentAdapter.SelectMode.MODE_MULTIPLE);
        // Passes the current selection so the picker opens with it; the cast expects the list to
        // be an ArrayList of Parcelable students.
        mIntent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) mStudentList);
        // When the teacher heads any class, only the first class's id is passed under "class",
        // wrapped in a one-element list.
        if (!StringUtils.isEmpty(MyApplication.getInstance().getTeacher().getHeadMasterClass())) {
            List<String> mList = new ArrayList<>();
            mList.add(MyApplication.getInstance().getTeacher().getHeadMasterClass().get(0).getId());
            mIntent.putExtra("class", (Serializable) mList);
        }
        startActivityForResult(mIntent, 1);
    }

    public void selectStartTime(View view) {
        ViewUtils.hideKeyboard(this);
        isEndTime = false;
        // Seeds the calendar from the stored start time so the popup opens on it.
        mCalendar.setTimeInMillis(mBinding.getStartTime());
        showPopupWindow(true);
    }

    public void selectEndTime(View view) {
        ViewUtils.hideKeyboard(this);
        isEndTime = true;
        mCalendar.setTimeInMillis(mBinding.getEndTime());
        showPopupWindow(true);
    }

    @Override
    public void conform(View view) {
        if (isEndTime) {
            mBinding.setEndTime(mCalendar.getTimeInMillis());
        } else {
            mBinding.setStartTime(mCalendar.getTimeInMillis());
        }
        mPopupWindow.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or empty result leaves the selection and grid unchanged; requestCode is not
        // checked here.
        if (resultCode == RESULT_OK && data != null) {
            mStudentList = data.getParcelableArrayListExtra("data");
            mGridAdapter.setList(mStudentList);
        }
    }

}
