package evvidor.cleanabc.phoneabc.temp.trash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Looper;

import evvidor.cleanabc.phoneabc.temp.trash.service.ScanService;
import evvidor.cleanabc.phoneabc.temp.trash.service.VirusService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** The host's part that Robolectric leaves out: bound services, installed apps, waiting. */
public final class AppHost {

    /** Robolectric hands bindService no service: create both for real and hand on their binders. */
    public static void serveBoundServices() {
        serve(ScanService.class);
        serve(VirusService.class);
    }

    private static void serve(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        Service service = Robolectric.setupService(type);
        Intent intent = new Intent(app, type);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, type), service.onBind(intent));
    }

    /** Installs a package with the given cache size; the package manager has no stats otherwise. */
    public static PackageInfo install(String packageName, boolean system, long cacheSize) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        PackageStats stats = new PackageStats(packageName);
        stats.cacheSize = cacheSize;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage(info, stats);
        return info;
    }

    /** Gives the app's own package stats too, as every installed package needs them. */
    public static void installSelf() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo self = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        shadowOf(app.getPackageManager()).addPackage(self, new PackageStats(self.packageName));
    }

    /** Runs the main looper until the condition holds, while worker threads finish. */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.call()) {
            throw new AssertionError("timed out");
        }
    }
}
