/*
 * Lists the user-installed apps, each with an uninstall button, beside two ad slots. onCreate
 * loads the installed apps on a background thread and keeps only those whose isUserApp is true in
 * cleanApps. It then hands off to uiHandler on the main thread, which attaches an
 * AppUninstallAdapter and hides the loading view. While the activity is registered with EventBus,
 * from onCreate to onDestroy, an AppLabel event with the matching label rebuilds the list the same
 * way. Leaving through the back key or the back frame finishes the activity and posts an
 * ActivityCloseEvent.
 */
package evvidor.cleanabc.phoneabc.temp.trash.activity;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import evvidor.cleanabc.phoneabc.temp.trash.adapter.AppUninstallAdapter;
import evvidor.cleanabc.phoneabc.temp.trash.base.BaseActivity;
import evvidor.cleanabc.phoneabc.temp.trash.apps.AppLabel;
import evvidor.cleanabc.phoneabc.temp.trash.apps.InstalledAppLoader;
import evvidor.cleanabc.phoneabc.temp.trash.utils.ActivityCloseEvent;
import evvidor.cleanabc.phoneabc.temp.trash.utils.AppInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sio.fulloptimizer.R;
import com.tools.libs.main.huji.ads.config.AdConfig;
import com.tools.libs.main.huji.ads.manager.BannerAdManager;
import com.tools.libs.main.huji.ads.manager.SecondaryNativeAdManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppManagerCleanActivity extends BaseActivity {

    private ListView appListView;

    @BindView(R.id.fanhui)
    FrameLayout fanhui;
    private AppUninstallAdapter appAdapter;
    private InstalledAppLoader appLoader;
    @BindView(R.id.rl_loading)
    LinearLayout rlLoading;
    @BindView(R.id.appmanagerquan)
    RelativeLayout appmanagerquan;
    private boolean firstLoad = true;
    List<Uri> selectedUris = new ArrayList();
    /**
     * allApps holds everything the loader returns, and cleanApps is the user-app subset shown in
     * the list; cleanApps is created by the loader thread, so it stays null until that thread has
     * run.
     */
    private List<AppInfo> allApps, cleanApps;

    private RelativeLayout bannerLayout;
    @BindView(R.id.relative_ad_10)
    RelativeLayout relative_ad_10;
    @BindView(R.id.relative_ad_11)
    RelativeLayout relative_ad_11;

    private void initViews() {
        appListView = findViewById(R.id.list_appmanager);
        bannerLayout = findViewById(R.id.relative_banner_6);

    }

    /**
     * Runs on the main thread, so the adapter swap can change views directly; the app loading also
     * runs on the main thread here, unlike in onCreate. An empty or null label, or any label other
     * than the one in the switch, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppLabel(AppLabel label) {
        if (!TextUtils.isEmpty(label.getLabel())) {
            switch (label.getLabel()) {
                case "卸载完成":
                    // allApps is replaced by a fresh list from the loader, while cleanApps is
                    // cleared and refilled in place with the user apps from that fresh list.
                    allApps.clear();
                    allApps = appLoader.loadInstalledApps();
                    cleanApps.clear();
                    for (AppInfo ai : allApps) {
                        if (ai.isUserApp()) {
                            cleanApps.add(ai);
                        }
                    }
                    // A new adapter is built over the refilled list instead of reusing the old
                    // one, and is then attached and told to redraw.
                    appAdapter = new AppUninstallAdapter(AppManagerCleanActivity.this, cleanApps);
                    appListView.setAdapter(appAdapter);
                    appAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Finishes first and then posts the close event with flags true and false; the back-frame
        // handler below sends the same pair.
        finish();
        EventBus.getDefault().post(new ActivityCloseEvent(true, false));
    }

    /**
     * The handler is created during construction on the main thread, so with no looper given it
     * uses that thread's looper and handleMessage runs on the UI thread.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what 0 is the only message sent, by the loader thread once cleanApps is filled;
                // any other code is ignored.
                case 0:
                    appAdapter = new AppUninstallAdapter(AppManagerCleanActivity.this, cleanApps);
                    appListView.setAdapter(appAdapter);
                    rlLoading.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appmanager_mian);
        ButterKnife.bind(this);
        // Registering here and unregistering in onDestroy bound the period in which onAppLabel can
        // be called.
        EventBus.getDefault().register(this);
        initViews();
        appLoader = new InstalledAppLoader(this);
        // App loading runs off the main thread, and its result reaches the views only through the
        // handler message, so this thread never touches a view.
        new Thread() {
            public void run() {
                allApps = appLoader.loadInstalledApps();
                cleanApps = new ArrayList<>();
                for (AppInfo ai : allApps) {
                    if (ai.isUserApp()) {
                        cleanApps.add(ai);
                    }
                }
                Message msg = new Message();
                msg.what = 0;
                uiHandler.sendMessage(msg);
            }
        }.start();

        // Ad failures on the first show are swallowed so the list screen still works.
        try {
            SecondaryNativeAdManager.getInstance().showNative(this,relative_ad_10);
            BannerAdManager.getInstance().showBanner(this,relative_ad_11);
        } catch (Exception e) {

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences nativeAdPrefs = getSharedPreferences("native_ad",MODE_PRIVATE);
        Long nativeAdLastTime = nativeAdPrefs.getLong("show_native_ad_time",0);
        // This uses the same refresh rule as the other screens: a zero stored time skips the
        // reload, the native ad needs strictly more than the interval in milliseconds, and the
        // banner needs at least that much.
        if (nativeAdLastTime != 0){
            long currentTime = System.currentTimeMillis();
            if ((currentTime - nativeAdLastTime) > Integer.valueOf(AdConfig.getRefreshInterval())*1000){
                try {
                    SecondaryNativeAdManager.getInstance().showNative(this, relative_ad_10);
                }catch (Exception e){

                }
            }
        }

        SharedPreferences bannerAdPrefs =getSharedPreferences("banner_ad",MODE_PRIVATE);
        Long bannerAdLastTime = bannerAdPrefs.getLong("show_banner_ad_time",0);
        if (bannerAdLastTime != 0){
            long currentTime = System.currentTimeMillis();
            if ((currentTime - bannerAdLastTime) >= Integer.valueOf(AdConfig.getRefreshInterval())*1000){
                BannerAdManager.getInstance().showBanner(this,relative_ad_11);
            }
        }
    }

    /**
     * AppManagerCleanActivity_ViewBinding attaches this handler to the back frame with debounced
     * clicks.
     */
    @OnClick(R.id.fanhui)
    public void onViewClicked() {
        finish();
        EventBus.getDefault().post(new ActivityCloseEvent(true, false));
    }
}
