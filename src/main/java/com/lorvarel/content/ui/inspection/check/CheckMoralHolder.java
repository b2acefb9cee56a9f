/*
 * Binds one check-in record to a recycler row. The record goes to the data-binding layout. A tap
 * on the head image opens a full-size viewer for that one portrait, and a tap anywhere else on the
 * row opens the detail screen with the record passed as the "data" extra.
 */
package com.lorvarel.content.ui.inspection.check;

import android.content.Intent;
import android.view.View;

import com.obletra.imageselect.ui.ShowBigImageActivity;
import com.lorvarel.content.bean.inspection.CheckInSchoolBean;
import com.lorvarel.content.databinding.RecyclerItemCheckInSchoolBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.adapterView.BasicHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckMoralHolder extends BasicHolder<CheckInSchoolBean,RecyclerItemCheckInSchoolBinding> {


    public CheckMoralHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final CheckInSchoolBean checkInSchoolBean, int position) {
        mHolderBinding.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the record has no portrait, no viewer opens, so the image click does
                // nothing on that row.
                if (!StringUtils.isEmpty(checkInSchoolBean.getHeadPortrait())) {
                    Intent mIntent = new Intent(itemView.getContext(), ShowBigImageActivity.class);
                    List<String> mList = new ArrayList<>(1);
                    mList.add(checkInSchoolBean.getHeadPortrait());
                    // The viewer reads a list under "urls", so even one portrait is wrapped in a
                    // one-item ArrayList; the cast selects the Serializable overload of putExtra.
                    mIntent.putExtra("urls", (Serializable) mList);
                    itemView.getContext().startActivity(mIntent);
                }
            }
        });
        mHolderBinding.setCheckIn(checkInSchoolBean);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(itemView.getContext(), CheckInSchoolDetailActivity.class);
                mIntent.putExtra("data", checkInSchoolBean);
                itemView.getContext().startActivity(mIntent);
            }
        });
    }

}
