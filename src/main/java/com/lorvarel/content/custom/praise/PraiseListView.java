package com.lorvarel.content.custom.praise;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.lorvarel.content.bean.news.Good;

/**
 * The names of everyone who praised a post, as one line of text separated by "、". Each name is
 * a link; a tap on it tells the {@link ISpanClick} listener that name's position in the list.
 */
public class PraiseListView extends TextView {

    /** Blue of the names, the same as the commenters' names in the comment list. */
    private static final int NAME_COLOR = Color.parseColor("#36A3F7");

    private PraiseListAdapter mAdapter;
    private ISpanClick mSpanClickListener;

    public PraiseListView(Context context) {
        this(context, null);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PraiseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setAdapter(PraiseListAdapter adapter) {
        mAdapter = adapter;
        if (adapter != null) {
            adapter.bindListView(this);
        }
        notifyDataSetChanged();
    }

    public void setSpanClickListener(ISpanClick listener) {
        mSpanClickListener = listener;
    }

    /** Rebuilds the text from the adapter's praises. */
    void notifyDataSetChanged() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Good good = mAdapter.getItem(i);
            if (i > 0) {
                builder.append("、");
            }
            String name = good == null || good.getFromName() == null ? "" : good.getFromName();
            int start = builder.length();
            builder.append(name);
            builder.setSpan(new NameSpan(i), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }

    private class NameSpan extends ClickableSpan {
        private final int mPosition;

        NameSpan(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View widget) {
            if (mSpanClickListener != null) {
                mSpanClickListener.onClick(mPosition);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(NAME_COLOR);
            ds.setUnderlineText(false);
        }
    }
}
