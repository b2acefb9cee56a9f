/*
 * Lists subjects for the user to pick from. initViews builds the adapter over an empty list,
 * registers mUpdatable on an HttpRepository and sends one request. When a result arrives,
 * mUpdatable sends success to mReceiver, which swaps the list into the adapter, and failure to the
 * activity itself. SubjectHolder rows return the tapped subject as this activity's result.
 */
package com.lorvarel.content.ui.teaching;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.subject.Subject;
import com.lorvarel.content.databinding.ActivityRoomSelectBinding;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 科目选择页面
 */
public class SubjectSelectActivity extends BasicActivity<ActivityRoomSelectBinding> {

    BasicAdapter mAdapter;
    List<Subject> mSubjectList;

    private HttpRepository mRepository;                         //该页面的请求一个数据仓库

    private Updatable mUpdatable = new Updatable() {            //更新之后的回调
        @Override
        public void update() {
            // Nothing is dispatched while the repository holds no result yet.
            if (!mRepository.get().isAbsent()) {
                mRepository.get().ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(SubjectSelectActivity.this);
            }
        }
    };
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // The success value is cast to a list of Subject, matching the Subject.class given to
            // the repository.
            mSubjectList = (List<Subject>) value;
            mAdapter.setList(mSubjectList);
        }

    };


    @Override
    public int getContentId() {
        return R.layout.activity_room_select;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("科目选择");

        mRepository = new HttpRepository(1, Subject.class);
        mRepository.addUpdatable(mUpdatable);
        mSubjectList = new ArrayList<>();

        mAdapter = new BasicAdapter<Subject>(this, mSubjectList) {

            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                // Inflating with this activity as context lets SubjectHolder cast the row's
                // context back to an Activity.
                return new SubjectHolder(LayoutInflater.from(SubjectSelectActivity.this).inflate(R.layout.default_wheel_item, parent, false));
            }
        };

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
        mBinding.recyclerView.setAdapter(mAdapter);

        // This must run after addUpdatable so that the response reaches mUpdatable.
        requestSubjectList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps later responses from touching a destroyed activity.
        mRepository.removeUpdatable(mUpdatable);
    }

    /**
     * 获得科目列表
     */
    public void requestSubjectList() {
        RequestParams mParams = new RequestParams();
        mParams.put("page", 1);
        // Only page 1, with a limit of 1000, is requested, and there is no paging.
        mParams.put("limit", 1000);
        mRepository.setParams("GetCourseListService", mParams);
    }
}
