package com.tools.libs.main.huji.ads.loader;

/**
 * Stand-in for the ad library's StartupAdLoader, which can't be had here: it shows no ad.
 */
public class StartupAdLoader extends ContextAdLoader {
    private static final StartupAdLoader INSTANCE = new StartupAdLoader();

    public static StartupAdLoader getInstance() {
        return INSTANCE;
    }
}
