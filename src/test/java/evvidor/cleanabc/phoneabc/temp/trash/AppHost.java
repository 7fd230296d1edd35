package evvidor.cleanabc.phoneabc.temp.trash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.net.Uri;
import android.os.Looper;

import evvidor.cleanabc.phoneabc.temp.trash.activity.MainActivity;
import evvidor.cleanabc.phoneabc.temp.trash.service.ScanService;
import evvidor.cleanabc.phoneabc.temp.trash.service.VirusService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The host's part that Robolectric leaves out: bound services, installed apps, waiting. */
public final class AppHost {

    /**
     * Reassigned by each serveBoundServices call; tests read it to wait for the virus scan.
     */
    public static VirusService virusService;

    /** Robolectric hands bindService no service: create both for real and hand on their binders. */
    public static void serveBoundServices() {
        serve(ScanService.class);
        virusService = serve(VirusService.class);
    }

    private static <T extends Service> T serve(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        // setupService runs the service's onCreate. The binder from onBind is then registered, so
        // any bindService with an equal intent connects to it.
        T service = Robolectric.setupService(type);
        Intent intent = new Intent(app, type);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, type), service.onBind(intent));
        return service;
    }

    /** Starts the launcher and taps one of its entries. */
    public static <T extends Activity> T launch(int entry, Class<T> screen) {
        // setup runs create, start and resume, so the entries' listeners are in place before the
        // click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(entry).performClick();
        return follow(main, screen);
    }

    /**
     * Starts the screen that the activity started last, as the system would; it must be screen.
     * Frames then run only as the clock moves, so the screen's timers keep time.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        ShadowChoreographer.setPaused(true);
        // Lets the click's queued work run, so the start request is recorded before it is read.
        settle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building with the recorded intent hands its extras to the new screen, as the system
        // would.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Shows a screen with frames paused, as follow does, so its timers keep time. */
    public static <T extends Activity> ActivityController<T> open(Class<T> screen) {
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(screen).setup();
    }

    /** Presses back, then the screen is paused, stopped and destroyed as the system does. */
    public static void leave(ActivityController<? extends Activity> screen) {
        screen.get().onBackPressed();
        // Robolectric does not move the lifecycle on its own after onBackPressed, so the rest is
        // driven here in the system's order.
        screen.pause().stop().destroy();
    }

    /** Taps a view, letting the debounced click listeners settle first. */
    public static void tap(Activity activity, int id) {
        settle();
        activity.findViewById(id).performClick();
    }

    /** Runs the main looper for a few frames: a pending frame holds the messages behind it. */
    public static void settle() {
        // Moves looper time by 50 ms. Every call moves the clock, and timing-sensitive tests count
        // on that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Installs a package with the given cache size; the package manager has no stats otherwise. */
    public static PackageInfo install(String packageName, boolean system, long cacheSize) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // The system flag is ORed in only for system packages, which lets screens tell user apps
        // from system ones.
        info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED | (system ? ApplicationInfo.FLAG_SYSTEM : 0);
        PackageStats stats = new PackageStats(packageName);
        stats.cacheSize = cacheSize;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage(info, stats);
        return info;
    }

    /** Sets the running services, one for each package, and lets the app kill background apps. */
    public static ShadowActivityManager runServices(String... packages) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.KILL_BACKGROUND_PROCESSES);
        List<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
        for (String packageName : packages) {
            ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
            // Each package gets one service named after it with .Worker added; calling with no
            // arguments gives an empty list.
            service.service = new ComponentName(packageName, packageName + ".Worker");
            services.add(service);
        }
        ShadowActivityManager activityManager = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
        activityManager.setServices(services);
        // Returned so tests can read getBackgroundPackage, the last package the app asked to kill.
        return activityManager;
    }

    /** Gives the app's own package stats too, as every installed package needs them. */
    public static void installSelf() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo self = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // Adds zero-valued stats for the app's own package, which Robolectric already lists
        // without stats.
        shadowOf(app.getPackageManager()).addPackage(self, new PackageStats(self.packageName));
    }

    /**
     * Removes a package and broadcasts PACKAGE_REMOVED. Robolectric registers the manifest's
     * receivers without their data filter, so those that take the action get it as the system
     * would hand it to them.
     */
    public static void removePackage(String packageName) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).removePackage(packageName);
        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + packageName));
        app.sendBroadcast(removed);
        for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
            // A filter without a data scheme does not match an intent carrying a package URI, so
            // sendBroadcast reached only receivers that have a scheme. This loop hands the same
            // intent to the rest, and no receiver gets it twice.
            if (receiver.intentFilter.countDataSchemes() == 0 && receiver.intentFilter.matchAction(removed.getAction())) {
                receiver.broadcastReceiver.onReceive(app, removed);
            }
        }
        settle();
    }

    /** Runs the main looper until the condition holds, while worker threads finish. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // At most 1000 tries of 10 ms real sleep each, about 10 seconds in all, and each try also
        // moves the looper clock by 50 ms.
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            Thread.sleep(10);
            settle();
        }
        // Checked once more, so a condition that turns true on the last try still passes.
        if (!condition.call()) {
            throw new AssertionError("timed out");
        }
    }
}
