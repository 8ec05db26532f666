/*
 * Signs a request's parameters: they are sorted by name, joined as name=value with '&', hashed
 * with MD5 and written as lowercase hex.
 */
package com.zh.pocket.base.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class EncryptUtils {

    /**
     * The request's signature: MD5 (hex) of its parameters sorted by name, as name=value joined
     * with '&'.
     */
    public static String getToken(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // A TreeMap copy sorts keys in natural String order, uppercase before lowercase, so the
        // caller's order doesn't matter; {b=2, a=1} gives "a=1&b=2". A null key throws
        // NullPointerException, and a null value is written as "null".
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // "%02x" gives two lowercase hex digits per byte, negative bytes included, so the
                // token is always 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on Java platforms, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
