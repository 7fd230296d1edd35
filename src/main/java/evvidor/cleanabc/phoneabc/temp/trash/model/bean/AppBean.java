/*
 * Holds one installed app's display name, package name, icon and system flag. It is built either
 * from an ApplicationInfo or from a package name through the PackageManager. It is Parcelable so
 * it can travel in Intents and inside the other beans, but only the name, the package and the flag
 * go into the parcel; the icon stays behind. fromPackageName looks up the ApplicationInfo and then
 * reuses fromApplicationInfo, and both lookups by name return null when the package is not
 * installed.
 */
package evvidor.cleanabc.phoneabc.temp.trash.model.bean;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppBean implements Parcelable {
    /**
     * Android calls CREATOR to rebuild beans from a parcel and to allocate arrays of them.
     */
    public static final Creator<AppBean> CREATOR = new Creator<AppBean>() {
        @Override
        public AppBean createFromParcel(Parcel source) {
            return new AppBean(source);
        }

        @Override
        public AppBean[] newArray(int size) {
            return new AppBean[size];
        }
    };
    private String appName;
    private String packageName;
    private Drawable icon;
    private boolean systemApp;

    public AppBean() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. The icon is not in the parcel, so it
     * is null on a bean rebuilt here.
     */
    protected AppBean(Parcel in) {
        this.appName = in.readString();
        this.packageName = in.readString();
        this.systemApp = in.readByte() != 0;
    }

    public static AppBean fromApplicationInfo(Context context, ApplicationInfo appInfo) {
        AppBean appBean = new AppBean();
        PackageManager pm = context.getPackageManager();
        appBean.setIcon(appInfo.loadIcon(pm));
        appBean.setAppName(String.valueOf(appInfo.loadLabel(pm)));
        appBean.setPackageName(appInfo.packageName);
        // FLAG_SYSTEM is a single bit, so the mask leaves either that bit or zero. An app in the
        // system image gives a nonzero result and sets systemApp; any other app keeps the default
        // false.
        if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
            appBean.systemApp = true;
        }
        return appBean;
    }

    /**
     * Returns null instead of throwing when no package of that name is installed.
     */
    public static String getAppLabel(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AppBean fromPackageName(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            return fromApplicationInfo(context, pm.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public boolean isSystemApp() {
        return this.systemApp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "AppBean {\n" + "  icon=" + this.icon + "\n" + "  appName='" + this.appName + '\'' + "\n" + "  packageName='" + this.packageName + '\'' + "\n" + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appName);
        dest.writeString(this.packageName);
        // Stores the flag as byte 1 or 0, which the parcel constructor turns back into a boolean
        // with != 0.
        dest.writeByte(this.systemApp ? (byte) 1 : (byte) 0);
    }
}
