package com.tools.libs.main.huji.ads.loader;

import android.app.Activity;

/**
 * Stand-in for the ad library's interstitial ads, which can't be had here: it shows none.
 */
public class InterstitialAdManager {
    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, int index) {
    }
}
