/*
 * Renders one timetable cell through data binding. A cell without a lesson or a BanJiId shows the
 * course name in dark text, on white when there is text and on a transparent background when there
 * is none. Any other cell shows BanJiName followed by the course name, in white on the color it
 * was given.
 */
package com.lorvarel.widget.view.layout.lesson;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvarel.widget.databinding.ItemLessonContentBinding;

public class LessonContentHolder extends RecyclerView.ViewHolder {

    private ItemLessonContentBinding mBinding;

    public LessonContentHolder(View itemView) {
        super(itemView);

        mBinding = DataBindingUtil.bind(itemView);
    }

    public void bind(LessonBean lesson, int position,int color) {
        if(lesson == null || lesson.getBanJiId() == null){
            mBinding.setText(lesson == null || lesson.getCourseName() == null ? "" : lesson.getCourseName());
            mBinding.text.setTextColor(Color.parseColor("#282828"));
            if( !"".equals(mBinding.getText())){
                mBinding.text.setBackgroundColor(Color.WHITE);
            }else{
                // Color 0 is fully transparent, so empty slots show whatever lies behind the grid.
                mBinding.text.setBackgroundColor(0);
            }
            return;
        }
        // Null name parts become "", so a missing part drops out of the joined text instead of
        // printing "null".
        mBinding.setText(new StringBuilder().append(lesson.getBanJiName() == null ? "" : lesson.getBanJiName()).append(lesson.getCourseName() == null ? "" : lesson.getCourseName()).toString());
        mBinding.text.setBackgroundColor(color);
        mBinding.text.setTextColor(Color.WHITE);
    }
}
