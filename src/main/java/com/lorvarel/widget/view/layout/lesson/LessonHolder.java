/*
 * Holds one label of the lesson-number column and pushes the given text into the item_lesson data
 * binding.
 */
package com.lorvarel.widget.view.layout.lesson;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvarel.widget.databinding.ItemLessonBinding;

public class LessonHolder extends RecyclerView.ViewHolder {

    private ItemLessonBinding mBinding;

    public LessonHolder(View itemView) {
        super(itemView);
        // bind attaches to a view that is already inflated instead of inflating a new one.
        mBinding = DataBindingUtil.bind(itemView);
    }

    public void bind(String text, int position) {
        mBinding.setText(text);
    }
}
