/*
 * Shows the teacher's class records of type BasicOutDorBean as a paged, pull-to-refresh list
 * grouped under year-month headers, with swipe-to-delete and a button that opens
 * AddOutDorActivity. start() checks access, builds the list and fires the first refresh. refresh()
 * and load() post a request through mRepository, whose mUpdatable stops the spinners and hands
 * success to mReceiver, which appends rows and advances page. Deletion runs from the confirm
 * dialog through delete() and mDeleteRepository to mDelUpdatable, which drops the row found at
 * mDeletePosition.
 */
package com.lorvarel.content.ui.student.leave;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.ActivityId;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.leave.BasicOutDorBean;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ActivityStudentLeaveListBinding;
import com.lorvarel.content.databinding.RecyclerItemOutDorBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpConstants;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@ActivityId(id = "班级出门条")
public class OutDorActivity extends BasicActivity<ActivityStudentLeaveListBinding> {

    /**
     * Next page to request. refresh() resets it to 1, and it rises by one only when a response
     * brings rows, so an empty page is requested again on the next load.
     */
    private int page;
    /**
     * Backing list shared with mAdapter. It is created in start(), so it stays null when start()
     * finishes the activity early.
     */
    private List<BasicOutDorBean> mList;
    private BasicAdapter mAdapter;

    private HttpRepository mRepository;
    /**
     * Runs when mRepository's value changes and ignores absent values. page > 1 means the response
     * answers load(); otherwise it answers refresh().
     */
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                if (page > 1) {  //加载更多
                    mBinding.swipeRefreshLayout.setLoadMore(false);
                } else {   //刷新
                    // A refresh response empties the list and stops the spinners before success or
                    // failure is dispatched, so a failed refresh leaves the list empty.
                    mList.clear();
                    mAdapter.setList(mList);
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    mBinding.swipeRefreshLayout.setLoadMore(false);
                }
                // Success goes to mReceiver, and failure goes to the activity itself as the
                // failure receiver.
                mRepository.get().ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(OutDorActivity.this);
            }
        }
    };

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // Size before appending, used to tell an append from a first fill. For example, with
            // 10 rows and a response of 10, start is 10 and rows 10 to 19 are announced as
            // inserted.
            int start = mList.size();
            // An empty response adds nothing and leaves page unchanged.
            if (!StringUtils.isEmpty((List<?>) value)) {
                page++;
                mList.addAll((Collection<? extends BasicOutDorBean>) value);
                // A first fill after a refresh (start 0) redraws everything, because the refresh
                // path replaced the adapter list.
                if (start > 0) {
                    mAdapter.notifyItemRangeInserted(start, mList.size() - start);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    private Dialog mDeleteDialog;
    private HttpRepository mDeleteRepository;
    /**
     * Handles the delete response: absent values are ignored, and success removes the row at
     * mDeletePosition.
     */
    private Updatable mDelUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mDeleteRepository.get().isAbsent()) {
                // Runs for success and failure alike, before either is dispatched, and closes the
                // progress opened by delete().
                dismiss();
                mDeleteRepository.get()
                        .ifSucceededSendTo(new Receiver<Object>() {
                            @Override
                            public void accept(@NonNull Object value) {
                                // The bounds check skips removal while mDeletePosition is -1 or
                                // past the end, for example after a refresh has emptied the list.
                                if (StringUtils.size(mList) > mDeletePosition && mDeletePosition >= 0) {
                                    mList.remove(mDeletePosition);
                                    mAdapter.notifyItemRemoved(mDeletePosition);
                                    mAdapter.notifyItemChanged(mDeletePosition);
                                    mDeletePosition = -1;
                                }
                            }
                        })
                        .ifFailedSendTo(OutDorActivity.this);
            }
        }
    };
    /**
     * -1 means no delete is pending. The confirm button sets it, and a successful delete resets
     * it.
     */
    private int mDeletePosition = -1;
    /**
     * Time sent with every page of one refresh session. load() reuses it so later pages share the
     * first page's time value.
     */
    private long mPageTime;

    @Override
    public int getContentId() {
        return R.layout.activity_student_leave_list;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("学生出门条");
        mBinding.setRight("新增");

        // List repository typed to BasicOutDorBean. Each response reaches mUpdatable.
        mRepository = new HttpRepository(1, BasicOutDorBean.class);
        mRepository.addUpdatable(mUpdatable);

        // Separate repository for deletes, so a delete response never goes through the list
        // handlers.
        mDeleteRepository = new HttpRepository(-1, String.class);
        mDeleteRepository.addUpdatable(mDelUpdatable);
        // Created once and reused. initDeleteDialog replaces its content for each row.
        mDeleteDialog = new AlertDialog.Builder(this).setCustomTitle(null).create();
        start();
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog here keeps it from outliving the activity's window.
        if (mDeleteDialog != null) {
            mDeleteDialog.dismiss();
        }
        super.onDestroy();
        // Unregistering stops any later response from reaching this activity's handlers.
        mRepository.removeUpdatable(mUpdatable);
        mDeleteRepository.removeUpdatable(mDelUpdatable);
    }

    public void start() {
        // A teacher with an empty head-master class gets a toast and the screen closes before any
        // list or request is set up.
        if (StringUtils.isEmpty(MyApplication.getInstance().getTeacher().getHeadMasterClass())) {
            showToast("该功能仅班主任可用");
            finish();
        } else {
            mList = new ArrayList<>();
            // The helper isn't stored. Pull-down calls refresh() and pull-up calls load().
            new SuperSwipeRefreshUtils(this, mBinding.swipeRefreshLayout) {
                @Override
                public void startRefresh() {
                    refresh();
                }

                @Override
                public void loadMore() {
                    load();
                }
            };

            mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<BasicOutDorBean>(this, mList) {
                @Override
                public BasicHolder createHolder(ViewGroup parent, int viewType) {
                    return new OutDorHolder(LayoutInflater.from(mContext)
                            .inflate(R.layout.recycler_item_out_dor, parent, false));
                }

                @Override
                public void onBindViewHolder(BasicHolder holder, int position) {
                    if (holder instanceof OutDorHolder) {
                        // A header shows on the first row and on any row whose year-month differs
                        // from the row above. For rows created in March, March and February,
                        // headers show at positions 0 and 2.
                        if (position == 0) {
                            ((OutDorHolder) holder).bind(mList.get(position), position, true);
                        } else {
                            if (StringUtils.format(mList.get(position - 1).getCreateAt(), "yyyy年MM月")
                                    .equals(StringUtils.format(mList
                                            .get(position).getCreateAt(), "yyyy年MM月"))) {
                                ((OutDorHolder) holder).bind(mList.get(position), position);
                            } else {
                                ((OutDorHolder) holder).bind(mList.get(position), position, true);
                            }
                        }
                    }
                }
            });
            // Posted to the layout, so the spinner and first request start after initViews
            // returns.
            mBinding.swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mBinding.swipeRefreshLayout.setRefreshing(true);
                    refresh();
                }
            });
        }
    }

    /**
     * Row holder for one record. It uses outer-class state: the delete dialog and the delete
     * callbacks.
     */
    public class OutDorHolder extends BasicHolder<BasicOutDorBean, RecyclerItemOutDorBinding> {

        public OutDorHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final BasicOutDorBean mBasicOutDorBean, final int position) {
            // Plain bind, with no header.
            bind(mBasicOutDorBean, position, false);
        }

        /**
         * Binds one row. showGroup controls the year-month header, and the click listeners capture
         * this bean at bind time.
         */
        public void bind(final BasicOutDorBean mBasicOutDorBean, final int position, boolean showGroup) {
            mHolderBinding.setOut(mBasicOutDorBean);
            mHolderBinding.setTime(StringUtils.format(mBasicOutDorBean.getCreateAt(), "MM-dd"));
            mHolderBinding.setGroupText(StringUtils.format(mBasicOutDorBean.getCreateAt(), "yyyy年MM月"));
            mHolderBinding.group.setVisibility(showGroup ? View.VISIBLE : View.GONE);
            // Tapping the row opens OutDorDetailActivity with the bean parcelled under "data",
            // which is the key that activity reads.
            mHolderBinding.smContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(itemView.getContext(), OutDorDetailActivity.class);
                    mIntent.putExtra("data", mBasicOutDorBean);
                    itemView.getContext().startActivity(mIntent);
                }
            });
            mHolderBinding.smMenuViewRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu closes and the dialog shows; then initDeleteDialog fills it for
                    // this bean.
                    mHolderBinding.drawer.smoothCloseMenu();
                    mDeleteDialog.show();
                    initDeleteDialog(mBasicOutDorBean, position);
                }
            });
        }
    }

    @Override
    public void right(View mView) {
        // Request code 1 is matched in onActivityResult to refresh after an add.
        startActivityForResult(new Intent(this, AddOutDorActivity.class), 1);
    }

    private void refresh() {
        page = 1;
        // Uses the later of the device clock and HttpConstants.SERVICE_SYSTEM_TIME, and stores it
        // in mPageTime for later loads.
        requestOutDorList(1, mPageTime = Math.max(System.currentTimeMillis(), HttpConstants.SERVICE_SYSTEM_TIME));
    }

    private void load() {
        requestOutDorList(page, mPageTime);
    }

    public void requestOutDorList(int page, long time) {
        RequestParams mParams = new RequestParams();
        // Page number and time go into the same params object that is then sent.
        mParams.putPage(mParams, page, time);
        mRepository.setParams("GetStudentGoOutBarService", "1.0", mParams);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the add screen triggers a refresh, with the spinner shown by hand
        // because it isn't a pull gesture.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            mBinding.swipeRefreshLayout.setRefreshing(true);
            refresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void delete(String id) {
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);
        // A progress message opens before the request, and mDelUpdatable closes it when the
        // response arrives.
        show("正在删除该条数据……");
        mDeleteRepository.setParams("TeacherDeleteOutBarService", "1.0", mParams);
    }

    private void initDeleteDialog(final BasicOutDorBean mBean, final int position) {
        View mDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_delete_conform, null);
        final TextView message = (TextView) mDialogView.findViewById(R.id.message);
        // The message shows the first student name and the formatted start and end times.
        message.setText(String.format("确认删除该出门条?\n%s\n%s至%s", mBean.getStuNameList().get(0),
                StringUtils.formatYMDHM(mBean.getStartTime()),
                StringUtils.formatYMDHM(mBean.getEndTime())));
        mDialogView.findViewById(R.id.cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View mView) {
                        mDeleteDialog.dismiss();
                    }
                });
        mDialogView.findViewById(R.id.delete_conform)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View mView) {
                        mDeleteDialog.dismiss();
                        delete(mBean.getId());
                        // The row's place in the list now (rows below an earlier delete have
                        // moved up), for the delete success handler, which removes it and sets the
                        // value back to -1.
                        mDeletePosition = mList.indexOf(mBean);
                    }
                });
        mDeleteDialog.setCanceledOnTouchOutside(true);

        Window mWindow = mDeleteDialog.getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        // Fixes the dialog width from a dimension resource instead of the default dialog width.
        mParams.width = getResources().getDimensionPixelOffset(R.dimen.default_dialog_delete_conform);
        mWindow.setAttributes(mParams);
        mDeleteDialog.setContentView(mDialogView);
    }
}
