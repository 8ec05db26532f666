/*
 * Produces a request signature. buildSignString merges the caller's map with a fixed "key" entry,
 * orders the entries by their values and concatenates the values. sign then hashes that text with
 * sha1 into lower-case hex. params, sortedEntries and builder are static and are reused by every
 * call to buildSignString.
 */
package com.garlelio.zxpa.lib_common.util;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignUtils {
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static Map params;
    private static List<Map.Entry<String, Object>> sortedEntries;
    private static StringBuilder builder;
    public static String sha1(String string) {
        if (string == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            // getBytes uses the platform default charset, so the hash of non-ASCII input depends
            // on that charset.
            digest.update(string.getBytes());
            return toHex(digest.digest());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String buildSignString(Map map) {
        if (params == null) {
            params = new HashMap();
        } else {
            params.clear();
        }
        // The fixed "key" entry is put after the caller's entries, so it replaces any "key" the
        // caller passed.
        params.putAll(map);
        params.put("key", "YOUR_SIGN_KEY");

        // 按值排序后依次拼接
        sortedEntries = new ArrayList<>(params.entrySet());
        Collections.sort(sortedEntries, new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> o1, Map.Entry<String, Object> o2) {
                // Only the string forms of the values are compared, so keys play no part and
                // numbers compare as text: "10" sorts before "9".
                return String.valueOf(o1.getValue()).compareTo(String.valueOf(o2.getValue()));
            }
        });

        if (builder == null) {
            builder = new StringBuilder();
        } else {
            builder.setLength(0);
        }
        for (Map.Entry<String, Object> entry : sortedEntries) {
            builder.append(entry.getValue());
        }

        params.clear();
        sortedEntries.clear();
        sortedEntries = null;
        return builder.toString();
    }

    private static String toHex(byte[] bytes) {
        final int size = bytes.length;
        final StringBuilder stringBuilder = new StringBuilder(size * 2);
        for (int i = 0; i < size; i++) {
            // Writes the high nibble, then the low one. The mask undoes sign extension of negative
            // bytes, so 0xA7 yields "a7".
            stringBuilder.append(HEX_DIGITS[(bytes[i] >> 4) & 0x0f]);
            stringBuilder.append(HEX_DIGITS[bytes[i] & 0x0f]);
        }
        return stringBuilder.toString();
    }
    public static String sign(Map map) {
        return sha1(buildSignString(map));
    }
}
