package app.ads;

import com.qq.e.ads.splash.SplashADListener;

/**
 * GDT 开屏广告监听
 */
public abstract class SplashListenerAdapter implements SplashADListener {
}
