/*
 * Binds one BaseNews row: photo grid, praise list, comment list and a content text that collapses
 * to two lines. All taps, including those inside the popup and dialogs it creates, go to one
 * listener that switches on view id. That listener forwards each action to NewsListener instead of
 * performing it. bind stores the row's position and news, and every handler reads these, so
 * handlers act on the item bound last.
 */
package com.lorvarel.content.ui.home.news;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.news.BaseNews;
import com.lorvarel.content.bean.news.Comment;
import com.lorvarel.content.bean.news.Good;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.custom.praise.ISpanClick;
import com.lorvarel.content.custom.praise.PraiseListAdapter;
import com.lorvarel.content.databinding.ItemNewsBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.adapterView.BasicHolder;

public class NewsHolder extends BasicHolder<BaseNews, ItemNewsBinding> {

    /**
     * True while the popup is visible; the popup's dismiss listener resets it.
     */
    private boolean isShowing = false;
    private int position;
    PopupWindow mPopupWindow;
    NewsListener mListener;
    /**
     * Whether the content text shows all its lines; the toggle flips it.
     */
    boolean isExpanded;
    Context mContext;
    private Dialog mDialog;
    /**
     * The user's own comment chosen for deletion. A row tap sets it, and it is cleared after the
     * delete button is handled.
     */
    private Comment mDeleteComment;
    BaseNews mBaseNews;
    private Dialog mDeleteDialog;


    public NewsHolder(View itemView, final NewsListener mListener) {
        super(itemView);
        this.mListener = mListener;
        mContext = itemView.getContext();
        // Both dialogs are created once per holder; their content views are installed each time
        // they are shown.
        mDialog = new AlertDialog.Builder(mContext).setCustomTitle(null).create();
        mDeleteDialog = new AlertDialog.Builder(mContext).setCustomTitle(null).create();
        mHolderBinding.deleteNews.setOnClickListener(mOnClickListener);
        mHolderBinding.chat.setOnClickListener(mOnClickListener);
        mHolderBinding.allContent.setOnClickListener(mOnClickListener);
        mHolderBinding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Comment mComment = mBaseNews.getCommentList().get(position);
                // Tapping one's own comment offers to delete it; otherwise reply to it
                if (mComment != null && MyApplication.getInstance().getTeacher().getId().equals(mComment.getFromId())) {
                    mDeleteComment = mComment;
                    mDialog.show();
                    // initDialog runs after show(), so the inflated view and width are applied to
                    // the dialog's created window.
                    initDialog();
                    return;
                }
                // Passes the tapped comment, this row's position and the comment index, so the
                // owner can build a reply.
                mListener.comment(0, new CommentConfig(mBaseNews.getCommentList().get(position), NewsHolder.this.position, position));
            }
        });
    }

    private void initDialog() {
        // Inflates a fresh view on each call and wires its delete button to the shared click
        // listener; the width comes from a dimension resource.
        View mDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        mDialogView.findViewById(R.id.delete).setOnClickListener(mOnClickListener);
        mDialog.setCanceledOnTouchOutside(true);
        Window mWindow = mDialog.getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        mParams.width = mContext.getResources().getDimensionPixelOffset(R.dimen.default_dialog_delete);
        mWindow.setAttributes(mParams);
        mDialog.setContentView(mDialogView);
    }

    private void initDeleteDialog() {
        View mDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_conform, null);
        mDialogView.findViewById(R.id.cancel).setOnClickListener(mOnClickListener);
        mDialogView.findViewById(R.id.delete_conform).setOnClickListener(mOnClickListener);
        mDeleteDialog.setCanceledOnTouchOutside(true);
        Window mWindow = mDeleteDialog.getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        mParams.width = mContext.getResources().getDimensionPixelOffset(R.dimen.default_dialog_delete_conform);
        mWindow.setAttributes(mParams);
        mDeleteDialog.setContentView(mDialogView);
    }

    @Override
    public void bind(BaseNews mBaseNews, int position) {
        // Stored for the click handlers, which report this position and this news's id.
        this.position = position;
        this.mBaseNews = mBaseNews;
        mHolderBinding.setNews(mBaseNews);

        // The comment area is hidden only when both the praise and comment lists are empty.
        if (StringUtils.isEmpty(mBaseNews.getPraiseList()) && StringUtils.isEmpty(mBaseNews.getCommentList())) {
            mHolderBinding.commentLayout.setVisibility(View.GONE);
        } else {
            mHolderBinding.commentLayout.setVisibility(View.VISIBLE);
        }
        // New adapters are made on each bind, so a recycled row never keeps the previous item's
        // photos or comments.
        mHolderBinding.gridView.setAdapter(new NewPhotoGridAdapter(mContext, mBaseNews.getPhotos()));
        mHolderBinding.listView.setAdapter(new CommentAdapter(mContext, mBaseNews.getCommentList()));
        // Show the expand toggle only when the content text is ellipsized
        mHolderBinding.content.setMaxLines(2);
        mHolderBinding.allContent.setText("全文");
        // Measured via post because getLayout is null until the text is laid out. Each pass first
        // assumes the text fits. A non-zero ellipsis count on the last line means the text was cut
        // at two lines, so the 全文 toggle is shown and isExpanded becomes false.
        mHolderBinding.content.post(new Runnable() {
            @Override
            public void run() {
                Layout mLayout = mHolderBinding.content.getLayout();
                mHolderBinding.allContent.setVisibility(View.GONE);
                isExpanded = true;
                if (mLayout != null) {
                    int lines = mLayout.getLineCount();
                    if (lines > 0)
                        if (mLayout.getEllipsisCount(lines - 1) > 0) {
                            isExpanded = false;
                            mHolderBinding.allContent.setVisibility(View.VISIBLE);
                        }
                }
            }
        });
        initPraiseView(mBaseNews);
    }

    private void initPraiseView(BaseNews mNews) {
        // Hides the praise view when there is no news or no praise; otherwise a fresh adapter
        // receives the praise list. Span taps are accepted but do nothing.
        if (mNews == null || StringUtils.isEmpty(mNews.getPraiseList())) {
            mHolderBinding.goods.setVisibility(View.GONE);
            return;
        }
        mHolderBinding.goods.setSpanClickListener(new ISpanClick() {
            @Override
            public void onClick(int position) {
            }
        });
        PraiseListAdapter mPraiseListAdapter = new PraiseListAdapter();
        mHolderBinding.goods.setAdapter(mPraiseListAdapter);
        mPraiseListAdapter.setGoodList(mNews.getPraiseList());
        mHolderBinding.goods.setVisibility(View.VISIBLE);
    }


    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.left:
                    // The user's own praise is looked up first. With none, a praise request is
                    // sent; with one, a DELETE_GOOD delete carries that praise's pId. The popup is
                    // dismissed and dropped either way.
                    Good mGood = getGood();
                    mPopupWindow.setFocusable(false);
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                    if (mGood == null) {
                        mListener.good(position, mBaseNews.getId());
                    } else {
                        mListener.delete(position, mBaseNews.getId(), DeleteType.DELETE_GOOD, mGood.getpId());
                    }
                    break;
                case R.id.right:
                    mPopupWindow.dismiss();
                    // A new Comment whose pId is this news's id, sent with comment index -1, asks
                    // for a comment on the news itself.
                    Comment mComment = new Comment();
                    mComment.setpId(mBaseNews.getId());
                    mListener.comment(0, new CommentConfig(mComment, position, -1));
                    break;
                case R.id.delete:
                    mDialog.dismiss();
                    // Nothing is sent if no own comment was chosen, and the choice is cleared in
                    // every case.
                    if (mDeleteComment != null) {
                        mListener.delete(position, mBaseNews.getId(), DeleteType.DELETE_COMMENT, mDeleteComment.getpId());
                    }
                    mDeleteComment = null;
                    break;
                case R.id.cancel:
                    mDeleteDialog.dismiss();
                    break;
                case R.id.delete_conform:
                    mDeleteDialog.dismiss();
                    // Deleting the news needs no child id, so pId is null.
                    mListener.delete(position, mBaseNews.getId(), DeleteType.DELETE_NEWS, null);
                    break;
                case R.id.chat:
                    mListener.comment(8, null);
                    // The popup is rebuilt on every tap; its left action reads 赞 when the user has
                    // not praised this news and 取消 when they have.
                    initPopWindow(getGood() == null ? "赞" : "取消", R.mipmap.zan);
                    if (!isShowing) {
                        isShowing = true;
                        int[] location = new int[2];
                        v.getLocationOnScreen(location);
                        // Places the popup to the left of the button and centres it vertically on
                        // the button. With the button at y 500 and 40 high and a popup 100 high, y
                        // is 500 - 50 + 20 = 470, so both centres sit at 520.
                        mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - mPopupWindow.getContentView().getMeasuredWidth(), location[1] - mPopupWindow.getContentView().getMeasuredHeight() / 2 + v.getMeasuredHeight() / 2);
                    } else {
                        mPopupWindow.dismiss();
                    }
                    break;
                case R.id.all_content:
                    // Collapses back to two lines when expanded, otherwise lifts the line limit;
                    // the label follows the new state.
                    if (isExpanded) {
                        mHolderBinding.content.setMaxLines(2);
                        mHolderBinding.allContent.setText("全文");
                    } else {
                        mHolderBinding.content.setMaxLines(Integer.MAX_VALUE);
                        mHolderBinding.allContent.setText("收起");
                    }
                    isExpanded = !isExpanded;
                    break;
                case R.id.delete_news:
                    // Prevents showing the confirmation again while it is already open.
                    if (!mDeleteDialog.isShowing()) {
                        mDeleteDialog.show();
                        initDeleteDialog();
                    }
                    break;

            }
        }
    };

    // The current teacher's praise on this news, or null if none
    private Good getGood() {
        // Returns the first praise whose fromId matches the user's id; an empty list gives null.
        if (StringUtils.size(mBaseNews.getPraiseList()) > 0)
            for (Good mGood : mBaseNews.getPraiseList()) {
                if (MyApplication.getInstance().getTeacher().getId().equals(mGood.getFromId())) {
                    return mGood;
                }
            }
        return null;
    }

    private void initPopWindow(String text, int leftRes) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_comment_goods, null);
        TextView left = ((TextView) mView.findViewById(R.id.left));
        left.setText(text);
        left.setCompoundDrawablesWithIntrinsicBounds(leftRes, 0, 0, 0);
        // Measuring with unspecified specs gives the content view a size before it is shown, which
        // the chat handler needs for positioning.
        mView.measure(0, 0);
        mView.findViewById(R.id.left).setOnClickListener(mOnClickListener);
        mView.findViewById(R.id.right).setOnClickListener(mOnClickListener);
        mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Keeps isShowing in step however the popup closes, including a tap outside it.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowing = false;
            }
        });
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.update();
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setAnimationStyle(R.style.social_pop_anim);
    }


}
