/*
 * Shows the message center: a swipe-to-refresh list with one row per message category, each
 * showing an icon and the newest item's title, and opening a screen when tapped. Refreshes go
 * through request, which sets service parameters on an HttpRepository. The repository then calls
 * mUpdatable, which stops the spinner and sends a successful result to mReceiver to replace the
 * adapter's list, or sends a failure to the fragment itself. initViews registers the updatable and
 * onDestroy removes it, so the two must stay paired. Tapping a row opens a screen chosen by the
 * category type and clears that row's new marker in place.
 */
package com.lorvarel.content.ui.home;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicFragment;
import com.lorvarel.content.bean.messageCenter.BasicMessageCenter;
import com.lorvarel.content.databinding.FragmentHomeMessageCenterBinding;
import com.lorvarel.content.databinding.RecyclerItemMessageCenterBinding;
import com.lorvarel.content.ui.comment.CommentListActivity;
import com.lorvarel.content.ui.message.DynamicListActivity;
import com.lorvarel.content.ui.notice.NoticeListActivity;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCenterFragment extends BasicFragment<FragmentHomeMessageCenterBinding> {
    private BasicAdapter<BasicMessageCenter> mAdapter;
    private List<BasicMessageCenter> mCenterList;

    /**
     * Icons by message type, held as static state and filled once when the class loads. Types
     * missing here, such as 8, fall back to icon_inform in MessageHolder.bind.
     */
    static Map<Integer, Integer> mResMap = new HashMap<>();

    static {
        mResMap.put(1, R.mipmap.icon_inform);
        mResMap.put(9, R.mipmap.icon_review);
        mResMap.put(11, R.drawable.svg_home_message_center_education_notice);
        mResMap.put(14, R.drawable.svg_home_message_center_dynamic);
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_home_message_center;
    }

    @Override
    public void initViews() {
        mRepository = new HttpRepository(1, BasicMessageCenter.class);
        mRepository.addUpdatable(mUpdatable);

        new SuperSwipeRefreshUtils(getActivity(), mBinding.swipeRefreshLayout, false) {
            @Override
            public void startRefresh() {
                request();
            }
        };
        mBinding.recyclerView.setEmptyView(mBinding.getRoot().findViewById(R.id.empty_view));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
        // mCenterList is still null at this point; the rows actually shown are supplied later by
        // mReceiver through setList.
        mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<BasicMessageCenter>(getActivity(), mCenterList) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new MessageHolder(LayoutInflater.from(getActivity()).inflate(R.layout.recycler_item_message_center, parent, false));
            }
        });

        // Posting to the refresh layout runs the first spinner and request after the current setup
        // returns, so the first load looks the same as a pull-to-refresh.
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeRefreshLayout.setRefreshing(true);
                request();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
    }

    private HttpRepository mRepository;

    /**
     * Each call sets an empty parameter set for GetAllMessageService; the result is not returned
     * here but delivered through mUpdatable.
     */
    public void request() {
        RequestParams mParams = new RequestParams();
        mRepository.setParams("GetAllMessageService", "1.0", mParams);
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // An absent result means nothing has arrived yet, so the spinner keeps running until a
            // success or a failure is present.
            if (mRepository.get().isAbsent()) return;
            mBinding.swipeRefreshLayout.setRefreshing(false);
            mRepository.get().ifSucceededSendTo(mReceiver).ifFailedSendTo(MessageCenterFragment.this);
        }
    };

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            if (value instanceof List) {
                // A List result replaces the rows and is kept in mCenterList; any other successful
                // value clears the adapter.
                mAdapter.setList(mCenterList = (List<BasicMessageCenter>) value);
            } else mAdapter.setList(null);
        }
    };

    class MessageHolder extends BasicHolder<BasicMessageCenter, RecyclerItemMessageCenterBinding> {

        public MessageHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final BasicMessageCenter mBasicMessageCenter, final int position) {
            final int type = mBasicMessageCenter.getType();
            // This default applies when the type has no entry in mResMap; for example, type 8 gets
            // icon_inform.
            int src = R.mipmap.icon_inform;
            if (mResMap.containsKey(type)) src = mResMap.get(type);
            mHolderBinding.image.setImageResource(src);
            mHolderBinding.setMessage(mBasicMessageCenter);
            // Only the first entry of the category's item list is previewed; an empty list gets a
            // fixed placeholder text instead.
            mHolderBinding.setContent(StringUtils.isEmpty(mBasicMessageCenter.getItemList()) ? "暂无最新消息" : mBasicMessageCenter.getItemList().get(0).getTitle());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = null;
                    // Types 1, 8 and 11 share the notice list and pass their type along; 9 opens
                    // comments without a type; 14 opens dynamics with its type; any other type
                    // opens nothing.
                    switch (type) {
                        case 1:
                        case 8:
                        case 11:
                            mIntent = new Intent(itemView.getContext(), NoticeListActivity.class);
                            mIntent.putExtra("type", type);
                            break;
                        case 9:
                            mIntent = new Intent(itemView.getContext(), CommentListActivity.class);
                            break;
                        case 14:
                            mIntent = new Intent(itemView.getContext(), DynamicListActivity.class);
                            mIntent.putExtra("type", type);
                            break;
                        default:
                            break;
                    }
                    if (mIntent != null) {
                        mIntent.putExtra("title", mBasicMessageCenter.getTitle());
                        // The row position doubles as the request code, so a result handler can
                        // tell which row launched the screen.
                        startActivityForResult(mIntent, position);
                    }
                    // The new marker is cleared even when no screen opens, and only this row is
                    // redrawn rather than the whole list.
                    mBasicMessageCenter.setHasNew(0);
                    mAdapter.notifyItemChanged(position);
                }
            });
        }
    }
}
