/*
 * Stand-in for the app's backend (the real server can't be had here): checks the signed "token"
 * parameter the way the app signs it (lib_common/util/SignUtils: the caller's params plus
 * key=<sign key>, values ordered by their text, joined, sha1 in lowercase hex). This is the
 * server's own check; it does not call the app's class.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class Signature {

    /** The key SignUtils joins in under "key" (it replaces any caller value under that name). */
    static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * The app signs its map before Gson writes it, and Gson leaves out null values, which the
     * signature holds as the text "null". Up to this many left-out values are tried.
     */
    private static final int MAX_DROPPED_NULLS = 8;

    private Signature() {
    }

    /** True when params carry a "token" that signs the other params. */
    static boolean verify(JsonObject params) {
        JsonElement token = params.get("token");
        if (token == null || !token.isJsonPrimitive()) {
            return false;
        }
        String expected = token.getAsString();
        if (expected.isEmpty()) {
            return false;
        }
        List<String> values = signedValues(params);
        for (int nulls = 0; nulls <= MAX_DROPPED_NULLS; nulls++) {
            if (sha1(joinSorted(values)).equals(expected)) {
                return true;
            }
            values.add("null");
        }
        return false;
    }

    /** The token the app would send for these params (all present, none null). */
    static String sign(JsonObject params) {
        return sha1(joinSorted(signedValues(params)));
    }

    private static List<String> signedValues(JsonObject params) {
        List<String> values = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (e.getKey().equals("token") || e.getKey().equals("key")) {
                continue;
            }
            values.add(javaText(e.getValue()));
        }
        values.add(SIGN_KEY);
        return values;
    }

    private static String joinSorted(List<String> values) {
        List<String> sorted = new ArrayList<>(values);
        // String order of the values, as SignUtils compares String.valueOf of each.
        Collections.sort(sorted);
        StringBuilder sb = new StringBuilder();
        for (String v : sorted) {
            sb.append(v);
        }
        return sb.toString();
    }

    /**
     * The text String.valueOf gave the value on the app's side. A JSON number keeps the text Gson
     * wrote, which is the Java toString of the Integer/Long/Float/Double; a list prints as
     * "[a, b]" and a map as "{k=v, ...}" in the order Gson wrote them.
     */
    private static String javaText(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "null";
        }
        if (e.isJsonPrimitive()) {
            return e.getAsString();
        }
        StringBuilder sb = new StringBuilder();
        if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            sb.append('[');
            for (int i = 0; i < array.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(javaText(array.get(i)));
            }
            return sb.append(']').toString();
        }
        sb.append('{');
        boolean first = true;
        for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(entry.getKey()).append('=').append(javaText(entry.getValue()));
        }
        return sb.append('}').toString();
    }

    static String sha1(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                sb.append(Character.forDigit((b >> 4) & 0x0f, 16));
                sb.append(Character.forDigit(b & 0x0f, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
