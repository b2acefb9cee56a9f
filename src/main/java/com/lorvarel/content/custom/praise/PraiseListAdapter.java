package com.lorvarel.content.custom.praise;

import com.lorvarel.content.bean.news.Good;

import java.util.ArrayList;
import java.util.List;

/**
 * The praises of one post, shown by a {@link PraiseListView}. Setting a new list redraws the view
 * the adapter is set on.
 */
public class PraiseListAdapter {

    private List<Good> mGoodList = new ArrayList<>();
    private PraiseListView mListView;

    public void setGoodList(List<Good> list) {
        mGoodList = list == null ? new ArrayList<Good>() : list;
        notifyDataSetChanged();
    }

    int getCount() {
        return mGoodList.size();
    }

    Good getItem(int position) {
        return mGoodList.get(position);
    }

    void bindListView(PraiseListView listView) {
        mListView = listView;
    }

    void notifyDataSetChanged() {
        if (mListView != null) {
            mListView.notifyDataSetChanged();
        }
    }
}
