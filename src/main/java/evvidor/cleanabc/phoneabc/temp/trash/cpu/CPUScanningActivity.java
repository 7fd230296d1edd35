/*
 * Runs the CPU scan screen for a fixed four seconds and then opens CPUCoolingResultActivity.
 * onCreate binds the views, sets up the toolbar, starts a repeating scan-line animation after
 * layout, queues the delayed hand-over message and loads two ad containers. It then checks the
 * kill-background-processes permission, requesting it from Android M on when it is missing. When
 * the permission is granted or not needed, killBackgroundApps walks running processes or services
 * on a worker thread and passes each non-system package to ProcessKiller, except this app and four
 * fixed names. onDestroy drops the pending message and cancels the scan animation.
 */
package evvidor.cleanabc.phoneabc.temp.trash.cpu;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import evvidor.cleanabc.phoneabc.temp.trash.base.BaseActivity;
import evvidor.cleanabc.phoneabc.temp.trash.memory.ProcessKiller;
import evvidor.cleanabc.phoneabc.temp.trash.widget.AnimatorBuilder;
import evvidor.cleanabc.phoneabc.temp.trash.widget.DivideImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sio.fulloptimizer.R;
import com.tools.libs.main.huji.ads.loaders.AdViewLoader;
import com.tools.libs.main.huji.ads.loaders.TypedAdViewLoader;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.util.List;

public class CPUScanningActivity extends BaseActivity {

    @BindView(R.id.tb_layout)
    Toolbar mToolbar;
    @BindView(R.id.div_scan)
    DivideImageView mScan;
    @BindView(R.id.iv_scan_line)
    ImageView mScanLine;
    @BindView(R.id.relative_ad_12)
    RelativeLayout relative_ad_12;
    @BindView(R.id.relative_ad_13)
    RelativeLayout relative_ad_13;
    /**
     * The scan animation repeats forever, so this reference is the only way to stop it in
     * onDestroy.
     */
    private Animator scanAnimator;
    private Handler handler;


    /**
     * The navigation arrow finishes the screen, and onDestroy then also cancels the pending
     * hand-over.
     */
    private void initToolbar() {
        mToolbar.setTitle(R.string.CPU);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Drives the DivideImageView's position property through 0, 1, 0 after a 500 ms delay, one
     * cycle every 2000 ms. The height is read once when the animation is built.
     */
    private void startScanAnimation() {
        final float height = mScan.getHeight();
        scanAnimator = AnimatorBuilder.newObjectAnimator()
                .setStartDelay(500)
                .setDuration(2000)
                .setTarget(mScan)
                .setPropertyName("position")
                .setRepeatInfinite()
                .setInterpolator(new LinearInterpolator())
                .setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float value = ((float) valueAnimator.getAnimatedValue());
                        // The value goes 0 → 1 → 0 and restarts forever, so the line moves up from
                        // its rest position by the full view height and back.
                        mScanLine.setTranslationY(value * -height);
                    }
                }).build(0f, 1f, 0f);
        scanAnimator.start();
    }

    /**
     * Set on the worker thread in killBackgroundApps, and only on Android N and above; otherwise
     * it stays null.
     */
    private ActivityManager activityManager = null;

    /**
     * Before Android M, permissions are granted at install, so the kill runs at once. From M on,
     * it runs now if the permission is granted, and otherwise after onRequestPermissionsResult
     * with request code 291.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(CPUScanningActivity.this, Manifest.permission.KILL_BACKGROUND_PROCESSES) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(CPUScanningActivity.this, new String[]{Manifest.permission.KILL_BACKGROUND_PROCESSES},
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
     * Runs on a new thread because process listing and package lookups block. Each call starts
     * another thread, and the per-package try lets the loop go on after one package fails.
     */
    private void killBackgroundApps() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.v("xq_ooo", "444");
                // Below Android N, the AndroidProcesses library lists the running app processes.
                // From N on, the code lists up to 20 running services through ActivityManager and
                // uses each service's package name instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    for (AndroidAppProcess appProcess :
                            AndroidProcesses.getRunningAppProcesses()) {
                        try {
                            String packageName = appProcess.name;

                            // A colon marks a secondary process name such as pkg:remote, which is
                            // not a plain package name, so it is skipped.
                            if (packageName.contains(":")) {
                                continue;
                            }
                            // getPackageInfo throws NameNotFoundException for a name that is not
                            // an installed package, and the catch below skips it.
                            ApplicationInfo applicationInfo = getPackageManager().getPackageInfo(packageName, 0).applicationInfo;
                            // Packages flagged FLAG_SYSTEM are never passed to ProcessKiller.
                            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                                // Skips this app's own package so the scan does not stop itself.
                                if (packageName.equals(getPackageName())) {
                                    continue;
                                }
                                // These four package names are left running even when they are not
                                // system apps.
                                if (!packageName.equals("com.facebook.katana") &&
                                        !packageName.equals("com.android.vending") &&
                                        !packageName.equals("com.google.android.gsf") &&
                                        !packageName.equals("com.google.android.gms")) {
                                    ProcessKiller.killBackgroundApp(CPUScanningActivity.this, packageName);
                                }
                            }
                        } catch (Exception x) {
                            x.printStackTrace();
                        }
                    }
                } else {
                    activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                    List<ActivityManager.RunningServiceInfo> serviceList
                            = activityManager.getRunningServices(20);

                    for (ActivityManager.RunningServiceInfo appProcess : serviceList) {
                        String packageName = appProcess.service.getPackageName();

                        try {
                            // The filters match the branch above. A package that runs several
                            // services appears several times and is passed to ProcessKiller each
                            // time.
                            if (packageName.contains(":")) {
                                continue;
                            }
                            ApplicationInfo applicationInfo = getPackageManager().getPackageInfo(packageName, 0).applicationInfo;
                            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                                if (packageName.equals(getPackageName())) {
                                    continue;
                                }
                                if (!packageName.equals("com.facebook.katana") &&
                                        !packageName.equals("com.android.vending") &&
                                        !packageName.equals("com.google.android.gsf") &&
                                        !packageName.equals("com.google.android.gms")) {
                                    ProcessKiller.killBackgroundApp(CPUScanningActivity.this, packageName);
                                }
                            }
                        } catch (Exception x) {
                            x.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpu_scan);
        ButterKnife.bind(this);
        initToolbar();
        // post defers the start until after the first layout pass. Before that, getHeight returns
        // 0 and the line would not move.
        mScan.post(new Runnable() {
            @Override
            public void run() {
                startScanAnimation();
            }
        });

        // Created on the main thread, so the message is handled there. After 4000 ms the result
        // screen opens and this one finishes; leaving earlier removes the message in onDestroy.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Intent intent = new Intent(getApplicationContext(), CPUCoolingResultActivity.class);
                startActivity(intent);
                finish();
                return false;
            }
        });
        // The what value 0 is never read, because handleMessage reacts to any message.
        handler.sendEmptyMessageDelayed(0, 4000);
        //加载广告
        try {
            // Any exception from the ad loaders is swallowed, so the timer already queued and the
            // permission check still go ahead.
            TypedAdViewLoader.getInstance().loadAd(this, relative_ad_12, 0);
            AdViewLoader.getInstance().loadAd(this, relative_ad_13);
        } catch (Exception x) {

        }
        // Called last. The four-second timer is already queued and does not wait for the
        // permission dialog or for the kill thread.
        checkPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token matches everything, so every message and callback this handler holds is
        // removed.
        handler.removeCallbacksAndMessages(null);
        if (scanAnimator != null) {
            scanAnimator.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request 291 from checkPermission is handled here. An empty result array, which a
        // cancelled request can produce, counts as a denial.
        switch (requestCode) {
            case 291:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.v("xq_ooo", "3333");
                    killBackgroundApps();
                } else {
                    Toast.makeText(CPUScanningActivity.this, "WRITE_EXTERNAL_STORAGE Denied", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
