/*
 * Binds one bonus item to a lecture-style row, showing its title for the logged-in teacher's id
 * and its time text. Tapping the row opens BonusItemsResultActivity with the item as the "data"
 * extra, using request code 0.
 */
package com.lorvarel.content.ui.teaching.bonusItems;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvarel.content.bean.section.BonusItems;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ItemLectureBinding;
import com.lorvarel.widget.view.adapterView.BasicHolder;

public class BonusItemsHolder extends BasicHolder<BonusItems, ItemLectureBinding> {

    public BonusItemsHolder (View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final BonusItems mBonusItems, int position) {
        // The title depends on the current teacher's id, so a teacher must be set on the
        // application before rows bind.
        mHolderBinding.setTitle(mBonusItems.getTitle(MyApplication.getInstance().getTeacher().getId()));
        mHolderBinding.setTime(mBonusItems.getTimeText());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast below needs an Activity context; the fragment inflates rows with
                // getActivity(), and the result returns to that activity.
                Intent mIntent = new Intent(itemView.getContext(), BonusItemsResultActivity.class);
                // The result screen reads this back with getParcelableExtra.
                mIntent.putExtra("data", mBonusItems);
                ((Activity) itemView.getContext()).startActivityForResult(mIntent, 0);
            }
        });
    }
}
