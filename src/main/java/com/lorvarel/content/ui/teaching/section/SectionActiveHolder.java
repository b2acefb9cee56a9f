/*
 * Binds one teaching-research activity row and routes a tap to the matching screen. Each screen
 * receives the activity as the "data" extra.
 */
package com.lorvarel.content.ui.teaching.section;

import android.content.Intent;
import android.view.View;

import com.lorvarel.content.bean.section.SectionActive;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ItemSectionActiveBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.adapterView.BasicHolder;

public class SectionActiveHolder extends BasicHolder<SectionActive, ItemSectionActiveBinding> {

    public SectionActiveHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final SectionActive mSectionActive, int position) {

        mHolderBinding.setSection(mSectionActive);
        // The activity time is formatted as year.month.day hour:minute for display.
        mHolderBinding.setTime(StringUtils.format(mSectionActive.getTime(), "yyyy.MM.dd HH:mm"));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent();
                mIntent.putExtra("data", mSectionActive);

                MyApplication.getInstance();
                // The logged-in teacher must be the audit person. State 3 then opens the comment
                // screen and state 0 opens the audit screen. Every other case, for example state 3
                // for a teacher who is not the auditor, opens the detail screen.
                if (MyApplication.getTeacher().getId().equals(mSectionActive.getAuditPersonId()) && mSectionActive.getCurrentState() == 3) {
                    mIntent.setClass(itemView.getContext(), CommentSectionActiveActivity.class);
                } else {
                    MyApplication.getInstance();
                    if (MyApplication.getTeacher().getId().equals(mSectionActive.getAuditPersonId()) && mSectionActive.getCurrentState() == 0) {
                        mIntent.setClass(itemView.getContext(), AuditSectionActiveActivity.class);
                    } else {
                        mIntent.setClass(itemView.getContext(), SectionActiveDetailActivity.class);
                    }
                }
                // Started from the item view's context without a request code, so this route never
                // returns a result to the host.
                itemView.getContext().startActivity(mIntent);
            }
        });
    }
}
