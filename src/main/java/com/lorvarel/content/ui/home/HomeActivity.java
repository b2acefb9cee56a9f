/*
 * Runs the home screen: a TabLayout switches five fragments into R.id.content, and the selected
 * tab decides the title bar's right action and clears that tab's badge. It also lets the user pick
 * the current class from a wheel popup. A head-icon flow runs camera or gallery result → startCrop
 * → system crop → showDialog preview → send → mFileRepository, and mImagePath carries the image
 * path from step to step. At start, per-module click counts kept in a per-teacher preferences file
 * are uploaded, and the file is reset only once the upload succeeds.
 */
package com.lorvarel.content.ui.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicCameraActivity;
import com.lorvarel.content.basic.BasicFragment;
import com.lorvarel.content.bean.news.Comment;
import com.lorvarel.content.common.Constants;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.common.utils.ViewUtils;
import com.lorvarel.content.databinding.ActivityHomeBinding;
import com.lorvarel.content.databinding.DialogCustomUploadHeadIconBinding;
import com.lorvarel.content.ui.home.news.AddNewsActivity;
import com.lorvarel.content.ui.notice.SendNoticeListActivity;
import com.lorvarel.utils.ScreenUtils;
import com.lorvarel.utils.SharedPreferencesUtils;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.http.file.HttpFileRepository;
import com.lorvarel.widget.view.calendar.BasicCalendar;
import com.lorvarel.widget.view.layout.wheelview.OnWheelClickedListener;
import com.lorvarel.widget.view.layout.wheelview.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 采用tablayout管理5个fragment：消息中心、班级、办公、现象墙、个人中心
 */

public class HomeActivity extends BasicCameraActivity<ActivityHomeBinding> {

    /**
     * Fragments in tab order, so a list index equals a tab position; index 3 is the NewsFragment
     * that onNewIntent, onActivityResult and onKeyDown cast to.
     */
    private List<BasicFragment> mList;

    /**
     * Request code for the system crop activity; it must differ from 100 and 200, which right()
     * uses.
     */
    protected static final int REQUEST_CROP = 1010;

    private PopupWindow mPopupWindow;
    private WheelView mWheelView;

    @Override
    public int getContentId() {
        return R.layout.activity_home;
    }

    @Override
    public void initViews() {
        max = 1;
        mBinding.setTitle("悦学圈");

        System.out.println("====dpi==" + ScreenUtils.getScreenDPI(this));
        System.out.println("====1dp==" + ScreenUtils.dip2px(HomeActivity.this, 1.0F));

        // Result repository for the module-count upload in sendModuleNum; its updatable is removed
        // again in onDestroy.
        mNumRepository = new HttpRepository(-1, String.class);
        mNumRepository.addUpdatable(mNumUpdatable);

        SharedPreferencesUtils.putBoolean(this, "app_config", "toMain", true);

        // Must be added in the same order as the tabs below, since onTabSelected looks fragments
        // up by tab position.
        mList = new ArrayList<>();
        mList.add(new MessageCenterFragment());
        mList.add(new HomeWorkFragment("班级"));
        mList.add(new HomeWorkFragment("办公"));
        mList.add(new NewsFragment());
        mList.add(new UserCenterFragment());

        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setCustomView(R.layout.home_custom_tab).setText("消息").setIcon(R.drawable.bg_home_tab_message_selector));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setCustomView(R.layout.home_custom_tab).setText("班级").setIcon(R.drawable.bg_home_tab_class_selector));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setCustomView(R.layout.home_custom_tab).setText("办公").setIcon(R.drawable.bg_home_tab_work_selector));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setCustomView(R.layout.home_custom_tab).setText("现象墙").setIcon(R.drawable.bg_home_tab_news_selecotr));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setCustomView(R.layout.home_custom_tab).setText("我的").setIcon(R.drawable.bg_home_tab_user_selector));

        // Badge counts are keyed by tab label, except that the "我的" tab is looked up under "个人中心".
        Map<String, Integer> numMap = MyApplication.getInstance().getTeacher().getBadgeValue();
        for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mBinding.tabLayout.getTabAt(i);
            String text;
            if (StringUtils.equals(tab.getText().toString(), "我的")) {
                text = "个人中心";
            } else {
                text = tab.getText().toString();
            }
            // A count shows only when present and positive; a missing key or 0 hides the badge
            // view.
            if (numMap != null && numMap.containsKey(text) && numMap.get(text) > 0) {
                ((TextView) tab.getCustomView().findViewById(R.id.num)).setText(String.valueOf(numMap.get(text)) + "");
            } else {
                tab.getCustomView().findViewById(R.id.num).setVisibility(View.GONE);
            }
        }

        // Added before the select() call at the end, so that call runs this listener and displays
        // the first fragment.
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only tab 3 gets an image and only tab 0 gets text; right() picks its action by
                // which of the two is set.
                if (tab.getPosition() == 3) {
                    mBinding.setRightImageId(R.mipmap.add_new_icon);
                } else {
                    mBinding.setRightImageId(0);
                }
                if (tab.getPosition() == 0) {
                    mBinding.setRight("发通知");
                } else {
                    mBinding.setRight(null);
                }
                // Visiting a tab hides its badge for the rest of this screen's life.
                tab.getCustomView().findViewById(R.id.num).setVisibility(View.GONE);
                displayFragment(R.id.content, mList.get(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Receives the head-icon upload result; mFileUpdatable handles it.
        mFileRepository = new HttpFileRepository(-1, String.class);
        mFileRepository.addUpdatable(mFileUpdatable);

        // The office tab is the one shown at start.
        mBinding.tabLayout.getTabAt(2).select();

        sendModuleNum();

        // Routes the launching intent through the same handling as intents that arrive later.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // With an "id" extra, a BasicCalendar in "data" is shown in a dialog. Without one, a
        // Comment in "data" is handed to the NewsFragment, whose tab is then shown.
        setIntent(intent);
        if (StringUtils.isNotEmpty(intent.getStringExtra("id"))) {
            if (getIntent().getParcelableExtra("data") instanceof BasicCalendar) {
                ViewUtils.showDialog(this, (BasicCalendar) getIntent().getParcelableExtra("data"));
            }
        } else if (getIntent().getParcelableExtra("data") instanceof Comment) {
            // Selecting tab 3 first runs the tab listener, which displays the NewsFragment that
            // then receives the comment.
            mBinding.tabLayout.getTabAt(3).select();
            ((NewsFragment) mList.get(3)).setComment((Comment) getIntent().getParcelableExtra("data"));
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        super.onDestroy();
        // Unregistering stops both repositories from calling back into this activity after it is
        // gone.
        mFileRepository.removeUpdatable(mFileUpdatable);
        mNumRepository.removeUpdatable(mNumUpdatable);
    }

    @Override
    public void right(View view) {
        // Request 100 is forwarded to the NewsFragment in onActivityResult; request 200 is not
        // handled there and falls through to super.
        if (mBinding.getRightImageId() > 0) {
            startActivityForResult(new Intent(this, AddNewsActivity.class), 100);
        } else if (StringUtils.isNotEmpty(mBinding.getRight())) {
            startActivityForResult(new Intent(this, SendNoticeListActivity.class), 200);
        }
    }

    /**
     * The popup is built lazily on first use and reused after that; the wheel is reset to the
     * saved class each time, and the dim overlay shown here is hidden by the popup's dismiss
     * listener.
     */
    public void changeClass(View view) {
        if (mPopupWindow == null) {
            initPopupWindow();
        }
        mBinding.alpha.setVisibility(View.VISIBLE);
        mWheelView.setCurrentItem(MyApplication.getInstance().getTeacher().getPosition());
        // On API 24 the popup is anchored below the root view; on other versions it is placed at a
        // y offset equal to the screen height.
        if (Build.VERSION.SDK_INT == 24) { //android7.0
            mPopupWindow.showAsDropDown(mBinding.getRoot());
        } else {
            mPopupWindow.showAtLocation(mBinding.getRoot(), Gravity.NO_GRAVITY, 0, ScreenUtils.getScreenHeight(this));
        }
    }

    public void initPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.wheel_home_select_class, null);
        mWheelView = (WheelView) contentView.findViewById(R.id.wheelView);
        ClassListWheelAdapter wheelAdapter = new ClassListWheelAdapter(this, MyApplication.getInstance().getTeacher().getBanJiList());
        mWheelView.setViewAdapter(wheelAdapter);
        mWheelView.setCurrentItem(MyApplication.getInstance().getTeacher().getPosition());
        mWheelView.setCyclic(false);
        mWheelView.setCenterDrawable(getResources().getDrawable(R.drawable.wheel_val_home));
        mWheelView.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                mWheelView.setCurrentItem(itemIndex, true);
            }
        });

        // The popup is full width and 30% of the screen height, for example 576 px on a 1920 px
        // screen; the final true makes it focusable.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight(HomeActivity.this) * 0.3), true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Together with setOutsideTouchable, a background lets a tap outside the popup dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mBinding.alpha.setVisibility(View.GONE);
            }
        });
    }

    public void cancel(View view) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public void conform(View view) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        // The wheel index is reduced modulo the class count; for example, item 4 with 3 classes
        // gives 1.
        int position = mWheelView.getCurrentItem() % MyApplication.getInstance().getTeacher().getBanJiList().size();
        MyApplication.getInstance().getTeacher().setPosition(position);
        // The choice is saved in "app_config" under the teacher's id, next to the in-memory
        // position.
        SharedPreferencesUtils.putInt(this, "app_config", MyApplication.getInstance().getTeacher().getId(), position);
    }

    public void send(View view) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // The progress shown here is dismissed by mFileUpdatable once a result arrives.
        show("正在上传头像");
        sendHeadIcon(mImagePath);
    }

    /**
     * A null or empty path sends nothing; a non-empty one is uploaded as a single file, and the
     * result reaches mFileUpdatable.
     */
    public void sendHeadIcon(String path) {
        RequestParams params = new RequestParams();
        if (!StringUtils.isEmpty(path)) {
            List<String> stringList = new ArrayList<>();
            stringList.add(path);
            mFileRepository.setParams("UploadPictureService", "1.0", params, stringList);
        }
    }

    public void cancelSend(View view) {
        // Clearing the path discards the cropped image chosen for upload.
        mImagePath = null;
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void startCrop(String path) {
        if (!StringUtils.isEmpty(path)) {
            // The output side is 70% of the screen width, capped at 750; a 1080 px width gives
            // 756, so 750 is used, and a 720 px width gives 504.
            int size = (int) (ScreenUtils.getScreenWidth(HomeActivity.this) * 0.7);
            Intent intent = new Intent();//直接调用android系统自带的裁剪工具
            intent.setAction("com.android.camera.action.CROP");
            // Encoding with "/" allowed escapes the other special characters but keeps the path
            // separators.
            intent.setDataAndType(Uri.parse("file://" + Uri.encode(path, "/")), "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", size > 750 ? 750 : size);
            intent.putExtra("outputY", size > 750 ? 750 : size);
            // A fresh timestamped output path is stored in mImagePath here, and the REQUEST_CROP
            // result later reads it.
            intent.putExtra("output", Uri.parse("file://" + (mImagePath = Constants.IMAGE_ROOT_PATH + System.currentTimeMillis() + "_crop.jpg")));//mImagePath是裁剪后的图片存放地址
            // With return-data false the crop result is read from the output file, not from the
            // result intent.
            intent.putExtra("return-data", false);
            startActivityForResult(intent, REQUEST_CROP);
        }
    }

    /**
     * showDialog calls this after show() every time, so a new view is bound and the content
     * replaced on each call; the dialog is half the screen width.
     */
    private void initDialog() {
        View view = LayoutInflater.from(HomeActivity.this).inflate(R.layout.dialog_custom_upload_head_icon, null);
        mIconBinding = DataBindingUtil.bind(view);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth(HomeActivity.this) * 0.5);
        window.setAttributes(params);
        mDialog.setContentView(view);
    }

    /**
     * Per-key counts of preference changes seen by mChangeListener while the module-count upload
     * is pending.
     */
    private Map<String, Integer> mChangeMap;
    private Dialog mDialog;
    private DialogCustomUploadHeadIconBinding mIconBinding;

    public void showDialog(String path) {
        if (mDialog == null) {
            // The dialog is created once and reused for later previews.
            mDialog = new AlertDialog.Builder(HomeActivity.this).setCustomTitle(null).create();
        }
        mDialog.show();
        initDialog();
        mImagePath = path;
        mIconBinding.headImage.setImageURI(Uri.parse("file://" + path));
    }


    private HttpFileRepository mFileRepository;
    private HttpRepository mNumRepository;

    private Updatable mFileUpdatable = new Updatable() {
        @Override
        public void update() {
            // An absent result means nothing has arrived yet; otherwise the progress is closed and
            // a success goes to mFileReceiver, a failure to this activity.
            if (!mFileRepository.get().isAbsent()) {
                dismiss();
                mFileRepository.get().ifSucceededSendTo(mFileReceiver).ifFailedSendTo(HomeActivity.this);
            }
        }
    };

    private Receiver<Object> mFileReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            showToast("头像上传成功");
            // The local cropped file becomes the teacher's head portrait; no server address is
            // read from the result.
            MyApplication.getInstance().getTeacher().setHeadPortrait("file://" + mImagePath);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and codes not listed below go to super.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // REQUEST_FROM_CAMERA crops the file at mImagePath. REQUEST_FROM_SD crops the first
                // entry of the "urls" list and ignores an empty list.
                case REQUEST_FROM_CAMERA:
                    startCrop(mImagePath);
                    return;
                case REQUEST_FROM_SD:
                    List<String> urls = data.getStringArrayListExtra("urls");
                    if (!StringUtils.isEmpty(urls)) {
                        startCrop(urls.get(0));
                    }
                    return;
                case 100:
                    // Request 100 came from right() on the news tab, so the result goes to the
                    // NewsFragment at index 3.
                    mList.get(3).onActivityResult(requestCode, resultCode, data);
                    return;
                case REQUEST_CROP:
                    // mImagePath now names the crop output chosen in startCrop.
                    showDialog(mImagePath);
                    return;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private Map<String, Integer> map;

    private void sendModuleNum() {
        // Reads every entry of the per-teacher "app_module_num" file, which HomeHolder fills with
        // per-module click counts; the cast assumes all values are ints.
        map = (Map<String, Integer>) getSharedPreferences(MyApplication.getInstance().getTeacher().getId() + "app_module_num", Context.MODE_PRIVATE).getAll();
        // Registered before the upload starts, so clicks made while it is pending are counted in
        // mChangeMap instead of being lost by the later clear.
        getSharedPreferences(MyApplication.getInstance().getTeacher().getId() + "app_module_num", Context.MODE_PRIVATE).
                registerOnSharedPreferenceChangeListener(mChangeListener);
        if (map != null && map.size() > 0) {
            RequestParams params = new RequestParams();
            for (String key : map.keySet()) {
                params.put(key, map.get(key));
            }
            // With no stored counts, no request is sent and mNumUpdatable never sees a result.
            mNumRepository.setParams("SaveGeneralFunctionsService", params);
        }
    }

    /**
     * Counts changes to each key in mChangeMap, so they can be written back after the file
     * is cleared.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener mChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if (mChangeMap == null) {
                mChangeMap = new HashMap<>();
            }
            if (mChangeMap.containsKey(key)) {
                mChangeMap.put(key, mChangeMap.get(key) + 1);
            } else {
                mChangeMap.put(key, 1);
            }
        }
    };

    private Updatable mNumUpdatable = new Updatable() {
        @Override
        public void update() {
            // Only a successful upload resets the file; after a failure the counts stay and the
            // listener remains registered.
            if (!mNumRepository.get().isAbsent() && mNumRepository.get().succeeded()) {
                SharedPreferences sharedPreferences = getSharedPreferences(MyApplication.getInstance().getTeacher().getId() + "app_module_num", Context.MODE_PRIVATE);
                // The uploaded counts are cleared before unregistering, and the changes recorded
                // during the upload are then written back; for example, a module clicked twice
                // while the request was pending is stored as 2.
                sharedPreferences.edit().clear().commit();
                sharedPreferences.unregisterOnSharedPreferenceChangeListener(mChangeListener);
                if (mChangeMap != null && mChangeMap.size() > 0) {
                    for (String key : mChangeMap.keySet()) {
                        sharedPreferences.edit().putInt(key, mChangeMap.get(key)).commit();
                    }
                }
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the news tab, back is offered to the NewsFragment first, and the activity handles it
        // only if the fragment does not consume it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mBinding.tabLayout.getSelectedTabPosition() == 3 && ((NewsFragment) mList.get(3)).onKeyDown(keyCode, event)) {
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
