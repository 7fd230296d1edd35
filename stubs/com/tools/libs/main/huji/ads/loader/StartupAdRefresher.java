package com.tools.libs.main.huji.ads.loader;

/**
 * Stand-in for the ad library's StartupAdRefresher, which can't be had here: it shows no ad.
 */
public class StartupAdRefresher extends ContextAdLoader {
    private static final StartupAdRefresher INSTANCE = new StartupAdRefresher();

    public static StartupAdRefresher getInstance() {
        return INSTANCE;
    }
}
