/*
 * Shows one tab of bonus items, filtered by completion state: type 0 keeps the items that are not
 * complete and type 1 keeps the complete ones. The constructor stores the type in the arguments
 * and sets the tab label and icon. initViews reads the type back, wires the list to an adapter and
 * pull-to-refresh, and posts the first load. Every load sends the same empty request through the
 * repository created in onAttach. Its updatable stops the spinner and passes a success to
 * mReceiver, which hands the list to setList for local filtering. onAttach must have run before
 * any request, since requestBonusItems uses mRepository.
 */
package com.lorvarel.content.ui.teaching.bonusItems;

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
import com.lorvarel.content.bean.section.BonusItems;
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
 * 功能: 加分项目
 */
@SuppressLint ("ValidFragment")
public class BonusItemsFragment extends BasicTabFragment<FragmentHomeMessageCenterBinding> {

    // Read from the arguments in initViews; any value other than 0 or 1 matches no case in
    // setList, so the list stays empty.
    private int mType;
    // Backing list handed to the adapter; setList clears and refills this same instance on every
    // result.
    List<BonusItems> mList;
    BasicAdapter mAdapter;
    // True while a load is in flight; set by pull-to-refresh, the posted first load and refresh(),
    // and cleared by the updatable once a result is present.
    private boolean mRefreshing;

    // Defaults to type 0, the pending-approval tab; Android also needs a public no-argument
    // constructor to recreate a fragment.
    public BonusItemsFragment () {
        this(0);
    }

    // Only types 0 and 1 get a label and icon, but any type is still stored in the arguments.
    public BonusItemsFragment (int type) {
        switch (type) {
            case 0:
                setTab("待审批");
                setIconID(R.mipmap.select_0);
                break;
            case 1:
                setTab("已完成");
                setIconID(R.mipmap.select_1);
                break;
        }
        // initViews takes the type from these arguments, not from the constructor parameter.
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", type);
        setArguments(mBundle);
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_home_message_center;
    }

    @Override public void onResume() {
        super.onResume();
    }

    private HttpRepository mRepository;
    // An absent result means nothing has arrived yet, so the spinner is left running until a value
    // or failure is present.
    private Updatable mUpdatable = new Updatable() {
        @Override public void update() {
            if (!mRepository.get().isAbsent()) {
                // The assignment clears the flag and the spinner in one step.
                mBinding.swipeRefreshLayout.setRefreshing(mRefreshing = false);
                // Failures go to the fragment itself as the receiver.
                mRepository.get().ifSucceededSendTo(mReceiver).ifFailedSendTo(BonusItemsFragment.this);
            }
        }
    };

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // Created on attach so it exists before initViews triggers a request, and paired with the
        // removal in onDetach.
        mRepository = new HttpRepository(1, BonusItems.class);
        mRepository.addUpdatable(mUpdatable);
    }

    @Override public void onDetach() {
        super.onDetach();
        // Stops result callbacks once the fragment is detached.
        mRepository.removeUpdatable(mUpdatable);
    }

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // The response for BonusItems is expected to be a list of them; setList then filters
            // it by mType.
            List<BonusItems> mItemsList = (List<BonusItems>) value;
            setList(mItemsList);
        }
    };

    @Override
    public void initViews() {
        // Both constructors set the arguments, so getArguments() is not null here.
        mType = getArguments().getInt("type");
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.transport_divider_line_shape_10));
        mList = new ArrayList<>();
        mBinding.recyclerView.setEmptyView(mBinding.getRoot().findViewById(R.id.empty_view));
        // The adapter is given mList, the same list setList later refills.
        mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<BonusItems>(getActivity(), mList) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new BonusItemsHolder(LayoutInflater.from(BonusItemsFragment.this.getActivity()).inflate(R.layout.item_lecture,
                        parent, false));
            }
        });
        // The helper instance is not stored; only its startRefresh callback matters, which flags
        // the load and requests again.
        new SuperSwipeRefreshUtils(getActivity(), mBinding.swipeRefreshLayout, false) {
            @Override
            public void startRefresh() {
                mRefreshing = true;
                requestBonusItems();
            }
        };
        // Posting defers the first load until the view's message queue runs, so the spinner is
        // shown on a laid-out view.
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshing = true;
                mBinding.swipeRefreshLayout.setRefreshing(mRefreshing);
                requestBonusItems();
            }
        });
    }

    // Sends no filter parameters: each call fetches all items and the tab split happens locally in
    // setList.
    public void requestBonusItems() {
        RequestParams mParams = new RequestParams();
        mRepository.setParams("BonusProjectService", "1.0", mParams);
    }

    // Tab hook that reloads and shows the spinner.
    @Override
    public void refresh() {
        requestBonusItems();
        mBinding.swipeRefreshLayout.setRefreshing(mRefreshing = true);
    }

    // Example: for input [A complete, B not, C not], type 0 leaves mList as [B, C] and type 1
    // leaves [A]; empty input leaves mList empty.
    public void setList(List<BonusItems> mItemsList) {
        mList.clear();
        if (mItemsList.size() > 0) {
            switch (mType) {
                case 0:
                    for (BonusItems mBonusItems : mItemsList) {
                        if (!mBonusItems.isComplete()) {
                            mList.add(mBonusItems);
                        }
                    }
                    break;
                case 1:
                    for (BonusItems mBonusItems : mItemsList) {
                        if (mBonusItems.isComplete()) {
                            mList.add(mBonusItems);
                        }
                    }
                    break;
            }
        }
        mAdapter.setList(mList);
    }
}
