package com.tools.libs.main.huji.ads.loader;

/**
 * Stand-in for the ad library's ActivityAdLoader, which can't be had here: it shows no ad.
 */
public class ActivityAdLoader extends ContextAdLoader {
    private static final ActivityAdLoader INSTANCE = new ActivityAdLoader();

    public static ActivityAdLoader getInstance() {
        return INSTANCE;
    }
}
