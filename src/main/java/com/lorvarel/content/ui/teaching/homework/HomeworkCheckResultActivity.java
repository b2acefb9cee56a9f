/*
 * Shows one homework check with its remark and per-teacher scores. A finished check shows its
 * stored scores. An unfinished one fetches the scoring items and lets the user submit scores. Both
 * requests share one repository and one receiver, which tells the replies apart by type: a List
 * holds the scoring items and anything else confirms the submit. initViews creates and registers
 * the repository, and onDestroy unregisters it.
 */
package com.lorvarel.content.ui.teaching.homework;

import android.support.annotation.NonNull;
import android.view.View;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.google.gson.Gson;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.section.HomeworkCheck;
import com.lorvarel.content.bean.section.PreparationCheck;
import com.lorvarel.content.bean.section.SectionBenchmark;
import com.lorvarel.content.common.utils.ViewUtils;
import com.lorvarel.content.databinding.ActivityPreparationCheckResultBinding;
import com.lorvarel.content.ui.teaching.preparation.PreparationListAdapter;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.http.ResultParam;

import java.util.List;
import java.util.Map;

public class HomeworkCheckResultActivity extends BasicActivity<ActivityPreparationCheckResultBinding> {

    /**
     * Holds the HomeworkCheck from the intent, so HomeworkCheck must extend PreparationCheck.
     */
    PreparationCheck mCheck;
    PreparationListAdapter mAdapter;
    /**
     * Bound to the layout and read back in submit as the summary to send.
     */
    BindString mRemark;
    private HttpRepository mRepository;

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                // Closes the progress dialog opened by sendHomeworkCheckResult; the same call also
                // runs after the item fetch.
                dismiss();
                mRepository.get().ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(HomeworkCheckResultActivity.this);
            }
        }
    };
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // a list is the benchmark items, anything else is the submit result
            if (value instanceof List) {
                mAdapter.setScoreList((List) value);
                ViewUtils.setListViewHeightBasedOnChildren(mBinding.expandListView);
            } else {
                showToast("提交作业检查结果成功");
                // Reports success to the caller that used startActivityForResult, then closes the
                // screen.
                setResult(RESULT_OK);
                finish();
            }
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_preparation_check_result;
    }

    @Override
    public void initViews() {
        // Each request passes its own ResultParam, so the parsing set here serves only as the
        // default.
        mRepository = new HttpRepository(-1, String.class);
        mRepository.addUpdatable(mUpdatable);

        // Without a HomeworkCheck extra there is nothing to show, so the activity finishes at
        // once.
        if (getIntent() != null && (mCheck = (HomeworkCheck) getIntent().getParcelableExtra("data")) != null) {
            mBinding.setTitle("作业检查结果");
            mRemark = new BindString();
            // The placeholder remark applies only to finished checks with an empty summary; an
            // unfinished check keeps its own summary, even an empty one, for editing.
            if (StringUtils.isEmpty(mCheck.getSummary()) && mCheck.isComplete()) {
                mRemark.set("无备注");
            } else {
                mRemark.set(mCheck.getSummary());
            }
            mBinding.setRemark(mRemark);
            mBinding.setCheck(mCheck);
            mBinding.setTitleRemark("备注信息");
            if (mCheck.isComplete()){
                // A finished check already carries its scores, so the list is filled from them and
                // no request is made.
                mBinding.expandListView.setAdapter(mAdapter = new PreparationListAdapter(this, mCheck.getTeacherList(),1));
                mAdapter.setMapList(mCheck.getScores());
                ViewUtils.setListViewHeightBasedOnChildren(mBinding.expandListView);
            }else {
                // An unfinished check gets the list view passed into the adapter and asks for
                // scoring items; the height is computed again when they arrive in mReceiver.
                mBinding.expandListView.setAdapter(mAdapter = new PreparationListAdapter(this, mCheck.getTeacherList(), null, mBinding.expandListView));

                requestHomeworkCheckBenchmark();
                ViewUtils.setListViewHeightBasedOnChildren(mBinding.expandListView);
            }
        } else {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
    }

    public void submit(View mView) {
        // Submits only when there are at least as many score entries as teachers; for example, 2
        // entries for 3 teachers shows the warning toast instead.
        if (mAdapter.getMapList() != null && mAdapter.getMapList().size()>= StringUtils.size(mCheck.getTeacherList())) {
            sendHomeworkCheckResult(mCheck.getId(), mAdapter.getScoreMap(), mRemark.get());
        } else {
            showToast("还有教师未打结果，请打完后在提交");
        }
    }

    public void requestHomeworkCheckBenchmark() {
        RequestParams mParams = new RequestParams();
        mParams.put("opeType", 3);
        // The reply is parsed as SectionBenchmark items and reaches mReceiver as a List.
        mRepository.setParams("GetBonusItemsService", "1.0", mParams, new ResultParam(1, SectionBenchmark.class, null));
    }

    public void sendHomeworkCheckResult(String id, Map<String, List<String>> mList, String remark) {
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);
        mParams.put("summary", remark);
        // The teacher-to-score-ids map is sent as one JSON string.
        mParams.put("scoreIds", new Gson().toJson(mList));
        // The progress dialog opens before the request and stays until mUpdatable sees the result.
        show("正在提交作业检查结果，请稍候……");
        mRepository.setParams("CorrectingCheckScoreService", "1.0", mParams, new ResultParam(-1, String.class, null));
    }

}
