/*
 * Loads one notice by the id extra and splits its recipients into read and unread names, each
 * shown in its own tab. initViews registers mUpdatable, shows a progress dialog and requests the
 * notice. Once a result is present, mUpdatable closes the dialog and hands a success to mReceiver
 * and a failure to the activity. mReceiver builds both name lists and two ReceiverListFragments,
 * whose titles carry the counts, and sets up the tab layout with them.
 */
package com.lorvarel.content.ui.notice;

import android.support.annotation.NonNull;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.basic.BasicTabFragment;
import com.lorvarel.content.basic.TabLayoutUtils;
import com.lorvarel.content.bean.notice.Notice;
import com.lorvarel.content.databinding.ActivityContactsBinding;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Who received the notice whose id comes as the "id" extra, in two tabs: the names that have read
 * it and the names that have not. The notice is fetched by id and its recipientList read: each
 * entry has a "name" and a "status", "已读" once read.
 */
public class ReceiverListActivity extends BasicActivity<ActivityContactsBinding> {
    private HttpRepository mRepository;

    @Override
    public int getContentId() {
        return R.layout.activity_contacts;
    }

    @Override
    public void initViews() {
        mRepository = new HttpRepository(0, Notice.class);
        // Registered before setParams, so the response cannot arrive unobserved.
        mRepository.addUpdatable(mUpdatable);
        RequestParams mParams = new RequestParams();
        mParams.put("id", getIntent().getStringExtra("id"));
        show("正在加载接收人…");
        mRepository.setParams("GetNoticeDetailsByIdService", mParams);
    }

    @Override
    protected void onDestroy() {
        mRepository.removeUpdatable(mUpdatable);
        super.onDestroy();
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                // The dialog is closed for success and failure alike.
                dismiss();
                mRepository.get().ifSucceededSendTo(mReceiver).ifFailedSendTo(ReceiverListActivity.this);
            }
        }
    };

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            List<String> read = new ArrayList<>();
            List<String> noRead = new ArrayList<>();
            List<Map<String, String>> recipients = ((Notice) value).getRecipientList();
            // A notice with no recipientList still gets both tabs, each with count 0.
            if (recipients != null) {
                // Any status other than "已读", including a missing one, counts as unread. For
                // example, [{name A, status 已读}, {name B, no status}] gives read [A] and unread
                // [B], with titles "已读(1)" and "未读(1)".
                for (Map<String, String> mRecipient : recipients) {
                    ("已读".equals(mRecipient.get("status")) ? read : noRead).add(mRecipient.get("name"));
                }
            }
            List<BasicTabFragment> mList = new ArrayList<>();
            mList.add(new ReceiverListFragment(0, "已读(" + read.size() + ")", read));
            mList.add(new ReceiverListFragment(1, "未读(" + noRead.size() + ")", noRead));
            // The tabs are built only after the response, in the order read then unread.
            TabLayoutUtils.init(ReceiverListActivity.this, findViewById(R.id.tab_layout), mList);
        }
    };
}
