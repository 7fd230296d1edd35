/*
 * Base activity for the app's screens. On each creation it repeats the ad-loader setup gated by
 * AdConfig switches and initializes activity and client ad loaders. On pause and resume it reports
 * to the Umeng analytics agent. On resume, screens other than the five scanning and cooling
 * activities may show an interstitial ad. That happens only when enough time has passed since the
 * last one, a gap kept app-wide in shared preferences and lengthening with this instance's resume
 * count.
 */
package evvidor.cleanabc.phoneabc.temp.trash.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import evvidor.cleanabc.phoneabc.temp.trash.cpu.CPUCoolingCleanActivity;
import evvidor.cleanabc.phoneabc.temp.trash.cpu.CPUScanningActivity;
import evvidor.cleanabc.phoneabc.temp.trash.junk.JunkShowActivity;
import evvidor.cleanabc.phoneabc.temp.trash.memory.BoostScanActivity;
import evvidor.cleanabc.phoneabc.temp.trash.scan.VirusScanActivity;

import com.tools.libs.main.huji.ads.config.AdConfig;
import com.tools.libs.main.huji.ads.loader.ActivityAdLoader;
import com.tools.libs.main.huji.ads.loader.BackgroundAdLoader;
import com.tools.libs.main.huji.ads.loader.BackgroundAdScheduler;
import com.tools.libs.main.huji.ads.loader.ClientAdLoader;
import com.tools.libs.main.huji.ads.loader.ClientAdScheduler;
import com.tools.libs.main.huji.ads.loader.FacebookAdLoader;
import com.tools.libs.main.huji.ads.loader.FacebookAdScheduler;
import com.tools.libs.main.huji.ads.loader.InterstitialAdManager;
import com.tools.libs.main.huji.ads.loader.NativeAdLoader;
import com.tools.libs.main.huji.ads.loader.StartupAdCache;
import com.tools.libs.main.huji.ads.loader.StartupAdLoader;
import com.tools.libs.main.huji.ads.loader.StartupAdManager;
import com.tools.libs.main.huji.ads.loader.StartupAdPreloader;
import com.tools.libs.main.huji.ads.loader.StartupAdRefresher;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends AppCompatActivity {

    /**
     * Counts resumes per activity instance, capped at 3. It picks the minimum gap before the next
     * interstitial and resets whenever a new activity instance is created.
     */
    private int resumeCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Same switch-gated setup as the application class, repeated on every activity creation,
        // so it runs again for each screen opened.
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
        ActivityAdLoader.getInstance().init(this);
        ClientAdLoader.getInstance().init(this);
        ClientAdScheduler.getInstance().init(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // The scanning and cooling screens never show the interstitial and never advance
        // resumeCount.
        if (!(this instanceof BoostScanActivity) && !(this instanceof JunkShowActivity) && !(this instanceof VirusScanActivity) && !(this instanceof CPUScanningActivity)&&!(this instanceof CPUCoolingCleanActivity)) {
            // The gap grows with resumes of this instance: 3000 ms on the first, 5000 on the
            // second, 8000 on the third, and 10000 from the fourth on. The counter advances
            // whether or not an ad is shown.
            int intervalMillis =10000;
            if (resumeCount == 0) {
                resumeCount = 1;
                intervalMillis = 3000;
            } else if (resumeCount == 1) {
                resumeCount = 2;
                intervalMillis = 5000;
            }else if(resumeCount == 2){
                resumeCount = 3;
                intervalMillis = 8000;
            }
            // "show_time" is shared by all activities, so the gap is measured from the last
            // interstitial on any screen. It starts at 0 when never set, which lets the first
            // check pass.
            SharedPreferences sharedPreferences = getSharedPreferences("interstitialAd",
                    Context.MODE_PRIVATE);

            Long show_time = sharedPreferences.getLong("show_time", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Example: an ad was shown at t=0 and this instance resumes a second time at t=4000.
            // The gap 4000 is below 5000, so no ad is shown and show_time is unchanged.
            if (System.currentTimeMillis() - show_time >= intervalMillis) {
                Log.v("xq_msg", "展示插屏3");
                InterstitialAdManager.getInstance().show(this, 0);
                editor.putLong("show_time", System.currentTimeMillis());
                editor.apply();
            }
        }
    }

}
