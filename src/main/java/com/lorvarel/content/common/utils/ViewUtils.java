/*
 * Adds two UI helpers to the base ViewUtils: a popup window showing a titled list, and a reminder
 * dialog that plays the default alarm sound and can snooze the entry by five minutes through
 * ClockUtils.addClock.
 */
package com.lorvarel.content.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.content.common.database.ClockUtils;
import com.lorvarel.utils.ScreenUtils;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.calendar.BasicCalendar;

public class ViewUtils extends com.lorvarel.utils.view.ViewUtils {

	/**
	 *设置初始化popWindow
	 * @param mContext
	 * @param layoutId 布局文件id
	 * @param title 抬头内容
	 * @param mAdapter 设置的适配器
	 * @param mListener 监听事件
	 * @return
	 */
	public static PopupWindow initPopupWindow(Context mContext, final int layoutId,String title, BasicAdapter mAdapter, PopupWindow.OnDismissListener mListener) {
		// The layout must contain views with ids recycler_view and text, or the calls below fail
		// with a NullPointerException.
		View mView = LayoutInflater.from(mContext).inflate(layoutId, null);
        RecyclerView mRecyclerView  = (RecyclerView) mView.findViewById(R.id.recycler_view);
        TextView mTextView = (TextView) mView.findViewById(R.id.text);
		mTextView.setText(title);
		mView.setBackgroundColor(Color.WHITE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
        mRecyclerView.setAdapter(mAdapter);
        // Sized at 70% of screen width and 50% of height, e.g. 756 by 960 on a 1080 by 1920
        // screen; the last argument makes it focusable.
        PopupWindow mPopupWindow = new PopupWindow(mView, (int)(ScreenUtils.getScreenWidth(mContext)*0.7), (int)(ScreenUtils.getScreenHeight(mContext)*0.5),true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A background is set so the outside-touchable setting takes effect and taps outside
        // dismiss the window.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        if (mListener !=null){
            mPopupWindow.setOnDismissListener(mListener);
        }
		return mPopupWindow;
	}

	/**
	 * 显示日程提醒对话框并播放提示音
	 * @param mActivity
	 * @param mCalendar
	 */
	public static void showDialog(final Activity mActivity, final BasicCalendar mCalendar) {

		Uri mUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
		// getRingtone can return null when no tone is available, hence the checks here and on
		// dismiss.
		final Ringtone r = RingtoneManager.getRingtone(mActivity, mUri);
		if (r != null) {
			r.play();
		}

		AlertDialog mDialog = new AlertDialog.Builder(mActivity)
				.setTitle(mCalendar.getTitle())
				.setMessage(mCalendar.getContent())
				.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				})
				//点击重复提醒按钮
				.setNegativeButton("五分钟后提醒", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Moves start and end to five minutes from now and reschedules; addClock
						// still reads the entry's alert and repeat fields, so an entry without an
						// alert time gets no new alarm.
						mCalendar.setStartTime(System.currentTimeMillis() + 5 * 60 * 1000);
						mCalendar.setEndTime(mCalendar.getStartTime());
						ClockUtils.addClock(mActivity,mCalendar);
						dialog.dismiss();
					}
				})
				.create();
		// Stops the tone however the dialog closes, including both buttons.
		mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (r != null) {
					r.stop();
				}
			}
		});
		mDialog.show();
	}

}
