package com.trustlook.sdk.b;

/**
 * Stand-in for TrustLook's scan SDK, which can't be had here: a package to scan, with the path of
 * its APK file.
 */
public class d {
    private final String packageName;
    private final String apkPath;

    public d(String packageName, String apkPath) {
        this.packageName = packageName;
        this.apkPath = apkPath;
    }

    public String a() {
        return packageName;
    }

    public String b() {
        return apkPath;
    }
}
