/*
 * Routes an incoming Bundle to a handler chosen by its key_type string, and the boolean result
 * says whether the message was acted on. For three push channels a click action is turned into an
 * Intent by PushBeanUtils and started on the given Context, and one channel can also store a token
 * on MyApplication. The alarm branch looks up a calendar entry by id in the application database
 * and schedules it with ClockUtils. It then either shows a dialog on the current top activity or
 * launches LauncherActivity with the entry attached.
 */
package com.lorvarel.content.common.aidl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.common.database.ClockUtils;
import com.lorvarel.content.common.utils.PushBeanUtils;
import com.lorvarel.content.common.utils.ViewUtils;
import com.lorvarel.content.view.ui.LauncherActivity;
import com.lorvarel.widget.view.calendar.BasicCalendar;

import org.json.JSONException;
import org.json.JSONObject;

public class IMessageProcessHelper {

    /**
     * Compares key_type against four fixed values; a missing or unknown type returns false, so
     * callers can tell an unhandled message from a handled one.
     */
    public static boolean process(Context mContext, Bundle mBundle) {
        String type = mBundle.getString("key_type");
        if ("huawei".equals(type)) {
            return processHuaWeiMessage(mContext,mBundle);
        }
        if ("xiaomi".equals(type)) {
            return processXiaoMiMessage(mContext,mBundle);
        }
        if ("jpush".equals(type)) {
            return processJPushMessage(mContext,mBundle);
        }
        if ("alarm".equals(type)) {
            return processAlarmMessage(mContext,mBundle);
        }
        return false;
    }

    private static boolean processHuaWeiMessage(Context mContext, Bundle mBundle) {
        System.out.println("===处理华为消息===");
        String action = mBundle.getString("key_action");
        // A setToken action stores key_data on the application and counts as handled even if that
        // data is null.
        if ("setToken".equals(action)) {
            MyApplication.getInstance().setHwToken(mBundle.getString("key_data"));
            return true;
        }
        if ("key_click".equals(action)) {
            String data = mBundle.getString("key_data");
            // key_pushType defaults to -1 when absent; PushBeanUtils picks the target from type
            // and data, and a null Intent leaves the message unhandled.
            Intent mIntent = PushBeanUtils.getIntent(mContext,mBundle.getInt("key_pushType",-1),data);
            if(mIntent!=null){
                mContext.startActivity(mIntent);
                return true;
            }
        }
        return false;
    }

    private static boolean processXiaoMiMessage(Context mContext, Bundle mBundle) {
        System.out.println("===处理小米消息===");
        String action = mBundle.getString("key_action");
        String data = mBundle.getString("key_data");
        if ("key_click".equals(action)) {
            Intent mIntent = PushBeanUtils.getIntent(mContext,mBundle.getInt("key_pushType",-1),data);
            if(mIntent!=null){
                mContext.startActivity(mIntent);
                return true;
            }
        }
        return false;
    }

    private static boolean processJPushMessage(Context mContext, Bundle mBundle) {
        System.out.println("===处理极光消息===");
        String action = mBundle.getString("key_action");
        String data = mBundle.getString("key_data");
        if ("key_click".equals(action)) {
            try {
                // key_data must be a JSON object whose message field holds another JSON object as
                // a string, so it is parsed twice; a failure at either level is caught, logged and
                // ends in false.
                JSONObject bean = new JSONObject(data);
                Intent mIntent = PushBeanUtils.getIntent(mContext, new JSONObject(bean.optString("message")));
                if(mIntent!=null){
                    mContext.startActivity(mIntent);
                    return true;
                }
            } catch (JSONException mE) {
                System.out.println("===不能转化为JsonObject===" + mE.getMessage());
                mE.printStackTrace();
            }
        }
        return false;
    }

    private static boolean processAlarmMessage(final Context mContext, Bundle mBundle) {
        System.out.println("===处理闹钟消息===");
        String id = mBundle.getString("id");
        final BasicCalendar mCalendar = MyApplication.getInstance().getDataBaseDao().selectCalendar(id);
        // No entry for the id means nothing is scheduled and false is returned.
        if (mCalendar != null) {
            ClockUtils.addClock(mContext,mCalendar);
            // runOnUiThread puts the dialog on the front activity's main thread; getTopActivity is
            // read again inside run, so the dialog goes to whichever activity is on top when the
            // Runnable executes.
            if (MyApplication.getInstance().getTopActivity() != null) {
                MyApplication.getInstance().getTopActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewUtils.showDialog(MyApplication.getInstance().getTopActivity(),mCalendar);
                    }
                });
            } else {
                Intent mIntent = new Intent();
                mIntent.setClass(mContext, LauncherActivity.class);
                mIntent.putExtra("id", id);
                mIntent.putExtra("data", mCalendar);
                // FLAG_ACTIVITY_NEW_TASK lets the launch work when mContext is not an Activity;
                // LauncherActivity gets both the id and the calendar entry as extras.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mIntent);
            }
            return true;
        }
        return false;
    }

    private static boolean processPassThroughMessage(Context mContext, Bundle mBundle) {
        return true;
    }
}
