/*
 * Picks the teachers who receive a school notice and sends the notice with its attachments.
 * initViews sets up a list of recipient groups from the server, a nested group list inside each
 * group row, and a horizontal strip of chosen people that is hidden while empty. Every change to
 * the selection (check box, picker result or delete tap) goes through setChecked, which replaces
 * the strip's list and shows or hides it. right() sends the intent's title, content and images
 * with the chosen ids; mUpdatable closes the dialog and returns RESULT_OK or reports the failure.
 */
package com.lorvarel.content.ui.notice;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.user.BaseUser;
import com.lorvarel.content.bean.user.Contact;
import com.lorvarel.content.common.Constants;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ActivityPublishSchoolNoticeBinding;
import com.lorvarel.content.databinding.RecyclerItemSchoolReceiverBinding;
import com.lorvarel.content.databinding.RecyclerItemTextWithArrowNextBinding;
import com.lorvarel.content.databinding.RecyclerItemTextWithDeleteBinding;
import com.lorvarel.content.ui.search.SelectStudentActivity;
import com.lorvarel.content.ui.search.SelectStudentAdapter;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.http.file.HttpFileRepository;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Chooses the teachers who receive a school notice; title, content, type and the image list come
 * from the launching intent (SendNoticeActivity). The recipient groups come from the server, one
 * row per kind of group ({"type", "list": [{"id", "name"}]}); tapping a group opens
 * SelectStudentActivity (type 3) to pick its members. The check box takes every teacher of the
 * school. On success it returns RESULT_OK and finishes.
 */
public class PublishSchoolNoticeActivity extends BasicActivity<ActivityPublishSchoolNoticeBinding> {
    private HttpRepository mGroupRepository;
    private HttpFileRepository mRepository;
    private BasicAdapter<Map> mGroupAdapter;
    private BasicAdapter<BaseUser> mCheckAdapter;

    @Override
    public int getContentId() {
        return R.layout.activity_publish_school_notice;
    }

    @Override
    public void initViews() {
        // The group load and the send use separate repositories and updatables, so the group
        // response never reaches the setResult and finish path.
        mGroupRepository = new HttpRepository(1, Map.class);
        mGroupRepository.addUpdatable(mGroupUpdatable);
        mRepository = new HttpFileRepository(-1, String.class);
        mRepository.addUpdatable(mUpdatable);
        mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
        // Starts empty; mGroupUpdatable fills it once the group list arrives.
        mBinding.recyclerView.setAdapter(mGroupAdapter = new BasicAdapter<Map>(this, new ArrayList<Map>()) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new TypeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_school_receiver, parent, false));
            }
        });
        mBinding.selectRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.selectRecyclerView.setAdapter(mCheckAdapter = new BasicAdapter<BaseUser>(this, new ArrayList<BaseUser>()) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new UserHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_text_with_delete, parent, false));
            }
        });
        // Hidden until someone is chosen; setChecked keeps the visibility in step with the list.
        mBinding.selectRecyclerView.setVisibility(View.GONE);
        mBinding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A new list is built on each toggle. Checking replaces the current selection with
                // the school's contacts, and unchecking clears it entirely, including people
                // picked through a group.
                List<BaseUser> mList = new ArrayList<>();
                if (isChecked) {
                    // Contacts come from the local database, filtered by the teacher's schoolId; a
                    // null result leaves the list empty.
                    List<Contact> mContacts = MyApplication.getInstance().getDataBaseDao().selectContacts(" where schoolId = ?", MyApplication.getTeacher().getSchoolId());
                    if (mContacts != null) {
                        mList.addAll(mContacts);
                    }
                }
                setChecked(mList);
            }
        });
        // Sent last, after both updatables are registered. No progress dialog is shown for this
        // load, which is why mGroupUpdatable does not call dismiss.
        mGroupRepository.setParams(Constants.SERVICE_GET_NOTICE_RECEIVER_LIST, new RequestParams());
    }

    @Override
    protected void onDestroy() {
        mGroupRepository.removeUpdatable(mGroupUpdatable);
        mRepository.removeUpdatable(mUpdatable);
        super.onDestroy();
    }

    private void setChecked(List<BaseUser> list) {
        // The whole list is replaced, and the strip shows only for a non-empty list, so an empty
        // or null list hides it.
        mCheckAdapter.setList(list);
        mBinding.selectRecyclerView.setVisibility(StringUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
    }

    private Updatable mGroupUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mGroupRepository.get().isAbsent()) {
                mGroupRepository.get().ifSucceededSendTo(new Receiver<Object>() {
                    @Override
                    public void accept(@NonNull Object value) {
                        // The value is taken as a list of maps, one per kind of group, each
                        // holding "type" and "list".
                        mGroupAdapter.setList((List<Map>) value);
                    }
                }).ifFailedSendTo(PublishSchoolNoticeActivity.this);
            }
        }
    };

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                // The dialog opened in right() is closed for success and failure alike.
                dismiss();
                mRepository.get().ifSucceededSendTo(new Receiver<Object>() {
                    @Override
                    public void accept(@NonNull Object value) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }).ifFailedSendTo(PublishSchoolNoticeActivity.this);
            }
        }
    };

    @Override
    public void right(View view) {
        // Only the recipients are checked here; the title and content are taken from the extras as
        // they are.
        if (StringUtils.isEmpty(mCheckAdapter.getList())) {
            showSnakeBar("请选择收件人");
        } else {
            RequestParams mParams = new RequestParams();
            mParams.put("title", getIntent().getStringExtra("title"));
            mParams.put("content", getIntent().getStringExtra("content"));
            mParams.put("type", "学校通知");
            mParams.put("ids", StringUtils.listToString(mCheckAdapter.getList(), "id", ","));
            show("正在上传数据");
            // The third argument is the "list" extra, the images sent with the notice; mUpdatable
            // handles the response.
            mRepository.setParams("ReceiveSchoolTipService", mParams, (List) getIntent().getSerializableExtra("list"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SelectStudentActivity hands back the whole selection it was given plus its changes.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // Request code 1 matches GroupHolder's startActivityForResult. The picker's list
            // replaces the selection outright, and a missing list becomes empty, which hides the
            // strip.
            List<BaseUser> mList = data.getParcelableArrayListExtra("data");
            setChecked(mList == null ? new ArrayList<BaseUser>() : mList);
        } else {
            // Other results go to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private class TypeHolder extends BasicHolder<Map, RecyclerItemSchoolReceiverBinding> {
        TypeHolder(View itemView) {
            super(itemView);
            // The layout manager is set once per holder, while bind replaces the adapter, because
            // each row carries its own group list.
            mHolderBinding.recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }

        @Override
        public void bind(Map mType, int position) {
            mHolderBinding.setObject(mType);
            // A missing or non-list "list" value shows as an empty nested list instead of failing
            // the cast.
            Object mGroups = mType.get("list");
            mHolderBinding.recyclerView.setAdapter(new BasicAdapter<Map>(itemView.getContext(),
                    mGroups instanceof List ? (List<Map>) mGroups : new ArrayList<Map>()) {
                @Override
                public BasicHolder createHolder(ViewGroup parent, int viewType) {
                    return new GroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_text_with_arrow_next, parent, false));
                }
            });
        }
    }

    private class GroupHolder extends BasicHolder<Map, RecyclerItemTextWithArrowNextBinding> {
        GroupHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final Map mGroup, int position) {
            mHolderBinding.setText(String.valueOf(mGroup.get("name")));
            // Reset on every bind, so a recycled row opens the group it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(PublishSchoolNoticeActivity.this, SelectStudentActivity.class);
                    mIntent.putExtra("type", 3);
                    // The group's id and name go as strings, and the name becomes the picker's
                    // title.
                    mIntent.putExtra("id", String.valueOf(mGroup.get("id")));
                    mIntent.putExtra("title", String.valueOf(mGroup.get("name")));
                    mIntent.putExtra("mode", SelectStudentAdapter.SelectMode.MODE_MULTIPLE);
                    // A copy of the current selection is passed so the picker starts from it;
                    // onActivityResult then replaces the whole selection with the picker's result.
                    mIntent.putParcelableArrayListExtra("data", new ArrayList<>(mCheckAdapter.getList()));
                    startActivityForResult(mIntent, 1);
                }
            });
        }
    }

    private class UserHolder extends BasicHolder<BaseUser, RecyclerItemTextWithDeleteBinding> {
        UserHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final BaseUser mUser, int position) {
            mHolderBinding.setText(mUser.getName());
            mHolderBinding.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Works on a copy so the adapter's own list is not changed before setChecked
                    // replaces it; remove drops the first entry equal to this user.
                    List<BaseUser> mList = new ArrayList<>(mCheckAdapter.getList());
                    mList.remove(mUser);
                    setChecked(mList);
                }
            });
        }
    }
}
