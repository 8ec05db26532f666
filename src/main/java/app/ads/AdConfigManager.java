/*
 * Holds the ad configuration in a static field and answers app id and ad position id lookups from
 * it. The field is first read from SharedPreferences under the key "ad_config". Two lookup paths
 * exist. The source-based methods search the source list for entries with a given source, then
 * search those entries' adsense lists. The getAdpId methods search the top-level adsense list
 * whatever the source. Both paths treat nativeType -1 as "match on type alone"; any other
 * nativeType also requires type 4 and a matching native ad type. BaseAdLoader replaces the public
 * field after a successful remote fetch, so later lookups see the new values.
 */
package app.ads;

import android.text.TextUtils;

import com.zh.pocket.base.utils.LoggerUtil;
import com.zh.pocket.base.utils.SharedPreferencesHelper;
import com.zh.pocket.http.bean.response.ADConfigBean;

/**
 * 功能介绍：sdk云控配置管理<br>
 */

public class AdConfigManager {

    /**
     * Null until a cached config exists or a fetch succeeds. While it is null, every lookup
     * returns null and the launch interval returns 0.
     */
    public static ADConfigBean adConfig;

    /**
     * BaseAdLoader writes the fetched config as JSON under this same key, so reading and writing
     * stay in step.
     */
    final static String HEAD_CONFIG_NAME = "ad_config";

    static {
        // Runs once, on first use of the class, so a config saved in an earlier run is available
        // before any network fetch completes.
        adConfig = SharedPreferencesHelper.getObject(HEAD_CONFIG_NAME, ADConfigBean.class);
    }

    /**
     * 穿山甲渠道appId
     */
    public static String getAppId() {
        return getAppIdBySource(2);
    }

    /**
     * 广点通渠道appId
     */
    public static String getGdtAppId() {
        return getAppIdBySource(1);
    }

    /**
     * 获取第三方渠道appId
     *
     * @param source 第三方渠道的source
     * @return 第三方渠道的appId
     */
    public static String getAppIdBySource(int source) {
        // Returns the app id of the first source entry whose source equals the argument. It
        // returns null when there is no config, no source list, or no match. Example: with entries
        // for sources 1 and 2, getAppIdBySource(2) returns the second entry's app id.
        if (adConfig == null) {
            return null;
        }
        if (adConfig.getSource_list() == null) {
            return null;
        }
        for (ADConfigBean.SourceListBean sourceListBean : adConfig.getSource_list()) {
            if (source == sourceListBean.getSource()) {
                return sourceListBean.getApp_id();
            }
        }
        return null;
    }

    /**
     * Searches every source entry with the given source, in list order, and returns the id of the
     * first adsense entry whose type and service type match. TextUtils.equals makes two null
     * service types count as equal. With nativeType -1 only type and service type are checked.
     * Otherwise the entry must also be type 4 with an equal native ad type, so a nativeType other
     * than -1 combined with any type other than 4 never matches.
     */
    public static String getAdIdBySourceAndType(int source, int type, int nativeType, String serviceType) {
        if (adConfig != null) {
            if (adConfig.getSource_list() == null) {
                return null;
            }

            for (ADConfigBean.SourceListBean sourceListBean : adConfig.getSource_list()) {
                if (sourceListBean.getSource() == source) {
                    if (sourceListBean.getAdsense() != null) {
                        for (ADConfigBean.SourceListBean.AdsenseBean adsenseBean : sourceListBean.getAdsense()) {
                            if (nativeType == -1) {
                                if (type == adsenseBean.getType()) {
                                    // A type match with a different service type is not a result;
                                    // the loop moves on to the next adsense entry rather than
                                    // giving up.
                                    if (!TextUtils.equals(serviceType, adsenseBean.getService_type())) {
                                        continue;
                                    }
                                    return adsenseBean.getId();
                                }
                            } else {
                                if (type == adsenseBean.getType() && type == 4) {
                                    if (nativeType == adsenseBean.getNative_ad_type()) {
                                        if (!TextUtils.equals(serviceType, adsenseBean.getService_type())) {
                                            continue;
                                        }
                                        return adsenseBean.getId();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a config with a source list exists but nothing matched. A missing
            // config returns null without logging.
            LoggerUtil.e("获取的配置错误，联系平台客服");
        }
        return null;
    }

    /**
     * Unlike the source-based lookup, this one searches the top-level adsense list, so the id
     * returned does not depend on which source will serve the ad.
     */
    public static String getAdpId(int type, int nativeType, String serviceType) {
        // 配置未加载时从本地缓存重新读取
        if (adConfig == null || adConfig.getSource_list() == null) {
            adConfig = SharedPreferencesHelper.getObject(HEAD_CONFIG_NAME, ADConfigBean.class);
            if (adConfig == null || adConfig.getSource_list() == null) {
                return null;
            }
        }
        for (ADConfigBean.AdsenseListBean adsenseBean : adConfig.getAdsense_list()) {
            // The first check handles nativeType -1. The second applies only to type-4 entries
            // whose native ad type equals nativeType. Example: getAdpId(4, 2, "ad") skips type-4
            // entries with native ad type 1 and returns the first one with native ad type 2 and
            // service type "ad".
            if (nativeType == -1 && type == adsenseBean.getType()
                    && TextUtils.equals(serviceType, adsenseBean.getService_type())) {
                return adsenseBean.getId();
            }
            if (type == adsenseBean.getType() && type == 4 && nativeType == adsenseBean.getNative_ad_type()
                    && TextUtils.equals(serviceType, adsenseBean.getService_type())) {
                return adsenseBean.getId();
            }
        }
        return null;
    }

    /**
     * Shorthand for the type-only lookup. The numbered getAdpIdN and getAdIdTypeN wrappers in this
     * class fix the type argument to N.
     */
    public static String getAdpId(int type, String serviceType) {
        return getAdpId(type, -1, serviceType);
    }

    public static String getAdpId5(String serviceType) {
        return getAdpId(5, serviceType);
    }

    /**
     * Always asks for type 4, so nativeAdType is the only extra filter beyond source and service
     * type.
     */
    public static String getNativeAdId(int source, int nativeAdType, String serviceType) {
        return getAdIdBySourceAndType(source, 4, nativeAdType, serviceType);
    }

    public static String getAdIdType5(int source, String serviceType) {
        return getAdIdBySource(source, 5, serviceType);
    }

    public static String getAdpId2(String serviceType) {
        return getAdpId(2, serviceType);
    }

    /**
     * 获取启动间隔时间
     *
     * @return 启动间隔时间
     */
    public static long getLaunchInterval() {
        // The interval comes straight from the loaded config, with 0 used when nothing has been
        // loaded.
        if (adConfig != null) {
            return adConfig.getLaunch_interval_time();
        } else {
            return 0;
        }
    }

    /**
     * Passing -1 as nativeType selects the type-only branch of getAdIdBySourceAndType.
     */
    public static String getAdIdBySource(int source, int type, String serviceType) {
        return getAdIdBySourceAndType(source, type, -1, serviceType);
    }

    /**
     * 全屏视频广告id
     */
    public static String getAdIdType2(int source, String serviceType) {
        return getAdIdBySource(source, 2, serviceType);
    }

    public static String getAdpId6(String serviceType) {
        return getAdpId(6, serviceType);
    }

    public static String getAdIdOfType6(int source, String serviceType) {
        return getAdIdBySource(source, 6, serviceType);
    }

    public static String getAdpId3(String serviceType) {
        return getAdpId(3, serviceType);
    }

    /**
     * 信息流广告id
     */
    public static String getPrimaryNativeAdId(int nativeAdType, String serviceType) {
        return getAdpId(4, nativeAdType, serviceType);
    }

    public static String getAdpId1(String serviceType) {
        return getAdpId(1, serviceType);
    }

    /**
     * 激励视频广告id
     */
    public static String getAdIdType3(int source, String serviceType) {
        return getAdIdBySource(source, 3, serviceType);
    }

    public static String getAdIdType1(int source, String serviceType) {
        return getAdIdBySource(source, 1, serviceType);
    }

}
