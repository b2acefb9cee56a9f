/*
 * A teacher picker: it loads teachers from TeacherListService, filtered by the "type" extra of the
 * launching intent and sent as "authority". The list is searchable, and pull-to-refresh
 * re-requests it. Row taps are handled in ContactHolder, which puts the chosen Contact under
 * "contact" with RESULT_OK and finishes this activity. The HTTP repository is observed from
 * initViews until onDestroy.
 */
package com.lorvarel.content.ui.contact;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.user.Contact;
import com.lorvarel.content.databinding.ActivityListStudentBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class ListActivity extends BasicActivity<ActivityListStudentBinding> {

    private HttpRepository mRepository;
    private String mType;
    List<Contact> mList;

    @Override
    public int getContentId() {
        return R.layout.activity_list_student;
    }

    AutoSearchAdapter mAdapter;
    BindString mName;

    @Override
    public void initViews() {
        Intent mIntent = getIntent();
        mRepository = new HttpRepository(1, Contact.class);
        // The updatable is registered before the first request is posted, so the first response
        // has a listener.
        mRepository.addUpdatable(mUpdatable);
        if (mIntent != null) {
            // If the extra is absent, mType stays null and is still sent as "authority".
            mType = mIntent.getStringExtra("type");
        }
        mName = new BindString();
        mBinding.setTitle("教师选择");
        mBinding.setName(mName);
        mList = new ArrayList<>();
        mAdapter = new AutoSearchAdapter(this, mList);
        // The helper is built only to attach refresh behaviour to the layout, and no reference to
        // it is kept. Each pull calls getContactList again.
        new SuperSwipeRefreshUtils(this, mBinding.swipeRefreshLayout, false) {
            @Override
            public void startRefresh() {
                getContactList();
            }
        };
        mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.searchAuto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 创建 Filter 实例对象并调用 filter() 方法发送查询
                mAdapter.getFilter().filter(mName.get());
                // As in ContactsFragment, the hint appears only while the query is empty, but the
                // cursor is left unchanged here.
                if (StringUtils.isEmpty(mName.get())) {
                    mBinding.text.setVisibility(View.VISIBLE);
                    mBinding.searchFlag.setVisibility(View.VISIBLE);
                } else {
                    mBinding.text.setVisibility(View.GONE);
                    mBinding.searchFlag.setVisibility(View.GONE);
                }
            }
        });
        // 设置点击提示文字显示
        mBinding.searchAuto.setOnClickListener(v -> {
            // A tap re-applies the same rule as the text watcher instead of always hiding the
            // hint.
            if (StringUtils.isEmpty(mName.get())) {
                mBinding.text.setVisibility(View.VISIBLE);
                mBinding.searchFlag.setVisibility(View.VISIBLE);
            } else {
                mBinding.text.setVisibility(View.GONE);
                mBinding.searchFlag.setVisibility(View.GONE);
            }
        });
        // Posting defers the first load until the layout is attached, so the refresh spinner can
        // be shown while the request runs.
        mBinding.swipeRefreshLayout.post(() -> {
            mBinding.swipeRefreshLayout.setRefreshing(true);
            getContactList();
        });
    }

    private void getContactList() {
        RequestParams mParams = new RequestParams();
        mParams.put("authority", mType);
        mRepository.setParams("TeacherListService", "1.0", mParams);
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                // The spinner stops on any finished result, whether it succeeded or failed, before
                // the result is dispatched.
                mBinding.swipeRefreshLayout.setRefreshing(false);
                mRepository.get().ifSucceededSendTo(mReceiver).ifFailedSendTo(ListActivity.this);
            }
        }
    };

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            flush((List<Contact>) value);
        }
    };

    private void flush(List<Contact> list) {
        // A null or empty response leaves the previous list on screen, so a refresh that returns
        // nothing does not clear the list.
        if (!StringUtils.isEmpty(list)) {
            mList = list;
            mAdapter.setList(mList);
        }
    }

    @Override
    protected void onDestroy() {
        // The updatable is removed before super.onDestroy so that later results do not touch views
        // that are being torn down.
        mRepository.removeUpdatable(mUpdatable);
        super.onDestroy();
    }
}
