/*
 * Application entry point that calls ImageLoader3.init right after the framework's own startup
 * work.
 */
package com.example.fansonlib;

import android.app.Application;

import com.example.fansonlib.image.ImageLoader3;

public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

		ImageLoader3.init();
	}
}
