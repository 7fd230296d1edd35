package com.tools.libs.main.huji.ads.loaders;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad library's TypedAdViewLoader, which can't be had here: the container stays empty.
 */
public class TypedAdViewLoader {
    private static final TypedAdViewLoader INSTANCE = new TypedAdViewLoader();

    public static TypedAdViewLoader getInstance() {
        return INSTANCE;
    }

    public void loadAd(Activity activity, RelativeLayout container, int index) {
    }
}
