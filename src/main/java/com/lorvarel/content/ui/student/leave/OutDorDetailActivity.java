/*
 * Shows one record passed from OutDorActivity as a parcelable "data" extra: created date,
 * description, student names, start and end times. With no extra it closes at once.
 * getStudentNames joins the names with commas.
 */
package com.lorvarel.content.ui.student.leave;

import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.leave.BasicOutDorBean;
import com.lorvarel.content.databinding.ActivityOutDorDetailBinding;
import com.lorvarel.utils.StringUtils;

import java.util.List;

public class OutDorDetailActivity extends BasicActivity<ActivityOutDorDetailBinding> {

    @Override
    public int getContentId() {
        return R.layout.activity_out_dor_detail;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("出门条详情");

        BasicOutDorBean mBean = getIntent().getParcelableExtra("data");
        if (mBean != null) {
            mBinding.setTime(StringUtils.format(mBean.getCreateAt(), "MM-dd"));
            mBinding.setDesc(mBean.getDesc());
            mBinding.setName(getStudentNames(mBean.getStuNameList()));
            mBinding.setStartTime(StringUtils.format(mBean.getStartTime(), "yy-MM-dd HH:mm"));
            mBinding.setEndTime(StringUtils.format(mBean.getEndTime(), "yy-MM-dd HH:mm"));
        } else {
            finish();
        }
    }

    private String getStudentNames(List<String> mStudentList) {
        int mIndex, len = StringUtils.size(mStudentList) - 1;
        StringBuilder mBuilder = new StringBuilder();
        // Appends every name but the last with a trailing comma, then adds the last one. For
        // ["A","B","C"], len is 2, giving "A," and "B," and then "C".
        for (mIndex = 0 ; mIndex < len ; mIndex ++ ) {
            mBuilder.append(mStudentList.get(mIndex) + "," );
        }
        mBuilder.append(mStudentList.get(mIndex));
        return mBuilder.toString();
    }
}
