/*
 * Shows a single-choice list for a news post: who can see it when type is 0, or the post type when
 * type is 1. The previously chosen row is shown checked, and tapping a row returns that row's
 * position and text to the caller with RESULT_OK and closes the screen.
 */
package com.lorvarel.content.ui.home.news;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.databinding.ActivityTypeSelectBinding;
import com.lorvarel.content.databinding.ItemInspectionBinding;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;

import java.util.Arrays;
import java.util.List;

public class TypeSelectActivity extends BasicActivity<ActivityTypeSelectBinding> {

    private int mPosition;
    private int mType;

    @Override
    public int getContentId() {
        return R.layout.activity_type_select;
    }

    @Override
    public void initViews() {
        // type defaults to 0, which is the visibility list. Each case reads the current selection
        // with its own default: 1 for visibility and 0 for post type.
        mType = getIntent().getIntExtra("type", 0);
        List<String> list = null;
        switch (mType) {
            case 0:
                mPosition = getIntent().getIntExtra("position", 1);
                mBinding.setTitle("谁可以看");
                list = Arrays.asList(getResources().getStringArray(R.array.news_visible));
                break;
            case 1:
                mPosition = getIntent().getIntExtra("position", 0);
                mBinding.setTitle("选择发布类型");
                list = Arrays.asList(getResources().getStringArray(R.array.news_type));
                break;
        }
        mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
        mBinding.recyclerView.setAdapter(new BasicAdapter<String>(this, list) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new TypeHolder(LayoutInflater.from(TypeSelectActivity.this).inflate(R.layout.item_inspection, parent, false));
            }
        });
    }

    class TypeHolder extends BasicHolder<String, ItemInspectionBinding> {

        public TypeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final String s, final int position) {
            mHolderBinding.setText(s);
            // The checkbox only shows whether this row matches the incoming selection. It is made
            // unclickable so taps reach the row's click listener instead.
            mHolderBinding.checkbox.setChecked(position == mPosition);
            mHolderBinding.checkbox.setClickable(false);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The result carries the extras position and string. Finishing right away
                    // means one tap both selects and closes.
                    Intent intent = new Intent();
                    intent.putExtra("position", position);
                    intent.putExtra("string", s);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }
}
