package com.facebook.appevents;

import android.app.Application;

/**
 * Stand-in for the Facebook SDK's app-event logging, which can't be had here: it logs nothing.
 */
public class AppEventsLogger {

    public static void activateApp(Application application) {
    }
}
