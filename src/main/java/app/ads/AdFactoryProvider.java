/*
 * Lazily creates one shared provider whose interstitial factory is a single InterstitialAdCreator.
 */
package app.ads;

public class AdFactoryProvider {
    public static AdFactoryProvider instance;

    public static AdFactoryProvider getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating a provider.
        if (instance == null) {
                synchronized (AdFactoryProvider.class) {
                    if (instance == null) {
                        instance = new AdFactoryProvider();
                    }
                }
        }
        return instance;
    }

    public final InterstitialAdFactory adFactory = new InterstitialAdCreator();

    public InterstitialAdFactory getAdFactory() {
        return adFactory;
    }
}
