/*
 * BaseAdapter that shows a list of Student objects, one cell each, by binding every cell's view to
 * an ItemOutDorStudentBinding. setList swaps the list and redraws. getView reuses a recycled view
 * when one is given, but wraps it in a new holder on each call.
 */
package com.lorvarel.content.ui.student.leave;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.user.Student;
import com.lorvarel.content.databinding.ItemOutDorStudentBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.adapterView.BasicHolder;

import java.util.List;

public class StudentGridAdapter extends BaseAdapter {

    private Context mContext;
    private List<Student> mList;
    public StudentGridAdapter(Context mContext, List<Student> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }
    /**
     * Replaces the list reference rather than copying items, so later changes to the caller's list
     * show on the next redraw.
     */
    public void setList(List<Student> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return StringUtils.size(mList);
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids aren't stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_out_dor_student, parent, false);
        }
        // A new holder each call, since none is kept as a view tag. Binding only sets the user on
        // the layout binding.
        OutDorHolder mHolder = new OutDorHolder(convertView);
        mHolder.bind(mList.get(position), position);
        return convertView;
    }

    private class OutDorHolder extends BasicHolder<Student, ItemOutDorStudentBinding> {

        public OutDorHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Student mStudent, int position) {
            mHolderBinding.setUser(mStudent);
        }
    }
}
