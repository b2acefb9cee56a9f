/*
 * Hosts two PreparationFragment tabs, types 0 and 1, and opens AddPreparationCheckActivity from
 * the add button.
 */
package com.lorvarel.content.ui.teaching.preparation;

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

@ActivityId(id = "备课检查")
public class PreparationCheckActivity extends BasicActivity<ActivityLectureBinding> {

    List<BasicTabFragment> mList;

    @Override
    public int getContentId() {
        return R.layout.activity_lecture;
    }

    @Override
    public void initViews() {
        // The list order fixes the tab order and the indices 0 and 1 used in onActivityResult.
        mList = new ArrayList<>();
        mList.add(new PreparationFragment(0));
        mList.add(new PreparationFragment(1));
        TabLayoutUtils.init(this, findViewById(R.id.tab_layout), mList);
    }

    public void add(View mView) {
        startActivityForResult(new Intent(this, AddPreparationCheckActivity.class), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so RESULT_OK from any screen started here refreshes
        // both tabs.
        if (resultCode == RESULT_OK) {
            // Both tabs are reloaded after a check is added or scored, since a scored check moves
            // from one tab to the other.
            mList.get(0).refresh();
            mList.get(1).refresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
