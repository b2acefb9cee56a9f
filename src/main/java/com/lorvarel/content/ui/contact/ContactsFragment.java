/*
 * Shows one tab of teacher contacts with a search box that filters the list as the user types. On
 * every resume it first queries the local SQLite repository. Only when that result is empty does
 * it call TeacherListService over HTTP, and it writes the returned list into the local database
 * before showing it. Mode 0 caps the list at six entries in both the query and the network path;
 * mode 1 shows all. Both repositories are observed only between onAttach and onDetach, so results
 * that arrive after detach reach no listener.
 */
package com.lorvarel.content.ui.contact;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicTabFragment;
import com.lorvarel.content.bean.user.Contact;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.FragmentContactsBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends BasicTabFragment<FragmentContactsBinding> {

    private HttpRepository mRepository;
    private SQLiteRepository mResultRepository;
    /**
     * 0:显示6条， 1：显示全部
     */
    private int mType;
    List<Contact> mList;

    /**
     * The framework re-creates fragments through a public no-argument constructor, and this one
     * falls back to mode 0.
     */
    public ContactsFragment() {
        this(0);
    }

    /**
     * Types 0 and 1 set the tab title and icon. Any other value leaves them unset, but it is still
     * stored as the mode.
     */
    public ContactsFragment(int type) {
        switch (type) {
            case 0:
                setTab("常用联系人");
                setIconID(R.mipmap.select_0);
                break;
            case 1:
                setTab("学校通讯录");
                setIconID(R.mipmap.select_1);
                break;
        }
        // The type goes into the arguments so that it survives re-creation; initViews reads it
        // back into mType.
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", type);
        setArguments(mBundle);
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_contacts;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mRepository = new HttpRepository(1, Contact.class);
        mResultRepository = new SQLiteRepository();
        // Both updatables are registered here and removed in onDetach, so every registration is
        // paired with a removal.
        mRepository.addUpdatable(mUpdatable);
        mResultRepository.addUpdatable(mSQLUpdatable);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mRepository.removeUpdatable(mUpdatable);
        mResultRepository.removeUpdatable(mSQLUpdatable);
    }

    AutoSearchAdapter mAdapter;
    BindString mName;

    @Override
    public void initViews() {
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
        mBinding.setType(0);
        mList = new ArrayList<>();
        mName = new BindString();
        mAdapter = new AutoSearchAdapter(getActivity(), mList);
        mBinding.setName(mName);
        mBinding.recyclerView.setEmptyView(mBinding.getRoot().findViewById(R.id.empty_view));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView
                .addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.searchAuto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 创建 Filter 实例对象并调用 filter() 方法发送查询
                mAdapter.getFilter().filter(mName.get());
                // An empty query brings back the hint text and search icon and hides the cursor.
                // Any typed text hides the hint and shows the cursor.
                if (StringUtils.isEmpty(mName.get())) {
                    mBinding.text.setVisibility(View.VISIBLE);
                    mBinding.searchFlag.setVisibility(View.VISIBLE);
                    mBinding.searchAuto.setCursorVisible(false);
                } else {
                    mBinding.searchAuto.setCursorVisible(true);
                    mBinding.text.setVisibility(View.GONE);
                    mBinding.searchFlag.setVisibility(View.GONE);
                }
            }
        });
        // 设置点击提示文字显示
        mBinding.searchAuto.setOnClickListener(v -> {
            // Tapping the box hides the hint before anything is typed; the text watcher restores
            // it if the query is still empty afterwards.
            mBinding.searchAuto.setCursorVisible(true);
            mBinding.text.setVisibility(View.GONE);
            mBinding.searchFlag.setVisibility(View.GONE);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The query runs on each resume, so the list refreshes after the user returns from a call
        // or message.
        if (mType == 0 && getActivity() != null) {
            selectContactList();
        } else if (mType == 1 && getActivity() != null) {
            selectAllContact();
        }
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // Updates made before any result exists are ignored. A failure is handed to the
            // fragment itself as the receiver.
            if (!mRepository.get().isAbsent()) {
                mRepository.get().ifSucceededSendTo(mReceiver).ifFailedSendTo(ContactsFragment.this);
            }
        }
    };

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // The full network list is written to the database before trimming. If mode 0 receives
            // 10 contacts, all 10 are inserted, but only indexes 0 to 5 are shown.
            mList = (List<Contact>) value;
            MyApplication.getInstance().getDataBaseDao().insertContact((List<Contact>) value);
            if (mType == 0 && StringUtils.size(mList) > 6) {
                List<Contact> mContactList = new ArrayList<>(6);
                for (int i = 0; i < 6; i++) {
                    mContactList.add(mList.get(i));
                }
                mList = mContactList;
            }
            mAdapter.setList(mList);
        }
    };

    private void requestContactList() {
        RequestParams mParams = new RequestParams();
        mParams.put("page", 1);
        // Mode 1 requests a very large limit on page 1 so that the whole directory arrives in a
        // single page.
        mParams.put("limit", mType == 0 ? 6 : 100000);
        mRepository.setParams("TeacherListService", "1.0", mParams);
    }

    private void selectContactList() {
        // The clause and the school id for its ? placeholder are passed as one string, joined by
        // the final comma. Sorting by times descending and limiting to 6 puts the most-used
        // contacts first.
        String s = " where schoolId = ? order by times desc limit 6 offset 0," + MyApplication.getInstance().getTeacher().getSchoolId();
        mResultRepository.setParams(s);
    }

    private void selectAllContact() {
        // This is the same clause without a limit, so every local contact of the school is
        // returned.
        String s = " where schoolId = ? order by times desc," + MyApplication.getInstance().getTeacher().getSchoolId();
        mResultRepository.setParams(s);
    }

    private Updatable mSQLUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mResultRepository.get().isAbsent()) {
                mResultRepository.get().ifSucceededSendTo(mSQLReceiver).ifFailedSendTo(ContactsFragment.this);
            }
        }
    };

    private Receiver<List<Contact>> mSQLReceiver = new Receiver<List<Contact>>() {
        @Override
        public void accept(@NonNull List<Contact> value) {
            // An empty local result triggers the network request. Its result is then inserted into
            // the database, so the next resume can read the contacts locally.
            if (StringUtils.isEmpty(value)) {
                requestContactList();
            } else {
                // mList is updated together with the adapter so that the two stay in step.
                mAdapter.setList(mList = value);
            }
        }
    };
}
