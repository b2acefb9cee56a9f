/*
 * Shows a paged list of school activity items fetched through one HttpRepository from
 * "SchoolDynamicNoticeService", and opens a detail screen when an item is tapped. Pull-to-refresh
 * and the first load reset page to 1 and time, while load-more reuses them. Each reply reaches
 * mUpdatable, which stops the spinners and sends a success to mReceiver (which appends the items
 * and advances page) or a failure to the activity. Row taps pick the target screen from the item
 * type and subtract the item's hasNew from count. count is handed back to the caller as the "data"
 * result when the user presses back.
 */
package com.lorvarel.content.ui.message;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.messageCenter.BasicDynamic;
import com.lorvarel.content.common.Constants;
import com.lorvarel.content.databinding.ActivityDynamicListBinding;
import com.lorvarel.content.databinding.RecyclerItemMessageCenterBinding;
import com.lorvarel.content.ui.inspection.examination.MedicallyActivity;
import com.lorvarel.content.ui.settings.MyWageActivity;
import com.lorvarel.content.ui.teaching.lecture.LectureActivity;
import com.lorvarel.content.ui.teaching.preparation.PreparationCheckActivity;
import com.lorvarel.content.ui.teaching.section.SectionActiveActivity;
import com.lorvarel.content.ui.work.EventActivity;
import com.lorvarel.content.ui.work.ProcessEventActivity;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicListActivity extends BasicActivity<ActivityDynamicListBinding> {

    /**
     * Codes compared with BasicDynamic.getType(). They are not contiguous (for example, 5 has no
     * constant), and a code missing here gets the default icon and no navigation.
     */
    private interface Type {
        int TYPE_LEAVE = 0;
        int TYPE_REPAIR = 1;
        int TYPE_CAR = 2;
        int TYPE_EXPOSE = 3;
        int TYPE_WAGE = 4;
        int TYPE_OTHER_WAGE = 8;
        int TYPE_SECTION = 7;
        int TYPE_CLASS_ROOM = 6;
        int TYPE_LECTURE = 20;
        int TYPE_PREPARATION_CHECK = 21;
        int TYPE_MEDICALLY = 22;
    }

    /**
     * Shared map from type code to drawable, filled once by the static block. Codes 0, 1, 2, 3 and
     * 6 have no entry, so bind() shows the default icon for them.
     */
    static Map<Integer, Integer> mIconMap = new HashMap<>();

    private BasicAdapter mAdapter;
    private HttpRepository mRepository;
    private List<BasicDynamic> mCenterList;
    /**
     * Number of the next page to request. It is set to 1 before the first request and advanced
     * only in mReceiver.
     */
    private int page;
    /**
     * Set on each refresh and kept unchanged for load-more, so every page of one listing is
     * requested with the same instant.
     */
    private long time;//接口需要，用来标识页码
    /**
     * Starts at 0 and only has hasNew values subtracted. For example, opening two items with
     * hasNew 1 each leaves -2.
     */
    private int count = 0;

    static {
        mIconMap.put(Type.TYPE_LECTURE, R.drawable.svg_dynamic_lecture);
        mIconMap.put(Type.TYPE_PREPARATION_CHECK, R.drawable.svg_dynamic_preparation);
        mIconMap.put(Type.TYPE_OTHER_WAGE, R.drawable.svg_dynamic_wage);
        mIconMap.put(Type.TYPE_WAGE, R.drawable.svg_dynamic_wage);
        mIconMap.put(Type.TYPE_MEDICALLY, R.drawable.svg_dynamic_medically);
        mIconMap.put(Type.TYPE_SECTION, R.drawable.svg_dynamic_section);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_dynamic_list;
    }

    /**
     * Called whenever the repository's value changes. An absent value means no reply yet, so
     * nothing is stopped or delivered.
     */
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                // page only passes 1 after a successful first page, so a result with page > 1
                // answers a load-more. Only that spinner is stopped; otherwise both spinners are,
                // since a load-more after a failed first page also asks for page 1.
                if (page > 1) {
                    mBinding.swipeRefreshLayout.setLoadMore(false);
                } else {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    mBinding.swipeRefreshLayout.setLoadMore(false);
                }
                // A success goes to mReceiver, and a failure is handed to the activity itself.
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(DynamicListActivity.this);
            }
        }
    };

    @Override
    public void initViews() {
        mRepository = new HttpRepository(1, BasicDynamic.class);
        // Registered before any request is made, so the first reply is not missed.
        mRepository.addUpdatable(mUpdatable);

        mBinding.setTitle("动态");

        // Instantiated only for its effect of hooking the refresh and load-more gestures of the
        // layout.
        new SuperSwipeRefreshUtils(this, mBinding.swipeRefreshLayout) {

            @Override
            public void startRefresh() {
                // The list is emptied here, but the adapter is only notified when the new page
                // arrives in mReceiver.
                mCenterList.clear();
                page = 1;
                // Takes the later of the device clock and the stored server time. For example, a
                // device time of 1000 and a server time of 1500 gives 1500.
                time = Math.max(System.currentTimeMillis(), Constants.SERVICE_SYSTEM_TIME);
                requestDynamicList();
            }

            @Override
            public void loadMore() {
                // Uses page and time as left by the last success, so no reset happens here.
                requestDynamicList();
            }
        };

        mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
        // The adapter is backed by the same mCenterList instance that refresh clears and mReceiver
        // fills, so the field must not be reassigned.
        mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<BasicDynamic>(this, mCenterList = new ArrayList<>()) {

            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new Holder(LayoutInflater.from(DynamicListActivity.this)
                        .inflate(R.layout.recycler_item_message_center, parent, false));
            }
        });

        // Posted so the spinner is shown once the layout is attached. The first load sets page and
        // time itself because startRefresh is not called here, and the list is still empty.
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeRefreshLayout.setRefreshing(true);
                page = 1;
                time = Math.max(System.currentTimeMillis(), Constants.SERVICE_SYSTEM_TIME);
                requestDynamicList();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the repository from calling back into this activity after it is destroyed.
        mRepository.removeUpdatable(mUpdatable);
        super.onDestroy();
    }

    /**
     * Sends page and time as the paging parameters. The reply comes back through mUpdatable.
     */
    private void requestDynamicList() {
        RequestParams mParams = new RequestParams();
        mParams.putPage(mParams, page, time);

        mRepository.setParams("SchoolDynamicNoticeService", "1.0", mParams);
    }

    private class Holder extends BasicHolder<BasicDynamic, RecyclerItemMessageCenterBinding> {

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final BasicDynamic mBasicDynamic, int position) {
            // Default icon for any type without a map entry.
            int src = R.drawable.svg_dynamic_other;
            if (mIconMap.containsKey(mBasicDynamic.getType())) {
                src = mIconMap.get(mBasicDynamic.getType());
            }

            mHolderBinding.setContent(mBasicDynamic.getContent());
            mHolderBinding.setMessage(mBasicDynamic);
            mHolderBinding.image.setImageResource(src);

            // A fresh listener is set on each bind because holders are recycled, so it captures
            // the item currently shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stays null for unlisted types, so tapping such an item does nothing and
                    // leaves count unchanged.
                    Intent mIntent = null;
                    switch (mBasicDynamic.getType()) {
                        case Type.TYPE_LEAVE:
                        case Type.TYPE_REPAIR:
                        case Type.TYPE_CAR:
                        case Type.TYPE_EXPOSE:
                        case Type.TYPE_CLASS_ROOM:
                            // pending items open the approval screen, others the event list
                            if (StringUtils.contains(mBasicDynamic.getTitle(), "待审核")
                                    || StringUtils.contains(mBasicDynamic.getTitle(), "未审批")) {
                                mIntent = new Intent(itemView.getContext(), ProcessEventActivity.class);
                            } else {
                                mIntent = new Intent(itemView.getContext(), EventActivity.class);
                            }

                            break;
                        case Type.TYPE_WAGE:
                        case Type.TYPE_OTHER_WAGE:
                            mIntent = new Intent(itemView.getContext(), MyWageActivity.class);

                            break;
                        case Type.TYPE_SECTION:
                            mIntent = new Intent(itemView.getContext(), SectionActiveActivity.class);
                            break;
                        case Type.TYPE_LECTURE:
                            mIntent = new Intent(itemView.getContext(), LectureActivity.class);
                            break;
                        case Type.TYPE_PREPARATION_CHECK:
                            mIntent = new Intent(itemView.getContext(), PreparationCheckActivity.class);
                            break;
                        case Type.TYPE_MEDICALLY:
                            mIntent = new Intent(itemView.getContext(), MedicallyActivity.class);
                            break;
                    }

                    // Only items that open a screen clear their flag. hasNew is subtracted before
                    // being zeroed, so repeated taps on the same item subtract it once.
                    if (mIntent != null) {
                        count -= mBasicDynamic.getHasNew();
                        mBasicDynamic.setHasNew(0);

                        startActivity(mIntent);
                    }
                }
            });
        }
    }

    private Receiver mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // Non-list values are ignored and do not advance page.
            if (value instanceof List) {
                mCenterList.addAll((List) value);

                // Advances even when the list is empty, so the next load-more asks for the
                // following page.
                page++;
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // count is returned only on the back press, as the "data" extra with RESULT_OK.
        Intent mIntent = new Intent();
        mIntent.putExtra("data", count);
        setResult(RESULT_OK, mIntent);
        super.onBackPressed();
    }
}
