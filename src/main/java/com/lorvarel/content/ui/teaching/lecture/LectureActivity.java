/*
 * Hosts two LectureFragment tabs, created with arguments 0 and 1, and opens AddLectureActivity
 * from add. Any OK result coming back here refreshes both tabs.
 */
package com.lorvarel.content.ui.teaching.lecture;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorvarel.content.R;
import com.lorvarel.content.basic.ActivityId;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.basic.BasicTabFragment;
import com.lorvarel.content.basic.TabLayoutUtils;
import com.lorvarel.content.databinding.ActivityLectureBinding;

import java.util.ArrayList;
import java.util.List;

@ActivityId(id = "听课")
public class LectureActivity extends BasicActivity<ActivityLectureBinding> {
    /**
     * onActivityResult refreshes indices 0 and 1, so both fragments must be added in initViews
     * before any result arrives.
     */
    List<BasicTabFragment> mList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_lecture;
    }

    @Override
    public void initViews() {
        mList = new ArrayList<>();
        mList.add(new LectureFragment(0));
        mList.add(new LectureFragment(1));
        TabLayoutUtils.init(this, findViewById(R.id.tab_layout), mList);
    }

    public void add(View view) {
        // The request code 0 is never checked, because every OK result is handled the same way.
        startActivityForResult(new Intent(this, AddLectureActivity.class), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Any OK result reloads both tabs, whatever the request code, since a judged lecture
            // moves from one tab to the other.
            mList.get(0).refresh();
            mList.get(1).refresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
