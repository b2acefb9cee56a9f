/*
 * Renders one comment as "name:comment" with the sender's name colored. A null comment or sender
 * clears the text and returns, so a recycled row never keeps an earlier comment.
 */
package com.lorvarel.content.ui.teaching.courseware;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.comment.CommentBean;
import com.lorvarel.content.databinding.ItemCommentBinding;
import com.lorvarel.widget.view.adapterView.BasicHolder;

public class CommentHolder extends BasicHolder<CommentBean, ItemCommentBinding> {
    public CommentHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(CommentBean mCommentBean, int position) {
        if (mCommentBean == null || mCommentBean.getFromUser() == null) {
            mHolderBinding.text.setText("");
            return;
        }
        String from = mCommentBean.getFromUser().getName();
        // When the name is null, concatenation puts the word null at the start of the text, and
        // the span below falls to length 0.
        String text = from + ":" + mCommentBean.getComment(); // 要显示的数据
        SpannableString mSpannableString = new SpannableString(text);
        // Example: sender "ab" and comment "ok" give "ab:ok", and the span over 0..2 colors only
        // "ab", leaving the colon plain.
        mSpannableString.setSpan(new ForegroundColorSpan(itemView.getContext().getResources().getColor(R.color.color_36A3F7)), 0, from == null ? 0 : from.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mHolderBinding.text.setText(mSpannableString);
    }
}
