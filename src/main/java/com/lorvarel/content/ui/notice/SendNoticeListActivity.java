/*
 * A screen with two notice-list tabs, of types 0 and 1, set up through TabLayoutUtils. Its
 * right-hand action opens SendNoticeActivity, and every result that reaches this activity is
 * passed on to each tab fragment.
 */
package com.lorvarel.content.ui.notice;

import android.content.Intent;
import android.view.View;

import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.basic.BasicTabFragment;
import com.lorvarel.content.basic.TabLayoutUtils;
import com.lorvarel.content.databinding.ActivityContactsBinding;

import java.util.ArrayList;
import java.util.List;

public class SendNoticeListActivity extends BasicActivity<ActivityContactsBinding> {
    /**
     * Kept as a field so onActivityResult reaches the same fragment instances that were given to
     * the tab layout.
     */
    List<BasicTabFragment> mList;

    @Override
    public int getContentId() {
        return R.layout.activity_contacts;
    }

    @Override
    public void initViews() {
        mBinding.setRight("新通知");
        mList = new ArrayList<>();
        mList.add(new NoticeListFragment(0));
        mList.add(new NoticeListFragment(1));
        TabLayoutUtils.init(this, findViewById(R.id.tab_layout), mList);
    }

    @Override
    public void right(View view) {
        // Request code 200. onActivityResult hands the result to the tabs; the one whose type
        // it names reloads.
        startActivityForResult(new Intent(this, SendNoticeActivity.class), 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever its request code; each fragment decides whether it
        // applies.
        for (BasicTabFragment mFragment : mList) mFragment.onActivityResult(requestCode, resultCode, data);
    }
}
