/*
 * Shows a paged, pull-to-refresh list of notices whose kind comes from the "type" extra, default
 * 8. Pages load through one HTTP repository and deletions go through a second. A refresh resets
 * mPage to 1 and fixes a timestamp that later load-more requests reuse. Each successful page
 * increments mPage and appends to mList, which the updatable empties first when the page is 1.
 * Opening a school notice subtracts its unread count from count, and count is returned to the
 * caller on back press.
 */
package com.lorvarel.content.ui.notice;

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

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.ActivityId;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.notice.BasicNoticeBean;
import com.lorvarel.content.bean.notice.ClassTeacherNoticeBean;
import com.lorvarel.content.bean.notice.schoolNotice.BasicSchoolNoticeBean;
import com.lorvarel.content.bean.notice.schoolNotice.SchoolNoticeDeserializerList;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ActivityNoticeListBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpConstants;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.http.ResultParam;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.adapterView.OnRecyclerItemClickListener;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@ActivityId(id = "班级通知")
public class NoticeListActivity extends BasicActivity<ActivityNoticeListBinding> {
    private HttpRepository mRepository;
    private HttpRepository mDeleteRepository;
    BasicAdapter mAdapter;
    List<BasicNoticeBean> mList;
    /**
     * Set on each refresh to the later of the device clock and HttpConstants.SERVICE_SYSTEM_TIME,
     * then resent with every load-more, so all pages of one refresh share it.
     */
    private long time;
    private int mType;
    private Dialog mDeleteDialog;
    /**
     * Next page to request; 1 means a refresh. It goes up only when a page arrives successfully.
     */
    int mPage = 1;
    /**
     * Running change in unread counts from opened school notices. It only decreases and is sent
     * back as the "data" result.
     */
    private int count = 0;

    @Override
    public int getContentId() {
        return R.layout.activity_notice_list;
    }

    @Override
    public void initViews() {
        mType = getIntent().getIntExtra("type", 8);

        // Type 11 parses replies as BasicNoticeBean and every other type as
        // ClassTeacherNoticeBean. Type 1 supplies its own ResultParam per request in
        // requestNoticeList.
        if(mType == 11)
            mRepository = new HttpRepository(1, BasicNoticeBean.class);
        else
            mRepository = new HttpRepository(1, ClassTeacherNoticeBean.class);
        mRepository.addUpdatable(mUpdatable);
        mDeleteRepository = new HttpRepository(0, ClassTeacherNoticeBean.class);
        mDeleteRepository.addUpdatable(mDeleteUpdatable);
        start();
    }

    public void start() {
        mBinding.setTitle(getIntent().getStringExtra("title"));
        mList = new ArrayList<>();
        mDeleteDialog = new AlertDialog.Builder(this).setCustomTitle(null).create();
        // The publish action shows only for type 8 when getHeadMasterClass() is non-empty; right()
        // handles its tap.
        mBinding.setRight(mType == 8 && StringUtils.isNotEmpty(MyApplication.getInstance().getTeacher().getHeadMasterClass()) ? "发布" : null);
        mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
        mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<BasicNoticeBean>(this, mList) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                // Each holder gets the screen's type and delete listener, which decide whether
                // delete is enabled and handle its click.
                return new NoticeHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_item_notice,parent,false), mType,mDeleteListener);
            }
        });
        mAdapter.setItemClickListener(mItemClickListener);
        new SuperSwipeRefreshUtils(this, mBinding.swipeRefreshLayout) {
            @Override
            public void startRefresh() {
                mPage = 1;
                // Refresh resets the page and takes a new timestamp, while loadMore reuses the
                // current page and the stored time.
                requestNoticeList(mPage, mType, time = Math.max(System.currentTimeMillis(), HttpConstants.SERVICE_SYSTEM_TIME));
            }

            @Override
            public void loadMore() {
                requestNoticeList(mPage, mType,time);
            }
        };
        // Posted to the layout's queue so the spinner is switched on after layout; it then
        // requests page 1 with a fresh timestamp, like startRefresh.
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeRefreshLayout.setRefreshing(true);
                requestNoticeList(mPage, mType, time=Math.max(System.currentTimeMillis(), HttpConstants.SERVICE_SYSTEM_TIME));
            }
        });
    }

    private OnRecyclerItemClickListener mItemClickListener = new OnRecyclerItemClickListener<BasicNoticeBean>() {
        @Override
        public void onItemClick(BasicNoticeBean mBasicNoticeBean, int position) {
            // Only school notices carry an unread count. It is subtracted before being zeroed,
            // e.g. 3 unread moves count from 0 to -3, and the row is redrawn with 0.
            if(mBasicNoticeBean instanceof BasicSchoolNoticeBean) {
                count -= ((BasicSchoolNoticeBean)mBasicNoticeBean).getHasNew();
                ((BasicSchoolNoticeBean) mBasicNoticeBean).setHasNew(0);
                mAdapter.notifyItemChanged(position);
            }
            Intent mIntent = new Intent(NoticeListActivity.this, ClassNoticeDetailActivity.class);
            mIntent.putExtra("data", mBasicNoticeBean.getId());
            mIntent.putExtra("type", mType);
            startActivity(mIntent);
        }
    };
    public NoticeHolder.DeleteListener mDeleteListener = new NoticeHolder.DeleteListener() {
        @Override
        public void delete(final String id) {
            // One dialog is reused, and a tap while it is showing is ignored. Its content is
            // rebuilt after show() with the new id each time.
            if(!mDeleteDialog.isShowing()) {
                mDeleteDialog.show();
                initDeleteDialog(id);
            }
        }
    };

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                // On page 1 the list is emptied before the result is dispatched, so a refresh
                // replaces the rows; this happens for a failed result too.
                if (mPage > 1) {//LoadMore
                    mBinding.swipeRefreshLayout.setLoadMore(false);
                } else {
                    mList.clear();
                    mAdapter.setList(mList);
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    mBinding.swipeRefreshLayout.setLoadMore(false);
                }
                // Failures go to the activity itself, which therefore has to be a Receiver of the
                // failure.
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(NoticeListActivity.this);
            }
        }
    };
    private Updatable mDeleteUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mDeleteRepository.get().isAbsent()) {
                mDeleteRepository.get()
                        .ifSucceededSendTo(mDeleteReceiver)
                        .ifFailedSendTo(NoticeListActivity.this);
            }
        }
    };

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // The page advances only on success, so a failed loadMore asks for the same page
            // again.
            mPage++;
            // The result is cast to a collection of notices and appended, e.g. two pages of 10
            // give 20 rows.
            mList.addAll((Collection<? extends BasicNoticeBean>) value);
            mAdapter.notifyDataSetChanged();
        }
    };
    private Receiver<Object> mDeleteReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // List.remove matches by equals, so the returned object must equal a list entry for
            // any row to disappear.
            mList.remove(value);
            mAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onBackPressed() {
        // Sent with RESULT_OK on every back press, as 0 when no school notice was opened.
        Intent mIntent = new Intent();
        mIntent.putExtra("data", count);
        setResult(RESULT_OK, mIntent);
        super.onBackPressed();
    }

    public void requestNoticeList(int page, int type, long time) {
        RequestParams mParams = new RequestParams();
        mParams.putPage(mParams, page, time);
        // The type picks the service: 8, 11 and 1 each map to one, and any other type sends no
        // request.
        if(type == 8)
            mRepository.setParams("BanJiNoticeService", "1.0", mParams);
        else if(type == 11)
            mRepository.setParams("ParentEducationNoticeService", "1.0", mParams);
        else if (type == 1){
            // For type 1 the replies are built by SchoolNoticeDeserializerList, which is
            // registered for List<BasicSchoolNoticeBean> and passed in this request's ResultParam.
            GsonBuilder mBuilder = new GsonBuilder();
            mBuilder.registerTypeAdapter(new TypeToken<List<BasicSchoolNoticeBean>>(){}.getType(), new SchoolNoticeDeserializerList());
            mRepository.setParams("SchoolTipService", "1.0", mParams, new ResultParam(1, BasicSchoolNoticeBean.class, mBuilder));
        }
    }
    public void deleteNotice(String id) {
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);
        mParams.put("delType",1);
        mDeleteRepository.setParams("BanJiNoticeDeleteService", mParams);
    }

    @Override
    protected void onDestroy() {
        // Closes a showing dialog together with the activity.
        if (mDeleteDialog != null) {
            mDeleteDialog.dismiss();
        }
        super.onDestroy();
        // Detached so results arriving after destruction no longer reach this activity's views.
        mRepository.removeUpdatable(mUpdatable);
        mDeleteRepository.removeUpdatable(mDeleteUpdatable);
    }

    private void initDeleteDialog(final String id) {
        // Inflated anew for each delete request, so the confirm listener captures the current id.
        View mDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_delete_conform, null);
        mDialogView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteDialog.dismiss();
            }
        });
        mDialogView.findViewById(R.id.delete_conform).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list changes only later, when mDeleteReceiver gets the delete result.
                mDeleteDialog.dismiss();
                deleteNotice(id);
            }
        });
        mDeleteDialog.setCanceledOnTouchOutside(true);
        Window mWindow = mDeleteDialog.getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        mParams.width = getResources().getDimensionPixelOffset(R.dimen.default_dialog_delete_conform);
        mWindow.setAttributes(mParams);
        mDeleteDialog.setContentView(mDialogView);
    }

    @Override
    public void right(View v) {
        // Request code 1 is not checked when the result returns.
        startActivityForResult(new Intent(this, PublishNoticeActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result reloads page 1 with a fresh timestamp.
        if(resultCode == RESULT_OK) {
            mPage = 1;
            requestNoticeList(mPage, mType, time = Math.max(System.currentTimeMillis(), HttpConstants.SERVICE_SYSTEM_TIME));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
