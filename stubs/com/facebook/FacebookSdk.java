package com.facebook;

/**
 * Stand-in for the Facebook ad SDK's start-up call, which can't be had here: it does nothing.
 */
public class FacebookSdk {

    public static void sdkInitializen(String key, String appId) {
    }
}
