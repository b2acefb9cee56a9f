/*
 * Lets the user build a lesson-preparation check from a subject, a time, teachers and teacher
 * groups, and a remark. Picker screens report back through onActivityResult, which fills the
 * binding and the two selection lists shown by the grid adapter. submit checks the subject, then
 * the teachers, then the time, expands groups into their teachers and sends the request. A
 * progress dialog stays up until mUpdatable sees a value, and on success the screen returns
 * RESULT_OK and closes.
 */
package com.lorvarel.content.ui.teaching.preparation;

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
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AddPreparationCheckActivity extends BasicTimePickerActivity<ActivityAddPreparationCheckBinding> {

    /**
     * Request codes for the two pickers: subject is 0 and teacher is 1.
     */
    private final int REQUEST_SUBJECT = 0;
    private final int REQUEST_TEACHER = REQUEST_SUBJECT + 1;
    /**
     * Holds the last selection returned by the contact picker, so addTeacher can pass it back in
     * as the starting selection.
     */
    List<Contact> mContactList;
    List<ContactGroup> mContactGroupList;
    TeacherGridAdapter mAdapter;
    BindString mRemark;
    private HttpRepository mRepository;

    @Override
    public int getContentId() {
        return R.layout.activity_add_preparation_check;
    }

    @Override
    public void initViews() {
        // The repository is created and mUpdatable registered here; onDestroy removes the
        // listener.
        mRepository = new HttpRepository(-1, String.class);
        mRepository.addUpdatable(mUpdatable);

        mBinding.setTitle("添加备课检查");
        mBinding.setRight("提交");
        mRemark = new BindString();
        mBinding.setRemark(mRemark);

        mContactList = new ArrayList<>();
        mContactGroupList = new ArrayList<>();
        mBinding.gridView.setAdapter(mAdapter = new TeacherGridAdapter(this, new ArrayList<BaseUser>()));
        mAdapter.setListener(new TeacherGridAdapter.DeleteUserListener() {
            @Override
            public void delete(BaseUser mUser) {
                AddPreparationCheckActivity.this.delete(mUser);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // The progress dialog opened in addPreparationCheck is dismissed once any result
            // arrives, success or failure.
            if (!mRepository.get().isAbsent()) {
                dismiss();
                mRepository.get().ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(AddPreparationCheckActivity.this);
            }
        }
    };

    //监听回调
    private Receiver<Object> mReceiver = new Receiver<Object>() {

        @Override
        public void accept(@NonNull Object value) {
            showToast("新增备课检查成功");
            // PreparationCheckActivity checks RESULT_OK before refreshing its first tab.
            setResult(RESULT_OK);
            finish();
        }
    };

    /**
     * checkDate is the long value parsed from the chosen time, and teacherIdList is a comma-joined
     * id string built by getTeacherId.
     */
    public void addPreparationCheck(String subjectId, long time, String teacherIdList, String content) {
        RequestParams mParams = new RequestParams();
        mParams.put("courseId", subjectId);
        mParams.put("teacherIdList", teacherIdList);
        mParams.put("remarks", content);
        mParams.put("checkDate", time);
        show("正在新增备课检查，请稍候……");
        mRepository.setParams("PrepareCheckReceiveService", "1.0", mParams);
    }

    public void selectSubject(View mView) {
        startActivityForResult(new Intent(this, SubjectSelectActivity.class), REQUEST_SUBJECT);
    }

    public void addTeacher(View mView) {
        Intent mIntent = new Intent();
        mIntent.setClass(this, ListContactTypeActivity.class);
        // The current contacts and groups go out under the data and group keys, the same keys that
        // onActivityResult reads the result from.
        mIntent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) mContactList);
        mIntent.putParcelableArrayListExtra("group", (ArrayList<? extends Parcelable>) mContactGroupList);
        startActivityForResult(mIntent, REQUEST_TEACHER);
    }

    public void selectTime(View mView) {
        showPopupWindow(true);
    }

    /**
     * Removes the user from whichever selection list matches its type. If the adapter's list is
     * then empty, the grid is hidden and the add button goes back to its fully rounded background.
     */
    public void delete(BaseUser mUser) {
        if (mUser instanceof Contact) {
            mContactList.remove(mUser);
        } else if (mUser instanceof ContactGroup) {
            mContactGroupList.remove(mUser);
        }
        if (StringUtils.isEmpty(mAdapter.getList())) {
            mBinding.gridView.setVisibility(View.GONE);
            mBinding.add.setBackgroundResource(R.drawable.bg_corner_5_title_gray_shape);
        }
    }

    @Override
    public void right(View view) {
        submit(view);
    }

    public void submit(View mView) {
        if (mBinding.getSubject() == null) {
            showToast("请选择需要检查的科目");
        } else {
            // Only the first missing field is reported, in the order subject, teachers, time.
            List<BaseUser> mList = mAdapter.getList();
            if (!StringUtils.isEmpty(mList)) {

                //添加所有用户到集合
                Set<BaseUser> mList2 = new HashSet<>();

                // Leading group entries are expanded into their teachers. At the first entry that
                // is not a group the loop stops, and the lines below add that entry and all
                // entries after it as they are. Example: [G1, G2, C1] gives G1's and G2's teachers
                // plus C1, with i ending at 2. The HashSet drops a teacher chosen both directly
                // and through a group, as far as BaseUser equality matches them.
                int i = 0;
                for (i = 0; i < mList.size(); i++) {
                    BaseUser user = mList.get(i);

                    if (user instanceof ContactGroup) {
                        mList2.addAll(((ContactGroup) user).getTeacherList());
                    } else {
                        break;
                    }
                }
                // True only if the loop broke early. When every entry is a group, i equals the
                // size and nothing more is added.
                if (i <= mList.size() - 1) {
                    mList2.addAll(mList.subList(i, mList.size()));
                }

                if (StringUtils.isEmpty(mBinding.getTime())) {
                    showToast("请选择检查时间");
                } else {
                    // The time string is parsed back with the same pattern that conform used to
                    // write it.
                    addPreparationCheck(mBinding.getSubject().getId(),
                            StringUtils.formatString2Time(mBinding.getTime(), "yyyy-MM-dd HH:mm"), getTeacherId(mList2),
                            mBinding.getRemark().get());
                }
            } else {
                showToast("请选择需要检查的教师");
            }
        }
    }

    @Override
    public void cancel(View mView) {
        //取消
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void conform(View mView) {
        //确定
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            // The calendar value is written only when a popup exists, and its pattern must match
            // the one submit parses.
            mBinding.setTime(StringUtils.format(mCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * Appends each id with a comma, then deletes the trailing comma, e.g. {a, b} gives "a,b," and
     * then "a,b". The order follows HashSet iteration, not the order of selection.
     */
    private String getTeacherId(Set<BaseUser> mList) {
        StringBuilder mBuilder = new StringBuilder();
        for (BaseUser mUser : mList) {
            mBuilder.append(mUser.getId() + ",");
        }
        mBuilder.deleteCharAt(mBuilder.length() - 1);
        return mBuilder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SUBJECT:
                    //科目
                    Subject subject = data.getParcelableExtra("data");
                    mBinding.setSubject(subject);
                    break;
                case REQUEST_TEACHER:
                    //老师
                    mContactList.clear();
                    mContactGroupList.clear();
                    List<Contact> mContactList2 = data.getParcelableArrayListExtra("data");
                    mContactList.addAll(mContactList2);
                    List<ContactGroup> mGroupList = data.getParcelableArrayListExtra("group");
                    mContactGroupList.addAll(mGroupList);

                    // setList receives groups before contacts and returns the entry count. A
                    // non-zero count shows the grid and switches the add button to the background
                    // that joins onto the grid.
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
}
