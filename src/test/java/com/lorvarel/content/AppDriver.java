package com.lorvarel.content;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.ui.home.HomeActivity;
import com.lorvarel.content.ui.login.LoginActivity;
import com.lorvarel.content.view.ui.LauncherActivity;
import com.lorvarel.utils.http.CustomJsonRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Uses the app under Robolectric as a person would: starts an activity, follows every activity the app starts
 * (printing each screen: the activity and the texts it shows), types into fields and taps views.
 */
public final class AppDriver {
    public static final long WAIT = 90_000;
    private final Application mApp = RuntimeEnvironment.getApplication();
    private Activity mCurrent;
    /** The open screens, bottom first, with the intent that started each. */
    private final List<ActivityController<? extends Activity>> mStack = new ArrayList<>();
    private final List<Intent> mIntents = new ArrayList<>();

    public AppDriver() {
        // The person allows what the app asks for at its first start.
        shadowOf(mApp).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    public Activity start(Class<? extends Activity> cls) {
        return open(new Intent(mApp, cls));
    }

    /** Starts the screen this intent names, with its extras (a push bundle, the launcher's "class" deep link). */
    public Activity start(Intent intent) {
        return open(intent);
    }

    public Activity current() {
        return mCurrent;
    }

    /** From the program's start: LauncherActivity, LoginActivity, this teacher's login, then HomeActivity. */
    public HomeActivity login(String phone, String password) {
        // A new process for this person: no open screens, no stored session or login, no teacher in memory.
        for (int i = mStack.size() - 1; i >= 0; i--) {
            (i == mStack.size() - 1 ? mStack.get(i).pause() : mStack.get(i)).stop().destroy();
        }
        mStack.clear();
        mIntents.clear();
        mApp.getSharedPreferences("app_config", 0).edit().remove("cookie").remove("user_info").commit();
        CustomJsonRequest.mCookies = null;
        MyApplication.setTeacher(null);
        start(LauncherActivity.class);
        waitFor(LoginActivity.class, WAIT);
        type("请输入手机号", phone);
        type("请输入密码", password);
        tap(R.id.login);
        return waitFor(HomeActivity.class, WAIT);
    }

    /** Runs the app until the screen (or its open dialog) shows text, or a toast says it. */
    public void waitForText(String text) {
        long end = System.currentTimeMillis() + WAIT;
        while (!texts().contains(text) && !text.equals(ShadowToast.getTextOfLatestToast())) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no \"" + text + "\" on " + describe(mCurrent) + " " + texts());
            }
            step();
        }
    }

    /** The open popup window and dialog, if any, then the screen. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        PopupWindow popup = shadowOf(mApp).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null) {
            windows.add(popup.getContentView());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            windows.add(dialog.getWindow().getDecorView());
        }
        if (mCurrent != null) {
            windows.add(mCurrent.getWindow().getDecorView());
        }
        return windows;
    }

    /** The texts of the open popup window and dialog, if any, then those of the screen. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View window : windows()) {
            texts.addAll(texts(window));
        }
        return texts;
    }

    /**
     * Taps the shown view with this text (in the open popup or dialog first), or its nearest clickable parent;
     * a list still loading is waited for, as a person waits for the row to appear.
     */
    public void tapText(String text) {
        View target = find(text);
        long end = System.currentTimeMillis() + 10_000;
        while (target == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no \"" + text + "\" to tap on " + describe(mCurrent));
            }
            step();
            target = find(text);
        }
        click(target);
    }

    /** Taps the view, or its nearest clickable parent, and lets the app answer. */
    private void click(View target) {
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        step();
    }

    /** The shown view with this text in the open popup, dialog or screen, in that order; null when none shows it. */
    private View find(String text) {
        for (View window : windows()) {
            View view = find(window, text);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The person presses back. */
    public void back() {
        mCurrent.onBackPressed();
        step();
    }

    /** Runs the app (main looper and its background work) until it shows cls, following the activities it starts. */
    public <T extends Activity> T waitFor(Class<T> cls, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            if (!step() && cls.isInstance(mCurrent)) {
                return cls.cast(mCurrent);
            }
        }
        throw new AssertionError("did not reach " + cls.getSimpleName() + "; on " + describe(mCurrent));
    }

    /** Runs the app for a while without expecting a new screen (following any that it opens or closes). */
    public void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    /**
     * One turn of the main looper: opens a screen the app started, closes finished ones (a result goes back to
     * the screen below, which resumes), or waits a moment. True when the screens changed.
     */
    private boolean step() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(mApp).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            open(next);
            return true;
        }
        if (next != null) {
            mOutside.add(next);
        }
        for (int i = mStack.size() - 1; i >= 0; i--) {
            Activity activity = mStack.get(i).get();
            if (!activity.isFinishing()) {
                continue;
            }
            boolean top = i == mStack.size() - 1;
            // The result leaves as the system sends it: a parcelled copy, taken before the screen is destroyed.
            Intent result = parcelled(shadowOf(activity).getResultIntent(), activity.getClassLoader());
            mStack.remove(i).pause().stop().destroy();
            Intent request = mIntents.remove(i);
            if (top && !mStack.isEmpty()) {
                ActivityController<? extends Activity> below = mStack.get(mStack.size() - 1);
                try {
                    shadowOf(below.get()).receiveResult(request, shadowOf(activity).getResultCode(), result);
                } catch (RuntimeException notForResult) {
                    // started with startActivity: no result goes back
                }
                mCurrent = below.resume().get();
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("screen: " + describe(mCurrent));
            }
            return true;
        }
        sleep();
        return false;
    }

    public void type(String hint, String text) {
        for (View window : windows()) {
            for (View view : views(window)) {
                if (view instanceof EditText && hint.contentEquals(String.valueOf(((EditText) view).getHint()))) {
                    ((EditText) view).setText(text);
                    return;
                }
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
        return activity == null ? new ArrayList<>() : texts(activity.getWindow().getDecorView());
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root)) {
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
            if (!mStack.isEmpty()) {
                mStack.get(mStack.size() - 1).pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            mStack.add(controller);
            mIntents.add(intent);
            mCurrent = controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + describe(mCurrent));
        return mCurrent;
    }

    private static View find(View root, String text) {
        for (View view : views(root)) {
            if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        return null;
    }

    /** The view and all the views inside it, parents first. */
    public static List<View> views(View root) {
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

    /** Taps the view with this id in the row of the shown text (its nearest ancestor holding one), e.g. a row's delete button or a chart's flag. */
    public void tapBeside(String text, int id) {
        View row = find(text);
        while (row != null && row.findViewById(id) == null) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        if (row == null) {
            throw new AssertionError("no \"" + text + "\" beside a view " + id + " on " + describe(mCurrent));
        }
        row.findViewById(id).performClick();
        step();
    }

    /** The texts shown on the tab page with this label (TabLayoutUtils screens keep every page laid out). */
    public List<String> tabTexts(String tab) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) mCurrent)
                .getSupportFragmentManager().getFragments()) {
            if (f instanceof com.lorvarel.content.basic.BasicTabFragment
                    && tab.equals(((com.lorvarel.content.basic.BasicTabFragment) f).getTab()) && f.getView() != null) {
                return texts(f.getView());
            }
        }
        throw new AssertionError("no tab \"" + tab + "\" on " + describe(mCurrent));
    }

    /** Runs the app until the tab page with this label shows text. */
    public void waitForTabText(String tab, String text) {
        long end = System.currentTimeMillis() + WAIT;
        while (!tabTexts(tab).contains(text)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no \"" + text + "\" on tab " + tab + " " + tabTexts(tab));
            }
            step();
        }
    }

    /** The phone's gallery (MediaStore) holds these pictures, newest first, for the app's picture picker. */
    public void gallery(java.io.File... pictures) {
        Gallery.paths = new String[pictures.length];
        for (int i = 0; i < pictures.length; i++) {
            Gallery.paths[i] = pictures[i].getPath();
        }
        android.content.pm.ProviderInfo info = new android.content.pm.ProviderInfo();
        info.authority = android.provider.MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(Gallery.class).create(info);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    /** A small picture file (a PNG) such as a phone camera leaves in its gallery folder. */
    public java.io.File picture(String name) throws java.io.IOException {
        java.io.File dir = new java.io.File(mApp.getCacheDir(), "DCIM");
        dir.mkdirs();
        java.io.File file = new java.io.File(dir, name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.BLUE);
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** In the picture picker: ticks every picture shown, then confirms. */
    public void pickAllPictures() {
        waitFor(com.obletra.imageselect.ui.ImageListActivity.class, WAIT);
        long end = System.currentTimeMillis() + WAIT;
        while (mCurrent.findViewById(com.obletra.imageselect.R.id.id_item_select) == null && System.currentTimeMillis() < end) {
            step();
        }
        for (View view : views(mCurrent.getWindow().getDecorView())) {
            if (view.getId() == com.obletra.imageselect.R.id.id_item_select) {
                view.performClick();
            }
        }
        mCurrent.findViewById(com.obletra.imageselect.R.id.text_right).performClick();
        step();
    }

    /** Taps the view with this text inside the row that shows rowText (for row controls without an id). */
    public void tapTextInRow(String rowText, String text) {
        View row = find(mCurrent.getWindow().getDecorView(), rowText);
        View target = null;
        while (target == null && row != null && row.getParent() instanceof View) {
            row = (View) row.getParent();
            target = find(row, text);
        }
        if (target == null) {
            throw new AssertionError("no \"" + text + "\" beside \"" + rowText + "\" on " + describe(mCurrent));
        }
        click(target);
    }

    /** The texts of the fields (EditTexts) the screen shows, in layout order. */
    public List<String> fields() {
        List<String> texts = new ArrayList<>();
        for (View view : views(mCurrent.getWindow().getDecorView())) {
            if (view instanceof EditText && view.isShown()) {
                texts.add(((EditText) view).getText().toString());
            }
        }
        return texts;
    }

    /** The gallery's MediaStore: one row (path, date, width, height) per picture. */
    public static final class Gallery extends android.content.ContentProvider {
        static String[] paths = new String[0];
        /** Files the media scanner was handed (a camera's EXTRA_OUTPUT file), by their content URI's last segment. */
        static final List<String> scanned = new ArrayList<>();

        /** The media scanner: a scanned file gets a content URI (under EXTRA_STREAM); see mediaFile. */
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            scanned.add(extras == null ? arg : ((android.net.Uri) extras.getParcelable(Intent.EXTRA_STREAM)).getPath());
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, android.net.Uri.parse("content://media/external/images/media/" + (scanned.size() - 1)));
            return out;
        }


        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            for (String path : paths) {
                cursor.addRow(new Object[]{path, 0, 40, 30});
            }
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Types into the field with this id (for fields that show no hint). */
    public void typeInto(int id, String text) {
        ((EditText) mCurrent.findViewById(id)).setText(text);
    }

    /** What the app asked of other apps (intents without a component), oldest first. */
    private final List<Intent> mOutside = new ArrayList<>();

    /** Runs the app until it asks another app (an intent without component) for this action; returns that intent. */
    public Intent waitForOutside(String action) {
        long end = System.currentTimeMillis() + WAIT;
        while (System.currentTimeMillis() < end) {
            for (Intent asked : mOutside) {
                if (action.equals(asked.getAction())) {
                    mOutside.remove(asked);
                    return asked;
                }
            }
            step();
        }
        throw new AssertionError("no " + action + " asked for on " + describe(mCurrent) + ", toast "
                + ShadowToast.getTextOfLatestToast());
    }

    /** The other app answers the current screen's request (from waitForOutside) with this result. */
    public void answer(Intent request, int resultCode, Intent data) {
        shadowOf(mCurrent).receiveResult(request, resultCode, data);
        step();
    }

    /** Runs the services the app started, as the system does (an IntentService does its work on its own thread). */
    public void runServices() {
        for (Intent intent; (intent = shadowOf(mApp).getNextStartedService()) != null; ) {
            if (!mApp.getPackageName().equals(intent.getComponent().getPackageName())) {
                continue;
            }
            try {
                Class<? extends android.app.Service> cls =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Service.class);
                Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        step();
    }

    /**
     * Taps the shown view whose layout names this onClick handler (a row that shows no text of its own, such as
     * an empty "receiver" field).
     */
    public void tapHandler(String method) {
        for (View view : views(mCurrent.getWindow().getDecorView())) {
            if (view.isShown() && method.equals(onClickHandler(view))) {
                view.performClick();
                step();
                return;
            }
        }
        throw new AssertionError("no view calling " + method + " on " + describe(mCurrent));
    }

    private static String onClickHandler(View view) {
        try {
            java.lang.reflect.Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listeners = info.get(view);
            if (listeners == null) {
                return null;
            }
            java.lang.reflect.Field click = listeners.getClass().getDeclaredField("mOnClickListener");
            click.setAccessible(true);
            Object listener = click.get(listeners);
            if (listener == null) {
                return null;
            }
            java.lang.reflect.Field name = listener.getClass().getDeclaredField("mMethodName");
            name.setAccessible(true);
            return (String) name.get(listener);
        } catch (ReflectiveOperationException notDeclaredInTheLayout) {
            return null;
        }
    }

    /** The person swipes the shown lists up until the text shows (a tile or row further down). */
    public void scrollToText(String text) {
        for (int i = 0; i < 30 && find(mCurrent.getWindow().getDecorView(), text) == null; i++) {
            for (View view : views(mCurrent.getWindow().getDecorView())) {
                if (view instanceof android.support.v7.widget.RecyclerView && view.isShown()) {
                    view.scrollBy(0, Math.max(1, view.getHeight() / 2));
                }
            }
            step();
        }
    }

    /** Taps the AdapterView item (a ListView row) that shows this text, as the list's item click. */
    public void tapItem(String text) {
        View item = shown(text);
        while (!(item.getParent() instanceof android.widget.AdapterView)) {
            item = (View) item.getParent();
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) item.getParent();
        int position = list.getPositionForView(item);
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        step();
    }

    /** Runs the app until no window shows the text any more. */
    public void waitForGone(String text) {
        long end = System.currentTimeMillis() + WAIT;
        while (texts().contains(text)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("still \"" + text + "\" on " + describe(mCurrent));
            }
            step();
        }
    }

    private View shown(String text) {
        View view = find(text);
        if (view != null) {
            return view;
        }
        throw new AssertionError("no \"" + text + "\" on " + describe(mCurrent));
    }

    /** The last intent the app sent to another app (the dialer, the SMS app, the camera), or null. */
    public Intent outside() {
        return mOutside.isEmpty() ? null : mOutside.get(mOutside.size() - 1);
    }

    private static Intent parcelled(Intent intent, ClassLoader loader) {
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(loader);
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Runs the app until the requests it sent are answered (its request pool is idle): Robolectric drops what the
     * main looper still holds when a test ends, and a request waiting for that would hold a pool thread for good.
     */
    public void settle() {
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) com.lorvarel.utils.http.HttpConstants.mPools;
        long end = System.currentTimeMillis() + WAIT;
        while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
            step();
        }
    }

    /** The file behind a content URI the media scanner gave out, e.g. where the camera is to write its shot. */
    public java.io.File mediaFile(android.net.Uri uri) {
        return new java.io.File(Gallery.scanned.get(Integer.parseInt(uri.getLastPathSegment())));
    }
}
