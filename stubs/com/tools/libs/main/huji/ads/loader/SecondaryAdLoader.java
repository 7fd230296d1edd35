package com.tools.libs.main.huji.ads.loader;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad library's SecondaryAdLoader, which can't be had here: the container stays empty.
 */
public class SecondaryAdLoader {
    private static final SecondaryAdLoader INSTANCE = new SecondaryAdLoader();

    public static SecondaryAdLoader getInstance() {
        return INSTANCE;
    }

    public void loadInto(Activity activity, RelativeLayout container) {
    }
}
