/*
 * Stand-in for the app's backend (the real server can't be had here): the uploads
 * (common/upload_avatar, common/upload_picture: multipart, answered with the url the server then
 * serves the file at), the start and ad statistics, and the release check.
 */
package backend;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Locale;

import javax.imageio.ImageIO;

final class CommonApi extends Api {

    /** Where the server serves the uploaded files: GET <base>files/<name>. */
    static final String FILES_PATH = "files/";

    static final String MSG_NO_FILE = "没有收到文件";

    CommonApi(Store store) {
        super(store);
    }

    @Override
    void register(Router router) {
        router.add("common/upload_avatar", this::upload);
        router.add("common/upload_picture", this::upload);
        router.add("statistics/start", this::start);
        router.add("common/ad_statistics", this::adStatistics);
        router.add("config/check_version", this::checkVersion);
    }

    /**
     * Multipart: the "file" part (and an empty "json" part). UploadPictureBean data {img_url}:
     * the url the server serves the bytes at.
     */
    private Reply upload(Request r) {
        Multipart.Part file = r.part("file");
        if (file == null || file.data.length == 0) {
            return Reply.refuse(Codes.FAILED, MSG_NO_FILE);
        }
        String contentType = contentType(file);
        int width = 0;
        int height = 0;
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(file.data));
            if (image != null) {
                width = image.getWidth();
                height = image.getHeight();
            }
        } catch (Exception | LinkageError e) {
            // Not an image Java reads: kept without a size.
        }
        Store.Upload upload = store.addUpload(extension(file.filename, contentType), contentType,
                file.data, width, height);
        JsonObject data = new JsonObject();
        data.addProperty("img_url", fileUrl(r.baseUrl, upload.name));
        return Reply.ok(data);
    }

    static String fileUrl(String baseUrl, String name) {
        return baseUrl + FILES_PATH + name;
    }

    /** The type the bytes show (PNG, JPEG, GIF, WebP), else what the client declared. */
    private static String contentType(Multipart.Part file) {
        byte[] d = file.data;
        if (d.length >= 4 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
            return "image/png";
        }
        if (d.length >= 3 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8 && (d[2] & 0xff) == 0xff) {
            return "image/jpeg";
        }
        if (d.length >= 4 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F' && d[3] == '8') {
            return "image/gif";
        }
        if (d.length >= 12 && d[0] == 'R' && d[1] == 'I' && d[2] == 'F' && d[3] == 'F'
                && d[8] == 'W' && d[9] == 'E' && d[10] == 'B' && d[11] == 'P') {
            return "image/webp";
        }
        return file.contentType == null ? "application/octet-stream" : file.contentType;
    }

    private static String extension(String filename, String contentType) {
        if (filename != null) {
            int dot = filename.lastIndexOf('.');
            if (dot >= 0) {
                String ext = filename.substring(dot).toLowerCase(Locale.ROOT);
                if (ext.matches("\\.[a-z0-9]{1,5}")) {
                    return ext;
                }
            }
        }
        switch (contentType) {
            case "image/png":
                return ".png";
            case "image/gif":
                return ".gif";
            case "image/webp":
                return ".webp";
            default:
                return ".jpg";
        }
    }

    /** [device_token, user_id] Records an app start and keeps the device's push token. */
    private Reply start(Request r) {
        String deviceToken = r.str("device_token").trim();
        Store.User u = caller(r);
        if (u != null && !deviceToken.isEmpty()) {
            u.deviceToken = deviceToken;
        }
        JsonObject record = new JsonObject();
        record.addProperty("user_id", r.userId());
        record.addProperty("device_token", deviceToken);
        record.addProperty("device_id", r.str("device_id"));
        record.addProperty("version_code", r.str("version_code"));
        record.addProperty("time", store.now());
        store.addStart(record);
        return Reply.ok();
    }

    /** [user_id, ad_type, ad_event, ad_log] Records an ad event. */
    private Reply adStatistics(Request r) {
        JsonObject record = new JsonObject();
        record.addProperty("user_id", r.userId());
        record.addProperty("ad_type", r.str("ad_type"));
        record.addProperty("ad_event", r.str("ad_event"));
        record.addProperty("ad_log", r.str("ad_log"));
        record.addProperty("time", store.now());
        store.addAdEvent(record);
        return Reply.ok();
    }

    /**
     * [version_code (common)] CheckVersionBean data {version_code, download_url}: the newest
     * release, or the client's own version when nothing newer is published (no update).
     */
    private Reply checkVersion(Request r) {
        int clientVersion = r.integer("version_code", 0);
        JsonObject data = new JsonObject();
        if (store.releaseVersionCode() > clientVersion) {
            data.addProperty("version_code", store.releaseVersionCode());
            data.addProperty("download_url", store.releaseDownloadUrl());
        } else {
            data.addProperty("version_code", clientVersion);
            data.addProperty("download_url", "");
        }
        return Reply.ok(data);
    }
}
