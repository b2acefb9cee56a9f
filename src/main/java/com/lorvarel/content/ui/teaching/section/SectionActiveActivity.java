/*
 * Hosts the teaching-research activity list as two tabs of SectionActiveFragment, built with type
 * 0 and type 1. The add button opens AddSectionActiveActivity for a result. When that activity
 * returns RESULT_OK, only the first tab reloads its data.
 */
package com.lorvarel.content.ui.teaching.section;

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

@ActivityId(id = "教研活动")
public class SectionActiveActivity extends BasicActivity<ActivityLectureBinding> {

    List<BasicTabFragment> mList;

    @Override
    public int getContentId() {
        return R.layout.activity_lecture;
    }

    @Override
    public void initViews() {

        mList = new ArrayList<>();
        // List order matters: index 0 is the type-0 fragment, and onActivityResult refreshes that
        // index.
        mList.add(new SectionActiveFragment(0));
        mList.add(new SectionActiveFragment(1));

        TabLayoutUtils.init(this, findViewById(R.id.tab_layout), mList);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //================================================================================
    // 重写事件
    //================================================================================

    public void add(View mView) {
        startActivityForResult(new Intent(this, AddSectionActiveActivity.class), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked. RESULT_OK from any request code reloads tab 0, and
        // every other code changes nothing.
        switch (resultCode) {
            case RESULT_OK:
                mList.get(0).refresh();
                break;
            case RESULT_CANCELED:
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
