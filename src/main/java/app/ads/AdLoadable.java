package app.ads;

/**
 * 广告生命周期
 */
public interface AdLoadable {

    /**
     * 加载广告
     */
    void loadAD();

    /**
     * 广告销毁
     */
    void destroy();
}
