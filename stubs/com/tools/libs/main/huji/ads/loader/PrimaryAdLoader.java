package com.tools.libs.main.huji.ads.loader;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad library's PrimaryAdLoader, which can't be had here: the container stays empty.
 */
public class PrimaryAdLoader {
    private static final PrimaryAdLoader INSTANCE = new PrimaryAdLoader();

    public static PrimaryAdLoader getInstance() {
        return INSTANCE;
    }

    public void loadInto(Activity activity, RelativeLayout container) {
    }
}
