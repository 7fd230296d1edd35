/*
 * Shows the about screen: a toolbar whose navigation arrow closes the activity, a label with the
 * app's version, and two ad slots. onCreate inflates the layout, sets up the toolbar, fills the
 * version label from getVersionName and then loads the native and banner ads. onResume reloads
 * each ad only when its stored last-shown time is nonzero and older than the configured refresh
 * interval.
 */
package evvidor.cleanabc.phoneabc.temp.trash.activity;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import evvidor.cleanabc.phoneabc.temp.trash.base.BaseActivity;

import com.sio.fulloptimizer.R;
import com.tools.libs.main.huji.ads.config.AdConfig;
import com.tools.libs.main.huji.ads.manager.BannerAdManager;
import com.tools.libs.main.huji.ads.manager.NativeAdManager;

public class AboutActivity extends BaseActivity{
    private RelativeLayout bannerAdLayout;
    private RelativeLayout nativeAdLayout;

    /**
     * Must run after setContentView, because the toolbar is looked up in the inflated layout; the
     * navigation click only finishes the activity.
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.tb_about);
        toolbar.setTitle(getResources().getString(R.string.about_us));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // 获取版本号
    public String getVersionName() {
        // 获取packagemanager的实例
        String version = "";
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        // Any failure here is swallowed and leaves version as the empty string, so the label shows
        // nothing instead of crashing; on success a version name of 1.2 yields "v1.2".
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(),0);
            version = "v" + packInfo.versionName;
        } catch (Exception e) {
        }
        return version;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initToolbar();
        TextView textView = findViewById(R.id.tv_version);
        textView.setText(getVersionName());

        // Both containers are kept in fields so onResume can reload ads into the same views.
        bannerAdLayout = findViewById(R.id.relative_ad_6);
        nativeAdLayout = findViewById(R.id.relative_ad_7);
        // Ad failures on the first show are swallowed so the screen still opens.
        try {
            NativeAdManager.getInstance().showNative(this, nativeAdLayout,0);
            BannerAdManager.getInstance().showBanner(this,bannerAdLayout);
        } catch (Exception e) {

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences nativeAdPrefs = getSharedPreferences("native_ad",MODE_PRIVATE);
        Long nativeAdLastTime = nativeAdPrefs.getLong("show_native_ad_time",0);
        // A stored time of 0, which is the default when the key is absent, skips the reload
        // entirely.
        if (nativeAdLastTime != 0){
            long currentTime = System.currentTimeMillis();
            // The interval is treated as seconds and converted to milliseconds: with an interval
            // of 30, the native ad reloads only after more than 30000 ms, while the banner check
            // below uses >=, so exactly 30000 ms reloads the banner but not the native ad.
            if ((currentTime - nativeAdLastTime) > Integer.valueOf(AdConfig.getRefreshInterval())*1000){
                try {
                    NativeAdManager.getInstance().showNative(this, nativeAdLayout, 0);
                }catch (Exception e){

                }
            }
        }

        SharedPreferences bannerAdPrefs =getSharedPreferences("banner_ad",MODE_PRIVATE);
        Long bannerAdLastTime = bannerAdPrefs.getLong("show_banner_ad_time",0);
        if (bannerAdLastTime != 0){
            long currentTime = System.currentTimeMillis();
            if ((currentTime - bannerAdLastTime) >= Integer.valueOf(AdConfig.getRefreshInterval())*1000){
                // Unlike the native reload above, this call is not inside a try block.
                BannerAdManager.getInstance().showBanner(this,bannerAdLayout);
            }
        }

    }
}
