/*
 * Shows homework checks in two tabs, each a HomeworkCheckFragment built with 0 or 1, and opens
 * AddHomeworkCheckActivity to add a new check. When any child screen returns RESULT_OK, both tabs
 * refresh so the new check shows up.
 */
package com.lorvarel.content.ui.teaching.homework;

import android.content.Intent;
import android.view.View;

import com.lorvarel.content.R;
import com.lorvarel.content.basic.ActivityId;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.basic.BasicTabFragment;
import com.lorvarel.content.basic.TabLayoutUtils;
import com.lorvarel.content.databinding.ActivityLectureBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业检查
 */
@ActivityId(id = "作业检查")
public class HomeworkCheckActivity extends BasicActivity<ActivityLectureBinding> {

    List<BasicTabFragment> mList;

    @Override
    public int getContentId() {
        return R.layout.activity_lecture;
    }

    @Override
    public void initViews() {
        mList = new ArrayList<>();
        // Tab order follows the order of mList, and onActivityResult refreshes the tabs by these
        // indexes.
        mList.add(new HomeworkCheckFragment(0));
        mList.add(new HomeworkCheckFragment(1));
        TabLayoutUtils.init(this, findViewById(R.id.tab_layout), mList);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void add(View view) {
        Intent intent = new Intent(this, AddHomeworkCheckActivity.class);
        // AddHomeworkCheckActivity sets RESULT_OK after a successful submit, which triggers the
        // refresh in onActivityResult.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result refreshes, whatever the request code. Both tabs are refreshed,
        // since a check may move from one tab to the other.
        if (resultCode == RESULT_OK) {
            mList.get(0).refresh();
            mList.get(1).refresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
