/*
 * Shows students as ListStudentHolder rows and filters them by a search query. setList records a
 * copy of the full list in mOldList and resets mUnFilterList. The filter snapshots the list on
 * first use after that and always searches that snapshot, so each query is matched against the
 * whole list, not the previous result.
 */
package com.lorvarel.content.ui.student.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.user.Student;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BasicAdapter<Student> implements Filterable {

  ArrayList<Student> mOldList;

  public SearchAdapter(Context mContext, List<Student> mList) {
    super(mContext, mList);
    if (mList != null) {
      // The cast requires an ArrayList, and this clone is what an empty query restores.
      mOldList = (ArrayList) ((ArrayList) mList).clone();
    }
  }

  @Override public void setList(List<Student> mList) {
    if (mList != null) {
      mOldList = (ArrayList) ((ArrayList) mList).clone();
    }
    super.setList(mList);
    // the next filtering starts again from the newly set list
    mUnFilterList = null;
  }

  List<Student> mUnFilterList;
  ArrayFilter mFilter;

  @Override public Filter getFilter() {
    if (mFilter == null) {
      mFilter = new ArrayFilter();
    }
    return mFilter;
  }

  @Override public BasicHolder createHolder(ViewGroup parent, int viewType) {
    return new ListStudentHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_item_list_student, parent, false));
  }

  class ArrayFilter extends Filter {
    /**
     * Runs on the Filter's worker thread. A numeric query matches phone numbers and any other
     * query matches names, both as case-sensitive substrings: "138" keeps a student with phone
     * 13812345678, and "Li" keeps names containing Li. Null students and empty fields never match.
     */
    protected FilterResults performFiltering(CharSequence constraint) {
      FilterResults mResults = new FilterResults();
      if (mUnFilterList == null) {
        mUnFilterList = new ArrayList<>(mList);
      }
      if (constraint == null || constraint.length() <= 0) {
        List<Student> list = mUnFilterList;
        mResults.values = list;
        // The count of -1 tells publishResults to restore the full list.
        mResults.count = -1;
      } else {
        String search = constraint.toString();
        List<Student> list = mUnFilterList;
        int count = list.size();
        List<Student> newList = new ArrayList<>(count);
        if (StringUtils.isNumeric(search)) {
          for (int i = 0; i < count; i++) {
            Student mStudent = list.get(i);
            if (mStudent != null) {
              if (!StringUtils.isEmpty(mStudent.getPhone())) {
                if (mStudent.getPhone().contains(search)) {
                  newList.add(mStudent);
                }
              }
            }
          }
        } else {
          for (int i = 0; i < count; i++) {
            Student mStudent = list.get(i);
            if (mStudent != null) {
              if (!StringUtils.isEmpty(mStudent.getName())) {
                if (mStudent.getName().contains(search)) {
                  newList.add(mStudent);
                }
              }
            }
          }
        }
        mResults.values = newList;
        mResults.count = newList.size();
      }
      return mResults;
    }

    /**
     * Runs on the UI thread. A non-negative count shows the matches, even when there are none,
     * while -1 replaces them with a fresh clone of mOldList.
     */
    protected void publishResults(CharSequence constraint, FilterResults results) {
      mList = (List) results.values;
      if (results.count >= 0) {
        notifyDataSetChanged();
      } else {
        mList = (List) mOldList.clone();
        notifyDataSetChanged();
      }
    }
  }
}
