/*
 * Binds one CourseWare item into a list row: it fills the title, the formatted time and an owner
 * flag on the row's binding, passes taps on the delete view to a DeleteListener with the item's
 * id, and opens CourseWareDetailActivity for a tap anywhere else on the row. The detail screen is
 * started for a result with request code 1, using the row's context as the Activity.
 */
package com.lorvarel.content.ui.teaching.courseware;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvarel.content.bean.section.CourseWare;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ItemCourseWareBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.adapterView.BasicHolder;

public class CourseWareHolder extends BasicHolder<CourseWare, ItemCourseWareBinding> {

    /**
     * Supplied when the holder is built; it may be null, in which case delete taps do nothing.
     */
    private DeleteListener mListener;

    public CourseWareHolder(View itemView, DeleteListener listener) {
        super(itemView);
        this.mListener = listener;
    }

    @Override
    public void bind(final CourseWare mCourseWare, int position) {
        mHolderBinding.setTitle(mCourseWare.getName());
        mHolderBinding.setTime(StringUtils.format(mCourseWare.getTime(), "yyyy-MM-dd HH:mm"));
        // The owner flag is true only when the item has a non-empty user id equal to the current
        // teacher's id; an empty id short-circuits to false, so equals is never called on it.
        mHolderBinding.setIsOwner(StringUtils.isEmpty(mCourseWare.getUserId()) ? false : (mCourseWare.getUserId().equals(MyApplication.getInstance().getTeacher().getId())));
        mHolderBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.delete(mCourseWare.getId());
                }
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole item goes along as the "data" extra, and the row's context must be an
                // Activity for the cast on the next line.
                Intent intent=new Intent(itemView.getContext(),CourseWareDetailActivity.class);
                intent.putExtra("data",mCourseWare);
                ((Activity)itemView.getContext()).startActivityForResult(intent,1);
            }
        });
    }

    public interface DeleteListener {

        //删除
        void delete(String id);
    }
}
