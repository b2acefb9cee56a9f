/*
 * Contact list adapter that can filter its rows by substring. The constructor and setList keep a
 * snapshot copy in mOldList. ArrayFilter captures mUnFilterList from the current rows on its first
 * run and matches each contact's toString() against the query. publishResults swaps mList for the
 * match list, or for a fresh clone of mOldList when the filter reports count -1.
 */
package com.lorvarel.content.ui.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.user.Contact;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;

import java.util.ArrayList;
import java.util.List;

public class AutoSearchAdapter extends BasicAdapter<Contact> implements Filterable {

    List<Contact> mUnFilterList;
    ArrayFilter mFilter;

    /**
     * The list must be an ArrayList, since it is cast to one to be cloned; a null list leaves
     * mOldList null.
     */
    public AutoSearchAdapter(Context context, List<Contact> list) {
        super(context, list);
        if(list != null){
            mOldList = (ArrayList<Contact>) ((ArrayList<Contact>) list).clone();
        }
    }

    ArrayList<Contact> mOldList;

    @Override
    public void setList(List<Contact> list) {
        if(list != null){
            mOldList = (ArrayList<Contact>) ((ArrayList<Contact>) list).clone();
            // Clearing mUnFilterList makes the next filter rebuild its source from the new rows
            // instead of the old ones.
            mUnFilterList = null;
        }
        super.setList(list);
    }

    @Override
    public BasicHolder createHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(mContext).inflate(R.layout.item_contacts, parent,false));
    }

    @Override
    public Filter getFilter() {
        if(mFilter == null){
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    /**
     * <p>Keeps the contacts whose text contains the supplied string;
     * without a string the original list is restored.</p>
     */
    class ArrayFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // The source list is captured on the first filter after construction or after
            // setList is given a new list.
            if (mUnFilterList == null) {
                mUnFilterList = new ArrayList<>(mList);
            }

            if (prefix == null || prefix.length() < 0) {
                List<Contact> list = mUnFilterList;
                results.values = list;
                // A count of -1 is how publishResults recognises this no-query branch.
                results.count = -1;
            } else {
                String prefixString = prefix.toString();

                final List<Contact> values = mUnFilterList;
                final int count = values.size();

                // An empty query string still runs this loop over the contacts; null entries are
                // skipped.
                final List<Contact> newValues = new ArrayList<> (count);

                for (int i = 0; i < count; i++) {
                    final Contact value = values.get(i);

                    if (value == null) {
                        continue;
                    }

                    final String valueString = value.toString();

                    // Matching uses the contact's whole toString() rather than a single field.
                    if (StringUtils.contains(valueString, prefixString)) {
                        newValues.add(value);
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence prefix, FilterResults results) {
            //noinspection unchecked
            mList = (List<Contact>) results.values;
            if (results.count >= 0) {
                notifyDataSetChanged();
            } else {
                // The restored rows are a clone, so mOldList itself stays unchanged when mList is
                // later modified.
                mList =  (List<Contact>) mOldList.clone();
                notifyDataSetChanged();
            }
        }
    }
}
