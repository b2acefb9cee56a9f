/*
 * Lets a reviewer score each teacher in a teaching-research activity and submit the scores with a
 * remark. initViews reads the activity from the "data" extra and fills an expandable teacher list,
 * then fetches the scoring standard. Both the standard fetch and the submission go through one
 * repository. Each reply reaches mUpdatable, and mReceiver tells the two apart by the type of the
 * result. A successful submission returns RESULT_OK to the caller; back navigation returns
 * RESULT_CANCELED.
 */
package com.lorvarel.content.ui.teaching.section;

import android.support.annotation.NonNull;
import android.view.View;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.google.gson.Gson;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.section.SectionActive;
import com.lorvarel.content.bean.section.SectionBenchmark;
import com.lorvarel.content.common.utils.ViewUtils;
import com.lorvarel.content.databinding.ActivityCommentSectionActiveScoreBinding;
import com.lorvarel.content.ui.teaching.preparation.PreparationListAdapter;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.http.ResultParam;

import java.util.List;
import java.util.Map;

public class CommentSectionActiveScoreActivity extends BasicActivity<ActivityCommentSectionActiveScoreBinding> {

    /**
     * Shared by the benchmark fetch and the score submission, so a reply can come from either
     * call.
     */
    private HttpRepository mRepository;

    BindString mRemark;
    SectionActive mSectionActive;
    PreparationListAdapter mAdapter;

    @Override
    public int getContentId() {
        return R.layout.activity_comment_section_active_score;
    }

    @Override
    public void initViews() {

        // The updatable is registered here, before requestSectionActiveBenchmark issues the first
        // request, so that reply reaches mUpdatable.
        mRepository = new HttpRepository(1, SectionBenchmark.class);
        mRepository.addUpdatable(mUpdatable);

        // mRemark is two-way bound to the layout, so right() reads whatever remark the user has
        // typed.
        mBinding.setRemark(mRemark = new BindString());
        mBinding.setTitle("教研活动评价打分");
        mBinding.setRight("提交");

        // Without a parcelable "data" extra there is nothing to score, so the screen closes at
        // once.
        if (getIntent() != null && (mSectionActive = getIntent().getParcelableExtra("data")) != null) {
            mBinding.expandListView.setAdapter(
                    mAdapter = new PreparationListAdapter(this, mSectionActive.getTeacherList(), null, mBinding.expandListView));
            requestSectionActiveBenchmark();
            // Measures the list height after the adapter is set; the receiver measures again once
            // score options arrive.
            ViewUtils.setListViewHeightBasedOnChildren(mBinding.expandListView);
        } else {
            finish();
        }
    }

    /**
     * 获取教研活动评分标准
     */
    public void requestSectionActiveBenchmark() {
        RequestParams mParams = new RequestParams();
        mParams.put("opeType", 2);
        mRepository.setParams("GetBonusItemsService", "1.0", mParams, new ResultParam(1, SectionBenchmark.class, null));
    }

    /**
     * 提交教研活动打分结果
     *
     * @param id       活动ID
     * @param scoreIds 评分id集合
     * @param comment  评语
     */
    public void sendSectionActiveResult(String id, Map<String, List<String>> scoreIds, String comment) {

        RequestParams mParams = new RequestParams();
        mParams.put("id", id);
        mParams.put("comment", comment);
        // The per-teacher map of chosen score ids is sent as one JSON string, for example
        // {"t1":["a","b"]}.
        mParams.put("scoreIds", new Gson().toJson(scoreIds));

        show("正在提交教研活动打分结果");
        mRepository.setParams("TeachingActiveScoreService", "1.0", mParams,
                new ResultParam(-1, String.class, null));
    }

    //================================================================================
    // 重写事件
    //================================================================================

    @Override
    public void right(View mView) {

        // Submits only when the adapter's map list has at least as many entries as
        // StringUtils.size reports for the teacher list. With 3 teachers and 2 entries, the user
        // gets a toast instead.
        if (mAdapter.getMapList() != null && mAdapter.getMapList().size() >= StringUtils.size(mSectionActive.getTeacherList())) {
            sendSectionActiveResult(mSectionActive.getId(), mAdapter.getScoreMap(), mRemark.get());
        } else {
            showToast("还有教师未打结果，请打完后在提交");
        }
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // The absent state is ignored. Once any reply is present, the progress started by
            // show() is dismissed, and a failure is passed to the activity itself.
            if (!mRepository.get().isAbsent()) {
                dismiss();

                (mRepository.get())
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(CommentSectionActiveScoreActivity.this);
            }
        }
    };

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object input) {
            // A List is treated as the benchmark reply and fills the adapter's score options. Any
            // other result is taken as a successful submission.
            if (input instanceof List) {
                mAdapter.setScoreList((List) input);
                ViewUtils.setListViewHeightBasedOnChildren(mBinding.expandListView);
            } else {
                showToast("教研活动评价打分成功");
                setResult(RESULT_OK);
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the repository no longer calls back into a destroyed activity.
        mRepository.removeUpdatable(mUpdatable);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
