/*
 * Lets the current teacher pick course wares and submit them for one preparation check, received
 * as the parcelable "data" extra. Three repositories feed it. mRepository loads the first page of
 * course wares into the checkbox list. mListRepository loads the course wares already submitted
 * into a second list, and this happens only when the check's commit state allows it.
 * mSubmitRepository sends the ids. Checked items collect in mCheckList. The right-hand button
 * joins them with mSubmitList and submits every id, and a successful reply shows a toast and
 * closes the screen. Rows of the submitted list can be removed locally, which drops them from the
 * next submission.
 */
package com.lorvarel.content.ui.teaching.preparation;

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
import com.lorvarel.content.bean.section.CourseWare;
import com.lorvarel.content.bean.section.PreparationCheck;
import com.lorvarel.content.common.Constants;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ActivitySubmitCourseWareBinding;
import com.lorvarel.content.databinding.ItemInspectionBinding;
import com.lorvarel.content.databinding.RecyclerItemSubmitedCourseWareBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;

import java.util.ArrayList;
import java.util.List;

public class SubmitCourseWareActivity extends BasicActivity<ActivitySubmitCourseWareBinding> {
    private HttpRepository mRepository;
    private List<CourseWare> mCourseWareList;
    private BasicAdapter mAdapter;
    private PreparationCheck mCheck;
    /**
     * Course wares currently checked, matched by equality. Reloading the selectable list does not
     * clear it.
     */
    private List<CourseWare> mCheckList;
    private List<CourseWare> mSubmitList;//已备课检查提交列表
    private HttpRepository mListRepository;
    private HttpRepository mSubmitRepository;
    private BasicAdapter mSubmitAdapter;

    @Override
    public int getContentId() {
        return R.layout.activity_submit_course_ware;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("提交课件");
        mBinding.setRight("提交");
        mRepository = new HttpRepository(1, CourseWare.class);
        mListRepository = new HttpRepository(1, CourseWare.class);
        mSubmitRepository = new HttpRepository(-1, String.class);
        mRepository.addUpdatable(mUpdatable);
        mListRepository.addUpdatable(mListUpdatable);
        // All three updatables are registered before the null check below, and onDestroy removes
        // them all, even when the activity finishes early.
        mSubmitRepository.addUpdatable(mSubmitUpdatable);
        mCheck = getIntent().getParcelableExtra("data");
        if (mCheck == null) {
            this.finish();
            return;
        }
        mBinding.setCheck(mCheck);
        mCheckList = new ArrayList<>();
        mSubmitList = new ArrayList<>();
        mCourseWareList = new ArrayList<>();

        // The submitted list is shown only when the commit state map exists and this teacher's
        // entry is not -1. Otherwise mSubmitAdapter stays null and the submitted request is never
        // sent.
        if ((mCheck.getCommitPPTState() == null) || (mCheck.getCommitPPTState().get(MyApplication.getTeacher().getId()).intValue() == -1)) {
            mBinding.submitRecyclerView.setVisibility(View.GONE);
        } else {
            mBinding.submitRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mBinding.submitRecyclerView.addItemDecoration(new DividerItemDecoration(
                    SubmitCourseWareActivity.this, LinearLayoutManager.VERTICAL, R.drawable.divider_line_lesson_shape));
            mBinding.submitRecyclerView.setAdapter(mSubmitAdapter = new BasicAdapter<CourseWare>(this, mSubmitList) {
                @Override
                public BasicHolder createHolder(ViewGroup parent, int viewType) {
                    return new SubmitHolder(LayoutInflater.from(SubmitCourseWareActivity.this).
                            inflate(R.layout.recycler_item_submited_course_ware, parent, false));
                }
            });
            // The submitted list is requested for the logged-in teacher, not for an id passed in.
            requestSubmittedCourseWare(mCheck.getId(), MyApplication.getTeacher().getId());
        }
        mBinding.selectRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.selectRecyclerView.addItemDecoration(new DividerItemDecoration(
                SubmitCourseWareActivity.this, LinearLayoutManager.VERTICAL, R.drawable.divider_line_lesson_shape));
        mBinding.selectRecyclerView.setAdapter(mAdapter = new BasicAdapter<CourseWare>(this, mCourseWareList) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new Holder(LayoutInflater.from(SubmitCourseWareActivity.this).inflate(R.layout.item_inspection, parent, false));
            }
        });
        // Only page 1 is requested. The time passed is the larger of the device clock and
        // Constants.SERVICE_SYSTEM_TIME: with 1000 and 1500, 1500 is used.
        requestCourseWare(1, Math.max(System.currentTimeMillis(), Constants.SERVICE_SYSTEM_TIME));

    }

    @Override
    public void right(View mView) {
        // checked course wares plus the ones already submitted
        List<CourseWare> mSelectedList = new ArrayList<>(mCheckList);
        // Rows deleted from the submitted list are no longer in mSubmitList, so they are left out
        // of this submission.
        mSelectedList.addAll(mSubmitList);
        // The toast appears only when the submitted list is hidden and nothing is checked. When
        // the submitted list is visible, the request is sent even if the combined list is empty.
        if (mBinding.submitRecyclerView.getVisibility() == View.GONE && StringUtils.isEmpty(mSelectedList)) {
            showToast("未选择任何课件提交,请选择需要提交的课件");
        } else {
            List<String> list = new ArrayList<>(mSelectedList.size());
            // Ids are taken in order, checked items first. No deduplication is done, so an item
            // both checked and already submitted appears twice.
            for (CourseWare mCourseWare : mSelectedList) {
                list.add(mCourseWare.getId());
            }
            submitCourseWare(mCheck.getId(), list);
        }
    }

    @Override
    protected void onDestroy() {
        // The updatables are removed before super.onDestroy.
        mRepository.removeUpdatable(mUpdatable);
        mListRepository.removeUpdatable(mListUpdatable);
        mSubmitRepository.removeUpdatable(mSubmitUpdatable);
        super.onDestroy();
    }

    public void requestCourseWare(int page, long time) {
        RequestParams mParams = new RequestParams();
        mParams.put("type", 0);
        mParams.putPage(mParams, page, time);
        mRepository.setParams("CourseWareService", "1.0", mParams);
    }

    public void requestSubmittedCourseWare(String id, String uid) {
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);
        mParams.put("uid", uid);
        mListRepository.setParams("PrepareCheckGetPPTService", "1.0", mParams);
    }

    public void submitCourseWare(String id, List<String> courseWareIdList) {
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("id", id);
        // The id list travels as one string built by StringUtils.listToString with a comma
        // separator.
        mRequestParams.put("courseWareIdList", StringUtils.listToString(courseWareIdList, ","));
        // The progress message is shown before the request is set on the repository.
        show("正在提交备课检查课件,请稍候……");
        mSubmitRepository.setParams("PrepareCheckCommitPPTService", "1.0", mRequestParams);
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                mRepository.get().ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(SubmitCourseWareActivity.this);
            }
        }
    };
    private Receiver mReceiver = new Receiver() {
        @Override
        public void accept(@NonNull Object value) {
            // Replacing the list does not touch mCheckList. bind restores each row's checked state
            // from it through contains.
            mCourseWareList = (List<CourseWare>) value;
            mAdapter.setList(mCourseWareList);
        }
    };

    private class Holder extends BasicHolder<CourseWare, ItemInspectionBinding> {

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final CourseWare mCourseWare, int position) {
            mHolderBinding.setText(mCourseWare.getName());
            // drop the listener of a recycled view before restoring the checked state
            mHolderBinding.checkbox.setOnCheckedChangeListener(null);
            mHolderBinding.checkbox.setChecked(mCheckList.contains(mCourseWare));

            mHolderBinding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked)
                        mCheckList.add(mCourseWare);
                    else
                        mCheckList.remove(mCourseWare);
                    // The count shown on screen is the size of mCheckList after each toggle.
                    mBinding.setNum(StringUtils.size(mCheckList));
                }
            });
        }
    }

    private Updatable mListUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mListRepository.get().isAbsent()) {
                mListRepository.get()
                        .ifSucceededSendTo(mListReceiver)
                        .ifFailedSendTo(SubmitCourseWareActivity.this);
            }
        }
    };
    private Receiver mListReceiver = new Receiver() {
        @Override
        public void accept(@NonNull Object value) {
            // right() reads this field, so the server's list becomes the base for the next
            // submission.
            mSubmitList = (List<CourseWare>) value;
            mSubmitAdapter.setList(mSubmitList);
        }
    };

    private Updatable mSubmitUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mSubmitRepository.get().isAbsent()) {
                mSubmitRepository.get()
                        .ifSucceededSendTo(new Receiver() {
                            @Override
                            public void accept(@NonNull Object value) {
                                showToast("课件提交成功");
                                SubmitCourseWareActivity.this.finish();
                            }
                        })
                        .ifFailedSendTo(SubmitCourseWareActivity.this);
            }
        }
    };

    private class SubmitHolder extends BasicHolder<CourseWare, RecyclerItemSubmitedCourseWareBinding> {

        public SubmitHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final CourseWare mCourseWare, final int position) {
            mHolderBinding.setName(mCourseWare.getName());
            mHolderBinding.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current index is looked up instead of using the bound position, because
                    // earlier removals shift rows. After deleting row 0, the item that was at 2 is
                    // at 1, and notifyItemRemoved gets 1.
                    int index = mSubmitList.indexOf(mCourseWare);
                    if (index < 0) {
                        return;
                    }
                    // The delete is local only. It takes effect on the server only when the list
                    // is submitted again.
                    mSubmitList.remove(index);
                    mSubmitAdapter.notifyItemRemoved(index);
                }
            });
        }
    }
}
