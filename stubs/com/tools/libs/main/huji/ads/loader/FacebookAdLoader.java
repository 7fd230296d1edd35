package com.tools.libs.main.huji.ads.loader;

/**
 * Stand-in for the ad library's FacebookAdLoader, which can't be had here: it shows no ad.
 */
public class FacebookAdLoader {
    private static final FacebookAdLoader INSTANCE = new FacebookAdLoader();

    public static FacebookAdLoader getInstance() {
        return INSTANCE;
    }

    public void init(String key) {
    }

    public void load(String key) {
    }
}
