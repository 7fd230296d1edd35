package evvidor.cleanabc.phoneabc.temp.trash.model.util;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;

import java.lang.reflect.Method;

public class PackageSizeHelper {
    private static final PackageSizeHelper instance = new PackageSizeHelper();
    private Method sizeMethod;

    public static PackageSizeHelper getInstance() {
        return instance;
    }

    // getPackageSizeInfo is a hidden API, so it is looked up by reflection.
    private void resolveSizeMethod() throws NoSuchMethodException {
        // The reflected Method is looked up on the first call only and then reused.
        if (this.sizeMethod == null) {
            this.sizeMethod = PackageManager.class.getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
        }
    }

    /**
     * Asks for the size of pkg and reports it later through callback. If the method can't be found
     * or the call throws, callback is told at once that the query failed, with no stats.
     */
    public void queryPackageSize(final PackageManager pm, final String pkg, final SizeCallback callback) {
        try {
            resolveSizeMethod();
            // The result comes back through a binder stub, so onSizeResult is not guaranteed to
            // run on the main thread.
            this.sizeMethod.invoke(pm, pkg, new IPackageStatsObserver.Stub() {
                @Override
                public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
                    callback.onSizeResult(stats, succeeded);
                }
            });
        } catch (Exception e) {
            callback.onSizeResult(null, false);
        }
    }

    /**
     * Receives the package stats and whether the query succeeded. The stats may be null when it
     * failed.
     */
    public interface SizeCallback {
        void onSizeResult(PackageStats packageStats, boolean succeeded);
    }
}
