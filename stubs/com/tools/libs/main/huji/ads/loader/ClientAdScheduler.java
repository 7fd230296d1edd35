package com.tools.libs.main.huji.ads.loader;

/**
 * Stand-in for the ad library's ClientAdScheduler, which can't be had here: it shows no ad.
 */
public class ClientAdScheduler extends ContextAdLoader {
    private static final ClientAdScheduler INSTANCE = new ClientAdScheduler();

    public static ClientAdScheduler getInstance() {
        return INSTANCE;
    }
}
