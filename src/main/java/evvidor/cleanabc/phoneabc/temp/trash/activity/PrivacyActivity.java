/*
 * Shows the privacy policy in a WebView under a titled bar, with a banner and a secondary native
 * ad. onCreate binds the views, loads the policy page, sets the title and shows both ads. onResume
 * only reloads the banner, using the same stored-time check as the other screens. The back frame
 * finishes the activity.
 */
package evvidor.cleanabc.phoneabc.temp.trash.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import evvidor.cleanabc.phoneabc.temp.trash.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sio.fulloptimizer.R;
import com.tools.libs.main.huji.ads.config.AdConfig;
import com.tools.libs.main.huji.ads.manager.BannerAdManager;
import com.tools.libs.main.huji.ads.manager.SecondaryNativeAdManager;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.bar_back_layout)
    FrameLayout barBackLayout;
    @BindView(R.id.bar_title_c_h)
    TextView barTitleCH;
    @BindView(R.id.relative_ad_18)
    RelativeLayout relative_ad_18;
    @BindView(R.id.relative_ad_28)
    RelativeLayout relative_ad_28;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_mian);
        ButterKnife.bind(this);
        WebView webView = findViewById(R.id.webview);
        // The page is loaded from a fixed remote address each time the screen is created.
        webView.loadUrl("https://policy.example/privacy.html");
        barTitleCH.setText(getResources().getString(R.string.privacy_policy));

        // These ad calls are not inside a try block, unlike the matching calls on the other
        // screens.
        BannerAdManager.getInstance().showBanner(this,relative_ad_18);
        SecondaryNativeAdManager.getInstance().showNative(this,relative_ad_28);
    }
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences bannerAdPrefs =getSharedPreferences("banner_ad",MODE_PRIVATE);
        Long bannerAdLastTime = bannerAdPrefs.getLong("show_banner_ad_time",0);
        // A zero stored time skips the reload; otherwise the banner reloads once at least the
        // interval times 1000 ms has passed, so an interval of 30 means 30000 ms.
        if (bannerAdLastTime != 0){
            long currentTime = System.currentTimeMillis();
            if ((currentTime - bannerAdLastTime) >= Integer.valueOf(AdConfig.getRefreshInterval())*1000){
                BannerAdManager.getInstance().showBanner(this,relative_ad_18);
            }
        }

    }

    @OnClick(R.id.bar_back_layout)
    public void onViewClicked() {
        finish();
    }
}
