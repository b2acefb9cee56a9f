/*
 * Lets the user pick one or more classes from the full class list fetched over HTTP, with a search
 * box that filters the rows by text. initViews registers mUpdatable on the repository and then
 * sets the request parameters in selectClassList; a successful, non-empty result replaces the
 * adapter's list. Checked classes are kept in mCheckList, which the adapter reads and changes
 * through mChangeListener. In single mode the adapter itself finishes the activity with the tapped
 * class. In multiple mode the right-hand button returns mCheckList.
 */
package com.lorvarel.content.ui.search;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.classes.Classes;
import com.lorvarel.content.databinding.ActivitySelectStudentBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ListClassActivity extends BasicActivity<ActivitySelectStudentBinding> {
    BindString mName;
    SelectClassAdapter mAdapter;
    List<Classes> mList, mCheckList;
    private HttpRepository mRepository;
    /**
     * Does nothing while the result is absent. A success with a non-empty list replaces the
     * adapter data, and a failure is sent to this activity as its receiver.
     */
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if(!mRepository.get().isAbsent()){
                mRepository.get()
                        .ifSucceededSendTo(new Receiver<Object>() {
                            @Override
                            public void accept(@NonNull Object value) {
                                // Unchecked cast; the repository was built with Classes.class as
                                // its item type.
                                mList = (List<Classes>) value;
                                if(!StringUtils.isEmpty(mList)) {
                                    mAdapter.setList(mList);
                                    // Sets the name from the "sid" extra again once data has
                                    // loaded, with the same value set in initViews.
                                    String sid = getIntent().getStringExtra("sid");
                                    if (!StringUtils.isEmpty(sid))
                                        mName.set(sid);
                                }
                            }
                        })
                        .ifFailedSendTo(ListClassActivity.this);
            }
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_select_student;
    }

    @Override
    public void initViews() {

        mRepository = new HttpRepository(1, Classes.class);
        // Registered before selectClassList sets the parameters, so the first result already has a
        // listener; onDestroy removes it.
        mRepository.addUpdatable(mUpdatable);

        mName = new BindString();
        String sid = getIntent().getStringExtra("sid");
        if (!StringUtils.isEmpty(sid)) {
            mName.set(sid);
        }
        mBinding.setTitle("选择班级");
        mBinding.setName(mName);

        // Classes checked before this screen opened. This may be null, in which case onChanged
        // creates the list at the first check.
        mCheckList = getIntent().getParcelableArrayListExtra("data");
        // Single mode is the default when there is no "mode" extra, and only multiple mode shows
        // the confirm button.
        int mode =  getIntent().getIntExtra("mode", SelectStudentAdapter.SelectMode.MODE_SINGLE);
        if(mode == SelectStudentAdapter.SelectMode.MODE_MULTIPLE)
            mBinding.setRight("确定");
        mList = new ArrayList<>();

        mAdapter = new SelectClassAdapter(this, mList, mode, mChangeListener);

        mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL,
                R.drawable.e6e6e6_divider_line_shape));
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
                // The filter reads mName, not the editable s, so it matches whatever text the
                // binding has put in mName.
                mAdapter.getFilter().filter(mName.get());
                // The hint text and search icon show only while the query is empty.
                if(StringUtils.isEmpty(mName.get())) {
                    mBinding.text.setVisibility(View.VISIBLE);
                    mBinding.searchFlag.setVisibility(View.VISIBLE);
                }else{
                    mBinding.text.setVisibility(View.GONE);
                    mBinding.searchFlag.setVisibility(View.GONE);
                }
            }
        });

        mBinding.searchAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtils.isEmpty(mName.get())) {
                    mBinding.text.setVisibility(View.VISIBLE);
                    mBinding.searchFlag.setVisibility(View.VISIBLE);
                }else{
                    mBinding.text.setVisibility(View.GONE);
                    mBinding.searchFlag.setVisibility(View.GONE);
                }
            }
        });

        // Putting a preset name into the box and moving the cursor to its end also fires
        // afterTextChanged, which runs the filter.
        if(!StringUtils.isEmpty(mName.get())){
            mBinding.searchAuto.setText(mName.get());
            mBinding.searchAuto.setSelection(mName.get().length());
        }

        if(!StringUtils.isEmpty(mName.get())){
            mBinding.searchAuto.setText(mName.get());
            mBinding.searchAuto.setSelection(mName.get().length());
        }
        selectClassList();
    }

    @Override
    protected void onDestroy() {
        mRepository.removeUpdatable(mUpdatable);
        super.onDestroy();
    }

    private void selectClassList(){
        RequestParams mParams = new RequestParams();
        mParams.put("page", 1);
        // Page 1 with a limit of 10000 asks for the whole class list in a single request.
        mParams.put("limit", 10000);
        mRepository.setParams("GetAllClassService", "1.0", mParams);
    }

    @Override
    public void right(View mView) {
        // Returns RESULT_CANCELED when nothing is checked, including when mCheckList was never
        // created.
        if(StringUtils.isEmpty(mCheckList)){
            setResult(RESULT_CANCELED);
        }else {
            Intent mIntent = new Intent();
            // The cast holds because mCheckList comes either from getParcelableArrayListExtra or
            // from new ArrayList in onChanged.
            mIntent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) mCheckList);
            setResult(RESULT_OK, mIntent);
        }
        finish();
    }


    SelectStudentAdapter.OnCheckedChangeListener<Classes> mChangeListener = new SelectStudentAdapter.OnCheckedChangeListener<Classes>() {
        @Override
        public void onChanged(Classes object, boolean isSelected) {
            // Created lazily because a missing "data" extra leaves the field null.
            if(mCheckList == null){
                mCheckList = new ArrayList<>();
            }
            if(isSelected)
                mCheckList.add(object);
            else{
                // remove and contains match by Classes.equals. So entries checked before this
                // screen opened count as checked only where equals treats them as the same class
                // as the loaded ones.
                mCheckList.remove(object);
            }
        }

        @Override
        public boolean isChecked(Classes object) {
            return mCheckList != null && mCheckList.contains(object);
        }
    };

    @Override
    public void onBackPressed() {
        // Back always gives RESULT_CANCELED with no data, so in multiple mode it drops the checks.
        setResult(RESULT_CANCELED, null);
        super.onBackPressed();
    }
}
