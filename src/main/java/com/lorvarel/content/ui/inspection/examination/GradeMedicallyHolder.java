/*
 * Binds one per-grade row and opens GradeMedicallyDetailActivity for that grade when the row is
 * tapped.
 */
package com.lorvarel.content.ui.inspection.examination;

import android.content.Intent;
import android.view.View;

import com.lorvarel.content.bean.examination.GradeMedically;
import com.lorvarel.content.databinding.ItemGradeMedicallyBinding;
import com.lorvarel.widget.view.adapterView.BasicHolder;

public class GradeMedicallyHolder extends BasicHolder<GradeMedically, ItemGradeMedicallyBinding> {

    public GradeMedicallyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final GradeMedically mGradeMedically, int position) {
        mHolderBinding.setGrade(mGradeMedically);
        // Replaced on each bind so a recycled row opens its current grade. No "day" extra is sent,
        // so the detail screen falls back to the current time.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                Intent mIntent = new Intent(itemView.getContext(), GradeMedicallyDetailActivity.class);
                mIntent.putExtra("grade", mGradeMedically.getGrade());
                itemView.getContext().startActivity(mIntent);
            }
        });
    }

    /**
     * Overload for a chosen day: the binding is the same, but the day is passed on as the "day"
     * extra, so the detail tabs load that date instead of today.
     */
    public void bind(final GradeMedically mGradeMedically, int position, final long day) {
        mHolderBinding.setGrade(mGradeMedically);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                Intent mIntent = new Intent(itemView.getContext(), GradeMedicallyDetailActivity.class);
                mIntent.putExtra("grade", mGradeMedically.getGrade());
                mIntent.putExtra("day", day);
                itemView.getContext().startActivity(mIntent);
            }
        });
    }
}
