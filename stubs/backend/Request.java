/*
 * Stand-in for the app's backend (the real server can't be had here): one call as the app sends
 * it, POST <base>/<url> with a JSON body (ApiRouter: Gson of the params map, numbers stay
 * numbers), or a multipart body for the uploads.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;

public final class Request {

    /** The url relative to the server, e.g. "account/verify_login". */
    final String url;
    /** The JSON body; empty for a multipart call. */
    final JsonObject params;
    /** The multipart parts by name; empty for a JSON call. */
    final Map<String, Multipart.Part> parts;
    /** The server's own url ("http://127.0.0.1:PORT/"), for links to what it serves. */
    final String baseUrl;

    Request(String url, JsonObject params, Map<String, Multipart.Part> parts, String baseUrl) {
        this.url = url;
        this.params = params;
        this.parts = parts == null ? Collections.<String, Multipart.Part>emptyMap() : parts;
        this.baseUrl = baseUrl;
    }

    /** The parameter as text: "" when absent or null; a number as sent, e.g. 7 gives "7". */
    String str(String name) {
        JsonElement e = params.get(name);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The parameter as an int (a number or a numeric string), or def when absent or not a number. */
    int integer(String name, int def) {
        String s = str(name).trim();
        if (s.isEmpty()) {
            return def;
        }
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    /** The caller's user id ("user_id"; the app sends "" when logged out). */
    String userId() {
        return str("user_id").trim();
    }

    Multipart.Part part(String name) {
        return parts.get(name);
    }
}
