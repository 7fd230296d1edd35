/*
 * Runs the screen shown after a junk clean. onCreate binds the views, starts a fade-and-slide
 * animation on one view, and loads a native ad and a banner ad. onResume loads each ad again only
 * when its stored last-shown time is older than the configured interval. The buttons open the
 * boost scan or CPU cooling screen and close this one, or simply close it. onDestroy cancels the
 * animations if they are still running.
 */
package evvidor.cleanabc.phoneabc.temp.trash.junk;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import evvidor.cleanabc.phoneabc.temp.trash.base.BaseActivity;
import evvidor.cleanabc.phoneabc.temp.trash.cpu.CPUCoolingCleanActivity;
import evvidor.cleanabc.phoneabc.temp.trash.memory.BoostScanActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sio.fulloptimizer.R;
import com.tools.libs.main.huji.ads.config.AdConfig;
import com.tools.libs.main.huji.ads.manager.BannerAdManager;
import com.tools.libs.main.huji.ads.manager.NativeAdManager;

/**
 * Result screen shown after a junk clean.
 */
public class JunkCleanResultActivity extends BaseActivity {

    @BindView(R.id.iv_small_a)
    ImageView smallA;
    @BindView(R.id.rl_fengshan)
    RelativeLayout fengShan;
    @BindView(R.id.relative_ad_31)
    RelativeLayout relative_ad_31;
    @BindView(R.id.relative_ad_32)
    RelativeLayout relative_ad_32;
    @BindView(R.id.il_boost)
    CardView il_boost;

    /**
     * Both animators are held in fields so onDestroy can cancel them.
     */
    ObjectAnimator alphaAnimator;
    ObjectAnimator translationAnimator;

    /**
     * Both animators share a 1000 ms delay and a 2000 ms duration. The view fades from opaque to
     * transparent while it moves 5000 px upward, from about t=1 s to t=3 s.
     */
    private void startAnimations() {
        alphaAnimator = ObjectAnimator.ofFloat(fengShan, "alpha", 1, 0);
        alphaAnimator.setDuration(2000);
        alphaAnimator.setStartDelay(1000);
        alphaAnimator.start();
        translationAnimator = ObjectAnimator.ofFloat(fengShan, "translationY", 0, -5000);
        translationAnimator.setDuration(2000);
        translationAnimator.setStartDelay(1000);
        translationAnimator.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_clean);
        ButterKnife.bind(this);
        getIntent().getLongExtra("MUN", 0);
        startAnimations();
        // Failures while loading ads are caught and ignored, so the screen still opens.
        try {
            NativeAdManager.getInstance().loadAd(this, relative_ad_32, 0);
            BannerAdManager.getInstance().loadAd(this, relative_ad_31);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancellation is attempted only while an animator is running; a finished or never-created
        // animator is left alone.
        if (alphaAnimator != null && alphaAnimator.isRunning()) {
            alphaAnimator.cancel();
        }
        if (translationAnimator != null && translationAnimator.isRunning()) {
            translationAnimator.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored time defaults to 0, meaning never shown, and then nothing reloads here; the
        // first load happens in onCreate.
        SharedPreferences nativeAdPrefs = getSharedPreferences("native_ad", MODE_PRIVATE);
        Long nativeAdLastTime = nativeAdPrefs.getLong("show_native_ad_time", 0);
        // The interval is in seconds and is scaled to ms. For example, an interval of 30 gives
        // 30000 ms; if the ad was last shown 40000 ms ago, 40000 > 30000 and the ad reloads.
        if (nativeAdLastTime != 0 && System.currentTimeMillis() - nativeAdLastTime > (Integer.valueOf(AdConfig.getAdIntervalSeconds()) * 1000)) {
            try {
                NativeAdManager.getInstance().loadAd(this, relative_ad_32, 0);
            } catch (Exception e) {
            }
        }
        SharedPreferences bannerAdPrefs = getSharedPreferences("banner_ad", MODE_PRIVATE);
        Long bannerAdLastTime = bannerAdPrefs.getLong("show_banner_ad_time", 0);
        // The banner uses >=, so it also reloads when exactly one interval has passed, while the
        // native ad check uses a strict >.
        if (bannerAdLastTime != 0 && System.currentTimeMillis() - bannerAdLastTime >= (Integer.valueOf(AdConfig.getAdIntervalSeconds()) * 1000)) {
            BannerAdManager.getInstance().loadAd(this, relative_ad_31);
        }
    }

    /**
     * Each choice finishes this activity, so Back does not return to the result screen.
     */
    @OnClick({R.id.ll_click1, R.id.ll_click3, R.id.fanhui})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_click1:
                startActivity(new Intent(this, BoostScanActivity.class));
                finish();
                break;
            case R.id.ll_click3:
                startActivity(new Intent(this, CPUCoolingCleanActivity.class));
                finish();
                break;
            case R.id.fanhui:
                finish();
                break;
        }
    }
}
