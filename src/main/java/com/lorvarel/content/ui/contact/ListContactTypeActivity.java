/*
 * A multi-select screen for contacts and contact groups, shown as two ListContactTypeFragment tabs
 * (types 1 and 2). Selections passed in under "data" and "group" are seeded into the static fields
 * of ContactExpandAdapter. Every member of a selected group is also added to the checked contacts.
 * The "完成" button reads the selection from the first tab's adapter, drops contacts already covered
 * by a selected group, and returns both lists with RESULT_OK.
 */
package com.lorvarel.content.ui.contact;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.basic.BasicTabFragment;
import com.lorvarel.content.basic.TabLayoutUtils;
import com.lorvarel.content.bean.user.Contact;
import com.lorvarel.content.bean.user.ContactGroup;
import com.lorvarel.content.databinding.ActivityContactsBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ListContactTypeActivity extends BasicActivity<ActivityContactsBinding> {

    List<BasicTabFragment> mList;

    @Override
    public int getContentId() {
        return R.layout.activity_contacts;
    }

    @Override
    public void initViews() {
        mBinding.setRight("完成");
        mList = new ArrayList<>();
        mList.add(new ListContactTypeFragment(1));
        mList.add(new ListContactTypeFragment(2));
        // The static selection lists are seeded before the tabs are built.
        getList();

        TabLayoutUtils.init(this, findViewById(R.id.tab_layout), mList);
    }

    private void getList() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            // Either extra may be missing; each is replaced with an empty list so that the loop
            // and assignments below never see null.
            List<Contact> mContactList = getIntent().getParcelableArrayListExtra("data");
            List<ContactGroup> mGroupList = getIntent().getParcelableArrayListExtra("group");
            if (mContactList == null) {
                mContactList = new ArrayList<>();
            }
            if (mGroupList == null) {
                mGroupList = new ArrayList<>();
            }
            // Group members are expanded into the checked list. For example, contact A plus group
            // G{B, C} gives the checked list {A, B, C}.
            for (ContactGroup mGroup : mGroupList) {
                mContactList.addAll(mGroup.getTeacherList());
            }
            ContactExpandAdapter.mCheckList = mContactList;
            // The HashSet drops groups that are equal to one another.
            ContactExpandAdapter.mGroupList = new HashSet<>(mGroupList);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((ListContactTypeFragment) mList.get(0)).mAdapter.clear();
    }

    @Override
    public void right(View mView) {
        Intent mIntent = new Intent();
        // Only the first tab's adapter is read for both the checked contacts and the groups.
        List<Contact> mContactList = ((ListContactTypeFragment) mList.get(0)).mAdapter.getCheckList();
        List<ContactGroup> mGroupList = ((ListContactTypeFragment) mList.get(0)).mAdapter.getGroupList();
        // This reverses the expansion in getList: with checked {A, B, C} and group G{B, C}, the
        // result returns "data" {A} and "group" {G}.
        for (ContactGroup mGroup : mGroupList) {
            mContactList.removeAll(mGroup.getTeacherList());
        }
        mIntent.putExtra("data", (Serializable) mContactList);
        mIntent.putExtra("group", (Serializable) mGroupList);
        setResult(Activity.RESULT_OK, mIntent);
        finish();
    }
}
