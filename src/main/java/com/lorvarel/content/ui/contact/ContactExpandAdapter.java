/*
 * Expandable adapter of contact groups with multi-select, group-wide select and substring
 * filtering. Selection lives in two static collections shared by every instance: mCheckList holds
 * the chosen contacts and mGroupList holds groups whose contacts are all chosen. Tapping a contact
 * row goes through add, which finds every group holding that contact and adjusts each group's
 * select counter; tapping a group checkbox selects or clears all of its contacts. ExpandedFilter
 * builds per-group match lists from mUnFilterList and tells mListener to expand or collapse
 * everything, so setListener must be called before filtering.
 */
package com.lorvarel.content.ui.contact;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.basic.RequestPermissionActivity;
import com.lorvarel.content.bean.user.Contact;
import com.lorvarel.content.bean.user.ContactGroup;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ItemContactTypeBinding;
import com.lorvarel.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContactExpandAdapter extends BaseExpandableListAdapter implements Filterable {

    Context mContext;
    List<ContactGroup> mList;
    List<ContactGroup> mUnFilterList;
    ExpandedFilter mFilter;
    /**
     * Static, so selections carry across adapter instances until clear is called or the
     * collections are replaced.
     */
    static List<Contact> mCheckList = new ArrayList<>();
    static Set<ContactGroup> mGroupList = new HashSet<>();

    ExpandedListener mListener;

    public ContactExpandAdapter(Context context, List<ContactGroup> list) {
        mContext = context;
        mList = list;
    }

    public boolean contain(Contact contact) {
        return mCheckList.contains(contact);
    }

    public ExpandedListener getListener() {
        return mListener;
    }

    public void setListener(ExpandedListener listener) {
        mListener = listener;
    }

    /**
     * Searches mUnFilterList once filtering has started, so groups hidden by the current query are
     * still found. Returns null for a null contact or an empty mList, and an empty set when no
     * group holds the contact.
     */
    public Set<ContactGroup> findGroup(Contact contact) {
        if (contact == null || StringUtils.isEmpty(mList)) {
            return null;
        }
        Set<ContactGroup> set = new HashSet<>();
        for (ContactGroup group : mUnFilterList != null ? mUnFilterList : mList) {
            if (group.getTeacherList().contains(contact)) {
                set.add(group);
            }
        }
        return set;
    }

    /**
     * Toggles one contact. Unchecking removes each of its groups from mGroupList and lowers each
     * group's counter by one. Checking raises each counter and marks a group full when its counter
     * reaches getTeacherCount(); for example, the fifth pick in a five-teacher group marks that
     * group full.
     */
    public void add(ContactGroup group, Contact contact) {
        Set<ContactGroup> groups = findGroup(contact);
        if (groups == null) {
            return;
        }
        if (contain(contact)) {
            mCheckList.remove(contact);
            mGroupList.removeAll(groups);
            for(ContactGroup group1: groups) {
                group1.addSelect(-1);
            }
        } else {
            mCheckList.add(contact);
            for(ContactGroup group1: groups) {
                group1.addSelect(1);
                if (group1.getSelect() == group1.getTeacherCount()) {
                    mGroupList.add(group1);
                }
            }
        }
        notifyDataSetChanged();
    }

    public List<ContactGroup> getList() {
        return mList;
    }

    public void setList(List<ContactGroup> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Empties the shared selection; the null checks cover a null list installed through
     * setCheckList.
     */
    public void clear(){
        if(mCheckList != null){
            mCheckList.clear();
        }
        if(mGroupList != null){
            mGroupList.clear();
        }
    }


    public List<Contact>getCheckList() {
        return mCheckList;
    }

    /**
     * Replaces the static list outright, so every adapter instance sees the new list.
     */
    public void setCheckList(List<Contact> list){
        mCheckList = list;
    }

    /**
     * Returns a copy, so callers cannot change the shared set through it.
     */
    public List<ContactGroup>getGroupList(){
        return new ArrayList<>(mGroupList);
    }

    public void setGroupList(List<ContactGroup> list){
        mGroupList = new HashSet<>(list);
    }

    @Override
    public int getGroupCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<Contact> list = mList.get(groupPosition) == null ? null : mList.get(groupPosition).getTeacherList();
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null for a null group, a null teacher list or a child index past the end,
        // instead of throwing.
        return mList.get(groupPosition) == null ? null : mList.get(groupPosition).getTeacherList() == null ? null :
                mList.get(groupPosition).getTeacherList().size() <= childPosition ? null: mList.get(groupPosition).getTeacherList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contact_group, parent, false);
            mHolder = new ViewHolder();
            mHolder.mCheckBox = (TextView) convertView.findViewById(R.id.checkbox);
            mHolder.mTextView = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        final ContactGroup mGroup = mList.get(groupPosition);
        List<Contact> mContactList = new ArrayList<>(mCheckList);
        // A group counts as fully chosen only when it has at least one teacher and all of them are
        // in mCheckList; otherwise an empty group would pass containsAll trivially.
        mHolder.mCheckBox.setSelected(mCheckList.containsAll(mGroup.getTeacherList()) && StringUtils.size(mGroup.getTeacherList()) > 0);
        if (mHolder.mCheckBox.isSelected()) {
            String select = "已全选";
            String text = mGroup.getName() + "  " + select;
            int start = text.lastIndexOf(select);
            mHolder.mTextView.setText(StringUtils.getColorSpannableString(mContext, text, R.color.color_36A3F7, start, text.length() + 1));
        } else {
            // A group drawn as not full is dropped from mGroupList here, keeping that set in line
            // with what the rows show. The copy of mCheckList is then cut down to this group's
            // teachers to count its picks; for example, 2 of 5 chosen puts 2 in the label.
            mGroupList.remove(mGroup);
            mContactList.retainAll(mGroup.getTeacherList());

            if (mContactList.size() > 0) {
                String select = "已选中";
                String text = mGroup.getName() + "  " + select + mContactList.size() + "个";
                int start = text.lastIndexOf(select);
                mHolder.mTextView.setText(StringUtils.getColorSpannableString(mContext, text, R.color.color_36A3F7, start, text.length() + 1));
            } else {
                mHolder.mTextView.setText(mGroup.getName());
            }
        }
        final ViewHolder holder = mHolder;
        mHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactGroup mGroup = mList.get(groupPosition);
                // The holder's selected state decides the direction. A full group is cleared and
                // its counter set to 0; otherwise every teacher is added and the counter set to
                // the teacher count.
                if (holder.mCheckBox.isSelected()) {
                    mGroupList.remove(mGroup);
                    mCheckList.removeAll(mGroup.getTeacherList());
                    mGroup.setSelect(0);
                } else {
                    mGroupList.add(mGroup);
                    mGroup.setSelect(mGroup.getTeacherCount());
                    List<Contact> list = mGroup.getTeacherList();
                    // Removing before adding keeps contacts that were already checked from
                    // appearing twice in mCheckList.
                    mCheckList.removeAll(list);
                    mCheckList.addAll(list);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ContactHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contact_type, parent, false);
            mHolder = new ContactHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ContactHolder) convertView.getTag();
        }
        // The holder reads the group and contact from the current mList, so filtered rows show
        // only the filtered children.
        mHolder.bind(groupPosition, childPosition);
        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ExpandedFilter();
        }
        return mFilter;
    }

    class ExpandedFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            // The unfiltered groups are captured once, on the first filter run, and reused as the
            // source for every later query.
            if (mUnFilterList == null) {
                mUnFilterList = new ArrayList<>(mList);
            }
            if (prefix != null && prefix.length() > 0) {
                String prefixString = prefix.toString();
                List<ContactGroup> values = mUnFilterList;
                final int count = values.size();
                List<ContactGroup> newValues = new ArrayList<> (count);
                for (int i = 0; i < count; i++) {
                    final ContactGroup value = values.get(i);
                    // Groups with no teachers are skipped, and a group whose teachers all miss the
                    // query is left out of the result.
                    final int size = StringUtils.size(value.getTeacherList());
                    if (size > 0) {
                        List<Contact> mContactList = new ArrayList<>();
                        // Matches are set on the clone() result rather than on the source group in
                        // mUnFilterList.
                        ContactGroup group = value.clone();
                        for(int j = 0; j < size; j++) {
                            Contact contact = value.getTeacherList().get(j);
                            // A contact matches when its name contains the query, or failing that
                            // its phone; for example, the query 138 hits any phone containing 138.
                            if (!StringUtils.isEmpty(contact.getName()) && contact.getName().contains(prefixString)) {
                                mContactList.add(contact);
                            }else if(!StringUtils.isEmpty(contact.getPhone()) && contact.getPhone().contains(prefixString)) {
                                mContactList.add(contact);
                            }
                        }
                        if (StringUtils.size(mContactList) > 0) {
                            group.setTeacherList((ArrayList<Contact>) mContactList);
                            newValues.add(group);
                        }
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            } else {
                List<ContactGroup> list = mUnFilterList;
                results.values = list;
                // A null or empty query restores the unfiltered groups with count 0, which
                // publishResults turns into collapsedAll.
                results.count = 0;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence prefix, FilterResults results) {
            //noinspection unchecked
            mList = (List<ContactGroup>)results.values;
            // Any match expands all groups; no match, like no query, collapses them.
            if (results.count > 0) {
                mListener.expandedAll();
            } else {
                mListener.collapsedAll();
            }
            notifyDataSetChanged();
        }
    }

    class ViewHolder {
        TextView mCheckBox;
        TextView mTextView;
    }

    /**
     * Callback the filter uses to expand or collapse every group after a result is published.
     */
    interface ExpandedListener {
        void expandedAll();

        void collapsedAll();
    }

    class ContactHolder {
        ItemContactTypeBinding mBinding;
        View rootView;

        public ContactHolder(View itemView) {
            rootView = itemView;
            mBinding = DataBindingUtil.bind(itemView);
        }

        /**
         * Binds the contact at the given position of the current mList; a row click toggles its
         * selection through add.
         */
        public void bind(int groupPosition, int position) {
            final ContactGroup mGroup = mList.get(groupPosition);
            final Contact mContact = (Contact)getChild(groupPosition, position);
            mBinding.setContact(mContact);

            if (mContact != null) {
                mBinding.checkbox.setSelected(mCheckList.contains(mContact));
                View.OnClickListener mClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        add(mGroup, mContact);
                    }
                };
                mBinding.getRoot().setOnClickListener(mClickListener);
            }

            mBinding.chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isNotEmpty(mContact.getPhone())) {
                        // The contact is passed to the application's database DAO before the SMS
                        // composer opens with an smsto: address and a blank body.
                        MyApplication.getInstance().getDataBaseDao().add(mContact);
                        Intent mIntent = new Intent(Intent.ACTION_SENDTO);
                        mIntent.setData(Uri.parse("smsto:" + mContact.getPhone()));
                        mIntent.putExtra("sms_body", " ");
                        mBinding.getRoot().getContext().startActivity(mIntent);
                    } else {
                        ((BasicActivity)mBinding.getRoot().getContext()).showSnakeBar("该教师没有录入电话号码");
                    }
                }
            });

            mBinding.call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isNotEmpty(mContact.getPhone())) {
                        MyApplication.getInstance().getDataBaseDao().add(mContact);
                        // The call intent is not started directly; it is wrapped in
                        // RequestPermissionActivity along with the CALL_PHONE permission name.
                        Intent mIntent = new Intent(mBinding.getRoot().getContext(), RequestPermissionActivity.class);
                        Intent mIntent1 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mContact.getPhone()));
                        mIntent.putExtra("intent", mIntent1);
                        mIntent.putExtra("permission", Manifest.permission.CALL_PHONE);
                        mBinding.getRoot().getContext().startActivity(mIntent);
                    } else {
                        ((BasicActivity)mBinding.getRoot().getContext()).showSnakeBar("该教师没有录入电话号码");
                    }
                }
            });
        }
    }
}
