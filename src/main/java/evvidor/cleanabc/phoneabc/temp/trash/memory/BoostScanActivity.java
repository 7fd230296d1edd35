/*
 * Runs the memory boost scan screen. onCreate binds the views and builds a list adapter, backed by
 * the live process list or by an empty list depending on whether the last clean was over a minute
 * ago. It then binds ScanService, spins a circle, shows a banner and starts killing background
 * apps. When the service reports completion, onComplete sums process memory, shows the total or
 * "0MB", fills the list and flies the plane image up. The kill sweep runs on its own thread, after
 * a permission check on Android M and later, and raises boostedCount; tapping clean records the
 * time, opens BoostResultActivity with that count and finishes.
 */
package evvidor.cleanabc.phoneabc.temp.trash.memory;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import evvidor.cleanabc.phoneabc.temp.trash.adapter.ProcessListAdapter;
import evvidor.cleanabc.phoneabc.temp.trash.base.BaseActivity;
import evvidor.cleanabc.phoneabc.temp.trash.model.bean.AppProcessBean;
import evvidor.cleanabc.phoneabc.temp.trash.model.ProcessScanner;
import evvidor.cleanabc.phoneabc.temp.trash.service.ScanService;
import evvidor.cleanabc.phoneabc.temp.trash.utils.FileSizeFormatter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sio.fulloptimizer.R;
import com.tools.libs.main.huji.ads.manager.BannerAdManager;

import java.util.ArrayList;
import java.util.List;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

public class BoostScanActivity extends BaseActivity {

    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    @BindView(R.id.tv_garbage_kb)
    TextView tvGarbageKb;
    /**
     * Created once by bindScanService and passed to unbindService in onDestroy.
     */
    private ServiceConnection serviceConnection;
    private ScanService scanService;

    @BindView(R.id.fanhui)
    FrameLayout fanhui;
    @BindView(R.id.rl_forward)
    RelativeLayout rl_forward;
    @BindView(R.id.iv_boost_circle)
    ImageView ivCircle;
    /**
     * Repeats without end, so it stops only when onDestroy cancels it.
     */
    private ObjectAnimator rotateAnimator;
    @BindView(R.id.iv_plane)
    ImageView ivPlane;
    @BindView(R.id.relative_ad_20)
    RelativeLayout relative_ad_20;
    private ListView listView;

    private ProcessListAdapter adapter;
    private ObjectAnimator pendingAnimator = null;


    ActivityManager activityManager = null;
    PackageManager packageManager = null;

    /**
     * appProcesses is created in onCreate and filled by onComplete. emptyList is handed to the
     * adapter when a clean happened within the last minute, so the list then shows nothing even
     * after appProcesses fills.
     */
    private List<AppProcessBean> appProcesses, emptyList = new ArrayList<>();


    /**
     * Raised on the kill thread and read when the clean button builds the result intent. It counts
     * the packages passed to ProcessKiller.
     */
    int boostedCount = 0;
    private int pids[] = new int[100];

    /**
     * Turns the circle one full turn every 2 s at constant speed, jumping back to 0° on each
     * repeat.
     */
    private void startRotation() {
        rotateAnimator = ObjectAnimator.ofFloat(ivCircle, "rotation", 0f, 360f);
        rotateAnimator.setDuration(2000); // 每圈动画持续时间
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE); // 无限重复（持续旋转）
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART); // 动画重复模式：重新开始
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }

    /**
     * Grows by the sum from each completion; nothing resets it while the activity lives.
     */
    long totalGarbageBytes = 0;
    int scannedCount = 0;
    int killedCount = 0;

    /**
     * The null check means repeated calls bind only once. The process listener is registered
     * inside onServiceConnected, because the service instance exists only once the binder arrives.
     */
    private void bindScanService() {
        if (serviceConnection == null) {
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {

                    // The cast holds because ScanService runs in this process and hands back its
                    // own ScanBinder.
                    scanService = ((ScanService.ScanBinder) service).getService();
                    // Of the three callbacks, onComplete is the one that changes state and views
                    // here.
                    scanService.addProcessCallback(new ProcessScanner.ProcessListener() {


                        @Override
                        public void onCount(int count) {
                        }

                        @Override
                        public void onComplete(List<AppProcessBean> data, long garbageSize) {
                            // Adds getMemory of every returned bean to the running total; an empty
                            // list leaves the total unchanged.
                            for (int i = 0; i < data.size(); i++) {
                                AppProcessBean appProcessBean = data.get(i);
                                totalGarbageBytes += appProcessBean.getMemory();
                            }
                            SharedPreferences cleanPrefs = getSharedPreferences("cleanAndAccelerate", MODE_PRIVATE);
                            long lastCleanTime = cleanPrefs.getLong("accelerate", 0);
                            // Same one-minute rule as in onCreate, measured from the time saved by
                            // the clean button. Example: last clean 90 s ago gives 90 000 > 60
                            // 000, so the formatted total is shown; 30 s ago shows "0MB". A stored
                            // 0 (never cleaned) always passes.
                            if (System.currentTimeMillis() - lastCleanTime > 60 * 1000) {
                                tvGarbageKb.setText(FileSizeFormatter.formatSize(totalGarbageBytes));
                            } else {
                                tvGarbageKb.setText("0MB");
                            }
                            // Filled even when the adapter is showing emptyList; in that case the
                            // notify shows no new rows.
                            appProcesses.addAll(data);
                            adapter.notifyDataSetChanged();
                            // The plane rises 1000 px over one second. rl_forward is hidden only
                            // in onAnimationEnd, so the overlay stays visible until the flight
                            // finishes.
                            ObjectAnimator planeAnimator = ObjectAnimator.ofFloat(ivPlane, "translationY", 0f, -1000f);
                            planeAnimator.setDuration(1000);
                            planeAnimator.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    rl_forward.setVisibility(View.INVISIBLE);

                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {

                                }
                            });
                            planeAnimator.start();

                        }

                        @Override
                        public void onItem(AppProcessBean process, int pid, long memory, long garbage) {
                        }
                    }, 0);


                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
            };
            // BIND_AUTO_CREATE creates the service if needed; onServiceConnected is called later
            // on the main thread, not during this call.
            bindService(new Intent(this, ScanService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private void initViews() {

    }

    /**
     * Assigned on the kill thread, and only on Android N and later.
     */
    private ActivityManager runningServicesManager = null;


    /**
     * On M and later a runtime check on KILL_BACKGROUND_PROCESSES decides between requesting it
     * with code 291, answered in onRequestPermissionsResult, and killing at once. Below M,
     * permissions are granted at install, so the sweep starts directly.
     */
    private void checkPermissionAndScan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int killPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.KILL_BACKGROUND_PROCESSES);
            if (killPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.KILL_BACKGROUND_PROCESSES},
                        291);
            } else {
                Log.v("xq_ooo", "1111");
                killBackgroundApps();
            }

        } else {
            Log.v("xq_ooo", "2222");
            killBackgroundApps();
        }
    }

    /**
     * The sweep runs on a new thread so that the package lookups do not block the UI. Both
     * branches apply the same package filter.
     */
    private void killBackgroundApps() {
        Thread cleanThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Log.v("xq_ooo", "444");
                // Below N the running processes come from the AndroidProcesses library. From N on,
                // the sweep takes the package of each entry that getRunningServices returns, at
                // most 20 of them.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    final List<AndroidAppProcess> appProcesses =
                            AndroidProcesses.getRunningAppProcesses();
                    for (AndroidAppProcess processInfo : appProcesses) {
                        // 获取应用程序的包名
                        try {
                            // Process names containing a colon belong to an app's extra processes
                            // and are skipped by the test below.
                            String packageName = processInfo.name;
                            // A package passes only when its FLAG_SYSTEM bit is clear, it is not
                            // this app, and it is not one of four fixed names. A name that is not
                            // an installed package makes getPackageInfo throw; the catch logs it
                            // and moves on.
                            if (!packageName.contains(":") && (getPackageManager().
                                    getPackageInfo(packageName, 0).applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                                    && !getPackageName().equals(packageName)
                                    && !packageName.equals("com.facebook.katana")
                                    && !packageName.equals("com.android.vending")
                                    && !packageName.equals("com.google.android.gsf")
                                    && !packageName.equals("com.google.android.gms")
                                    ) {
                                ProcessKiller.killBackgroundApp(BoostScanActivity.this, packageName);
                                // Counts packages handed to ProcessKiller, not confirmed kills. A
                                // package that appears in several entries is counted each time.
                                boostedCount++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } else {

                    runningServicesManager = (ActivityManager) getSystemService(
                            ACTIVITY_SERVICE);
                    final List<ActivityManager.RunningServiceInfo> runningServices =
                            runningServicesManager.getRunningServices(20);
                    for (ActivityManager.RunningServiceInfo rsi : runningServices) {
                        String packageName = rsi.service.getPackageName();
                        try {
                            if (!packageName.contains(":") && (getPackageManager().
                                    getPackageInfo(packageName, 0).applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                                    && !getPackageName().equals(packageName)
                                    && !packageName.equals("com.facebook.katana")
                                    && !packageName.equals("com.android.vending")
                                    && !packageName.equals("com.google.android.gsf")
                                    && !packageName.equals("com.google.android.gms")
                                    ) {
                                ProcessKiller.killBackgroundApp(BoostScanActivity.this, packageName);
                                boostedCount++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }
            }
        });
        cleanThread.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memory_main);
        ButterKnife.bind(this);
        initViews();
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        packageManager = getApplicationContext().getPackageManager();
        // Must exist before the adapter is built over it and before onComplete adds to it.
        appProcesses = new ArrayList<>();
        listView = findViewById(R.id.listview_memory);
        SharedPreferences cleanPrefs = getSharedPreferences("cleanAndAccelerate", MODE_PRIVATE);
        long lastCleanTime = cleanPrefs.getLong("accelerate", 0);
        // Example: last clean 2 minutes ago gives 120 000 > 60 000, so the adapter is backed by
        // appProcesses and shows the scan results.
        if (System.currentTimeMillis() - lastCleanTime > 60 * 1000) {
            adapter = new ProcessListAdapter(BoostScanActivity.this, appProcesses);
        } else {
            adapter = new ProcessListAdapter(BoostScanActivity.this, emptyList);
        }
        listView.setAdapter(adapter);
        // The adapter is set before the bind, so onComplete always finds it ready.
        bindScanService();
        startRotation();
        BannerAdManager.getInstance().showBanner(BoostScanActivity.this, relative_ad_20);
        // Started last; the sweep runs independently of the scan result from the service.
        checkPermissionAndScan();


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // serviceConnection is non-null here, because onCreate always goes through
        // bindScanService, which creates it.
        unbindService(serviceConnection);
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {


        switch (requestCode) {
            case 291:
                // An empty grantResults, which is what a cancelled request returns, counts as
                // denied.
                boolean isPermit = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (isPermit) {
                    Log.v("xq_ooo", "3333");
                    killBackgroundApps();

                } else {
                    // On denial only a short toast appears and no sweep runs.
                    Toast.makeText(this, "WRITE_EXTERNAL_STORAGE Denied",
                            Toast.LENGTH_SHORT).show();

                }

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions,
                        grantResults);
        }
    }

    @OnClick({R.id.fanhui, R.id.iv_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui:

                finish();
                break;
            case R.id.iv_clean:
                // Saves the clean time that onCreate and onComplete compare against the one-minute
                // window.
                SharedPreferences.Editor
                        editor = getSharedPreferences("cleanAndAccelerate", MODE_PRIVATE).edit();
                editor.putLong("accelerate", System.currentTimeMillis());
                editor.apply();
                // finish only marks the activity to close, so the intent below still starts and
                // the list is cleared after it.
                finish();
                Intent intent = new Intent(BoostScanActivity.this, BoostResultActivity.class);
                // boostedCount is boxed to an Integer, which BoostResultActivity reads back with
                // getSerializableExtra and unboxes.
                intent.putExtra("list1", boostedCount);
                startActivity(intent);
                appProcesses.clear();
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
