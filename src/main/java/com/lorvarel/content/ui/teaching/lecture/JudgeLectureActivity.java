/*
 * Shows one lecture application passed in the intent under "lecture" and offers actions by role.
 * If the current teacher owns it and its state is "评价", scoring items are loaded through
 * mRepository and submit sends stars plus a remark. If the teacher is its auditor and its check
 * state is "待检查", yes and no send a valid or invalid check. Otherwise existing scores are only
 * displayed. Both sending paths share mResultRepository, whose listener closes the progress dialog
 * and finishes with RESULT_OK on success.
 */
package com.lorvarel.content.ui.teaching.lecture;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.section.Lecture;
import com.lorvarel.content.bean.section.SectionBenchmark;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ActivityJudgeLectureBinding;
import com.lorvarel.content.ui.teaching.SectionResultListAdapter;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.http.ResultParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JudgeLectureActivity extends BasicActivity<ActivityJudgeLectureBinding> {
    /**
     * Created by mReceiver when the scoring items arrive; getScores reads the stars from its list.
     */
    SectionResultListAdapter mAdapter;
    Lecture mLecture;
    BindString mRemark;
    private HttpRepository mRepository;
    private HttpRepository mResultRepository;

    @Override
    public int getContentId() {
        return R.layout.activity_judge_lecture;
    }

    @Override
    public void initViews() {
        mRepository = new HttpRepository(1, SectionBenchmark.class);
        mResultRepository = new HttpRepository(-1, String.class);

        mRepository.addUpdatable(mUpdatable);
        mResultRepository.addUpdatable(mResultUpdatable);

        Intent intent = getIntent();
        // With no intent or no "lecture" extra the activity finishes, and the else branch keeps
        // the rest of setup from running.
        if (intent == null || (mLecture = intent.getParcelableExtra("lecture")) == null) {
            finish();
        } else {
            // Each role compares the logged-in teacher's id with a field of the lecture and also
            // requires a state string. isCommented is true when either the scores or the comment
            // are non-empty.
            boolean isAudit = MyApplication.getInstance().getTeacher().getId().equals(mLecture.getAuditPersonId())
                    && "待检查".equals(mLecture.getCheckState());
            boolean isCommented = !StringUtils.isEmpty(mLecture.getScores()) || !StringUtils.isEmpty(mLecture.getComment());
            boolean isOwner = MyApplication.getInstance().getTeacher().getId().equals(mLecture.getUserId())
                    && "评价".equals(mLecture.getState());
            mBinding.setRemark(mRemark = new BindString());
            mBinding.setTitle(isOwner ? "我的听课申请" : mLecture.getUserName() + "听课申请");
            mBinding.setIsOwner(isOwner);
            mBinding.setIsAudit(isAudit);
            mBinding.setIsCommented(isCommented);
            mBinding.setLecture(mLecture);
            // The owner path takes precedence, so an owner never gets the read-only result list,
            // even for a lecture that is already commented.
            if (isOwner) {
                getLectureBenchmark();
            } else if (isCommented) {
                mBinding.listViewResult.setAdapter(new SectionResultListAdapter(this, mLecture.getScores(), isCommented));
                mBinding.listViewResult.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs after the list has been laid out and brings the scroll view back to
                        // the top.
                        mBinding.scrollView.scrollTo(0, 0);
                    }
                });
            }
        }
    }

    public void getLectureBenchmark() {
        RequestParams params = new RequestParams();
        params.put("opeType", 0);
        mRepository.setParams("GetBonusItemsService", "1.0", params);
    }

    public void sendLectureResult(String id, Map scoreIds, String remark) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("stars", scoreIds);
        params.put("comment", remark);
        show("正在提交打分结果，请稍候……");
        mResultRepository.setParams("LectureApplicationScoreService", "1.0", params);
    }

    public void sendCheckState(String id, String state) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("state", state);
        show("正在提交检查结果，请稍候....");
        mResultRepository.setParams("LectureApplicationEnabledService", "1.0", params, new ResultParam(-1, String.class, null));
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (mRepository.get().isAbsent()) {
                return;
            }
            // Loading shows no progress dialog, so unlike mResultUpdatable nothing is dismissed
            // here.
            mRepository.get().ifSucceededSendTo(mReceiver)
                    .ifFailedSendTo(JudgeLectureActivity.this);
        }
    };

    private Updatable mResultUpdatable = new Updatable() {
        @Override
        public void update() {
            if (mResultRepository.get().isAbsent()) {
                return;
            }
            dismiss();
            mResultRepository.get().ifSucceededSendTo(mResultReceiver)
                    .ifFailedSendTo(JudgeLectureActivity.this);
        }
    };

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // A successful result that is not a List is ignored. Later loads replace the adapter's
            // list instead of creating a second adapter.
            if (value instanceof List) {
                List<SectionBenchmark> benchmarks = (List<SectionBenchmark>) value;
                if (mAdapter == null) {
                    mBinding.listView.setAdapter(mAdapter = new SectionResultListAdapter(JudgeLectureActivity.this,
                            benchmarks, mBinding.getIsCommented()));
                } else {
                    mAdapter.setList(benchmarks);
                }
                mBinding.listView.post(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.scrollView.scrollTo(0, 0);
                    }
                });
            }
        }
    };

    private Receiver<Object> mResultReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            showToast("提交数据成功");
            setResult(RESULT_OK);
            finish();
        }
    };

    public void submit(View view) {
        sendLectureResult(mLecture.getId(), getScores(), mRemark.get());
    }

    /**
     * Maps each scoring item's id to its star value; if an id appears twice, the later item's star
     * wins.
     */
    private Map getScores() {
        Map<String, Float> map = new HashMap<>();
        List<SectionBenchmark> benchmarks = mAdapter.getList();
        for (SectionBenchmark benchmark : benchmarks) {
            map.put(benchmark.getId(), benchmark.getStar());
        }
        return map;
    }

    public void yes(View view) {
        sendCheckState(mLecture.getId(), "有效");
    }

    public void no(View view) {
        sendCheckState(mLecture.getId(), "无效");
    }

    @Override
    protected void onDestroy() {
        mRepository.removeUpdatable(mUpdatable);
        mResultRepository.removeUpdatable(mResultUpdatable);
        super.onDestroy();
    }
}
