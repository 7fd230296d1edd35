/*
 * Runs three scanners (app info, process and cache size) as soon as the service is created, and
 * stores each finished list in a field so it can be replayed to listeners that bound clients
 * register. Each scanner's onComplete stores its list and then drains the listeners that were
 * queued before the result existed; listeners registered later are dispatched at once. A dispatch
 * calls onCount on the caller's thread, then walks the list on a two-thread pool. On that thread
 * it keeps a per-thread running total and posts each onItem and the final onComplete to the main
 * thread through the handler. It can also space the items so the whole walk lasts about the given
 * delay.
 */
package evvidor.cleanabc.phoneabc.temp.trash.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import evvidor.cleanabc.phoneabc.temp.trash.model.AppInfoScanner;
import evvidor.cleanabc.phoneabc.temp.trash.model.CacheSizeScanner;
import evvidor.cleanabc.phoneabc.temp.trash.model.ProcessScanner;
import evvidor.cleanabc.phoneabc.temp.trash.model.bean.AppCacheBean;
import evvidor.cleanabc.phoneabc.temp.trash.model.bean.AppInfoBean;
import evvidor.cleanabc.phoneabc.temp.trash.model.bean.AppProcessBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ScanService extends Service {

    private ProcessScanner processScanner = new ProcessScanner();
    /**
     * Stays null until the process scan completes; addProcessCallback uses that null to choose
     * between queuing a listener and dispatching it.
     */
    private List<AppProcessBean> processes;
    private AppInfoScanner appInfoScanner = new AppInfoScanner();
    private List<AppInfoBean> appInfos;
    private CacheSizeScanner cacheScanner = new CacheSizeScanner();
    private List<AppCacheBean> cacheInfos;
    /**
     * Holds background, non-system processes from the process scan, one per package name;
     * listeners added through addProcessCallback receive this list.
     */
    private List<AppProcessBean> killableProcesses = new ArrayList<>();
    /**
     * Records the package names already placed in killableProcesses, so a second process of the
     * same package is skipped.
     */
    private Set<String> processPackageNames = new HashSet<>();

    private List<AppInfoScanner.AppInfoListener> appInfoCallbacks = new LinkedList<>();
    private List<ProcessScanner.ProcessListener> processCallbacks = new LinkedList<>();
    /**
     * Holds listeners registered before the process scan finished; they are replayed with
     * killableProcesses, whereas processCallbacks are replayed with the full process list.
     */
    private List<ProcessScanner.ProcessListener> pendingProcessCallbacks = new LinkedList<>();
    private List<CacheSizeScanner.CacheSizeListener> cacheCallbacks = new LinkedList<>();

    /**
     * Two workers, so at most two dispatch walks run at the same time; any further walk waits in
     * the pool's queue.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(2);
    /**
     * Running sums are kept per thread because the two workers can walk different lists at once.
     * Each walk resets its own thread's value to 0 first, so a total left by an earlier task on
     * the same pooled thread is not carried over.
     */
    private ThreadLocal<Long> appSizeSum = new ThreadLocal<Long>() {
        @Override
        protected Long initialValue() {
            return 0L;
        }
    };

    private ThreadLocal<Long> processSizeSum = new ThreadLocal<Long>() {
        @Override
        protected Long initialValue() {
            return 0L;
        }
    };

    private ThreadLocal<Long> cacheSizeSum = new ThreadLocal<Long>() {
        @Override
        protected Long initialValue() {
            return 0L;
        }
    };

    /**
     * Created while the service object is built, which happens on the main thread, so runOnMain
     * delivers listener calls on the main looper.
     */
    private Handler handler = new Handler();

    /**
     * Gives bound clients in the same process the service instance itself, so they can call
     * addProcessCallback and addCacheCallback directly.
     */
    public class ScanBinder extends Binder {

        public ScanService getService() {
            return ScanService.this;
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ScanBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Scans start at creation rather than on bind, so results may already be stored by the
        // time a client registers a listener.
        scanApps();
        scanProcesses();
        scanCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every queued main-thread delivery first, so no onItem or onComplete reaches a
        // listener after teardown; shutdownNow then interrupts the workers, whose sleeps end
        // early.
        handler.removeCallbacksAndMessages(null);
        appInfoScanner.stop();
        processScanner.stop();
        cacheScanner.stop();
        executor.shutdownNow();
    }

    private void scanApps() {
        appInfoScanner.start(ScanService.this, new AppInfoScanner.AppInfoListener() {

            @Override
            public void onCount(int count) {
            }

            @Override
            public void onItem(AppInfoBean appInfo, int index, long appsSize) {
            }

            @Override
            public void onComplete(List<AppInfoBean> apps) {
                // The list must be stored before draining, because dispatchAppScan reads appInfos
                // for both its size and its items.
                appInfos = apps;
                runPendingAppCallbacks();
            }

        });
    }

    private void runPendingAppCallbacks() {
        for (AppInfoScanner.AppInfoListener listener : appInfoCallbacks) {
            dispatchAppScan(listener, 0);
        }
        appInfoCallbacks.clear();
    }

    private void dispatchAppScan(final AppInfoScanner.AppInfoListener listener, long delay) {
        final long interval;
        if (delay != 0) {
            // Spreads the delay evenly across items: 4000 ms over 50 items gives an 80 ms pause
            // after each. With an empty list the float division gives infinity, which casts to
            // Long.MAX_VALUE, but the loop below never runs, so nothing sleeps.
            interval = (long) (delay * 1f / appInfos.size());
        } else {
            interval = 0;
        }
        final int count = appInfos.size();
        // onCount runs synchronously on the caller's thread, before any item is delivered.
        listener.onCount(count);
        executor.submit(new Runnable() {

            @Override
            public void run() {
                appSizeSum.set(0L);
                for (int i = 0; i < count; i++) {
                    // total is captured per item, so each posted call reports the sum up to that
                    // item: sizes 10, 20 and 5 give totals 10, 30 and 35.
                    final long total = appSizeSum.get() + appInfos.get(i).getTotalSize();
                    appSizeSum.set(total);
                    final int index = i;
                    runOnMain(new Runnable() {

                        @Override
                        public void run() {
                            listener.onItem(appInfos.get(index), index, total);
                        }

                    });
                    if (interval != 0) {
                        try {
                            Thread.sleep(interval);
                        } catch (InterruptedException e) {
                            // Restoring the interrupt flag lets the loop keep going; every later
                            // sleep then throws at once, so the remaining items are posted without
                            // pauses.
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                // Posted through the same handler after every onItem, so the listener sees
                // onComplete last.
                runOnMain(new Runnable() {

                    @Override
                    public void run() {
                        listener.onComplete(appInfos);
                    }

                });

            }

        });
    }

    private void runOnMain(Runnable runnable) {
        handler.post(runnable);
    }

    private void scanProcesses() {
        processScanner.start(this, new ProcessScanner.ProcessListener() {

            @Override
            public void onCount(int count) {
                // A new scan count resets the killable list before any items arrive.
                killableProcesses.clear();
            }

            @Override
            public void onItem(AppProcessBean process, int index, long processSize,
                               long totalSize) {
                // For example, two background processes of the same non-system package add only
                // the first one; a foreground process or a system process is never added.
                if (process.isBackground() && !process.getBaseBean().isSystemApp()) {
                    String packageName = process.getBaseBean().getPackageName();
                    if (!processPackageNames.contains(packageName)) {
                        processPackageNames.add(packageName);
                        killableProcesses.add(process);
                    }
                }
            }

            @Override
            public void onComplete(List<AppProcessBean> processes, long totalSize) {
                // Setting processes marks the scan as finished for addProcessCallback, so it must
                // happen before the queues are drained.
                ScanService.this.processes = processes;
                runPendingProcessCallbacks();
            }

        });

    }

    private void runPendingProcessCallbacks() {
        // Queued listeners are replayed with no spacing, and each queue is cleared afterwards so
        // no listener is served twice.
        for (ProcessScanner.ProcessListener listener : processCallbacks) {
            dispatchProcessScan(ScanService.this.processes, listener, 0);
        }
        processCallbacks.clear();
        for (ProcessScanner.ProcessListener listener : pendingProcessCallbacks) {
            dispatchProcessScan(killableProcesses, listener, 0);
        }
        pendingProcessCallbacks.clear();
    }

    private void dispatchProcessScan(final List<AppProcessBean> processes,
                                     final ProcessScanner.ProcessListener listener, long delay) {
        final long interval;
        if (delay != 0) {
            interval = (long) (delay * 1f / processes.size());
        } else {
            interval = 0;
        }

        final int count = processes.size();
        listener.onCount(count);

        executor.submit(new Runnable() {

            @Override
            public void run() {
                processSizeSum.set(0L);
                for (int i = 0; i < count; i++) {
                    // memory is captured on its own because onItem reports both the item's own
                    // value and the running total.
                    final long memory = processes.get(i).getMemory();
                    final long total = processSizeSum.get() + memory;
                    processSizeSum.set(total);
                    final int index = i;
                    runOnMain(new Runnable() {

                        @Override
                        public void run() {
                            listener.onItem(processes.get(index), index, memory, total);
                        }

                    });
                    if (interval != 0) {
                        try {
                            Thread.sleep(interval);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                // read the sum on the worker thread; the main thread's ThreadLocal holds no sum
                final long sum = processSizeSum.get();
                runOnMain(new Runnable() {

                    @Override
                    public void run() {
                        listener.onComplete(processes, sum);
                    }

                });
            }

        });
    }

    private void scanCache() {
        cacheScanner.start(ScanService.this, new CacheSizeScanner.CacheSizeListener() {

            @Override
            public void onCount(int count) {
            }

            @Override
            public void onItem(AppCacheBean cacheInfo, int index, long cacheSize, long totalSize) {
            }

            @Override
            public void onComplete(List<AppCacheBean> cacheInfos, long totalSize) {
                ScanService.this.cacheInfos = cacheInfos;
                runPendingCacheCallbacks();
            }

        });

    }

    private void runPendingCacheCallbacks() {
        for (CacheSizeScanner.CacheSizeListener listener : cacheCallbacks) {
            // Replayed cache listeners always get a 4000 ms walk: with 40 entries that is 100 ms
            // between items.
            dispatchCacheScan(listener, 4000);
        }
    }

    private void dispatchCacheScan(final CacheSizeScanner.CacheSizeListener listener, long delay) {
        final long interval;
        if (delay != 0) {
            interval = (long) (delay * 1f / cacheInfos.size());
        } else {
            interval = 0;
        }

        final int count = cacheInfos.size();
        listener.onCount(count);

        executor.submit(new Runnable() {

            @Override
            public void run() {
                cacheSizeSum.set(0L);
                for (int i = 0; i < count; i++) {
                    final long cache = cacheInfos.get(i).getCacheSize();
                    final long total = cacheSizeSum.get() + cache;
                    cacheSizeSum.set(total);
                    final int index = i;
                    runOnMain(new Runnable() {

                        @Override
                        public void run() {
                            listener.onItem(cacheInfos.get(index), index, cache, total);
                        }

                    });
                    if (interval != 0) {
                        try {
                            Thread.sleep(interval);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                final long sum = cacheSizeSum.get();
                runOnMain(new Runnable() {

                    @Override
                    public void run() {
                        listener.onComplete(cacheInfos, sum);
                    }

                });
            }

        });
    }

    public void addProcessCallback(ProcessScanner.ProcessListener listener, long delay) {
        if (processes != null) {
            // Both paths hand the listener killableProcesses; only this immediate path honours the
            // caller's delay, while queued listeners are replayed with 0.
            dispatchProcessScan(killableProcesses, listener, delay);
        } else {
            pendingProcessCallbacks.add(listener);
        }
    }

    /**
     * Same shape as addProcessCallback: cacheInfos is null until the cache scan completes, so an
     * early listener is queued and replayed by runPendingCacheCallbacks.
     */
    public void addCacheCallback(CacheSizeScanner.CacheSizeListener listener, long delay) {
        if (cacheInfos != null) {
            // Immediate dispatch uses the caller's delay, whereas a queued listener is replayed
            // with 4000 ms.
            dispatchCacheScan(listener, delay);
        } else {
            cacheCallbacks.add(listener);
        }
    }

}
