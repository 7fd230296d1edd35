/*
 * Measures the total storage of every installed application (data plus cache plus code bytes) one
 * package at a time on a single background thread, and reports progress to an AppInfoListener
 * through a Handler. start queues a worker task that first posts the package count, then asks
 * PackageSizeHelper for each package's size. For each package it waits on a latch until that
 * asynchronous answer arrives, so packages are handled strictly in order. Each measured package is
 * posted as an item with the running total, and the collected list is posted last. stop clears the
 * shared running flag, which the loop checks before each package.
 */
package evvidor.cleanabc.phoneabc.temp.trash.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import evvidor.cleanabc.phoneabc.temp.trash.model.util.PackageSizeHelper;
import evvidor.cleanabc.phoneabc.temp.trash.model.bean.AppBean;
import evvidor.cleanabc.phoneabc.temp.trash.model.bean.AppInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppInfoScanner {

    /**
     * A single worker thread, so two start calls run their scans one after the other. Once stop
     * has shut it down, a later start has its task rejected by the executor.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private PackageSizeHelper scanner = PackageSizeHelper.getInstance();

    private AppInfoListener listener;

    /**
     * Volatile because the worker loop reads it before each package while stop clears it from
     * another thread.
     */
    private volatile boolean running = false;
    /**
     * Running sum in bytes of the packages measured so far; start resets it to zero and only the
     * size callback grows it.
     */
    private volatile long totalSize;

    /**
     * Built without a Looper argument, so it binds to the Looper of the thread that constructs the
     * scanner, and listener callbacks run on that thread. The listener field must already be set
     * by start when a message arrives.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_COUNT:
                    listener.onCount((Integer) msg.obj);
                    break;
                case MSG_ITEM:
                    Bundle data = msg.getData();
                    listener.onItem((AppInfoBean) data.getParcelable("bean"), data.getInt("position"), data.getLong("size"));
                    break;
                case MSG_RESULT:
                    // The list travels as the same object reference in obj; it is not parceled.
                    List<AppInfoBean> list = (List<AppInfoBean>) msg.obj;
                    listener.onComplete(list);
                    break;
            }
            return true;
        }
    });

    private static final int MSG_COUNT = 0;
    private static final int MSG_ITEM = 1;
    private static final int MSG_RESULT = 2;

    /**
     * The count is boxed into obj, which handleMessage unboxes with an Integer cast.
     */
    private void sendCount(int count) {
        Message msg = Message.obtain();
        msg.obj = count;
        msg.what = MSG_COUNT;
        handler.sendMessage(msg);
    }

    /**
     * The bean goes through a Bundle, so AppInfoBean must be Parcelable. size here is the running
     * total including this package, not the package's own size.
     */
    private void sendItem(AppInfoBean infoBean, int position, long size) {
        Bundle data = new Bundle();
        data.putParcelable("bean", infoBean);
        data.putInt("position", position);
        data.putLong("size", size);
        Message msg = Message.obtain();
        msg.setData(data);
        msg.what = MSG_ITEM;
        handler.sendMessage(msg);
    }

    private void sendResult(List<AppInfoBean> list) {
        Message msg = Message.obtain();
        msg.obj = list;
        msg.what = MSG_RESULT;
        handler.sendMessage(msg);
    }

    /**
     * Clears the flag so the worker loop ends after the package in progress, shuts the worker down,
     * interrupting its wait, and drops messages already queued.
     */
    public void stop() {
        running = false;
        if (!executor.isTerminated()) {
            executor.shutdownNow();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Sets the listener, flag and total on the calling thread, then queues the scan. Example: two
     * packages of 100 and 50 bytes give onCount(2), onItem(bean, 0, 100), onItem(bean, 1, 150),
     * then onComplete with both beans.
     */
    public void start(final Context context, AppInfoListener listener) {
        this.listener = listener;
        running = true;
        totalSize = 0;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Fetched on the worker, so onCount reaches the listener only after the task has
                // begun.
                final List<ApplicationInfo> installedApplications = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
                final int size = installedApplications.size();
                sendCount(size);
                final List<AppInfoBean> results = new ArrayList<>();
                for (int i = 0; running && i < size; i++) {
                    // A fresh one-shot latch per package makes the worker wait for this package's
                    // callback before issuing the next query.
                    final CountDownLatch latch = new CountDownLatch(1);
                    final ApplicationInfo info = installedApplications.get(i);
                    final String packageName = info.packageName;
                    final int position = i;
                    scanner.queryPackageSize(context.getPackageManager(), packageName, new PackageSizeHelper.SizeCallback() {
                        @Override
                        public void onSizeResult(PackageStats stats, boolean succeed) {
                            // Locking the shared application list serializes the updates to
                            // totalSize and results across callback threads.
                            synchronized (installedApplications) {
                                if (stats == null) {
                                    // A failed query delivers no stats: the package is skipped.
                                    latch.countDown();
                                    return;
                                }
                                AppBean appBean = AppBean.fromApplicationInfo(context, info);
                                AppInfoBean infoBean = new AppInfoBean(appBean, stats.dataSize + stats.cacheSize + stats.codeSize);
                                totalSize += infoBean.getTotalSize();
                                // position is the index in the full installed list, so skipped
                                // packages leave gaps in the positions.
                                sendItem(infoBean, position, totalSize);
                                results.add(infoBean);
                                latch.countDown();
                            }
                        }
                    });
                    try {
                        latch.await();
                    } catch (InterruptedException e) {
                        // Restores the interrupt status that shutdownNow set; running is already
                        // false by then, so the loop ends.
                        Thread.currentThread().interrupt();
                    }
                }
                // Also reached when the loop ends early, carrying the packages measured so far.
                sendResult(results);
            }
        });
    }

    /**
     * Callbacks arrive in order on the handler's thread: one onCount, one onItem per measured
     * package, then one onComplete.
     */
    public interface AppInfoListener {
        void onCount(int count);

        void onItem(AppInfoBean appInfoBean, int position, long size);

        void onComplete(List<AppInfoBean> list);
    }
}
