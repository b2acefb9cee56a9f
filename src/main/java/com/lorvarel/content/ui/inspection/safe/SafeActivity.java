/*
 * Submits one inspection report (a normal or abnormal status, a remark and photos) for either of
 * two inspection kinds, and closes once the upload succeeds. initViews reads the module id and
 * title from the launching intent to pick the kind, then registers mUpdatable on an
 * HttpFileRepository. send reads the radio group and calls sendInspection, which picks the service
 * name and hands the params and the photo list held by the camera base class to the repository.
 * When a result arrives, mUpdatable dismisses the progress dialog and routes success to mReceiver
 * and failure to the activity.
 */
package com.lorvarel.content.ui.inspection.safe;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.ActivityId;
import com.lorvarel.content.basic.BasicCameraActivity;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ActivitySafeBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.http.file.HttpFileRepository;

import java.util.List;

@ActivityId(id = "消防巡检,安防巡检")
public class SafeActivity extends BasicCameraActivity<ActivitySafeBinding> {

    private BindString mRemark = new BindString();
    private HttpFileRepository mRepository;

    int mType = 0; //对应两种巡检

    private String result = "正常";

    @Override
    public int getContentId() {
        return R.layout.activity_safe;
    }

    @Override
    public void initViews() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            String id = getIntent().getStringExtra("module_id");
            String name = getIntent().getStringExtra("module_name");
            mBinding.setTitle(name);

            // An id of exactly "消防巡检" selects type 1, the fire inspection service; any other id
            // leaves type 0, the safety inspection service.
            mType = StringUtils.equals(id, "消防巡检") ? 1 : 0;
        }

        mBinding.setRemark(mRemark);

        // mRepository is only created here, so sendInspection relies on initViews having run
        // first.
        mRepository = new HttpFileRepository(-1, String.class);
        mRepository.addUpdatable(mUpdatable);
    }

    public void send(View view) {
        // If neither radio button is checked, result keeps its last value, which starts as "正常".
        switch (mBinding.group.getCheckedRadioButtonId()) {
            case R.id.ok:
                result = "正常";
                break;
            case R.id.error:
                result = "异常";
                break;
        }

        sendInspection(mType, MyApplication.getInstance().getTeacher().getId(), result, mRemark.get(), mImages);
    }

    public void sendInspection(int type, String userId, String hiddenTrouble, String remarks, List<String> photos) {
        RequestParams mParams = new RequestParams();
        mParams.put("userId", userId);
        mParams.put("hiddenTrouble", hiddenTrouble);
        mParams.put("remarks", remarks);

        String service;
        // Only 0 maps to SafetyInspectionService; every other type value goes to
        // FireInspectionCheckService.
        if (type == 0) {
            service = "SafetyInspectionService";
        } else {
            service = "FireInspectionCheckService";
        }
        // mUpdatable dismisses this dialog once the repository holds a finished result.
        show("正在提交巡检报告，请稍候……");
        mRepository.setParams(service, "1.0", mParams, photos);
    }

    /**
     * 数据更新
     */
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // An absent result means no response yet, so the dialog stays up until one arrives.
            if (!mRepository.get().isAbsent()) {
                dismiss();
                // A failure is sent to the activity itself, which takes the Throwable as a
                // receiver.
                mRepository.get().ifSucceededSendTo(mReceiver).ifFailedSendTo(SafeActivity.this);
            }
        }
    };
    /**
     * 数据监听
     */
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            showToast("提交成功");
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This stops the repository from calling back into a destroyed activity.
        mRepository.removeUpdatable(mUpdatable);
    }
}
