/*
 * Gives out one lazily built holder whose factory is a SplashAdFactoryImpl created in the
 * constructor. getInstance checks the instance both before and inside a lock on the class, and
 * getFactory returns that same factory each time.
 */
package app.ads;

/**
 * Splash factory holder
 */

public class SplashAdFactoryHolder {

    public static SplashAdFactoryHolder instance;
    public final SplashAdFactory factory;

    public static SplashAdFactoryHolder getInstance() {
        if (instance == null) {
            synchronized (SplashAdFactoryHolder.class) {
                if (instance == null) {
                    instance = new SplashAdFactoryHolder();
                }
            }
        }
        return instance;
    }

    public SplashAdFactoryHolder() {
        this.factory = new SplashAdFactoryImpl();
    }

    public SplashAdFactory getFactory() {
        return factory;
    }

}
