/*
 * Library-wide ad error codes, each pairing a number with a Chinese message; toLEError wraps a
 * constant in the LEError that listener onFailed callbacks receive.
 */
package app.ads;

import com.zh.pocket.base.bean.LEError;

/**
 * 封装的广告统一错误码
 */
public enum AdErrorCode {
    GET_AD_INFO_ERR(4002, "获取配置失败"),
    PARAM_NULL(4003, "参数不能为空"),
    REQUEST_AD_TIMEOUT(4004, "请求广告超时"),
    AD_VIDEO_PLAY_ERROR(4005, "视频广告播放错误"),
    REQUEST_AD_FAIL(4006, "获取广告失败"),
    VIDEO_READ_FAIL(9000, "视频读取失败");

    public int code;
    public String message;

    AdErrorCode(int code, String msg) {
        this.code = code;
        this.message = msg;
    }

    public LEError toLEError() {
        return new LEError(this.code, this.message);
    }

}
