/*
 * Callback for BaseAdLoader.loadAdConfig. Each fetch ends in exactly one of the two methods.
 */
package app.ads;

public interface ConfigCallback {

    void onSuccess();

    void onFailed();
}
