/*
 * Static setup steps for the game WebView. The settings turn on script and DOM storage and let
 * media start without a tap, the clients are plain defaults, and the bridge exposes a JsBridge
 * under JS_NAME.
 */
package game.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sets up the WebView a game plays in.
 */
public class WebViewHelper {

    /** The name a game page's script calls the app by: window.LEGame.jsToAndroid(json). */
    public static final String JS_NAME = "LEGame";

    @SuppressLint("SetJavaScriptEnabled")
    public static void configureSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Media may start without a tap, so a game's sound can begin on its own.
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /** Links open in the same WebView. */
    public static void setupWebClient(Activity activity, WebView webView) {
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
    }

    @SuppressLint("JavascriptInterface")
    public static void setupJsBridge(WebView webView) {
        // An added interface reaches only pages loaded after this call, so it belongs before the
        // game URL is loaded.
        webView.addJavascriptInterface(new JsBridge(), JS_NAME);
    }
}
