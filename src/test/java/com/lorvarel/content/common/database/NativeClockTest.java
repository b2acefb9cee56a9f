/*
 * Uses the app's own application and waits for the host link to connect. It then adds a no-repeat
 * reminder two hours ahead on a worker thread and checks that an alarm is scheduled within a day.
 */
package com.lorvarel.content.common.database;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.user.Teacher;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.common.aidl.ITeacherHelper;
import com.lorvarel.widget.view.calendar.BasicCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The teacher's own morning-check reminder goes to the host app's alarms (ClockUtils.addClock -> addNativeClock). */
@RunWith(RobolectricTestRunner.class)
public class NativeClockTest {

    @Test
    public void aReminderWithoutRepeatStillAheadGetsOneAlarm() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // Idles the main looper up to 500 times until ITeacherHelper reports a connection; if it
        // never connects, the loop ends without failing.
        for (int i = 0; i < 500 && !ITeacherHelper.getInstance().isConnected(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        Teacher teacher = new Teacher();
        teacher.setId("t1");
        MyApplication.setTeacher(teacher);
        final BasicCalendar reminder = new BasicCalendar();
        reminder.setId("t1");
        // Takes the first repeat option from the resources, the case without repeat.
        reminder.setRepeatAlert(app.getResources().getStringArray(R.array.medically_repeat)[0]);
        reminder.setStartTime(System.currentTimeMillis() + 2 * 60 * 60 * 1000);

        // addClock runs on its own thread with a 10 s join, so a call that blocks fails the test
        // with a message instead of hanging it; as a daemon, a stuck thread does not keep the JVM
        // alive.
        Thread adding = new Thread(new Runnable() {
            @Override
            public void run() {
                ClockUtils.addClock(RuntimeEnvironment.getApplication(), reminder);
            }
        });
        adding.setDaemon(true);
        adding.start();
        adding.join(10_000);
        assertFalse("addClock never returned", adding.isAlive());

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm());
        // A start two hours ahead with no repeat must give a trigger no later than 24 h from now.
        assertTrue(shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs() <= System.currentTimeMillis() + 24 * 60 * 60 * 1000);
    }
}
