/*
 * Gives out one lazily built holder whose factory is a NativeAdFactoryImpl created in the
 * constructor. getInstance checks the instance both before and inside a lock on the class, and
 * getFactory returns that same factory each time.
 */
package app.ads;

/**
 * 创建AdLoadable 的 holder
 */
public class NativeAdFactoryHolder {

    public static NativeAdFactoryHolder instance;
    public final NativeAdFactory factory;

    public static NativeAdFactoryHolder getInstance() {
        if (instance == null) {
            synchronized (NativeAdFactoryHolder.class) {
                if (instance == null) {
                    instance = new NativeAdFactoryHolder();
                }
            }
        }
        return instance;
    }

    public NativeAdFactoryHolder() {
        this.factory = new NativeAdFactoryImpl();
    }

    public NativeAdFactory getFactory() {
        return factory;
    }

}
