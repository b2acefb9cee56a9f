/*
 * Shows a paged, locally searchable list of student leave passes for this screen. A posted
 * runnable and the swipe layout's refresh and load-more callbacks call request, which sends the
 * page number and a fixed timestamp to the HttpRepository. Each response reaches mUpdatable, and
 * successful data goes on to mReceiver, which appends it to mList and advances page. setList then
 * rebuilds mSearchList from mList and the search text in mName and passes it to the adapter. The
 * fields page, time, mList and mSearchList are shared by these callbacks, so a refresh must reset
 * page to 1 before its response arrives.
 */
package com.lorvarel.content.ui.inspection.check;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obletra.bind.BindString;
import com.obletra.imageselect.ui.ShowBigImageActivity;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.ActivityId;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.leave.SchoolOutDorBean;
import com.lorvarel.content.common.Constants;
import com.lorvarel.content.databinding.ActivitySchoolOutDorListBinding;
import com.lorvarel.content.databinding.RecyclerItemSchoolOutDorBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@ActivityId(id = "出门条")
public class SchoolOutDorListActivity extends BasicActivity<ActivitySchoolOutDorListBinding> {

    /**
     * Next page to request. It is set to 1 on refresh and incremented after each successful
     * response, so load-more asks for the page after the last one received.
     */
    private int page;

    /**
     * Timestamp sent with every page request. It is taken only when page 1 is requested, so later
     * pages reuse the same value.
     */
    private long time;

    private HttpRepository mRepository;

    private BindString mName;

    /**
     * Every bean loaded so far, across all pages, before filtering.
     */
    private ArrayList<SchoolOutDorBean> mList;

    /**
     * The rows actually shown: either a copy of mList or the beans that match the search text.
     */
    private ArrayList<SchoolOutDorBean> mSearchList;

    private BasicAdapter mAdapter;

    @Override
    public int getContentId() {
        return R.layout.activity_school_out_dor_list;
    }

    @Override
    public void initViews() {

        mBinding.setTitle("出门条");

        mRepository = new HttpRepository(1, SchoolOutDorBean.class);

        // Registering here is what routes each response to mUpdatable; onDestroy removes it.
        mRepository.addUpdatable(mUpdatable);

        // The search text is read from mName, which the layout binding holds, rather than from the
        // Editable passed to the watcher.
        mBinding.setName(mName = new BindString());

        mList = new ArrayList<>();

        mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.transport_divider_line_shape_10));

        // The adapter starts on an empty mSearchList until the first response arrives.
        mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<SchoolOutDorBean>(this, mSearchList = new ArrayList<>()) {

            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new Holder(LayoutInflater.from(SchoolOutDorListActivity.this).inflate(R.layout.recycler_item_school_out_dor, parent, false));
            }
        });

        new SuperSwipeRefreshUtils(this, mBinding.swipeRefreshLayout) {
            @Override
            public void startRefresh() {
                // Resetting page to 1 makes mUpdatable clear mList when the response arrives. The
                // later of the device clock and SERVICE_SYSTEM_TIME is used as the timestamp.
                request(page = 1, time = Math.max(System.currentTimeMillis(), Constants.SERVICE_SYSTEM_TIME));
            }

            @Override
            public void loadMore() {
                // page was already advanced by mReceiver, so this fetches the next page with the
                // time captured at refresh.
                request(page, time);
            }
        };

        mBinding.searchAuto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint views are shown only while the search text is empty.
                if(StringUtils.isEmpty(mName.get())){
                    mBinding.text.setVisibility(View.VISIBLE);
                    mBinding.searchFlag.setVisibility(View.VISIBLE);
                }else{
                    mBinding.text.setVisibility(View.GONE);
                    mBinding.searchFlag.setVisibility(View.GONE);
                }
                // Each edit refilters the loaded rows locally; no new request is sent.
                setList();
            }
        });

        mBinding.searchAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtils.isEmpty(mName.get())){
                    mBinding.text.setVisibility(View.VISIBLE);
                    mBinding.searchFlag.setVisibility(View.VISIBLE);
                }else{
                    mBinding.text.setVisibility(View.GONE);
                    mBinding.searchFlag.setVisibility(View.GONE);
                }
            }
        });

        // Posting delays the first load until the layout has been attached, so the refresh
        // indicator can be shown.
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mList.clear();
                mBinding.swipeRefreshLayout.setRefreshing(true);
                request(page = 1, time = Math.max(System.currentTimeMillis(), Constants.SERVICE_SYSTEM_TIME));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregister before super so no response reaches this activity after it is destroyed.
        mRepository.removeUpdatable(mUpdatable);
        super.onDestroy();
    }

    private Updatable mUpdatable = new Updatable() {

        @Override
        public void update() {

            // Skip while the repository holds no result yet.
            if (!mRepository.get().isAbsent()) {

                // page is still 1 here for a refresh response, because mReceiver increments it
                // only afterwards; the old rows are dropped before the new ones are appended.
                if (page == 1) {
                    mList.clear();
                    mAdapter.setList(mList);
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    mBinding.swipeRefreshLayout.setLoadMore(false);
                } else {
                    mBinding.swipeRefreshLayout.setLoadMore(false);
                }

                // Success goes to mReceiver, and a failure is passed to the activity itself to
                // handle.
                mRepository.get()
                           .ifSucceededSendTo(mReceiver)
                           .ifFailedSendTo(SchoolOutDorListActivity.this);
            }
        }
    };

    private Receiver mReceiver = new Receiver() {
        @Override
        public void accept(@NonNull Object value) {
            // For example, a refresh requests page 1, and success here sets page to 2, so the next
            // load-more requests page 2.
            page++;
            mList.addAll((Collection) value);
            setList();
        }
    };

    private void setList(){

        if (StringUtils.isEmpty(mName.get())){
            // With no search text, the shown list is a shallow copy of mList. mSearchList is
            // therefore replaced by a new object rather than refilled.
            mSearchList = (ArrayList<SchoolOutDorBean>) mList.clone();
        }else{
            // Keeps a bean when its student name or class name contains the text as a
            // case-sensitive substring. For example, "A1" matches the class name "A1-2".
            mSearchList.clear();
            String s = mName.get();
            for (SchoolOutDorBean mBean : mList) {
                if (mBean.getStuName().contains(s) || mBean.getClassName().contains(s)) {
                    mSearchList.add(mBean);
                }
            }
        }
        mAdapter.setList(mSearchList);
    }

    private void request(int page, long time) {

        RequestParams mParams = new RequestParams();

        // putPage adds the page number and timestamp to the same params object.
        mParams.putPage(mParams, page, time);

        // Passes the service name, version "1.0" and params to the repository; results come back
        // through mUpdatable.
        mRepository.setParams("StudentGoOutBarEffectiveService", "1.0", mParams);
    }

    /**
     * Binds one bean per row. It adds an image viewer on the head portrait and opens the detail
     * screen on a row tap.
     */
    private class Holder extends BasicHolder<SchoolOutDorBean, RecyclerItemSchoolOutDorBinding> {

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final SchoolOutDorBean mSchoolOutDorBean, int position) {

            mHolderBinding.setOutDor(mSchoolOutDorBean);

            // Listeners are set again on every bind because holders are reused. Clearing the
            // listener stops a row without a portrait from keeping the previous row's handler.
            if(!StringUtils.isEmpty(mSchoolOutDorBean.getHeadPortrait())){
                mHolderBinding.headImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent mIntent = new Intent(SchoolOutDorListActivity.this, ShowBigImageActivity.class);
                        // The image viewer expects a list of URLs under "urls", so the single
                        // portrait is wrapped in a one-element list.
                        List<String> mList = new ArrayList<String>(1);
                        mList.add(mSchoolOutDorBean.getHeadPortrait());
                        mIntent.putExtra("urls", (Serializable) mList);
                        startActivity(mIntent);
                    }
                });
            }else{
                mHolderBinding.headImage.setOnClickListener(null);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(itemView.getContext(), SchoolOutDorDetailActivity.class);
                    // The detail screen receives the whole bean under "data".
                    mIntent.putExtra("data", mSchoolOutDorBean);
                    startActivity(mIntent);
                }
            });
        }
    }
}
