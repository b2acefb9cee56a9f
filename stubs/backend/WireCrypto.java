package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Stands in for the school back end's side of the request encryption: md5 hex digests, 3DES-ECB with
 * PKCS5 padding keyed by the first 24 ASCII characters of md5(salt + E key), and standard Base64.
 */
final class WireCrypto {

    private WireCrypto() {
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The key text both sides derive for one salt. */
    static String key(String salt, String eKey) {
        return md5(salt + eKey);
    }

    static String encrypt(String keyHex, String plain) {
        return Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, keyHex, plain.getBytes(StandardCharsets.UTF_8)));
    }

    /** Decrypts Base64 text (line breaks and the URL-safe alphabet tolerated); throws on a wrong key. */
    static String decrypt(String keyHex, String base64) {
        String clean = base64.replaceAll("\\s", "").replace('-', '+').replace('_', '/');
        return new String(run(Cipher.DECRYPT_MODE, keyHex, Base64.getDecoder().decode(clean)), StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, String keyHex, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(mode, SecretKeyFactory.getInstance("DESede")
                    .generateSecret(new DESedeKeySpec(keyHex.getBytes(StandardCharsets.US_ASCII))));
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new IllegalArgumentException("3DES " + (mode == Cipher.ENCRYPT_MODE ? "encrypt" : "decrypt") + " failed", e);
        }
    }
}
