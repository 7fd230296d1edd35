/*
 * Keeps ad network identifiers as public static strings that other code reads directly by name.
 * The fields are not final, so any caller can reassign one at runtime, and every later read sees
 * the new value.
 */
package com.tools.libs.main.huji.ads;

/**
 * Has no instance state, so the class serves only as a namespace.
 */
public class AdUnitIds {

    // Facebook Audience Network app id
    public static String facebookAppId = "YOUR_FACEBOOK_APP_ID";
    public static String facebookPlacement1 = "YOUR_FACEBOOK_PLACEMENT_ID_1";
    public static String facebookPlacement2 = "YOUR_FACEBOOK_PLACEMENT_ID_2";
    public static String emptyPlacementId = "";
    public static String facebookPlacement3 = "YOUR_FACEBOOK_PLACEMENT_ID_3";
    public static String facebookPlacement4 = "YOUR_FACEBOOK_PLACEMENT_ID_4";

    // admob ad unit ids
    public static String admobAdUnit1 = "YOUR_ADMOB_AD_UNIT_ID_1";
    public static String admobAdUnit2 = "YOUR_ADMOB_AD_UNIT_ID_2";
    public static String admobAdUnit3 = "YOUR_ADMOB_AD_UNIT_ID_3";
    public static String admobAdUnit4 = "YOUR_ADMOB_AD_UNIT_ID_4";

    public static String admobAdUnit5 = "YOUR_ADMOB_AD_UNIT_ID_5";
    public static String admobAdUnit6 = "YOUR_ADMOB_AD_UNIT_ID_6";
    public static String admobAdUnit7 = "YOUR_ADMOB_AD_UNIT_ID_7";
    public static String admobAdUnit8 = "YOUR_ADMOB_AD_UNIT_ID_8";

    public static String admobAdUnit9 = "YOUR_ADMOB_AD_UNIT_ID_9";
    public static String admobAdUnit10 = "YOUR_ADMOB_AD_UNIT_ID_10";
    public static String admobAdUnit11 = "YOUR_ADMOB_AD_UNIT_ID_11";
    public static String admobAdUnit12 = "YOUR_ADMOB_AD_UNIT_ID_12";

    // hex tokens
        public static String hexToken1 = "YOUR_HEX_TOKEN_1";
        public static String hexToken2 = "YOUR_HEX_TOKEN_2";
        public static String hexToken3 = "YOUR_HEX_TOKEN_3";

}
