/*
 * Shows the detail of one SchoolOutDorBean passed as the "data" parcelable extra, and closes at
 * once when that extra is missing. When the bean has a non-empty head portrait, tapping the head
 * image opens ShowBigImageActivity with a one-element list holding that portrait.
 */
package com.lorvarel.content.ui.inspection.check;

import android.content.Intent;
import android.view.View;

import com.obletra.imageselect.ui.ShowBigImageActivity;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.leave.SchoolOutDorBean;
import com.lorvarel.content.databinding.ActivitySchoolOutDorDetailBinding;
import com.lorvarel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SchoolOutDorDetailActivity extends BasicActivity<ActivitySchoolOutDorDetailBinding> {
    @Override
    public int getContentId() {
        return R.layout.activity_school_out_dor_detail;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("出门条详情");
        final SchoolOutDorBean mBean = getIntent().getParcelableExtra("data");
        if (mBean != null) {
            mBinding.setOutDor(mBean);
            // Without a portrait no listener is set, so tapping the image does nothing.
            if (!StringUtils.isEmpty(mBean.getHeadPortrait())) {
                mBinding.headImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent mIntent = new Intent(SchoolOutDorDetailActivity.this, ShowBigImageActivity.class);
                        List<String> mList = new ArrayList<>(1);
                        mList.add(mBean.getHeadPortrait());
                        // ArrayList is Serializable, so the cast lets the list go through putExtra
                        // under "urls".
                        mIntent.putExtra("urls", (Serializable) mList);
                        startActivity(mIntent);
                    }
                });
            }
        } else {
            finish();
        }
    }
}
