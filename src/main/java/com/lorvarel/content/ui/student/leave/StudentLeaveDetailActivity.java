/*
 * Loads one leave record by the id in the "data" extra, shows it, and lets conform() send an
 * operation on the same id. Two HttpRepository instances keep the detail and result responses
 * apart: mUpdatable passes the detail to mReceiver, which stores it in mBean, and mResultUpdatable
 * passes success to mResultReceiver. mResultReceiver marks mBean received and rebinds it, so it
 * depends on the detail having loaded first.
 */
package com.lorvarel.content.ui.student.leave;

import android.support.annotation.NonNull;
import android.view.View;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.leave.LeaveDetailBean;
import com.lorvarel.content.databinding.ActivityStudentLeaveDetailBinding;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

public class StudentLeaveDetailActivity extends BasicActivity<ActivityStudentLeaveDetailBinding> {

    private HttpRepository mRepository;
    private LeaveDetailBean mBean;

    @Override
    public int getContentId() {
        return R.layout.activity_student_leave_detail;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("请假详情");
        // Detail repository typed to LeaveDetailBean. Its updatable is registered after the result
        // repository's.
        mRepository = new HttpRepository(0, LeaveDetailBean.class);

        mResultRepository = new HttpRepository(-1, String.class);
        mResultRepository.addUpdatable(mResultUpdatable);

        // The Updatable fields are assigned at construction, before initViews runs, so they are
        // non-null when registered here.
        mRepository.addUpdatable(mUpdatable);
        if (getIntent() != null) {
            requestLeaveDetailById(getIntent().getStringExtra("data"));
        }
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(StudentLeaveDetailActivity.this);
            }
        }
    };

    private HttpRepository mResultRepository;
    /**
     * Reads the id from the intent again instead of from mBean, so it works even before the detail
     * has arrived.
     */
    public void conform(View mView) {
        addLeaveResult(getIntent().getStringExtra("data"));
    }

    private Updatable mResultUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mResultRepository.get().isAbsent()) {
                mResultRepository.get()
                        .ifSucceededSendTo(mResultReceiver)
                        .ifFailedSendTo(StudentLeaveDetailActivity.this);
            }
        }
    };

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // Keeps the bean for mResultReceiver, which changes it later.
            mBinding.setLeave(mBean = (LeaveDetailBean) value);
        }
    };

    private Receiver<Object> mResultReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // Updates the received flag locally and rebinds instead of fetching the record again.
            mBean.setReceived(true);
            mBinding.setLeave(mBean);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing both updatables stops late responses from reaching the destroyed activity.
        mResultRepository.removeUpdatable(mResultUpdatable);
        mRepository.removeUpdatable(mUpdatable);
    }

    public void requestLeaveDetailById(String id) {
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);
        mRepository.setParams("GetStudentLeaveByIdService", "1.0", mParams);
    }

    public void addLeaveResult(String id) {
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);
        mResultRepository.setParams("OperateStudentLeaveService", "1.0", mParams);
    }
}
