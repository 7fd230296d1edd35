package com.tools.libs.main.huji.ads.loaders;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad library's AdViewLoader, which can't be had here: the container stays empty.
 */
public class AdViewLoader {
    private static final AdViewLoader INSTANCE = new AdViewLoader();

    public static AdViewLoader getInstance() {
        return INSTANCE;
    }

    public void loadAd(Activity activity, RelativeLayout container) {
    }
}
