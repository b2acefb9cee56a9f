/*
 * Shows a Subject's name in a wheel item row. Tapping the row hands that Subject back to the
 * caller as the "data" extra with RESULT_OK, then finishes the hosting activity.
 */
package com.lorvarel.content.ui.teaching;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvarel.content.bean.subject.Subject;
import com.lorvarel.widget.databinding.DefaultWheelItemBinding;
import com.lorvarel.widget.view.adapterView.BasicHolder;

public class SubjectHolder extends BasicHolder<Subject, DefaultWheelItemBinding> {


    public SubjectHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Subject t, int position) {
        mHolderBinding.setText(t.getName());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs the row to be inflated from an Activity context, and
                // SubjectSelectActivity inflates it with itself.
                Activity mActivity = (Activity) itemView.getContext();
                Intent mIntent = new Intent();
                mIntent.putExtra("data", t);
                mActivity.setResult(Activity.RESULT_OK, mIntent);
                mActivity.finish();
            }
        });
    }


}
