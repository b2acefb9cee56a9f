/*
 * Finds which device folders hold JPEG or PNG images, taking image paths from the MediaStore. One
 * shared instance, built by getInstance with the first Context passed, keeps the folder list. scan
 * refills that list on a background thread, and callers read it through getList after onSuccess.
 * Each folder is recorded once, with its path, its last path segment, the first image path seen
 * and a count of its .jpg, .jpeg and .png files. clear drops the Context and the instance, so the
 * next getInstance call builds a new one.
 */
package com.obletra.imageselect.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import com.obletra.imageselect.listener.ImageLoadListener;
import com.obletra.imageselect.model.Folder;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ImageScans {

    private Context mContext;
    //使用单例模式
    private static ImageScans mInstance;
    //查询条件
    private String[] mColumns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT};
    /**
     * Matches either MIME type in mArgs, bound in order to the two placeholders.
     */
    private String mWhere = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "= ?";
    private String[] mArgs = {"image/jpeg", "image/png"};
    //去重用的
    private HashSet<String> mDirPaths = new HashSet<>();
    private List<Folder> mList = new ArrayList<>();
    /**
     * Set while a worker thread runs; a scan call made in the meantime returns without starting
     * another scan or calling its listener.
     */
    private boolean isScanning = false;


    private ImageScans(Context context) {
        this.mContext = context;
    }

    public List<Folder> getList() {
        return mList;
    }

    public void setList(List<Folder> mList) {
        this.mList = mList;
    }

    public static ImageScans getInstance(Context mContext) {
        if (mInstance == null) {
            synchronized (ImageScans.class) {
                if (mInstance == null) {
                    mInstance = new ImageScans(mContext);
                }
            }
        }
        return mInstance;
    }

    //游标为空或没有数据时返回true
    private boolean Close(Cursor mCursor) {
        // True for a null or empty cursor, and only the empty one is closed; a cursor with rows
        // stays open for the caller to read and close.
        if (mCursor != null) {
            if (mCursor.getCount() == 0) {
                mCursor.close();
                return true;
            }
            return false;
        }
        return true;
    }

    public void scan(final ImageLoadListener mListener) {
        // Reported synchronously on the caller's thread, unlike the results of the query below.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            mListener.onFail("无SD卡");
            return;
        }
        if (!isScanning) {
            isScanning = true;
            // Emptied before the thread starts, so getList holds only the folders added so far
            // until onSuccess.
            mList.clear();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Newest images come first, so each folder's first image is its most recently
                    // added one, and folders are ordered by their newest image.
                    Cursor mCursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mColumns, mWhere, mArgs, MediaStore.Images.Media.DATE_ADDED + " Desc");
                    if (Close(mCursor)) {
                        isScanning = false;
                        mListener.onFail("手机还没有照片哦,亲");
                    } else {
                        String path;
                        while (mCursor.moveToNext()) {
                            path = mCursor.getString(0);
                            File f = new File(path);
                            File pf = f.getParentFile();
                            if (pf == null) {
                                continue;
                            }
                            String dirpath = pf.getAbsolutePath();
                            if (!mDirPaths.contains(dirpath)) {
                                mDirPaths.add(dirpath);
                                Folder mFolder = new Folder();
                                mFolder.setFirst(path);
                                mFolder.setPath(dirpath);
                                // Keeps the leading slash: "/storage/DCIM/Camera" gives "/Camera".
                                mFolder.setName(dirpath.substring(dirpath.lastIndexOf("/")));
                                // A directory that can't be listed is skipped, but its path stays
                                // in mDirPaths, so later images in it are skipped too.
                                if (pf.listFiles() == null) {
                                    continue;
                                }
                                // Counts files by their name ending, case-sensitive, so the size
                                // can differ from the number of MediaStore rows for the folder.
                                mFolder.setSize(pf.list(new FilenameFilter() {
                                    @Override
                                    public boolean accept(File dir, String filename) {
                                        return (filename.endsWith(".jpg") || filename.endsWith(".jpeg") || filename.endsWith(".png"));
                                    }
                                }).length);

                                mList.add(mFolder);
                            }
                        }
                        mCursor.close();
                        mDirPaths.clear();
                        // onSuccess runs on the worker thread, and isScanning is reset only after
                        // it returns.
                        mListener.onSuccess();
                        isScanning = false;
                    }
                }
            }).start();
        }
    }

    //释放Context引用
    public void clear() {
        mContext = null;
        mInstance = null;
    }
}
