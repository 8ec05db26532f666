/*
 * Shows a web page in a WebView, taking the URL from the "url" extra, with JavaScript turned on.
 * DynamicJsBridge is exposed to the page so its script can open native dynamic detail screens.
 */
package com.garlelio.zxpa.module_dynamic.js2android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.module_dynamic.R;

public class WebViewActivity extends AppCompatActivity {

    public static void launch(Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The extra key must match the one read back in onCreate.
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        MyToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Without a URL the screen stays open with an empty WebView, and the bridge is never
        // added.
        if (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            return;
        }
        String url = getIntent().getStringExtra("url");
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Registered under the name "android", so page scripts call android.dynamicDetail(url);
        // this works only because JavaScript is enabled just above.
        webView.addJavascriptInterface(new DynamicJsBridge(this), "android");
        webView.loadUrl(url);
    }
}
