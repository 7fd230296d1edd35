package com.trustlook.sdk.b;

/**
 * Stand-in for TrustLook's scan SDK, which can't be had here: a finding, the package name (a())
 * and the name of the virus found in it (f()).
 */
public class b {
    private final String packageName;
    private final String virusName;

    public b(String packageName, String virusName) {
        this.packageName = packageName;
        this.virusName = virusName;
    }

    public String a() {
        return packageName;
    }

    public String f() {
        return virusName;
    }
}
