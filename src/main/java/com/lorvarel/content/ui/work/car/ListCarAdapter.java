/*
 * Shows a list of Car objects as rows, each row using one data-bound layout with a text and a
 * delete button. The list given to the constructor is kept by reference, so addCar and the row
 * delete buttons change that same list, which getList returns. Each change ends with
 * notifyDataSetChanged so the view redraws.
 */
package com.lorvarel.content.ui.work.car;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.electron.Car;
import com.lorvarel.content.databinding.RecyclerItemTextWithDeleteBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The cars a reviewer has assigned to a car request: one row per car ("type busNum") with a delete
 * button. A car picked twice is listed once.
 */
public class ListCarAdapter extends BaseAdapter {
    private Context mContext;
    private List<Car> mList;

    public ListCarAdapter(Context mContext, List<Car> mList) {
        this.mContext = mContext;
        // A null list is replaced by an empty one, so every later call can use mList without a
        // null check.
        this.mList = mList == null ? new ArrayList<Car>() : mList;
    }

    public List<Car> getList() {
        return mList;
    }

    public void addCar(Car car) {
        // Cars are equal by id (BasicBean), so picking the same car again changes nothing.
        if (!mList.contains(car)) {
            mList.add(car);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so after a delete the rows below take new ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds its binding, so the binding is fetched from it rather than
        // inflated again.
        RecyclerItemTextWithDeleteBinding mBinding = convertView == null
                ? (RecyclerItemTextWithDeleteBinding) DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.recycler_item_text_with_delete, parent, false)
                : (RecyclerItemTextWithDeleteBinding) DataBindingUtil.getBinding(convertView);
        final Car mCar = mList.get(position);
        mBinding.setText(mCar.getType() + " " + mCar.getBusNum());
        // Applies the new text at once, so a recycled row does not briefly show the previous car.
        mBinding.executePendingBindings();
        mBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // List.remove(Object) takes out the first car equal to this one, and the list is
                // then redrawn.
                mList.remove(mCar);
                notifyDataSetChanged();
            }
        });
        return mBinding.getRoot();
    }
}
