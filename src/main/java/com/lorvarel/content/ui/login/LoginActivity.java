/*
 * Shows the phone-and-password login screen, restores the saved user from the "app_config"
 * preferences and may log in automatically, then hands the request to LoginHelper and reacts to
 * its callbacks. login(View) checks the input and hashes a typed password. It then either goes
 * straight to the private login() that sends the request, or first obtains a device identifier:
 * the phone's device id if READ_PHONE_STATE is granted, otherwise the Wi-Fi MAC address. The
 * listener saves the cookie, user and school icon on success, and complete() routes to a class
 * named in the launching intent, to IMessageProcessHelper, or to HomeActivity.
 */
package com.lorvarel.content.ui.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.view.View;

import com.obletra.bind.BindString;
import com.google.gson.Gson;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.user.Teacher;
import com.lorvarel.content.bean.user.User;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.common.aidl.IMessageProcessHelper;
import com.lorvarel.content.databinding.ActivityLoginBinding;
import com.lorvarel.content.ui.home.HomeActivity;
import com.lorvarel.utils.SharedPreferencesUtils;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.CustomJsonRequest;
import com.lorvarel.utils.http.DigestUtils;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.view.ViewUtils;

public class LoginActivity extends BasicActivity<ActivityLoginBinding> {

	private BindString mPhone, mPassword;
	private User       mUser;
	private LoginHelper mHelper;

	/**
	 * LoginHelper drives these callbacks: setTeacher after a successful login reply, fail on a
	 * missing teacher or a failed login, and complete once the teacher list reply arrives.
	 */
	LoginHelper.LoginListener mListener = new LoginHelper.LoginListener() {
		@Override
		public void setTeacher(@NonNull Teacher teacher) {
			show("登录成功,正在获取学生信息...");
			User user = new User();
			user.setPhone(mPhone.get());
			// The password is taken from mUser, not from the field, so what is persisted is the
			// MD5 hash set in login(View), or the hash restored in initViews, never the typed
			// text.
			user.setPassword(mUser.getPassword());
			SharedPreferencesUtils.putString(LoginActivity.this, "app_config", "cookie", CustomJsonRequest
					.mCookies);
			SharedPreferencesUtils.putString(LoginActivity.this, "app_config", "user_info", new
					Gson()
					.toJson(user));
			SharedPreferencesUtils.putString(LoginActivity.this, "app_config", "school_icon",
					teacher.getHeadPortrait());

		}

		@Override
		public void fail(String message) {
			dismiss();
			showSnakeBar(message);
			// Re-enables the button that the private login() disabled, so the user can retry.
			mBinding.login.setClickable(true);
		}

		@Override
		public void complete() {
			dismiss();
			MyApplication.getInstance().clearActivity(LoginActivity.this);
			// The launching intent is reused, so its extras travel on to whichever screen opens
			// next.
			Intent intent = getIntent();
			Bundle bundle = intent.getExtras();
			Class cls;
			if (bundle != null) {
				String className = bundle.getString("class");
				// A "class" extra names the screen to open after login; if that class cannot be
				// loaded, control falls through to HomeActivity.
				if (!StringUtils.isEmpty(className)) {
					try {
						cls = Class.forName(className);
						intent.setClass(LoginActivity.this, cls);
						startActivity(intent);
						finish();
						return;
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
				} else {
					// With no class name, an intent carrying "key_type" is handed to
					// IMessageProcessHelper, and only a true return finishes without opening
					// HomeActivity.
					if (bundle.containsKey("key_type")) {
						if (IMessageProcessHelper.process(LoginActivity.this, bundle)) {
							finish();
							return;
						}
					}
				}
			}
			intent.setClass(LoginActivity.this, HomeActivity.class);
			startActivity(intent);
			finish();
		}
	};

	@Override
	public int getContentId() {
		return R.layout.activity_login;
	}

	@Override
	public void initViews() {
		SharedPreferencesUtils.putBoolean(this, "app_config", "toMain", false);
		mBinding.setTitle("登录");
		mBinding.setPhone((mPhone = new BindString()));
		mBinding.setPassword((mPassword = new BindString()));
		mBinding.setUri(SharedPreferencesUtils.getString(this, "app_config", "school_icon", ""));
		mHelper = new LoginHelper(mListener);
		// The "type" extra: 1 clears the stored password so no auto login happens, 2 keeps it but
		// skips auto login, and any other value (default 0) logs in automatically when a stored
		// hash exists.
		int login_type = getIntent().getIntExtra("type", 0);
		// The "{}" default makes Gson return an empty User, so with nothing saved the phone check
		// below fails and the form stays blank.
		mUser = new Gson().fromJson(SharedPreferencesUtils.getString(this, "app_config", "user_info", "{}"),
				User.class);
		if (login_type == 1) {
			mUser.setPassword("");
			SharedPreferencesUtils.putString(this, "app_config", "user_info", new
					Gson().toJson(mUser));
		}
		if (mUser != null && !StringUtils.isEmpty(mUser.getPhone())) {
			mPhone.set(mUser.getPhone());
			if (login_type != 2) {
				// The stored password is already hashed; its first six characters fill the field for auto login
				if (!StringUtils.isEmpty(mUser.getPassword()) && mUser.getPassword()
						.length() >= 6) {
					mPassword.set(mUser.getPassword().substring(0, 6));
					login(null);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mHelper != null) {
			mHelper.unRegisterListener();
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	public void login(View v) {
		if (!StringUtils.isMobile(mPhone.get())) {
			showSnakeBar("请输入正确的电话号码");
		} else {
			if (StringUtils.isEmpty(mPassword.get())) {
				showSnakeBar("请输入正确的密码");
			} else {
				// A null view means auto login from initViews. mUser then already holds the stored
				// hash, and the field holds only six of its characters, so hashing the field would
				// send a different value.
				if (v != null) {
					mUser.setPhone(mPhone.get());
					mUser.setPassword(DigestUtils.md5(mPassword.get()));
				}
				ViewUtils.hideKeyboard(LoginActivity.this);
				// The id is cached in the static MyApplication.mDeviceId, so it is looked up once
				// per process.
				if (StringUtils.isEmpty(MyApplication.mDeviceId)) {
					getDeviceIdAndLogin();
				} else {
					login();
				}
			}
		}
	}

	public void onForgetPassword(View v) {
		startActivity(new Intent(this, FindBackPasswordActivity.class));
	}

	public void onRegister(View v) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		Uri content_url = Uri.parse("http://www.school-portal.example/in/register_app.html");//url为你要链接的地址
		intent.setData(content_url);
		startActivity(intent);
	}

	public void toWeb(View v) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		Uri content_url = Uri.parse("http://www.school-portal.example");//url为你要链接的地址
		intent.setData(content_url);
		startActivity(intent);

	}

	private void getDeviceIdAndLogin() {
		int checkSelfPermission = ActivityCompat.checkSelfPermission(this,
				Manifest.permission.READ_PHONE_STATE);
		if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
			// Request code 0 is matched in onRequestPermissionsResult, which resumes the login
			// either way.
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
		} else {
			TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
			MyApplication.mDeviceId = tm.getDeviceId();
			login();
		}
	}

	private void login() {
		show("正在登录中,请稍等...");
		// Stays unclickable until fail() re-enables it; on success complete() finishes the
		// activity.
		mBinding.login.setClickable(false);
		RequestParams params = new RequestParams();
		params.put("phone", mUser.getPhone());
		params.put("password", mUser.getPassword());
		params.put("os", "android");
		params.put("guid", MyApplication.mDeviceId);
		params.put("brand", Build.MODEL);
		params.put("systemVersion", Build.VERSION.RELEASE);
		params.put("softwareVersion", "3.1.4");
		// After this login succeeds, LoginHelper chains the student list and teacher list
		// requests.
		mHelper.start("LoginService", params);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
			grantResults) {
		if (requestCode == 0) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// getDeviceIdAndLogin starts the login itself once the permission is granted
				getDeviceIdAndLogin();
			} else {
				// When the permission is refused, the Wi-Fi MAC address is used as the "guid"
				// instead.
				WifiManager wifiMan = (WifiManager) getApplicationContext()
						.getSystemService(Context.WIFI_SERVICE);
				WifiInfo wifiInfo = wifiMan.getConnectionInfo();
				MyApplication.mDeviceId = wifiInfo.getMacAddress();
				login();
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
