/*
 * Lists the day's "anomaly" records with a date picker. mTime holds the chosen day, and setDay
 * relabels the header as "今天" or the formatted date and then reloads, both at start and after each
 * selection through onTimeSelected. Requests are made by setting parameters on mRepository;
 * results arrive through mUpdatable, which stops the spinner and hands the list to the adapter
 * through mReceiver.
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
import com.lorvarel.content.basic.BasicTimePickerActivity;
import com.lorvarel.content.bean.examination.ClassMedically;
import com.lorvarel.content.databinding.ActivityClassComplexReportBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;

import java.util.List;

public class ErrorMedicallyActivity extends BasicTimePickerActivity<ActivityClassComplexReportBinding> {

    private List<ClassMedically> mList;
    private BasicAdapter mAdapter;
    private HttpRepository mRepository;
    /**
     * The day being shown, in milliseconds; it starts from the "day" extra or now and is replaced
     * on each time selection.
     */
    private long mTime;

    @Override
    public int getContentId() {
        return R.layout.activity_class_complex_report;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("异常情况");
        mTime = getIntent().getLongExtra("day", System.currentTimeMillis());

        mRepository = new HttpRepository(1, ClassMedically.class);
        // Subscribed here and removed in onDestroy, which ties deliveries to the activity's
        // lifetime.
        mRepository.addUpdatable(mUpdatable);
        new SuperSwipeRefreshUtils(this, mBinding.swipeRefreshLayout, false) {
            @Override
            public void startRefresh() {
                // Reads mTime when the refresh runs, so a pull always reloads the currently chosen
                // day.
                getMedicallyByType(mTime, "anomaly");
            }
        };

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));

        mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));
        mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<ClassMedically>(this, mList) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new ErrorMedicallyHolder(LayoutInflater.from(ErrorMedicallyActivity.this)
                        .inflate(R.layout.item_medically_error, parent, false));
            }
        });
        // setDay performs the first load, so it has to come after the repository subscription and
        // the adapter are set up.
        setDay();
    }

    public void getMedicallyByType(long time, String state) {
        RequestParams mParams = new RequestParams();
        mParams.put("time", time);
        mParams.put("type", state);
        mRepository.setParams("MorningCheckAbnormalOrNormalService", "1.0", mParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // Absent means no response yet. Once there is one, the spinner stops for both
            // outcomes, the list goes to mReceiver and any error goes to the activity.
            if (!mRepository.get().isAbsent()) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
                mRepository.get().ifSucceededSendTo(mReceiver).ifFailedSendTo(ErrorMedicallyActivity.this);
            }
        }
    };

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            mAdapter.setList(mList = (List<ClassMedically>) value);
        }
    };

    private void setDay() {
        if (StringUtils.formatYMD(System.currentTimeMillis()).equals(StringUtils.formatYMD(mTime))) {
            mBinding.setWeek("今天");
        } else {
            mBinding.setWeek(StringUtils.formatYMD(mTime));
        }
        // Posted so the spinner appears once the layout is attached; every call, including one
        // after a new date is picked, restarts the request.
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeRefreshLayout.setRefreshing(true);
                getMedicallyByType(mTime, "anomaly");
            }
        });
    }

    @Override
    public void onTimeSelected(long time) {
        // mTime is replaced before setDay so that both the label and the reload use the new day.
        mTime = time;
        setDay();
    }

    @Override
    public void right(View mView) {
        showPopupWindow(false, 0L, System.currentTimeMillis());
    }
}
