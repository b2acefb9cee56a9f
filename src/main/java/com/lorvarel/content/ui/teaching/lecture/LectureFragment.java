/*
 * Shows one tab of lecture applications in a swipe-to-refresh list: type 0 shows those not yet
 * complete and type 1 those that are complete. The constructor stores the type in the arguments,
 * and initViews reads it back. A request is sent automatically once the view is set up, and again
 * on pull or refresh(). The repository lives between onAttach and onDetach and notifies
 * mUpdatable, which stops the spinner and passes a successful result to mReceiver. setList then
 * keeps only the lectures whose completion matches the tab's type.
 */
package com.lorvarel.content.ui.teaching.lecture;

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
import com.lorvarel.content.bean.section.Lecture;
import com.lorvarel.content.databinding.FragmentHomeMessageCenterBinding;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshLayout;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class LectureFragment extends BasicTabFragment<FragmentHomeMessageCenterBinding> {

    List<Lecture> mList;
    BasicAdapter mAdapter;
    private int mType;

    boolean mRefreshIng;

    private HttpRepository mRepository;

    public LectureFragment() {
        this(0);
    }

    /**
     * The tab label and icon are set only for types 0 and 1; any other value leaves them unset.
     * The type goes into the arguments so that initViews can read it once the view exists.
     */
    public LectureFragment(int mType){
        switch (mType){
            case 0:
                setTab("未评价");
                setIconID(R.mipmap.select_0);
                break;
            case 1:
                setTab("已评价");
                setIconID(R.mipmap.select_1);
                break;
        }
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", mType);
        setArguments(mBundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The repository is created on each attach and mUpdatable is registered on it. onDetach
        // removes that same listener, so the two calls must stay paired.
        mRepository = new HttpRepository(1, Lecture.class);
        mRepository.addUpdatable(mUpdatable);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mRepository.removeUpdatable(mUpdatable);
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // Notifications that carry no value yet are ignored. Once a value is present, the
            // spinner stops whether the call succeeded or failed, and a failure is sent to the
            // fragment itself as the receiver.
            if (!mRepository.get().isAbsent()) {
                SuperSwipeRefreshLayout swipeRefreshLayout = mBinding.swipeRefreshLayout;
                mRefreshIng = false;
                swipeRefreshLayout.setRefreshing(false);
                mRepository.get().ifSucceededSendTo(mReceiver).ifFailedSendTo(LectureFragment.this);
            }
        }
    };

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // The repository was built for Lecture, so a success value is cast to a list of
            // Lecture with no check.
            List<Lecture> mItemsList = (List<Lecture>) value;
            setList(mItemsList);
        }
    };

    /**
     * Both tabs send the same request with no parameters; the split by completion is done locally
     * in setList.
     */
    public void requestLecture() {
        RequestParams mParams = new RequestParams();
        mRepository.setParams("LectureApplicationService", "1.0", mParams);
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_home_message_center;
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void initViews() {
        mType = getArguments().getInt("type");
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL,
                R.drawable.transport_divider_line_shape_10));
        mList = new ArrayList<>();
        mBinding.recyclerView.setEmptyView(mBinding.getRoot().findViewById(R.id.empty_view));
        mAdapter = new BasicAdapter<Lecture>(getActivity(), mList) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new LectureHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_lecture, parent, false));
            }
        };
        mBinding.recyclerView.setAdapter(mAdapter);

        // The instance is not kept; its startRefresh override sends the request.
        new SuperSwipeRefreshUtils(getActivity(), mBinding.swipeRefreshLayout, false) {

            @Override
            public void startRefresh() {
                requestLecture();
            }
        };
        /**
         * 第一次进入页面的时候进行自动的下拉刷新
         */
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // Runs from the message queue after initViews returns. It shows the spinner and
                // sends the first request, and mUpdatable hides the spinner when the response
                // arrives.
                mRefreshIng = true;
                mBinding.swipeRefreshLayout.setRefreshing(mRefreshIng);
                requestLecture();
            }
        });
    }

    @Override
    public void refresh() {
        SuperSwipeRefreshLayout swipeRefreshLayout = mBinding.swipeRefreshLayout;
        mRefreshIng = true;
        swipeRefreshLayout.setRefreshing(true);
        requestLecture();
    }

    /**
     * mList is cleared and refilled on every response. Example: five lectures with two complete
     * give three rows on tab 0 and two rows on tab 1. An empty response, or a type other than 0 or
     * 1, leaves the list empty.
     */
    public void setList(List<Lecture> mItemsList) {
        mList.clear();
        if (mItemsList.size() > 0) {
            switch (mType) {
                case 0:
                    for (Lecture mLecture : mItemsList) {
                        if (!mLecture.isComplete()){
                            mList.add(mLecture);
                        }
                    }
                    break;
                case 1:
                    for (Lecture mLecture : mItemsList) {
                        if (mLecture.isComplete()){
                            mList.add(mLecture);
                        }
                    }
                    break;
            }
        }
        mAdapter.setList(mList);
    }

}
