package com.tools.libs.main.huji.ads.loader;

/**
 * Stand-in for the ad library's ClientAdLoader, which can't be had here: it shows no ad.
 */
public class ClientAdLoader extends ContextAdLoader {
    private static final ClientAdLoader INSTANCE = new ClientAdLoader();

    public static ClientAdLoader getInstance() {
        return INSTANCE;
    }
}
