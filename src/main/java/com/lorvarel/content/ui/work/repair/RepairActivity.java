/*
 * Builds and submits a new equipment repair request with photos. initViews sets the title and a
 * default device name, and creates a file-upload repository with mUpdatable registered. The user
 * picks a reviewer through chooseTo, which opens the contact list. onActivityResult stores the
 * chosen contact. send refuses to submit until a reviewer exists, then addRepairEvent posts the
 * form fields and the photo paths. On success, mReceiver shows a toast and closes the screen.
 */
package com.lorvarel.content.ui.work.repair;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.ActivityId;
import com.lorvarel.content.basic.BasicCameraActivity;
import com.lorvarel.content.bean.user.Contact;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ActivityRepairBinding;
import com.lorvarel.content.ui.contact.ListActivity;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.http.file.HttpFileRepository;

import java.util.List;

@ActivityId(id = "维修")
public class RepairActivity extends BasicCameraActivity<ActivityRepairBinding> {

    /**
     * The chosen reviewer. It stays null until the contact picker returns a contact.
     */
    private Contact mAccept;

    private HttpFileRepository mRepository;
    /**
     * Dismisses the progress only once a result exists, then routes success to mReceiver and
     * failure to the activity.
     */
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                dismiss();
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(RepairActivity.this);
            }
        }
    };
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            showToast("提交成功");
            finish();
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_repair;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("设备报修");
        // The default name is the current teacher's name, then "设备报修 ", then today's date in
        // yyyy-MM-dd form. The user can edit it before sending.
        mBinding.setName(MyApplication.getInstance().getTeacher().getName() + " " + "设备报修 " + StringUtils.format(System.currentTimeMillis(), "yyyy-MM-dd"));
        mRepository = new HttpFileRepository(-1, String.class);
        mRepository.addUpdatable(mUpdatable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
    }

    public void send(View v) {
        // Only the reviewer is checked. Description, address and name are sent even when empty.
        if (mAccept == null) {
            showToast("请选择接收人");
        } else {
            // mImages is not declared here, so it comes from the camera base class and holds the
            // photos to upload.
            addRepairEvent(mBinding.desc.getText().toString(), mBinding.address.getText().toString(), mBinding.name.getText().toString(), mAccept.getId(), mImages);
        }
    }

    public void addRepairEvent(String desc, String address, String deviceName, String reviewerId, List<String> photos) {
        RequestParams mParams = new RequestParams();
        mParams.put("operType", "0");
        mParams.put("efType", "1");
        // The applicant is always the logged-in teacher, not someone picked on the form.
        mParams.put("repairPersonId", MyApplication.getInstance().getTeacher().getId());   // 申请人ID
        mParams.put("address", address);
        mParams.put("deviceName", deviceName);
        mParams.put("auditPersonId", reviewerId);
        mParams.put("repairReason", desc);
        show("正在提交报修申请，请稍候……");
        // Unlike the approval screens, this call also passes the photo list, so the repository
        // uploads the files together with the parameters.
        mRepository.setParams("AssetMaintenanceService", "1.0", mParams, photos);
    }


    /**
     * This request code ties chooseTo to the matching case in onActivityResult.
     */
    private static final int CHOOSE_TO = 3;

    public void chooseTo(View v) {
        Intent mIntent = new Intent();
        mIntent.setClass(this, ListActivity.class);
        // The "type" extra tells ListActivity which list of people to offer.
        mIntent.putExtra("type", "设备维修审核");
        startActivityForResult(mIntent, CHOOSE_TO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, so an earlier reviewer choice is kept.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_TO:
                    mAccept = data.getParcelableExtra("contact");
                    if (mAccept != null) {
                        // The displayed reviewer name is updated only when a contact actually came
                        // back.
                        mBinding.setAccept(mAccept.getName());
                    }
                    break;
                default:
                    break;
            }
        }
        // Every result, including ones not handled here, is passed on to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
