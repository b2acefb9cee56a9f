/*
 * Requests share data from a remote service when the screen is built and shows the two returned
 * image URIs in the bottom area. initViews registers mUpdatable on mRepository before setting the
 * request params, so the reply reaches it. mUpdatable sends a success value to mReceiver and a
 * failure to the activity itself, and onDestroy unregisters it.
 */
package com.lorvarel.content.ui.settings;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.app.Share;
import com.lorvarel.content.databinding.ActivityShareBinding;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

public class ShareActivity extends BasicActivity<ActivityShareBinding> {

    private HttpRepository mRepository;
    /**
     * Does nothing while the repository result is absent, so only a finished request reaches
     * either branch.
     */
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(ShareActivity.this);
            }
        }
    };
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            Share mShare = (Share) value;
            if (mShare != null) {
                mBinding.bottom.setVisibility(View.VISIBLE);
                // A null teacher or parent field becomes an empty string, so Uri.parse is never
                // handed null.
                mBinding.zCodeTeacher.setImageURI(
                        Uri.parse(mShare.getTeacher() == null ? "" : mShare.getTeacher()));
                mBinding.zCodeParent.setImageURI(
                        Uri.parse(mShare.getParent() == null ? "" : mShare.getParent()));
            } else {
                mBinding.bottom.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_share;
    }


    @Override
    public void initViews() {
        mBinding.setTitle("App分享");
        mRepository = new HttpRepository(0, Share.class);
        mRepository.addUpdatable(mUpdatable);
        // The bottom area stays hidden until a non-null Share arrives in mReceiver.
        mBinding.bottom.setVisibility(View.GONE);
        requestShareUrl();
    }

    public void requestShareUrl() {
        RequestParams mParams = new RequestParams();
        mRepository.setParams("GetTeacherAppQRCodeService", "1.0", mParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
    }

}
