/*
 * Composes a news post from text, a visibility choice and image paths, and sends it through an
 * HttpFileRepository that compresses and uploads the data. initViews creates the repository and
 * registers mUpdatable on it, so it must run before any send. addWall sets the request parameters,
 * and mUpdatable acts once a result is present. On success the screen finishes with RESULT_OK; a
 * failure goes to the activity itself.
 */
package com.lorvarel.content.ui.home.news;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicCameraActivity;
import com.lorvarel.content.databinding.ActivityAddNewsBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.http.file.HttpFileRepository;

import java.util.ArrayList;
import java.util.List;

public class AddNewsActivity extends BasicCameraActivity<ActivityAddNewsBinding> {

    /**
     * Request codes matched in onActivityResult to tell which picker answered.
     */
    private static final int VISIBLE_SELECT = 1;
    private static final int TYPE_SELECT = 2;

    private BindString mContent;
    private HttpFileRepository mRepository;
    private int mTypePosition;
    /**
     * Indices into the news_type and news_visible string arrays; the visibility index starts at 1
     * and is what addWall sends as visual.
     */
    private int mVisiblePosition = 1;

    @Override
    public int getContentId() {
        return R.layout.activity_add_news;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("新增现象");
        mBinding.setRight("发送");
        mContent = new BindString();
        mBinding.setContent(mContent);
        mBinding.setType(getResources().getStringArray(R.array.news_type)[mTypePosition]);
        mBinding.setVisible(getResources().getStringArray(R.array.news_visible)[mVisiblePosition]);
        // With no urls extra the inherited image list starts empty; a null is always appended
        // after it, so two urls give a size of 3.
        mImages = getIntent().getStringArrayListExtra("urls");
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        mImages.add(null);
        mRepository = new HttpFileRepository(-1,String.class) {
            @Override
            public void fileZipComplete() {
                // Keeps the progress message update on the main thread, whatever thread calls
                // back.
                AddNewsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AddNewsActivity.this.show("数据压缩完成,正在上传,请稍候....");
                    }
                });
            }
        };
        mRepository.addUpdatable(mUpdatable);
    }

    @Override
    public void right(View mView) {
        // Because of the trailing null, a size above 1 means at least one real image; a list of
        // just [null] with blank text only shows the toast.
        if ((mGridAdapter != null && StringUtils.size(mImages) > 1) || !StringUtils.isEmpty(mContent.get())) {
            addWall(mContent.get(), mVisiblePosition, mImages);
        } else {
            showToast("请添加照片说明或者文字说明");
        }
    }

    public void selectVisible(View mView) {
        Intent mIntent = new Intent(this, TypeSelectActivity.class);
        mIntent.putExtra("type", 0);
        mIntent.putExtra("position", mVisiblePosition);
        startActivityForResult(mIntent, VISIBLE_SELECT);
    }

    public void addWall(String content, int visual, List<String> photos) {
        RequestParams mParams = new RequestParams();
        mParams.put("content", content);
        mParams.put("visual", visual);
        show("正在压缩数据,请稍候....");
        // The photos list goes out with its trailing null; the outcome arrives later through
        // mUpdatable.
        mRepository.setParams("CampusSpaceReceiveService", "1.0", mParams, photos);
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // While the result is still absent the progress message stays up.
            if (!mRepository.get().isAbsent()) {
                dismiss();
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(AddNewsActivity.this);
            }
        }
    };

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            showToast("发布成功");
            setResult(RESULT_OK);
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops later results from reaching the destroyed activity.
        mRepository.removeUpdatable(mUpdatable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case VISIBLE_SELECT:
                    // Handled results read position, defaulting to 0, and the string label; other
                    // request codes and non-OK results go to the base class.
                    mVisiblePosition = data.getIntExtra("position", 0);
                    mBinding.setVisible(data.getStringExtra("string"));
                    return;
                case TYPE_SELECT:
                    mTypePosition = data.getIntExtra("position", 0);
                    mBinding.setType(data.getStringExtra("string"));
                    return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
