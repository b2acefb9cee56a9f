package com.lorvarel.utils.http;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Triple DES in ECB mode with PKCS#5 padding. The key is text, such as the 32 hex digits of
 * md5(salt + E_KEY); its first 24 bytes make the three DES keys.
 */
public class Des3Utils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";

    /**
     * Encrypts the UTF-8 bytes of data. Returns null when the key is shorter than 24 bytes.
     */
    public static byte[] des3EncodeECB(String key, String data) {
        try {
            Cipher mCipher = Cipher.getInstance(TRANSFORMATION);
            mCipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
            return mCipher.doFinal(data.getBytes(UTF_8));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decrypts data to UTF-8 text. Null data, a wrong key or bad padding give null.
     */
    public static String des3DecodeECB(String key, byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            Cipher mCipher = Cipher.getInstance(TRANSFORMATION);
            mCipher.init(Cipher.DECRYPT_MODE, secretKey(key));
            return new String(mCipher.doFinal(data), UTF_8);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static SecretKey secretKey(String key) throws GeneralSecurityException {
        return SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key.getBytes(UTF_8)));
    }
}
