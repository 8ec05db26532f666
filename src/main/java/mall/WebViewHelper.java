/*
 * Static helpers for the pay page's WebView. initWebView installs a client that hands wallet-app
 * links to the system and reports when a page starts and finishes; configure turns on script and
 * adds the bridge. Page events reach the static callback only for the view passed to bindWebView,
 * so callers bind the view and set the callback, then call release when the page goes away to drop
 * both.
 */
package mall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * The WebView the pay page opens in: the page tells the result through PayJsInterface (as
 * window.LEPay); its links to the WeChat and Alipay apps open those apps.
 */
public class WebViewHelper {

    public static final String JS_NAME = "LEPay";

    /**
     * Static, so it outlives any one screen until release clears it.
     */
    private static WebView webView;

    private static WebViewCallback callback;

    public static void bindWebView(WebView view) {
        webView = view;
    }

    public static void initWebView(final Activity activity, WebView view) {
        view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL with either of these two schemes is opened as a system intent instead of
                // in the page.
                if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, "未安装支付应用", Toast.LENGTH_SHORT).show();
                    }
                    // Returning true stops the WebView from loading the scheme itself, whether or
                    // not an app opened.
                    return true;
                }
                // All other URLs load in this WebView.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A view that was given this client but is not the bound one reports nothing.
                if (callback != null && view == webView) {
                    callback.onPageStarted();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (callback != null && view == webView) {
                    callback.onPageFinished();
                }
            }
        });
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public static void configure(WebView view) {
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setDomStorageEnabled(true);
        view.addJavascriptInterface(new PayJsInterface(), JS_NAME);
    }

    public static void setCallback(WebViewCallback webViewCallback) {
        callback = webViewCallback;
    }

    public static void release() {
        webView = null;
        callback = null;
    }

    public interface WebViewCallback {
        void onPageStarted();

        void onPageFinished();
    }
}
