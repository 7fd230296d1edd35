package com.tools.libs.main.huji.ads.loaders;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad library's ResultAdViewLoader, which can't be had here: the container stays empty.
 */
public class ResultAdViewLoader {
    private static final ResultAdViewLoader INSTANCE = new ResultAdViewLoader();

    public static ResultAdViewLoader getInstance() {
        return INSTANCE;
    }

    public void showAd(Activity activity, RelativeLayout container) {
    }
}
