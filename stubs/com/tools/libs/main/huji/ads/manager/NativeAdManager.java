package com.tools.libs.main.huji.ads.manager;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad library's NativeAdManager, which can't be had here: the container stays empty.
 */
public class NativeAdManager {
    private static final NativeAdManager INSTANCE = new NativeAdManager();

    public static NativeAdManager getInstance() {
        return INSTANCE;
    }

    public void showNative(Activity activity, RelativeLayout container, int index) {
    }

    public void showNativeAd(Activity activity, RelativeLayout container, int index) {
    }

    public void loadAd(Activity activity, RelativeLayout container, int index) {
    }
}
