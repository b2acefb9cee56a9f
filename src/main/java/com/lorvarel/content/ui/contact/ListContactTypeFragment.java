/*
 * Shows contacts as grouped, expandable lists fetched over HTTP, with a search field that filters
 * the adapter as the user types. The type argument (1 or 2) picks the tab label and icon and is
 * also sent as the request's "type" parameter. onAttach creates the repository and registers
 * mUpdatable, and initViews builds the adapter and calls requestContactListByPosition. The
 * repository then notifies mUpdatable, which sends successes to mReceiver and failures to the
 * fragment itself. mReceiver keeps only groups that have teachers and hands them to the adapter.
 */
package com.lorvarel.content.ui.contact;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicTabFragment;
import com.lorvarel.content.bean.user.Contact;
import com.lorvarel.content.bean.user.ContactGroup;
import com.lorvarel.content.databinding.FragmentListContactTypeBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class ListContactTypeFragment extends BasicTabFragment<FragmentListContactTypeBinding> {
	private int mType;
	private HttpRepository mRepository;
	private BindString mName;

	public ListContactTypeFragment() {
		this(1);
	}

	/**
	 * Any type other than 1 or 2 gets no tab label or icon but is still stored. It is kept in the
	 * arguments Bundle because Android rebuilds a fragment through the no-arg constructor, which
	 * defaults to 1, and then restores the saved arguments.
	 */
	public ListContactTypeFragment(int type) {
		switch (type) {
		case 1:
			setTab("按组织架构");
			setIconID(R.mipmap.select_0);
			break;
		case 2:
			setTab("按人员岗位");
			setIconID(R.mipmap.select_1);
			break;
		}
		Bundle mBundle = new Bundle();
		mBundle.putInt("type", type);
		setArguments(mBundle);
	}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The repository is built here, before initViews runs, because
        // requestContactListByPosition needs it. The updatable registered here is removed in
        // onDetach.
        mRepository = new HttpRepository(1, ContactGroup.class);
        mRepository.addUpdatable(mUpdatable);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mRepository.removeUpdatable(mUpdatable);
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_list_contact_type;
    }

    @Override
    public void initViews() {
        // mList is still null at this point, so the adapter starts without data until the first
        // response arrives.
        mAdapter = new ContactExpandAdapter(getActivity(), mList);

		mType = getArguments().getInt("type");
		mAdapter.setListener(mListener);
		mBinding.expandListView.setAdapter(mAdapter);

		mName = new BindString();
		mBinding.setName(mName);
		mSearchList = new ArrayList<>();
		mBinding.searchAuto.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The filter uses the bound name value, not the Editable. When that value is
				// empty, the hint text and search icon come back and the cursor is hidden.
				mAdapter.getFilter().filter(mName.get());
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
		// Tapping the field shows the cursor and hides the hint before anything is typed.
		mBinding.searchAuto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mBinding.searchAuto.setCursorVisible(true);
				mBinding.text.setVisibility(View.GONE);
				mBinding.searchFlag.setVisibility(View.GONE);
			}
		});

        // This runs after the adapter exists, so mReceiver's null check does not drop the
        // response.
        requestContactListByPosition(mType);
    }

    ContactExpandAdapter mAdapter;
    List<ContactGroup> mList;
	List<Contact> mSearchList;

	public void requestContactListByPosition(int type) {
		RequestParams mParams = new RequestParams();
		mParams.put("type", type);
		// The service name, version and type go to the repository, whose next value reaches
		// mUpdatable.
		mRepository.setParams("GetTeacherByTypeService", "1.0", mParams);
	}

	private Updatable mUpdatable = new Updatable() {
		@Override
		public void update() {
			// An absent value means no response has arrived yet, so nothing is dispatched.
			if (!mRepository.get().isAbsent()) {
				mRepository.get().ifSucceededSendTo(mReceiver).ifFailedSendTo(ListContactTypeFragment.this);
			}
		}
	};

	private Receiver<Object> mReceiver = new Receiver<Object>() {
		@Override
		public void accept(@NonNull Object value) {
			// Responses that arrive once the fragment has no activity, or before initViews has
			// built the adapter, are ignored.
			if (getActivity() == null || mAdapter == null)
				return;
			mList = new ArrayList<>();
			// The cast relies on the repository having been built with ContactGroup.class. For
			// example, of three groups where one has an empty teacher list, the adapter receives
			// two.
			for (ContactGroup mGroup : (List<ContactGroup>) value) {
				if (mGroup != null && StringUtils.isNotEmpty(mGroup.getTeacherList()))
					mList.add(mGroup);
			}
			mAdapter.setList(mList);
		}
	};


	/**
	 * Lets the adapter ask the fragment to expand or collapse every group in the list view. Both
	 * methods do nothing when there are no groups.
	 */
	private ContactExpandAdapter.ExpandedListener mListener = new ContactExpandAdapter.ExpandedListener() {

		@Override
		public void expandedAll() {
			if (mAdapter == null || mAdapter.getGroupCount() <= 0) {
				return;
			}
			for (int i = 0; i < mAdapter.getGroupCount(); i++) {
				mBinding.expandListView.expandGroup(i);
			}
		}

		@Override
		public void collapsedAll() {
			if (mAdapter == null || mAdapter.getGroupCount() <= 0) {
				return;
			}
			for (int i = 0; i < mAdapter.getGroupCount(); i++) {
				mBinding.expandListView.collapseGroup(i);
			}
		}

	};

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// mAdapter is null until initViews runs, so the refresh happens only once the views exist.
		if (isVisibleToUser && mAdapter != null)
			mAdapter.notifyDataSetChanged();
	}
}
