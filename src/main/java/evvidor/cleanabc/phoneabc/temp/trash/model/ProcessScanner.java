/*
 * Lists running application processes, measures each one's private dirty memory, and reports them
 * to a ProcessListener on the main thread. start checks the listener, sets the running flag and
 * picks one of two loaders by platform level. Before Lollipop the loader reads ActivityManager's
 * running process list; otherwise it uses the AndroidProcesses library. Either loader runs on the
 * pool: it posts the process count, then one item with the running memory total for each process
 * that matches an installed application, and finally the list and total. The loop checks the
 * shared running flag before each process; stop clears it, and so does the loader when it
 * finishes.
 */
package evvidor.cleanabc.phoneabc.temp.trash.model;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import evvidor.cleanabc.phoneabc.temp.trash.model.util.ProcessNameUtils;
import evvidor.cleanabc.phoneabc.temp.trash.model.bean.AppBean;
import evvidor.cleanabc.phoneabc.temp.trash.model.bean.AppProcessBean;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.jaredrummler.android.processes.models.Stat;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 占用内存的应用进程信息的查询和处理
 *
 */

public final class ProcessScanner {

    /**
     * Each start submits one loader task, so the two threads let two scans overlap while sharing
     * running.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(2);
    private volatile boolean running = false;
    private ProcessListener listener;
    private KillListener killListener;
    private static final int MSG_COUNT = 0;
    private static final int MSG_ITEM = 1;
    private static final int MSG_RESULT = 2;
    private static final int MSG_KILLED = 3;
    private static final int MSG_KILL_TOTAL = 4;
    /**
     * Bound to the main Looper, so every listener callback runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_COUNT:
                    // The count rides in arg1, so no boxing is needed.
                    listener.onCount(msg.arg1);
                    break;
                case MSG_ITEM:
                    Bundle data = msg.getData();
                    listener.onItem((AppProcessBean) data.getParcelable("bean"), data.getInt("position"),
                            data.getLong("size"), data.getLong("scannedSize"));
                    break;
                case MSG_RESULT:
                    Bundle resultData = msg.getData();
                    // The list arrives as a Serializable: the ArrayList built in loadProcesses.
                    List<AppProcessBean> list = (List<AppProcessBean>) resultData.getSerializable("list");
                    listener.onComplete(list, resultData.getLong("totalSize"));
                    break;
                case MSG_KILLED:
                    Bundle killData = msg.getData();
                    killListener.onProcessKilled(killData.getString("pkg"), killData.getInt("position"), killData.getLong("size"), killData.getLong("killedSize"));
                    break;
                case MSG_KILL_TOTAL:
                    killListener.onTotal((Long) msg.obj);
                    break;
            }
            return true;
        }
    });

    private void sendCount(int count) {
        Message msg = Message.obtain();
        msg.what = MSG_COUNT;
        msg.arg1 = count;
        handler.sendMessage(msg);
    }

    /**
     * The branch is chosen at run time from SDK_INT. The list created here is filled by the chosen
     * loader on a pool thread and handed to the listener in the result message.
     */
    private void loadProcesses(Context context) {
        List<AppProcessBean> list = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            loadRunningProcesses(context, list);
        } else {
            loadAndroidProcesses(context, list);
        }
    }

    private void loadRunningProcesses(final Context context, final List<AppProcessBean> appProcessBeans) {
        // Fetched on the calling thread and then used from the pool thread.
        final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Queried on the worker, so the count is posted only once the task runs.
                List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
                int size = processes.size();
                sendCount(size);
                long totalSize = 0;
                for (int i = 0; running && i < size; i++) {
                    ActivityManager.RunningAppProcessInfo runningAppProcessInfo = processes.get(i);
                    int pid = runningAppProcessInfo.pid;
                    // One pid per call, so the returned array has a single entry.
                    android.os.Debug.MemoryInfo[] memoryInfo = manager.getProcessMemoryInfo(new int[]{pid});
                    // getTotalPrivateDirty reports kilobytes, and multiplying by 1024 gives bytes:
                    // 2048 kB becomes 2,097,152 bytes.
                    long memory = memoryInfo[0].getTotalPrivateDirty() * 1024;
                    AppProcessBean appProcessBean = new AppProcessBean(
                            runningAppProcessInfo.processName,
                            String.valueOf(runningAppProcessInfo.pid),
                            String.valueOf(runningAppProcessInfo.uid),
                            memory,
                            runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
                    String packageName = ProcessNameUtils.stripProcessSuffix(runningAppProcessInfo.processName);
                    AppBean appBean = AppBean.fromPackageName(context, packageName);
                    // Processes with no matching application get no item and add nothing to the
                    // total, but i still advances. If process 1 has no app, items arrive at
                    // positions 0 and 2.
                    if (appBean != null) {
                        appProcessBean.setBaseBean(appBean);
                        totalSize += memory;
                        appProcessBeans.add(appProcessBean);
                        sendItem(appProcessBean, i, memory, totalSize);
                    }
                }
                sendResult(appProcessBeans, totalSize);
                // Cleared after the result is posted, marking the scan as finished.
                running = false;
            }
        });
    }

    /**
     * size is this process's memory in bytes, while scannedSize is the running total including it.
     */
    private void sendItem(AppProcessBean appProcessBean, int position, long size, long scannedSize) {
        Bundle data = new Bundle();
        data.putParcelable("bean", appProcessBean);
        data.putInt("position", position);
        data.putLong("size", size);
        data.putLong("scannedSize", scannedSize);
        Message msg = Message.obtain();
        msg.setData(data);
        msg.what = MSG_ITEM;
        handler.sendMessage(msg);
    }

    /**
     * Throws before running or listener change, so a null listener starts nothing.
     */
    private void requireListener(ProcessListener listener) {
        if (listener == null) {
            throw new NullPointerException("callback is null.");
        }
    }

    private void sendResult(List<AppProcessBean> processList, long totalSize) {
        Bundle resultData = new Bundle();
        resultData.putSerializable("list", (Serializable) processList);
        resultData.putLong("totalSize", totalSize);
        Message msg = Message.obtain();
        msg.setData(resultData);
        msg.what = MSG_RESULT;
        handler.sendMessage(msg);
    }

    /**
     * Process names and uids come from the AndroidProcesses library. The pid and memory are filled
     * in only after the process matches an application.
     */
    private void loadAndroidProcesses(final Context context, final List<AppProcessBean> appProcessBeans) {
        final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<AndroidAppProcess> processes = AndroidProcesses.getRunningAppProcesses();
                int size = processes.size();
                sendCount(size);
                long totalSize = 0;
                for (int i = 0; running && i < size; i++) {
                    AndroidAppProcess process = processes.get(i);
                    // pid and memory start as null and 0 and are set from stat below; the last
                    // argument is the inverse of the library's foreground flag.
                    AppProcessBean appProcessBean = new AppProcessBean(
                            process.name,
                            null,
                            String.valueOf(process.uid),
                            0L,
                            !process.foreground);
                    String packageName = process.getPackageName();
                    AppBean appBean = AppBean.fromPackageName(context, packageName);
                    if (appBean != null) {
                        appProcessBean.setBaseBean(appBean);
                        try {
                            // If stat() throws IOException, the process is skipped: no item, no
                            // memory added, though its app bean was already attached.
                            Stat stat = process.stat();
                            appProcessBean.setPid(String.valueOf(stat.getPid()));
                            android.os.Debug.MemoryInfo memoryInfo = manager.getProcessMemoryInfo(new int[]{stat.getPid()})[0];
                            // Same kilobytes-to-bytes conversion as the older loader.
                            long memory = memoryInfo.getTotalPrivateDirty() * 1024;
                            appProcessBean.setMemory(memory);
                            totalSize += memory;
                            appProcessBeans.add(appProcessBean);
                            sendItem(appProcessBean, i, memory, totalSize);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Posted even when the loop stopped early, with the processes gathered so far.
                sendResult(appProcessBeans, totalSize);
                running = false;
            }
        });
    }

    /**
     * Clears the flag so the loop stops at its next check, shuts the pool down and drops queued
     * messages; a result posted after this still arrives.
     */
    public void stop() {
        running = false;
        if (!executor.isTerminated()) {
            executor.shutdownNow();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The listener is checked first, and running is set before the loader is queued, since the
     * loop tests it on its first pass.
     */
    public void start(Context context, ProcessListener listener) {
        requireListener(listener);
        running = true;
        this.listener = listener;
        loadProcesses(context);
    }

    /**
     * onCount comes first, then one onItem per kept process, then onComplete, all on the main
     * thread.
     */
    public interface ProcessListener {

        void onCount(int count);

        void onItem(AppProcessBean process, int position, long size, long scannedSize);

        void onComplete(List<AppProcessBean> processList, long totalSize);
    }

    public interface KillListener {
        void onProcessKilled(String pkg, int position, long size, long killedSize);

        void onTotal(long total);
    }

}
