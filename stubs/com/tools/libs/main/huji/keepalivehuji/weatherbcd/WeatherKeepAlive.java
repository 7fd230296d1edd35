package com.tools.libs.main.huji.keepalivehuji.weatherbcd;

import android.content.Context;

/**
 * Stand-in for the ad library's weather keep-alive, which can't be had here: it does nothing.
 */
public class WeatherKeepAlive {
    private static final WeatherKeepAlive INSTANCE = new WeatherKeepAlive();

    public static WeatherKeepAlive getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
    }
}
