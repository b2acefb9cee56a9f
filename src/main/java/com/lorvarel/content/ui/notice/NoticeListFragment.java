/*
 * Shows a pull-to-refresh list of notices of one kind, chosen by the constructor's type (0 or 1),
 * and lets the user delete a notice after confirming in a dialog. Loading runs from
 * requestNoticeList through mRepository to mUpdatable, which stops the refresh indicator and
 * passes a successful result to mReceiver; that receiver replaces mList and the adapter's list
 * together. Deleting runs from a row's delete button through initDeleteDialog and deleteNotice to
 * mDeleteUpdatable, which removes the row whose id is held in the id field. Both repositories are
 * created and subscribed in onAttach and unsubscribed in onDetach, so initViews and any request
 * must run while the fragment is attached.
 */
package com.lorvarel.content.ui.notice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.lorvarel.content.bean.notice.BasicNoticeBean;
import com.lorvarel.content.databinding.FragmentHomeMessageCenterBinding;
import com.lorvarel.content.databinding.RecyclerItemSendNoticeBinding;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshLayout;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check is suppressed because the fragment has an int constructor; the type and tab label
 * are also stored in the arguments, which requestNoticeList and onActivityResult read.
 */
@SuppressLint("ValidFragment")
public class NoticeListFragment extends BasicTabFragment<FragmentHomeMessageCenterBinding> {
    private BasicAdapter<BasicNoticeBean> mAdapter;
    /**
     * Always the same list object the adapter shows; mReceiver swaps both at once, so delete
     * positions found here match adapter positions.
     */
    private List<BasicNoticeBean> mList;
    /**
     * Set true just before the first request and cleared when any result arrives.
     */
    boolean mRefreshIng;
    /**
     * Created once in initViews and reused for every row; initDeleteDialog replaces its content
     * each time.
     */
    private Dialog mDeleteDialog;

    public NoticeListFragment() {
        this(0);
    }

    /**
     * Type 0 and 1 each pick a tab label and icon; any other value leaves them unset. For example,
     * type 1 stores arguments {type=1, tab=<label for type 1>}.
     */
    public NoticeListFragment(int type) {
        switch (type) {
            case 0:
                setTab("学校通知");
                setIconID(R.mipmap.select_0);
                break;
            case 1:
                setTab("班级通知");
                setIconID(R.mipmap.select_1);
                break;
        }
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", type);
        mBundle.putString("tab", getTab());
        setArguments(mBundle);
    }

    /**
     * Returns the notice list as BasicNoticeBean items.
     */
    private HttpRepository mRepository;
    /**
     * Returns a String result for delete requests.
     */
    private HttpRepository mDeleteRepository;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mRepository = new HttpRepository(1, BasicNoticeBean.class);
        mDeleteRepository = new HttpRepository(-1, String.class);
        // Subscriptions are removed in onDetach, so a detached fragment gets no further results.
        mRepository.addUpdatable(mUpdatable);
        mDeleteRepository.addUpdatable(mDeleteUpdatable);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mRepository.removeUpdatable(mUpdatable);
        mDeleteRepository.removeUpdatable(mDeleteUpdatable);
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // Skips updates before any result exists; the indicator is cleared before dispatch, so
            // it stops on success and on failure alike.
            if (!mRepository.get().isAbsent()) {
                SuperSwipeRefreshLayout swipeRefreshLayout = mBinding.swipeRefreshLayout;
                mRefreshIng = false;
                swipeRefreshLayout.setRefreshing(false);
                // Failures go to the fragment itself, which serves as the failure receiver.
                mRepository.get().ifSucceededSendTo(mReceiver).ifFailedSendTo(NoticeListFragment.this);
            }
        }
    };

    private Updatable mDeleteUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mDeleteRepository.get().isAbsent()) {
                // Closes the progress opened in deleteNotice, whatever the outcome.
                dismiss();
                mDeleteRepository.get().ifFailedSendTo(NoticeListFragment.this)
                        .ifSucceededSendTo(new Receiver<Object>() {
                            @Override
                            public void accept(@NonNull Object value) {
                                try {
                                    // Builds a probe bean that carries only the id, so the row is
                                    // found through BasicNoticeBean's equals; if none matches,
                                    // nothing is removed.
                                    BasicNoticeBean n = new BasicNoticeBean();
                                    n.setId(id);
                                    int position = mList.indexOf(n);
                                    if (position >= 0) {
                                        mList.remove(position);
                                        mAdapter.notifyItemRemoved(position);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });}
        }
    };

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // Unchecked cast of the repository value; the list is kept in mList so later deletes
            // index into the list on screen.
            mAdapter.setList(mList = (List<BasicNoticeBean>) value);
        }
    };

    @Override
    public int getContentId() {
        return R.layout.fragment_home_message_center;
    }

    @Override
    public void initViews() {
        mDeleteDialog = new AlertDialog.Builder(getActivity())
                .setCustomTitle(null).create();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.transport_divider_line_shape_10));
        mList = new ArrayList<>();
        // The empty view shows when the adapter has no items.
        mBinding.recyclerView.setEmptyView(mBinding.getRoot().findViewById(R.id.empty_view));
        mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<BasicNoticeBean>(getActivity(), mList) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new NoticeHolder(LayoutInflater.from(getActivity()).inflate(R.layout.recycler_item_send_notice, parent, false));
            }
        });
        // Building this object is enough to hook a pull gesture to requestNoticeList; the instance
        // itself is not kept.
        new SuperSwipeRefreshUtils(getActivity(), mBinding.swipeRefreshLayout, false) {
            @Override
            public void startRefresh() {
                requestNoticeList();
            }
        };
        // Posted so it runs once the layout is attached; it shows the indicator and starts the
        // first load.
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshIng = true;
                mBinding.swipeRefreshLayout.setRefreshing(mRefreshIng);
                requestNoticeList();
            }
        });
    }

    private void requestNoticeList() {
        RequestParams mParams = new RequestParams();
        // The server filters by the tab label from the arguments, falling back to the type-0 label
        // when the argument is missing.
        mParams.put("type", getArguments().getString("tab", "学校通知"));
        mRepository.setParams("GetNoticeListByTypeService", mParams);
    }

    public void deleteNotice(String id) {
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);
        // The progress opened here is closed in mDeleteUpdatable once the request finishes.
        show("正在删除通知,请稍候....");
        mDeleteRepository.setParams("DeleteNoticeByIdService", mParams);
    }

    // Id of the notice whose deletion was last requested
    private String id;

    /**
     * Rebuilt for every delete tap, so the confirm button captures that row's id.
     */
    private void initDeleteDialog(final String id) {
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
                // Stores the id in the field before the request, because mDeleteUpdatable reads
                // the field and not this parameter; the field holds the most recently confirmed
                // id.
                deleteNotice(NoticeListFragment.this.id = id);
            }
        });
        mDeleteDialog.setCanceledOnTouchOutside(true);
        Window mWindow = mDeleteDialog.getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        // Fixes the dialog window's width from a dimension resource.
        mParams.width = getResources().getDimensionPixelOffset(R.dimen.default_dialog_delete_conform);
        mWindow.setAttributes(mParams);
        mDeleteDialog.setContentView(mDialogView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only on RESULT_OK and when the returned "type" equals this fragment's type. The
        // defaults -1 and -2 differ, so a missing extra or argument never matches; a result with
        // type 1 reloads the type-1 tab and is ignored by the type-0 tab.
        if (resultCode == Activity.RESULT_OK && data.getIntExtra("type", -1) == getArguments().getInt("type", -2)) {
            requestNoticeList();
        }
    }

    private class NoticeHolder extends BasicHolder<BasicNoticeBean, RecyclerItemSendNoticeBinding> {
        public NoticeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final BasicNoticeBean mNotice, int position) {
            mHolderBinding.setNotice(mNotice);
            mHolderBinding.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The isShowing guard stops a second tap from reopening the dialog.
                    if (!mDeleteDialog.isShowing()) {
                        mDeleteDialog.show();
                        initDeleteDialog(mNotice.getId());
                    }
                }
            });
            mHolderBinding.receiver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the recipient list for this notice, passing its id.
                    Intent mIntent = new Intent(itemView.getContext(), ReceiverListActivity.class);
                    mIntent.putExtra("id", mNotice.getId());
                    startActivity(mIntent);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(itemView.getContext(), ClassNoticeDetailActivity.class);
                    // The detail screen gets the id under "data" and a fixed type code.
                    mIntent.putExtra("data", mNotice.getId());
                    mIntent.putExtra("type", 1001);
                    NoticeListFragment.this.startActivity(mIntent);
                }
            });
        }
    }
}
