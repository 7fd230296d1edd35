package com.tools.libs.main.huji.ads.loader;

/**
 * Stand-in for the ad library's StartupAdCache, which can't be had here: it shows no ad.
 */
public class StartupAdCache extends ContextAdLoader {
    private static final StartupAdCache INSTANCE = new StartupAdCache();

    public static StartupAdCache getInstance() {
        return INSTANCE;
    }
}
