/*
 * Binds a new ConnectService to a plain Application and initialises ITeacherHelper with a callback
 * that collects every Bundle the host sends. It then checks the key handshake and the reminder
 * alarms that ClockUtils schedules. ITeacherHelper's mInstance and HttpConstants.E_KEY are static,
 * so bindHost saves both and reset restores them, and the app's link made by earlier tests
 * survives. The tests fire alarms through Robolectric's AlarmManager shadow and idle the main
 * looper so the callback runs before the messages are checked.
 */
package com.lorvarel.content.common.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.exampl.ecloundmome_te.service.ConnectService;
import com.lorvarel.aidl.IMessageCallBack;
import com.lorvarel.content.bean.user.Teacher;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.common.database.ClockUtils;
import com.lorvarel.utils.http.HttpConstants;
import com.lorvarel.widget.view.calendar.BasicCalendar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import backend.StubSettings;

/** The app's link to the host app (ITeacherHelper) and its reminders (ClockUtils), with the host's ConnectService stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ITeacherHelperTest {

    /**
     * Filled by the binder callback; each fired reminder adds one Bundle.
     */
    private final List<Bundle> messages = new ArrayList<>();
    private Application app;
    /**
     * The saved static link and request key, put back in reset.
     */
    private Object appHelper;
    private String appKey;

    @Before
    public void bindHost() throws Exception {
        // The process keeps the app's own link (made by an earlier test's MyApplication): set it aside.
        appHelper = instance().get(null);
        appKey = HttpConstants.E_KEY;
        // The static link is cleared so the init below creates one for this test; the saved one
        // goes back in reset.
        instance().set(null, null);
        app = RuntimeEnvironment.getApplication();
        ConnectService host = Robolectric.setupService(ConnectService.class);
        // Answers the bind to the host's component with this test's ConnectService binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.zilunwangluo.ziyun",
                "com.exampl.ecloundmome_te.service.ConnectService"), host.onBind(new Intent()));
        Teacher teacher = new Teacher();
        teacher.setId("t1");
        // Teacher id t1 is what a fired reminder must carry as uid.
        MyApplication.setTeacher(teacher);
        ITeacherHelper.init(app, new IMessageCallBack.Stub() {
            @Override
            public boolean messageArrived(Bundle bundle) {
                messages.add(bundle);
                return true;
            }
        });
        // Idling the main looper delivers the bind, so the connection and the host's key are in
        // place before a test runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void reset() throws Exception {
        // Unbinds while getInstance still returns this test's link, before the saved link is
        // restored.
        ITeacherHelper.getInstance().unBindService(app);
        instance().set(null, appHelper);
        MyApplication.setTeacher(null);
        HttpConstants.E_KEY = appKey;
    }

    private static Field instance() throws NoSuchFieldException {
        Field instance = ITeacherHelper.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        return instance;
    }

    /**
     * Builds an hour-long entry with fixed repeat and alert codes; with these, addClock schedules
     * one alarm five minutes before the start, as the test below checks.
     */
    private static BasicCalendar entry(String id, long startTime) {
        BasicCalendar calendar = new BasicCalendar();
        calendar.setId(id);
        calendar.setStartTime(startTime);
        calendar.setEndTime(startTime + 3600_000L);
        calendar.setRepeatAlert("100");
        calendar.setAlertTime("102");
        return calendar;
    }

    @Test
    public void theHostsKeyBecomesTheRequestKey() {
        assertTrue(ITeacherHelper.getInstance().isConnected());
        // The key the host hands over on bind replaces the app's request key.
        assertEquals(StubSettings.eKey(), HttpConstants.E_KEY);
    }

    @Test
    public void aReminderFiresFiveMinutesAheadAndReachesTheCallback() {
        // Starting an hour ahead keeps the early trigger in the future: a start at now + 3600000
        // ms gives a trigger at now + 3300000 ms.
        long start = System.currentTimeMillis() + 3600_000L;
        ClockUtils.addClock(app, entry("e1", start));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(start - 5 * 60_000L, alarm.getTriggerAtMs());
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();

        // The fired alarm reaches the callback as one Bundle with key_type alarm, the entry's id
        // and the teacher's uid.
        assertEquals(1, messages.size());
        assertEquals("alarm", messages.get(0).getString("key_type"));
        assertEquals("e1", messages.get(0).getString("id"));
        assertEquals("t1", messages.get(0).getString("uid"));
    }

    @Test
    public void aCancelledReminderIsGone() {
        long start = System.currentTimeMillis() + 3600_000L;
        ClockUtils.addClock(app, entry("e1", start));
        ClockUtils.addClock(app, entry("e2", start));

        // A new entry with the same id and start is enough to cancel e1's alarm.
        ClockUtils.cancelClock(app, entry("e1", start));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Only e2's alarm remains, and firing it delivers e2.
        assertEquals(1, alarms.getScheduledAlarms().size());
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("e2", messages.get(0).getString("id"));
    }
}
