// Stand-in for the platform's DesCommonUtils: 3DES (ECB) and DES (CBC) with javax.crypto on Base64 text.
// The key comes from the system property "ordercenter.des.key"; a bad ciphertext throws an unchecked exception.
package com.weltetia.common.entity;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCommonUtils {
    public static String key = System.getProperty("ordercenter.des.key", "ordercenter-local-des-key");

    public static String encryptThreeDESECB(String src, String key) {
        if (src == null || src.length() == 0) {
            return src;
        }
        return Base64.encodeToString(threeDes(Cipher.ENCRYPT_MODE, key, src.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decryptThreeDESECB(String src, String key) {
        if (src == null || src.length() == 0) {
            return src;
        }
        return new String(threeDes(Cipher.DECRYPT_MODE, key, Base64.decode(src, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    /** DES in CBC mode; the first 8 key bytes are both the key and the IV. */
    public static String decryptForDesCbc(String src, String key) {
        if (src == null || src.length() == 0) {
            return src;
        }
        try {
            byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 8);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes)),
                    new IvParameterSpec(keyBytes));
            return new String(cipher.doFinal(Base64.decode(src, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("DES-CBC decryption failed", e);
        }
    }

    private static byte[] threeDes(int mode, String key, byte[] data) {
        try {
            byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 24);
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(keyBytes)));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalArgumentException("3DES failed", e);
        }
    }
}
