/*
 * Shows the screen that follows a memory boost. After ButterKnife binds the views, the quan
 * container fades out and slides up, both starting one second in. Two containers receive a native
 * ad and a banner. onResume reloads an ad only when its stored last-shown time is non-zero and
 * older than the configured refresh interval. The buttons either close the screen or open the junk
 * or CPU cooling screens, finishing this one in each case; onDestroy cancels whichever animator is
 * still running.
 */
package evvidor.cleanabc.phoneabc.temp.trash.memory;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import evvidor.cleanabc.phoneabc.temp.trash.base.BaseActivity;
import evvidor.cleanabc.phoneabc.temp.trash.cpu.CPUCoolingCleanActivity;
import evvidor.cleanabc.phoneabc.temp.trash.junk.JunkShowActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sio.fulloptimizer.R;
import com.tools.libs.main.huji.ads.config.AdConfig;
import com.tools.libs.main.huji.ads.manager.BannerAdManager;
import com.tools.libs.main.huji.ads.manager.NativeAdManager;

public class BoostResultActivity extends BaseActivity {
    @BindView(R.id.mo)
    TextView mo;
    @BindView(R.id.relative_ad_21)
    RelativeLayout relative_ad_21;
    @BindView(R.id.relative_ad_22)
    RelativeLayout relative_ad_22;
    @BindView(R.id.clean_mb)
    TextView cleanMb;
    @BindView(R.id.clean_wancheng)
    LinearLayout cleanWancheng;
    @BindView(R.id.fanhui1)
    FrameLayout fanhui1;
    @BindView(R.id.iv_plane)
    ImageView mPlane;
    private ObjectAnimator slideAnimator;
    /**
     * Used by both animators in startAnimations, so the fade and the slide stay in step over the
     * same two seconds.
     */
    private static long animationDuration = 2000;
    private ObjectAnimator pendingAnimator = null;
    @BindView(R.id.quan)
    LinearLayout quan;
    private ObjectAnimator fadeAnimator;

    /**
     * Starts two separate animators on the same view with the same delay and duration. The
     * container goes from opaque to transparent while moving up, from 1 s to 3 s after creation.
     * Both are kept in fields so onDestroy can cancel them.
     */
    private void startAnimations() {
        // 淡出动画
        fadeAnimator = ObjectAnimator.ofFloat(quan, "alpha", 1f, 0f);
        fadeAnimator.setDuration(animationDuration);
        fadeAnimator.setStartDelay(1000);
        fadeAnimator.start();

        // 向上滑出动画
        slideAnimator = ObjectAnimator.ofFloat(quan, "translationY", 0f, -5000f);
        slideAnimator.setDuration(animationDuration);
        slideAnimator.setStartDelay(1000);
        slideAnimator.start();

    }

    /**
     * Back only finishes this activity; no other screen is opened.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memory_clean);
        // Must follow setContentView, because the generated binding looks each required view up in
        // the inflated layout and throws if one is missing.
        ButterKnife.bind(this);
        // Runs after binding because both animators target the bound quan view.
        startAnimations();
        Intent intent = getIntent();
        // The extra is unboxed directly, so the launching intent must carry an Integer under
        // "list1"; BoostScanActivity puts its boostedCount there.
        int boostedCount = (Integer) intent.getSerializableExtra("list1");

        // Exceptions from either ad manager are swallowed so that a failed ad does not stop the
        // screen from opening.
        try {
            NativeAdManager.getInstance().showNativeAd(BoostResultActivity.this, relative_ad_22, 0);
            BannerAdManager.getInstance().showBanner(BoostResultActivity.this, relative_ad_21);
        } catch (Exception e) {

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fadeAnimator != null && fadeAnimator.isRunning()) {
            fadeAnimator.cancel();
        }
        if (slideAnimator != null && slideAnimator.isRunning()) {
            slideAnimator.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stored value of 0 means no show time has been recorded, and the check below then skips
        // the reload.
        Long nativeAdLastTime = getSharedPreferences("native_ad", Context.MODE_PRIVATE).getLong("show_native_ad_time", 0);
        // The refresh interval string is parsed as seconds and scaled to milliseconds. Example:
        // interval "30", last shown 45 000 ms ago, gives 45 000 > 30 000, so the native ad
        // reloads; at exactly 30 000 it does not, because the test is strict.
        if (nativeAdLastTime != 0 && System.currentTimeMillis() - nativeAdLastTime > Integer.valueOf(AdConfig.getRefreshInterval()) * 1000) {
            try {
                NativeAdManager.getInstance().showNativeAd(BoostResultActivity.this, relative_ad_22, 0);
            } catch (Exception e) {

            }
        }
        Long bannerAdLastTime = getSharedPreferences("banner_ad", Context.MODE_PRIVATE).getLong("show_banner_ad_time", 0);
        // Same test for the banner but with >=, so a gap of exactly the interval already reloads;
        // this call has no try around it.
        if (bannerAdLastTime != 0 && System.currentTimeMillis() - bannerAdLastTime >= Integer.valueOf(AdConfig.getRefreshInterval()) * 1000) {
            BannerAdManager.getInstance().showBanner(BoostResultActivity.this, relative_ad_21);
        }
    }

    /**
     * Reached through the debounced listeners that BoostResultActivity_ViewBinding attaches to
     * these three ids.
     */
    @OnClick({R.id.fanhui1, R.id.ll_click2, R.id.ll_click3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui1:
                finish();
                break;
            case R.id.ll_click2:

                // The next screen is started before this one finishes, so pressing back there does
                // not return to the result screen.
                startActivity(new Intent(BoostResultActivity.this, JunkShowActivity.class));

                finish();
                break;
            case R.id.ll_click3:
                startActivity(new Intent(BoostResultActivity.this, CPUCoolingCleanActivity.class));
                finish();
                break;
        }
    }
}
