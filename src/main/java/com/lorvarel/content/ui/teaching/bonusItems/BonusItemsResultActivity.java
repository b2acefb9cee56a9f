/*
 * Shows one bonus item and submits an approval or a rejection with an opinion text. initViews
 * takes the item from the "data" extra and binds the remark, title, photo grid, teacher grid and
 * editor state. agree and noAgree send state 1 or 2 with the current remark and show a progress
 * dialog. The updatable dismisses that dialog once a result is present. On success the screen
 * shows a toast, sets RESULT_OK and finishes.
 */
package com.lorvarel.content.ui.teaching.bonusItems;

import android.support.annotation.NonNull;
import android.view.View;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.basic.ClassGridAdapter;
import com.lorvarel.content.bean.section.BonusItems;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ActivityBonusItemsResultBinding;
import com.lorvarel.content.ui.teaching.preparation.TeacherGridAdapter;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

public class BonusItemsResultActivity extends BasicActivity<ActivityBonusItemsResultBinding> {

    @Override
    public int getContentId() {
        return R.layout.activity_bonus_items_result;
    }

    private BonusItems mItems;
    /**
     * Holds the opinion text bound to the layout; its value at tap time is what agree and noAgree
     * submit.
     */
    private BindString mRemark;

    @Override
    public void initViews() {
        if (getIntent() != null) {
            mItems = getIntent().getParcelableExtra("data");
            // Created only when an intent exists; agree and noAgree read it only when mItems is
            // set, which implies this branch ran.
            mBinding.setRemark(mRemark = new BindString());
            if (mItems != null) {
                mRemark.set(mItems.getAuditOpinion());
                mBinding.setBonus(mItems);
                mBinding.setTitle(mItems.getTitle(MyApplication.getInstance().getTeacher().getId()));
                mBinding.gridView.setAdapter(new ClassGridAdapter(this, mItems.getPhotos()));
                // Photos come as one string, so a null or empty value hides the grid.
                if (StringUtils.isEmpty(mItems.getPhotos())) {
                    mBinding.gridView.setVisibility(View.GONE);
                } else {
                    mBinding.gridView.setVisibility(View.VISIBLE);
                }
                mBinding.teacherGridView.setAdapter(new TeacherGridAdapter(this, mItems.getTeacherList()));
                // Completed items show their opinion read-only.
                mBinding.editText.setEnabled(!mItems.isComplete());
            }
        }
        // Created outside the intent checks, so onDestroy always has a repository to unregister
        // from.
        mRepository = new HttpRepository(-1, String.class);
        mRepository.addUpdatable(mUpdatable);
    }

    private HttpRepository mRepository;

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                // Closes the progress dialog opened in sendBonusItemsResult, whether the submit
                // succeeded or failed.
                dismiss();
                mRepository.get().ifSucceededSendTo(mReceiver).ifFailedSendTo(BonusItemsResultActivity.this);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
    }

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            showToast("打分成功");
            // RESULT_OK goes back to the activity that started this screen with request code 0.
            setResult(RESULT_OK);
            finish();
        }
    };

    public void agree(View mView) {
        if (mItems != null) {
            sendBonusItemsResult(mItems.getId(), 1, mRemark.get());
        }
    }

    public void noAgree(View mView) {
        if (mItems != null) {
            sendBonusItemsResult(mItems.getId(), 2, mRemark.get());
        }
    }

    /**
     * currentState is 1 from agree and 2 from noAgree; the dialog is shown before the request so
     * the user sees progress until the updatable dismisses it.
     */
    public void sendBonusItemsResult(String id, int currentState, String remark) {
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);
        mParams.put("auditOpinion", remark);
        mParams.put("currentState", currentState);
        show("正在提交加分项目结果，请稍候……");
        mRepository.setParams("BonusProjectAuditService", "1.0", mParams);
    }
}
