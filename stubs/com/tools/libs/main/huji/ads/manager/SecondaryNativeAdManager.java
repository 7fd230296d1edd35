package com.tools.libs.main.huji.ads.manager;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad library's SecondaryNativeAdManager, which can't be had here: the container stays empty.
 */
public class SecondaryNativeAdManager {
    private static final SecondaryNativeAdManager INSTANCE = new SecondaryNativeAdManager();

    public static SecondaryNativeAdManager getInstance() {
        return INSTANCE;
    }

    public void showNative(Activity activity, RelativeLayout container) {
    }
}
