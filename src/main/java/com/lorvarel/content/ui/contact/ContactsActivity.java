/*
 * Hosts the contacts screen as two tabs, frequent contacts and the school directory. Each tab is a
 * ContactsFragment whose constructor argument sets its mode, and TabLayoutUtils builds the tabs
 * from the list.
 */
package com.lorvarel.content.ui.contact;

import com.lorvarel.content.R;
import com.lorvarel.content.basic.ActivityId;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.basic.BasicTabFragment;
import com.lorvarel.content.basic.TabLayoutUtils;
import com.lorvarel.content.databinding.ActivityContactsBinding;

import java.util.ArrayList;
import java.util.List;

@ActivityId(id = "通讯录")
public class ContactsActivity extends BasicActivity<ActivityContactsBinding> {

    List<BasicTabFragment> mList;

    @Override
    public int getContentId() {
        return R.layout.activity_contacts;
    }

    @Override
    public void initViews() {
        mList = new ArrayList<>();
        // The list order fixes the tab order: mode 0 (at most six entries) comes first, then mode
        // 1 (everything).
        mList.add(new ContactsFragment(0));
        mList.add(new ContactsFragment(1));
        TabLayoutUtils.init(this, findViewById(R.id.tab_layout), mList);
    }
}
