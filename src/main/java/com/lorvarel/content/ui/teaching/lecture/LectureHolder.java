/*
 * Binds one lecture-application row and opens the judging screen when the row is tapped. The title
 * and status text are chosen by comparing the logged-in teacher's id with the lecture's applicant,
 * auditor and lecture teacher.
 */
package com.lorvarel.content.ui.teaching.lecture;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvarel.content.bean.section.Lecture;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ItemLectureBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.adapterView.BasicHolder;

public class LectureHolder extends BasicHolder<Lecture, ItemLectureBinding> {

    public LectureHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final Lecture mLecture, int position) {
        // The title is chosen with plain equals, so getUserId() must not be null here, unlike the
        // StringUtils.equals checks further down.
        mHolderBinding.setTitle(mLecture.getUserId().equals(MyApplication.getTeacher().getId()) ? "我的听课申请" : mLecture.getUserName() + "的听课申请");
        //时间
        mHolderBinding.setTime(mLecture.getTimeText());
        //地点
        mHolderBinding.setAddress(mLecture.getRoomName());
        //检查状态or评价状态
        if (mLecture.isComplete()) {
            // && binds tighter than ||, so this reads (auditor and neither applicant nor lecture
            // teacher) or state is 完成. In either case the status text is blank.
            if (StringUtils.equals(MyApplication.getTeacher().getId(), mLecture.getAuditPersonId())
                    && !StringUtils.equals(MyApplication.getTeacher().getId(), mLecture.getUserId())
                    && !StringUtils.equals(MyApplication.getTeacher().getId(), mLecture.getLectureTeacherId())
                    || "完成".equals(mLecture.getState())) {
                mHolderBinding.setDesc("");
            } else if ("评价".equals(mLecture.getState())) {
                // In 评价 state only the applicant sees 评分, and everyone else sees 待评分. A complete
                // lecture in any other state leaves the status as it was set before.
                if (StringUtils.equals(MyApplication.getTeacher().getId(), mLecture.getUserId())) {
                    mHolderBinding.setDesc("评分");
                } else {
                    mHolderBinding.setDesc("待评分");
                }
            }
        } else if ("待检查".equals(mLecture.getCheckState())) {
            // Only the auditor is offered 检查 for a pending check; everyone else sees the raw check
            // state.
            if (StringUtils.equals(MyApplication.getTeacher().getId(), mLecture.getAuditPersonId())) {
                mHolderBinding.setDesc("检查");
            } else {
                mHolderBinding.setDesc(mLecture.getCheckState());
            }
        } else {
            mHolderBinding.setDesc(mLecture.getCheckState());
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's context is cast to Activity, so the result goes to the hosting
                // activity with request code 0.
                Intent mIntent = new Intent(itemView.getContext(), JudgeLectureActivity.class);
                mIntent.putExtra("lecture", mLecture);
                ((Activity)itemView.getContext()).startActivityForResult(mIntent, 0);
            }
        });
    }
}
