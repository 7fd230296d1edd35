package com.tools.libs.main.huji.keepalivehuji.accountabc;

import android.content.Context;

/**
 * Stand-in for the ad library's account keep-alive, which can't be had here: it does nothing.
 */
public class AccountKeepAlive {

    public static void start(Context context) {
    }
}
