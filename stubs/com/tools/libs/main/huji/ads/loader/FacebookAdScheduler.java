package com.tools.libs.main.huji.ads.loader;

/**
 * Stand-in for the ad library's FacebookAdScheduler, which can't be had here: it shows no ad.
 */
public class FacebookAdScheduler {
    private static final FacebookAdScheduler INSTANCE = new FacebookAdScheduler();

    public static FacebookAdScheduler getInstance() {
        return INSTANCE;
    }

    public void init(String key) {
    }

    public void load(String key) {
    }
}
