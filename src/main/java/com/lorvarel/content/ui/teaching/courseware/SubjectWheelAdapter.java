/*
 * Feeds a list of any element type to a wheel view, showing a Subject by its name and any other
 * element through toString; setList swaps the list and notifies the wheel to redraw.
 */
package com.lorvarel.content.ui.teaching.courseware;

import android.content.Context;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.subject.Subject;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.layout.wheelview.adapters.AbstractWheelTextAdapter;

import java.util.List;

/**
 * 滚轮适配器
 */
public class SubjectWheelAdapter<T> extends AbstractWheelTextAdapter {

    List<T> mList;

    public SubjectWheelAdapter(Context context, List<T> list) {
        super(context, R.layout.default_wheel_item, R.id.text);
        this.mList = list;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return mList.get(index) instanceof Subject ? ((Subject) mList.get(index)).getName() : mList.get(index).toString();
    }

    @Override
    public int getItemsCount() {
        // Both the count and getItemText read the current mList, so the wheel only asks for
        // indexes below this size.
        return StringUtils.size(mList);
    }

    public void setList(List<T> list) {
        this.mList = list;
        notifyDataChangedEvent();
    }
}
