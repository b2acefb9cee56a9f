/*
 * Fetches every car from the "BusesListService" endpoint and lists them with CarHolder rows.
 * Picking a row returns that car to the caller. The repository is registered with mUpdatable
 * before the request is issued, and the response replaces the adapter's list through mReceiver.
 * The updatable is removed in onDestroy.
 */
package com.lorvarel.content.ui.work.car;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.electron.Car;
import com.lorvarel.content.databinding.ActivityListCarBinding;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;

import java.util.ArrayList;
import java.util.List;

public class ListCarActivity extends BasicActivity<ActivityListCarBinding> {
    private HttpRepository mRepository;
    /**
     * Runs on every repository change. It ignores the absent state before any response has
     * arrived, then sends a success value to mReceiver and a failure to this activity.
     */
    private Updatable mUpdatable = new Updatable() {
        @Override public void update() {
            if (!mRepository.get().isAbsent()) {
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(ListCarActivity.this);
            }
        }
    };
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override public void accept(@NonNull Object value) {
            // The value is cast to List<Car> because the repository was built with Car.class. The
            // new list replaces both mList and the adapter's data.
            mAdapter.setList(mList = (List<Car>) value);
        }
    };

    List<Car> mList;
    List<Car> mCheckCarList;
    BasicAdapter mAdapter;

    @Override
    public int getContentId() {
        return R.layout.activity_list_car;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("车辆选择");

        mRepository = new HttpRepository(1, Car.class);
        // Registering here, before requestCarList calls setParams, makes sure the response is
        // observed.
        mRepository.addUpdatable(mUpdatable);

        mList = new ArrayList<>();
        mCheckCarList = new ArrayList<>();
        mAdapter = new BasicAdapter<Car>(this, mList) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new CarHolder(LayoutInflater.from(ListCarActivity.this)
                        .inflate(R.layout.default_wheel_item, parent, false));
            }
        };

        mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
        mBinding.recyclerView.setAdapter(mAdapter);

        requestCarList();
    }

    private void requestCarList() {
        RequestParams mParams = new RequestParams();
        mParams.put("page", 1);
        // Page 1 with a limit of 10000 asks for all cars in a single page, so this screen has no
        // paging.
        mParams.put("limit", 10000);
        mRepository.setParams("BusesListService", "1.0", mParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so no update reaches this activity after it is destroyed.
        mRepository.removeUpdatable(mUpdatable);
    }
}
