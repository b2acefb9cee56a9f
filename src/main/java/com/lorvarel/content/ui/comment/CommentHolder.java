/*
 * Binds one comment or reply message to a list row and opens its detail screen on tap. bind fills
 * in the time and uses the first item's title as the content. It tints the leading part of the
 * title and installs a click listener that starts ClassNoticeDetailActivity with the message id.
 */
package com.lorvarel.content.ui.comment;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.messageCenter.BasicMessageCenter;
import com.lorvarel.content.databinding.RecyclerItemCommentListBinding;
import com.lorvarel.content.ui.notice.ClassNoticeDetailActivity;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.adapterView.BasicHolder;

/**
 * 评论或回复列表项
 */

public class CommentHolder extends BasicHolder<BasicMessageCenter, RecyclerItemCommentListBinding> {

    public CommentHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final BasicMessageCenter mBasicMessageCenter, int position) {
        mHolderBinding.setTime(mBasicMessageCenter.getCreateAt());
        // An empty item list shows the placeholder text instead of reading index 0.
        mHolderBinding.setContent(StringUtils.isEmpty(mBasicMessageCenter.getItemList()) ? "暂无" : mBasicMessageCenter.getItemList().get(0).getTitle());

        if (mBasicMessageCenter.getTitle() != null) {
            SpannableString mSpannableString = new SpannableString(mBasicMessageCenter.getTitle());
            int end = mBasicMessageCenter.getTitle().indexOf("回复");
            // Only the text before the first reply marker is tinted; with the marker at index 2,
            // characters 0 and 1 get the colour. A marker at index 0, or no marker (-1), leaves
            // the title unstyled.
            if (end > 0) {
                mSpannableString.setSpan(new ForegroundColorSpan(itemView.getContext().getResources().getColor(R.color.color_36A3F7)), 0, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mHolderBinding.setTitle(mSpannableString);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent();
                mIntent.setClass(itemView.getContext(), ClassNoticeDetailActivity.class);
                mIntent.putExtra("data", mBasicMessageCenter.getId());
                mIntent.putExtra("type", 8);
                itemView.getContext().startActivity(mIntent);
            }
        });
    }
}
