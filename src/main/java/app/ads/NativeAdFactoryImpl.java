/*
 * Chooses a native ad loader by source number, falling back whenever ClassUtil reports the
 * matching SDK as missing.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.ads.nativ.NativeADListener;
import com.zh.pocket.base.utils.ClassUtil;

/**
 * NativeAd接口工厂，用来创建NativeAd对象
 */

public class NativeAdFactoryImpl implements NativeAdFactory {

    @Override
    public AdLoadable createNativeAd(int adSource, String adCodeId, Activity activity, ViewGroup root, int nativeAdType, NativeADListener listener) {
        // 1: 广点通, 2: 穿山甲；未集成时依次回退
        switch (adSource) {
            // There is no break here: if integrateGdtAd is false, source 1 falls into case 2 and
            // tries the TT loader. If that check also fails, or the source is any other number,
            // NoopNativeAd is returned.
            case 1:
                if (ClassUtil.integrateGdtAd()) {
                    return new GdtNativeExpressAd(adCodeId, activity, root, nativeAdType, listener);
                }
            case 2:
                if (ClassUtil.integrateByteAd()) {
                    return new TtNativeAdLoader(adCodeId, activity, root, nativeAdType, listener);
                }
        }
        return new NoopNativeAd(activity, root, nativeAdType, listener);
    }

}
