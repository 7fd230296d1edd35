package com.tools.libs.main.huji.ads.loader;

/**
 * Stand-in for the ad library's BackgroundAdScheduler, which can't be had here: it shows no ad.
 */
public class BackgroundAdScheduler extends ContextAdLoader {
    private static final BackgroundAdScheduler INSTANCE = new BackgroundAdScheduler();

    public static BackgroundAdScheduler getInstance() {
        return INSTANCE;
    }
}
