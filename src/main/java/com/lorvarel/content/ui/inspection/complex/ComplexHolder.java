/*
 * Renders one project row of the class report, with its binding data, a ranking badge and a nested
 * list of daily scores. The nested RecyclerView and its adapter are created once in the
 * constructor. Each bind only swaps the list, so a reused holder keeps the same inner adapter, and
 * each day row is drawn by ComplexDayHolder.
 */
package com.lorvarel.content.ui.inspection.complex;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.classes.ComplexDayReport;
import com.lorvarel.content.bean.classes.ComplexProjectReport;
import com.lorvarel.content.databinding.RecyclerItemComplexProjectBinding;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;

public class ComplexHolder extends BasicHolder<ComplexProjectReport, RecyclerItemComplexProjectBinding> {

    private BasicAdapter mAdapter;

    public ComplexHolder(View itemView) {
        super(itemView);

        // The inner list is set up once per holder, not once per bind, because holders are reused
        // across rows.
        mHolderBinding.recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));

        mHolderBinding.recyclerView.addItemDecoration(new DividerItemDecoration(itemView.getContext(), LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));

        mHolderBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<ComplexDayReport>(itemView.getContext(), null) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new ComplexDayHolder(LayoutInflater.from(ComplexHolder.this.itemView.getContext()).inflate(R.layout.recycler_item_complex_day, parent, false));
            }
        });
    }

    @Override
    public void bind(ComplexProjectReport mComplexReport, int position) {
        mHolderBinding.setReport(mComplexReport);

        // Ranks 1 to 3 get the first, second and third badge images; no other rank sets an image
        // here.
        if (mComplexReport.getRank() == 1) {
            mHolderBinding.imageRank.setImageResource(R.drawable.svg_ranking_first);
        } else if (mComplexReport.getRank() == 2) {
            mHolderBinding.imageRank.setImageResource(R.drawable.svg_ranking_second);
        } else if (mComplexReport.getRank() == 3) {
            mHolderBinding.imageRank.setImageResource(R.drawable.svg_ranking_third);
        }

        // Replaces the inner list with this project's daily reports.
        mAdapter.setList(mComplexReport.getWeekData());
    }
}
