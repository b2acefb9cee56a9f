/*
 * Collects a teaching-research activity request and submits it through an HttpRepository: theme,
 * place, start and end time, car and room choices, teachers and an auditor. Teacher groups and
 * contacts come back from ListContactTypeActivity and are kept in two lists that feed the
 * TeacherGridAdapter, and deleting in the grid removes entries from those lists too. The auditor
 * comes from ListActivity. right() validates the fields in a fixed order, flattens the grid into
 * teacher ids and calls addSectionActive. The repository then notifies mUpdatable, which on
 * success finishes with RESULT_OK.
 */
package com.lorvarel.content.ui.teaching.section;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ArrayAdapter;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicTimePickerActivity;
import com.lorvarel.content.bean.user.BaseUser;
import com.lorvarel.content.bean.user.Contact;
import com.lorvarel.content.bean.user.ContactGroup;
import com.lorvarel.content.databinding.ActivityAddSectionActiveBinding;
import com.lorvarel.content.ui.contact.ListActivity;
import com.lorvarel.content.ui.contact.ListContactTypeActivity;
import com.lorvarel.content.ui.teaching.preparation.TeacherGridAdapter;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class AddSectionActiveActivity extends BasicTimePickerActivity<ActivityAddSectionActiveBinding> {

    /**
     * Two-way bound text for theme and address, created in initViews and read when the request is
     * submitted.
     */
    BindString mTheme, mAddress;

    List<ContactGroup> mContactGroupList;
    List<Contact> mContactList;

    TeacherGridAdapter mAdapter;
    private final int REQUEST_TEACHER = 1;
    private final int REQUEST_RECEIVER = 2;
    private HttpRepository mRepository;
    /**
     * Chooses which field the time picker writes on confirm: 0 for start, 1 for end. It is set
     * just before the popup opens.
     */
    int mTimeMode = 0;
    /**
     * Scratch list reused across submits, holding teachers expanded from groups followed by the
     * individual entries.
     */
    List<BaseUser> mBaseUsers;

    @Override
    public int getContentId() {
        return R.layout.activity_add_section_active;
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops repository callbacks from reaching a destroyed activity. The null
        // check covers destruction before initViews ran.
        if (mRepository != null)
            mRepository.removeUpdatable(mUpdatable);
        super.onDestroy();
    }

    @Override
    public void initViews() {
        mBinding.setTitle("新增一个教研活动申请");
        mBinding.setRight("提交");

        mRepository = new HttpRepository(-1, String.class);
        mRepository.addUpdatable(mUpdatable);


        mBinding.setTheme(mTheme = new BindString());
        mBinding.setAddress(mAddress = new BindString());

        mContactGroupList = new ArrayList<>();
        mContactList = new ArrayList<>();

        mBinding.teacherGridView.setAdapter(mAdapter = new TeacherGridAdapter(this, new ArrayList<BaseUser>()));
        // Keeps the two selection lists in step with grid deletions, so the next addTeacher call
        // passes the reduced selection. Once the grid is empty it is hidden and the add button
        // gets the fully rounded background.
        mAdapter.setListener(new TeacherGridAdapter.DeleteUserListener() {
            @Override
            public void delete(BaseUser user) {
                if (user instanceof Contact)
                    mContactList.remove(user);
                else if (user instanceof  ContactGroup)
                    mContactGroupList.remove(user);

                if (StringUtils.isEmpty(mAdapter.getList())){
                    mBinding.teacherGridView.setVisibility(View.GONE);
                    mBinding.add.setBackgroundResource(R.drawable.bg_corner_5_title_gray_shape);
                }

            }
        });

        // One adapter over the yes/no string array serves both spinners, and each starts at
        // position 0.
        ArrayAdapter<String> mAdapter = new ArrayAdapter<>(this,R.layout.simple_spinner_item,getResources().getStringArray(R.array.yes_no));
        mAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        mBinding.typeSpinnerUseCar.setAdapter(mAdapter);
        mBinding.typeSpinnerUseCar.setSelection(0);
        mBinding.typeSpinnerUseRoom.setAdapter(mAdapter);
        mBinding.typeSpinnerUseRoom.setSelection(0);
    }

    public void selectStartTime(View v){
        mTimeMode = 0;
        showPopupWindow(true);
    }

    public void selectEndTime(View v){
        mTimeMode = 1;
        showPopupWindow(true);
    }

    @Override
    public void cancel(View v) {
        if (mPopupWindow != null)
            mPopupWindow.dismiss();
    }

    @Override
    public void conform(View v) {
        if (mPopupWindow != null){
            mPopupWindow.dismiss();
            // Writes the picker's calendar into the field chosen by mTimeMode, using the
            // yyyy-MM-dd HH:mm pattern that right() parses back.
            if (mTimeMode == 0)
                mBinding.setStartTime(StringUtils.format(mCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm"));
            else
                mBinding.setEndTime(StringUtils.format(mCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm"));
        }
    }

    @Override
    public void right(View v) {
        //教研主题和教研地点
        if (StringUtils.isEmpty(mTheme.get())){
            showToast("请填写教研主题");
        }else if (StringUtils.isEmpty(mAddress.get())){
            showToast("请填写教研地点");
        }else if (mBinding.getReceiver() == null){
            showToast("请选择审核人");
        }else if (StringUtils.isEmpty(mBinding.getStartTime())){
            showToast("请选择开始时间");
        }else if (StringUtils.isEmpty(mBinding.getEndTime())){
            showToast("请选择结束时间");
        }else {
            // Times are parsed back from the displayed strings, so precision is whole minutes.
            // Equal start and end times pass the check below.
            long start = StringUtils.formatString2Time(mBinding.getStartTime(), "yyyy-MM-dd HH:mm");
            long end = StringUtils.formatString2Time(mBinding.getEndTime(),"yyyy-MM-dd HH:mm");
            if (start > end){
                showToast("结束时间早于开始时间");
            }else {
                String teacherIds = null;
                List<BaseUser> mList = mAdapter.getList();
                // An empty grid leaves teacherIds null, and the request is still sent with that
                // null value.
                if (!StringUtils.isEmpty(mList)) {
                    if (mBaseUsers == null)
                        mBaseUsers = new ArrayList<>();
                    else
                        mBaseUsers.clear();

                    // groups come first in the adapter list; expand them into their teachers
                    BaseUser mUser ;
                    // Walks only the leading groups and stops at the first non-group, which works
                    // because setList places every group before any contact. Example: [G1(a,b),
                    // G2(c), X, Y] stops at i = 2 with [a,b,c], then appending the tail [X,Y]
                    // gives [a,b,c,X,Y].
                    int i = 0;
                    while (i < mList.size()){
                        mUser = mList.get(i);
                        if (mUser instanceof ContactGroup){
                            mBaseUsers.addAll(((ContactGroup) mUser).getTeacherList());
                        }else
                            break;

                        i++;
                    }

                    // Skips the tail when every entry was a group, that is, when i equals the list
                    // size.
                    if (i <= mList.size() - 1)
                    mBaseUsers.addAll(mList.subList(i,mList.size()));
                    teacherIds = getTeacherId(mBaseUsers);
                }

                // Spinner positions are shifted down by one before sending: position 0 sends -1, 1
                // sends 0, and 2 sends 1. The auditor is non-null here because validation above
                // required it.
                addSectionActive(start,end,mTheme.get(),mAddress.get(),mBinding.typeSpinnerUseCar.getSelectedItemPosition() - 1, mBinding.typeSpinnerUseRoom.getSelectedItemPosition() - 1,teacherIds, mBinding.getReceiver().getId());
            }
        }
    }

    public void addSectionActive(long startTime, long endTime, String theme,String address, int useCar,int useClassRoom, String teacherIdList,String auditPersonId) {
        RequestParams mParams = new RequestParams();
        mParams.put("startTime", startTime);
        mParams.put("endTime", endTime);
        mParams.put("theme", theme);
        mParams.put("address", address);
        mParams.put("useCar", useCar);
        mParams.put("useClassRoom", useClassRoom);
        mParams.put("teacherIdList", teacherIdList);
        mParams.put("auditPersonId", auditPersonId);

        show("正在提交教研活动申请");
        // Setting params starts the request. The result arrives through mUpdatable, which also
        // dismisses the progress shown just before.
        mRepository.setParams("TeachingActiveCheckService", "1.0", mParams);
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // An absent result means no response yet. A present result dismisses progress and is
            // routed, with success going to mReceiver and failure to the activity itself.
            if (!mRepository.get().isAbsent()) {
                dismiss();
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(AddSectionActiveActivity.this);
            }
        }
    };

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            showToast("提交成功");
            // RESULT_OK tells the calling screen that a request was created.
            setResult(RESULT_OK);
            finish();
        }
    };

    /**
     * Joins ids with commas and no trailing separator. For [a,b,c], len is 2, the loop appends
     * "a," and "b,", and the final append adds "c" to give "a,b,c". At least one element is
     * needed, since the last append reads index len.
     */
    private String getTeacherId(List<BaseUser> mList){
        int len = mList.size() - 1;
        StringBuilder mBuilder = new StringBuilder();
        int i = 0;
        for (; i < len; i++){
            mBuilder.append(mList.get(i).getId() + ",");
        }
        mBuilder.append(mList.get(i).getId());
        return mBuilder.toString();
    }

    public void selectReceiver(View v){
        Intent mIntent = new Intent();
        mIntent.setClass(this, ListActivity.class);
        // The result comes back under REQUEST_RECEIVER, with the chosen auditor in the "contact"
        // extra.
        mIntent.putExtra("type","教研活动申请");
        startActivityForResult(mIntent,REQUEST_RECEIVER);
    }

    public void addTeacher(View v){
        Intent mIntent = new Intent();
        mIntent.setClass(this, ListContactTypeActivity.class);
        // Current selections go out under "data" and "group", the same keys the result is read
        // from. The casts hold because initViews creates both lists as ArrayList.
        mIntent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) mContactList);
        mIntent.putParcelableArrayListExtra("group", (ArrayList<? extends Parcelable>) mContactGroupList);
        startActivityForResult(mIntent,REQUEST_TEACHER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case REQUEST_TEACHER:
                    // The returned selection replaces the old one entirely rather than merging
                    // with it.
                    mContactList.clear();
                    mContactGroupList.clear();
                    List<Contact> mContactList1 = data.getParcelableArrayListExtra("data");
                    mContactList.addAll(mContactList1);

                    List<ContactGroup> mGroupList = data.getParcelableArrayListExtra("group");
                    mContactGroupList.addAll(mGroupList);

                    // A non-empty grid is shown and the add button switches to the bottom-rounded
                    // border background. An empty result hides the grid and restores the fully
                    // rounded one.
                    if (mAdapter.setList(mContactGroupList,mContactList) > 0) {
                        mBinding.teacherGridView.setVisibility(View.VISIBLE);
                        mBinding.add.setBackgroundResource(R.drawable.bg_corner_bottom_5_title_gray_left_bottom_right_border_shape);
                    }else {
                        mBinding.teacherGridView.setVisibility(View.GONE);
                        mBinding.add.setBackgroundResource(R.drawable.bg_corner_5_title_gray_shape);
                    }
                    break;
                case REQUEST_RECEIVER:
                    // Stores the chosen auditor, whose id right() sends as auditPersonId.
                    mBinding.setReceiver((BaseUser) data.getParcelableExtra("contact"));
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
