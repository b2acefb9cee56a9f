/*
 * Opens a two-tab screen for one grade and day: a CommitFragment of type 0 for unsubmitted records
 * and one of type 1 for submitted records, both given the same grade and day.
 */
package com.lorvarel.content.ui.inspection.examination;

import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.basic.BasicTabFragment;
import com.lorvarel.content.basic.TabLayoutUtils;
import com.lorvarel.content.databinding.ActivityContactsBinding;

import java.util.ArrayList;
import java.util.List;

public class GradeMedicallyDetailActivity extends BasicActivity<ActivityContactsBinding> {
    @Override
    public int getContentId() {
        return R.layout.activity_contacts;
    }

    @Override
    public void initViews() {
        String grade = getIntent().getStringExtra("grade");
        // Without a "day" extra the current time is used, so both tabs show today.
        long day = getIntent().getLongExtra("day", System.currentTimeMillis());
        List<BasicTabFragment> mList = new ArrayList<BasicTabFragment>();
        mList.add(new CommitFragment(0, grade, day));
        mList.add(new CommitFragment(1, grade, day));
        TabLayoutUtils.init(this, findViewById(R.id.tab_layout), mList);
    }
}
