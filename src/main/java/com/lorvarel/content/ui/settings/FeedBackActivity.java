/*
 * Collects a feedback text and an optional contact through data-bound fields and posts them
 * through an HTTP repository. submit checks the suggestion, then sendFeedBack builds the request
 * parameters and hands them to the repository with setParams. The repository notifies mUpdatable,
 * which sends a success to mReceiver and a failure to the activity itself. initViews must run
 * before submit, since it creates the repository and the bound strings.
 */
package com.lorvarel.content.ui.settings;

import android.support.annotation.NonNull;
import android.view.View;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.databinding.ActivityFeedBackBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

/**
 * 功 能：意见反馈
 */
public class FeedBackActivity extends BasicActivity<ActivityFeedBackBinding> {

    private BindString mSuggestion, mContact;
    private HttpRepository mRepository;
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // An absent result means there is no response yet, so the update is ignored rather
            // than treated as a success or a failure.
            if (mRepository.get().isAbsent()) return;

            mRepository.get()
                    .ifSucceededSendTo(mReceiver)
                    .ifFailedSendTo(FeedBackActivity.this);
        }
    };
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // Clearing the bound suggestion empties the input so the same text is not resubmitted;
            // the contact is kept.
            mSuggestion.set("");
            showToast("提交成功，谢谢您的宝贵意见。");
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initViews() {
        mRepository = new HttpRepository(-1, String.class);
        mRepository.addUpdatable(mUpdatable);
        mSuggestion = new BindString();
        mContact = new BindString();

        mBinding.setTitle("意见反馈");
        mBinding.setSuggestion(mSuggestion);
        mBinding.setContact(mContact);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here stops the repository from calling back into a destroyed activity.
        mRepository.removeUpdatable(mUpdatable);
    }

    public void submit(View view) {
        // Only the suggestion is required; an empty contact is still sent as linkWay.
        if (StringUtils.isEmpty(mSuggestion.get())) {
            showToast("未输入意见反馈内容");
        } else {
            sendFeedBack(mSuggestion.get(), mContact.get());
        }
    }

    public void sendFeedBack(String suggestion, String contact) {
        RequestParams params = new RequestParams();
        params.put("linkWay", contact);
        params.put("feedContent", suggestion);
        params.put("feedSystem", "android");

        // The outcome of this call reaches the activity only through mUpdatable.
        mRepository.setParams("UserFeedbackService", "1.0", params);
    }
}
