/*
 * Shows a paged courseware list whose type, 0 or 1, is chosen at construction, and lets the user
 * delete an item after confirming in a dialog. One HttpRepository carries both list and delete
 * requests. mUpdatable stops the refresh or load-more indicator and forwards the result to
 * mReceiver, which tells the two kinds apart by whether the result is a List. refresh sets mPage
 * and mTime, loadMore reuses them, and each list result advances mPage.
 */
package com.lorvarel.content.ui.teaching.courseware;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicTabFragment;
import com.lorvarel.content.bean.section.CourseWare;
import com.lorvarel.content.databinding.FragmentHomeMessageCenterBinding;
import com.lorvarel.utils.http.HttpConstants;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.http.ResultParam;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check is suppressed because the class has a constructor taking an argument; the type is
 * also stored in the arguments bundle, which initViews reads.
 */
@SuppressLint("ValidFragment")
public class CourseWareFragment extends BasicTabFragment<FragmentHomeMessageCenterBinding> {

    /**
     * Read from the arguments in initViews and sent as the "type" request parameter.
     */
    private int mType;
    /**
     * Next page to request: refresh sets it to 1 and every successful list result increments it.
     */
    private int mPage;
    /**
     * Timestamp fixed at refresh and sent with every page until the next refresh.
     */
    private long mTime;
    private Dialog mDeleteDialog;
    /**
     * Id of the item whose delete was confirmed; mReceiver removes the matching entry when a
     * non-list result arrives.
     */
    private String mDeleteId;

    private HttpRepository mRepository;

    public CourseWareFragment() {
        this(0);
    }

    public CourseWareFragment(int type) {
        // Only 0 and 1 set a tab label and icon; any other value is still stored in the arguments.
        switch (type) {
            case 0:
                setTab("我的课件");
                setIconID(R.mipmap.select_0);
                break;
            case 1:
                setTab("全校课件");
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

        // The repository lives from attach to detach, and the updatable stays registered for the
        // same span.
        mRepository = new HttpRepository(1, CourseWare.class);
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
        mType = getArguments().getInt("type");

        // Created once with no content; initDeleteDialog fills it each time a delete is requested.
        mDeleteDialog = new AlertDialog.Builder(getActivity()).setCustomTitle(null).create();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.transport_divider_line_shape_10));
        mBinding.recyclerView.setEmptyView(mBinding.getRoot().findViewById(R.id.empty_view));

        mList = new ArrayList<>();
        mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<CourseWare>(getActivity(), mList) {

            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new CourseWareHolder(LayoutInflater.from(CourseWareFragment.this.getActivity()).inflate(R.layout.item_course_ware, parent, false), mListener);
            }
        });

        // Pull to refresh restarts at page 1; loading more requests the current mPage with the
        // stored time.
        mRefreshUtils = new SuperSwipeRefreshUtils(getActivity(), mBinding.swipeRefreshLayout, false) {

            @Override
            public void startRefresh() {
                CourseWareFragment.this.refresh();
            }

            @Override
            public void loadMore() {
                requestCourseWare(mType, mPage, mTime);
            }
        };

        // Posting defers the first refresh until after initViews returns.
        mBinding.swipeRefreshLayout.post(new Runnable() {

            @Override
            public void run() {
                refresh();
            }
        });
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                // A later page only stops load-more, while a page-1 result first clears the old
                // list, so a refresh replaces the list rather than appending. Example: refresh
                // sets mPage to 1, the reply clears and fills the list, and mPage becomes 2; the
                // next loadMore asks for page 2 and appends. A failed request leaves mPage
                // unchanged, so the same page is asked for again.
                if (mPage > 1)
                    mBinding.swipeRefreshLayout.setLoadMore(false);
                else {
                    mList.clear();
                    mAdapter.setList(mList);
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }
                // Closes the progress shown by deleteCourseWare; it runs for every result that is
                // present.
                dismiss();
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(CourseWareFragment.this);
            }
        }
    };

    public void requestCourseWare(int type, int page, long time) {
        RequestParams mParams = new RequestParams();

        mParams.put("type", type);
        mParams.putPage(mParams, page, time);

        // List replies are parsed as CourseWare items, while the delete request below expects a
        // String result instead.
        mRepository.setParams("CourseWareService", "1.0", mParams, new ResultParam(1, CourseWare.class, null));
    }

    public void deleteCourseWare(String id) {
        RequestParams mParams = new RequestParams();

        mParams.put("id", id);
        show("正在删除课件,请稍候....");

        mRepository.setParams("CourseWareDeleteService", "1.0", mParams, new ResultParam(-1, String.class, null));
    }

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object mObject) {

            if (mObject instanceof List) {
                mPage++;
                setList((List) mObject);
            } else {
                // Removes only the first entry with the deleted id; breaking right after the
                // removal stops the loop from iterating the changed list.
                for (CourseWare mWare : mList) {
                    if (mWare.getId().equals(mDeleteId)) {
                        mList.remove(mWare);
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void refresh() {

        mBinding.swipeRefreshLayout.setLoadMore(false);

        // Uses the later of the device clock and the server time held by the HTTP layer, and
        // resets paging before the request.
        requestCourseWare(mType, mPage = 1, mTime = Math.max(System.currentTimeMillis(), HttpConstants.SERVICE_SYSTEM_TIME));

        mBinding.swipeRefreshLayout.setRefreshing(true);
    }

    BasicAdapter mAdapter;
    List<CourseWare> mList;
    SuperSwipeRefreshUtils mRefreshUtils;

    public void setList(List<CourseWare> mItemsList) {
        mList.addAll(mItemsList);
        mAdapter.setList(mList);

        if (mPage == 1)
            mBinding.swipeRefreshLayout.setRefreshing(false);
        else
            mBinding.swipeRefreshLayout.setLoadMore(false);
    }

    private CourseWareHolder.DeleteListener mListener = new CourseWareHolder.DeleteListener() {
        @Override
        public void delete(String id) {
            // A second tap while the dialog is open is ignored; the content is set after show,
            // with a fresh view each time.
            if (!mDeleteDialog.isShowing()) {
                mDeleteDialog.show();
                initDeleteDialog(id);
            }
        }
    };

    private void initDeleteDialog(String id) {

        View mDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_conform, null);

        mDialogView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                mDeleteDialog.dismiss();
            }
        });

        mDialogView.findViewById(R.id.delete_conform).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                mDeleteDialog.dismiss();
                // The id is recorded only on confirmation, so cancelling leaves mDeleteId as it
                // was.
                deleteCourseWare(mDeleteId = id);
            }
        });

        mDeleteDialog.setCanceledOnTouchOutside(true);
        Window mWindow = mDeleteDialog.getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        // The dialog width comes from a dimension resource; the height is left as the window had
        // it.
        mParams.width = getResources().getDimensionPixelOffset(R.dimen.default_dialog_delete_conform);
        mWindow.setAttributes(mParams);
        mDeleteDialog.setContentView(mDialogView);
    }

}
