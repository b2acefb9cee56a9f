/*
 * Lets a teacher send one notice, typed as a class notice, to the classes returned by
 * getHeadMasterClass. initViews fills the header and the class names, and binds two BindString
 * holders for the title and content. right() checks them, posts them with the class ids to
 * ReceiveSchoolTipService and shows a progress dialog. mUpdatable then closes the dialog and
 * either returns RESULT_OK and finishes, or hands the failure to the activity.
 */
package com.lorvarel.content.ui.notice;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.classes.Classes;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ActivityPublishNoticeBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.obletra.bind.BindString;

import java.util.List;

/**
 * A head teacher writes a class notice (title and content) for the classes he heads, from the
 * class notice list. On success it returns RESULT_OK, which makes the list reload.
 */
public class PublishNoticeActivity extends BasicActivity<ActivityPublishNoticeBinding> {
    private HttpRepository mRepository;
    private BindString mTitle, mContent;
    private List<Classes> mClasses;

    @Override
    public int getContentId() {
        return R.layout.activity_publish_notice;
    }

    @Override
    public void initViews() {
        mRepository = new HttpRepository(-1, String.class);
        // Registered right after creation, before any request, so the response to right()'s
        // setParams always reaches mUpdatable.
        mRepository.addUpdatable(mUpdatable);
        // Read once at start, so the names shown and the ids sent come from the same list.
        mClasses = MyApplication.getInstance().getTeacher().getHeadMasterClass();
        mBinding.setTitle("发布班级通知");
        mBinding.setRight("发布");
        mBinding.setClassName(StringUtils.listToString(mClasses, "name", ","));
        // The holders are kept in fields so right() reads the current values of the same objects
        // the layout is bound to.
        mBinding.setNoticeTitle(mTitle = new BindString());
        mBinding.setContent(mContent = new BindString());
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops a late response from calling setResult or finish on a destroyed
        // activity.
        mRepository.removeUpdatable(mUpdatable);
        super.onDestroy();
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // The result stays absent until a response or an error arrives, so the progress dialog
            // stays up until then.
            if (!mRepository.get().isAbsent()) {
                dismiss();
                mRepository.get().ifSucceededSendTo(new Receiver<Object>() {
                    @Override
                    public void accept(@NonNull Object value) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }).ifFailedSendTo(PublishNoticeActivity.this);
            }
        }
    };

    @Override
    public void right(View view) {
        // The checks run in the order title, content, recipients; only the first missing one is
        // reported, and nothing is sent.
        if (StringUtils.isEmpty(mTitle.get())) {
            showSnakeBar("请输入通知标题");
        } else if (StringUtils.isEmpty(mContent.get())) {
            showSnakeBar("请输入通知内容");
        } else if (StringUtils.isEmpty(mClasses)) {
            showSnakeBar("请选择收件人");
        } else {
            RequestParams mParams = new RequestParams();
            mParams.put("title", mTitle.get());
            mParams.put("content", mContent.get());
            mParams.put("type", "班级通知");
            // The class ids go as one comma-separated string.
            mParams.put("ids", StringUtils.listToString(mClasses, "id", ","));
            show("正在上传数据");
            mRepository.setParams("ReceiveSchoolTipService", mParams);
        }
    }
}
