/*
 * Stand-in for the app's backend (the real server can't be had here): one reply in the shape the
 * app's beans read, {"code":1,"message":"..","data":{..}}.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A refusal carries no data at all: the upload models count any non-null data as success.
 */
public final class Reply {

    private static final Gson GSON = new Gson();

    final int status;
    final int code;
    final String message;
    final JsonElement data;

    private Reply(int status, int code, String message, JsonElement data) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /** Success with this data object. */
    static Reply ok(JsonElement data) {
        return new Reply(200, Codes.OK, "", data);
    }

    /** Success with nothing to return: data is an empty object, which every bean parses. */
    static Reply ok() {
        return ok(new JsonObject());
    }

    /** A refusal the app shows: code other than 1, with the message. */
    static Reply refuse(int code, String message) {
        return new Reply(200, code, message, null);
    }

    /** A request the server can't take at all (unknown url, not JSON, ...), with an HTTP status. */
    static Reply httpError(int status, String message) {
        return new Reply(status, Codes.FAILED, message, null);
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public JsonElement data() {
        return data;
    }

    String toJson() {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        if (data != null) {
            body.add("data", data);
        }
        return GSON.toJson(body);
    }
}
