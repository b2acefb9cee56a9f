/*
 * A tab fragment that shows a list of strings, one per row, in a vertical RecyclerView with
 * divider lines. The constructor picks the tab icon from the type and stores the list in the
 * fragment's argument bundle under "list". initViews reads the list back from those arguments and
 * gives it to an adapter whose NameHolder puts each string in a text view at least 45 dp tall.
 */
package com.lorvarel.content.ui.notice;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicTabFragment;
import com.lorvarel.content.databinding.ItemCommentBinding;
import com.lorvarel.content.databinding.RecyclerBinding;
import com.lorvarel.utils.ScreenUtils;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;

import java.io.Serializable;
import java.util.List;

@SuppressLint("ValidFragment")
public class ReceiverListFragment extends BasicTabFragment<RecyclerBinding> {
    private List<String> mList;

    /**
     * Passes type 0, so the tab gets the select_0 icon, and a null list, which is stored as a null
     * "list" argument.
     */
    public ReceiverListFragment() {
        this(0, null, null);
    }

    public ReceiverListFragment(int type, String tab, List<String> mList) {
        setTab(tab);
        // Only types 0 and 1 set an icon; any other type leaves whatever icon the base class
        // already holds.
        switch (type){
            case 0:
                setIconID(R.mipmap.select_0);
                break;
            case 1:
                setIconID(R.mipmap.select_1);
                break;
        }
        Bundle mBundle = new Bundle();
        // The cast needs a Serializable list such as ArrayList; any other non-null List throws
        // ClassCastException here.
        mBundle.putSerializable("list", (Serializable)mList);
        setArguments(mBundle);
    }

    @Override
    public int getContentId() {
        return R.layout.recycler;
    }

    @Override
    public void initViews() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.divider_line_lesson_shape));
        // The list is read from the arguments, not the constructor parameter, so a fragment
        // restored by Android with its saved arguments still shows the same rows.
        mList = (List<String>) getArguments().getSerializable("list");
        mBinding.recyclerView.setAdapter(new BasicAdapter<String>(getActivity(), mList) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new NameHolder(LayoutInflater.from(ReceiverListFragment.this.getActivity()).inflate(R.layout.item_comment, parent, false));
            }
        });
    }

    class NameHolder extends BasicHolder<String, ItemCommentBinding>{
        public NameHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(String mS, int position) {
            mHolderBinding.text.setText(mS);
            // The 45 dp minimum is turned into pixels for the current screen, so row height is the
            // same in dp on every device.
            mHolderBinding.text.setMinimumHeight(ScreenUtils.dip2px(itemView.getContext(), 45.0F));
        }
    }
}
