/*
 * Builds a timetable from a map of day name to lesson list: a column of slot numbers beside a grid
 * with one column per day. setAdapter sorts the days by their order in the week array, flattens
 * the lessons row by row into the list for ContentAdapter, and builds the number labels for
 * WeekAdapter. One scroll listener is shared by both lists and copies vertical scroll from one
 * list to the other. Two flags stop a copied scroll from being sent back to the list that started
 * it.
 */
package com.lorvarel.widget.view.layout.lesson;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lorvarel.widget.R;
import com.lorvarel.widget.databinding.CustomLessonLayoutBinding;
import com.lorvarel.widget.divider.DividerGridItemDecoration;
import com.lorvarel.widget.divider.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class LessonLayout extends FrameLayout {

    /**
     * Set while the user drags the lesson column, so the grid's copied onScrolled calls are not
     * echoed back to it.
     */
    private boolean isLessonScrolled = false;
    /**
     * Set while the user drags the grid, so the lesson column's copied onScrolled calls are not
     * echoed back to it.
     */
    private boolean isContentScrolled = false;


    // keeps the lesson column and the content grid scrolled in step
    RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The start of a drag makes the touched list the source of scrolling and clears the
            // other list's flag.
            if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
                if(recyclerView.getId() == R.id.recycler_lesson){
                    isLessonScrolled = true;
                    isContentScrolled = false;
                }else if(recyclerView.getId() == R.id.recycler_content){
                    isContentScrolled = true;
                    isLessonScrolled = false;
                }
            }else if(newState == RecyclerView.SCROLL_STATE_IDLE){
                // Only the lesson flag is cleared on idle. The content flag stays set until a drag
                // on the lesson column begins.
                if(recyclerView.getId() == R.id.recycler_lesson){
                    isLessonScrolled = false;
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (recyclerView.getId() == R.id.recycler_lesson) {
                // Dragging the grid by dy = 40 scrolls the lesson column by 40. The lesson
                // column's own onScrolled then sees isContentScrolled set and does not scroll the
                // grid back.
                if(!isContentScrolled) mBinding.recyclerContent.scrollBy(0, dy);
            } else if (recyclerView.getId() == R.id.recycler_content) {
                if(!isLessonScrolled)mBinding.recyclerLesson.scrollBy(0, dy);
            }
        }
    };

    CustomLessonLayoutBinding mBinding;

    public LessonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The binding is inflated without a parent and then added as this frame's child.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_lesson_layout, null, false);

        addView(mBinding.getRoot());

        mBinding.recyclerLesson.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerLesson.addOnScrollListener(mScrollListener);
        mBinding.recyclerLesson.addItemDecoration(new DividerItemDecoration(context,LinearLayoutManager.VERTICAL,R.drawable.divider_line_lesson_shape));

        // Seven columns is only the starting span. setAdapter replaces this manager with one sized
        // to the number of days.
        mBinding.recyclerContent.setLayoutManager(new GridLayoutManager(context,7));
        mBinding.recyclerContent.addItemDecoration(new DividerGridItemDecoration(context,R.drawable.divider_line_lesson_shape));
        mBinding.recyclerContent.addOnScrollListener(mScrollListener);

    }

    public LessonLayout(Context context) {
        this(context,null);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAdapter(Map<String, List<LessonBean>> mMap) {
        if(mMap == null) return;
        // Gives the order of the days. A key not found here gets index -1 and sorts before every
        // listed day.
        final List<String> weeks = Arrays.asList(getContext().getResources().getStringArray(R.array.week));
        List<LessonBean> mLessonBeen = new ArrayList<>();

        final String[] mWeek = new String[mMap.keySet().size()];
        mMap.keySet().toArray(mWeek);
        // order the days as they appear in the week resource
        Arrays.sort(mWeek, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                int p1 = weeks.indexOf(o1);
                int p2 = weeks.indexOf(o2);

                // Sorts ascending by position in the week array. For positions 2 and 5 it returns
                // -1, so o1 comes first.
                return p2 > p1 ? -1 : (p1 == p2 ? 0 : 1);
            }
        });

        int size = 0;
        // The row count comes from the first day after sorting. If that day has 4 lessons, size is
        // 4 and mLesson has 5 entries, with "" lining up with the header row.
        if(mMap.get(mWeek[0]) == null){
            size = 0;
        }else{
            size = mMap.get(mWeek[0]).size();
        }
        String[] mLesson = new String[size + 1];
        mLesson[0] = "";


        // header row with the day names, then one row per lesson slot
        for (String mS : weeks) {
            mLessonBeen.add(new LessonBean(mS));
        }
        for (int i = 0; i < size; i++) {
            mLesson[i + 1] = String.format("%s",i+1);
            // Each slot i gets one cell per sorted day. A day with fewer than i + 1 lessons gets
            // null, which ContentAdapter shows as an empty transparent cell.
            for (String key : mWeek) {
                if (mMap.containsKey(key) && mMap.get(key) != null && mMap.get(key).size() > i) {
                    mLessonBeen.add(mMap.get(key).get(i));
                } else {
                    mLessonBeen.add(null);
                }
            }
        }

        // The span equals the number of days, so each run of that many list entries fills exactly
        // one grid row.
        mBinding.recyclerContent.setLayoutManager(new GridLayoutManager(getContext(), mMap.keySet().size()));
        mBinding.recyclerLesson.setAdapter(new WeekAdapter(getContext(), mLesson));
        mBinding.recyclerContent.setAdapter(new ContentAdapter(getContext(),mLessonBeen));
    }
}
