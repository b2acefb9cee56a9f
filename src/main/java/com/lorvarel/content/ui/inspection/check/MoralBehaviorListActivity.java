/*
 * Shows the behaviours of a given "type" as a flat checklist and returns the chosen names and ids.
 * Names chosen earlier come in as the "data" extra. When the repository delivers the list,
 * mBehaviorReceiver looks up their ids and fills the adapter. Each row's checkbox then adds or
 * removes both name and id, and the right-hand title button returns both lists joined as strings.
 * mBehaviors and mBehaviorIds are shared by the receiver, the row holders and right().
 */
package com.lorvarel.content.ui.inspection.check;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.inspection.MoralBehavior;
import com.lorvarel.content.databinding.ActivityNoCommitMedicallyBinding;
import com.lorvarel.content.databinding.ItemInspectionBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;

import java.util.ArrayList;
import java.util.List;

public class MoralBehaviorListActivity extends BasicActivity<ActivityNoCommitMedicallyBinding> {

    private List<String> mBehaviors;
    private List<String> mBehaviorIds;

    private HttpRepository mBehaviorRepository;

    private BasicAdapter mAdapter;

    @Override
    public int getContentId() {
        return R.layout.activity_no_commit_medically;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("选择行为项");
        mBinding.setRight("确定");
        mBehaviorRepository = new HttpRepository(1,MoralBehavior.class);
        mBehaviorRepository.addUpdatable(mBehaviorUpdatable);

        // Without a "type" extra, the request uses 2.
        int type=getIntent().getIntExtra("type",2);

        String behavior = getIntent().getStringExtra("data");
        if(StringUtils.isEmpty(behavior)){
            mBehaviors = new ArrayList<>();
        }else{
            // Uses the separator that right() joins with, so names this screen returned can be
            // passed back in.
            mBehaviors = StringUtils.stringToList(behavior,";\n");
        }

        // Ids start empty; the loaded list adds those of the names passed in, and ticks on this
        // screen add or remove theirs.
        mBehaviorIds = new ArrayList<>();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,R.drawable.e6e6e6_divider_line_shape));
        // The adapter starts with no data; mBehaviorReceiver supplies the list later through
        // setList.
        mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<MoralBehavior>(this,null) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new MoralBehaviorHolder(LayoutInflater.from(MoralBehaviorListActivity.this).inflate(R.layout.item_inspection,parent,false));
            }
        });

        requestMoralBehavior(type);
    }

    public void requestMoralBehavior(int type) {
        RequestParams mParams = new RequestParams();
        mParams.put("page",1);
        // One page with a very large limit fetches the whole list in one request.
        mParams.put("limit",100000);
        mParams.put("operType", type);
        mBehaviorRepository.setParams("MoralEducationBehavior","1.0",mParams);
    }

    @Override
    public void right(View mView) {
        Intent mIntent = new Intent();
        mIntent.putExtra("behavior", StringUtils.listToString(mBehaviors,";\n"));
        // Ids come only from the loaded list or from ticks on this screen, so a passed-in name
        // whose behaviour is not in the loaded list is returned without an id.
        mIntent.putExtra("ids", StringUtils.listToString(mBehaviorIds,","));
        setResult(Activity.RESULT_OK,mIntent);
        finish();
    }

    private Updatable mBehaviorUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mBehaviorRepository.get().isAbsent()) {
                // An absent result, before any response, is skipped. Successes go to
                // mBehaviorReceiver and failures to the activity itself.
                mBehaviorRepository.get().ifSucceededSendTo(mBehaviorReceiver).ifFailedSendTo(MoralBehaviorListActivity.this);
            }
        }
    };

    private Receiver<Object> mBehaviorReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object o) {
            // The raw cast relies on the repository having been built for MoralBehavior. Names
            // chosen earlier arrive without ids, so theirs are taken from the loaded items.
            List<MoralBehavior> list = (List) o;
            if (list != null) {
                for (MoralBehavior mBehavior : list) {
                    if (mBehaviors.contains(mBehavior.getName()) && !mBehaviorIds.contains(mBehavior.getId())) {
                        mBehaviorIds.add(mBehavior.getId());
                    }
                }
            }
            // The list goes to the adapter as received, including when it is null.
            mAdapter.setList(list);
        }
    };

    private class MoralBehaviorHolder extends BasicHolder<MoralBehavior,ItemInspectionBinding>{
        public MoralBehaviorHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bind(final MoralBehavior mMoralBehavior,int position) {
            mHolderBinding.setText(mMoralBehavior.getName());
            // The checked state follows the name list, so rows with equal names show the same
            // state.
            mHolderBinding.checkbox.setChecked(mBehaviors.contains(mMoralBehavior.getName()));
            mHolderBinding.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toggle tests the name, then edits both lists: unticking removes the name
                    // and id, and ticking adds both. The box is then set by hand to match.
                    if(mBehaviors.contains(mMoralBehavior.getName())){
                        mBehaviors.remove(mMoralBehavior.getName());
                        mBehaviorIds.remove(mMoralBehavior.getId());
                        mHolderBinding.checkbox.setChecked(false);
                    }else{
                        mBehaviorIds.add(mMoralBehavior.getId());
                        mBehaviors.add(mMoralBehavior.getName());
                        mHolderBinding.checkbox.setChecked(true);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the updatable from the repository before the base class's own teardown runs.
        mBehaviorRepository.removeUpdatable(mBehaviorUpdatable);
        super.onDestroy();
    }
}
