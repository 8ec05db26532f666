/*
 * JavaScript bridge that lets a web page shown in a WebView open the native dynamic detail screen.
 */
package com.garlelio.zxpa.module_dynamic.js2android;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.garlelio.zxpa.module_dynamic.dynamic_detail.DynamicDetailActivity;

public class DynamicJsBridge {

    private Activity activity;

    public DynamicJsBridge(Activity activity) {
        this.activity = activity;
    }

    /**
     * 动态详情
     */
    @JavascriptInterface
    public void dynamicDetail(String url){
        // Called from page script; the URL is passed on unchanged with the held activity.
        DynamicDetailActivity.start(activity,url);
    }
}
