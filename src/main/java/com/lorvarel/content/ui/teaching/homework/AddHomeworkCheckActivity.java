/*
 * Builds a homework check. The user picks a subject in SubjectSelectActivity, teachers and teacher
 * groups in ListContactTypeActivity, and a time in the base class's time picker popup; right then
 * posts all of these to the service through an HttpRepository. Picked contacts and groups are kept
 * in mContactList and mContactGroupList and shown through TeacherGridAdapter, and right reads its
 * users from the adapter. Results of the two child screens come back in onActivityResult, told
 * apart by REQUEST_SUBJECT and REQUEST_TEACHER. mUpdatable waits for the request's result and
 * sends success to mReceiver, which finishes the screen with RESULT_OK, and failure to the
 * activity.
 */
package com.lorvarel.content.ui.teaching.homework;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.view.View;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicTimePickerActivity;
import com.lorvarel.content.bean.subject.Subject;
import com.lorvarel.content.bean.user.BaseUser;
import com.lorvarel.content.bean.user.Contact;
import com.lorvarel.content.bean.user.ContactGroup;
import com.lorvarel.content.databinding.ActivityAddPreparationCheckBinding;
import com.lorvarel.content.ui.contact.ListContactTypeActivity;
import com.lorvarel.content.ui.teaching.SubjectSelectActivity;
import com.lorvarel.content.ui.teaching.preparation.TeacherGridAdapter;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class AddHomeworkCheckActivity extends BasicTimePickerActivity<ActivityAddPreparationCheckBinding> {

    /**
     * These request codes tell the subject and teacher picker results apart in onActivityResult.
     */
    private final int REQUEST_SUBJECT = 0;
    private final int REQUEST_TEACHER = 1;
    private TeacherGridAdapter mAdapter;
    private BindString mRemark;
    private List<Contact> mContactList;
    private List<ContactGroup> mContactGroupList;
    private HttpRepository mRepository;

    @Override
    public int getContentId() {
        return R.layout.activity_add_preparation_check;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("添加作业检查");
        mBinding.setRight("提交");
        mRemark = new BindString();
        mBinding.setRemark(mRemark);
        mContactList = new ArrayList<>();
        mContactGroupList = new ArrayList<>();
        // The adapter starts empty and is filled from the two local lists in onActivityResult.
        mBinding.gridView.setAdapter(mAdapter = new TeacherGridAdapter(this, new ArrayList()));
        mAdapter.setListener(new TeacherGridAdapter.DeleteUserListener() {
            @Override
            public void delete(BaseUser user) {
                AddHomeworkCheckActivity.this.delete(user);
            }
        });
        mRepository = new HttpRepository(-1, String.class);
        mRepository.addUpdatable(mUpdatable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
    }

    //新增作业检查
    public void addHomeworkCheck(String courseId, long checkDate, String teacherIdList, String remarks) {
        RequestParams params = new RequestParams();
        params.put("courseId", courseId);
        params.put("teacherIdList", teacherIdList);
        params.put("remarks", remarks);
        // checkDate is the millisecond time parsed in right from the shown time string.
        params.put("checkDate", checkDate);
        // The progress shown here is dismissed in mUpdatable once a result is present.
        show("正在新增作业检查，请稍候……");
        mRepository.setParams("CorrectingCheckReceiveService", "1.0", params);
    }

    //选择科目
    public void selectSubject(View view) {
        Intent intent = new Intent(this, SubjectSelectActivity.class);
        startActivityForResult(intent, REQUEST_SUBJECT);
    }

    //添加教师
    public void addTeacher(View view) {
        Intent intent = new Intent();
        intent.setClass(this, ListContactTypeActivity.class);
        // The current picks are handed to the picker; the casts hold because both lists are the
        // ArrayLists created in initViews, which are only cleared and refilled.
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) mContactList);
        intent.putParcelableArrayListExtra("group", (ArrayList<? extends Parcelable>) mContactGroupList);
        startActivityForResult(intent, REQUEST_TEACHER);
    }

    //选择时间
    public void selectTime(View view) {
        showPopupWindow(true);
    }

    //删除按钮
    public void delete(BaseUser user) {
        // Only the local list of the matching type is changed here, while the empty check below
        // reads the adapter's list.
        if (user instanceof Contact) {
            mContactList.remove(user);
        } else if (user instanceof ContactGroup) {
            mContactGroupList.remove(user);
        }
        if (StringUtils.isEmpty(mAdapter.getList())) {
            mBinding.gridView.setVisibility(View.GONE);
            mBinding.add.setBackgroundResource(R.drawable.bg_corner_5_title_gray_shape);
        }
    }

    @Override
    public void right(View view) {
        if (mBinding.getSubject() == null) {
            showToast("请选择需要检查的科目");
        } else {
            List<BaseUser> users = mAdapter.getList();
            if (StringUtils.isEmpty(users)) {
                showToast("请选择需要检查的教师");
            } else if (StringUtils.isEmpty(mBinding.getTime())) {
                showToast("请选择检查时间");
            } else {
                // Groups are expanded into their teachers only for the leading run of groups; at
                // the first non-group entry the loop stops, and that entry and everything after it
                // are copied as they are. Example: [group A(t1, t2), c3, c4] gives [t1, t2, c3,
                // c4].
                List<BaseUser> temp = new ArrayList<>();
                int position = 0;
                for (; position < users.size(); position++) {
                    BaseUser user = users.get(position);
                    if (user instanceof ContactGroup) {
                        temp.addAll(((ContactGroup) user).getTeacherList());
                    } else {
                        break;
                    }
                }
                // position equals users.size() when every entry was a group, and then nothing is
                // left to copy.
                if (position <= users.size() - 1) {
                    temp.addAll(users.subList(position, users.size()));
                }
                // The time string is parsed back with the same pattern that conform uses to write
                // it.
                addHomeworkCheck(mBinding.getSubject().getId(), StringUtils.formatString2Time(mBinding.getTime(), "yyyy-MM-dd HH:mm"), getTeacherId(temp), mBinding.getRemark().get());
            }
        }
    }

    @Override
    public void cancel(View view) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void conform(View view) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            // The time is written only when a popup exists; it formats the base class's mCalendar
            // with the pattern that right parses.
            mBinding.setTime(StringUtils.format(mCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm"));
        }
    }

    //获取教师Id
    private String getTeacherId(List<BaseUser> users) {
        // Joins ids with commas: the loop writes all but the last id with a trailing comma, and
        // the last is appended on its own. Example: ids a, b, c give "a,b,c". The list must hold
        // at least one user.
        int i = 0, len = users.size() - 1;
        StringBuilder builder = new StringBuilder();
        for (; i < len; i++) {
            builder.append(users.get(i).getId() + ",");
        }
        builder.append(users.get(i).getId());
        return builder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled, while the super call runs for every result.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SUBJECT:
                    mBinding.setSubject((Subject) data.getParcelableExtra("data"));
                    break;
                case REQUEST_TEACHER:
                    // A new pick replaces the previous contacts and groups instead of adding to
                    // them.
                    mContactList.clear();
                    mContactGroupList.clear();
                    List<Contact> contacts = data.getParcelableArrayListExtra("data");
                    mContactList.addAll(contacts);
                    List<ContactGroup> contactGroups = data.getParcelableArrayListExtra("group");
                    mContactGroupList.addAll(contactGroups);
                    // A positive count from setList shows the grid and gives the add button the
                    // other background; otherwise the grid is hidden and the button gets the same
                    // background that delete sets.
                    if (mAdapter.setList(mContactGroupList, mContactList) > 0) {
                        mBinding.gridView.setVisibility(View.VISIBLE);
                        mBinding.add.setBackgroundResource(R.drawable.bg_corner_bottom_5_title_gray_left_bottom_right_border_shape);
                    } else {
                        mBinding.gridView.setVisibility(View.GONE);
                        mBinding.add.setBackgroundResource(R.drawable.bg_corner_5_title_gray_shape);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                dismiss();
                mRepository.get().ifSucceededSendTo(mReceiver).ifFailedSendTo(AddHomeworkCheckActivity.this);
            }
        }
    };

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object object) {
            showToast("新增作业检查成功");
            setResult(RESULT_OK);
            finish();
        }
    };
}
