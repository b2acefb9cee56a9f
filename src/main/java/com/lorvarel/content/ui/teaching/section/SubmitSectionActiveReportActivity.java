/*
 * Lets the user write an activity summary and attach photos, then uploads both with the id taken
 * from the launching intent. initViews reads the "id" extra and closes the screen if it is empty,
 * otherwise binds mContent to the layout. Tapping the right title action checks the summary and
 * calls submitSectionActive, which shows a progress dialog and hands the params and photo list to
 * the file repository. When the repository holds a result, mUpdatable dismisses the dialog and
 * routes success to mReceiver and failure to the activity itself. The updatable is registered in
 * initViews and removed in onDestroy.
 */
package com.lorvarel.content.ui.teaching.section;

import android.support.annotation.NonNull;
import android.view.View;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicCameraActivity;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ActivitySubmitSectionActiveReportBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.http.file.HttpFileRepository;

import java.util.List;

public class SubmitSectionActiveReportActivity extends BasicCameraActivity<ActivitySubmitSectionActiveReportBinding>{
    String mId;
    BindString mContent;

    private HttpFileRepository mRepository;

    @Override
    public int getContentId() {
        return R.layout.activity_submit_section_active_report;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("提交活动报告");
        mBinding.setRight("提交");
        mImages.add(null);
        mRepository = new HttpFileRepository(-1, String.class);
        mRepository.addUpdatable(mUpdatable);
        // The id is assigned inside the condition, so mId holds the extra whenever the screen
        // stays open; mContent is only created on that branch.
        if (getIntent() == null || StringUtils.isEmpty(mId = getIntent().getStringExtra("id"))) {
            finish();
        } else {
            mBinding.setContent(mContent = new BindString());
        }
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // An absent result means the request has not finished, so the dialog stays up until a
            // success or failure arrives.
            if (!mRepository.get().isAbsent()) {
                dismiss();
                mRepository.get().ifSucceededSendTo(mReceiver).ifFailedSendTo(SubmitSectionActiveReportActivity.this);
            }
        }
    };

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            showToast("提交报告成功");
            // Closes the activity second from the end of the application's list as well as this
            // one; the list must hold at least two entries or get throws.
            MyApplication.getInstance().getList().get(MyApplication.getInstance().getList().size()-2).finish();
            finish();
        }
    };

    public void submitSectionActive(String id, String activitySummary, List<String> photos){
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);
        mParams.put("activitySummary", activitySummary);
        show("正在上传教研活动报告,请稍候....");
        // Setting the params starts the upload; the reply comes back through mUpdatable, not as a
        // return value.
        mRepository.setParams("TeachingActiveReportService", "1.0", mParams, photos);
    }

    @Override
    public void right(View mView) {
        // The bound string is read directly, so an empty or missing summary stops the request
        // before any dialog is shown.
        if (StringUtils.isEmpty(mContent.get())) {
            showToast("请填写活动概要");
        } else {
            submitSectionActive(mId, mContent.get(), mImages);
        }
    }

    @Override
    protected void onDestroy() {
        mRepository.removeUpdatable(mUpdatable);
        super.onDestroy();
    }
}
