package com.tools.libs.main.huji.ads.loader;

import android.content.Context;

/**
 * Stand-in for the ad library's loaders that are set up with a Context, which can't be had here:
 * they load nothing and show nothing.
 */
public class ContextAdLoader {

    public void init(Context context) {
    }

    public void load(Context context) {
    }
}
