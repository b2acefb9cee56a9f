/*
 * Binds one section of the home grid: the section map's first key is its title, and a List stored
 * under that key feeds a nested grid of module items. Tapping an item with a known activity opens
 * it, clears its badge, and adds one to the module's click count in the per-teacher
 * "app_module_num" preferences file that HomeActivity uploads.
 */
package com.lorvarel.content.ui.home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvarel.content.R;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.RecyclerItemHomeBinding;
import com.lorvarel.content.databinding.RecyclerItemHomeItemBinding;
import com.lorvarel.utils.ScreenUtils;
import com.lorvarel.utils.SharedPreferencesUtils;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;

import java.util.List;
import java.util.Map;

public class HomeHolder extends BasicHolder<Map,RecyclerItemHomeBinding> {

    private List<Map> mList;
    private BasicAdapter mAdapter;

    public HomeHolder(View itemView) {
        super(itemView);
        // mList is still null here; bind supplies the real list through setList.
        mAdapter = new BasicAdapter<Map>(itemView.getContext(),mList) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_home_item,parent,false));
            }
        };
        // The grid has 3 columns when the screen is under 480 px wide, and 4 otherwise.
        mHolderBinding.recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(),ScreenUtils.getScreenWidth(itemView.getContext())<480?3:4));
        mHolderBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void bind(Map map, int position) {
        if(map!=null){
            // Only the first key of the section map is used.
            String key = (String) map.keySet().iterator().next();
            mHolderBinding.setName(key);
            if(map.get(key) instanceof List){
                mList=(List<Map>) map.get(key);
                mAdapter.setList(mList);
            }

        }
    }

    private class ItemHolder extends BasicHolder<Map, RecyclerItemHomeItemBinding> {

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final Map map, int position) {
            // A Double badge such as 3.0 is stored back into the map as the int 3 before binding.
            if(map.get("badgeValue")!=null && map.get("badgeValue") instanceof Double){
                map.put("badgeValue",new Double((Double) map.get("badgeValue")).intValue());
            }
            mHolderBinding.setMap(map);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = (String) map.get("id");
                    Class<?> activity = MyApplication.getInstance().getActivityById(id);
                    // An id that maps to no activity makes the tap do nothing.
                    if(activity!=null){
                        Intent intent = new Intent(itemView.getContext(),activity);
                        intent.putExtra("module_id",id);
                        intent.putExtra("module_name",(String) ( map.get("name")));
                        map.put("badgeValue",0);
                        mHolderBinding.setMap(map);
                        itemView.getContext().startActivity(intent);
                        // Reads the module's current count, defaulting to 0, and stores it plus
                        // one.
                        SharedPreferencesUtils.putInt(itemView.getContext(), MyApplication.getInstance().getTeacher().getId()+"app_module_num", id,SharedPreferencesUtils.getInt(itemView.getContext(), MyApplication.getInstance().getTeacher().getId()+"app_module_num", id,0)+1);
                    }
                }
            });
        }
    }
}
