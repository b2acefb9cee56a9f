/*
 * Shows a user's monthly pay records of two kinds: regular payroll (Wage) and extra pay
 * (OtherWage). Each kind is loaded by its own HttpRepository and turned into a curve of per-month
 * points plus detail lists of name, wave and salary rows. initViews registers one Updatable per
 * repository and then fires both requests. The Updatables fill the record lists, a shared list of
 * year+month keys and the curve lists, and size each curve's axis at 1.5 times its largest value.
 * The record in mWage is the one on screen. setWage draws it according to its runtime type, and
 * changeMode and the date popup replace it with a record from either list before calling setWage
 * with that record's index.
 */
package com.lorvarel.content.ui.settings;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.google.gson.Gson;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.wage.BaseWage;
import com.lorvarel.content.bean.wage.OtherWage;
import com.lorvarel.content.bean.wage.Wage;
import com.lorvarel.content.bean.wage.WageNum;
import com.lorvarel.content.databinding.ActivityMyWageBinding;
import com.lorvarel.content.databinding.PopupWindowWageSelectDateBinding;
import com.lorvarel.content.databinding.RecyclerItemWageDateChangeBinding;
import com.lorvarel.utils.ScreenUtils;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.view.CircleTextImageView;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.layout.curve.CurveBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the regular-payroll Updatable calls setWage, so the first screen shows the first Wage
 * record; extra pay appears only after a switch.
 */
public class MyWageActivity extends BasicActivity<ActivityMyWageBinding> {
    /**
     * Created lazily by initPopupWindow; refreshed after a date is picked so the selected row is
     * redrawn.
     */
    private BasicAdapter mAdapter;
    /**
     * Year+month keys from both record lists, deduplicated with contains and kept in arrival
     * order; the popup adapter is given this same list.
     */
    private List<String> mDateList;
    private List<Wage> mWageList;
    /**
     * One point per Wage in list order, so an index into mWageList is also the curve index passed
     * to scrollToPosition.
     */
    private List<CurveBean> mCurveList;
    private List<CurveBean> mOtherCurveList;
    /**
     * Axis maxima for the extra and regular curves, each the largest point value times 1.5,
     * truncated to int.
     */
    private int mOtherTotalNum;
    private int mTotalNum;
    private PopupWindow mPopupWindow;
    /**
     * Record currently shown; setWage checks whether it is a Wage or an OtherWage to decide which
     * layout and curve to draw.
     */
    private BaseWage mWage;
    private HttpRepository mRepository;
    private HttpRepository mOtherRepository;
    private List<OtherWage> mOtherWageList;
    /**
     * Handed to the curve's setContentList; set to true whenever the shown record switches between
     * the two kinds.
     */
    private boolean mModeChange = false;
    /**
     * 0 while a Wage is shown, 1 while an OtherWage is shown; setWage resets it from mWage's type,
     * and the date popup reads it to pick which list to search first.
     */
    private int mode;

    @Override
    public int getContentId() {
        return R.layout.activity_my_wage;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("我的工资");
        mBinding.setModeText("切换额外工资");
        mDateList = new ArrayList<>();
        mBinding.curve.setTopText("");
        mWageList = new ArrayList<>();
        mCurveList = new ArrayList<>();
        mOtherWageList = new ArrayList<>();
        mCurveList = new ArrayList<>();
        mOtherCurveList = new ArrayList<>();
        // Updatables are registered before setParams is called, so each repository's response
        // reaches its Updatable.
        mRepository = new HttpRepository(1, Wage.class);
        mRepository.addUpdatable(mUpdatable);
        mOtherRepository = new HttpRepository(1, OtherWage.class);
        mOtherRepository.addUpdatable(mOtherUpdatable);
        // The two requests complete in no fixed order, so the order of keys in mDateList depends
        // on which response arrives first.
        getWage();
        getOtherWage();
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // Update also fires while no result exists yet; isAbsent skips that case, and failures
            // are routed to the activity itself as receiver.
            if (!mRepository.get().isAbsent()) {
                mRepository.get().ifSucceededSendTo(new Receiver<Object>() {
                    @Override
                    public void accept(@NonNull Object value) {
                        mWageList = (List<Wage>) value;
                        float maxWage = 0;
                        for (BaseWage mWage : mWageList) {
                            // The key is the year string followed directly by the month string;
                            // the popup rows and the date-text prefix test both use this exact
                            // form.
                            if (!mDateList.contains(mWage.getWageYear() + mWage.getWageMonth())) {
                                mDateList.add(mWage.getWageYear() + mWage.getWageMonth());
                            }
                            CurveBean mBean = new CurveBean();
                            // A non-numeric or null net payroll is plotted as zero.
                            mBean.setNum(StringUtils.isNumeric(mWage.getNetPayroll()) ? Float.parseFloat(mWage.getNetPayroll()) : 0);
                            mBean.setName(mWage.getWageMonth());
                            mBean.setDesc(mWage.getNetPayroll());
                            // The running maximum sets the axis scale; with points of 3000 and
                            // 4000 it ends at 4000.
                            maxWage = Math.max(mBean.getNum(), maxWage);
                            mCurveList.add(mBean);
                        }
                        if (!StringUtils.isEmpty(mWageList)) {
                            mWage = mWageList.get(0);
                            mBinding.setDateText(mWage.getWageYear() + mWage.getWageMonth() + "法定工资");
                            // Example: a maximum of 4000 gives an axis of 6000, leaving headroom
                            // above the highest point; setWage(0) then shows the first record at
                            // curve index 0.
                            mTotalNum = (int) (maxWage * 1.5);
                            setWage(0);
                        }
                    }
                }).ifFailedSendTo(MyWageActivity.this);
            }
        }
    };
    private Updatable mOtherUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mOtherRepository.get().isAbsent()) {
                mOtherRepository.get().ifSucceededSendTo(new Receiver<Object>() {
                    @Override
                    public void accept(@NonNull Object value) {
                        mOtherWageList = (List<OtherWage>) value;
                        float maxWage = 0;
                        // Rebuilt on each update and sized to the response, so curve index matches
                        // mOtherWageList index.
                        mOtherCurveList = new ArrayList<>(StringUtils.size(mOtherWageList));
                        for (BaseWage mWage : mOtherWageList) {
                            if (!mDateList.contains(mWage.getWageYear() + mWage.getWageMonth())) {
                                mDateList.add(mWage.getWageYear() + mWage.getWageMonth());
                            }
                            CurveBean mBean = new CurveBean();
                            // Each OtherWage must have a "合计" entry in its should-wage map with a
                            // numeric salary, otherwise parseFloat throws.
                            mBean.setNum(Float.parseFloat(((OtherWage) mWage).getShouldWage().get("合计").getSalary()));
                            mBean.setName(mWage.getWageMonth());
                            // Desc is the parsed float in text form, so a salary of 1200 is
                            // labelled "1200.0".
                            mBean.setDesc(mBean.getNum() + "");
                            maxWage = Math.max(mBean.getNum(), maxWage);
                            mOtherCurveList.add(mBean);
                        }
                        // Only the axis scale is stored here; nothing is drawn until the user
                        // switches to extra pay.
                        mOtherTotalNum = (int) (maxWage * 1.5);
                    }
                }).ifFailedSendTo(MyWageActivity.this);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Unregistering before super stops the repositories from calling back into the activity
        // after it is destroyed.
        mRepository.removeUpdatable(mUpdatable);
        mOtherRepository.removeUpdatable(mOtherUpdatable);
        super.onDestroy();
    }

    private void getWage() {
        RequestParams mParams = new RequestParams();
        // Sends the request by service name and version with empty parameters; the result arrives
        // through mUpdatable.
        mRepository.setParams("TeacherSalaryService", "1.0", mParams);
    }

    private void getOtherWage() {
        RequestParams mParams = new RequestParams();
        mOtherRepository.setParams("TeacherOtherSalaryService", "1.0", mParams);
    }

    /**
     * Takes a View so it can serve as a click handler; it looks for a record of the other kind
     * with the same year and month as the current one.
     */
    public void changeMode(View mView) {
        boolean find = false;
        int position = 0;
        if (mode == 0) {
            if (StringUtils.isNotEmpty(mOtherWageList) && mWage != null) {
                for (OtherWage mWage : mOtherWageList) {
                    // The loop variable shadows the field, so this.mWage is the current record
                    // while mWage is the candidate. Example: a match at the third extra record
                    // leaves position at 2 and setWage(2) scrolls the extra curve there.
                    if (mWage.getWageMonth().equals(this.mWage.getWageMonth()) && mWage.getWageYear().equals(this.mWage.getWageYear())) {
                        this.mWage = mWage;
                        find = true;
                        break;
                    }
                    position++;
                }
            }
            // On a miss the toast is shown and mode, mWage and the curve stay unchanged.
            if (!find) {
                showToast("该月没有额外工资");
                return;
            }
            mode = 1;
        } else {
            if (!StringUtils.isEmpty(mWageList) && mWage != null) {
                for (Wage mWage : mWageList) {
                    if (mWage.getWageMonth().equals(this.mWage.getWageMonth()) && mWage.getWageYear().equals(this.mWage.getWageYear())) {
                        this.mWage = mWage;
                        find = true;
                        break;
                    }
                    position++;
                }
            }
            if (!find) {
                showToast("该月没有法定工资");
                return;
            }
            mode = 0;
        }
        // Marks that the kind changed so the curve receives true from now on.
        mModeChange = true;
        setWage(position);
    }

    /**
     * The popup is built on first use and toggled on each tap, shown 10 pixels below the tapped
     * view.
     */
    public void changeDate(View mView) {
        if (mPopupWindow == null) {
            initPopupWindow();
        }
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAsDropDown(mView, 0, 10);
        }
    }

    /**
     * Position must index the curve list of mWage's own kind, because it is passed straight to
     * scrollToPosition.
     */
    private void setWage(int position) {
        BaseWage mWage = this.mWage;
        if (mWage != null) {
            Gson gson = new Gson();
            if (mWage instanceof Wage) {
                mode = 0;
                mBinding.setModeText("切换额外工资");
                Wage mWage1 = (Wage) mWage;
                mBinding.setDateText(mWage1.getWageYear() + mWage1.getWageMonth() + "法定工资");
                // A numeric positive net pay gets a "+" prefix, so "3500" shows "+3500" and "-20"
                // stays as it is; non-numeric text shows "0".
                mBinding.setRealyText(StringUtils.isNumeric(mWage1.getNetPayroll()) ? (Double.parseDouble(mWage1.getNetPayroll()) > 0 ? "+" + mWage1.getNetPayroll() : mWage1.getNetPayroll()) : "0");

                // Requires a "总额" entry in the should-wage map.
                mBinding.setShouldText(mWage1.getShouldWage().get("总额").getSalary() + "");
                if (mWage1.getDeductionWage() != null && !mWage1.getDeductionWage().isEmpty() && mWage1.getDeductionWage().containsKey("总额")) {
                    if (StringUtils.isNumeric(mWage1.getDeductionWage().get("总额").getSalaryText())) {
                        // A numeric deduction total is shown negated, so "300" becomes "-300.0";
                        // non-numeric text is shown as it is.
                        mBinding.setReduceText((0 - Double.parseDouble(mWage1.getDeductionWage().get("总额").getSalaryText())) + "");
                    } else {
                        mBinding.setReduceText(mWage1.getDeductionWage().get("总额").getSalaryText());
                    }
                } else {
                    mBinding.setReduceText("0");
                }

                // The "总额" triple is removed by removing at the same index three times, since each
                // removal shifts the next element into place; it is then re-added as a header row.
                // The three add(0) calls run in reverse so the header reads label, wave, salary.
                // Example: [A, w1, s1, 总额, w2, s2] becomes [应发工资, w2, s2, A, w1, s1].
                List<String> mShouldList = getWageList(gson.toJson(mWage1.getShouldWage()));
                if (!StringUtils.isEmpty(mShouldList)) {
                    int index = mShouldList.indexOf("总额");
                    if (index >= 0) {
                        mShouldList.remove(index);
                        mShouldList.remove(index);
                        mShouldList.remove(index);
                    }
                    // The header values come from the map itself, because getWageList drops the
                    // total's triple when its salary is zero or non-numeric.
                    mShouldList.add(0, mWage1.getShouldWage().get("总额").getSalary() + "");
                    mShouldList.add(0, mWage1.getShouldWage().get("总额").getWave() + "");
                    mShouldList.add(0, "应发工资");
                    mBinding.shouldListView.setAdapter(new MyAdapter(mShouldList));
                }
                List<String> mDeductionList = getWageList(gson.toJson(mWage1.getDeductionWage()));
                if (!StringUtils.isEmpty(mDeductionList)) {
                    mBinding.deductionListView.setVisibility(View.VISIBLE);
                    int index = mDeductionList.indexOf("总额");
                    if (index >= 0) {
                        mDeductionList.remove(index);
                        mDeductionList.remove(index);
                        mDeductionList.remove(index);
                    }
                    // The deduction header is added only when the map has a "总额" entry; otherwise
                    // only the item rows are listed.
                    if (mWage1.getDeductionWage().containsKey("总额")) {
                        mDeductionList.add(0, mWage1.getDeductionWage().get("总额").getSalary() + "");
                        mDeductionList.add(0, mWage1.getDeductionWage().get("总额").getWave() + "");
                        mDeductionList.add(0, "扣发工资");
                    }
                    mBinding.deductionListView.setAdapter(new MyAdapter(mDeductionList));
                }
                setCurveData(mTotalNum, mCurveList, position);
            } else {
                mode = 1;
                mBinding.setModeText("切换法定工资");
                OtherWage mWage1 = (OtherWage) mWage;
                mBinding.setDateText(this.mWage.getWageYear() + this.mWage.getWageMonth() + "额外工资");
                // Extra pay has no deductions, so that list is hidden and the reduce text is fixed
                // at "0".
                mBinding.deductionListView.setVisibility(View.GONE);
                // "+" is prefixed when the "合计" salary is positive; a non-numeric value makes
                // parseDouble throw.
                mBinding.setRealyText(Double.parseDouble(mWage1.getShouldWage().get("合计").getSalary()) > 0 ? "+" + mWage1.getShouldWage().get("合计").getSalary() : mWage1.getShouldWage().get("合计").getSalary());
                mBinding.setShouldText(mWage1.getShouldWage().get("合计").getSalary());
                mBinding.setReduceText("0");
                List<String> mShouldList = getWageList(gson.toJson(mWage1.getShouldWage()));
                if (!StringUtils.isEmpty(mShouldList)) {
                    // The "合计" total is removed from the rows with no header added, since the
                    // totals already appear in the texts above.
                    int index = mShouldList.indexOf("合计");
                    if (index >= 0) {
                        mShouldList.remove(index);
                        mShouldList.remove(index);
                        mShouldList.remove(index);
                    }
                    mBinding.shouldListView.setAdapter(new MyAdapter(mShouldList));
                }
                setCurveData(mOtherTotalNum, mOtherCurveList, position);
            }
        }
    }

    // Flattens the wage map into consecutive triples of name, wave and salary, skipping zero salaries
    private List<String> getWageList(String json) {
        List<String> mList;
        // An empty JSON string yields null rather than an empty list; callers test the result with
        // StringUtils.isEmpty.
        if (StringUtils.isEmpty(json)) {
            mList = null;
        } else {
            mList = new ArrayList<>();
            try {
                JSONObject mObject = new JSONObject(json);
                // names() gives null for an object with no keys, which becomes a size of 0 and an
                // empty list.
                JSONArray mArray = mObject.names();
                int size = mArray == null ? 0 : mArray.length();
                WageNum bean;
                Gson mGson = new Gson();
                String key;
                for (int i = 0; i < size; i++) {
                    key = mArray.optString(i);
                    // Each value is parsed again into a WageNum, so every map entry must have
                    // WageNum's shape.
                    bean = mGson.fromJson(mObject.optString(key), WageNum.class);
                    if (bean != null) {
                        // Rows whose salary is non-numeric or zero are dropped, which is why the
                        // totals may be missing from the returned list.
                        if (StringUtils.isNumeric(bean.getSalary()) && Float.valueOf(bean.getSalary()) != 0) {
                            mList.add(key);
                            mList.add(bean.getWave());
                            mList.add(bean.getSalary());
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mList;
    }

    private void initPopupWindow() {
        if (mPopupWindow == null) {
            PopupWindowWageSelectDateBinding mDateBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_window_wage_select_date, null, false);
            mDateBinding.popRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter is given mDateList itself, and mAdapter is kept so a date pick can
            // refresh the highlight.
            mDateBinding.popRecyclerView.setAdapter(mAdapter = new BasicAdapter<String>(MyWageActivity.this, mDateList) {
                @Override
                public BasicHolder createHolder(ViewGroup parent, int viewType) {
                    return new ItemDateHolder(LayoutInflater.from(MyWageActivity.this).inflate(R.layout.recycler_item_wage_date_change, parent, false));
                }
            });
            // A focusable popup 150 by 220 dp; a background drawable is set along with
            // outside-touchable so a tap outside the popup dismisses it.
            mPopupWindow = new PopupWindow(mDateBinding.getRoot(), ScreenUtils.dip2px(this, 150), ScreenUtils.dip2px(this, 220), true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setOutsideTouchable(true);
        }
    }

    private void setCurveData(final float num, final List<CurveBean> mCurveList, final int position) {
        // Posted to the curve view, so the update runs on its message queue after any pending work
        // on the UI thread.
        mBinding.curve.post(new Runnable() {
            @Override
            public void run() {
                mBinding.curve.setLeftNum((int) (num), 5, -1);
                // mModeChange is only ever set to true here, so once the user has switched type,
                // every later curve update passes true.
                // A copy: setContentList pads the list it is given with leading nulls.
                mBinding.curve.setContentList(new ArrayList<>(mCurveList), mModeChange);
                // Scrolls to the index of the shown record within the list just set.
                mBinding.curve.scrollToPosition(position);
            }
        });
    }

    /**
     * Caches one row's views in the row's tag so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView mWave;
        TextView mTag;
        TextView mMoney;
        CircleTextImageView mIcon;
    }

    /**
     * Reads its list as consecutive triples of label, wave and salary, one row per triple.
     */
    class MyAdapter extends BaseAdapter {
        private List<String> mList;
        private Map<String, Integer> mColorMap;

        public MyAdapter(List<String> mList) {
            this.mList = mList;
            mColorMap = new HashMap<>();
            // Fixed icon colours for known labels; other labels get one of these five at random.
            mColorMap.put("基本工资", Color.parseColor("#50E3C2"));
            mColorMap.put("薪级工资", Color.parseColor("#4A90E2"));
            mColorMap.put("岗位工资", Color.parseColor("#FE7913"));
            mColorMap.put("绩效工资", Color.parseColor("#5053E3"));
            mColorMap.put("津补贴", Color.parseColor("#7ED321"));
        }

        @Override
        public int getCount() {
            // Count is the number of whole triples: 9 strings make 3 rows, and a null list makes
            // 0.
            return mList == null ? 0 : mList.size() / 3;
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View mView, ViewGroup mViewGroup) {
            ViewHolder mHolder;
            if (mView == null) {
                mView = LayoutInflater.from(MyWageActivity.this).inflate(R.layout.item_wage_detail, mViewGroup, false);
                mHolder = new ViewHolder();
                mHolder.mTag = (TextView) mView.findViewById(R.id.tag);
                mHolder.mWave = (TextView) mView.findViewById(R.id.wave);
                mHolder.mMoney = (TextView) mView.findViewById(R.id.mm_number);
                mHolder.mIcon = (CircleTextImageView) mView.findViewById(R.id.icon);
                mView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) mView.getTag();
            }
            mHolder.mTag.setText(mList.get(i * 3));
            // Any list holding the "扣发工资" header is treated as a deduction list. Numeric amounts
            // are shown negated, so "150" shows "-150.0", and the wave entry is overwritten with
            // "0" so that row hides its wave.
            if (mList.contains("扣发工资") && StringUtils.isNumeric(mList.get(i * 3 + 2))) {
                mHolder.mMoney.setText((0 - Double.parseDouble(mList.get(i * 3 + 2))) + "");
                mList.set(i * 3 + 1, "0");
            } else {
                mHolder.mMoney.setText(mList.get(i * 3 + 2));
            }
            double wave;
            // A non-numeric wave counts as 0 and hides the wave view; a positive wave shows red
            // with an up arrow, a negative one green with a down arrow.
            if (StringUtils.isNumeric(mList.get(i * 3 + 1))) {
                wave = Double.valueOf(mList.get(i * 3 + 1));
            } else {
                wave = 0;
            }
            if (wave == 0) {
                mHolder.mWave.setVisibility(View.GONE);
            } else {
                mHolder.mWave.setVisibility(View.VISIBLE);
                if (wave > 0) {
                    mHolder.mWave.setText(mList.get(i * 3 + 1));
                    mHolder.mWave.setTextColor(Color.RED);
                    mHolder.mWave.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.up_red, 0, 0, 0);
                } else {
                    mHolder.mWave.setText(mList.get(i * 3 + 1));
                    mHolder.mWave.setTextColor(Color.GREEN);
                    mHolder.mWave.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.down_green, 0, 0, 0);
                }
            }
            // The two header rows are drawn without an icon.
            if (mHolder.mTag.getText().equals("扣发工资") || mHolder.mTag.getText().equals("应发工资")) {
                mHolder.mIcon.setVisibility(View.GONE);
                mHolder.mTag.setTextColor(Color.BLACK);
                mHolder.mMoney.setTextColor(Color.BLACK);
            } else {
                mHolder.mIcon.setVisibility(View.VISIBLE);
                mHolder.mTag.setTextColor(Color.parseColor("#4A4A4A"));
                mHolder.mMoney.setTextColor(Color.BLACK);
                if (mColorMap.containsKey(mHolder.mTag.getText())) {
                    mHolder.mIcon.setFillColor(mColorMap.get(mHolder.mTag.getText()));
                } else {
                    // Math.random() stays below 1, so the index runs from 0 to 4 and selects one
                    // of the map's five colours.
                    mHolder.mIcon.setFillColor((Integer) (mColorMap.values().toArray())[(int) (Math.random() * 4.9)]);
                }
                // The icon shows the first character of the label.
                mHolder.mIcon.setText(mHolder.mTag.getText().toString().substring(0, 1));
            }
            return mView;
        }
    }

    /**
     * Binds one year+month key in the date popup and, on tap, shows the record for that month.
     */
    private class ItemDateHolder extends BasicHolder<String, RecyclerItemWageDateChangeBinding> {

        public ItemDateHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final String mS, int position) {
            mHolderBinding.setText(mS);
            // A row is selected when the current date text starts with its key, because the date
            // text is the key plus a suffix naming the kind.
            mHolderBinding.getRoot().setSelected(mBinding.getDateText() != null && mBinding.getDateText().startsWith(mS));
            mHolderBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean find = false;
                    int position;
                    // The list of the kind now shown is searched first; if nothing matches, the
                    // other list is searched and mModeChange is set because the kind switches.
                    // Position restarts at 0 for each list, so it is an index within the list that
                    // matched.
                    if (mode == 1) {
                        position = 0;
                        for (OtherWage wage : mOtherWageList) {
                            if (mS.equals(wage.getWageYear() + wage.getWageMonth())) {
                                mWage = wage;
                                setWage(position);
                                find = true;
                                break;
                            }
                            position++;
                        }
                        if (!find) {
                            position = 0;
                            for (Wage wage : mWageList) {
                                if (mS.equals(wage.getWageYear() + wage.getWageMonth())) {
                                    mWage = wage;
                                    mModeChange = true;
                                    setWage(position);
                                    find = true;
                                    break;
                                }
                                position++;
                            }
                        }
                    } else {
                        position = 0;
                        for (Wage wage : mWageList) {
                            if (mS.equals(wage.getWageYear() + wage.getWageMonth())) {
                                mWage = wage;
                                setWage(position);
                                find = true;
                                break;
                            }
                            position++;
                        }
                        if (!find) {
                            position = 0;
                            for (OtherWage wage : mOtherWageList) {
                                if (mS.equals(wage.getWageYear() + wage.getWageMonth())) {
                                    mWage = wage;
                                    mModeChange = true;
                                    setWage(position);
                                    find = true;
                                    break;
                                }
                                position++;
                            }
                        }
                    }
                    // The popup is dismissed whether or not a record was found.
                    mPopupWindow.dismiss();
                    if (!find) {
                        showToast("该月没有工资");
                    } else {
                        // Rebinding the rows moves the selected highlight to the new date text.
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
