package com.tools.libs.main.huji.ads.manager;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad library's DrawerAdManager, which can't be had here: the container stays empty.
 */
public class DrawerAdManager {
    private static final DrawerAdManager INSTANCE = new DrawerAdManager();

    public static DrawerAdManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(Activity activity, RelativeLayout container) {
    }
}
