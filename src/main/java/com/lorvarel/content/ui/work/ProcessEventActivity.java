/*
 * Lists the events fetched with getType 1 in the same three-tab layout as EventActivity. The
 * adapter starts on an empty pending list, and the intent data is not grouped until the server
 * replies. The reply flows through mAcceptUpdatable to mAcceptReceiver, which replaces mList,
 * regroups it and shows the tab in index. Whenever a screen opened from a row returns,
 * onActivityResult requests the list again, so the groups pick up any change made there.
 */
package com.lorvarel.content.ui.work;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.android.agera.Receiver;
import com.google.android.agera.Result;
import com.google.android.agera.Updatable;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.ActivityId;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.electron.Event;
import com.lorvarel.content.bean.electron.EventDeserializerList;
import com.lorvarel.content.bean.electron.RepairEvent;
import com.lorvarel.content.databinding.ActivityEventBinding;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

@ActivityId(id = "审批")
public class ProcessEventActivity extends BasicActivity<ActivityEventBinding> {
    int index;
    List<Event> mList;
    List<Event> mNoProcessList; //未处理的
    List<Event> mProcessedList; //已处理的
    EventAdapter mAdapter;

    private HttpRepository mAcceptRepository;

    int[] mProcess_images = new int[]{R.drawable.bg_electron_no_process_selector, R.drawable.bg_electron_processed_selector,R.drawable.bg_electron_get_back_selector};
    String[] mProcess_Texts = new String[]{"待处理", "已处理", "全部"};

    @Override
    public int getContentId() {
        return R.layout.activity_event;
    }

    @Override
    public void initViews() {

        mBinding.setTitle("处理事项");
        mBinding.setImages(mProcess_images);
        mBinding.setTexts(mProcess_Texts);

        mBinding.top.getChildAt(0).setSelected(true);
        mList = getIntent().getParcelableArrayListExtra("data");

        // A missing extra becomes an empty list, so the "all" tab has a list to show before the
        // first reply.
        if (mList == null) {
            mList = new ArrayList<>();
        }

        // Empty groups exist before the first reply, so a tab tapped early shows no rows instead
        // of getting null.
        mNoProcessList = new ArrayList<>();
        mProcessedList = new ArrayList<>();

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
        // Starts on the pending group, matching the selected first tab; the intent list is only
        // grouped once a reply arrives.
        mBinding.recyclerView.setAdapter(mAdapter = new EventAdapter(this, mNoProcessList));

        GsonBuilder mBuilder = new GsonBuilder();
        mBuilder.registerTypeAdapter(new TypeToken<List<Event>>() {}.getType(), new EventDeserializerList());
        mBuilder.serializeNulls();

        mAcceptRepository = new HttpRepository(1, Event.class, mBuilder);
        mAcceptRepository.addUpdatable(mAcceptUpdatable);

        startElectronFlow();
    }

    private void startElectronFlow() {

        RequestParams mToParams = new RequestParams();
        // getType 1 selects this screen's list; EventActivity sends 0 to the same service.
        mToParams.put("getType", 1);

        mAcceptRepository.setParams("ElectronicFlowGetService", "1.0", mToParams);
    }

    private Updatable mAcceptUpdatable = new Updatable() {
        @Override
        public void update() {
            Result<Object> mResult = mAcceptRepository.get();
            if (!mResult.isAbsent()) {
                mResult.ifSucceededSendTo(mAcceptReceiver).ifFailedSendTo(ProcessEventActivity.this);
            }
        }
    };

    private Receiver<Object> mAcceptReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // Replaces the intent list with the reply; unchecked cast, so the result must be a
            // List<Event>.
            mList = (List<Event>) value;
            getListByResult();
            // Uses the current index, so a tab picked while the request was pending stays in
            // effect.
            mAdapter.setList(getEvents(index));
        }
    };

    /**
     * Same grouping as EventActivity: repair events are processed only with one of the three
     * repair statuses, and other events are pending only when "未审批". Each call builds new lists,
     * so reloads never duplicate rows.
     */
    private void getListByResult() {
        mNoProcessList = new ArrayList<>();
        mProcessedList = new ArrayList<>();

        if (mList != null) {
            for (Event mEvent : mList) {
                if (mEvent instanceof RepairEvent) {
                    if ("已维修".equals(mEvent.getStatus()) || "不维修".equals(mEvent.getStatus()) || "无法维修".equals(mEvent.getStatus())) {
                        mProcessedList.add(mEvent);
                    } else {
                        mNoProcessList.add(mEvent);
                    }
                } else {
                    if ("未审批".equals(mEvent.getStatus())) {
                        mNoProcessList.add(mEvent);
                    } else {
                        mProcessedList.add(mEvent);
                    }
                }
            }
        }
    }

    /**
     * Index 0 gives the pending group, 2 the processed group, and any other value the full list.
     */
    public List<Event> getEvents(int i) {
        List<Event> mCurrentList = null;
        switch (i) {
            case 0:
                mCurrentList = mNoProcessList;
                break;
            case 2:
                mCurrentList = mProcessedList;
                break;
            case 4:
                mCurrentList = mList;
                break;
            default:
                mCurrentList = mList;
                break;
        }
        return mCurrentList;
    }

    /**
     * Reads the tapped child's position; the loop selects only that child among indices 0, 2 and
     * 4, so the container needs at least five children.
     */
    public void top(View v) {
        index = mBinding.top.indexOfChild(v);
        for (int i = 0; i < 5; i += 2) {
            mBinding.top.getChildAt(i).setSelected(i == index);
        }
        mAdapter.setList(getEvents(index));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores the request and result codes and reloads after any return from a screen this
        // activity started.
        startElectronFlow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the updatable so a later reply does not reach this destroyed screen.
        mAcceptRepository.removeUpdatable(mAcceptUpdatable);
    }
}
