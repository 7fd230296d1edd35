/*
 * The contract is split in two. scanVirus reports findings through ScanCallback, while the
 * RemovalListener from getRemovalListener loads package lists and records removals, replying
 * through ListCallback and RemoveCallback. VirusScanner implements both parts and returns itself
 * as the listener.
 */
package evvidor.cleanabc.phoneabc.temp.trash.virusengine;

import com.trustlook.sdk.b.b;
import com.trustlook.sdk.b.d;

import java.util.List;

/**
 * The virus engine: scans packages and keeps track of the infected ones that were removed.
 */
public interface VirusRemovalTracker {

    RemovalListener getRemovalListener();

    void scanVirus(List<d> packages, ScanCallback callback, int level);

    interface RemovalListener {

        void loadVirusList(ListCallback callback);

        void loadRemovalList(ListCallback callback);

        void removeViruses(List<d> packages, RemoveCallback callback);

        void onPackageRemoved(String packageName);

        interface ListCallback {
            void onList(List<d> list);
        }

        interface RemoveCallback {
            void onRemoved();
        }
    }

    interface ScanCallback {
        void onError(String e);

        void onResult(List<b> value);
    }
}
