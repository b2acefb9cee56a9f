/*
 * A tab that lists teaching-research activities, filtered by the type stored in its arguments.
 * Type 0 keeps activities that are not complete and type 1 keeps completed ones. Each instance
 * fetches the full list from the same service with no parameters and filters it locally in
 * setList. A load starts when the view is first laid out, on pull-to-refresh, or when the host
 * calls refresh(). The spinner flag mRefreshing is set while a request is pending and cleared when
 * any reply arrives.
 */
package com.lorvarel.content.ui.teaching.section;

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
import com.lorvarel.content.bean.section.SectionActive;
import com.lorvarel.content.databinding.FragmentHomeMessageCenterBinding;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint's ValidFragment check is suppressed because the class has a constructor that takes
 * arguments.
 */
@SuppressLint("ValidFragment")
public class SectionActiveFragment extends BasicTabFragment<FragmentHomeMessageCenterBinding> {

    private HttpRepository mRepository;
    BasicAdapter mAdapter;
    List<SectionActive> mList;
    SectionActiveActivity mActivity;

    /**
     * True while a request is in flight and the spinner should show; cleared by mUpdatable.
     */
    private boolean mRefreshing;
    private int mType;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof SectionActiveActivity)
            mActivity = (SectionActiveActivity) context;

        // The repository is created and registered per attach and unregistered in onDetach, so the
        // two must stay paired.
        mRepository = new HttpRepository(1, SectionActive.class);
        mRepository.addUpdatable(mUpdatable);
    }

    public SectionActiveFragment() {
        this(0);
    }

    /**
     * The type is saved in the arguments bundle, and initViews reads it from there rather than
     * from a field. Unknown types get no tab label and no icon.
     */
    public SectionActiveFragment(int type) {
        switch (type) {
            case 0:
                setTab("待审批");
                setIconID(R.mipmap.select_0);
                break;
            case 1:
                setTab("已完成");
                setIconID(R.mipmap.select_1);
                break;
            default:
                break;
        }
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", type);
        setArguments(mBundle);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mRepository.removeUpdatable(mUpdatable);
    }

    /**
     * 获取教研活动
     */
    public void requestSectionActive() {
        RequestParams mParams = new RequestParams();
        mRepository.setParams("TeachingActivitiesService", "1.0", mParams);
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

        mType = getArguments().getInt("type");

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL,
                R.drawable.transport_divider_line_shape_10));

        mList = new ArrayList<>();
        // The empty view shows whenever setList leaves the filtered list empty.
        mBinding.recyclerView.setEmptyView(mBinding.getRoot().findViewById(R.id.empty_view));
        mBinding.recyclerView.setAdapter(
                mAdapter = new BasicAdapter<SectionActive>(getActivity(), mList) {
                    @Override
                    public BasicHolder createHolder(ViewGroup parent, int viewType) {
                        return new SectionActiveHolder(LayoutInflater.from(SectionActiveFragment.this.getActivity()).inflate(R.layout.item_section_active, parent, false));
                    }
                });

        // The helper registers itself on the swipe layout; a pull calls startRefresh, which sets
        // the flag and reloads.
        new SuperSwipeRefreshUtils(getActivity(), mBinding.swipeRefreshLayout, false) {
            @Override
            public void startRefresh() {
                mRefreshing = true;
                requestSectionActive();
            }
        };

        // Posting delays the first load and the spinner until the swipe layout is attached and
        // laid out.
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshing = true;
                mBinding.swipeRefreshLayout.setRefreshing(mRefreshing);
                requestSectionActive();
            }
        });
    }

    @Override
    public void refresh() {
        requestSectionActive();
        // Called by the host activity after a new activity is added, so the spinner is turned on
        // here as well.
        mBinding.swipeRefreshLayout.setRefreshing(mRefreshing = true);
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                // Any non-absent reply, success or failure, stops the spinner before it is
                // dispatched.
                mBinding.swipeRefreshLayout.setRefreshing(mRefreshing = false);

                (mRepository.get())
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(SectionActiveFragment.this);
            }
        }
    };

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object input) {
            // The repository was built for SectionActive, so a successful reply is cast straight
            // to a list of them.
            setList((List<SectionActive>) input);
        }
    };

    public void setList(List<SectionActive> mItemsList) {

        // The list is cleared first, so an empty reply or an unknown type leaves the tab empty
        // rather than stale.
        mList.clear();
        if (mItemsList.size() > 0) {

            //按是否完成筛选
            switch (mType) {
                case 0:
                    for (SectionActive mSectionActive : mItemsList)
                        if (!mSectionActive.isComplete())
                            mList.add(mSectionActive);
                    break;
                case 1:
                    for (SectionActive mSectionActive : mItemsList)
                        if (mSectionActive.isComplete())
                            mList.add(mSectionActive);
                    break;
                default:
                    break;
            }
        }
        // The adapter receives the same list object it was built with, now holding the filtered
        // rows.
        mAdapter.setList(mList);
    }
}
