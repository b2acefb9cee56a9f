/*
 * Lists moral-education inspection records and submits new inspections for students, teachers or
 * classes, with the mode chosen by the "module_id" extra. Records are paged through mRepository: a
 * refresh or load-more calls requestCheckInList, mUpdatable stops the spinner, and mReceiver
 * replaces or appends rows and advances page. Targets and behaviors are picked in child activities
 * whose results come back through onActivityResult. send then posts the chosen ids, remark and
 * photos through mSubmitRepository. On success, mSubmitUpdatable clears the form and reloads page
 * 1, so the fields page and time are shared by refresh, load-more, receiver and submit.
 */
package com.lorvarel.content.ui.inspection.check;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.ActivityId;
import com.lorvarel.content.basic.BasicCameraActivity;
import com.lorvarel.content.bean.classes.Classes;
import com.lorvarel.content.bean.inspection.CheckInSchoolBean;
import com.lorvarel.content.bean.user.BaseUser;
import com.lorvarel.content.common.Constants;
import com.lorvarel.content.databinding.ActivityCheckInSchoolBinding;
import com.lorvarel.content.ui.search.ListClassActivity;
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
import java.util.Collection;
import java.util.List;

@ActivityId(id = "学生德育,教师德育,班级检查")
public class MoralCheckActivity extends BasicCameraActivity<ActivityCheckInSchoolBinding> {
    private HttpRepository mRepository;
    private BasicAdapter mAdapter;
    private List<CheckInSchoolBean> mSchoolBeanList;
    /**
     * Next page to request: set to 1 on every refresh and incremented by mReceiver after each
     * successful page, so loadMore asks for the page after the last one received.
     */
    private int page;
    /**
     * Timestamp taken at refresh and reused unchanged by every following load-more, so all pages
     * of one listing are requested with the same value.
     */
    private long time;
    /**
     * When module_id matches none of the three modes, this stays 0 and the service passed to
     * requests is null.
     */
    private int mType; //0-学生检查; 2-班级检查; 1-教师检查

    private BindString mRemark;
    /**
     * Set to 2 only in the student mode and left at 0 otherwise; it is sent as "type" only with
     * student submissions.
     */
    private int mStuType;
    /**
     * Ids string returned by the behavior picker (request code 2) and sent as behaviorId; it stays
     * null until a pick is made and is reset to "" after a successful submit.
     */
    private String mBehaviorList;

    /**
     * Only one of the class pair and the student pair is created, depending on mType; the other
     * stays null, so every use checks mType first.
     */
    private List<Classes> mClassesList;
    private ListClassAdapter mClassAdapter;
    private List<BaseUser> mStudentList;
    private ListStudentAdapter mStudentAdapter;

    private HttpFileRepository mSubmitRepository;
    @Override
    public int getContentId() {
        return R.layout.activity_check_in_school;
    }

    @Override
    public void initViews() {
        mBinding.setRemark(mRemark = new BindString());

        mRepository = new HttpRepository(1, CheckInSchoolBean.class);
        // Both updatables registered here are removed again in onDestroy.
        mRepository.addUpdatable(mUpdatable);

        mSubmitRepository = new HttpFileRepository(-1, String.class);
        mSubmitRepository.addUpdatable(mSubmitUpdatable);

        String id = getIntent().getStringExtra("module_id");
        String name = getIntent().getStringExtra("module_name");
        mBinding.setTitle(name);
        final String service;
        if (StringUtils.equals(id, "教师德育")) {
            mType = 1;
            service = "GetStudentMoralNewService";
        } else if (StringUtils.equals(id, "学生德育")) {
            mType = 0;
            service = "GetStudentMoralNewService";
            mStuType = 2;
        } else if (StringUtils.equals(id, "班级检查")) {
            mType = 2;
            service = "ClassMoralNewService";
        } else {
            service = null;
        }

        mBinding.setType(mType);

        mSchoolBeanList = new ArrayList<>();
        // Class mode shows picked classes; student and teacher modes share the student list and
        // adapter.
        if (mType == 2) {
            mClassesList = new ArrayList<>();
            mBinding.studentList.setAdapter(mClassAdapter = new ListClassAdapter(this, mClassesList));
        } else {
            mStudentList = new ArrayList<>();
            mBinding.studentList.setAdapter(mStudentAdapter = new ListStudentAdapter(this, mStudentList));
        }

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(
                this, LinearLayoutManager.VERTICAL, R.drawable.divider_e6e6e6_10_shape));
        mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<CheckInSchoolBean>(this, mSchoolBeanList) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new CheckMoralHolder(LayoutInflater.from(MoralCheckActivity.this)
                        .inflate(R.layout.recycler_item_check_in_school, parent, false));
            }
        });

        // startRefresh restarts at page 1 with a new time, while loadMore reuses the page already
        // advanced by mReceiver and the old time.
        new SuperSwipeRefreshUtils(this, mBinding.swipeRefreshLayout, true) {
            @Override
            public void startRefresh() {
                page = 1;
                // Takes the later of the device clock and Constants.SERVICE_SYSTEM_TIME; for
                // example, 1000 against 1500 gives 1500.
                time = Math.max(System.currentTimeMillis(), Constants.SERVICE_SYSTEM_TIME);
                requestCheckInList(service, page, time, mType);
            }

            @Override
            public void loadMore() {
                requestCheckInList(service, page, time, mType);
            }
        };
        // Queued with View.post so it runs after initViews returns; it shows the spinner and makes
        // the same first request as startRefresh.
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeRefreshLayout.setRefreshing(true);
                page = 1;
                time = Math.max(System.currentTimeMillis(), Constants.SERVICE_SYSTEM_TIME);
                requestCheckInList(service, page, time, mType);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSubmitRepository.removeUpdatable(mSubmitUpdatable);
        mRepository.removeUpdatable(mUpdatable);
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // page still holds the requested page here because mReceiver advances it only
            // afterwards, so page > 1 means this result answers a load-more.
            if (!mRepository.get().isAbsent()) {
                if (page > 1) {
                    mBinding.swipeRefreshLayout.setLoadMore(false);
                } else {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    mBinding.swipeRefreshLayout.setLoadMore(false);
                }
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(MoralCheckActivity.this);
            }
        }
    };

    private Receiver mReceiver = new Receiver() {
        @Override
        public void accept(@NonNull Object value) {
            // Page 1 replaces the list and later pages append to it. Refresh: page 1 clears and
            // fills, then page becomes 2. loadMore: page 2 appends, then page becomes 3.
            if (page == 1) {
                mSchoolBeanList.clear();
            }
            page++;
            // The successful value is treated as a Collection of record beans.
            mSchoolBeanList.addAll((Collection) value);
            mAdapter.setList(mSchoolBeanList);
        }
    };

    /**
     * The page and time parameters shadow the fields and are only read here; the reply reaches
     * mUpdatable.
     */
    public void requestCheckInList(final String service, final int page, final long time, final int type) {
        RequestParams mParams = new RequestParams();
        mParams.put("type", type);
        mParams.putPage(mParams, page, time);
        mRepository.setParams(service ,"1.0", mParams);
    }

    /**
     * type is mStuType, not mType, and is sent as a string; createAt is the device time at
     * submission.
     */
    public void sendStudentInspectionMoral(int type, String behaviorIds, String studentIds, String remark, List<String> photos) {
        RequestParams mParams = new RequestParams();
        mParams.put("createAt", System.currentTimeMillis());
        mParams.put("behaviorId", behaviorIds);
        mParams.put("enrollmentNum", studentIds);
        mParams.put("remarks", remark);
        mParams.put("type", type + "");
        mSubmitRepository.setParams("MoralEducationCheckService", "1.0", mParams, photos);
    }

    /**
     * Unlike the student call, this uses the keys "userId" and "remark" and sends no type or
     * createAt.
     */
    public void sendTeacherInspectionMoral(String behaviorIds, String teacherIds, String remark, List<String> photos) {
        RequestParams mParams = new RequestParams();
        mParams.put("behaviorId", behaviorIds);
        mParams.put("userId", teacherIds);
        mParams.put("remark", remark);
        mSubmitRepository.setParams("TeacherMoralCheckService", "1.0", mParams, photos);
    }

    public void sendClassInspectionMoral(String behaviorIds, String bIdList, String remark, List<String> photos) {
        RequestParams mParams = new RequestParams();
        mParams.put("behaviorId", behaviorIds);
        mParams.put("bIdList", bIdList);
        mParams.put("remark", remark);
        mSubmitRepository.setParams("ClassMoralCommitService", "1.0", mParams, photos);
    }

    private Updatable mSubmitUpdatable = new Updatable() {
        @Override
        public void update() {
            // dismiss closes the progress dialog opened in send, on failure as well as success.
            if (!mSubmitRepository.get().isAbsent()) {
                dismiss();
                mSubmitRepository.get()
                        .ifFailedSendTo(MoralCheckActivity.this)
                        .ifSucceededSendTo(new Receiver<Object>() {
                            @Override
                            public void accept(@NonNull Object value) {
                                showToast("德育检查提交成功");
                                mRemark.set("");
                                // Clears the inherited photo list; mGridAdapter is notified below
                                // when it exists.
                                mImages.clear();
                                mBehaviorList = "";
                                mBinding.setBenchMark("");
                                if (mType == 2) {
                                    mClassesList.clear();
                                    mClassAdapter.notifyDataSetChanged();
                                } else {
                                    mStudentList.clear();
                                    mStudentAdapter.notifyDataSetChanged();
                                }
                                if (null != mGridAdapter) {
                                    mGridAdapter.notifyDataSetChanged();
                                }
                                mBinding.takePhoto.setVisibility(View.VISIBLE);
                                // page and time are reset inline, so a later loadMore continues
                                // from this reload and not from the old listing.
                                mBinding.swipeRefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mBinding.swipeRefreshLayout.setRefreshing(true);
                                        if (mType == 2) {/*班级检查*/
                                            requestCheckInList("ClassMoralNewService",
                                                    page = 1,
                                                    time = Math.max(System.currentTimeMillis(), Constants.SERVICE_SYSTEM_TIME),
                                                    mType);
                                        } else {
                                            requestCheckInList("GetStudentMoralNewService",
                                                    page = 1,
                                                    time = Math.max(System.currentTimeMillis(), Constants.SERVICE_SYSTEM_TIME),
                                                    mType);
                                        }

                                    }
                                });
                            }
                        });

            }
        }
    };

    /**
     * The current selection is sent as "data" so the picker starts from it. Class mode uses
     * request code 3, and the student and teacher picker uses code 1 with mType passed along.
     */
    public void searchStudent(View view) {
        if (mType == 2) {
            Intent mIntent = new Intent(this, ListClassActivity.class);
            // Also resyncs the field with the adapter's list before sending it.
            mIntent.putParcelableArrayListExtra("data", (ArrayList<Classes>) (mClassesList = mClassAdapter.getList()));
            mIntent.putExtra("mode", SelectStudentAdapter.SelectMode.MODE_MULTIPLE);
            startActivityForResult(mIntent, 3);
        } else {
            Intent mIntent = new Intent(this, SelectStudentActivity.class);
            mIntent.putParcelableArrayListExtra("data", (ArrayList<BaseUser>) (mStudentList = mStudentAdapter.getList()));
            mIntent.putExtra("mode", SelectStudentAdapter.SelectMode.MODE_MULTIPLE);
            mIntent.putExtra("type", mType);
            startActivityForResult(mIntent, 1);
        }
    }

    public void addCheckMark(View view) {
        // Request code 2. mType and the current benchmark text are passed so the picker matches
        // the mode and current choice.
        Intent mIntent = new Intent(this, ExpandMoralBehaviorListActivity.class);
        mIntent.putExtra("type", mType);
        mIntent.putExtra("data", mBinding.getBenchMark());
        startActivityForResult(mIntent, 2);
    }

    /**
     * Needs at least one target, plus either a benchmark or a remark. Then it shows progress and
     * dispatches by mType, and any mode other than 0 and 2 goes to the teacher call.
     */
    public void send(View view) {
        String ids = getIds();
        if (StringUtils.isEmpty(ids)) {
            showToast("还未选择被检查人员,请选择被检查人员");
        } else if (StringUtils.isEmpty(mBinding.getBenchMark()) && StringUtils.isEmpty(mRemark.get())) {
            showToast("请选择检查项或输入检查项备注");
        } else {
            show("正在提交评定结果，请稍候……");
            if (mType == 0) {
                sendStudentInspectionMoral(mStuType, mBehaviorList, ids, mRemark.get(), mImages);
            } else if (mType == 2) {
                sendClassInspectionMoral(mBehaviorList, ids, mRemark.get(), mImages);
            } else {
                sendTeacherInspectionMoral(mBehaviorList, ids, mRemark.get(), mImages);
            }
        }
    }

    private String getIds() {
        // Class ids are read from each Classes' "id" field; student and teacher ids come from
        // getStudentID.
        return (mType == 2 ? StringUtils.listToString(mClassesList, "id", ",") : getStudentID());
    }

    /**
     * Joins the adapter's users' ids with commas and refreshes mStudentList from the adapter
     * first. The loop adds all but the last id with a trailing comma, then appends the last alone;
     * ids 5, 7, 9 give "5,7,9", and an empty list gives "".
     */
    private String getStudentID() {
        String s;
        if (StringUtils.isEmpty(mStudentList = mStudentAdapter.getList())) {
            s = "";
        } else {
            int len = mStudentList.size() - 1;
            int i = 0;
            StringBuilder mBuilder = new StringBuilder();
            for (; i < len; i++) {
                mBuilder.append(mStudentList.get(i).getId() + ",");
            }
            mBuilder.append(mStudentList.get(i).getId());

            s = mBuilder.toString();
        }
        return s;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored; super runs in every case.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // The returned list replaces the selection outright instead of merging with it.
                mStudentList = data.getParcelableArrayListExtra("data");
                mStudentAdapter.setList(mStudentList);
            } else if (requestCode == 2) {
                mBinding.setBenchMark(data.getStringExtra("behavior"));
                mBehaviorList = data.getStringExtra("ids");
            } else if (requestCode == 3) {
                mClassesList = data.getParcelableArrayListExtra("data");
                mClassAdapter.setList(mClassesList);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
