/*
 * Displays a submitted activity request passed as "data": its summary, a photo grid when photos
 * exist, and the teacher list in a read-only TeacherGridAdapter. comment() opens
 * CommentSectionActiveScoreActivity with the same request, and an OK result from it closes this
 * screen too. Without the extra, the screen closes at once.
 */
package com.lorvarel.content.ui.teaching.section;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.basic.ClassGridAdapter;
import com.lorvarel.content.bean.section.SectionActive;
import com.lorvarel.content.databinding.ActivityCommentSectionActiveBinding;
import com.lorvarel.content.ui.teaching.preparation.TeacherGridAdapter;
import com.lorvarel.utils.StringUtils;

public class CommentSectionActiveActivity extends BasicActivity<ActivityCommentSectionActiveBinding> {

    SectionActive mSectionActive;

    @Override
    public int getContentId() {
        return R.layout.activity_comment_section_active;
    }

    @Override
    public void initViews() {

        if (getIntent() != null && (mSectionActive = getIntent().getParcelableExtra("data")) != null){
            mBinding.setTitle(mSectionActive.getUserName()+"教研活动申请");
            mBinding.setTitleActive("活动概要");
            mBinding.setSection(mSectionActive);

            // With no photos the grid is hidden instead of getting an adapter.
            if (StringUtils.isEmpty(mSectionActive.getPhotos())){
                mBinding.photoGridView.setVisibility(View.GONE);
            }else
                mBinding.photoGridView.setAdapter(new ClassGridAdapter(this, mSectionActive.getPhotos()));
            ((GridView) findViewById(R.id.teacher_grid_view)).setAdapter(new TeacherGridAdapter(this, mSectionActive.getTeacherList()));
        }else
            finish();
    }

    public void comment(View v){
        Intent mIntent = new Intent(this,CommentSectionActiveScoreActivity.class);
        mIntent.putExtra("data",mSectionActive);
        startActivityForResult(mIntent,0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any RESULT_OK closes this screen whatever the request code, so finishing the scoring
        // screen also leaves this one.
        if (resultCode == RESULT_OK)
            finish();

        super.onActivityResult(requestCode, resultCode, data);
    }
}
