package com.garlelio.zxpa.lib_common.im;

import android.util.Base64;

import com.garlelio.zxpa.constant.TIMConstant;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The UserSig that Tencent Cloud IM and TRTC take to sign a user in, made on the client with the
 * app's SDK key (TIMConstant) in the documented version 2.0 form: the fields are signed with
 * HMAC-SHA256 under the key, written as JSON together with the signature, deflated, and Base64
 * encoded in Tencent's url-safe alphabet ('+' -> '*', '/' -> '-', '=' -> '_').
 */
public class UserSig {
    /**
     * A signature is valid for 7 days.
     */
    private static final long EXPIRE_SECONDS = 604800L;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private UserSig() {
    }

    public static String generate(String userId) {
        return generate(TIMConstant.SDK_APP_ID, TIMConstant.SDK_KEY, userId, System.currentTimeMillis() / 1000, EXPIRE_SECONDS);
    }

    static String generate(long sdkAppId, String secretKey, String userId, long currentTime, long expire) {
        JsonObject doc = new JsonObject();
        doc.addProperty("TLS.ver", "2.0");
        doc.addProperty("TLS.identifier", userId);
        doc.addProperty("TLS.sdkappid", sdkAppId);
        doc.addProperty("TLS.expire", expire);
        doc.addProperty("TLS.time", currentTime);
        doc.addProperty("TLS.sig", sign(sdkAppId, secretKey, userId, currentTime, expire));

        Deflater deflater = new Deflater();
        deflater.setInput(doc.toString().getBytes(UTF_8));
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            int length = deflater.deflate(buffer);
            compressed.write(buffer, 0, length);
        }
        deflater.end();

        String base64 = Base64.encodeToString(compressed.toByteArray(), Base64.NO_WRAP);
        return base64.replace('+', '*').replace('/', '-').replace('=', '_');
    }

    /**
     * Base64 of HMAC-SHA256(secretKey, the fields as "TLS.name:value" lines).
     */
    static String sign(long sdkAppId, String secretKey, String userId, long currentTime, long expire) {
        String content = "TLS.identifier:" + userId + "\n"
                + "TLS.sdkappid:" + sdkAppId + "\n"
                + "TLS.time:" + currentTime + "\n"
                + "TLS.expire:" + expire + "\n";
        try {
            Mac hmac = Mac.getInstance("HmacSHA256");
            hmac.init(new SecretKeySpec(secretKey.getBytes(UTF_8), "HmacSHA256"));
            byte[] signature = hmac.doFinal(content.getBytes(UTF_8));
            return Base64.encodeToString(signature, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("HmacSHA256 is not available", e);
        }
    }
}
