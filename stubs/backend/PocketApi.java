/*
 * Stand-in for the pocket SDK's server (an ad, game-hall and payment service that can't be had
 * here), under its own prefix "le/": the ad config and ad requests with their reports.
 * The SDK sends form posts, answered {"code":1,"message":"..","data":..} like the app's server.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PocketApi extends Api {

    /** The prefix of the SDK's urls: its base url is the server's url() + PREFIX. */
    public static final String PREFIX = "le/";

    static final String MSG_NO_ADSENSE = "广告位不存在";

    /** Ad types: 1 splash, 2 fullscreen video, 3 reward video, 4 native, 5 banner, 6 interstitial. */
    private static final int[][] ADSENSES = {{1, 0}, {2, 0}, {3, 0}, {4, 9}, {4, 14}, {5, 0}, {6, 0}};

    private static final String SERVICE_TYPE = "ad";

    private final List<String> reports = Collections.synchronizedList(new ArrayList<String>());

    private int requests;

    PocketApi(Store store) {
        super(store);
    }

    @Override
    void register(Router router) {
        router.add(PREFIX + "ad/config", this::adConfig);
        router.add(PREFIX + "ad/info", this::adInfo);
        for (String report : new String[]{"exposure", "click", "reward_video_play_complete",
                "full_screen_video_play_complete", "error_report"}) {
            router.add(PREFIX + "ad/" + report, r -> report(report, r));
        }
    }

    /** The SDK's form body as parameters. */
    static JsonObject form(byte[] body) {
        JsonObject params = new JsonObject();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** The SDK's id of an ad position: "le_" + type (+ "_" + native type). */
    private static String adsenseId(String network, int[] adsense) {
        return network + "_" + adsense[0] + (adsense[1] == 0 ? "" : "_" + adsense[1]);
    }

    private static JsonArray adsenses(String network) {
        JsonArray list = new JsonArray();
        for (int[] adsense : ADSENSES) {
            JsonObject o = new JsonObject();
            o.addProperty("id", adsenseId(network, adsense));
            o.addProperty("type", adsense[0]);
            o.addProperty("native_ad_type", adsense[1]);
            o.addProperty("service_type", SERVICE_TYPE);
            list.add(o);
        }
        return list;
    }

    /**
     * [app_id] ADConfigBean: the SDK's ad positions and, for each network (source 1 广点通,
     * 2 穿山甲), its app id and its ids of those positions.
     */
    private Reply adConfig(Request r) {
        JsonArray sources = new JsonArray();
        String[] networks = {"gdt", "tt"};
        for (int i = 0; i < networks.length; i++) {
            JsonObject source = new JsonObject();
            source.addProperty("source", i + 1);
            source.addProperty("app_id", networks[i] + "_" + r.str("app_id"));
            source.add("adsense", adsenses(networks[i]));
            sources.add(source);
        }
        JsonObject data = new JsonObject();
        data.addProperty("launch_interval_time", 30);
        data.add("source_list", sources);
        data.add("adsense_list", adsenses("le"));
        return Reply.ok(data);
    }

    /**
     * [adsense_id, channel, source] ADInfoBean {source, request_token}: the networks take turns,
     * the one after the source that served this position last (-1: none yet, 广点通 first).
     */
    private Reply adInfo(Request r) {
        boolean known = false;
        for (int[] adsense : ADSENSES) {
            known |= adsenseId("le", adsense).equals(r.str("adsense_id"));
        }
        if (!known) {
            return Reply.refuse(Codes.FAILED, MSG_NO_ADSENSE);
        }
        JsonObject data = new JsonObject();
        data.addProperty("source", r.integer("source", -1) == 1 ? 2 : 1);
        data.addProperty("request_token", "rt" + (++requests));
        return Reply.ok(data);
    }

    private Reply report(String kind, Request r) {
        reports.add(kind + ":" + r.str("request_token"));
        return Reply.ok();
    }

    /** The ad reports received, in order, each as "kind:request_token" (kind: exposure, click, ...). */
    public List<String> adReports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }
}
