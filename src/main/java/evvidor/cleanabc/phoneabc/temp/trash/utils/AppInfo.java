/*
 * Plain mutable holder filled through setters. Every getter returns exactly what its setter last
 * stored, or null and false before any setter runs.
 */
package evvidor.cleanabc.phoneabc.temp.trash.utils;

import android.graphics.drawable.Drawable;

/**
 * An installed app as the app manager lists it.
 */
public class AppInfo {
    private Drawable icon;
    private String name;
    private String packageName;
    private String versionName;
    /**
     * Set by the caller; nothing here derives it from the package flags.
     */
    private boolean userApp;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    /**
     * Named setAppName, but stores the value that getName returns.
     */
    public void setAppName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public boolean isUserApp() {
        return userApp;
    }

    public void setUserApp(boolean userApp) {
        this.userApp = userApp;
    }
}
