/*
 * Lets the user pick recipient classes for a class notice and upload it. The vertical list shows
 * every class of the current teacher with a checkbox, and checked classes are mirrored in a
 * horizontal strip where each one can be removed. mCheckAdapter's list is the one record of the
 * selection: Holder reads it to set checkboxes, and both Holder and ClassHolder change it and
 * notify both adapters. right() checks the selection and sends title and content from the intent,
 * the type label, the joined class ids and the intent's "list" extra through HttpFileRepository.
 * On success the activity returns RESULT_OK and closes.
 */
package com.lorvarel.content.ui.notice;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.classes.Classes;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ActivityPublishClassNoticeBinding;
import com.lorvarel.content.databinding.RecyclerItemCheckWithArrowNextBinding;
import com.lorvarel.content.databinding.RecyclerItemTextWithDeleteBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.http.file.HttpFileRepository;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;

import java.util.ArrayList;
import java.util.List;

public class PublishClassNoticeActivity extends BasicActivity<ActivityPublishClassNoticeBinding> {
    /**
     * Adapter for all of the teacher's classes.
     */
    private BasicAdapter mAdapter;
    /**
     * Adapter for the strip of selected classes; its list holds the selection.
     */
    private BasicAdapter mCheckAdapter;

    @Override
    public int getContentId() {
        return R.layout.activity_publish_class_notice;
    }

    private HttpFileRepository mRepository;

    @Override
    public void initViews() {
        mRepository = new HttpFileRepository(-1, String.class);
        // Subscribed here and removed in onDestroy.
        mRepository.addUpdatable(mUpdatable);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
        mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<Classes>(this, MyApplication.getInstance().getTeacher().getBanJiList()) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_check_with_arrow_next, parent, false));
            }
        });
        mBinding.horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Starts with an empty selection.
        mBinding.horizontalRecyclerView.setAdapter(mCheckAdapter = new BasicAdapter<Classes>(this, new ArrayList<Classes>()) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new ClassHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_text_with_delete, parent, false));
            }
        });
    }

    @Override
    protected void onDestroy() {
        mRepository.removeUpdatable(mUpdatable);
        super.onDestroy();
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // Closes the progress opened in right(); on success the caller receives RESULT_OK, and
            // failures go to the activity.
            if (!mRepository.get().isAbsent()) {
                dismiss();
                mRepository.get().ifSucceededSendTo(new Receiver<Object>() {
                    @Override
                    public void accept(@NonNull Object value) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }).ifFailedSendTo(PublishClassNoticeActivity.this);
            }
        }
    };

    @Override
    public void right(View view) {
        // With no class selected, only a snackbar shows and no request is sent.
        if (StringUtils.isEmpty(mCheckAdapter.getList())) {
            showSnakeBar("请选择收件人");
        } else {
            RequestParams mParams = new RequestParams();
            mParams.put("title", getIntent().getStringExtra("title"));
            mParams.put("content", getIntent().getStringExtra("content"));
            mParams.put("type", "班级通知");
            // Joins the selected classes' id values with commas for the ids parameter.
            mParams.put("ids", StringUtils.listToString(mCheckAdapter.getList(), "id", ","));
            show("正在上传数据");
            // The third argument is the intent's "list" extra, passed to the upload.
            mRepository.setParams("ReceiveSchoolTipService", mParams, (List) getIntent().getSerializableExtra("list"));
        }
    }

    private class Holder extends BasicHolder<Classes, RecyclerItemCheckWithArrowNextBinding> {
        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final Classes mClasses, int position) {
            mHolderBinding.setText(mClasses.getName());
            // Clears the listener before setChecked so that a recycled holder's old listener does
            // not add or remove a class for a different row.
            mHolderBinding.checkbox.setOnCheckedChangeListener(null);
            // The checkbox state comes from the selection list, using Classes equality.
            mHolderBinding.checkbox.setChecked(mCheckAdapter.getList().contains(mClasses));
            mHolderBinding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mCheckAdapter.getList().add(mClasses);
                        // When the strip is hidden it is refreshed fully and shown; otherwise only
                        // the new last item is inserted, for example at position 2 on the third
                        // selection.
                        if (mBinding.horizontalRecyclerView.getVisibility() != View.VISIBLE) {
                            mCheckAdapter.notifyDataSetChanged();
                            mBinding.horizontalRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mCheckAdapter.notifyItemInserted(mCheckAdapter.getList().size() - 1);
                        }
                    } else {
                        // The index is read before removal so that notifyItemRemoved gets the old
                        // position; -1 means absent, and then no notify is sent.
                        int index = mCheckAdapter.getList().indexOf(mClasses);
                        mCheckAdapter.getList().remove(mClasses);
                        if (index >= 0) {
                            mCheckAdapter.notifyItemRemoved(index);
                        }
                        // Hides the strip once the selection is empty.
                        if (StringUtils.isEmpty(mCheckAdapter.getList())) {
                            mBinding.horizontalRecyclerView.setVisibility(View.GONE);
                        } else {
                            mBinding.horizontalRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    private class ClassHolder extends BasicHolder<Classes, RecyclerItemTextWithDeleteBinding> {
        public ClassHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final Classes mClasses, final int position) {
            mHolderBinding.setText(mClasses.getName());
            mHolderBinding.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bound position goes stale once earlier items are removed
                    int removed = mCheckAdapter.getList().indexOf(mClasses);
                    mCheckAdapter.getList().remove(mClasses);
                    if (StringUtils.isEmpty(mCheckAdapter.getList())) {
                        mBinding.horizontalRecyclerView.setVisibility(View.GONE);
                    }
                    // Rebinds the matching row in the full list, so its checkbox shows as
                    // unchecked through the contains check.
                    int index = mAdapter.getList().indexOf(mClasses);
                    if(index >= 0)mAdapter.notifyItemChanged(index);
                    if (removed >= 0) mCheckAdapter.notifyItemRemoved(removed);
                }
            });
        }
    }
}
