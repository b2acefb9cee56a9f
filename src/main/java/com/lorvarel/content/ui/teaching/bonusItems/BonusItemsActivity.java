package com.lorvarel.content.ui.teaching.bonusItems;

import android.content.Intent;
import android.view.View;

import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.basic.BasicTabFragment;
import com.lorvarel.content.basic.TabLayoutUtils;
import com.lorvarel.content.databinding.ActivityLectureBinding;

import java.util.ArrayList;
import java.util.List;

public class BonusItemsActivity extends BasicActivity<ActivityLectureBinding> {

    List<BasicTabFragment> mList;


    @Override
    public int getContentId() {
        return R.layout.activity_lecture;
    }

    @Override
    public void initViews() {
        mList = new ArrayList<>();

        // Two tabs, built with arguments 0 and 1. The tab at index 0 is the one refreshed after a
        // submission.
        mList.add(new BonusItemsFragment(0));
        mList.add(new BonusItemsFragment(1));
        TabLayoutUtils.init(this, findViewById(R.id.tab_layout), mList);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    public void add(View mView) {
        startActivityForResult(new Intent(this, AddBonusItemsActivity.class), 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            // AddBonusItemsActivity sets RESULT_OK only after a successful submission. The request
            // code is not checked, so any OK result refreshes both tabs, since an audited item
            // moves from one tab to the other.
            mList.get(0).refresh();   // 根据是否添加获取刷新我提交的列表
            mList.get(1).refresh();

        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
