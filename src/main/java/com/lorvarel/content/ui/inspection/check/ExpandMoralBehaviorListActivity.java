/*
 * Lets the user tick moral-behaviour items, grouped by category in an expandable list, and returns
 * the choice to the caller. Names chosen earlier arrive as the "data" extra and seed the adapter's
 * selection. initViews then asks the repository for the behaviours of the given "type", and
 * mUpdatable groups the result by category before handing it to the adapter. The right-hand title
 * button packs the adapter's names and ids into the result intent and finishes. The updatable is
 * registered in initViews and removed in onDestroy.
 */
package com.lorvarel.content.ui.inspection.check;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.inspection.MoralBehavior;
import com.lorvarel.content.databinding.ActivityExpandMoralBehaviorListBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpandMoralBehaviorListActivity extends BasicActivity<ActivityExpandMoralBehaviorListBinding> {

    private InspectionListAdapter mListAdapter;
    private List<String> mList;
    private Map<String,List<MoralBehavior>> mMap;

    private List<String> mBehaviors;

    private HttpRepository mRepository;

    @Override
    public int getContentId() {
        return R.layout.activity_expand_moral_behavior_list;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("行为项选择");
        mBinding.setRight("确定");
        mRepository = new HttpRepository(1, MoralBehavior.class);
        mRepository.addUpdatable(mUpdatable);
        mList = new ArrayList<>();
        mMap = new HashMap<>();
        String behavior = getIntent().getStringExtra("data");
        if(StringUtils.isEmpty(behavior)){
            mBehaviors = new ArrayList<>();
        }else{
            // Splits on the same separator that right() joins with, so a string this screen
            // returned earlier turns back into the same names.
            mBehaviors = StringUtils.stringToList(behavior,";\n");
        }
        // mList, mMap and mBehaviors are handed over by reference. The adapter later replaces the
        // first two through setData but keeps editing mBehaviors in place.
        mListAdapter = new InspectionListAdapter(this,mList,mMap,mBehaviors);
        mBinding.listView.setAdapter(mListAdapter);
        int type=getIntent().getIntExtra("type",0);
        requestMoralBehavior(type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
    }

    public void requestMoralBehavior(int type) {
        RequestParams mParams = new RequestParams();
        mParams.put("page", 1);
        // One page with a very large limit fetches the whole behaviour list in one request, so no
        // further pages are requested.
        mParams.put("limit", 10000);
        mParams.put("operType", type);
        mRepository.setParams("MoralEducationBehavior", "1.0", mParams);
    }

    @Override
    public void right(View mView) {
        Intent mIntent = new Intent();
        // Both values are read from the adapter, which holds the live selection: names are joined
        // with ";\n" and ids with ",".
        mIntent.putExtra("behavior", StringUtils.listToString(mListAdapter.getBehaviors(),";\n"));
        mIntent.putExtra("ids", StringUtils.listToString(mListAdapter.getCheckIds(),","));
        setResult(Activity.RESULT_OK, mIntent);
        finish();
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                mRepository.get().ifFailedSendTo(ExpandMoralBehaviorListActivity.this).ifSucceededSendTo(new Receiver<Object>() {
                    @Override
                    public void accept(@NonNull Object o) {
                        List<MoralBehavior> mList = (List<MoralBehavior>) o;
                        List<String> mNameList = new ArrayList<>();
                        Map<String,List<MoralBehavior>> mMap = new HashMap<>();
                        // Groups behaviours by their type, keeping first-seen order in mNameList,
                        // and puts any item with a null type into a fixed fallback group. For
                        // example, types A, null, A give the groups [A, fallback], with A holding
                        // two items.
                        if (!StringUtils.isEmpty(mList)) {
                            String type;
                            for (MoralBehavior mBehavior : mList) {
                                if(mBehavior.getType() == null){
                                    type = "其它规定";
                                }else{
                                    type = mBehavior.getType();
                                }
                                if(mMap.containsKey(type)){
                                    mMap.get(type).add(mBehavior);
                                }else{
                                    List<MoralBehavior> mBehaviorList = new ArrayList<>();
                                    mBehaviorList.add(mBehavior);
                                    mMap.put(type,mBehaviorList);
                                    mNameList.add(type);
                                }
                            }
                        }
                        // Runs even when the response is empty, which leaves the list with no
                        // groups.
                        mListAdapter.setData(mNameList,mMap);
                    }
                });
            }
        }
    };
}
