/*
 * Shows one tab of preparation checks: type 0 lists incomplete checks and type 1 lists completed
 * ones. Both tabs come from the same service response, which is filtered on the client by type.
 * The repository is created in onAttach, and initViews sets up the recycler view, pull-to-refresh
 * and an initial request. Each response stops the refresh spinner and is passed to setList.
 */
package com.lorvarel.content.ui.teaching.preparation;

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
import com.lorvarel.content.bean.section.PreparationCheck;
import com.lorvarel.content.databinding.FragmentHomeMessageCenterBinding;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class PreparationFragment extends BasicTabFragment<FragmentHomeMessageCenterBinding> {

    BasicAdapter mAdapter;
    List<PreparationCheck> mList;
    private boolean mRefreshing;
    private HttpRepository mRepository;
    private int mType;

    /**
     * The type is kept in the arguments bundle, so it survives when the framework re-creates the
     * fragment through this no-argument constructor.
     */
    public PreparationFragment() {
        this(0);
    }

    public PreparationFragment(int type) {
        // A type other than 0 or 1 sets no tab label or icon, and setList then shows no items for
        // it.
        switch (type) {
            case 0:
                setTab("未评价");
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

    /**
     * Clears the refresh flag and the spinner before dispatching a finished result, whether it
     * succeeded or failed.
     */
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                mBinding.swipeRefreshLayout.setRefreshing(mRefreshing = false);
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(PreparationFragment.this);
            }
        }
    };
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // The cast relies on the repository being built for PreparationCheck items.
            List<PreparationCheck> mItemsList = (List<PreparationCheck>) value;
            setList(mItemsList);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The repository exists only between attach and detach, so any request made outside that
        // window would find it null.
        mRepository = new HttpRepository(1, PreparationCheck.class);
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
    public void initViews() {
        // mType is read from the arguments rather than from a constructor field, which keeps it
        // correct after re-creation.
        mType = getArguments().getInt("type");
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.transport_divider_line_shape_10));
        mList = new ArrayList<>();
        // The empty view from the layout is shown whenever the adapter's list is empty.
        mBinding.recyclerView.setEmptyView(mBinding.getRoot().findViewById(R.id.empty_view));
        mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<PreparationCheck>(getActivity(), mList) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new PreparationCheckHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_lecture, parent, false));
            }
        });
        new SuperSwipeRefreshUtils(getActivity(),mBinding.swipeRefreshLayout, false) {
            @Override
            public void startRefresh() {
                mRefreshing = true;
                requestPreparationCheck();
            }
        };

        // Posting defers the first load until the refresh layout has been laid out, so setting it
        // refreshing actually shows the spinner.
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeRefreshLayout.setRefreshing(mRefreshing = true);
                requestPreparationCheck();
            }
        });
    }


    public void requestPreparationCheck() {
        RequestParams mParams = new RequestParams();
        // The request sends no parameters, so both tabs receive the same full set of checks.
        mRepository.setParams("PrepareCheckService", "1.0", mParams);
    }

    @Override
    public void refresh() {
        requestPreparationCheck();
        mBinding.swipeRefreshLayout.setRefreshing(mRefreshing = true);
    }

    public void setList(List<PreparationCheck> mItemsList) {
        // Clearing first means an empty response leaves an empty list and the empty view. For
        // example, a response of 5 checks with 2 complete gives 3 rows in the type 0 tab and 2 in
        // the type 1 tab.
        mList.clear();
        if (mItemsList.size() > 0)
            switch (mType) {
                case 0:
                    for (PreparationCheck mPreparationCheck : mItemsList) {
                        if(!mPreparationCheck.isComplete())
                            mList.add(mPreparationCheck);
                    }
                    break;
                case 1:
                    for (PreparationCheck mPreparationCheck : mItemsList) {
                        if(mPreparationCheck.isComplete())
                            mList.add(mPreparationCheck);
                    }
                    break;
                default:
                    break;
            }
        // The same list instance that the adapter was created with is handed back to it.
        mAdapter.setList(mList);
    }
}
