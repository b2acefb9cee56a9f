/*
 * Screen for recording a school-entry inspection and listing past ones. The paged list of
 * CheckInSchoolBean records loads through mRepository: a refresh resets page to 1 and fixes an
 * anchor time, mReceiver appends each page and advances page, and load-more reuses that anchor
 * time. The form collects students and check items from other screens through onActivityResult;
 * send validates them and submits them with the inherited images through mSubmitRepository. A
 * successful submit clears the form and reloads the list from page 1, and onDestroy detaches both
 * updatables.
 */
package com.lorvarel.content.ui.inspection.check;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Result;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.ActivityId;
import com.lorvarel.content.basic.BasicCameraActivity;
import com.lorvarel.content.bean.inspection.CheckInSchoolBean;
import com.lorvarel.content.bean.user.BaseUser;
import com.lorvarel.content.common.Constants;
import com.lorvarel.content.databinding.ActivityCheckInSchoolBinding;
import com.lorvarel.content.ui.search.SelectStudentActivity;
import com.lorvarel.content.ui.search.SelectStudentAdapter;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.http.file.HttpFileRepository;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;

import java.util.ArrayList;
import java.util.List;

@ActivityId(id = "进校检查")
public class CheckInSchoolActivity extends BasicCameraActivity<ActivityCheckInSchoolBinding> {
    /**
     * Next page to request. It is set to 1 on refresh and incremented only after a page arrives
     * successfully.
     */
    private int page;
    /**
     * Anchor time for the current paging run. Load-more reuses it, so every page of one run is
     * requested against the same time.
     */
    private long time;
    private BasicAdapter mAdapter;
    private ListStudentAdapter mStudentAdapter;
    private List<BaseUser> mStudentList;
    private BindString mRemark;

    private String mBehaviorList; // 行为ID
    private HttpFileRepository mSubmitRepository;
    private List<CheckInSchoolBean> mSchoolBeanList;
    private HttpRepository mRepository;

    @Override
    public int getContentId() {
        return R.layout.activity_check_in_school;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("进校检查");
        mRemark = new BindString();
        mBinding.setRemark(mRemark);
        mRepository = new HttpRepository(1, CheckInSchoolBean.class);
        mRepository.addUpdatable(mUpdatable);
        mSubmitRepository = new HttpFileRepository(-1, String.class);
        mSubmitRepository.addUpdatable(mSubmitUpdatable);
        mSchoolBeanList = new ArrayList<>();
        mBinding.studentList.setAdapter(mStudentAdapter = new ListStudentAdapter(this, mStudentList = new ArrayList<>()));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL, R.drawable.divider_e6e6e6_10_shape));
        mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<CheckInSchoolBean>(this, mSchoolBeanList) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new CheckMoralHolder(LayoutInflater.from(CheckInSchoolActivity.this).inflate(R.layout.recycler_item_check_in_school, parent, false));
            }
        });
        // Pull-to-refresh restarts at page 1 with a new anchor time, the later of the device clock
        // and Constants.SERVICE_SYSTEM_TIME. Load-more asks for whatever page mReceiver has
        // advanced to.
        new SuperSwipeRefreshUtils(this, mBinding.swipeRefreshLayout, true) {
            @Override
            public void startRefresh() {
                requestCheckInList("StudentSchoolInspectionService", page = 1, time = Math.max(System.currentTimeMillis(), Constants.SERVICE_SYSTEM_TIME));
            }

            @Override
            public void loadMore() {
                requestCheckInList("StudentSchoolInspectionService", page, time);
            }
        };
        // Posted so the first load starts after initViews returns, with the refresh spinner
        // already showing.
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeRefreshLayout.setRefreshing(true);
                requestCheckInList("StudentSchoolInspectionService", page = 1, time = Math.max(System.currentTimeMillis(), Constants.SERVICE_SYSTEM_TIME));
            }
        });
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            Result<Object> result = mRepository.get();
            if (result.isAbsent()) return;
            // page is read before mReceiver increments it, so it still holds the number of the
            // page that was requested. Above 1 means a load-more, which only ends the load-more
            // indicator; page 1 ends both indicators.
            if (page > 1) {
                mBinding.swipeRefreshLayout.setLoadMore(false);
            } else {
                mBinding.swipeRefreshLayout.setRefreshing(false);
                mBinding.swipeRefreshLayout.setLoadMore(false);
            }
            // Failures go to the activity itself, and page is not advanced, so the next load-more
            // asks for the same page again.
            result.ifSucceededSendTo(mReceiver).ifFailedSendTo(CheckInSchoolActivity.this);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSubmitRepository.removeUpdatable(mSubmitUpdatable);
        mRepository.removeUpdatable(mUpdatable);
    }

    public void requestCheckInList(String service, int page, long time) {
        RequestParams params = new RequestParams();
        // The page and time used here are this method's parameters, which shadow the fields of the
        // same names.
        params.putPage(params, page, time);
        mRepository.setParams(service, "1.0", params);
    }

    private Receiver mReceiver = new Receiver() {
        @Override
        public void accept(@NonNull Object data) {
            // Trace: a refresh sets page to 1, and its result clears the list, appends the records
            // and moves page to 2. A load-more then requests page 2, appends its records and moves
            // page to 3.
            if (page == 1) {
                mSchoolBeanList.clear();
            }
            page++;
            mSchoolBeanList.addAll((List<CheckInSchoolBean>) data);
            mAdapter.setList(mSchoolBeanList);
        }
    };

    private Updatable mSubmitUpdatable = new Updatable() {
        @Override
        public void update() {
            // Any non-absent result, success or failure, dismisses the progress message shown by
            // submitCheckIn.
            if (!mSubmitRepository.get().isAbsent()) {
                dismiss();
                mSubmitRepository.get().ifFailedSendTo(CheckInSchoolActivity.this)
                        .ifSucceededSendTo(new Receiver<Object>() {
                            @Override
                            public void accept(@NonNull Object data) {
                                showToast("进校检查提交成功");
                                // On success the form is reset: the remark, the inherited photos,
                                // the behaviour ids and their label, and the chosen students are
                                // all cleared. The adapters are then notified so the emptied lists
                                // redraw.
                                mRemark.set("");
                                mImages.clear();
                                mBehaviorList = "";
                                mBinding.setBenchMark("");
                                mStudentList.clear();
                                if (mGridAdapter != null) {
                                    mGridAdapter.notifyDataSetChanged();
                                }
                                mStudentAdapter.notifyDataSetChanged();
                                mBinding.takePhoto.setVisibility(View.VISIBLE);

                                // The list then reloads from page 1 with a fresh anchor time, just
                                // as a pull-to-refresh would.
                                mBinding.swipeRefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mBinding.swipeRefreshLayout.setRefreshing(true);
                                        requestCheckInList("StudentSchoolInspectionService",
                                                page = 1, time = Math.max(System.currentTimeMillis(), Constants.SERVICE_SYSTEM_TIME));
                                    }
                                });
                            }
                        });
            }
        }
    };

    /**
     * Shows the progress message before handing the params and photo list to the file repository;
     * mSubmitUpdatable dismisses it when a result arrives.
     */
    public void submitCheckIn(String service, String behaviorId, String stuIds, String remarks, List<String> photos) {
        RequestParams params = new RequestParams();
        params.put("behaviorId", behaviorId);
        params.put("stuIds", stuIds);
        params.put("remarks", remarks);
        show("正在提交进校检查,请稍候....");
        mSubmitRepository.setParams(service, "1.0", params, photos);
    }

    // 选择被检查学生
    public void searchStudent(View view) {
        Intent intent = new Intent(this, SelectStudentActivity.class);
        // mStudentList is first resynced with the adapter's list, then sent as the data extra in
        // multiple-select mode. Request code 1 is handled in onActivityResult.
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) (mStudentList = mStudentAdapter.getList()));
        intent.putExtra("mode", SelectStudentAdapter.SelectMode.MODE_MULTIPLE);
        startActivityForResult(intent, 1);
    }

    // 添加检查项
    public void addCheckMark(View view) {
        Intent intent = new Intent(this, MoralBehaviorListActivity.class);
        // Sends type 3 and the current check-item text. Request code 2 returns the label under
        // behavior and the ids under ids.
        intent.putExtra("type", 3);
        intent.putExtra("data", mBinding.getBenchMark());
        startActivityForResult(intent, 2);
    }

    // 发送
    public void send(View view) {
        // Validation runs in order: at least one student must be chosen first, and after that a
        // check item or a remark is required, with either one alone being enough.
        String studentList = getStudentID();
        if (StringUtils.isEmpty(studentList)) {
            showToast("还未选择被检查学生,请选择被检查学生");
        } else {
            if (StringUtils.isEmpty(mBinding.getBenchMark()) &&
                    StringUtils.isEmpty(mRemark.get())) {
                showToast("请选择检查项或输入检查项备注");
            } else {
                submitCheckIn("StudentSchoolInspectionCommitService", mBehaviorList, studentList, mRemark.get(), mImages);
            }
        }
    }

    private String getStudentID() {
        mStudentList = mStudentAdapter.getList();
        // Rereads the adapter's list. When StringUtils reports it empty, an empty string is
        // returned, so the read of the last element below never runs on an empty list.
        if (StringUtils.isEmpty(mStudentList)) return "";
        // Joins the ids with commas and no trailing comma: the loop appends every id but the last
        // with a comma, then appends the last one alone. Ids A, B and C give "A,B,C", and a single
        // id gives just that id.
        int len = mStudentList.size() - 1;
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        for (; i < len; i++) {
            stringBuilder.append(mStudentList.get(i).getId() + ",");
        }
        stringBuilder.append(mStudentList.get(i).getId());
        return stringBuilder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results change nothing. A student result replaces the whole selection, and a
        // behaviour result sets both the label shown on screen and the ids sent on submit.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                mStudentList  = data.getParcelableArrayListExtra("data");
                mStudentAdapter.setList(mStudentList);
            } else if (requestCode == 2) {
                mBinding.setBenchMark(data.getStringExtra("behavior"));
                mBehaviorList = data.getStringExtra("ids");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
