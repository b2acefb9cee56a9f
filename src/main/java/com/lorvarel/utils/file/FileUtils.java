/*
 * Keeps local files in line with an expected MD5 digest, copies or unpacks bundled Android assets
 * into the filesystem, reads an asset as one string, and collects package info for the .apk files
 * in a directory. saveFile checks any existing file at dir + fileName by digest and returns early
 * on a match; otherwise it writes the stream to disk, optionally posting progress to a Handler,
 * and checks the digest again. Every digest check goes through md5File and getFileMD5, which
 * hashes with DigestUtils. The asset methods read through the Context's AssetManager, and
 * closeQuietly closes streams while only logging errors.
 */
package com.lorvarel.utils.file;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.DigestUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * 存储指定文件。
     *
     * @param dir       文件存储路径。
     * @param fileName  文件名。
     * @param is        输入流。
     * @param md5File   进行校验必须提供md5 值。
     * @return 文件是否存在 {@link FileUtils#isExistsFile(String, String)}
     */
    public static int saveFile(String dir, String fileName, InputStream is, String md5File) {
        // Passes no Handler and a size of -1, so no progress messages are sent, because the
        // progress branch needs both a non-null handler and a positive size.
        return saveFile(null, dir, fileName, is, -1, md5File);
    }


    /**
     * 存储指定文件。
     *
     * @param dir       文件存储路径。
     * @param fileName  文件名。
     * @param is        输入流。
     * @param size      输入流所需加载文件的大小。
     * @param md5File   进行校验必须提供md5 值。
     * @return 返回文件是否存在 {@link FileUtils#isExistsFile(String, String) }
     *             -1：文件校验不成功.
     *              0：失败。
     *              1：文件校验成功并且文件存在。
     */
    public static int saveFile(Handler mHandler, String dir, String fileName, InputStream is, int size, String md5File) {
        // The path is dir and fileName joined with no separator added, so dir must already end
        // with one, for example "/data/app/" + "a.apk".
        File mFile = new File(dir + fileName);
        if (mFile.exists()) {//验证文件是否存在
            // md5File returns false when the expected digest is null or empty, so without a digest
            // an existing file is always deleted and written again.
            if (md5File(dir + fileName, md5File)) {//验证文件是否符合需求文件
                return 1;//文件存在
            } else {
                //文件存在但文件非服务器文件
                mFile.delete();
            }
        } else {
            // Only the parent directory is created here; the file itself is created by the
            // FileOutputStream below.
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }

        FileOutputStream mFileOutputStream = null;
        try {
            mFileOutputStream = new FileOutputStream(mFile);
            byte[] buf = new byte[1024];
            int read;
            int readSize = 0;
            while ((read = is.read(buf)) != -1) {
                mFileOutputStream.write(buf, 0, read);
                readSize += read;
                // One message is sent per 1 KB chunk, with what = 1 and the percentage under the
                // "progress" key of its Bundle.
                if (mHandler != null && size > 0) {
                    Message mMessage = new Message();
                    mMessage.what = 1;
                    Bundle mBundle = new Bundle();
                    // Computed in double so the division does not floor to 0; for example 2048
                    // bytes read of a size of 4096 gives 2048 * 1.0 / 4096 * 100 = 50. If the
                    // stream holds more than size bytes, values above 100 are sent.
                    mBundle.putInt("progress", (int) (readSize * 1.0 / size * 100));
                    mMessage.setData(mBundle);
                    mHandler.sendMessage(mMessage);
                }
            }
            // Both streams are closed before hashing, so the bytes are on disk when getFileMD5
            // reads the file back; the finally block closes them again through closeQuietly.
            mFileOutputStream.close();
            is.close();
            // Gives -1 when the written file does not match the digest, which includes the case
            // where no digest was given.
            return md5File(dir + fileName, md5File) ? 1 : -1;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(mFileOutputStream);
            closeQuietly(is);
        }
        // Reached only after an IOException was caught and logged; the finally block has already
        // closed both streams.
        return 0;
    }

    /**
     * 校验文件是在存在且md5 值是否相等。
     *
     * @param path      校验的文件路径;
     * @param md5File   文件存在的md5 值，用于校验存在文件是否与本地需求的文件相同。
     * @return          true: 文件存在且校验通过。
     *                  false: 校验不通过。
     */
    public static boolean isExistsFile(String path, String md5File) {
        File mFile = new File(path);
        if (mFile.exists()) {
            // path is the full file path here, unlike saveFile, which takes the directory and the
            // name separately.
            return md5File(path, md5File);
        }
        return false;

    }

    /**
     * 校验文件是否md5 值相同。
     *
     * @param path          校验的文件路径。
     * @param md5File       校验MD5值。
     * @return              MD5值相等返回 true or false。
     */
    public static boolean md5File(String path, String md5File) {
        boolean isMD5File = false;
        // An empty path or empty expected digest gives false without reading the file.
        if (StringUtils.isNotEmpty(path) && StringUtils.isNotEmpty(md5File)) {
            String mFileMD5 = getFileMD5(path);
            // String.equals is case-sensitive and false when getFileMD5 returned null, so the
            // expected value must match DigestUtils' output format exactly.
            isMD5File = md5File.equals(mFileMD5);
        }
        return isMD5File;
    }

    /**
     * 获取文件的MD5值。
     *
     * @param path  文件路径。
     * @return      返回文件的MD5值，获取文件的MD5 值失败，返回以：null。
     */
    public static String getFileMD5(String path) {
        // Stays null for an empty path, a missing file, or a read error, and those cases cannot be
        // told apart by the caller.
        String fileMD5 = null;

        if (StringUtils.isNotEmpty(path)) {
            File mFile = new File(path);
            if (mFile.exists()) {
                try {
                    InputStream is = new FileInputStream(mFile);
                    fileMD5 = DigestUtils.md5(is);
                    is.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return fileMD5;
    }

    /**
     * 把asset中的资源文件或目录拷贝到手机文件系统.
     *
     * @param context        Sets the context.
     * @param fileName       asset 中的文件或目录名.
     * @param path           输出目录.
     */
    public static void copyAssetFile(Context context, String fileName, String path) throws IOException {
        // AssetManager.list gives the child names of an asset directory and an empty array for a
        // plain file, and that difference chooses the branch below. IOExceptions go to the caller.
        String[] fileList = context.getAssets().list(fileName);
        if(fileList.length<=0){
            //是一个文件
            InputStream is = context.getAssets().open(fileName);
            // If path is an existing directory, the file is placed inside it under fileName;
            // otherwise path itself is the target file. For example, fileName "a.json" with the
            // existing directory "/sdcard/out" writes "/sdcard/out/a.json".
            FileOutputStream fos = new FileOutputStream(new File(path).isDirectory() ? new File(path+File.separator+fileName) : new File(path));
            byte[] buffer = new byte[1024];
            int byteCount=0;
            while((byteCount=is.read(buffer))!=-1) {//循环从输入流读取 buffer字节
                fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
            }
            fos.flush();//刷新缓冲区
            is.close();
            fos.close();
        }else{
            //是一个目录
            File file =  new File(path);
            //创建目录后递归拷贝子文件
            file.mkdirs();
            for(String childName:fileList){
                // Each child is copied to a path with the same name, for example asset "web" to
                // "/x/web" copies "web/index.html" to "/x/web/index.html". That target is not yet
                // a directory, so a file child is written to it directly.
                copyAssetFile(context, fileName+"/"+childName, path+"/"+childName);
            }
        }
    }

    /**
     * Extracts every entry of a zip asset under path, replacing existing files and creating
     * directories for directory entries. Entry names are appended to path with File.separator.
     * IOExceptions propagate to the caller, and the zip stream is closed in the finally block.
     */
    public static void unZipAssetFile(Context context, String fileName, String path) throws IOException {
        File mFile = new File(path);
        if (!mFile.exists()) {
            mFile.mkdirs();
        }
        InputStream inputStream = context.getAssets().open(fileName);
        ZipInputStream zipInputStream = new ZipInputStream(inputStream);
        try {
            ZipEntry zipEntry = zipInputStream.getNextEntry();
            // One 1 MB buffer is reused for every entry.
            byte[] buffer = new byte[1024 * 1024];

            while (zipEntry != null) {
                if (!zipEntry.isDirectory()) {
                    // createNewFile needs the parent folder to exist, which holds when the archive
                    // lists a directory entry before the files inside it.
                    mFile = new File(path + File.separator + zipEntry.getName());
                    if (mFile.exists()) {
                        mFile.delete();
                    }
                    mFile.createNewFile();
                    FileOutputStream fileOutputStream = new FileOutputStream(mFile);
                    try {
                        int len;
                        // ZipInputStream.read returns -1 at the end of the current entry, so this
                        // loop copies exactly one entry.
                        while ((len = zipInputStream.read(buffer)) > 0) {
                            fileOutputStream.write(buffer, 0, len);
                        }
                    } finally {
                        fileOutputStream.close();
                    }
                } else {
                    mFile = new File(path + File.separator + zipEntry.getName());
                    if (!mFile.exists()) {
                        mFile.mkdirs();
                    }
                }
                // Moves to the next entry, or gives null after the last one, which ends the loop.
                zipEntry = zipInputStream.getNextEntry();
            }
        } finally {
            zipInputStream.close();
        }

    }

    /**
     * Extracts only those .apk entries of a zip asset whose bare file name appears in mInfoList,
     * and stores each written file's absolute path into the matching APKInfo. An empty list
     * returns at once, and errors are logged rather than thrown.
     */
    public static void unZipAssetAPK(Context context, String fileName, String path, List<APKInfo> mInfoList) {
        if (StringUtils.isEmpty(mInfoList)) {
            return;
        }
        // mStrings runs parallel to mInfoList, so an index found in it addresses the same APKInfo
        // in the list.
        List<String> mStrings = new ArrayList<>(mInfoList.size());
        for (APKInfo mInfo : mInfoList) {
            mStrings.add(mInfo.getFileName());
        }
        File mFile = new File(path);
        if (!mFile.exists()) {
            mFile.mkdirs();
        }
        InputStream inputStream;
        try {
            // If the asset cannot be opened, the method logs the error and returns without
            // extracting anything.
            inputStream = context.getAssets().open(fileName);
        } catch (IOException mE) {
            mE.printStackTrace();
            return;
        }
        ZipInputStream zipInputStream = new ZipInputStream(inputStream);
        ZipEntry zipEntry = null;
        try {
            zipEntry = zipInputStream.getNextEntry();
        } catch (IOException mE) {
            mE.printStackTrace();
            return;
        }
        byte[] buffer = new byte[1024 * 1024];

        while (zipEntry != null) {
            if (zipEntry.isDirectory()) {
                mFile = new File(path + File.separator + zipEntry.getName());
                if (!mFile.exists()) {
                    mFile.mkdirs();
                }
            } else {
                // Looks up the last path segment of the entry name, for example "apps/game.apk"
                // gives "game.apk"; p is its position in the list or -1. With duplicate names,
                // indexOf picks the first, so only that APKInfo gets the path.
                int p = mStrings.indexOf(zipEntry.getName().substring(zipEntry.getName().lastIndexOf(File.separator) + 1));
                if (zipEntry.getName().endsWith(".apk") && p >= 0) {
                    mFile = new File(path + File.separator + zipEntry.getName());
                    if (mFile.exists()) {
                        mFile.delete();
                    }
                    FileOutputStream fileOutputStream = null;
                    try {
                        mFile.createNewFile();
                        fileOutputStream = new FileOutputStream(mFile);
                        int len;
                        while ((len = zipInputStream.read(buffer)) > 0) {
                            fileOutputStream.write(buffer, 0, len);
                        }
                        fileOutputStream.close();
                        // The path is recorded only after the whole entry has been written and
                        // closed; if an IOException occurs, that APKInfo keeps whatever path it
                        // had before.
                        mInfoList.get(p).setPath(mFile.getAbsolutePath());
                    } catch (IOException mE) {
                        mE.printStackTrace();
                    } finally {
                        closeQuietly(fileOutputStream);
                    }
                }
            }
            try {
                // A failure reading the next entry ends the loop, and the remaining entries are
                // not extracted.
                zipEntry = zipInputStream.getNextEntry();
            } catch (IOException mE) {
                mE.printStackTrace();
                zipEntry = null;
            }
        }
        try {
            zipInputStream.close();
        } catch (IOException mE) {
            mE.printStackTrace();
        }
    }


    /**
     * Reads an asset line by line with the platform default charset and joins the lines with no
     * separator, so line breaks are dropped; for example "{\n\"a\":1\n}" gives "{\"a\":1}". On a
     * read error it returns whatever was read before the error, possibly an empty string.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(bf);
        }
        return stringBuilder.toString();
    }


    /**
     * Returns null for an empty path, a path that is not a directory, or a directory with no .apk
     * files. Otherwise it returns one APKInfo for each file APKUtils could read; files it could
     * not read are skipped, so the list may be empty.
     */
    public static List<APKInfo> getDirAPKInfo(Context mContext, String filePath) {
        if (StringUtils.isNotEmpty(filePath)) {
            File mDir = new File(filePath);
            if (mDir.exists() && mDir.isDirectory()) {
                File[] mFiles = mDir.listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File mFile, String mS) {
                        // The match is case-sensitive, so names ending in ".APK" are left out.
                        if (StringUtils.isNotEmpty(mS) && mS.endsWith(".apk")) {
                            return true;
                        }
                        return false;
                    }
                });
                if (mFiles != null && mFiles.length > 0) {
                    List<APKInfo> list = new ArrayList<>(mFiles.length);
                    for (File f : mFiles) {
                        APKInfo mInfo = APKUtils.getAPKInfo(mContext, f.getAbsolutePath());
                        if (mInfo != null) {
                            list.add(mInfo);
                        }
                    }
                    return list;
                }
            }

        }

        return null;
    }

    /**
     * A null argument is ignored, and an IOException from close is only logged.
     */
    private static void closeQuietly(Closeable mCloseable) {
        if (mCloseable != null) {
            try {
                mCloseable.close();
            } catch (IOException mE) {
                mE.printStackTrace();
            }
        }
    }

}
