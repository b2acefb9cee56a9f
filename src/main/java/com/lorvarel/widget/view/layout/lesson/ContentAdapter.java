/*
 * Supplies the cells of the timetable grid from a flat list of LessonBean and inflates
 * item_lesson_content for each cell. Every bean with a BanJiId gets a background color, shared by
 * all beans with the same id and drawn from the lesson_color string array. Null beans, and beans
 * without an id, are bound with color 0.
 */
package com.lorvarel.widget.view.layout.lesson;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvarel.widget.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentAdapter extends RecyclerView.Adapter<LessonContentHolder>{


    private Context mContext;
    /**
     * Counts the distinct ids that have been given a color so far, and picks the next palette
     * slot.
     */
    private int mColorPosition;
    private String[] mColor;
    List<LessonBean> mList;
    /**
     * Maps each BanJiId to its palette entry, so every cell of the same id is drawn in the same
     * color.
     */
    private Map<String,String> mColorMap;


    public ContentAdapter(Context mContext, List<LessonBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.mColor = mContext.getResources().getStringArray(R.array.lesson_color);
        this.mColorMap = new HashMap<>();
    }

    @Override
    public LessonContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_lesson_content,parent,false);
        return new LessonContentHolder(mView);
    }

    @Override
    public void onBindViewHolder(LessonContentHolder holder, int position) {
        LessonBean mBean = mList.get(position);
        if(mBean != null && mBean.getBanJiId() != null){
            // each class gets its own color, cycling through the palette
            if(!mColorMap.containsKey(mBean.getBanJiId())){
                // With a 3-entry palette, the fourth distinct id gets index 3 % 3 = 0 and reuses
                // the first color. Ids get colors in the order they are first bound, which follows
                // scrolling rather than list order.
                mColorMap.put(mBean.getBanJiId(),mColor[mColorPosition%mColor.length]);
                mColorPosition++;
            }
            // A "#" is prefixed here, so palette entries must be hex digits without it for
            // Color.parseColor to accept them.
            holder.bind(mList.get(position),position,Color.parseColor("#" + mColorMap.get(mBean.getBanJiId())));
            return;
        }
        holder.bind(mBean,position,0);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

}
