/*
 * Application entry point that runs once per process start. It records a launch timestamp, starts
 * VirusService, sets up analytics, account keep-alive and AdConfig, then initializes the Facebook
 * SDK. It then finds this process's name from the running-process list. Only when that name equals
 * the package name (the main process) does it store a first-start time, start the ad loaders
 * enabled by AdConfig switches, and start the client ad and weather keep-alive components.
 */
package evvidor.cleanabc.phoneabc.temp.trash.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import evvidor.cleanabc.phoneabc.temp.trash.service.VirusService;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.tools.libs.main.huji.ads.config.AdConfig;
import com.tools.libs.main.huji.ads.config.AdDefaults;
import com.tools.libs.main.huji.ads.loader.BackgroundAdLoader;
import com.tools.libs.main.huji.ads.loader.BackgroundAdScheduler;
import com.tools.libs.main.huji.ads.loader.ClientAdLoader;
import com.tools.libs.main.huji.ads.loader.ClientAdScheduler;
import com.tools.libs.main.huji.ads.loader.FacebookAdLoader;
import com.tools.libs.main.huji.ads.loader.FacebookAdScheduler;
import com.tools.libs.main.huji.ads.loader.NativeAdLoader;
import com.tools.libs.main.huji.ads.loader.StartupAdCache;
import com.tools.libs.main.huji.ads.loader.StartupAdLoader;
import com.tools.libs.main.huji.ads.loader.StartupAdManager;
import com.tools.libs.main.huji.ads.loader.StartupAdPreloader;
import com.tools.libs.main.huji.ads.loader.StartupAdRefresher;
import com.tools.libs.main.huji.keepalivehuji.accountabc.AccountKeepAlive;
import com.tools.libs.main.huji.keepalivehuji.weatherbcd.WeatherKeepAlive;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class AdCleanAppliation extends Application {

    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;

    @Override
    public void onCreate() {
        super.onCreate();

        // "start_app" is overwritten on every process start, so it holds the latest launch time,
        // not the first.
        preferences = getSharedPreferences("start_wifi", MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        preferencesEditor.putLong("start_app",System.currentTimeMillis());
        preferencesEditor.apply();

        startService(new Intent(this, VirusService.class));

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        AccountKeepAlive.start(getApplicationContext());

        // init runs before refresh, and both run before any AdConfig getter below reads switch or
        // key values.
        AdConfig.init(this);
        AdConfig.refresh(this);

        // Switch "0" uses the built-in default app id. Any other value uses the text before the
        // first underscore of the configured ids, so "123_456" yields "123".
        if ("0".equals(AdConfig.getFacebookSwitch(this, 0))) {
            FacebookSdk.sdkInitializen(AdConfig.getFacebookKey(this, 0), AdDefaults.FACEBOOK_APP_ID);
        } else {
            FacebookSdk.sdkInitializen(AdConfig.getFacebookKey(this, 0), AdConfig.getFacebookIds(this, 0).split("_")[0]);
        }
        AppEventsLogger.activateApp(this);

        // The loop keeps the name of the last entry whose pid matches. If none matches,
        // processName stays "" and the main-process block is skipped.
        int myPid= Process.myPid();
        //            获取当前执行中的进程信息
        ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        String processName= "";
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
            if (info.pid==myPid){
                processName=info.processName;
            }
        }
        Log.v("xq_process", "application start,processName:" + processName+"    "+getPackageName());

        // Secondary processes of this app also run onCreate but skip everything below, so ad
        // loaders and keep-alive start only in the main process.
        if (!TextUtils.isEmpty(getPackageName()) && getPackageName().equals(processName)) {

            // These locals shadow the fields. "first_time" is written on every main-process start,
            // so it holds the most recent start.
            SharedPreferences preferences = getSharedPreferences("first_start", MODE_PRIVATE);
            SharedPreferences.Editor preferencesEditor = preferences.edit();
            preferencesEditor.putLong("first_time", System.currentTimeMillis());
            preferencesEditor.apply();

            // Each ad group is initialized only when its AdConfig switch equals "1". Any other
            // value, including a missing one, skips it.
            if ("1".equals(AdConfig.getBackgroundSwitch(this, 0))) {
                BackgroundAdLoader.getInstance().init(this);
                BackgroundAdLoader.getInstance().load(this);
                BackgroundAdScheduler.getInstance().load(this);
                BackgroundAdScheduler.getInstance().init(this);
            }

            if ("1".equals(AdConfig.getLaunchSwitch(this, 0))) {
                StartupAdManager.getInstance().init(this);
                StartupAdManager.getInstance().load(this);
                NativeAdLoader.getInstance().load(this);
                NativeAdLoader.getInstance().init(this);
                StartupAdPreloader.getInstance().init(this);
                StartupAdPreloader.getInstance().load(this);
                StartupAdLoader.getInstance().init(this);
                StartupAdLoader.getInstance().load(this);
                StartupAdCache.getInstance().init(this);
                StartupAdCache.getInstance().load(this);
                StartupAdRefresher.getInstance().init(this);
                StartupAdRefresher.getInstance().load(this);
            }

            if ("1".equals(AdConfig.getFacebookSwitch(this, 0))) {
                FacebookAdLoader.getInstance().load(AdConfig.getFacebookKey(this, 0));
                FacebookAdScheduler.getInstance().init(AdConfig.getFacebookKey(this, 0));
                FacebookAdLoader.getInstance().init(AdConfig.getFacebookKey(this, 0));
                FacebookAdScheduler.getInstance().load(AdConfig.getFacebookKey(this, 0));
            }

            // Client ad components and the weather keep-alive start in the main process regardless
            // of any switch.
            ClientAdLoader.getInstance().init(this);
            ClientAdScheduler.getInstance().init(this);
            WeatherKeepAlive.getInstance().start(this);
        }

    }

}
