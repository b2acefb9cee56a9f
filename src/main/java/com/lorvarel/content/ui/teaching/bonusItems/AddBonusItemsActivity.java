/*
 * Lets the user fill in and submit a bonus-item application: a type from a popup list, a name and
 * summary, participating teachers or groups, an auditor and photos. One HttpFileRepository serves
 * both the type-list request made in initViews and the submission made from right(). mUpdatable
 * forwards each result to mReceiver, which tells them apart by whether the value is a List.
 * Participant and auditor choices come back through onActivityResult from contact pickers. The
 * popup's radio-style rows share the mItemSelected index with conform and the dismiss listener.
 */
package com.lorvarel.content.ui.teaching.bonusItems;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicCameraActivity;
import com.lorvarel.content.bean.section.BonusItemsBenchmark;
import com.lorvarel.content.bean.user.BaseUser;
import com.lorvarel.content.bean.user.Contact;
import com.lorvarel.content.bean.user.ContactGroup;
import com.lorvarel.content.common.utils.ViewUtils;
import com.lorvarel.content.databinding.ActivityAddBonusItemsBinding;
import com.lorvarel.content.databinding.ItemInspectionBinding;
import com.lorvarel.content.ui.contact.ListActivity;
import com.lorvarel.content.ui.contact.ListContactTypeActivity;
import com.lorvarel.content.ui.teaching.preparation.TeacherGridAdapter;
import com.lorvarel.utils.ScreenUtils;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.http.ResultParam;
import com.lorvarel.utils.http.file.HttpFileRepository;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;

import java.util.ArrayList;
import java.util.List;

public class AddBonusItemsActivity extends BasicCameraActivity<ActivityAddBonusItemsBinding> {


    List<BonusItemsBenchmark> mList;
    BasicAdapter mBaseAdapter;
    PopupWindow mTypePopupWindow;
    /**
     * These request codes are passed to startActivityForResult and matched in onActivityResult, so
     * the two must stay distinct.
     */
    private final int REQUEST_TEACHER = 1;
    private final int REQUEST_RECEIVER = 2;

    BindString mName, mRemark;
    TeacherGridAdapter mAdapter;                //gridView 适配器
    List<Contact> mContactList;                 //联系人列表
    List<ContactGroup> mContactGroupList;       //联系人群组列表


    /**
     * 请求项目
     */
    private HttpFileRepository mRepository;                         //该页面的请求一个数据仓库

    private Updatable mUpdatable = new Updatable() {            //更新之后的回调
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                // Pairs with show() in addBonusItems and runs for every present result, including
                // the type-list response, which had no matching show().
                dismiss();
                mRepository.get().ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(AddBonusItemsActivity.this);
            }
        }
    };


    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {

            // A List value is the type list from requestBonusItemsBenchmark; any other value is
            // taken as the submission reply, whose result type is String.
            if (value instanceof List) {
                mList = (List<BonusItemsBenchmark>) value;
                // mBaseAdapter exists only after the first showPopupWindow; if the list arrives
                // before that, the popup is built from mList directly.
                if (mBaseAdapter != null)
                    mBaseAdapter.setList(mList);
            } else {
                showToast("提交加分项目成功");
                // RESULT_OK is how the caller learns that a submission succeeded.
                setResult(RESULT_OK);
                finish();
            }
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_add_bonus_items;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("新增一个加分项目申报");
        mBinding.setRight("提交");

        mContactList = new ArrayList<>();
        mContactGroupList = new ArrayList<>();
        mBaseUsers = new ArrayList<>();

        //gridView
        mBinding.teacherGridView.setAdapter(mAdapter = new TeacherGridAdapter(this, new ArrayList<>()));
        // Keeps mContactList and mContactGroupList in step with deletions in the grid, so the next
        // addTeacher call hands the picker the reduced selection.
        mAdapter.setListener(new TeacherGridAdapter.DeleteUserListener() {
            @Override
            public void delete(BaseUser mUser) {
                if (mUser instanceof Contact)
                    mContactList.remove(mUser);
                else if (mUser instanceof ContactGroup)
                    mContactGroupList.remove(mUser);

                // When the last participant is removed, the grid is hidden and the add button gets
                // its standalone background back.
                if (StringUtils.isEmpty(mAdapter.getList())) {     //如果没有参与者
                    mBinding.teacherGridView.setVisibility(View.GONE);
                    mBinding.add.setBackgroundResource(R.drawable.bg_corner_5_title_gray_shape);
                }
            }
        });


        mBinding.setRemark(mRemark = new BindString());
        mBinding.setName(mName = new BindString());

        mRepository = new HttpFileRepository(1, BonusItemsBenchmark.class);
        mRepository.addUpdatable(mUpdatable);

        requestBonusItemsBenchmark();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
    }

    //加分项目搜素
    private void requestBonusItemsBenchmark() {
        RequestParams mParams = new RequestParams();
        mParams.put("opeType", 4);

        // Sent on start; its reply fills mList, which the type popup and conform read.
        mRepository.setParams("GetBonusItemsService", "1.0", mParams, new ResultParam(1, BonusItemsBenchmark.class, null), null);
    }

    /**
     * 提交加分项目
     */
    public void addBonusItems(String name, String teacherIdList, String projectSummary, String scoreId, String auditPersonId, List<String> photos) {
        RequestParams mParams = new RequestParams();
        mParams.put("name", name);
        mParams.put("teacherIdList", teacherIdList);
        mParams.put("projectSummary", projectSummary);
        mParams.put("scoreId", scoreId);
        mParams.put("auditPersonId", auditPersonId);

        show("正在新增加分项目，请稍候……");
        // The photos go along with the parameters, and the reply returns through mUpdatable and
        // mReceiver like the type list does.
        mRepository.setParams("BonusProjectCheckService", "1.0", mParams, new ResultParam(-1, String.class, null), photos);
    }

    /**
     * 选择参与者与项目审核人
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TEACHER:       //选择参与人
                    // The picker's result replaces the selection rather than adding to it, since
                    // addTeacher passed the current selection in.
                    mContactList.clear();
                    mContactGroupList.clear();
                    // An OK result must carry both the "data" and "group" lists, because both are
                    // added without a check.
                    List<Contact> mContactList1 = data.getParcelableArrayListExtra("data");
                    mContactList.addAll(mContactList1);
                    List<ContactGroup> mGroupList = data.getParcelableArrayListExtra("group");
                    mContactGroupList.addAll(mGroupList);

                    //根据是否选择了人员显示/隐藏GridView
                    if (mAdapter.setList(mContactGroupList, mContactList) > 0) {
                        mBinding.teacherGridView.setVisibility(View.VISIBLE);
                        mBinding.add.setBackgroundResource(R.drawable.bg_corner_bottom_5_title_gray_left_bottom_right_border_shape);
                    } else {
                        mBinding.add.setBackgroundResource(R.drawable.bg_corner_5_title_gray_shape);
                        mBinding.teacherGridView.setVisibility(View.GONE);
                    }
                    break;

                case REQUEST_RECEIVER:
                    // The auditor picked in ListActivity is kept only in the binding, where
                    // right() reads it back.
                    BaseUser contact = (BaseUser) data.getParcelableExtra("contact");
                    mBinding.setReceiver(contact);
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);

    }


    public void selectSubject(View mView) {
        showPopupWindow();
    }

    public void cancel(View mView) {
        mTypePopupWindow.dismiss();
    }

    public void conform(View mView) {
        // The range check covers an mItemSelected of -1 and a list shorter than the index; in
        // those cases the popup just closes.
        if (mItemSelected >= 0 && mItemSelected < StringUtils.size(mList)) {
            mBinding.setSubject(mList.get(mItemSelected));
        }
        mTypePopupWindow.dismiss();
    }

    public void selectReceiver(View mView) {
        Intent mIntent = new Intent();
        mIntent.setClass(this, ListActivity.class);
        startActivityForResult(mIntent, REQUEST_RECEIVER);
    }


    List<BaseUser> mBaseUsers;

    /**
     * 添加参与人
     *
     * @param mView
     */
    public void addTeacher(View mView) {
        Intent mIntent = new Intent();
        mIntent.setClass(this, ListContactTypeActivity.class);
        // These casts hold because both lists are created as ArrayList in initViews and are only
        // cleared or refilled afterwards.
        mIntent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) mContactList);
        mIntent.putParcelableArrayListExtra("group", (ArrayList<? extends Parcelable>) mContactGroupList);
        startActivityForResult(mIntent, REQUEST_TEACHER);
    }


    @Override
    public void right(View mView) {
        // Checks run in the order type, name, summary, participants, auditor; the first missing
        // one is reported by toast and nothing is sent.
        if (mBinding.getSubject() == null) {
            showToast("请选择项目类型");
        } else if (StringUtils.isEmpty(mName.get())) {
            showToast("请填写项目名称");

        } else if (StringUtils.isEmpty(mRemark.get())) {
            showToast("请简要概述一下你的项目");

        } else {
            List<BaseUser> mList = mAdapter.getList();

            if (StringUtils.isEmpty(mList)) {
                showToast("请选择参与的教师");
            } else if (mBinding.getReceiver() != null) {
                // mBaseUsers is reused across taps, so it is cleared before being rebuilt.
                mBaseUsers.clear();
                int i;
                // Expands ContactGroup entries into their teachers until the first non-group
                // entry, after which entries are appended as they are. For [groupA(t1,t2), c3,
                // c4], the loop adds t1 and t2 and stops at i = 1, then the subList adds c3 and
                // c4.
                for (i = 0; i < mList.size(); i++) {
                    BaseUser mUser = mList.get(i);
                    if (mUser instanceof ContactGroup)
                        mBaseUsers.addAll(((ContactGroup) mUser).getTeacherList());
                    else
                        break;
                }
                if (i <= mList.size() - 1)
                    mBaseUsers.addAll(mList.subList(i, mList.size()));

                // The participants' ids are sent joined into a single comma-separated string.
                addBonusItems(mName.get(), getTeacherId(mBaseUsers), mRemark.get(), mBinding.getSubject().getId(), mBinding.getReceiver().getId(), mImages);

            } else {
                showToast("请选择项目审核人");
            }

        }

    }

    /**
     * 提取出所有的id
     *
     * @param mList
     * @return
     */
    private String getTeacherId(List<BaseUser> mList) {
        // Joins ids with commas and writes the last id without a trailing comma. For ids 7, 8, 9,
        // len is 2, the loop writes "7,8," and the final append gives "7,8,9". The list must not
        // be empty, since the last get(i) runs unconditionally.
        int len = mList.size() - 1;
        StringBuilder mBuilder = new StringBuilder();
        int i = 0;

        for (; i < len; i++) {
            mBuilder = mBuilder.append(mList.get(i).getId() + ",");
        }

        return mBuilder.append(mList.get(i).getId()).toString();
    }


    /**
     * 显示popupWindow
     */
    private void showPopupWindow() {
        // The popup and its adapter are built once; later opens only refresh the adapter with the
        // current mList.
        if (mTypePopupWindow == null) {
            mTypePopupWindow = ViewUtils.initPopupWindow(this, R.layout.popupwindow_button_recycler_view, "请选择加分项目类型", mBaseAdapter = new BasicAdapter<BonusItemsBenchmark>(this, mList) {

                @Override
                public BasicHolder createHolder(ViewGroup parent, int viewType) {
                    return new ViewHolder(LayoutInflater.from(AddBonusItemsActivity.this).inflate(R.layout.item_inspection, parent, false));
                }
            }, new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mBinding.alpha.setVisibility(View.GONE);

                    // On any dismissal, the highlighted row is reset to the subject actually
                    // chosen, so a row checked without pressing conform is forgotten. With no
                    // subject chosen, indexOf finds nothing and gives -1.
                    if (mList != null)
                        mItemSelected = mList.indexOf(mBinding.getSubject());
                }
            });
        } else {
            mBaseAdapter.setList(mList);
        }

        // Shows the alpha view, which the dismiss listener hides again.
        mBinding.alpha.setVisibility(View.VISIBLE);
        // On API level 24, the popup is anchored below the root content view with showAsDropDown.
        // On other levels, it is placed with no gravity at a y offset equal to the screen height.
        if (Build.VERSION.SDK_INT == 24) {
            View rootview = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
            mTypePopupWindow.showAsDropDown(rootview);
        } else {
            View rootView = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
            mTypePopupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, ScreenUtils.getScreenHeight(AddBonusItemsActivity.this));
        }

    }


    /**
     * A popup row for one benchmark; its checkbox acts as a radio button driven by mItemSelected.
     */
    class ViewHolder extends BasicHolder<BonusItemsBenchmark, ItemInspectionBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final BonusItemsBenchmark mBonusItemsBenchmark, final int position) {

            mHolderBinding.setText(mBonusItemsBenchmark.getName());
            // The checked state comes only from mItemSelected, so recycled rows are redrawn
            // correctly.
            mHolderBinding.checkbox.setChecked(position == mItemSelected);

            mHolderBinding.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the already selected row would toggle it off, so it is forced back
                    // on; once a choice is made, one row stays selected.
                    if (mItemSelected == position) {
                        //如果项目名称已经选择了，不允许取消
                        mHolderBinding.checkbox.setChecked(true);
                    } else {
                        int index = mItemSelected;
                        mItemSelected = position;
                        // Only the previously selected row is redrawn to clear its check, because
                        // the click itself already checked the tapped row. With mItemSelected at 2
                        // and a tap on row 5, index is 2, mItemSelected becomes 5, and row 2
                        // rebinds unchecked.
                        mBaseAdapter.notifyItemChanged(index);
                    }
                }
            });
        }
    }

    /**
     * -1 means no row is selected, and conform treats it as out of range.
     */
    private int mItemSelected = -1;


}
