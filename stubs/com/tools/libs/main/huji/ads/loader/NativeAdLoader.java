package com.tools.libs.main.huji.ads.loader;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad library's NativeAdLoader, which can't be had here: it shows no ad.
 */
public class NativeAdLoader extends ContextAdLoader {
    private static final NativeAdLoader INSTANCE = new NativeAdLoader();

    public static NativeAdLoader getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, RelativeLayout container) {
    }
}
