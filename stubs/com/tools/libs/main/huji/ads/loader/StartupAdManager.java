package com.tools.libs.main.huji.ads.loader;

/**
 * Stand-in for the ad library's StartupAdManager, which can't be had here: it shows no ad.
 */
public class StartupAdManager extends ContextAdLoader {
    private static final StartupAdManager INSTANCE = new StartupAdManager();

    public static StartupAdManager getInstance() {
        return INSTANCE;
    }
}
