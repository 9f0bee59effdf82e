package com.bt.smart.truck_broker.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with Base64 text, the form in which the server sends the shipper's phone
 * number and some other data. KEY and IV are the 16-byte secret the app shares with the server.
 */
public class AesUtils {

    public static final String KEY = "bt4Smart7Truck2B";
    public static final String IV = "9Broker5Driver0X";

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * The clear text, or "" when the text is empty or does not decrypt with this key.
     */
    public static String decrypt(String content, String key, String iv) {
        if (StringUtils.isEmpty(content)) {
            return "";
        }
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, iv);
            byte[] decrypted = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtil.e("AesUtils", "decrypt: " + e.getMessage());
            return "";
        }
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
