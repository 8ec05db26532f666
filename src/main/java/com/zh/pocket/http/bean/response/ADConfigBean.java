/*
 * Gson maps the ad/config answer onto these nested classes by field name. Each SourceListBean
 * pairs a network number with its app_id and its own list of positions. AdsenseBean inherits every
 * field of AdsenseListBean, so a network's positions and the SDK's own positions have one shape.
 */
package com.zh.pocket.http.bean.response;

import java.util.List;

/**
 * Answer of ad/config: the networks (source_list, each with its own ad ids) and the SDK's own ad
 * positions (adsense_list). type: 1 splash, 2 fullscreen video, 3 reward video, 4 native (with
 * native_ad_type), 5 banner, 6 interstitial.
 */
public class ADConfigBean {

    /**
     * A primitive, so it is 0 when the key is absent.
     */
    private long launch_interval_time;
    private List<SourceListBean> source_list;
    private List<AdsenseListBean> adsense_list;

    public long getLaunch_interval_time() {
        return launch_interval_time;
    }

    public List<SourceListBean> getSource_list() {
        return source_list;
    }

    public List<AdsenseListBean> getAdsense_list() {
        return adsense_list;
    }

    public static class SourceListBean {
        /**
         * The same numbering as ADInfoBean and ClassUtil: 1 or 2; 0 when absent.
         */
        private int source;
        private String app_id;
        private List<AdsenseBean> adsense;

        public int getSource() {
            return source;
        }

        public String getApp_id() {
            return app_id;
        }

        public List<AdsenseBean> getAdsense() {
            return adsense;
        }

        /**
         * An empty subclass: the JSON key adsense inside a source gets exactly the fields of an
         * adsense_list entry.
         */
        public static class AdsenseBean extends AdsenseListBean {
        }
    }

    public static class AdsenseListBean {
        private String id;
        private int type;
        /**
         * Read only for type 4; 0 when the key is absent.
         */
        private int native_ad_type;
        private String service_type;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getNative_ad_type() {
            return native_ad_type;
        }

        public String getService_type() {
            return service_type;
        }
    }
}
