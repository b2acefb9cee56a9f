/*
 * Shows a teacher a paged list of student leave records, grouped under month headers, with
 * pull-to-refresh, load-more, an add screen and swipe-to-delete. List requests go through
 * mRepository; its reply reaches mUpdatable, which resets the list and spinner on the first page
 * and passes data to mReceiver, which appends rows and advances page. Deletes go through
 * mDeleteRepository, whose reply reaches mDelUpdatable, which removes the row at mDeletePosition.
 * Later pages reuse the timestamp fixed by the last refresh. Failures from either repository are
 * handed to the activity itself.
 */
package com.lorvarel.content.ui.student.leave;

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
import com.lorvarel.content.bean.leave.BasicLeaveBean;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ActivityStudentLeaveListBinding;
import com.lorvarel.content.databinding.RecyclerItemStudentLeaveBinding;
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

@ActivityId(id = "学生请假")
public class StudentLeaveListActivity extends BasicActivity<ActivityStudentLeaveListBinding> {

    private HttpRepository mRepository;
    /**
     * Runs whenever the list repository changes. An absent result means no reply has arrived yet,
     * so the list and spinners are left as they are.
     */
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if(mRepository.get().isAbsent()) {
                return;
            }
            // A page above 1 is a load-more reply, so only the load-more indicator stops.
            // Otherwise it is a refresh reply, and the old rows are cleared before the new ones
            // are appended, so a refresh replaces the list instead of extending it.
            if(page > 1) {
                mBinding.swipeRefreshLayout.setLoadMore(false);
            } else {
                mList.clear();
                mAdapter.setList(mList);
                mBinding.swipeRefreshLayout.setRefreshing(false);
                mBinding.swipeRefreshLayout.setLoadMore(false);
            }
            mRepository.get().ifSucceededSendTo(mReceiver).ifFailedSendTo(StudentLeaveListActivity
                    .this);
        }
    };

    /**
     * Appends one page of rows. For example, with 20 rows shown and 10 arriving, start is 20 and
     * rows 20–29 are announced as inserted. An empty reply changes nothing and leaves page as it
     * is, so the next load-more asks for the same page again.
     */
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            int start = mList.size();
            if(!StringUtils.isEmpty(((List) value))) {
                // page is the next page to request: after a refresh whose first page has data it
                // becomes 2.
                page++;
                mList.addAll((Collection<? extends BasicLeaveBean>) value);
                if(start > 0) {
                    mAdapter.notifyItemRangeInserted(start, mList.size() - start);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * The same list object is handed to the adapter in start(), so it is changed in place and
     * never replaced.
     */
    private List<BasicLeaveBean> mList;
    private BasicAdapter mAdapter;
    /**
     * Timestamp chosen by the last refresh, sent again with every later page.
     */
    private long mPageTime;
    private int page;
    private HttpRepository mDeleteRepository;

    @Override
    public int getContentId() {
        return R.layout.activity_student_leave_list;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("请假通知");
        mBinding.setRight("新增");
        // The list repository parses BasicLeaveBean items and the delete repository parses a
        // String. Each one reports to its own Updatable.
        mRepository = new HttpRepository(1, BasicLeaveBean.class);
        mRepository.addUpdatable(mUpdatable);
        mDeleteRepository = new HttpRepository(-1, String.class);
        mDeleteRepository.addUpdatable(mDelUpdatable);
        // One dialog is created here and reused: each delete tap gives it new content in
        // initDeleteDialog.
        mDeleteDialog = new AlertDialog.Builder(this).setCustomTitle(null).create();
        start();
    }

    @Override
    protected void onDestroy() {
        if (mDeleteDialog != null) {
            mDeleteDialog.dismiss();
        }
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
        mDeleteRepository.removeUpdatable(mDelUpdatable);
    }

    public void start() {
        // Only a teacher with a head-master class may use this screen. Anyone else gets a toast
        // and the activity closes before the list is built.
        if(StringUtils.isEmpty(MyApplication.getInstance().getTeacher().getHeadMasterClass())) {
            showToast("该功能仅班主任可用");
            finish();
            return;
        }
        mList = new ArrayList<>();
        // The helper wires the pull gestures: a pull down calls refresh() and a pull up calls
        // load(). The helper object is not kept.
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
        mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<BasicLeaveBean>(this, mList) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new StudentLeaveHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_item_student_leave, parent, false));
            }

            @Override
            public void onBindViewHolder(BasicHolder holder, int position) {
                if(holder instanceof StudentLeaveHolder) {
                    // a month header is shown on the first item and wherever the month changes
                    if(position == 0) {
                        ((StudentLeaveHolder) holder).bind(mList.get(position), position, true);
                    } else {
                        // Two rows created in the same year and month share the earlier row's
                        // header. The first row of a new month gets its own header.
                        if(StringUtils.format(mList.get(position - 1).getCreateAt(), "yyyy年MM月").equals(StringUtils.format(mList.get(position).getCreateAt(), "yyyy年MM月"))) {
                            ((StudentLeaveHolder) holder).bind(mList.get(position), position);
                        } else {
                            ((StudentLeaveHolder) holder).bind(mList.get(position), position, true);
                        }
                    }
                }
            }
        });
        // Posting waits until the layout is attached, so the refresh spinner can show before the
        // first page is requested.
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeRefreshLayout.setRefreshing(true);
                refresh();
            }
        });
    }

    @Override
    public void right(View mView) {
        // Request code 1 is matched in onActivityResult to reload after an add.
        startActivityForResult(new Intent(this, AddStudentLeaveActivity.class), 1);
    }

    private void refresh() {
        page = 1;
        // Uses the later of the device clock and the server time constant. load() sends this same
        // value with every later page.
        requestLeaveList(1, mPageTime = Math.max(System.currentTimeMillis(), HttpConstants.SERVICE_SYSTEM_TIME));
    }

    private void load() {
        requestLeaveList(page, mPageTime);
    }

    /**
     * Setting new parameters on the repository issues the request. The reply comes back through
     * mUpdatable.
     */
    public void requestLeaveList(int page, long time) {
        RequestParams mParams = new RequestParams();
        mParams.putPage(mParams, page, time);
        mRepository.setParams("GetAllStudentsLeaveService", "1.0", mParams);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful add, the list reloads from page 1 so the new record shows in its
        // place.
        if(requestCode == 1 && resultCode == RESULT_OK) {
            mBinding.swipeRefreshLayout.setRefreshing(true);
            refresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private Dialog mDeleteDialog;
    /**
     * -1 means no delete is pending. The range check in mDelUpdatable turns it into a no-op.
     */
    private int mDeletePosition = -1;
    private Updatable mDelUpdatable = new Updatable() {
        @Override
        public void update() {
            if(mDeleteRepository.get().isAbsent()) {
                return;
            }
            // Closes the progress message shown by delete(), whether the delete succeeded or
            // failed.
            dismiss();
            mDeleteRepository.get().ifSucceededSendTo(new Receiver<Object>() {
                @Override
                public void accept(@NonNull Object value) {
                    // The index is checked against the current list, so -1 or a position past the
                    // end removes nothing.
                    if(StringUtils.size(mList) > mDeletePosition && mDeletePosition >= 0) {
                        mList.remove(mDeletePosition);
                        mAdapter.notifyItemRemoved(mDeletePosition);
                        // The row that moved up into this index is rebound, so its month header is
                        // worked out again against its new predecessor.
                        mAdapter.notifyItemChanged(mDeletePosition);
                        mDeletePosition = -1;
                    }
                }
            }).ifFailedSendTo(StudentLeaveListActivity.this);
        }
    };

    /**
     * Sends the record id to the delete service and shows a progress message until mDelUpdatable
     * dismisses it.
     */
    private void delete(String id) {
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);
        show("正在删除该条数据……");
        mDeleteRepository.setParams("TeacherDeleteStudentLeaveService", "1.0", mParams);
    }

    /**
     * Fills the shared dialog with a fresh view whose message names the student, and sets the
     * dialog's width from a dimension resource.
     */
    private void initDeleteDialog(BasicLeaveBean mBean, int position) {
        View mDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_delete_conform, null);
        TextView message = (TextView) mDialogView.findViewById(R.id.message);
        message.setText(String.format("确认删除该出门条?\n%s", mBean.getStuName()));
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
                delete(mBean.getId());
                // The row's place in the list now (rows below an earlier delete have moved up);
                // the delete reply removes the row there.
                mDeletePosition = mList.indexOf(mBean);
            }
        });
        mDeleteDialog.setCanceledOnTouchOutside(true);
        Window mWindow = mDeleteDialog.getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        mParams.width = getResources().getDimensionPixelOffset(R.dimen.default_dialog_delete_conform);
        mWindow.setAttributes(mParams);
        mDeleteDialog.setContentView(mDialogView);
    }

    public class StudentLeaveHolder extends BasicHolder<BasicLeaveBean, RecyclerItemStudentLeaveBinding> {
        public StudentLeaveHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(BasicLeaveBean mBasicLeaveBean, int position) {
            // The short form never shows the month header. onBindViewHolder calls the
            // three-argument form when a header is needed.
            bind(mBasicLeaveBean, position, false);
        }

        public void bind(BasicLeaveBean mBasicLeaveBean, int position, boolean showGroup) {
            mHolderBinding.setLeave(mBasicLeaveBean);
            // The row shows month and day. The header text holds year and month and is shown only
            // when showGroup is true.
            mHolderBinding.setTime(StringUtils.format(mBasicLeaveBean.getCreateAt(), "MM-dd"));
            mHolderBinding.setGroupText(StringUtils.format(mBasicLeaveBean.getCreateAt(), "yyyy年MM月"));
            mHolderBinding.group.setVisibility(showGroup ? View.VISIBLE : View.GONE);
            // Listeners are set again on every bind because holders are recycled. Each click then
            // uses the bean bound to the row at that moment.
            mHolderBinding.smContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(itemView.getContext(), StudentLeaveDetailActivity.class);
                    // The detail screen receives only the record id, under the "data" key.
                    mIntent.putExtra("data", mBasicLeaveBean.getId());
                    itemView.getContext().startActivity(mIntent);
                }
            });
            mHolderBinding.smMenuViewRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the swipe menu so the row is back in place when the delete dialog
                    // opens.
                    mHolderBinding.drawer.smoothCloseMenu();
                    mDeleteDialog.show();
                    initDeleteDialog(mBasicLeaveBean, position);
                }
            });
        }
    }

}
