/*
 * Shows one teaching-research activity passed as the "data" extra, with its teachers, photos and
 * any per-teacher scores. The section below the summary shows the comment when the state is 4,
 * otherwise the audit opinion. When the activity is in state 1 and its car or classroom flag is 2,
 * a dialog makes the user continue or stop it. That choice is sent to the server and also written
 * into the local object at once. The receiver then rebinds the view and toasts based on that local
 * state. The right button opens report submission only for the activity's owner while the state is
 * 2.
 */
package com.lorvarel.content.ui.teaching.section;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.GridView;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.basic.ClassGridAdapter;
import com.lorvarel.content.bean.section.SectionActive;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.common.utils.ViewUtils;
import com.lorvarel.content.databinding.ActivitySectionActiveDetailBinding;
import com.lorvarel.content.ui.teaching.preparation.PreparationListAdapter;
import com.lorvarel.content.ui.teaching.preparation.TeacherGridAdapter;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

public class SectionActiveDetailActivity extends BasicActivity<ActivitySectionActiveDetailBinding> {

    private HttpRepository mRepository;

    SectionActive mSectionActive;

    TeacherGridAdapter mAdapter;

    @Override
    public int getContentId() {
        return R.layout.activity_section_active_detail;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("教研活动详情");
        // This repository serves only the continue/stop request, whose reply is read as a String.
        mRepository = new HttpRepository(-1, String.class);
        mRepository.addUpdatable(mUpdatable);

        if (getIntent() != null && (mSectionActive = getIntent().getParcelableExtra("data")) != null) {
            mBinding.setSection(mSectionActive);
            mBinding.setTitleActive("活动概要");

            // State 4 shows the activity comment; every other state shows the audit opinion under
            // a different heading.
            if (mSectionActive.getCurrentState() == 4) {
                mBinding.setTitleAudit("活动评语");
                mBinding.setContent(mSectionActive.getComment());
            } else {
                mBinding.setTitleAudit("审核意见");
                mBinding.setContent(mSectionActive.getAuditOpinion());
            }

            ((GridView) findViewById(R.id.teacher_grid_view)).setAdapter(
                    mAdapter = new TeacherGridAdapter(this, mSectionActive.getTeacherList()));

            // The photo grid is hidden when the photo string is empty, so ClassGridAdapter is only
            // built with photos present.
            if (StringUtils.isEmpty(mSectionActive.getPhotos()))
                mBinding.photoGridView.setVisibility(View.GONE);
            else
                mBinding.photoGridView.setAdapter(new ClassGridAdapter(this, mSectionActive.getPhotos()));


            // Scores are optional; the result list is only built and measured when the activity
            // carries them.
            if (mSectionActive.getScores() == null) {
                mBinding.expandListView.setVisibility(View.GONE);
            } else {
                PreparationListAdapter mResultAdapter = new PreparationListAdapter(this, mSectionActive.getTeacherList(), 1);
                mResultAdapter.setMapList(mSectionActive.getScores());
                mBinding.expandListView.setAdapter(mResultAdapter);
                ViewUtils.setListViewHeightBasedOnChildren(mBinding.expandListView);
            }

            // Runs after all bindings so the dialog's condition reads the loaded activity.
            showDialog();
        } else {
            finish();
        }
    }

    /**
     * 继续或者停止教研活动
     *
     * @param id     教研活动ID
     * @param status 活动状态 2表示继续 5表示停止
     */
    public void continueSectionActive(String id, int status) {
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);
        mParams.put("status", status);

        mRepository.setParams("TeachingActiveGoOrNotService", "1.0", mParams);
    }

    //================================================================================
    // 重写事件
    //================================================================================

    /**
     * 显示停止或继续教研活动
     */
    private void showDialog() {

        // The prompt appears only when the state is 1 and at least one resource flag equals 2.
        // Otherwise the screen stays read-only.
        if (mSectionActive.getCurrentState() == 1 && (mSectionActive.getUseCar() == 2 || mSectionActive.getUseClassRoom() == 2)) {

            AlertDialog mDialog = new AlertDialog.Builder(this)
                    .setTitle("重要提醒")
                    .setMessage("因学校资源紧张,现" + mSectionActive.getCurrentString() + ",是否仍要继续教研活动？")
                    .setPositiveButton("继续教研", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The request is sent first, then the local copy is edited. mReceiver
                            // reads that edited state when the reply arrives.
                            continueSectionActive(mSectionActive.getId(), 2);

                            // Each resource flagged 2 is reset to -1. For example, a car flag of 2
                            // and a classroom flag of 1 become -1 and 1.
                            if (mSectionActive.getUseCar() == 2)
                                mSectionActive.setUseCar(-1);
                            if (mSectionActive.getUseClassRoom() == 2)
                                mSectionActive.setUseClassRoom(-1);

                            // The state moves to 2 only when neither flag is 0. With car -1 and
                            // classroom 0 it stays 1, and the receiver then shows no toast.
                            if (!(mSectionActive.getUseCar() == 0 || mSectionActive.getUseClassRoom() == 0))
                                mSectionActive.setCurrentState(2);
                        }
                    })
                    .setNegativeButton("停止教研活动", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Status 5 stops the activity; the local state is set to 5 to match,
                            // so the receiver reports it as ended.
                            continueSectionActive(mSectionActive.getId(), 5);

                            mSectionActive.setCurrentState(5);
                        }
                    })
                    .create();
            // The dialog cannot be dismissed by back or an outside tap, so the user must pick one
            // of the two buttons.
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
        }
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // Absent results are skipped. Once a reply exists, progress is dismissed and failures
            // go to the activity.
            if (!mRepository.get().isAbsent()) {
                dismiss();

                (mRepository.get())
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(SectionActiveDetailActivity.this);
            }
        }
    };

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object input) {
            // The toast depends on the local state set in the dialog click, not on the server
            // reply. States other than 2 and 5 only trigger the rebind.
            if (mSectionActive.getCurrentState() == 2)
                showToast("教研活动已继续");
            else if (mSectionActive.getCurrentState() == 5)
                showToast("该教研活动已结束");

            mBinding.setSection(mSectionActive);
        }
    };

    public void audit(View mView) {
        //活动状态为2且当前教师为该活动负责人时允许跳转
        if (mSectionActive.getCurrentState() == 2) {
            MyApplication.getInstance();
            if (mSectionActive.isOwner(MyApplication.getTeacher().getId())) {
                Intent mIntent = new Intent(this, SubmitSectionActiveReportActivity.class);
                // SubmitSectionActiveReportActivity receives just the activity id, not the whole
                // object.
                mIntent.putExtra("id", mSectionActive.getId());
                startActivity(mIntent);
            }
        }
    }

    @Override
    public void right(View mView) {
        // The title-bar right button performs the same owner-checked navigation as audit.
        audit(mView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the updatable added in initViews.
        mRepository.removeUpdatable(mUpdatable);
    }
}
