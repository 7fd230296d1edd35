package com.tools.libs.main.huji.ads.config;

import com.tools.libs.main.huji.ads.AdUnitIds;

/**
 * Stand-in for the ad library's built-in defaults, which can't be had here.
 */
public class AdDefaults {
    public static final String FACEBOOK_APP_ID = AdUnitIds.facebookAppId;
}
