package com.lorvarel.utils.file;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.util.Arrays;

/**
 * Reading and installing downloaded .apk files.
 */
public class APKUtils {

    /**
     * Hands the file to the system installer. Returns 0 when the installer was started, -1 when
     * the file is not a readable package, and 1 when it updates an installed package but is
     * signed with another key (the system would refuse it).
     */
    public static int install(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null) {
            return -1;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(archive.packageName, PackageManager.GET_SIGNATURES);
            if (archive.signatures != null && installed.signatures != null
                    && !Arrays.equals(archive.signatures, installed.signatures)) {
                return 1;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // not installed yet: nothing to compare
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return 0;
    }

    /**
     * The file name and path of an .apk, or null when the file is not a package the system can
     * read.
     */
    public static APKInfo getAPKInfo(Context context, String apkPath) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        if (info == null) {
            return null;
        }
        return new APKInfo(new File(apkPath).getName(), apkPath);
    }
}
