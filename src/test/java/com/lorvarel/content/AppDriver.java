package com.lorvarel.content;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Uses the app under Robolectric as a person would: starts an activity, follows every activity the app starts
 * (printing each screen: the activity and the texts it shows), types into fields and taps views.
 */
public final class AppDriver {
    private final Application mApp = RuntimeEnvironment.getApplication();
    private Activity mCurrent;

    public AppDriver() {
        // The person allows what the app asks for at its first start.
        shadowOf(mApp).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    public Activity start(Class<? extends Activity> cls) {
        return open(new Intent(mApp, cls));
    }

    public Activity current() {
        return mCurrent;
    }

    /** Runs the app (main looper and its background work) until it shows cls, following the activities it starts. */
    public <T extends Activity> T waitFor(Class<T> cls, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(mApp).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
            } else if (cls.isInstance(mCurrent)) {
                return cls.cast(mCurrent);
            } else {
                sleep();
            }
        }
        throw new AssertionError("did not reach " + cls.getSimpleName() + "; on " + describe(mCurrent));
    }

    /** Runs the app for a while without expecting a new screen. */
    public void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    public void type(String hint, String text) {
        for (View view : views(mCurrent.getWindow().getDecorView())) {
            if (view instanceof EditText && hint.contentEquals(String.valueOf(((EditText) view).getHint()))) {
                ((EditText) view).setText(text);
                return;
            }
        }
        throw new AssertionError("no field \"" + hint + "\" on " + describe(mCurrent));
    }

    public void tap(int id) {
        mCurrent.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts the screen shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View view : views(activity.getWindow().getDecorView())) {
            if (view instanceof TextView && view.isShown() && !(view instanceof EditText)
                    && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    public static String describe(Activity activity) {
        return activity == null ? "no screen" : activity.getClass().getSimpleName() + " " + texts(activity);
    }

    private Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            mCurrent = Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + describe(mCurrent));
        return mCurrent;
    }

    private static List<View> views(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        return views;
    }

    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
