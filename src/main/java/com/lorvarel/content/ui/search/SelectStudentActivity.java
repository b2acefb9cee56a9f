/*
 * Shows a searchable list of students, teachers or group recipients for the user to pick from, and
 * returns the choice to the caller. initViews reads the intent extras and wires the adapter, side
 * bar and search box. After the first layout it loads data either from the HttpRepository (type 3)
 * or from the local database on a background thread (type 0 for students, any other type for
 * contacts). Both paths end in flush, which hands the list to the adapter. In multiple mode, picks
 * are tracked in mCheckedList through mChangeListener and returned by right(); single-mode picks
 * are returned by the adapter itself.
 */
package com.lorvarel.content.ui.search;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.user.BaseUser;
import com.lorvarel.content.bean.user.Contact;
import com.lorvarel.content.bean.user.Student;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ActivitySelectStudentBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.layout.side.SideCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectStudentActivity extends BasicActivity<ActivitySelectStudentBinding> {

    /**
     * Picks both the data source and the UI: 0 loads students and shows the side bar, 3 loads
     * group recipients with a title from the intent, and any other value loads teacher contacts.
     */
    private int mType;
    private SelectStudentAdapter mAdapter;
    private HttpRepository mRepository;
    /**
     * Holds the search text; afterTextChanged filters by this value, and flush may preset it from
     * the "sid" extra.
     */
    private BindString mName;
    private List<String> mClassName;
    private LinearLayoutManager mLayoutManager;
    /**
     * Last list passed to flush. Side-bar lookups and scroll tracking index into this list, not
     * into the adapter's filtered view.
     */
    private List<BaseUser> mList;

    /**
     * Called by the repository when its value changes. An absent value is skipped, a success goes
     * through mReceiver to flush, and a failure is sent to this activity.
     */
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(SelectStudentActivity.this);
            }
        }
    };

    private Receiver mReceiver = new Receiver() {
        @Override
        public void accept(@NonNull Object value) {
            // The repository is built for BaseUser, so a successful value is treated as a list of
            // users.
            flush((List<BaseUser>) value);
        }
    };

    /**
     * Users chosen in multiple mode. It starts from the caller's "data" extra, may be null until
     * the first change, and is what right() returns.
     */
    private List<BaseUser> mCheckedList;

    private SelectStudentAdapter.OnCheckedChangeListener<BaseUser> mChangeListener = new SelectStudentAdapter.OnCheckedChangeListener<BaseUser>() {
        @Override
        public void onChanged(BaseUser object, boolean isSelected) {
            // Created lazily because the intent may carry no "data" list.
            if (mCheckedList == null) {
                mCheckedList = new ArrayList<>();
            }
            if (isSelected) {
                mCheckedList.add(object);
            } else {
                mCheckedList.remove(object);
            }
        }

        @Override
        public boolean isChecked(BaseUser object) {
            // Uses ArrayList.contains, so matching goes by BaseUser equals; this is also how
            // remove finds entries that came from the intent.
            return mCheckedList != null && mCheckedList.contains(object);
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_select_student;
    }

    @Override
    public void initViews() {
        mRepository = new HttpRepository(1, BaseUser.class);
        mRepository.addUpdatable(mUpdatable);
        mName = new BindString();
        // When the extras are missing, the type defaults to 0 (students) and the mode defaults to
        // single.
        mType = getIntent().getIntExtra("type", 0);
        mClassName = getIntent().getStringArrayListExtra("class");
        int mode = getIntent().getIntExtra("mode", SelectStudentAdapter.SelectMode.MODE_SINGLE);
        mCheckedList = getIntent().getParcelableArrayListExtra("data");
        // Only multiple mode shows the right-hand confirm button, which leads to right().
        if (mode == SelectStudentAdapter.SelectMode.MODE_MULTIPLE) {
            mBinding.setRight("确定");
        }
        if (mType == 3) {
            mBinding.setTitle(getIntent().getStringExtra("title"));
        } else {
            mBinding.setTitle(mType == 0 ? "学生查询" : "教师查询");
        }
        mBinding.setName(mName);
        mList = new ArrayList<>();
        // The alphabet side bar is shown only for students, the only rows the adapter gives group
        // headers.
        mBinding.sideBar.setVisibility(mType == 0 ? View.VISIBLE : View.GONE);
        mBinding.sideBar.setTextList(Arrays.asList("#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"));
        mAdapter = new SelectStudentAdapter(this, mList, mode,mType, mChangeListener);
        mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));
        mBinding.recyclerView.setLayoutManager(mLayoutManager = new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
        mBinding.recyclerView.addOnScrollListener(mScrollListener);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.sideBar.setCallBack(mSideCallBack);
        mBinding.searchAuto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters by the bound mName rather than by s. The hint text and search flag stay
                // visible only while the query is empty.
                mAdapter.getFilter().filter(mName.get());
                if (StringUtils.isEmpty(mName.get())) {
                    mBinding.text.setVisibility(View.VISIBLE);
                    mBinding.searchFlag.setVisibility(View.VISIBLE);
                } else {
                    mBinding.text.setVisibility(View.GONE);
                    mBinding.searchFlag.setVisibility(View.GONE);
                }
            }
        });
        mBinding.searchAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(mName.get())) {
                    mBinding.text.setVisibility(View.VISIBLE);
                    mBinding.searchFlag.setVisibility(View.VISIBLE);
                } else {
                    mBinding.text.setVisibility(View.GONE);
                    mBinding.searchFlag.setVisibility(View.GONE);
                }
            }
        });
        if (!StringUtils.isEmpty(mName.get())) {
            mBinding.searchAuto.setText(mName.get());
            mBinding.searchAuto.setSelection(mName.get().length());
        }
        // Loading is posted to the RecyclerView so it starts after the view is attached, with the
        // adapter already set.
        mBinding.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Group recipients come from the server, students and teachers from the local database
                if (mType == 3) {
                    RequestParams mParams = new RequestParams();
                    mParams.put("type", getIntent().getStringExtra("id"));
                    // The response is not handled here; it reaches flush through mUpdatable.
                    mRepository.setParams("GetRecipientByGroupService", mParams);
                } else {
                    // Database queries run off the UI thread, and the result goes back through
                    // runOnUiThread because flush touches the adapter.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            List<BaseUser> list = new ArrayList<>();
                            if (mType == 0) {
                                // Students are limited to the classes in the "class" extra, which
                                // StringUtils turns into a SQL list.
                                List<Student> mStudentList = MyApplication.getInstance().getDataBaseDao().selectStudentList(StringUtils.listToSQLString(mClassName));
                                if (mStudentList != null) {
                                    list.addAll(mStudentList);
                                }
                            } else {
                                // Contacts are limited to the current teacher's school and ordered
                                // by times, newest first.
                                List<Contact> mContactList = MyApplication.getInstance().getDataBaseDao().selectContacts(" where schoolId = ? order by times desc", MyApplication.getTeacher().getSchoolId());
                                if (mContactList != null) {
                                    list.addAll(mContactList);
                                }
                            }
                            if (list == null) {
                                list = new ArrayList<>(0);
                            }
                            final List<BaseUser> finalList = list;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    flush(finalList);
                                }
                            });
                        }
                    }).start();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering keeps the repository from calling flush on a destroyed activity.
        mRepository.removeUpdatable(mUpdatable);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back always returns RESULT_CANCELED, so the caller gets no selection, even in multiple
        // mode.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * Touching a letter scrolls the first row of that group to the top. A letter with no matching
     * row (position -1) leaves the list where it is.
     */
    private SideCallBack mSideCallBack = new SideCallBack() {
        @Override
        public void onCurrentPositionChanged(String now, String old) {
            if (!StringUtils.isEmpty(now)) {
                int position = findFirstPosition(now.toUpperCase());
                if (position >= 0) {
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        }
    };

    /**
     * Scans mList in order for the first user whose whole getChinese value, upper-cased, equals
     * the letter. For example, with values a, b, b and the letter "B", it returns 1. It returns -1
     * when the list is empty or has no match.
     */
    private int findFirstPosition(String now) {
        int size = StringUtils.size(mList);
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                if (now.equals(mList.get(i).getChinese().toUpperCase())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * When the scroll state changes, the first visible row's group value is sent to the side bar
     * so its highlight follows the list.
     */
    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            int position = mLayoutManager.findFirstVisibleItemPosition();
            if (position >= 0 && position < StringUtils.size(mList)) {
                setCurrentText(mList.get(position).getChinese());
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    public void setCurrentText(String text) {
        if (!StringUtils.isEmpty(text)) {
            mBinding.sideBar.setCurrentText(text.toUpperCase());
        }
    }

    /**
     * Confirm in multiple mode: returns the checked users with RESULT_OK as the "data" extra, or
     * an empty list if none are checked.
     */
    @Override
    public void right(View mView) {
        if (mCheckedList == null) {
            mCheckedList = new ArrayList<>();
        }
        Intent mIntent = new Intent();
        mIntent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) mCheckedList);
        setResult(RESULT_OK, mIntent);
        finish();
    }

    /**
     * An empty or null result leaves the previous list in place. A non-empty one replaces mList
     * and the adapter data, and then a non-empty "sid" extra is written into mName as an initial
     * search.
     */
    private void flush(List<BaseUser> list) {
        if (!StringUtils.isEmpty(list)) {
            mAdapter.setList(mList = list);
            String sid = getIntent().getStringExtra("sid");
            if (!StringUtils.isEmpty(sid)) {
                mName.set(sid);

            }
        }
    }
}
