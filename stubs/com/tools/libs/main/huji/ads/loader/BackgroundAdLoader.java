package com.tools.libs.main.huji.ads.loader;

/**
 * Stand-in for the ad library's BackgroundAdLoader, which can't be had here: it shows no ad.
 */
public class BackgroundAdLoader extends ContextAdLoader {
    private static final BackgroundAdLoader INSTANCE = new BackgroundAdLoader();

    public static BackgroundAdLoader getInstance() {
        return INSTANCE;
    }
}
