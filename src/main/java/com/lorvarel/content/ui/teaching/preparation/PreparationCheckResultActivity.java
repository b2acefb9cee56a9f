/*
 * Shows one preparation check received as a parcelable "data" extra, with a remark field and a
 * list of benchmark items for each teacher. A completed check is read-only and shows its stored
 * scores directly. An incomplete check first requests the benchmark catalogue, lets the user tick
 * items per teacher and then submits them. Both requests share one HttpRepository, whose updatable
 * routes success to mReceiver, and the receiver tells the two responses apart by result type.
 */
package com.lorvarel.content.ui.teaching.preparation;

import android.support.annotation.NonNull;
import android.view.View;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.google.gson.Gson;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.section.PreparationCheck;
import com.lorvarel.content.bean.section.SectionBenchmark;
import com.lorvarel.content.common.utils.ViewUtils;
import com.lorvarel.content.databinding.ActivityPreparationCheckResultBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.http.ResultParam;

import java.util.List;
import java.util.Map;

public class PreparationCheckResultActivity extends BasicActivity<ActivityPreparationCheckResultBinding> {


    PreparationListAdapter mAdapter;
    PreparationCheck mCheck;
    BindString mRemark;

    @Override
    public int getContentId() {
        return R.layout.activity_preparation_check_result;
    }

    private HttpRepository mRepository;

    /**
     * Runs on each repository change but skips while the result is still absent. Only then does it
     * dismiss the progress dialog that submission shows. Failures are handed to the activity
     * itself as the receiver.
     */
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                dismiss();
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(PreparationCheckResultActivity.this);
            }
        }
    };
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // The benchmark request is set up to return a list, while the submission is set up to
            // return a String, so a List means the catalogue arrived. The list view is sized to
            // its children, so its height is measured again once the items are set.
            if (value instanceof List) {
                mAdapter.setScoreList((List<SectionBenchmark>) value);
                ViewUtils.setListViewHeightBasedOnChildren(mBinding.expandListView);
            } else {
                showToast("提交备课检查结果成功");
                setResult(RESULT_OK);
                finish();
            }
        }
    };

    @Override
    public void initViews() {
        // The repository and its updatable must exist before either request is made. The updatable
        // is removed again in onDestroy.
        mRepository = new HttpRepository(1, SectionBenchmark.class);
        mRepository.addUpdatable(mUpdatable);
        // Because the assignment sits inside the condition, a missing intent or a missing extra
        // closes the activity at once.
        if(getIntent()!=null&&(mCheck= getIntent().getParcelableExtra("data"))!=null){
            mBinding.setTitle("备课检查结果");
            mRemark = new BindString();
            if(mCheck.isComplete()){
                mBinding.editText.setEnabled(false);
                mBinding.editText.setFocusable(false);
            }
            // The placeholder text is used only for a completed check with an empty summary. An
            // incomplete check starts from its summary, which may be empty, in an editable field.
            if(StringUtils.isEmpty(mCheck.getSummary())&&mCheck.isComplete()){
                mRemark.set("无备注");
            } else
                mRemark.set(mCheck.getSummary());
            mBinding.setRemark(mRemark);
            mBinding.setTitleRemark("备注信息");
            mBinding.setCheck(mCheck);

            if(mCheck.isComplete()){
                // The mode 1 adapter shows the stored scores keyed by teacher id. The
                // four-argument constructor gives mode 0, starting with no score list and holding
                // the list view for in-place row updates. In mode 0 the first height measurement
                // runs before the catalogue arrives.
                mBinding.expandListView.setAdapter(mAdapter = new PreparationListAdapter(this,mCheck.getTeacherList(),1));
                mAdapter.setMapList(mCheck.getScores());
                ViewUtils.setListViewHeightBasedOnChildren(mBinding.expandListView);
            }else{
                mBinding.expandListView.setAdapter(mAdapter = new PreparationListAdapter(this,mCheck.getTeacherList(),null,mBinding.expandListView));
                requestPreparationCheckBenchmark();
                ViewUtils.setListViewHeightBasedOnChildren(mBinding.expandListView);
            }

        }else{
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
    }

    public void requestPreparationCheckBenchmark(){
        RequestParams mParams = new RequestParams();
        mParams.put("opeType",1);
        mRepository.setParams("GetBonusItemsService", "1.0",mParams, new ResultParam(1, SectionBenchmark.class, null));
    }

    public void sendPreparationCheckResult(String id,Map<String,List<String>> mList,String remark){
        RequestParams mParams = new RequestParams();
        mParams.put("id",id);
        mParams.put("summary",remark);
        // Selections are sent as JSON mapping each teacher id to the chosen benchmark ids, for
        // example {"t1":["b1","b2"]}.
        mParams.put("scoreIds",new Gson().toJson(mList));
        show("正在提交备课检查结果，请稍候……");
        mRepository.setParams("PrepareCheckScoreService", "1.0",mParams,new ResultParam(-1, String.class, null));
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    public void submit(View mView){
        // Deselecting a teacher's last item removes that teacher's key, so this requires at least
        // one item for every teacher. For example, 3 teachers with only 2 keys shows the toast
        // instead. The size check reads mMapList while the request sends mScoreMap; the adapter's
        // listener keeps both maps in step.
        if(mAdapter.getMapList()!=null&&mAdapter.getMapList().size()>=StringUtils.size(mCheck.getTeacherList())){
            sendPreparationCheckResult(mCheck.getId(),mAdapter.getScoreMap(),mRemark.get());
        }else
            showToast("还有教师未打结果，请打完后在提交");
    }
}
