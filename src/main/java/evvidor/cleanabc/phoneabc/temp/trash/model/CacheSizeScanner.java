/*
 * Measures the cache size of every installed application and reports progress to a
 * CacheSizeListener on the main thread. It calls PackageManager.getPackageSizeInfo by reflection
 * for each package. start lists the packages and calls onCount directly on the caller's thread. A
 * pool thread then queries each package in turn, waiting on a latch until the stats observer
 * answers. Each answered package is posted with its own cache size and the total of the packages
 * posted before it, and the list and final total are posted last. stop clears the shared running
 * flag and drops pending messages.
 */
package evvidor.cleanabc.phoneabc.temp.trash.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import evvidor.cleanabc.phoneabc.temp.trash.model.bean.AppBean;
import evvidor.cleanabc.phoneabc.temp.trash.model.bean.AppCacheBean;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 获取缓存数据大小
 *
 */

public final class CacheSizeScanner {

    /**
     * Reflective handle looked up on the first query and reused for later ones.
     */
    private Method sizeMethod;
    /**
     * Cache bytes of the packages reported so far; reset on the worker thread at the start of each
     * run.
     */
    private volatile long scannedTotal;

    private volatile boolean running = false;
    private CacheSizeListener listener;

    private static final int MSG_ITEM = 1;
    private static final int MSG_RESULT = 2;


    /**
     * Bound to the main Looper, so onItem and onComplete run on the main thread whichever thread
     * posts.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ITEM: {
                    Bundle data = msg.getData();
                    listener.onItem((AppCacheBean) data.getParcelable("bean"), data.getInt("position"), data.getLong("size"), data.getLong("scannedSize"));
                    break;
                }
                case MSG_RESULT: {
                    Bundle data = msg.getData();
                    // The list crosses as a Serializable; the ArrayList that start builds
                    // satisfies the cast in sendResult.
                    List<AppCacheBean> list = (List<AppCacheBean>) data.getSerializable("list");
                    listener.onComplete(list, data.getLong("totalSize"));
                }
            }
            return true;
        }
    });

    private void sendMessage(int what, Bundle data) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.setData(data);
        handler.sendMessage(msg);
    }

    /**
     * Any lookup or invoke failure is printed, and the observer is told that no stats came.
     */
    private void queryPackageSize(PackageManager pm, String pkgName, IPackageStatsObserver observer) {
        try {
            // The method is fetched by name with its exact parameter types; if it is absent,
            // NoSuchMethodException falls into the catch below.
            if (sizeMethod == null) {
                sizeMethod = PackageManager.class.getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
            }
            // Sizes come back later through the observer, not as a return value.
            sizeMethod.invoke(pm, pkgName, observer);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // Reporting null lets the caller's latch count down, so a failed lookup doesn't
                // leave the worker blocked forever.
                observer.onGetStatsCompleted(null, false);
            } catch (RemoteException ignored) {
            }
        }
    }

    /**
     * size is this package's cache bytes, while scannedSize is the total of the packages before
     * it, excluding this one.
     */
    private void sendItem(AppCacheBean appAppCache, int position, long size, long scannedSize) {
        Bundle data = new Bundle();
        data.putParcelable("bean", appAppCache);
        data.putInt("position", position);
        data.putLong("size", size);
        data.putLong("scannedSize", scannedSize);
        sendMessage(MSG_ITEM, data);
    }

    private void sendResult(List<AppCacheBean> list, long totalSize) {
        Bundle data = new Bundle();
        data.putSerializable("list", (Serializable) list);
        data.putLong("totalSize", totalSize);
        sendMessage(MSG_RESULT, data);
    }

    public void stop() {
        running = false;
        if (!executor.isTerminated()) {
            executor.shutdownNow();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Each start submits one sequential task, so with two threads two scans can overlap, sharing
     * scannedTotal and running.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(2);

    /**
     * Listing packages and onCount happen synchronously before the scan is queued, so the listener
     * gets onCount from within start, on the caller's thread.
     */
    public void start(final Context context, CacheSizeListener listener) {
        this.listener = listener;
        final List<ApplicationInfo> applications = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        final List<AppCacheBean> results = new ArrayList<>();
        final int size = applications.size();
        this.listener.onCount(size);
        this.running = true;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Reset here on the worker rather than in start, just before the first package is
                // queried.
                scannedTotal = 0;
                for (int i = 0; running && i < size; i++) {
                    final CountDownLatch latch = new CountDownLatch(1);
                    final ApplicationInfo info = applications.get(i);
                    final String packageName = info.packageName;
                    final int index = i;
                    queryPackageSize(context.getPackageManager(), packageName, new IPackageStatsObserver.Stub() {
                        @Override
                        public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
                            // The lock on the shared application list serializes updates to
                            // results and scannedTotal across observer callbacks.
                            synchronized (applications) {
                                if (stats == null) {
                                    // A failed query delivers no stats: the package is skipped.
                                    latch.countDown();
                                    return;
                                }
                                AppBean appBean = AppBean.fromApplicationInfo(context, info);
                                // Only the cache portion of the stats is kept; data and code sizes
                                // are ignored.
                                AppCacheBean cacheBean = new AppCacheBean(appBean, stats.cacheSize);
                                results.add(cacheBean);
                                // The item is sent before the total grows. Example: caches of 10,
                                // 20 and 5 bytes send scannedSize 0, 10 and 30, and the result
                                // reports 35.
                                sendItem(cacheBean, index, stats.cacheSize, scannedTotal);
                                scannedTotal += stats.cacheSize;
                                latch.countDown();
                            }
                        }
                    });
                    try {
                        // Blocks until the observer or the failure path in queryPackageSize counts
                        // down.
                        latch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Also reached when stop ends the loop early, with the packages measured so far.
                sendResult(results, scannedTotal);
            }
        });
    }

    /**
     * onCount is called on start's thread; onItem and onComplete arrive on the main thread.
     */
    public interface CacheSizeListener {
        void onCount(int count);

        void onItem(AppCacheBean appBean, int position, long size, long scannedSize);

        void onComplete(List<AppCacheBean> cacheInfoList, long totalSize);
    }
}
