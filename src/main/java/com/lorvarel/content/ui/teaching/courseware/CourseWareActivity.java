/*
 * Hosts two courseware tabs, CourseWareFragment types 0 and 1, through TabLayoutUtils, and opens
 * the upload screen from add. When the upload screen returns RESULT_OK, the first tab is refreshed
 * so the new courseware appears.
 */
package com.lorvarel.content.ui.teaching.courseware;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorvarel.content.R;
import com.lorvarel.content.basic.ActivityId;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.basic.BasicTabFragment;
import com.lorvarel.content.basic.TabLayoutUtils;
import com.lorvarel.content.databinding.ActivityLectureBinding;

import java.util.ArrayList;
import java.util.List;

@ActivityId (id = "课件")
public class CourseWareActivity extends BasicActivity<ActivityLectureBinding> {

    // Order matters: index 0 is the tab refreshed after an upload.
    List<BasicTabFragment> mList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_lecture;
    }

    @Override
    public void initViews() {
        mList = new ArrayList<>();
        mList.add(new CourseWareFragment(0));
        mList.add(new CourseWareFragment(1));
        TabLayoutUtils.init(this, findViewById(R.id.tab_layout), mList);
    }

    public void add(View mView) {
        startActivityForResult(new Intent(this, UploadCourseWareActivity.class), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any OK result refreshes tab 0.
        if (resultCode == RESULT_OK) {
            mList.get(0).refresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
