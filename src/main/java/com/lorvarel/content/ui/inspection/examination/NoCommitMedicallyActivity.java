/*
 * Lists the records fetched with type "noCommit" for the time in the intent's "day" extra, and on
 * today's date adds a right-hand action that sends a reminder. Two HttpRepository instances drive
 * it. Results from the list repository stop the refresh spinner and feed the adapter; results from
 * the send repository only show a toast or report failure. Each request is issued through a
 * repository's setParams, and its outcome arrives through the updatables registered in initViews
 * and removed in onDestroy. The first load is posted to the swipe layout, and pull-to-refresh
 * repeats the same request.
 */
package com.lorvarel.content.ui.inspection.examination;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.examination.ClassMedically;
import com.lorvarel.content.databinding.ActivityNoCommitMedicallyBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;

import java.util.List;

public class NoCommitMedicallyActivity extends BasicActivity<ActivityNoCommitMedicallyBinding> {

    private HttpRepository mRepository;
    private HttpRepository mSendRepository;
    private List<ClassMedically> mList;
    private BasicAdapter mAdapter;
    /**
     * Absent values, such as the state before any result exists, are ignored. Once a value is
     * present, the spinner stops, success goes to mReceiver, and failure goes to the activity
     * itself, which acts as the failure receiver.
     */
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(NoCommitMedicallyActivity.this);
            }
        }
    };

    /**
     * The unchecked cast relies on the list repository, built with ClassMedically.class,
     * delivering a List of ClassMedically. Storing the list in mList and the adapter in one step
     * keeps the two in sync.
     */
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            mAdapter.setList(mList = (List<ClassMedically>) value);
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_no_commit_medically;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("未提交");
        // The reminder action is only offered when viewing today's records
        if (StringUtils.formatYMD(System.currentTimeMillis()).equals(StringUtils.formatYMD(getIntent().getLongExtra("day", System.currentTimeMillis())))) {
            mBinding.setRight("发送提醒");
        }
        // The list repository is built for ClassMedically results and the send repository for
        // String results. Both must exist before initViews registers updatables or issues requests
        // on them.
        mRepository = new HttpRepository(1, ClassMedically.class);
        mSendRepository = new HttpRepository(-1, String.class);
        // Each add here is matched by a remove in onDestroy, so neither repository keeps this
        // activity's updatables after it is destroyed.
        mSendRepository.addUpdatable(mSendUpdatable);
        mRepository.addUpdatable(mUpdatable);
        // The helper object is not stored in a field. Its startRefresh reloads the same day and
        // type as the first load.
        new SuperSwipeRefreshUtils(this, mBinding.swipeRefreshLayout, false) {
            @Override
            public void startRefresh() {
                // Without a "day" extra the current time is used, so the screen shows today's
                // records.
                getMedicallyByState(getIntent().getLongExtra("day", System.currentTimeMillis()), "noCommit");
            }
        };
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
        mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));
        // mList is still null when the adapter is created. The data arrives later through
        // mReceiver and setList.
        mBinding.recyclerView.setAdapter(
          mAdapter = new BasicAdapter<ClassMedically>(this, mList) {
              @Override
              public BasicHolder createHolder(ViewGroup parent, int viewType) {
                  return new NoCommitHolder(LayoutInflater.from(NoCommitMedicallyActivity.this).inflate(R.layout.item_class_info_with_call, parent, false));
              }
          }
        );
        // Posting delays the first load until the layout has run, so setRefreshing(true) shows the
        // spinner; mUpdatable turns it off when a result is present.
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeRefreshLayout.setRefreshing(true);
                getMedicallyByState(getIntent().getLongExtra("day", System.currentTimeMillis()), "noCommit");
            }
        });
    }

    /**
     * Sends the day's time in milliseconds and the type string to the named service at version
     * "1.0".
     */
    public void getMedicallyByState(long time, String type) {
        RequestParams mParams = new RequestParams();
        mParams.put("time", time);
        mParams.put("type", type);
        mRepository.setParams("MorningCheckDataGetByTypeService","1.0", mParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
        mSendRepository.removeUpdatable(mSendUpdatable);
    }

    /**
     * Field initializers run at construction, so this is set before initViews registers it, even
     * though it is declared later. Only success is reported to the user, as a toast; failure goes
     * to the activity.
     */
    private Updatable mSendUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mSendRepository.get().isAbsent()) {
                mSendRepository.get().ifSucceededSendTo(new Receiver<Object>() {
                    @Override
                    public void accept(@NonNull Object value) {
                        showToast("发成提醒成功");
                    }
                }).ifFailedSendTo(NoCommitMedicallyActivity.this);
            }
        }
    };

    /**
     * Handles the title bar's right action with an empty parameter set. The button text only
     * exists when initViews matched today's date.
     */
    @Override
    public void right(View mView) {
        RequestParams mParams = new RequestParams();
        mSendRepository.setParams("MorningCheckRemindService","1.0", mParams);
    }
}
