package com.lorvarel.utils.http;

import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 as 32 lowercase hex digits, and Base64 in the standard alphabet without line breaks.
 */
public class DigestUtils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * MD5 of the UTF-8 bytes of s.
     */
    public static String md5(String s) {
        MessageDigest mDigest = newDigest();
        mDigest.update(s.getBytes(Charset.forName("UTF-8")));
        return toHex(mDigest.digest());
    }

    /**
     * MD5 of everything left in the stream; the stream is not closed.
     */
    public static String md5(InputStream in) throws IOException {
        MessageDigest mDigest = newDigest();
        byte[] buffer = new byte[8192];
        int length;
        while ((length = in.read(buffer)) != -1) {
            mDigest.update(buffer, 0, length);
        }
        return toHex(mDigest.digest());
    }

    public static String encodeBase64(byte[] b) {
        return b == null ? null : Base64.encodeToString(b, Base64.NO_WRAP);
    }

    /**
     * Line breaks and spaces in s are skipped. Text that is not Base64 gives null.
     */
    public static byte[] decodeBase64(String s) {
        if (s == null) {
            return null;
        }
        try {
            return Base64.decode(s, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(chars);
    }
}
