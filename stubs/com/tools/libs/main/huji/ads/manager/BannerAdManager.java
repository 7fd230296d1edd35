package com.tools.libs.main.huji.ads.manager;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad library's BannerAdManager, which can't be had here: the container stays empty.
 */
public class BannerAdManager {
    private static final BannerAdManager INSTANCE = new BannerAdManager();

    public static BannerAdManager getInstance() {
        return INSTANCE;
    }

    public void showBanner(Activity activity, RelativeLayout container) {
    }

    public void loadAd(Activity activity, RelativeLayout container) {
    }
}
