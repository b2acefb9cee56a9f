/*
 * Shows one tab of a grade's records for a day: type 0 lists classes that have not submitted, any
 * other type those that have, each with its own row layout. Constructor values go into the
 * arguments Bundle, and initViews reads them back. Both the first automatic load and each
 * pull-to-refresh call getMedicallyByState, which sets parameters on mRepository; the result comes
 * back through mUpdatable and mReceiver into the adapter. A second repository sends a reminder for
 * the grade and reports success with a toast.
 */
package com.lorvarel.content.ui.inspection.examination;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicTabFragment;
import com.lorvarel.content.bean.examination.ClassMedically;
import com.lorvarel.content.databinding.FragmentMedicallyCommitBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The suppression covers the constructor with arguments; type, grade and day are also put in the
 * arguments Bundle, which Android restores when it recreates the fragment through the no-argument
 * constructor.
 */
@SuppressLint("ValidFragment")
public class CommitFragment extends BasicTabFragment<FragmentMedicallyCommitBinding> {

    private List<ClassMedically> mList;
    private BasicAdapter mAdapter;

    private HttpRepository mRepository;
    private int mType;
    /**
     * Runs on each change of mRepository. An absent result means no response yet, so the spinner
     * keeps going; once a result is present, the spinner stops for success and failure alike, the
     * list goes to mReceiver and any error goes to the fragment itself.
     */
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
                mRepository.get().ifSucceededSendTo(mReceiver).ifFailedSendTo(CommitFragment.this);
            }
        }
    };
    private HttpRepository mNotificationRepository;
    /**
     * Same pattern for the reminder request, but no spinner is touched because sending a reminder
     * never starts one.
     */
    private Updatable mNotificationUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mNotificationRepository.get().isAbsent()) {
                mNotificationRepository.get().ifSucceededSendTo(mNotificationReceiver).ifFailedSendTo(CommitFragment.this);
            }
        }
    };

    public CommitFragment() {
        super();
    }

    public CommitFragment(int type, String grade, long day) {
        super();
        // Only 0 and 1 set a tab label and icon; any other type leaves them unset while still
        // loading the "commit" list.
        switch (type) {
            case 0:
                setTab("未提交");
                setIconID(R.mipmap.select_0);
                break;
            case 1:
                setTab("已提交");
                setIconID(R.mipmap.select_1);
                break;
        }
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", type);
        mBundle.putString("grade", grade);
        mBundle.putLong("day", day);
        setArguments(mBundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created and subscribed here and unsubscribed in onDetach, so responses are delivered
        // only while the fragment is attached.
        mRepository = new HttpRepository(1, ClassMedically.class);
        mRepository.addUpdatable(mUpdatable);

        mNotificationRepository = new HttpRepository(-1, String.class);
        mNotificationRepository.addUpdatable(mNotificationUpdatable);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mRepository.removeUpdatable(mUpdatable);

        mNotificationRepository.removeUpdatable(mNotificationUpdatable);
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_medically_commit;
    }

    @Override
    public void initViews() {
        mType = getArguments().getInt("type");
        mBinding.setType(mType);
        // True when the requested day formats to the same year-month-day as now; with no "day"
        // argument the default is now, so it is true.
        mBinding.setIsToday(StringUtils.formatYMD(System.currentTimeMillis()).equals(StringUtils.formatYMD(getArguments().getLong("day", System.currentTimeMillis()))));

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));

        mList = new ArrayList<ClassMedically>();
        mBinding.recyclerView.setEmptyView(mBinding.getRoot().findViewById(R.id.empty_view));
        // Type 0 rows use NoCommitHolder and any other type uses CommitHolder; mAdapter keeps
        // whichever adapter was chosen so mReceiver can swap its list.
        if (mType == 0) {
            mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<ClassMedically>(getActivity(), mList) {
                @Override
                public BasicHolder createHolder(ViewGroup parent, int viewType) {
                    return new NoCommitHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_class_info_with_call, parent, false));
                }
            });
        } else {
            mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<ClassMedically>(getActivity(), mList) {
                @Override
                public BasicHolder createHolder(ViewGroup parent, int viewType) {
                    return new CommitHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_medically_commit, parent, false));
                }
            });
        }
        new SuperSwipeRefreshUtils(getActivity(), mBinding.swipeRefreshLayout, false) {
            @Override
            public void startRefresh() {
                getMedicallyByState(getArguments().getLong("day", System.currentTimeMillis()),
                        getArguments().getString("grade"), mType == 0 ? "noCommit" : "commit");
            }
        };
        // Posted so it runs once the layout is attached, where setting the refresh state shows the
        // spinner; the initial load then sends the same request as a pull.
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeRefreshLayout.setRefreshing(true);
                getMedicallyByState(getArguments().getLong("day", System.currentTimeMillis()),
                        getArguments().getString("grade"), mType == 0 ? "noCommit" : "commit");
            }
        });

        mBinding.sendNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                sendMedicallyNotification(getArguments().getString("grade"));
            }
        });
    }

    public void getMedicallyByState(long time, String grade, String state) {
        RequestParams mParams = new RequestParams();
        mParams.put("time", time);
        mParams.put("type", state);
        // An empty grade is left out of the request instead of being sent as an empty value.
        if (!StringUtils.isEmpty(grade)) {
            mParams.put("grade", grade);
        }
        mRepository.setParams("MorningCheckDataGetByTypeService", "1.0", mParams);
    }

    /**
     * Called from the button with no spinner; success shows a toast through mNotificationReceiver,
     * and failure goes to the fragment.
     */
    public void sendMedicallyNotification(String grade) {
        RequestParams mParams = new RequestParams();
        if (!StringUtils.isEmpty(grade)) {
            mParams.put("grade", grade);
        }
        mNotificationRepository.setParams("MorningCheckRemindService", mParams);
    }

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // Replaces mList with the response list rather than filling it, so the field and the
            // adapter hold the same new list; the cast assumes the repository built for
            // ClassMedically yields a List of them.
            mAdapter.setList(mList = (List<ClassMedically>) value);
        }
    };
    private Receiver<Object> mNotificationReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            showToast("提醒发送成功");
        }
    };
}
