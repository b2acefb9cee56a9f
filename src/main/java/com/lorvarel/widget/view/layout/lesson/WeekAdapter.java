/*
 * Feeds the lesson-number column: each string of the given array becomes one item_lesson row, in
 * array order.
 */
package com.lorvarel.widget.view.layout.lesson;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorvarel.widget.R;

public class WeekAdapter extends RecyclerView.Adapter<LessonHolder> {


    private Context mContext;

    private String[] mWeek;

    public WeekAdapter(Context mContext, String[] mWeek) {
        this.mContext = mContext;
        this.mWeek = mWeek;
    }

    @Override
    public LessonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LessonHolder(LayoutInflater.from(mContext).inflate(R.layout.item_lesson, parent, false));
    }

    @Override
    public void onBindViewHolder(LessonHolder holder, int position) {
        // Positions map straight to array indices, so index 0 is the blank entry beside the grid's
        // header row.
        holder.bind(mWeek[position], position);
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty list instead of failing.
        return mWeek == null ? 0 : mWeek.length;
    }
}
