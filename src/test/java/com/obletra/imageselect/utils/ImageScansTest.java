/*
 * Fakes the MediaStore gallery query with a ContentProvider whose rows come from a static array.
 * It creates real empty files in Camera and Screenshots folders under the cache directory and runs
 * ImageScans.scan. The test waits on a latch for either callback, then checks the folders built
 * and the row count of DirAdapter.
 */
package com.obletra.imageselect.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.obletra.imageselect.adapter.DirAdapter;
import com.obletra.imageselect.listener.ImageLoadListener;
import com.obletra.imageselect.model.Folder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The image picker groups the gallery's pictures into one Folder per directory, newest first,
 * and its folder list shows one row per Folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageScansTest {

    /** Paths, newest first, that the gallery query answers with. */
    static String[] rows;

    /**
     * Answers every query with one row per path in rows, in array order, ignoring selection and
     * sort order. Robolectric creates this instance, so the data reaches it through the static
     * field.
     */
    public static class FakeMediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : rows) {
                // MatrixCursor.addRow throws IllegalArgumentException unless the projection has
                // exactly four columns; the path fills the first and the rest are 0.
                cursor.addRow(new Object[]{path, 0, 0, 0});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @After
    public void tearDown() {
        // Clears the scan results after each test so folders found here don't show up in another
        // one.
        ImageScans.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    private static File picture(File dir, String name) throws Exception {
        File f = new File(dir, name);
        // createNewFile returns false for a file that already exists, so a leftover file fails the
        // test here.
        assertTrue(f.createNewFile());
        return f;
    }

    @Test
    public void picturesAreGroupedByDirectory() throws Exception {
        File root = RuntimeEnvironment.getApplication().getCacheDir();
        File camera = new File(root, "Camera");
        File shots = new File(root, "Screenshots");
        assertTrue(camera.mkdirs() && shots.mkdirs());
        File newest = picture(camera, "a.jpg");
        File shot = picture(shots, "s.png");
        File older = picture(camera, "b.png");
        // notes.txt is on disk but not among the query rows.
        picture(camera, "notes.txt");
        // Newest first and interleaved: Camera, Screenshots, Camera.
        rows = new String[]{newest.getPath(), shot.getPath(), older.getPath()};
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // Registered under MediaStore.AUTHORITY, the fake receives the queries made for MediaStore
        // content URIs.
        Robolectric.buildContentProvider(FakeMediaProvider.class).create(info);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ImageScans scans = ImageScans.getInstance(RuntimeEnvironment.getApplication());
        // Either callback counts the latch down, so the wait also ends on failure; failure keeps
        // the message for the assertion below.
        final CountDownLatch done = new CountDownLatch(1);
        final String[] failure = {null};
        scans.scan(new ImageLoadListener() {
            @Override
            public void onSuccess() {
                done.countDown();
            }

            @Override
            public void onFail(String msg) {
                failure[0] = msg;
                done.countDown();
            }
        });
        // The await gives up after 10 s if neither callback arrives, and the assertion then fails.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(null, failure[0]);

        List<Folder> folders = scans.getList();
        assertEquals(2, folders.size());
        // Camera is expected first because its picture a.jpg is the first row; each name is the
        // directory name with a leading slash.
        assertEquals("/Camera", folders.get(0).getName());
        assertEquals(camera.getAbsolutePath(), folders.get(0).getPath());
        // getFirst is expected to be a.jpg, the first of Camera's two rows.
        assertEquals(newest.getPath(), folders.get(0).getFirst());
        assertEquals(2, folders.get(0).getSize());
        assertEquals("/Screenshots", folders.get(1).getName());
        assertEquals(1, folders.get(1).getSize());
        assertEquals(2, new DirAdapter(RuntimeEnvironment.getApplication(), null).getItemCount());
    }
}
