/* Stand-in for the QQ share SDK wrapper (social.share.sdk, not served): a share's outcome. */
package social.share.sdk;

public interface ShareCallback {

    void onShareSuccess();

    void onShareCancel();

    void onFailure(String message);
}
