/*
 * Lists the records of type "normal" for the time in the intent's "day" extra, reusing the
 * not-committed screen's layout and binding class. A single HttpRepository carries the request.
 * getMedicallyByType sets its params, mUpdatable reacts to a present result by stopping the
 * spinner, success goes to mReceiver, which hands the list to the adapter, and failure goes to the
 * activity. The first load is posted to the swipe layout, and pull-to-refresh repeats it. Rows use
 * the inner NormalHolder, which binds data only and has no call action.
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
import com.lorvarel.content.databinding.ItemClassInfoBinding;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;

import java.util.List;

public class NormalMedicallyActivity extends BasicActivity<ActivityNoCommitMedicallyBinding> {

    private HttpRepository mRepository;
    private List<ClassMedically> mList;
    private BasicAdapter mAdapter;
    /**
     * Absent results are skipped. A present result stops the spinner, then success goes to
     * mReceiver and failure to the activity.
     */
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(NormalMedicallyActivity.this);
            }
        }
    };

    /**
     * The cast assumes the repository built with ClassMedically.class delivers a List of them.
     * mList and the adapter are updated together.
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
        mBinding.setTitle("正常情况");
        // The updatable is added before any request is issued and removed in onDestroy.
        mRepository = new HttpRepository(1, ClassMedically.class);
        mRepository.addUpdatable(mUpdatable);
        new SuperSwipeRefreshUtils(this, mBinding.swipeRefreshLayout, false) {
            @Override
            public void startRefresh() {
                // Without a "day" extra the current time is used.
                getMedicallyByType(getIntent().getLongExtra("day", System.currentTimeMillis()), "normal");
            }
        };
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
        mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));
        // The adapter starts with a null mList and is filled later by mReceiver.
        mBinding.recyclerView.setAdapter(
          mAdapter = new BasicAdapter<ClassMedically>(this, mList) {
              @Override
              public BasicHolder createHolder(ViewGroup parent, int viewType) {
                  return new NormalHolder(LayoutInflater.from(NormalMedicallyActivity.this).inflate(R.layout.item_class_info, parent, false));
              }
          }
        );
        // Posting lets the layout run first, so the spinner shown here is visible; mUpdatable
        // clears it.
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeRefreshLayout.setRefreshing(true);
                getMedicallyByType(getIntent().getLongExtra("day", System.currentTimeMillis()), "normal");
            }
        });
    }

    /**
     * The parameter named state is sent under the key "type". Unlike the requests in
     * NoCommitMedicallyActivity, this setParams call passes no version string.
     */
    public void getMedicallyByType(long time, String state) {
        RequestParams mParams = new RequestParams();
        mParams.put("time", time);
        mParams.put("type", state);
        mRepository.setParams("MorningCheckAbnormalOrNormalService", mParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to the enclosing activity. bind
     * only sets the record on the row binding.
     */
    class NormalHolder extends BasicHolder<ClassMedically, ItemClassInfoBinding> {
        public NormalHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ClassMedically mClassMedically, int position) {
            mHolderBinding.setMedically(mClassMedically);
        }
    }
}
