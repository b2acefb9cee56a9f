/*
 * Shows one id's attendance for the current week as a curve. For a tapped day, it lists the
 * abnormal-attendance tags that have at least one student. Three HttpRepository instances feed
 * three Updatable and Receiver pairs: tag types are requested at start, week rates once the
 * curve's posted runnable runs, and one day's details after each curve click. Tag types and day
 * details can arrive in either order, so each receiver stores its value, and processTag runs when
 * both are present. mList and mLongMap are filled by the week receiver and read by the click
 * listener.
 */
package com.lorvarel.content.ui.attendance;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.attendance.BasicAttendanceBean;
import com.lorvarel.content.bean.attendance.OperationTagBean;
import com.lorvarel.content.bean.attendance.WeekAttendanceBean;
import com.lorvarel.content.bean.user.Student;
import com.lorvarel.content.databinding.ActivityAttendanceWeekCountBinding;
import com.lorvarel.content.databinding.PopupWindowWeekAttendanceTipBinding;
import com.lorvarel.content.databinding.RecyclerItemAttendanceErrorBinding;
import com.lorvarel.utils.ScreenUtils;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.layout.curve.CurveBean;
import com.lorvarel.widget.view.layout.curve.OnCurveItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendanceWeekCountActivity extends BasicActivity<ActivityAttendanceWeekCountBinding> {

    /**
     * Taken from the launching intent's "id" extra and sent with each attendance request.
     */
    private String bId;
    private BasicAdapter mAdapter;
    private PopupWindowWeekAttendanceTipBinding mTipBinding;
    private PopupWindow mPopupWindow;
    /**
     * Each repository notifies only its own Updatable, which is registered in initViews and
     * removed in onDestroy.
     */
    private HttpRepository mTagRepository, mAttendanceRepository, mDayRepository;
    private BasicAttendanceBean mAttendanceBean;
    /**
     * Holds every tag type from the server; mTagBeanList holds the filtered subset the adapter
     * shows.
     */
    private List<OperationTagBean> mBeanList;
    private List<OperationTagBean> mTagBeanList;
    /**
     * Curve points in display order; the click listener indexes it by the clicked position.
     */
    List<CurveBean> mList;
    /**
     * Maps a weekday name to that day's timestamp, so a clicked point can be turned back into a
     * request time.
     */
    private Map<String, Long> mLongMap;

    @Override
    public int getContentId() {
        return R.layout.activity_attendance_week_count;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("考勤统计");
        // Without an intent there is no id to query, so the screen closes at once.
        if (getIntent() == null){
            finish();
        }else {
            bId = getIntent().getStringExtra("id");
            mBinding.setWeek(StringUtils.getWeekDay(System.currentTimeMillis()));
            mBinding.curve.setTopText("100");
            mBinding.curve.setListener(mListener);
            mList = new ArrayList<>();
            mLongMap = new HashMap<>();
            mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
            // mTagBeanList is still null here; the adapter gets a filled list only when processTag
            // calls setList.
            mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<OperationTagBean>(this, mTagBeanList) {
                @Override
                public BasicHolder createHolder(ViewGroup parent, int viewType) {
                    return new ViewHolder(LayoutInflater.from(AttendanceWeekCountActivity.this).inflate(R.layout.recycler_item_attendance_error, parent, false));
                }
            });
            mTagRepository = new HttpRepository(1, OperationTagBean.class);
            mAttendanceRepository = new HttpRepository(1, WeekAttendanceBean.class);
            mDayRepository = new HttpRepository(0, BasicAttendanceBean.class);
            mTagRepository.addUpdatable(mTagUpdatable);
            mAttendanceRepository.addUpdatable(mAttendanceUpdatable);
            mDayRepository.addUpdatable(mDayUpdatable);
            // Tag types do not depend on the curve, so they are requested before the posted
            // runnable.
            requestTag();
            mBinding.curve.post(new Runnable() {
                @Override
                public void run() {
                    mBinding.curve.setLeftNum(80, 4, -1);
                    // The clone gives the curve its own list object, separate from mList, which
                    // the week receiver clears and refills.
                    mBinding.curve.setContentList((List<CurveBean>) ((ArrayList<CurveBean>) mList).clone(), 100);
                    getWeekAttendance(bId);
                }
            });
        }
    }

    private void requestTag() {
        //获取接口的请求参数设置
        mTagRepository.setParams("GetAttendanceTypeService", "1.0", new RequestParams());
    }

    public void getWeekAttendance(String bId) {
        RequestParams mParams = new RequestParams();
        mParams.put("bId", bId);
        mAttendanceRepository.setParams("GetThisWeekAttendanceService", "1.0", mParams);
    }

    /**
     * mTime comes from mLongMap and selects the day whose details are fetched.
     */
    private void requestAttendance(long mTime) {
        RequestParams mParams = new RequestParams();
        mParams.put("bId", bId);
        mParams.put("time", mTime);
        mDayRepository.setParams("GetAppointDayAttendanceService", "1.0", mParams);
    }

    private Updatable mTagUpdatable = new Updatable() {
        @Override
        public void update() {
            // Absent means no result is available yet. Successes go to the receiver and failures
            // to this activity; the other two Updatables follow the same pattern.
            if (!mTagRepository.get().isAbsent())
                mTagRepository.get().ifSucceededSendTo(mTagReceiver).ifFailedSendTo(AttendanceWeekCountActivity.this);
        }
    };

    private Updatable mAttendanceUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mAttendanceRepository.get().isAbsent())
                mAttendanceRepository.get().ifSucceededSendTo(mAttendanceReceiver).ifFailedSendTo(AttendanceWeekCountActivity.this);
        }
    };

    private Updatable mDayUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mDayRepository.get().isAbsent())
                mDayRepository.get().ifSucceededSendTo(mDayReceiver).ifFailedSendTo(AttendanceWeekCountActivity.this);
        }
    };

    private Receiver<Object> mTagReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // The types are stored even when day details are still missing, so that mDayReceiver
            // can run processTag later.
            mBeanList = (List<OperationTagBean>) value;
            if (mAttendanceBean != null) processTag();
        }
    };

    private void processTag(){
        // Both the day details and a non-empty tag list are needed. Otherwise the shown list stays
        // as it was.
        if (mAttendanceBean != null && !StringUtils.isEmpty(mBeanList)){
            List<OperationTagBean> mList = new ArrayList<>();
            Map<String, List<Student>> mMap = mAttendanceBean.getAbnormalList();
            if (mMap != null) {
                for (OperationTagBean mBean : mBeanList) {
                    // A tag is kept only if the day's map has its name as a key with at least one
                    // student. For example, types A, B and C with the map {A:[s1], B:[]} keep only
                    // A.
                    if (mMap.containsKey(mBean.getName()) && StringUtils.size(mMap.get(mBean.getName())) > 0) {
                        mList.add(mBean);
                    }
                }
                mAdapter.setList(mTagBeanList = mList);
            }
        }
    }

    private Receiver<Object> mAttendanceReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            List<WeekAttendanceBean> mBeanList = (List<WeekAttendanceBean>) value;
            // An empty or missing week list leaves the current curve unchanged.
            if (!StringUtils.isEmpty(mBeanList)){
                mList.clear();
                for (WeekAttendanceBean mBean : mBeanList){
                    CurveBean mCurveBean = new CurveBean();
                    // Rates are fractions scaled to percent: 0.875 becomes 87.5 with the label
                    // "87.5%", and the popup later truncates it to "87%".
                    mCurveBean.setNum((float) (mBean.getAttendanceRate() * 100.0));
                    String week = StringUtils.getWeekDay(mBean.getTime());
                    mCurveBean.setName(week);
                    mCurveBean.setDesc(mCurveBean.getNum() + "%");
                    // Entries are keyed by weekday name, so two entries with the same name keep
                    // only the later timestamp.
                    mLongMap.put(week, mBean.getTime());
                    // Inserting at index 0 reverses the received order: a list received as Fri,
                    // Thu, Wed is drawn as Wed, Thu, Fri.
                    mList.add(0, mCurveBean);
                }
                mBinding.curve.setContentList((List<CurveBean>) ((ArrayList<CurveBean>) mList).clone(), 100);
            }
        }
    };

    private Receiver<Object> mDayReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            mAttendanceBean = (BasicAttendanceBean) value;
            // processTag runs here only if the tag types have already arrived; otherwise
            // mTagReceiver runs it.
            if (!StringUtils.isEmpty(mBeanList)) processTag();
        }
    };

    private void initPopupWindow() {
        mTipBinding = DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.popup_window_week_attendance_tip, null));
        // The popup is a fixed 58 by 28 dp and not focusable, so key events such as back still
        // reach the activity.
        mPopupWindow = new PopupWindow(mTipBinding.getRoot(), ScreenUtils.dip2px(this, 58), ScreenUtils.dip2px(this, 28), false);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(false);
    }

    public void showPopupWindow(View mView, CurveBean mBean) {
        // The popup is built on the first click and then reused. Dismissing it first lets it be
        // shown again at the new point.
        if (mPopupWindow == null) initPopupWindow();
        mPopupWindow.dismiss();
        mTipBinding.setRate((int) mBean.getNum() + "%");
        // The header's week label follows the clicked point.
        mBinding.setWeek(mBean.getName());
        int location[] = new int[2];
        mView.getLocationOnScreen(location);
        int ww = mView.getWidth();
        int hh = mView.getHeight();
        int h = mPopupWindow.getHeight();
        int w = mPopupWindow.getWidth();
        // Centres the popup horizontally over the view and puts its centre half a view height
        // above the view's top. A 20 by 20 view at (200, 300) with a 116 by 56 popup gives x = 200
        // + 10 - 58 = 152 and y = 300 - 10 - 28 = 262.
        mPopupWindow.showAtLocation(mView, Gravity.NO_GRAVITY, location[0] + ww / 2 - w / 2, location[1] - hh / 2 - h / 2);
    }

    @Override
    public void onBackPressed() {
        // Dismissed before finishing, so the popup is not left showing over the closing activity.
        if (mPopupWindow != null) mPopupWindow.dismiss();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the repositories from calling back into this destroyed activity.
        mTagRepository.removeUpdatable(mTagUpdatable);
        mAttendanceRepository.removeUpdatable(mAttendanceUpdatable);
        mDayRepository.removeUpdatable(mDayUpdatable);
    }

    private class ViewHolder extends BasicHolder<OperationTagBean, RecyclerItemAttendanceErrorBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(OperationTagBean mOperationTagBean, int position) {
            mHolderBinding.setTag(mOperationTagBean.getName());
            // Tags reach the adapter only through processTag, which keeps only names that are keys
            // in this map, so this check passes for the rows shown.
            if (mAttendanceBean != null && mAttendanceBean.getAbnormalList() != null && mAttendanceBean.getAbnormalList().containsKey(mOperationTagBean.getName())){
                mHolderBinding.setNum(StringUtils.size(mAttendanceBean.getAbnormalList().get(mOperationTagBean.getName())));
            }
            // mutate gives this row its own drawable, so recolouring it does not change other
            // views that share the same background.
            GradientDrawable mDrawable = (GradientDrawable) mHolderBinding.tabText.getBackground().mutate();
            int color;
            try {
                // A colour string that parseColor rejects, including null, falls back to a fixed
                // default colour.
                color = Color.parseColor(mOperationTagBean.getColor());
            }catch (Exception e){
                e.printStackTrace();
                color = Color.parseColor("#36A3F7");
            }
            mDrawable.setColor(color);
            mHolderBinding.tabText.setBackgroundDrawable(mDrawable);
        }
    }


    public OnCurveItemClickListener mListener = new OnCurveItemClickListener() {
        @Override
        public void onItemClick(View mView, int position) {
            // The position indexes mList, whose order matches the list given to the curve. The
            // point's name is then looked up in mLongMap to get the day to request.
            showPopupWindow(mView, mList.get(position));
            requestAttendance(mLongMap.get(mList.get(position).getName()));
        }
    };
}
