/*
 * Shows a class inspection report for one week and lets the user pick another week from a wheel in
 * a popup. requestComplex sends the week to the HttpRepository, and mUpdatable stops the refresh
 * indicator and forwards successful results to mReceiver. mReceiver keeps the report, fills
 * mWeekList from the first response that carries weeks, and gives the report's items to the
 * adapter, which renders them with ComplexHolder. The right button builds the popup on first use,
 * and conform reads the wheel's selection and requests that week.
 */
package com.lorvarel.content.ui.inspection.complex;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.classes.ComplexProjectReport;
import com.lorvarel.content.bean.classes.ComplexReport;
import com.lorvarel.content.databinding.ActivityClassComplexReportBinding;
import com.lorvarel.utils.ScreenUtils;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;
import com.lorvarel.widget.view.layout.wheelview.OnWheelClickedListener;
import com.lorvarel.widget.view.layout.wheelview.WheelView;
import com.lorvarel.widget.view.layout.wheelview.adapters.ListWheelAdapter;

import java.util.List;

public class ClassComplexReportActivity extends BasicActivity<ActivityClassComplexReportBinding> {

    private HttpRepository mRepository;
    
    private BasicAdapter mAdapter;

    /**
     * Week labels for the picker. They are taken from the first response that has any and are not
     * replaced by later responses.
     */
    private List<String> mWeekList;

    /**
     * Created together with mPopupWindow in initPopupWindow, on the first tap of the right button.
     */
    private WheelView mWheelView;

    private PopupWindow mPopupWindow;

    private ComplexReport mReport;

    @Override
    public int getContentId() {
        return R.layout.activity_class_complex_report;
    }

    @Override
    public void initViews() {

        mBinding.setTitle("班级综合检查报告");
        
        mRepository = new HttpRepository(0, ComplexReport.class);
        
        mRepository.addUpdatable(mUpdatable);

        new SuperSwipeRefreshUtils(this, mBinding.swipeRefreshLayout, false) {
            @Override
            public void startRefresh() {
                // A pull-to-refresh reloads whichever week is currently bound.
                requestComplex(mBinding.getWeek());
            }
        };

        mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.transport_divider_line_shape_10));

        // The adapter starts with a null list and is filled by mReceiver.
        mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<ComplexProjectReport>(this, null) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new ComplexHolder(LayoutInflater.from(ClassComplexReportActivity.this).inflate(R.layout.recycler_item_complex_project, parent, false));
            }
        });

        // The first load sends an empty week, before any week labels are known.
        requestComplex("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
    }

    private Updatable mUpdatable = new Updatable() {

        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {

                // The indicator is stopped for both success and failure.
                mBinding.swipeRefreshLayout.setRefreshing(false);

                mRepository.get()
                           .ifSucceededSendTo(mReceiver)
                           .ifFailedSendTo(ClassComplexReportActivity.this);
            }
        }
    };

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {

            mReport = ((ComplexReport) value);

            // The week list is filled only while it is empty. The first label is bound as the
            // current week without sending another request.
            if (StringUtils.isEmpty(mWeekList)) {
                mWeekList = mReport.getWeekList();
                if (StringUtils.isNotEmpty(mWeekList)) {
                    mBinding.setWeek(mWeekList.get(0));
                }
            }

            mAdapter.setList(mReport.getData());
        }
    };

    @Override
    public void right(View view) {

        // Does nothing until week labels exist, so the popup is never built over an empty list.
        if (!StringUtils.isEmpty(mWeekList)) {

            if (mPopupWindow == null) {
                initPopupWindow();
            }

            // The dimming overlay is hidden again by the popup's dismiss listener.
            mBinding.alpha.setVisibility(View.VISIBLE);

            // On API level 24 the popup is shown as a drop-down from the root view. Other levels
            // place it at x 0 and y equal to the screen height with no gravity.
            if (Build.VERSION.SDK_INT == 24) {
                mPopupWindow.showAsDropDown(mBinding.getRoot());
            } else {
                mPopupWindow.showAtLocation(mBinding.getRoot(), Gravity.NO_GRAVITY, 0, ScreenUtils.getScreenHeight(this));
            }
        }
    }

    public void initPopupWindow() {

        View mView = LayoutInflater.from(this).inflate(R.layout.wheel_home_select_class, null);

        mWheelView = (WheelView) mView.findViewById(R.id.wheelView);

        // The wheel adapter gets the mWeekList reference at creation, which matches later because
        // the list is set only once.
        ListWheelAdapter mWheelAdapter = new ListWheelAdapter(this, mWeekList);

        mWheelView.setViewAdapter(mWheelAdapter);

        mWheelView.setCyclic(false);

        mWheelView.setCenterDrawable(getResources().getDrawable(R.drawable.wheel_val_home));

        mWheelView.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {

                // Tapping an item scrolls the wheel to it with animation, which makes it the
                // current item.
                mWheelView.setCurrentItem(itemIndex, true);
            }
        });

        // Full width and 40% of the screen height, for example 768 px on a 1920 px screen. The
        // true argument makes the popup focusable.
        mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight(this) * 0.4), true);

        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Setting a background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mBinding.alpha.setVisibility(View.GONE);
            }
        });
    }

    public void cancel(View view) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public void conform(View view) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }

        // Bounds check before reading the label. For example, with 3 weeks and current item 2, 3 >
        // 2 passes and the third week is requested.
        if (StringUtils.size(mWeekList) > mWheelView.getCurrentItem()) {
            mBinding.setWeek(mWeekList.get(mWheelView.getCurrentItem()));
            requestComplex(mBinding.getWeek());
        }
    }

    public void requestComplex(String week) {

        RequestParams mParams = new RequestParams();

        // An empty string here asks for the report without a chosen week, as on first load.
        mParams.put("week", week);

        mRepository.setParams("ClassGetMultipleInspectService", "1.0", mParams);
    }
}
