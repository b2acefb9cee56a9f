/*
 * Shows one notice, fetching its detail through a service and result class chosen by the "type"
 * extra. For type 8 it also shows a comment list where the user can reply, comment or delete their
 * own comments. mRepository carries the detail, and mCommentRepository carries the comment list
 * plus the add and delete requests, whose replies all reach mCommentReceiver. The flags
 * isRefreshDetail and isRefreshComment keep the swipe spinner on while either request is
 * outstanding. initViews calls start, which feeds the launching intent through onNewIntent to load
 * the notice id from the "data" extra.
 */
package com.lorvarel.content.ui.notice;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.basic.ClassGridAdapter;
import com.lorvarel.content.bean.comment.CommentBean;
import com.lorvarel.content.bean.notice.BasicNoticeBean;
import com.lorvarel.content.bean.notice.ClassTeacherNoticeBean;
import com.lorvarel.content.bean.notice.schoolNotice.BasicSchoolNoticeBean;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ActivityClassNoticeDetailBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.http.ResultParam;
import com.lorvarel.utils.view.ViewUtils;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;

import java.util.List;

public class ClassNoticeDetailActivity extends BasicActivity<ActivityClassNoticeDetailBinding> {

    private HttpRepository mRepository;
    private HttpRepository mCommentRepository;
    private ClassGridAdapter mGridAdapter;

    private String mNoticeId;
    private BasicNoticeBean mNoticeBean;
    private List<CommentBean> mList;
    private int mType;
    private CommentAdapter mAdapter;
    /**
     * The comment being replied to or deleted. When it is null, send posts a plain comment on the
     * notice.
     */
    private CommentBean mCommentBean;
    private Dialog mDialog;
    private EditText mCommentEditText;
    private BindString mInput;
    /**
     * Each flag is true while its request is outstanding, and the spinner shows while either is
     * true.
     */
    private boolean isRefreshDetail, isRefreshComment;

    @Override
    public int getContentId() {
        return R.layout.activity_class_notice_detail;
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // An absent value means no reply yet, so the flags and spinner are left alone.
            if (!mRepository.get().isAbsent()) {
                isRefreshDetail = false;
                // For example, when the detail arrives while the comment list is still pending,
                // this computes false || true, so the spinner keeps spinning.
                mBinding.swipeRefreshLayout.setRefreshing(isRefreshDetail || isRefreshComment);
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(ClassNoticeDetailActivity.this);
            }
        }
    };

    private Updatable mCommentUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mCommentRepository.get().isAbsent()) {
                isRefreshComment = false;
                mBinding.swipeRefreshLayout.setRefreshing(isRefreshDetail || isRefreshComment);
                mCommentRepository.get()
                        .ifSucceededSendTo(mCommentReceiver)
                        .ifFailedSendTo(ClassNoticeDetailActivity.this);
            }
        }
    };

    @Override
    public void initViews() {
        mBinding.setTitle("通知详情");
        mBinding.setHint("输入回复内容");
        mBinding.setInput(mInput = new BindString());

        mRepository = new HttpRepository (0, ClassTeacherNoticeBean.class);
        mCommentRepository = new HttpRepository (1, CommentBean.class);

        // Both are registered before start() issues the first requests.
        mRepository.addUpdatable(mUpdatable);
        mCommentRepository.addUpdatable(mCommentUpdatable);

        start();
    }

    /**
     * Takes the id from the notice bound to the layout, which mReceiver sets once the detail has
     * loaded.
     */
    public void receiver(View mView) {
        Intent mIntent = new Intent(this, ReceiverListActivity.class);
        mIntent.putExtra("id", mBinding.getNotice().getId());
        startActivity(mIntent);
    }

    public void start() {
        // Refresh gestures delegate to the activity's own startRefresh, which re-requests the
        // detail and, for type 8, the comments.
        new SuperSwipeRefreshUtils(this, mBinding.swipeRefreshLayout, false) {

            @Override
            public void startRefresh() {
                ClassNoticeDetailActivity.this.startRefresh();
            }
        };

        // Created once and reused. Its content and width are set in initDialog each time a comment
        // is chosen for deletion.
        mDialog = new AlertDialog.Builder(this)
                .setCustomTitle(null)
                .create();

        mCommentEditText = (EditText) findViewById(R.id.editText);
        mCommentEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the soft input is in its hidden state and comments exist, tapping the box
                // scrolls to the last comment.
                if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        && StringUtils.size(mList) > 0) {
                    mBinding.listView.smoothScrollToPosition(mList.size() - 1);
                }
            }
        });

        mBinding.photoView.setNumColumns(4);
        mBinding.photoView.setAdapter(mGridAdapter = new ClassGridAdapter(this, null));

        // The first load goes through the same path as a later intent, using the launching intent.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null) {
            mNoticeId = intent.getStringExtra("data");
            mType = intent.getIntExtra("type", 0);

            // Without a notice id nothing can be requested, so the screen closes.
            if (mNoticeId == null) {
                finish();
                return;
            }

            // A detail request is always pending at this point; a comment request becomes pending
            // only for type 8.
            isRefreshDetail = true;
            isRefreshComment = false;
            // Binds the previous notice (null on the first load) until mReceiver delivers the new
            // one.
            mBinding.setNotice(mNoticeBean);

            // Type 8 is the only type with a comment list and comment handling.
            if (mType == 8) {
                mBinding.listView.setAdapter(mAdapter = new CommentAdapter(this, null, mNoticeId));
                mBinding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        CommentBean mComment = mList.get(position);
                        if (mComment != null) {
                            // own comment: offer deletion instead of replying
                            if (MyApplication.getInstance().getTeacher().getId().equals(mComment.getFromUser().getId())) {
                                clearFocus();
                                mDialog.show();
                                mCommentBean = mComment;
                                initDialog();

                                return;
                            }
                        }

                        // For any other comment, a reply is started that targets the comment's
                        // author.
                        mCommentBean = new CommentBean();
                        mCommentBean.setToUser(mComment.getFromUser());

                        mBinding.setHint("回复" + mCommentBean.getToUser().getName() + "：");
                        mCommentEditText.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Toggling makes the keyboard appear for the focused reply box.
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                        mBinding.listView.smoothScrollToPosition(position);
                    }
                });
                isRefreshComment = true;
                requestCommentList(mNoticeId);

                // The list stays hidden until mCommentReceiver delivers the comments.
                mBinding.listView.setVisibility(View.GONE);
                mBinding.setIsTeacherNotice(true);
            } else {
                mBinding.setIsTeacherNotice(false);
                mBinding.listView.setVisibility(View.GONE);
            }
        }

        // Posted so the spinner shows once the layout is attached. The detail is requested for
        // every type.
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeRefreshLayout.setRefreshing(true);
                requestNoticeDetail(mNoticeId, mType);
            }
        });

        super.onNewIntent(intent);
    }

    /**
     * Resets all reply state: the reply target, the input text, the hint and the keyboard.
     */
    private void clearFocus() {
        mCommentEditText.clearFocus();
        mBinding.setHint("请输入回复内容");
        mCommentBean = null;

        mInput.set("");
        ViewUtils.hideKeyboard(this);
    }

    /**
     * Sizes the dialog to the default_dialog_delete dimension. The dismiss listener clears
     * mCommentBean, so a later send does not reuse the comment chosen for deletion.
     */
    private void initDialog() {
        View mDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_custom_delete, null);

        mDialog.setCanceledOnTouchOutside(true);
        Window mWindow = mDialog.getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        mParams.width = getResources().getDimensionPixelOffset(R.dimen.default_dialog_delete);
        mWindow.setAttributes(mParams);

        mDialog.setContentView(mDialogView);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ClassNoticeDetailActivity.this.mCommentBean = null;
            }
        });
    }

    public void delete(View mView) {
        mDialog.dismiss();
        // Deletes the chosen comment, identified by its pId, under this notice's id.
        deleteComment(mCommentBean.getpId(), mNoticeId);
        mCommentBean = null;
    }

    public void send(View mView) {
        // Empty input shows a toast and sends nothing.
        if (StringUtils.isEmpty(mInput.get())) {
            showToast("请输入回复内容!");
        } else {
            // With no reply target, a new bean produces a plain comment without a toId.
            if (mCommentBean == null) {
                mCommentBean = new CommentBean();
            }
            mCommentBean.setComment(mInput.get());
            mCommentBean.setId(mNoticeId);

            // The request is built before clearFocus runs, because clearFocus empties the input
            // and nulls the reply target.
            addComment(mCommentBean);
            clearFocus();
        }
    }

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // The cast expects every result class chosen in requestNoticeDetail to yield a
            // BasicNoticeBean.
            mBinding.setNotice(mNoticeBean = (BasicNoticeBean) value);
            mGridAdapter.setList(mNoticeBean.getPhotos());

            // mAdapter exists only for type 8. It receives the sender id once the detail is known.
            if (mAdapter != null) {
                mAdapter.setnId(mNoticeBean.getSenderId());
            }
        }
    };

    private Receiver<Object> mCommentReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // The add and delete replies also arrive here, since they go through the same
            // repository as the list.
            mAdapter.setList(mList = (List<CommentBean>) value);
            mBinding.listView.setVisibility(View.VISIBLE);
        }
    };

    protected void startRefresh() {
        requestNoticeDetail(mNoticeId, mType);

        if (mType == 8) {
            requestCommentList(mNoticeId);
        }
    }

    /**
     * Types 8 and any unlisted type use BanJiNoticeGetByIdService with ClassTeacherNoticeBean. For
     * example, type 1001 instead uses GetNoticeDetailsByIdService, version "2.0", with
     * BasicNoticeBean.
     */
    public void requestNoticeDetail(String id, int type) {
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);

        String service = "BanJiNoticeGetByIdService";
        String version = "1.0";
        Class mClass = ClassTeacherNoticeBean.class;

        switch (type) {
            case 8:
                service = "BanJiNoticeGetByIdService";
                break;
            case 11:
                service = "EducateNoticeByIdService";
                mClass = BasicNoticeBean.class;
                break;
            case 1:
                service = "GetSchoolTipByIdService";
                mClass = BasicSchoolNoticeBean.class;
                break;
            case 1001:
                service = "GetNoticeDetailsByIdService";
                version = "2.0";
                mClass = BasicNoticeBean.class;
                break;
            default:
                break;
        }

        // The chosen result class is sent with the request in a ResultParam.
        mRepository.setParams(service, version, mParams, new ResultParam(0, mClass, null));
    }

    public void requestCommentList(String id) {
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);

        mCommentRepository.setParams("GetNoticeCommentByIdService", mParams);
    }

    public void addComment(CommentBean mBean) {
        RequestParams mParams = new RequestParams();
        mParams.put("id", mBean.getId());
        // toId is sent only when replying to another user's comment.
        if (mBean.getToUser() != null) {
            mParams.put("toId", mBean.getToUser().getId());
        }
        mParams.put("comment", mBean.getComment());

        mCommentRepository.setParams("BanJiNoticeCommentService", mParams);
    }

    public void deleteComment(String pid, String id) {
        RequestParams mParams = new RequestParams();
        mParams.put("pId", pid);
        mParams.put("id", id);
        mParams.put("delType", 2);

        mCommentRepository.setParams("BanJiNoticeDeleteService", mParams);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed so its window does not outlive the activity.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // Both callbacks are removed so neither repository calls into this activity after it is
        // destroyed.
        mRepository.removeUpdatable(mUpdatable);
        mCommentRepository.removeUpdatable(mCommentUpdatable);
        super.onDestroy();
    }
}
