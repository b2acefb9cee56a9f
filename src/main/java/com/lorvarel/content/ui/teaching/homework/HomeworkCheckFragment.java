/*
 * Shows one tab of homework checks, keeping either the unfinished or the finished ones according
 * to the type passed to the constructor. onAttach creates the repository and registers mUpdatable,
 * so the repository exists before initViews or a pull-to-refresh calls requestHomeworkCheck. Each
 * non-absent result stops the spinner. A success goes through mReceiver to setList, which filters
 * the whole response into mList and hands it to the adapter. A failure goes to the fragment
 * itself.
 */
package com.lorvarel.content.ui.teaching.homework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicTabFragment;
import com.lorvarel.content.bean.section.HomeworkCheck;
import com.lorvarel.content.databinding.FragmentHomeMessageCenterBinding;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class HomeworkCheckFragment extends BasicTabFragment<FragmentHomeMessageCenterBinding> {

    /**
     * Created in initViews; setList pushes each filtered result into it.
     */
    BasicAdapter mAdapter;
    /**
     * One list instance for the fragment's life, shared with the adapter; setList empties it and
     * refills it in place.
     */
    List<HomeworkCheck> mList;
    private boolean mRefreshing;
    private HttpRepository mRepository;
    /**
     * Read back from the arguments in initViews; setList uses it to pick the filter, and any value
     * other than 0 or 1 leaves the list empty.
     */
    private int mType;

    /**
     * Runs on every repository change; an absent result means nothing has arrived yet, so the
     * spinner keeps running.
     */
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                mRefreshing = false;
                mBinding.swipeRefreshLayout.setRefreshing(mRefreshing);
                // Failures go to the fragment, so BasicTabFragment must act as an Agera receiver
                // of Throwable.
                mRepository.get().ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(HomeworkCheckFragment.this);
            }
        }
    };
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // The cast is unchecked, so a succeeded result must really be a List of HomeworkCheck
            // or the loop in setList fails.
            List<HomeworkCheck> mItemsList = (List<HomeworkCheck>) value;
            setList(mItemsList);
        }
    };

    /**
     * Uses type 0, so a fragment recreated through this constructor shows the first tab.
     */
    public HomeworkCheckFragment() {
        this(0);
    }

    /**
     * The type goes into the arguments Bundle, which Android restores on recreation; a type other
     * than 0 or 1 sets no tab label or icon.
     */
    public HomeworkCheckFragment(int type) {
        switch (type) {
            case 0:
                setTab("未评价");
                setIconID(R.mipmap.select_0);
                break;
            case 1:
                setTab("已完成");
                setIconID(R.mipmap.select_1);
                break;
        }
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", type);
        setArguments(mBundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new repository is made on each attach and unregistered in onDetach, so responses that
        // arrive while detached do not reach mUpdatable.
        mRepository = new HttpRepository(1, HomeworkCheck.class);
        mRepository.addUpdatable(mUpdatable);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mRepository.removeUpdatable(mUpdatable);
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_home_message_center;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initViews() {
        // Never null, because both constructors set the arguments.
        mType = getArguments().getInt("type");
        mBinding.recyclerView
                .setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView
                .addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.transport_divider_line_shape_10));
        mList = new ArrayList<>();
        mBinding.recyclerView.setEmptyView(mBinding.getRoot().findViewById(R.id.empty_view));
        mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<HomeworkCheck>(getActivity(), mList) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new HomeworkCheckHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_lecture, parent, false));
            }
        });

        // A pull gesture marks the list as refreshing and re-sends the request; mUpdatable clears
        // the flag when the result arrives.
        new SuperSwipeRefreshUtils(getActivity(), mBinding.swipeRefreshLayout, false) {
            @Override
            public void startRefresh() {
                mRefreshing = true;
                requestHomeworkCheck();
            }
        };
        // Posting defers the first load until the layout has run, so the spinner set here is drawn
        // on a laid-out view.
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshing = true;
                mBinding.swipeRefreshLayout.setRefreshing(mRefreshing);
                requestHomeworkCheck();
            }
        });
    }

    /**
     * Sends no parameters; the response only comes back through mUpdatable.
     */
    public void requestHomeworkCheck(){
        RequestParams mParams = new RequestParams();
        mRepository.setParams("CorrectingCheckService", "1.0", mParams);
    }

    @Override
    public void refresh() {
        requestHomeworkCheck();
        mRefreshing = true;
        mBinding.swipeRefreshLayout.setRefreshing(mRefreshing);
    }

    public void setList(List<HomeworkCheck> mItemsList) {
        // Clearing first means an empty response empties the list and shows the empty view.
        mList.clear();
        if (mItemsList.size() > 0) {
            // type 0 shows unfinished checks, type 1 finished ones
            switch (mType) {
                case 0:
                    for (HomeworkCheck mHomeworkCheck : mItemsList) {
                        if (!mHomeworkCheck.isComplete()) {
                            mList.add(mHomeworkCheck);
                        }
                    }
                    break;
                case 1:
                    for (HomeworkCheck mHomeworkCheck : mItemsList) {
                        if (mHomeworkCheck.isComplete()) {
                            mList.add(mHomeworkCheck);
                        }
                    }
                    break;
            }
        }
        // Passes the same mList instance the adapter was built with.
        mAdapter.setList(mList);
    }
}
