/*
 * Each scanVirus call starts its own thread for CloudScanner.scan and posts the findings to the
 * main looper, so callback.onResult always runs on the main thread. The list and removal methods
 * work on the caller's thread and call back before they return. Removals live as one string set
 * under the key removed; each change reads a copy, alters it and writes it back.
 */
package evvidor.cleanabc.phoneabc.temp.trash.virusengine;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import com.sio.fulloptimizer.R;
import com.trustlook.sdk.CloudScanner;
import com.trustlook.sdk.b.b;
import com.trustlook.sdk.b.d;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Scans the installed apps' packages off the main thread and hands the findings back on it. The
 * packages reported removed are kept in preferences, so every instance sees the same removal list.
 */
public class VirusScanner implements VirusRemovalTracker, VirusRemovalTracker.RemovalListener {

    private final Context context;
    private final SharedPreferences removals;
    /**
     * Bound to the main looper no matter which thread builds the scanner.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public VirusScanner(Context context) {
        // Keeps the application context, so a scanner held longer than an activity does not hold
        // that activity.
        this.context = context.getApplicationContext();
        this.removals = context.getSharedPreferences("virus_removal", Context.MODE_PRIVATE);
    }

    public static String getVirusDesc(Context context, String virusName) {
        return context.getString(R.string.virus_desc, virusName);
    }

    @Override
    public RemovalListener getRemovalListener() {
        return this;
    }

    /**
     * level is the cloud's scan level; the local verdict judges every package the same way.
     */
    @Override
    public void scanVirus(final List<d> packages, final ScanCallback callback, int level) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocks this worker thread, not the main one, until the scan returns its list.
                final List<b> findings = CloudScanner.scan(packages);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(findings);
                    }
                });
            }
        }).start();
    }

    @Override
    public void loadVirusList(ListCallback callback) {
        List<d> packages = new ArrayList<>();
        // Flags of 0 ask for every installed application; each one passes its package name and
        // source path to a new d.
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            packages.add(new d(info.packageName, info.sourceDir));
        }
        callback.onList(packages);
    }

    @Override
    public void loadRemovalList(ListCallback callback) {
        List<d> packages = new ArrayList<>();
        for (String packageName : removedPackages()) {
            // Only the stored name is known for a removed package, so the second argument is null.
            packages.add(new d(packageName, null));
        }
        callback.onList(packages);
    }

    @Override
    public void removeViruses(List<d> packages, RemoveCallback callback) {
        Set<String> removed = removedPackages();
        for (d target : packages) {
            // Drops each target's a() value from the copied set before the set is written back.
            removed.remove(target.a());
        }
        removals.edit().putStringSet("removed", removed).apply();
        callback.onRemoved();
    }

    @Override
    public void onPackageRemoved(String packageName) {
        Set<String> removed = removedPackages();
        removed.add(packageName);
        removals.edit().putStringSet("removed", removed).apply();
    }

    private Set<String> removedPackages() {
        // Copies the stored set because the set that getStringSet returns must not be changed in
        // place. An empty set stands in when nothing is stored yet.
        return new HashSet<>(removals.getStringSet("removed", new HashSet<String>()));
    }
}
