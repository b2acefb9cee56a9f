/*
 * Lets a reviewer approve or reject a car-use request. The event is read from the launching
 * intent, as a Gson "json" extra or as a parcelable "data" extra, and its dates are shown. The
 * reviewer can attach cars picked in ListCarActivity. agree and noAgree both call send, which
 * posts the verdict, the comma-joined car ids and the remark to "ElectronicFlowResultService". A
 * successful response shows a toast, sets RESULT_OK and finishes.
 */
package com.lorvarel.content.ui.work.car;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.google.gson.Gson;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.electron.Car;
import com.lorvarel.content.bean.electron.CarEvent;
import com.lorvarel.content.databinding.ActivityProcessUseCarEventBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class ProcessUseCarEventActivity extends BasicActivity<ActivityProcessUseCarEventBinding> {
    private ListCarAdapter mAdapter;
    private HttpRepository mRepository;
    private BindString mRemark = new BindString();
    private Updatable mUpdatable = new Updatable() {
        @Override public void update() {
            // dismiss() is called before routing. On success mReceiver ends the screen, and on
            // failure the activity itself receives the error.
            if (!mRepository.get().isAbsent()) {
                dismiss();
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(ProcessUseCarEventActivity.this);
            }
        }
    };
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override public void accept(@NonNull Object value) {
            // The toast reads "approval succeeded". RESULT_OK lets the opener know the event was
            // handled.
            showToast("审批成功");
            setResult(RESULT_OK);
            finish();
        }
    };

    private List<Car> mCarList;
    private CarEvent mEvent;

    @Override
    public int getContentId() {
        return R.layout.activity_process_use_car_event;
    }

    @Override
    public void initViews() {
        mBinding.setRemark(mRemark);
        mRepository = new HttpRepository(-1, String.class);
        mRepository.addUpdatable(mUpdatable);

        initViews(getIntent());
    }

    /**
     * Also called from onNewIntent. Each call creates a new mCarList and adapter, so cars already
     * chosen for the previous event are dropped. The screen finishes when the intent, or an event
     * from either extra, is missing.
     */
    private void initViews(Intent mIntent) {
        mBinding.setTitle("用车申请处理");

        if (mIntent == null) {
            finish();
            return;
        }

        String json = mIntent.getStringExtra("json");
        if (StringUtils.isNotEmpty(json)) {
            mEvent = new Gson().fromJson(json, CarEvent.class);
        } else {
            mEvent = mIntent.getParcelableExtra("data");
        }

        if (mEvent == null) {
            finish();
            return;
        }

        mCarList = new ArrayList<>();
        mBinding.setEvent(mEvent);
        mBinding.setStart(StringUtils.format(mEvent.getStartDate(), "yyyy-MM-dd HH:mm"));
        mBinding.setEnd(StringUtils.format(mEvent.getEndDate(), "yyyy-MM-dd HH:mm"));
        mAdapter = new ListCarAdapter(this, mCarList);

        mBinding.listView.setAdapter(mAdapter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            initViews(intent);
        }
    }

    public void chooseCar(View v) {
        // The result arrives in onActivityResult, which checks only resultCode and data, not this
        // request code 1.
        startActivityForResult(new Intent(this, ListCarActivity.class), 1);
    }

    public void noAgree(View v) {
        send("不通过");
    }

    public void agree(View v) {
        send("通过");
    }

    /**
     * mRemark is bound into the layout, so it holds whatever remark text is shown at the moment of
     * sending.
     */
    private void send(String result) {
        addEventResult(mEvent.getType(), mEvent.getId(), result, getCarIds(), mRemark.get());
    }

    /**
     * Joins the adapter's car ids with commas and no trailing comma. For example, with three cars
     * a, b, c, len is 2: the loop appends "a," and "b,", then i is 2 and "c" is appended, giving
     * "a,b,c". One car gives just its id. An empty list returns null.
     */
    private String getCarIds() {
        // The list is read back from the adapter because picked cars are added through
        // mAdapter.addCar, not to mCarList directly.
        mCarList = mAdapter.getList();
        if (StringUtils.isEmpty(mCarList))
            return null;

        String s;
        int len = mCarList.size() - 1, i = 0;
        StringBuilder mBuilder = new StringBuilder();
        for (; i < len; i++) {
            mBuilder.append(mCarList.get(i).getId() + ",");
        }
        mBuilder.append(mCarList.get(i).getId());

        s = mBuilder.toString();

        return s;
    }

    /**
     * 审批用车申请
     */
    public void addEventResult(int eventType, String eventId, String eventStatus, String busIds,
                               String eventRemark) {
        RequestParams mParams = new RequestParams();
        mParams.put("cStatus", eventStatus);
        mParams.put("efType", eventType);
        mParams.put("electronicFlowId", eventId);
        mParams.put("cReason", eventRemark);

        // With no cars chosen, busIds is null and busId is left out of the request.
        if (!StringUtils.isEmpty(busIds)) {
            mParams.put("busId", busIds);
        }
        // dealWithDate is the current time in epoch milliseconds.
        mParams.put("dealWithDate", System.currentTimeMillis());

        // Setting params fires the request. Its outcome comes back through mUpdatable.
        mRepository.setParams("ElectronicFlowResultService", "1.0", mParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            Car mCar = data.getParcelableExtra("car");

            if (mCar != null) {
                mAdapter.addCar(mCar);
            }
        }
    }
}
