/*
 * Binds one preparation-check row: title, time text and an action label chosen from the check's
 * completion flag, type and current state. A click opens either the result screen or the
 * courseware submission screen for a result code of 0, passing the whole check as the "data"
 * extra.
 */
package com.lorvarel.content.ui.teaching.preparation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvarel.content.bean.section.PreparationCheck;
import com.lorvarel.content.databinding.ItemLectureBinding;
import com.lorvarel.widget.view.adapterView.BasicHolder;

public class PreparationCheckHolder extends BasicHolder<PreparationCheck, ItemLectureBinding> {

    public PreparationCheckHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final PreparationCheck mPreparationCheck, int position) {
        mHolderBinding.setTitle(mPreparationCheck.getTitle());
        mHolderBinding.setTime(mPreparationCheck.getTimeText());
        // A completed check gets an empty label whatever its type. Otherwise type 0 and type 1
        // each choose a label, and type 1 also splits on a current state of -1. Any other type
        // sets no label here.
        if(mPreparationCheck.isComplete())
            mHolderBinding.setDesc("");
        else if(mPreparationCheck.getType() == 0)
            mHolderBinding.setDesc("检查");
        else if(mPreparationCheck.getType() == 1){
            if(mPreparationCheck.getCurrentState()==-1)
                mHolderBinding.setDesc("提交");
            else
                mHolderBinding.setDesc("待检查");
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 checks and completed checks open the result screen, and everything else
                // opens the submission screen. The cast to Activity requires the row's context to
                // be an Activity.
                if(mPreparationCheck.getType() == 0 || mPreparationCheck.isComplete()){
                    Intent mIntent = new Intent(itemView.getContext(), PreparationCheckResultActivity.class);
                    mIntent.putExtra("data", mPreparationCheck);
                    ((Activity) itemView.getContext()).startActivityForResult(mIntent,0);
                }else {
                    Intent mIntent = new Intent(itemView.getContext(), SubmitCourseWareActivity.class);
                    mIntent.putExtra("data", mPreparationCheck);
                    ((Activity) itemView.getContext()).startActivityForResult(mIntent,0);
                }
            }
        });
    }
}
