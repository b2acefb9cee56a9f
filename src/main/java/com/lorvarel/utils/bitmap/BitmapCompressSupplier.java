package com.lorvarel.utils.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;

import com.google.android.agera.Supplier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the files of an upload, with every picture scaled down and re-encoded as JPEG first.
 * It runs on the upload thread of HttpFileRepository; files that are not pictures are sent as
 * they are.
 */
public class BitmapCompressSupplier implements Supplier<File[]> {
    /**
     * The longer side of a compressed picture is at most this many pixels.
     */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private List<String> mFileList;

    public BitmapCompressSupplier() {
    }

    /**
     * The paths of the next upload; null or empty entries are skipped.
     */
    public void setFileList(List<String> files) {
        this.mFileList = files;
    }

    /**
     * The files to upload, in the order given; an empty array when there are none.
     */
    @NonNull
    @Override
    public File[] get() {
        List<String> list = mFileList;
        List<File> files = new ArrayList<>();
        if (list != null) {
            for (String path : list) {
                if (path == null || path.isEmpty()) {
                    continue;
                }
                File source = new File(path);
                if (!source.isFile()) {
                    continue;
                }
                File compressed = compress(source);
                files.add(compressed == null ? source : compressed);
            }
        }
        return files.toArray(new File[0]);
    }

    /**
     * A scaled JPEG copy in the temporary directory, or null when the file is not a picture.
     */
    private File compress(File source) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            return null;
        }
        FileOutputStream out = null;
        try {
            File dir = new File(System.getProperty("java.io.tmpdir"), "compress");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File target = File.createTempFile("img", ".jpg", dir);
            out = new FileOutputStream(target);
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            return target;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
