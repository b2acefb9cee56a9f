/*
 * Shows one day's score in a filled label, using one fill color for a full score of exactly 5 and
 * grey for any other score.
 */
package com.lorvarel.content.ui.inspection.complex;

import android.graphics.Color;
import android.view.View;

import com.lorvarel.content.bean.classes.ComplexDayReport;
import com.lorvarel.content.databinding.RecyclerItemComplexDayBinding;
import com.lorvarel.widget.view.adapterView.BasicHolder;

public class ComplexDayHolder extends BasicHolder<ComplexDayReport, RecyclerItemComplexDayBinding> {

    public ComplexDayHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ComplexDayReport mComplexDayReport, int position) {
        mHolderBinding.setReport(mComplexDayReport);

        // This is an exact float comparison, so only a score of exactly 5.0 gets the first color.
        // The text is the score plus "分", for example 4.5 gives "4.5分".
        if (mComplexDayReport.getScore() == 5.0f) {

            mHolderBinding.text.setFillColor(Color.parseColor("#50E3C2"));

        } else {

            mHolderBinding.text.setFillColor(Color.parseColor("#9B9B9B"));
        }

        mHolderBinding.text.setTextColor(Color.WHITE);
        mHolderBinding.text.setText(mComplexDayReport.getScore() + "分");
    }
}
