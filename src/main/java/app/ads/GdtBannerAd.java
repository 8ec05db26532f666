/*
 * Loads a single unified banner through the com.qq.e SDK into a container and forwards its close,
 * exposure, click and no-ad events to a BannerADListener. loadAD resolves the activity from a weak
 * reference and the ad id from AdConfigManager under source 1. It then builds the
 * UnifiedBannerView, adds it to the container at full screen width and starts the load. destroy
 * only drops the view, listener and activity references.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.ads.banner.BannerADListener;
import com.zh.pocket.base.bean.LEError;

import java.lang.ref.WeakReference;

public class GdtBannerAd implements BannerAd {

    public final String codeId;
    public UnifiedBannerView bannerView;
    public BannerADListener listener;
    /**
     * Weak, so this object does not keep the activity alive; loadAD and createLayoutParams resolve
     * it through ActivityHolder.
     */
    public WeakReference<Activity> activityRef;

    public GdtBannerAd(String adCodeId, Activity activity, BannerADListener listener) {
        this.codeId = adCodeId;
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;
    }

    /**
     * Width is the display width in pixels and height is that width divided by 6.4 and rounded;
     * for example, 1080 gives 168.75, which rounds to 169. loadAD checks the activity before this
     * runs.
     */
    private FrameLayout.LayoutParams createLayoutParams() {
        WindowManager manager = ActivityHolder.getActivity(activityRef).getWindowManager();
        Display display = manager.getDefaultDisplay();
        Point p = new Point();
        display.getSize(p);
        int width = p.x;
        int height = Math.round(width / 6.4F);
        return new FrameLayout.LayoutParams(width, height);
    }

    @Override
    public void loadAD(ViewGroup container) {
        Activity activity = ActivityHolder.getActivity(activityRef);
        // The id is looked up before the activity check, but a null activity is reported first, as
        // PARAM_NULL (4003).
        String adId = AdConfigManager.getAdIdType5(1, codeId);
        if (activity == null) {
            if (listener != null) {
                listener.onFailed(AdErrorCode.PARAM_NULL.toLEError());
            }
            return;
        }
        if (TextUtils.isEmpty(adId)) {
            if (listener != null) {
                listener.onFailed(AdErrorCode.GET_AD_INFO_ERR.toLEError());
            }
            return;
        } else {
            // A one-slot array lets the listener, which is built before bannerView is assigned,
            // reach the view once it exists.
            final UnifiedBannerView[] created = new UnifiedBannerView[1];
            bannerView = new UnifiedBannerView(activity, adId, new UnifiedBannerADListener() {
                @Override
                public void onADClosed() {
                    if (listener != null) {
                        listener.onADClosed();
                    }
                    // On close the listener is told first and then the view is destroyed; if the
                    // slot is still empty, the destroy call is skipped.
                    if (created[0] != null) {
                        created[0].destroy();
                    }

                }

                @Override
                public void onADExposure() {
                    if (listener != null) {
                        listener.onADExposure();
                    }

                }

                @Override
                public void onADClicked() {
                    if (listener != null) {
                        listener.onADClicked();
                    }
                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onADOpenOverlay() {

                }

                @Override
                public void onADCloseOverlay() {

                }

                @Override
                public void onADReceive() {

                }

                @Override
                public void onNoAD(AdError adError) {
                    if (listener != null) {
                        listener.onFailed(new LEError(adError.getErrorCode(), adError.getErrorMsg()));
                    }
                }
            });
            created[0] = bannerView;
            // The view is added with fixed layout params before loading, so it takes up its banner
            // height while the ad loads.
            container.addView(bannerView, createLayoutParams());
            bannerView.loadAD();
        }
    }

    @Override
    public void destroy() {
        // Does not call destroy on the view, which only onADClosed does; nulling the listener
        // silences later callbacks, since each one checks it for null.
        bannerView = null;
        listener = null;
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
    }
}
