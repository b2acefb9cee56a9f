/*
 * Binds a HomeworkCheck's title and time text into a list row. Tapping the row opens
 * HomeworkCheckResultActivity for that check with request code 0. The cast to Activity holds
 * because the fragment inflates rows with its activity's inflater.
 */
package com.lorvarel.content.ui.teaching.homework;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvarel.content.bean.section.HomeworkCheck;
import com.lorvarel.content.databinding.ItemLectureBinding;
import com.lorvarel.widget.view.adapterView.BasicHolder;

public class HomeworkCheckHolder extends BasicHolder<HomeworkCheck, ItemLectureBinding> {

    public HomeworkCheckHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final HomeworkCheck mHomeworkCheck, int position) {

        mHolderBinding.setTitle(mHomeworkCheck.getTitle());
        mHolderBinding.setTime(mHomeworkCheck.getTimeText());

        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(itemView.getContext(), HomeworkCheckResultActivity.class);
                // The key "data" must match the getParcelableExtra call in
                // HomeworkCheckResultActivity, so HomeworkCheck must be Parcelable.
                mIntent.putExtra("data", mHomeworkCheck);
                ((Activity) itemView.getContext()).startActivityForResult(mIntent, 0);
            }
        });
    }
}
