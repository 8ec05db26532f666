package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.garlelio.zxpa.lib_common.util.SignUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The backend stand-in over HTTP, as the app calls it (ApiRouter: POST with Gson of the params).
 */
public class BackendServerTest {

    private static final String PHONE = "13800138000";

    private BackendServer server;

    @Before
    public void startServer() {
        server = BackendServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aCodeIssuedForAPhoneLogsInAndAWrongCodeIsRefused() throws IOException {
        assertEquals(1, post("account/get_verify_code", params("phone_num", PHONE)).get("code").getAsInt());
        String code = server.lastCodeSentTo(PHONE);
        assertNotNull(code);
        String wrong = code.equals("000000") ? "111111" : "000000";

        JsonObject refused = post("account/verify_login", params("phone_num", PHONE, "verify_code", wrong));
        assertEquals(Codes.FAILED, refused.get("code").getAsInt());
        assertEquals(AccountApi.MSG_CODE_WRONG, refused.get("message").getAsString());
        assertFalse(refused.has("data"));

        JsonObject login = post("account/verify_login", params("phone_num", PHONE, "verify_code", code));
        assertEquals(1, login.get("code").getAsInt());
        JsonObject data = login.getAsJsonObject("data");
        // A first login registers the user, who is sent on to complete the profile.
        assertEquals(0, data.get("is_register").getAsInt());
        String userId = data.getAsJsonObject("user").get("id").getAsString();
        assertEquals(userId, server.store().userByPhone(PHONE).id);

        // The code is used up.
        JsonObject again = post("account/verify_login", params("phone_num", PHONE, "verify_code", code));
        assertEquals(AccountApi.MSG_CODE_MISSING, again.get("message").getAsString());

        // A new code logs the same user in.
        post("account/get_verify_code", params("phone_num", PHONE));
        JsonObject second = post("account/verify_login",
                params("phone_num", PHONE, "verify_code", server.lastCodeSentTo(PHONE)));
        assertEquals(userId, second.getAsJsonObject("data").getAsJsonObject("user").get("id").getAsString());
    }

    @Test
    public void anExpiredCodeOrABadPhoneIsRefused() throws IOException {
        AtomicLong now = new AtomicLong(1_000_000L);
        server.store().setClock(now::get);
        post("account/get_verify_code", params("phone_num", PHONE));
        now.addAndGet(Store.CODE_LIFETIME_MS + 1);
        JsonObject expired = post("account/verify_login",
                params("phone_num", PHONE, "verify_code", server.lastCodeSentTo(PHONE)));
        assertEquals(AccountApi.MSG_CODE_EXPIRED, expired.get("message").getAsString());
        assertNull(server.store().userByPhone(PHONE));

        JsonObject badPhone = post("account/get_verify_code", params("phone_num", "12345"));
        assertEquals(Api.MSG_PHONE, badPhone.get("message").getAsString());
        assertNull(server.lastCodeSentTo("12345"));
    }

    @Test
    public void aSignedCallNeedsTheTokenTheAppSigns() throws IOException {
        String userId = login();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        // Common params as the app sends them: numbers stay numbers, a null one Gson leaves out.
        map.put("device_height", 1920);
        map.put("device_pixel_ratio", 2.625f);
        map.put("imei", null);
        map.put("timestamp", "1700000000000");

        Map<String, Object> tampered = new HashMap<>(map);
        tampered.put("token", SignUtils.sign(map));
        tampered.put("timestamp", "1700000000001");
        assertEquals(Codes.FAILED, post("account/cancellation", tampered).get("code").getAsInt());
        assertNotNull(server.store().user(userId));

        map.put("token", SignUtils.sign(map));
        assertEquals(1, post("account/cancellation", map).get("code").getAsInt());
        assertNull(server.store().user(userId));
    }

    private String login() throws IOException {
        post("account/get_verify_code", params("phone_num", PHONE));
        JsonObject login = post("account/verify_login",
                params("phone_num", PHONE, "verify_code", server.lastCodeSentTo(PHONE)));
        return login.getAsJsonObject("data").getAsJsonObject("user").get("id").getAsString();
    }

    private static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private JsonObject post(String path, Map<String, Object> params) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(new Gson().toJson(params).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            return new JsonParser().parse(bytes.toString("UTF-8")).getAsJsonObject();
        } finally {
            c.disconnect();
        }
    }
}
