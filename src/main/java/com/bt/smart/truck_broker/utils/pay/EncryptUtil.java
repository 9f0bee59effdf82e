/*
 * Signs payment parameters in two steps. First, getSignStr turns a parameter map into a key-sorted
 * "k=v&k=v" string. That string is then signed either by md5, which returns a 32-character
 * uppercase hex digest, or by rsa, which signs with SHA1withRSA under a Base64 PKCS8 private key.
 * The methods share no state, so callers pass the output of the first step into the second.
 */
package com.bt.smart.truck_broker.utils.pay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

/**
 * 支付参数签名：参数按key排序拼成待签名串，再做MD5或RSA签名
 */
public class EncryptUtil {

    /**
     * 按key升序拼成"k1=v1&k2=v2"
     *
     * @param params      参数
     * @param excludeKeys 不参与签名的key，可为null
     * @param ignoreEmpty 是否跳过值为空的参数
     */
    public static String getSignStr(Map<String, String> params, Collection<String> excludeKeys, boolean ignoreEmpty) {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap sorts the keys in natural String order, so {b=2, a=1} yields
        // "a=1&b=2" whatever the map's own order; a null key in params throws here.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            String value = entry.getValue();
            // A key is dropped when it is excluded, or when ignoreEmpty is set and its value is
            // null or empty; with ignoreEmpty false, a null value is kept and written as "k=".
            if ((excludeKeys != null && excludeKeys.contains(entry.getKey()))
                    || (ignoreEmpty && (value == null || value.isEmpty()))) {
                continue;
            }
            // The separator goes only between kept pairs, so skipped entries never leave a leading
            // or doubled '&'.
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(value == null ? "" : value);
        }
        return sb.toString();
    }

    /**
     * MD5，大写十六进制
     */
    public static String md5(byte[] data) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(data);
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xff turns negative bytes into 0..255, so each byte becomes exactly two
            // hex digits; for example, -1 gives "FF".
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * SHA1withRSA签名，私钥为Base64的PKCS8，结果Base64
     */
    public static String rsa(String content, String privateKey) throws Exception {
        // The key string is Base64-decoded into PKCS8 bytes; a malformed key makes decoding or
        // generatePrivate throw, and the exception propagates to the caller.
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(key);
        signature.update(content.getBytes("UTF-8"));
        // NO_WRAP leaves the Base64 signature without any line breaks or trailing newline.
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }
}
