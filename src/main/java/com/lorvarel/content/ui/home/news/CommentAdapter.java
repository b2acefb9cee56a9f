/*
 * Renders each Comment as one line of text for a ListView, with the names coloured. A recycled
 * convertView is reused through a tag that holds its TextView.
 */
package com.lorvarel.content.ui.home.news;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.news.Comment;
import com.lorvarel.utils.StringUtils;

import java.util.List;

public class CommentAdapter extends BaseAdapter {

    Context mContext;
    List<Comment> mList;

    public CommentAdapter(Context mContext, List<Comment> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Replaces the backing list and notifies, so the list view redraws.
     */
    public void setList(List<Comment> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return StringUtils.size(mList);
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView mTextView;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment, parent, false);
            mTextView = ((TextView) convertView.findViewById(R.id.text));
            convertView.setTag(mTextView);
        } else {
            mTextView = (TextView) convertView.getTag();
        }
        Comment mComment = mList.get(position);
        // With fromName "A" and an empty toId the line is "A：hi"; with toName "BC" set it becomes
        // "A回复BC：hi".
        String text = mComment.getFromName() + (StringUtils.isEmpty(mComment.getToId()) ? "：" + mComment.getComment() : "回复" + mComment.getToName() + "：" + mComment.getComment());
        SpannableString mSpannableString = new SpannableString(text);
        // Colours the sender name, from character 0 up to its length.
        mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#36A3F7")), 0, mComment.getFromName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if(!StringUtils.isEmpty(mComment.getToId())) {
            // The reply target starts right after the sender name and 回复: for "A回复BC：hi" the index
            // is 3 and the span covers 3 to 5.
            int index = (mComment.getFromName()+"回复").length();
            mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#36A3F7")), index, index + mComment.getToName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTextView.setText(mSpannableString);
        return convertView;
    }
}
