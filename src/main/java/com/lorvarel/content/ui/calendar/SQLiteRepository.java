/*
 * Wraps calendar database access in two Agera pipelines that both run on the HttpConstants.mPools
 * executor. insert pushes a list into mListReservoir, the insert pipeline writes it through the
 * DAO, and mInsertUpdatable passes the Boolean outcome to the insert receiver. setParams, which
 * selectDayList calls with a query it builds, pushes a packed query string into mReservoir. The
 * select pipeline splits that string into a selection and its arguments, loads the matching rows,
 * and mUpdatable passes the list to the list receiver. Both pipelines stay registered from
 * construction until removeUpdatable is called.
 */
package com.lorvarel.content.ui.calendar;

import android.support.annotation.NonNull;

import com.google.android.agera.Function;
import com.google.android.agera.Receiver;
import com.google.android.agera.Repositories;
import com.google.android.agera.Repository;
import com.google.android.agera.Reservoir;
import com.google.android.agera.Reservoirs;
import com.google.android.agera.Result;
import com.google.android.agera.Updatable;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpConstants;
import com.lorvarel.widget.view.calendar.BasicCalendar;
import com.lorvarel.widget.view.calendar.ItemDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日历本地SQLite数据库
 */

public class SQLiteRepository {

    /**
     * Gets each list that loads without error; when null, mUpdatable drops the result.
     */
    private Receiver<List<BasicCalendar>> mListReceiver;
    /**
     * Gets the DAO's insert outcome; when null, mInsertUpdatable drops it.
     */
    private Receiver<Boolean> mInsertReceiver;
    private Repository<Result<Boolean>> mInsertRepository;
    private Reservoir<List<BasicCalendar>> mListReservoir;
    /**
     * Queue of packed query strings, each holding a selection followed by comma-separated
     * arguments; the select pipeline takes each entry once.
     */
    private Reservoir<String> mReservoir;
    private Repository<Result<List<BasicCalendar>>> mRepository;

    public SQLiteRepository(Receiver<List<BasicCalendar>> receiver,
                            Receiver<Boolean> insertReceiver) {
        mInsertReceiver = insertReceiver;
        mListReceiver = receiver;
        // Both init methods register mInsertUpdatable and mUpdatable. Field initializers run
        // before the constructor body, so these fields are already non-null even though they are
        // declared further down.
        initInsert();
        initSelect();
    }

    /**
     * 查询数据
     */
    private void initSelect() {
        mReservoir = Reservoirs.reservoir();
        // Starts absent, so mUpdatable sends nothing until a first query has finished.
        mRepository = Repositories.repositoryWithInitialValue(Result.<List<BasicCalendar>>absent())
                .observe(mReservoir)
                .onUpdatesPerLoop()
                .goTo(HttpConstants.mPools)
                .getFrom(mReservoir)
                .transform(new Function<Result<String>, Result<List<BasicCalendar>>>() {
                    @Override
                    @NonNull
                    public Result<List<BasicCalendar>> apply(@NonNull Result<String> input) {
                        if (input.isAbsent()) {
                            return Result.absent();
                        } else {
                            String params = input.get();
                            // Splits at the first comma. For "where uid=?,7,9" the selection is
                            // "where uid=?" and args are ["7","9"], so the selection text itself
                            // must contain no comma. An empty string or one without a comma yields
                            // an empty list rather than a failure.
                            if (StringUtils.isNotEmpty(params) && params.contains(",")) {
                                String selection = params.substring(0, params.indexOf(","));
                                String[] args = null;
                                if (params.indexOf(",") < params.length()) {
                                    args = params.substring(params.indexOf(",") + 1).split(",");
                                }
                                // Without an application instance or DAO the query is skipped, and
                                // an empty list is still returned as a success, so receivers are
                                // notified anyway.
                                if (MyApplication.getInstance() != null
                                        && MyApplication.getInstance().getDataBaseDao() != null) {
                                    List<BasicCalendar> mList = MyApplication.getInstance()
                                            .getDataBaseDao()
                                            .selectCalendarList(selection, args);
                                    // A null DAO result becomes an empty list, so receivers never
                                    // get null.
                                    if (mList == null) {
                                        mList = new ArrayList<>();
                                    }
                                    return Result.success(mList);
                                } else {
                                    List<BasicCalendar> list = new ArrayList<>(0);
                                    return Result.success(list);
                                }
                            } else {
                                List<BasicCalendar> list = new ArrayList<>(0);
                                return Result.success(list);
                            }
                        }
                    }
                })
                .goLazy()
                .thenTransform(new Function<Result<List<BasicCalendar>>, Result<List<BasicCalendar>>>() {
                    @Override
                    @NonNull
                    public Result<List<BasicCalendar>> apply(@NonNull Result<List<BasicCalendar>> input) {
                        return input;
                    }
                })
                .compile();
        mRepository.addUpdatable(mUpdatable);
    }

    /**
     * 插入日历数据
     */
    private void initInsert() {
        mListReservoir = Reservoirs.reservoir();
        mInsertRepository = Repositories.repositoryWithInitialValue(Result.<Boolean>absent())
                .observe(mListReservoir)
                .onUpdatesPerLoop()
                .getFrom(mListReservoir)
                .goTo(HttpConstants.mPools)
                .thenTransform(new Function<Result<List<BasicCalendar>>, Result<Boolean>>() {
                    @NonNull
                    @Override
                    public Result<Boolean> apply(@NonNull Result<List<BasicCalendar>> listResult) {
                        // Absent input stays absent. A missing application or DAO reports false
                        // instead of failing.
                        return listResult.isAbsent() ? Result.absent() :
                                (MyApplication.getInstance() == null ||
                                        MyApplication.getInstance().getDataBaseDao() == null) ?
                                        Result.success(false) :
                                        Result.success(MyApplication.getInstance()
                                                .getDataBaseDao()
                                                .insertCalendarList(MyApplication.getInstance(), listResult.get()));
                    }
                })
                .compile();
        // Registering an updatable activates the pipeline, so entries accepted by the reservoir
        // are processed.
        mInsertRepository.addUpdatable(mInsertUpdatable);
    }

    public void insert(List<BasicCalendar> mList) {
        // A list that StringUtils.isNotEmpty rejects never reaches the reservoir, so no insert
        // runs and the insert receiver is not called.
        if (StringUtils.isNotEmpty(mList)) {
            mListReservoir.accept(mList);
        }
    }

    /**
     * 更新数据 会导致{@link #mRepository}更新
     *
     * @param mDays
     */
    public void selectDayList(ItemDay[] mDays) {
        if (!StringUtils.isEmpty(mDays)) {
            Calendar mCalendar = Calendar.getInstance();
            //先清除 然后再从数据库中查找
            for (ItemDay mDay : mDays) {
                // Each day's data list is emptied first, so a day with no matching rows shows
                // nothing left over from before.
                if (mDay.getData() != null)
                    mDay.getData().clear();
            }
            // The range runs from the first day's time to 23:59:59 on the last day's date, so
            // mDays must be ordered earliest first.
            long start = mDays[0].getTime();
            mCalendar.setTimeInMillis(mDays[mDays.length - 1].getTime());
            mCalendar.set(Calendar.HOUR_OF_DAY, 23);
            mCalendar.set(Calendar.MINUTE, 59);
            mCalendar.set(Calendar.SECOND, 59);
            long end = mCalendar.getTimeInMillis();
            // Matches events that start or end inside the range for the current teacher. start and
            // end appear twice to fill the four range placeholders in order, followed by the uid.
            setParams("where ((startTime between ? and ?) or (endTime between ? and ?)) and uid=?" +
                    "," + start + "," + end + "," + start + "," + end +
                    "," + MyApplication.getTeacher().getId());
        }
    }

    /**
     * @param params 查询SQL参数
     */
    public void setParams(String params) {
        mReservoir.accept(params);
    }


    /**
     * 在销毁时调用
     */
    public void removeUpdatable() {
        // Call this when the owner is destroyed; until then both pipelines keep references to the
        // receivers.
        mRepository.removeUpdatable(mUpdatable);
        mInsertRepository.removeUpdatable(mInsertUpdatable);
    }

    private Updatable mInsertUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mInsertRepository.get().isAbsent() && mInsertReceiver != null) {
                mInsertRepository.get()
                        .ifSucceededSendTo(mInsertReceiver);
            }
        }
    };

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent() && mListReceiver != null) {
                mRepository.get()
                        .ifSucceededSendTo(mListReceiver);
            }
        }
    };

    /**
     * Returns the latest select result, which is absent until a query has completed.
     */
    public Result<List<BasicCalendar>> get() {
        return mRepository.get();
    }

}
