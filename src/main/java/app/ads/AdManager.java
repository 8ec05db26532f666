/*
 * Provides one lazily created shared instance whose banner factory is a BannerAdProvider built in
 * the constructor, so callers reach banner creation through getFactory.
 */
package app.ads;

public class AdManager {

    private static AdManager instance;

    private final BannerAdFactory factory;

    public AdManager() {
        factory = new BannerAdProvider();
    }

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public BannerAdFactory getFactory() {
        return factory;
    }
}
