/*
 * Stand-in for the video engine's security utility, a native library that is not to be had here.
 * It encrypts for real with javax.crypto: the key text is hashed to the cipher's key, and the
 * cipher text travels as Base64.
 */
package xiaoying.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class QSecurityUtil {

    public static String encrypt(String algorithm, String key, String text) throws Exception {
        Cipher cipher = cipher(algorithm, key, Cipher.ENCRYPT_MODE);
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String algorithm, String key, String text) throws Exception {
        Cipher cipher = cipher(algorithm, key, Cipher.DECRYPT_MODE);
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(String algorithm, String key, int mode) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        SecretKeyFactory factory = SecretKeyFactory.getInstance(algorithm);
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(mode, factory.generateSecret(new DESKeySpec(Arrays.copyOf(digest, 8))));
        return cipher;
    }
}
