package com.tools.libs.main.huji.ads.config;

import android.content.Context;

/**
 * Stand-in for the ad library's remote configuration, which can't be had here. Every switch is
 * off ("0"), keys and ids are empty, and the refresh intervals are plain defaults in seconds.
 */
public class AdConfig {

    public static void init(Context context) {
    }

    public static void refresh(Context context) {
    }

    public static String getFacebookSwitch(Context context, int index) {
        return "0";
    }

    public static String getBackgroundSwitch(Context context, int index) {
        return "0";
    }

    public static String getLaunchSwitch(Context context, int index) {
        return "0";
    }

    public static String getFacebookKey(Context context, int index) {
        return "";
    }

    public static String getFacebookIds(Context context, int index) {
        return AdDefaults.FACEBOOK_APP_ID;
    }

    public static String getRefreshInterval() {
        return "60";
    }

    public static String getAdIntervalSeconds() {
        return "60";
    }
}
