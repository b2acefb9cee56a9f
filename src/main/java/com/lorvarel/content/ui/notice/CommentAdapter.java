/*
 * Renders each comment as one styled line in a list row: the sender label, an optional reply
 * target and the comment body. The id passed to the constructor or to setnId picks which rows get
 * a leading flag image. A row gets the flag when its sender id equals that id, and the text is
 * then prefixed with a single space that an image span covers. Sender and target labels are
 * coloured by finding them again in the assembled text. setList and setnId both replace state and
 * redraw every row.
 */
package com.lorvarel.content.ui.notice;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.comment.CommentBean;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.CenterImageSpan;

import java.util.List;

public class CommentAdapter extends BaseAdapter {
    Context mContext;
    List<CommentBean> mList;
    /**
     * Compared with each comment's sender id in getView; when null, equals returns false, so no
     * row gets the flag.
     */
    private String nId;

    public CommentAdapter(Context context, List<CommentBean> list,String id) {
        mContext = context;
        mList = list;
        nId = id;
    }
    public void setnId(String id){
        nId = id;
        notifyDataSetChanged();
    }

    public void setList(List<CommentBean> list) {
        mList = list;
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
        // The position doubles as the id, so ids follow row order rather than the comment itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView mTextView;
        // The TextView itself is stored as the tag, so recycled rows skip findViewById.
        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment,parent,false);
            mTextView = convertView.findViewById(R.id.text);
            convertView.setTag(mTextView);
        } else {
            mTextView = (TextView) convertView.getTag();
        }
        CommentBean mComment = mList.get(position);
        // Sender label is the name plus the child name in parentheses when that is non-empty, e.g.
        // user A with child B gives "A(B)".
        String from = mComment.getFromUser().getName() + (StringUtils.isEmpty(mComment.getFromChildName()) ? "" : "("+mComment.getFromChildName()+")");
        // Target label stays empty unless there is a target user with a non-empty name; the same
        // parenthesised child-name rule then applies.
        String to = (mComment.getToUser() != null && !StringUtils.isEmpty(mComment.getToUser().getName()) ? mComment.getToUser().getName() + (StringUtils.isEmpty(mComment.getToChildName()) ? "" : "("+mComment.getToChildName()+")") : "");
        // E.g. sender "A(B)" replying to "C" with body "hi" gives "A(B)回复C：hi"; without a target
        // the reply part is dropped, giving "A(B)：hi".
        String text = from + (StringUtils.isEmpty(to) ? "" : "回复"+to)+"："+mComment.getComment();
        boolean isTeacher = mComment.getFromUser().getId().equals(nId);
        if(isTeacher) {
            // placeholder character that the headmaster flag image replaces
            text = " " + text;
        }
        SpannableString mSpannableString = new SpannableString(text);
        if(isTeacher) {
            // The span covers offsets 0 to 1, which is the added space, so it must be set only
            // when that prefix exists.
            CenterImageSpan mImageSpan = new CenterImageSpan(mContext, R.mipmap.flag_headmaster);
            mSpannableString.setSpan(mImageSpan,0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The first match is the sender label, because the text begins with it, after the optional
        // space.
        int index = text.indexOf(from);
        mSpannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_36A3F7)),index,index + from.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if(!StringUtils.isEmpty(to)) {
            // Searching from from.length() skips the start of the sender label, so a target whose
            // label equals the sender's is coloured at its reply position.
            index = text.indexOf(to,from.length());
            mSpannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_36A3F7)),index,index + to.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTextView.setText(mSpannableString);
        return convertView;
    }
}
