/*
 * Native ad that ignores its constructor arguments and does nothing on load or destroy, so its
 * listener never hears back.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.ads.nativ.NativeADListener;

public class NoopNativeAd implements AdLoadable {

    public NoopNativeAd(Activity activity, ViewGroup adContainer, int nativeAdType, NativeADListener listener) {
    }

    @Override
    public void loadAD() {
    }

    @Override
    public void destroy() {

    }
}
