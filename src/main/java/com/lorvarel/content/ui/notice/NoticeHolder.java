/*
 * Binds one notice to a data-bound row and sends a delete-button click, with the notice id, to a
 * listener owned by the list screen. Delete is enabled only for type 8 when the current teacher is
 * the notice's sender.
 */
package com.lorvarel.content.ui.notice;

import android.view.View;

import com.lorvarel.content.bean.notice.BasicNoticeBean;
import com.lorvarel.content.bean.notice.schoolNotice.BasicSchoolNoticeBean;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.RecyclerItemNoticeBinding;
import com.lorvarel.widget.view.adapterView.BasicHolder;

public class NoticeHolder extends BasicHolder<BasicNoticeBean, RecyclerItemNoticeBinding> {

    private int mType;
    private DeleteListener mListener;

    public NoticeHolder(View itemView, int type, DeleteListener listener) {
        super(itemView);
        mType = type;
        mListener = listener;
    }

    @Override
    public void bind(final BasicNoticeBean mBasicNoticeBean, int position) {
        mHolderBinding.setNotice(mBasicNoticeBean);
        mHolderBinding.setCanDelete(mType == 8 && MyApplication.getTeacher().getId().equals(mBasicNoticeBean.getSenderId()));
        // Non-school notices get 0, so a recycled row never keeps the previous item's count.
        mHolderBinding.setNum(mBasicNoticeBean instanceof BasicSchoolNoticeBean ? ((BasicSchoolNoticeBean)mBasicNoticeBean).getHasNew() : 0);
        // The click listener is set again on every bind so it reports the currently bound notice.
        mHolderBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null) {
                    mListener.delete(mBasicNoticeBean.getId());
                }
            }
        });
    }
    public interface DeleteListener {
        void delete(String id);
    }
}
