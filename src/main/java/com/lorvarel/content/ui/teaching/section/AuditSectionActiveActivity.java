/*
 * Shows one activity request, passed in as "data", for an auditor to approve or reject with a
 * remark. Its teachers fill a TeacherGridAdapter built without a listener, so the grid has no
 * delete control. agree and noAgree both call auditSectionActive with the request id, a state code
 * and the remark. The HttpRepository then notifies mUpdatable, which dismisses progress and
 * finishes on success. Without the extra, the screen closes at once.
 */
package com.lorvarel.content.ui.teaching.section;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.GridView;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.section.SectionActive;
import com.lorvarel.content.databinding.ActivityAuditSectionActiveBinding;
import com.lorvarel.content.ui.teaching.preparation.TeacherGridAdapter;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

public class AuditSectionActiveActivity extends BasicActivity<ActivityAuditSectionActiveBinding> {

    BindString mRemark;

    SectionActive mSectionActive;

    private HttpRepository mRepository;

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // A present result is routed: success goes to mReceiver, which shows a toast and
            // finishes, and failure goes to the activity.
            if (!mRepository.get().isAbsent()) {
                dismiss();
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(AuditSectionActiveActivity.this);
            }
        }
    };

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            showToast("审核成功");
            finish();
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_audit_section_active;
    }

    @Override
    public void initViews() {

        mRepository = new HttpRepository(-1, String.class);
        mRepository.addUpdatable(mUpdatable);

        // The assignment inside the condition stores the parceled request that the agree and
        // noAgree handlers read.
        if (getIntent() != null && (mSectionActive = getIntent().getParcelableExtra("data")) != null){
            mBinding.setTitle("教研活动审核");
            mBinding.setSection(mSectionActive);
            ((GridView) findViewById(R.id.teacher_grid_view)).setAdapter(new TeacherGridAdapter(this, mSectionActive.getTeacherList()));
            mBinding.setRemark(mRemark = new BindString());
        }else {
            finish();
        }

    }

    /**
     * Agree sends state 1 and noAgree sends 5. Both pass the bound remark text as the audit
     * opinion.
     */
    public void agree(View view){
        auditSectionActive(mSectionActive.getId(), 1,mRemark.get());
    }

    public void noAgree(View view){
        auditSectionActive(mSectionActive.getId(), 5,mRemark.get());
    }

    public void auditSectionActive(String id, int currentState, String remark) {
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);
        mParams.put("currentState", currentState);
        mParams.put("auditOpinion",remark);

        mRepository.setParams("TeachingActiveAuditService", "1.0", mParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the repository from calling back into the finished activity.
        mRepository.removeUpdatable(mUpdatable);
    }
}
