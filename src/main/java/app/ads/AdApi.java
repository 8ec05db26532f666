package app.ads;

import com.zh.pocket.base.http.impl.NullType;
import com.zh.pocket.base.http.restful.YaCall;
import com.zh.pocket.base.http.restful.annotation.Filed;
import com.zh.pocket.base.http.restful.annotation.POST;
import com.zh.pocket.http.bean.response.ADConfigBean;
import com.zh.pocket.http.bean.response.ADInfoBean;

/**
 * Server endpoints, each sent as a form POST. The report calls carry the request_token of the ad
 * request being reported and expect no response body (NullType).
 */
public interface AdApi {

    /**
     * Fetch ad info
     *
     * @return {@link ADInfoBean}
     */
    @POST("ad/info")
    YaCall<ADInfoBean> fetchAdInfo(@Filed("adsense_id") String adsenseId, @Filed("channel") String channel,
                                   @Filed("source") int channelCode);

    /**
     * 广告展示接口上送
     *
     * @param requestToken rt
     */
    @POST("ad/exposure")
    YaCall<NullType> reportExposure(@Filed("request_token") String requestToken);

    /**
     * 广告点击上送
     *
     * @param requestToken rt
     */
    @POST("ad/click")
    YaCall<NullType> reportClick(@Filed("request_token") String requestToken);

    /**
     * 激励视频广告播放完成接口, 通知服务端广告已看完成
     *
     * @param requestToken 当前广告请求Token
     */
    @POST("ad/reward_video_play_complete")
    YaCall<NullType> reportRewardVideoComplete(@Filed("request_token") String requestToken);

    /**
     * 全屏广告播放完成接口, 通知服务端广告已看完成
     *
     * @param requestToken 当前广告请求Token
     */
    @POST("ad/full_screen_video_play_complete")
    YaCall<NullType> reportFullScreenVideoComplete(@Filed("request_token") String requestToken);

    /**
     * 获取服务端下发的广告配置信息
     *
     * @param appId Application ID
     * @return {@link ADConfigBean}
     */
    @POST("ad/config")
    YaCall<ADConfigBean> fetchAdConfig(@Filed("app_id") String appId);

    /**
     * 广告报错时, 上报服务端
     *
     * @param requestToken 请求Token, 当前广告请求Token
     * @param errorCode    错误码
     * @param errorMsg     错误消息描述
     */
    @POST("ad/error_report")
    YaCall<NullType> reportError(@Filed("request_token") String requestToken, @Filed("code") int errorCode,
                                 @Filed("message") String errorMsg);
}
