/*
 * Operations shared by every rewarded video ad, implemented per ad SDK and produced through
 * RewardAdCreator.
 */
package app.ads;

public interface RewardAd {
    void showAD();

    void destroy();

    long getExpireTimestamp();

    void loadAD();

    boolean hasShown();
}
