/*
 * Shows a web page in an activity opened through the /common/web_view route. The caller passes the
 * toolbar title in the title extra and the page address in the link extra. initView sets up the
 * WebView before initData loads the page. The toolbar's left button finishes the activity, and
 * onDestroy takes the WebView apart and releases it.
 */
package com.garlelio.zxpa.module_login.web;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.lib_common.base.MyBaseActivity;
import com.garlelio.zxpa.module_login.R;
import com.garlelio.zxpa.module_login.binding.WebViewBinding;

@Route(path = "/common/web_view")
public class WebViewActivity extends MyBaseActivity<WebViewBinding> {
	
	@Override
	protected int getLayoutId() {
		return R.layout.login_activity_webview;
	}
	
	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		
		initWebSettings();
	}
	
	@Override
	protected void initData() {
		if(getIntent() != null) {
			binding.toolbar.setTitle(getIntent().getStringExtra("title"));
			binding.webView.loadUrl(getIntent().getStringExtra("link"));
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (binding.webView != null) {
			// The WebView is taken out of its parent first, so it is no longer in the view
			// hierarchy when it is destroyed below.
			if (binding.webView.getParent() != null) {
				((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
			}
			binding.webView.getSettings().setJavaScriptEnabled(false);
			binding.webView.setVisibility(View.GONE);
			
			binding.webView.removeAllViews();
			binding.webView.clearHistory();
			
			// Passing true also removes the cached files on disk, not only the ones in memory.
			binding.webView.clearCache(true); //清除缓存
			binding.webView.destroy();
		}
		
		binding.toolbar.destroyListener();
	}
	
	private void initWebSettings() {
		
		// Turns off the on-screen zoom buttons and asks the WebView to fit content into a single
		// column.
		binding.webView.getSettings().setDisplayZoomControls(false);
		binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		
	}
	
	@Override
	protected void initListener() {
		binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}
	
	
}
