/*
 * Shows one inspection record passed as the parcelable data extra. The bean is bound to the
 * layout, a head portrait opens a full-size viewer when tapped, the remark line combines the
 * formatted behaviours with any remarks, and photos fill a grid. Without the extra the screen
 * closes at once.
 */
package com.lorvarel.content.ui.inspection.check;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obletra.imageselect.ui.ShowBigImageActivity;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.basic.ClassGridAdapter;
import com.lorvarel.content.bean.inspection.CheckInSchoolBean;
import com.lorvarel.content.databinding.ActivityCheckInSchoolDetailBinding;
import com.lorvarel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckInSchoolDetailActivity extends BasicActivity<ActivityCheckInSchoolDetailBinding> {

    @Override
    public int getContentId() {
        return R.layout.activity_check_in_school_detail;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("检查详情");
        final CheckInSchoolBean mSchoolBean = getIntent().getParcelableExtra("data");
        if (mSchoolBean != null) {
            mBinding.setCheck(mSchoolBean);
            // An empty portrait URL clears the image and registers no tap handler, so only a
            // record with a portrait can open the viewer.
            if (StringUtils.isEmpty(mSchoolBean.getHeadPortrait())) {
                mBinding.headImage.setImageURI("");
            } else {
                mBinding.headImage.setImageURI(Uri.parse(mSchoolBean.getHeadPortrait()));
                mBinding.headImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(CheckInSchoolDetailActivity.this, ShowBigImageActivity.class);
                        // The viewer gets a Serializable list of URLs under urls, which here holds
                        // only the portrait.
                        List<String> list = new ArrayList<>();
                        list.add(mSchoolBean.getHeadPortrait());
                        intent.putExtra("urls", (Serializable) list);
                        startActivity(intent);
                    }
                });
            }
            // The remarks are appended after ";" and a newline only when present. For example,
            // formatted behaviours X with remarks Y give "X;\nY", and with empty remarks the text
            // is just "X".
            mBinding.setRemark(mSchoolBean.formatBehavior() +
                    (StringUtils.isEmpty(mSchoolBean.getRemarks()) ? "" : ";\n" + mSchoolBean.getRemarks()));
            // The grid adapter is set only when the record has photos.
            if (!StringUtils.isEmpty(mSchoolBean.getPhotos())) {
                mBinding.gridView.setAdapter(new ClassGridAdapter(this, mSchoolBean.getPhotos()));
            }
        } else {
            finish();
        }
    }
}
