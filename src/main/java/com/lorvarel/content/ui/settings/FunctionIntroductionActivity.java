/*
 * Fetches version feature notes for Android when the screen opens and shows the update content of
 * the first entry. initViews registers mUpdatable on the repository and then calls
 * requestFunctionIntroduction, so the listener is attached before the parameters are set.
 * mUpdatable skips absent results and sends a success to mReceiver and a failure to the activity.
 * onDestroy removes the registration.
 */
package com.lorvarel.content.ui.settings;

import android.support.annotation.NonNull;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.app.VersionIntroduction;
import com.lorvarel.content.databinding.ActivityFunctionIntroductionBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

import java.util.List;

/**
 * 功 能：功能介绍
 */
public class FunctionIntroductionActivity extends BasicActivity<ActivityFunctionIntroductionBinding> {

    private HttpRepository mRepository;
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (mRepository.get().isAbsent()) return;

            mRepository.get()
                    .ifSucceededSendTo(mReceiver)
                    .ifFailedSendTo(FunctionIntroductionActivity.this);
        }
    };
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // Only the List type is checked at runtime here; the element type is not, so a wrong
            // element type would fail later at use.
            final List<VersionIntroduction> mIntroductions = (List<VersionIntroduction>) value;
            // When this check fails, nothing is bound and the view keeps its current text.
            if (StringUtils.isNotEmpty(mIntroductions)) {
                // Only the first entry is shown; for example, a list of three introductions
                // displays the update content of element 0.
                VersionIntroduction mIntroduction = mIntroductions.get(0);

                if (mIntroduction != null) {
                    mBinding.setFunction(mIntroduction.getUpdateContent());
                }
            }
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_function_introduction;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("功能介绍");
        mRepository = new HttpRepository(1, VersionIntroduction.class);
        mRepository.addUpdatable(mUpdatable);

        requestFunctionIntroduction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
    }

    public void requestFunctionIntroduction() {
        RequestParams params = new RequestParams();
        // The only parameter sent is the OS type, and it is fixed to android.
        params.put("OSType", "android");

        mRepository.setParams("VersionIntroductionService", "1.0", params);
    }


}
