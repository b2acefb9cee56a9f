/*
 * Drives a "get verification code" button. On click it checks the phone number, sends an SMS code
 * request, disables the button and starts a countdown that rewrites the tip text. As a Supplier it
 * exposes a Result message that observers read after dispatchUpdate: a failure for a bad number or
 * a request error, a success once the code is sent. unRegister detaches it from the repository and
 * the timer.
 */
package com.lorvarel.content.ui.login;

import android.support.annotation.NonNull;
import android.view.View;

import com.obletra.bind.BindString;
import com.google.android.agera.Result;
import com.google.android.agera.Supplier;
import com.google.android.agera.Updatable;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.TimerUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.view.ClickObservable;

public class VerificationCodeObservable extends ClickObservable implements Updatable, Supplier<Result<String>> {

	/**
	 * This is the countdown length given to TimerUtils with a step of 1; the tip shows the
	 * remaining count until it reaches 0.
	 */
	private final int OFFSET_TIME = 120;

	private HttpRepository mRepository;

	private BindString phone;
	private BindString tip;

	private View         mView;
	private Result<String> mResult = Result.absent();
	private TimerUtils     mTimerUtils;
	public VerificationCodeObservable(BindString phone) {
		this.phone = phone;
		tip = new BindString();
		tip.set("获取验证码");
		mRepository = new HttpRepository(-1, String.class, null);
		mRepository.addUpdatable(this);
		mTimerUtils = new TimerUtils(1, OFFSET_TIME);
		mTimerUtils.addUpdatable(mTipUpdatable);
	}

	public BindString getTip() {
		return tip;
	}

	@Override
	public void onClick(final View v) {
		if (!StringUtils.isMobile(phone.get())) {
			// No request is sent and no timer starts, so the button stays clickable.
			mResult = Result.failure(new Throwable("请输入正确电话号码"));
			dispatchUpdate();
		} else {
			// The view is kept so that the timer and the failure path can re-enable it later.
			mView = v;
			mView.setClickable(false);
			RequestParams mParams = new RequestParams();
			mParams.put("phone", phone.get());
			mRepository.setParams("SendSmsVerificationCodeService", "1.0", mParams);
			mTimerUtils.start();
		}
	}

	private Updatable mTipUpdatable = new Updatable() {
		@Override
		public void update() {
			int i = mTimerUtils.get();
			// For example, at 87 the tip reads 87 followed by the retry text; at 0 the tip resets
			// and the button becomes clickable again.
			if (i > 0) {
				tip.set(i + "秒重新获取");
			}
			else {
				tip.set("重新获取");
				mView.setClickable(true);
			}
		}
	};

	@Override
	public void update() {
		Result<Object> result = mRepository.get();
		if (result.isAbsent()) return;
		if (result.succeeded()) {
			mResult = Result.success("验证码已发送");
			dispatchUpdate();
		} else {
			mResult = Result.failure(result.getFailure());
			// On failure the countdown stops at once and the button is usable again. On success it
			// stays disabled until the timer reaches 0.
			mTimerUtils.cancel();
			mView.setClickable(true);
			dispatchUpdate();
		}
	}

	@NonNull
	@Override
	public Result<String> get() {
		return mResult;
	}

	public void unRegister() {
		try {
			mRepository.removeUpdatable(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		mTimerUtils.removeUpdatable(mTipUpdatable);
		mTimerUtils.cancel();
		mRepository = null;
	}
}
