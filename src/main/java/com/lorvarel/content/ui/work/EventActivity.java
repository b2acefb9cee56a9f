/*
 * Shows the events the user started, grouped into pending, processed and all tabs. The list passed
 * as the "data" extra is shown at once, then initViews builds a Gson with EventDeserializerList
 * for List<Event> and requests ElectronicFlowGetService with getType 0. When the reply arrives,
 * mToReceiver replaces mList, regroups it with getListByResult and shows the list for the selected
 * tab. top switches tabs by child index; the tabs sit at indices 0, 2 and 4 of the top container.
 */
package com.lorvarel.content.ui.work;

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

@ActivityId(id="已发起")
public class EventActivity extends BasicActivity<ActivityEventBinding> {
    /**
     * Child index of the selected tab in mBinding.top: 0 is pending, 2 is processed, anything else
     * is the whole list. It starts at 0, matching the first child marked selected in initViews.
     */
    int index;
    List<Event> mList;
    List<Event> mNoPrecessList; //未处理的
    List<Event> mProcessedList; //已处理的
    EventAdapter mAdapter;

    private HttpRepository mToRepository;

    /**
     * Drawables and labels for the three tabs, in the same order as the cases in getEvents.
     */
    int[] mStart_Images = new int[]{R.drawable.bg_electron_no_process_selector, R.drawable.bg_electron_processed_selector,R.drawable.bg_electron_get_back_selector};
    String[] mStart_Texts = new String[]{"待处理", "已处理", "全部"};

    @Override
    public int getContentId() {
        return R.layout.activity_event;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("发起事项");
        mBinding.setImages(mStart_Images);
        mBinding.setTexts(mStart_Texts);

        mBinding.top.getChildAt(0).setSelected(true);
        mList = getIntent().getParcelableArrayListExtra("data");
        mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
        // Until the request answers, the adapter shows the whole intent list even though the
        // pending tab is marked selected.
        mBinding.recyclerView.setAdapter(mAdapter = new EventAdapter(this, mList));

        GsonBuilder mBuilder = new GsonBuilder();
        // Registers EventDeserializerList for List<Event>, so the reply is parsed by that
        // deserializer instead of Gson's default list handling.
        mBuilder.registerTypeAdapter(new TypeToken<List<Event>>(){}.getType(), new EventDeserializerList());
        mBuilder.serializeNulls();

        mToRepository = new HttpRepository(1, Event.class, mBuilder);
        mToRepository.addUpdatable(mToUpdatable);

        startElectronFlow();
    }


    private void startElectronFlow() {
        RequestParams mParams = new RequestParams();
        // getType 0 selects this screen's list; ProcessEventActivity sends 1 to the same service.
        mParams.put("getType", 0);

        mToRepository.setParams("ElectronicFlowGetService", "1.0", mParams);

    }

    private Updatable mToUpdatable = new Updatable() {
        @Override
        public void update() {
            Result<Object> mResult = mToRepository.get();
            if(!mResult.isAbsent()){
                mResult.ifSucceededSendTo(mToReceiver).ifFailedSendTo(EventActivity.this);
            }
        }
    };

    private Receiver<Object> mToReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // Unchecked cast: the repository result must be a List<Event> or this throws.
            mList = (List<Event>) value;
            getListByResult();
            mAdapter.setList(getEvents());
        }
    };

    /**
     * Rebuilds both groups from scratch each call, so a repeated reply never duplicates entries. A
     * RepairEvent counts as processed only with one of the three repair statuses; any other event
     * counts as pending only when its status is "未审批". A RepairEvent whose status is "未审批"
     * therefore goes to pending, and a non-repair event with a null status goes to processed,
     * because equals on the literal returns false for null.
     */
    private void getListByResult() {
        mNoPrecessList = new ArrayList<>();
        mProcessedList = new ArrayList<>();

        if(mList != null){
            for(Event mEvent : mList){
                if(mEvent instanceof RepairEvent){
                    if("已维修".equals(mEvent.getStatus()) || "不维修".equals(mEvent.getStatus()) || "无法维修".equals(mEvent.getStatus())){
                        mProcessedList.add(mEvent);
                    }else{
                        mNoPrecessList.add(mEvent);
                    }
                }else{
                    if("未审批".equals(mEvent.getStatus())){
                        mNoPrecessList.add(mEvent);
                    }else{
                        mProcessedList.add(mEvent);
                    }
                }
            }
        }
    }



    /**
     * Tab 0 gives the pending list, tab 2 the processed list, every other index the full list. If
     * a tab is tapped before the first reply, both groups are still null and the adapter shows
     * zero rows.
     */
    private List<Event> getEvents() {
        List<Event> mCurrentList = null;
        switch (index){
            case 0:
                mCurrentList = mNoPrecessList;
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
     * Needs at least five children in the top container, because the loop selects the child at 0,
     * 2 and 4 and clears the others.
     */
    public void top(View v){
        index = mBinding.top.indexOfChild(v);
        for(int i=0; i<5; i+=2){
            mBinding.top.getChildAt(i).setSelected(i == index);
        }
        mAdapter.setList(getEvents());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the updatable so later replies no longer reach this destroyed screen.
        mToRepository.removeUpdatable(mToUpdatable);
    }
}
