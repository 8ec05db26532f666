package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.ads.nativ.NativeADListener;

/**
 * NativeAd 接口 工厂
 */
public interface NativeAdFactory {

    /**
     * 创建NativeAd对象
     */
    AdLoadable createNativeAd(int adSource,
                              String adCodeId,
                              Activity activity,
                              ViewGroup root,
                              int nativeAdType,
                              NativeADListener listener);
}
