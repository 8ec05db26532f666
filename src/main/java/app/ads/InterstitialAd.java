package app.ads;

/**
 * 插屏广告接口
 */
public interface InterstitialAd {

    /**
     * loadAD() may already show the ad, as InterstitialExpressAd does.
     */
    void loadAD();

    void show();

    void close();

    void destroy();

}
