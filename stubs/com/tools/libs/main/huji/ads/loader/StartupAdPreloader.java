package com.tools.libs.main.huji.ads.loader;

/**
 * Stand-in for the ad library's StartupAdPreloader, which can't be had here: it shows no ad.
 */
public class StartupAdPreloader extends ContextAdLoader {
    private static final StartupAdPreloader INSTANCE = new StartupAdPreloader();

    public static StartupAdPreloader getInstance() {
        return INSTANCE;
    }
}
