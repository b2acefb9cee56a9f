/*
 * Shows the signed-in teacher's profile, with buttons that open settings screens, log out or start
 * an app update. The latest version comes either from MyApplication.mVersion or from a single
 * request through mRepository, whose result mUpdatable stores. compareVersion then checks it
 * against the installed version reported by ITeacherHelper and switches versionText to the update
 * label. The update button tests that label text to decide whether to start DownLoadAPKService
 * with mVersion.
 */
package com.lorvarel.content.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.google.gson.Gson;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicFragment;
import com.lorvarel.content.bean.app.Version;
import com.lorvarel.content.bean.user.User;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.common.aidl.ITeacherHelper;
import com.lorvarel.content.databinding.FragmentUserCenterBinding;
import com.lorvarel.content.services.DownLoadAPKService;
import com.lorvarel.content.ui.calendar.CalendarActivity;
import com.lorvarel.content.ui.login.ChangePasswordActivity;
import com.lorvarel.content.ui.login.LoginActivity;
import com.lorvarel.content.ui.settings.FeedBackActivity;
import com.lorvarel.content.ui.settings.FunctionIntroductionActivity;
import com.lorvarel.content.ui.settings.MyWageActivity;
import com.lorvarel.content.ui.settings.ShareActivity;
import com.lorvarel.utils.SharedPreferencesUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

public class UserCenterFragment extends BasicFragment<FragmentUserCenterBinding> {

    private HttpRepository mRepository;
    /**
     * Latest version, from the server or the cache; passed to the download service when an update
     * is started.
     */
    private Version mVersion;

    View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Intent mIntent = null;
            switch (v.getId()) {
                case R.id.update_layout:
                    // Compares against the exact text that compareVersion sets, so the two strings
                    // must stay equal. The return skips the activity launch at the end of the
                    // method.
                    if ("有更新".equals(mBinding.versionText.getText())) {
                        Intent mIntent1 = new Intent(getActivity(), DownLoadAPKService.class);
                        mIntent1.putExtra("version", mVersion);
                        getActivity().startService(mIntent1);
                    } else {
                        showToast("已是最新版本了，不用更新");
                    }
                    return;
                case R.id.function_layout:
                    mIntent = new Intent(getActivity(), FunctionIntroductionActivity.class);
                    break;
                case R.id.calendar_layout:
                    mIntent = new Intent(getActivity(), CalendarActivity.class);
                    break;
                case R.id.share_layout:
                    mIntent = new Intent(getActivity(), ShareActivity.class);
                    break;
                case R.id.feedback_layout:
                    mIntent = new Intent(getActivity(), FeedBackActivity.class);
                    break;
                case R.id.changePassword:
                    mIntent = new Intent(getActivity(), ChangePasswordActivity.class);
                    break;
                case R.id.wage_layout:
                    mIntent = new Intent(getActivity(), MyWageActivity.class);
                    break;
                case R.id.logout:
                    mIntent = new Intent(getActivity(), LoginActivity.class);
                    // Logging out clears the in-memory teacher and the saved password before
                    // LoginActivity opens.
                    MyApplication.setTeacher(null);

                    // A missing entry parses from "{}" into an empty User, so setPassword always
                    // has an object to act on; only the password is blanked, and the other saved
                    // fields are kept.
                    User mUser = new Gson().fromJson(SharedPreferencesUtils.getString(getActivity(), "app_config", "user_info", "{}"), User.class);
                    mUser.setPassword("");
                    SharedPreferencesUtils.putString(getActivity(), "app_config", "user_info", new Gson().toJson(mUser));

                    mIntent.putExtra("type", 2);
                    break;
            }
            if (mIntent != null)
                startActivity(mIntent);
        }
    };

    @Override
    public int getContentId() {
        return R.layout.fragment_user_center;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A cached MyApplication.mVersion skips the network and is compared in initViews, once the
        // views exist; otherwise the repository is created here and the request is made in initViews.
        if (MyApplication.mVersion == null) {
            mRepository = new HttpRepository(0, Version.class);
            mRepository.addUpdatable(mUpdatable);
        } else {
            mVersion = MyApplication.mVersion;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Null when a cached version was used; errors during removal are printed and otherwise
        // ignored.
        if (mRepository != null) {
            try {
                mRepository.removeUpdatable(mUpdatable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initViews() {
        mBinding.setTeacher(MyApplication.getTeacher());
        mBinding.setSexId(MyApplication.getTeacher().isMan() ? R.mipmap.male : R.mipmap.female);
        mBinding.setListener(mListener);

        // With a cached version, no request is sent and the comparison runs at once; otherwise the
        // result arrives later in mUpdatable.
        if (mVersion == null && mRepository != null) {
            RequestParams mParams = new RequestParams();
            mParams.put("os", "android");
            mRepository.setParams("AppVersionUpdateService", "1.0", mParams);
        } else if (mRepository == null) {
            compareVersion(mVersion);
        }
    }

    private void compareVersion(Version mVersion) {
        try {
            // Requires the helper service to be connected, and a reported installed version of 0
            // never shows the label. Example: installed 5 against server 6 shows it; 6 against 6
            // does not. Any exception is printed and the label stays unchanged.
            if (mVersion != null && ITeacherHelper.getInstance().isConnected()) {
                int version = ITeacherHelper.getInstance().getService().getVersion();
                if (version != 0 && version < mVersion.getVersionNum()) {
                    this.mVersion = mVersion;
                    mBinding.versionText.setBackgroundResource(R.drawable.svg_icon_renewal);
                    mBinding.versionText.setText("有更新");
                    mBinding.versionText.setTextColor(0xffffffff);
                }
            }
        } catch (Exception mE) {
            mE.printStackTrace();
        }
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                mRepository.get().ifSucceededSendTo(new Receiver<Object>() {
                    @Override
                    public void accept(@NonNull Object value) {
                        // Stored so that the update button can pass this version to
                        // DownLoadAPKService.
                        mVersion = (Version) value;
                        compareVersion(mVersion);
                    }
                }).ifFailedSendTo(UserCenterFragment.this);
            }
        }
    };
}
