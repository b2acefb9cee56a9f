package com.lorvarel.content.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicFragment;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.FragmentHomeWorkBinding;
import com.lorvarel.content.databinding.RecyclerHomeHeadLayoutBinding;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeWorkFragment extends BasicFragment<FragmentHomeWorkBinding> {

    /**
     * Defaults the category to 办公, the same fallback initViews uses when the argument is absent.
     */
    public HomeWorkFragment() {
        this("办公");
    }

    /**
     * The category is kept in the fragment's arguments bundle under the name key, where initViews
     * reads it back.
     */
    public HomeWorkFragment(String key) {
        Bundle mBundle = new Bundle();
        mBundle.putString("key", key);
        setArguments(mBundle);
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_home_work;
    }

    @Override
    public void initViews() {
        String url;
        String key;
        Map map = MyApplication.getInstance().getTeacher().getModules();

        key = "办公";
        if (getArguments() != null) {
            key = getArguments().getString("key", "办公");
        }

        if (map != null && map.containsKey(key)) {
            // Copying into a new ArrayList lets the general-modules group be inserted at index 0
            // without changing the list held in the teacher's module map.
            List<Map> mMapList = new ArrayList<Map>((List) map.get(key));
            url = "res://" + getActivity().getPackageName() + "/";
            // Only the 办公 category gets the extra leading group and the first header address;
            // every other key uses the second address.
            if ("办公".equals(key)) {
                Map mMap = new HashMap();
                mMap.put("", MyApplication.getInstance().getTeacher().getGeneralModules());
                mMapList.add(0, mMap);
                url += "2130903096";
            } else url += "2130903082";
            final BasicAdapter<Map> mAdapter = new BasicAdapter<Map>(getActivity(), mMapList) {
                @Override
                public BasicHolder createHolder(ViewGroup parent, int viewType) {
                    return new HomeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_home, parent, false));
                }

                @Override
                public BasicHolder createHeaderHolder(View mHeaderView) {
                    return new HeadHolder(mHeaderView);
                }
            };
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.bg_divider_transport));

            mBinding.recyclerView.setAdapter(mAdapter);
            // Runs after setAdapter. HeadHolder.bind casts its item to String, matching the url
            // string given here.
            mAdapter.setHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.recycler_home_head_layout, mBinding.recyclerView, false), url);
        }
    }

    private class HeadHolder extends BasicHolder<Object, RecyclerHomeHeadLayoutBinding> {
        public HeadHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item, int position) {
            mHolderBinding.setUrl((String) item);
        }
    }
}
