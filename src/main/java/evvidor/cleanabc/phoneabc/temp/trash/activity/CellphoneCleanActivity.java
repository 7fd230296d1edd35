/*
 * Shows device information: brand, model, OS release, total data storage and total memory, plus
 * live battery level and temperature, beside two ad slots. Two receivers listen for battery-change
 * broadcasts. batteryReceiver, registered in onCreate, updates the temperature;
 * BatteryLevelReceiver, registered in initDeviceInfo, updates the percentage; onDestroy
 * unregisters both. initDeviceInfo writes into views bound by ButterKnife, so it must run after
 * bind, and onResume reloads ads using the same stored-time rule as the other screens.
 */
package evvidor.cleanabc.phoneabc.temp.trash.activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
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
import com.tools.libs.main.huji.ads.manager.NativeAdManager;

import java.io.File;
import java.text.DecimalFormat;

public class CellphoneCleanActivity extends BaseActivity {

    @BindView(R.id.bar_back_layout)
    FrameLayout barBackLayout;

    @BindView(R.id.bar_title_c_h)
    TextView barTitleCH;

    /**
     * Prints at most two decimal places and drops trailing zeros, so 31.5 prints as "31.5" and 4.0
     * prints as "4".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.##");
    @BindView(R.id.producer)
    TextView producer;
    @BindView(R.id.model)
    TextView model;
    @BindView(R.id.system)
    TextView system;
    @BindView(R.id.runmemory)
    TextView runmemory;
    @BindView(R.id.storagespace)
    TextView storagespace;

    @BindView(R.id.elecctricity)
    TextView elecctricity;
    @BindView(R.id.temperature)
    TextView temperature;
    /**
     * batteryStatus, batteryHealth and temperatureValue are overwritten by batteryReceiver on each
     * battery broadcast.
     */
    private String batteryStatus;
    private String batteryHealth;
    private double temperatureValue;
    private BatteryLevelReceiver levelReceiver;
    @BindView(R.id.relative_ad_4)
    RelativeLayout relative_ad_4;
    @BindView(R.id.relative_ad_5)
    RelativeLayout relative_ad_5;
    //运行内存
    // 获取手机总的运行内存大小
    public static long getTotalMemory(Context context) {
        // totalMem is the total memory reported by the system, in bytes.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(outInfo);
        return outInfo.totalMem;
    }
    //存储空间
    public static String getTotalStorage(Context context) {
        // Measures only the data partition as block size times block count; for example 4096-byte
        // blocks times 16,000,000 blocks gives 65,536,000,000 bytes, which is then formatted with
        // the platform's size units.
        File file = Environment.getDataDirectory();
        StatFs sf = new StatFs(file.getPath());

        long blockSizeLong = sf.getBlockSizeLong();
        long blockCountLong = sf.getBlockCountLong();
        long size = blockSizeLong * blockCountLong;
        return Formatter.formatFileSize(context, size);
    }

    private void initDeviceInfo() {
        producer.setText(Build.BRAND);
        model.setText(Build.MODEL);
        system.setText(Build.VERSION.RELEASE);
        storagespace.setText(getTotalStorage(this));
        // Divides bytes by 10^9 rather than 2^30, so 3,758,096,384 bytes gives 3.758..., which the
        // format rounds to "3.76GB".
        runmemory.setText(decimalFormat.format((getTotalMemory(this) / 1000000000.0)) + "GB");
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // The receiver is kept in a field so onDestroy can unregister the same instance.
        levelReceiver = new BatteryLevelReceiver();
        registerReceiver(levelReceiver, filter);
    }

    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // The extra is in tenths of a degree Celsius, and it is scaled by 0.1 when
                // displayed below.
                temperatureValue = intent.getIntExtra("temperature", 0);
                int status = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);
                // A status outside the listed cases leaves the previous batteryStatus unchanged;
                // the health switch below behaves the same way.
                switch (status) {
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        batteryStatus = "充电状态";
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        batteryStatus = "放电状态";
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        batteryStatus = "未充电";
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        batteryStatus = "充满电";
                        break;
                    case BatteryManager.BATTERY_STATUS_UNKNOWN:
                        batteryStatus = "未知道状态";
                        break;
                }

                // 获取健康情况
                int health = intent.getIntExtra("health", BatteryManager.BATTERY_HEALTH_UNKNOWN);
                switch (health) {
                    case BatteryManager.BATTERY_HEALTH_GOOD:
                        batteryHealth = "状态良好";
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                        batteryHealth = "电池过热";
                        break;
                    case BatteryManager.BATTERY_HEALTH_DEAD:
                        batteryHealth = "电池没有电";
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                        batteryHealth = "电池电压过高";
                        break;
                    case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                        batteryHealth = "未知错误";
                        break;
                }


                // 获取当前电池的温度
                temperature.setText(decimalFormat.format(temperatureValue * 0.1) + "℃");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cellphone_main);
        // Registered before ButterKnife.bind, but onReceive runs later on the main thread, where
        // it writes to the bound temperature view.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        ButterKnife.bind(this);
        TextView textView = findViewById(R.id.bar_title_c_h);
        textView.setText(getResources().getText(R.string.Device));
        initDeviceInfo();

        try {
            // Ad failures on the first show are swallowed so the device details still appear.
            NativeAdManager.getInstance().showNative(this,relative_ad_5,0);
            BannerAdManager.getInstance().showBanner(this,relative_ad_4);
         } catch (Exception e) {

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences nativeAdPrefs = getSharedPreferences("native_ad",MODE_PRIVATE);
        Long nativeAdLastTime = nativeAdPrefs.getLong("show_native_ad_time",0);
        // A zero stored time skips the reload; after that, the native ad needs strictly more than
        // the interval times 1000 ms, while the banner below needs at least that much.
        if (nativeAdLastTime != 0){
            long currentTime = System.currentTimeMillis();
            if ((currentTime - nativeAdLastTime) > Integer.valueOf(AdConfig.getRefreshInterval())*1000){
                try {
                    NativeAdManager.getInstance().showNative(this, relative_ad_5, 0);
                }catch (Exception e){

                }
            }
        }

        SharedPreferences bannerAdPrefs =getSharedPreferences("banner_ad",MODE_PRIVATE);
        Long bannerAdLastTime = bannerAdPrefs.getLong("show_banner_ad_time",0);
        if (bannerAdLastTime != 0){
            long currentTime = System.currentTimeMillis();
            if ((currentTime - bannerAdLastTime) >= Integer.valueOf(AdConfig.getRefreshInterval())*1000){
                BannerAdManager.getInstance().showBanner(this,relative_ad_4);
            }
        }
    }

    // 电量
    class BatteryLevelReceiver extends BroadcastReceiver {
        /**
         * Runs on every battery-change broadcast from the registration in initDeviceInfo, and only
         * for that action.
         */
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                //level 当前的电量
                int level = intent.getIntExtra("level", 0);
                //scale 总电量
                int scale = intent.getIntExtra("scale", 100);
                // Integer division truncates: level 45 of scale 100 gives 45%, level 25 of scale
                // 50 gives 50%, and level 1 of scale 3 gives 33%.
                elecctricity.setText(((level * 100) / scale) + "%");
            }
        }
    }

    @OnClick(R.id.bar_back_layout)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each of the two receivers was registered once, in onCreate or in initDeviceInfo, and
        // both are released here.
        unregisterReceiver(batteryReceiver);
        unregisterReceiver(levelReceiver);
    }
}
