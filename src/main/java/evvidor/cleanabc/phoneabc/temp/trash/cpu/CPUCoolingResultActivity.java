/*
 * Shows the CPU cooling result screen. onCreate binds the views, registers for battery-change
 * broadcasts, starts a rotation and a falling-snow animation, and hands four containers to three
 * ad loaders. Each battery broadcast stores the raw temperature, maps the status and health codes
 * to text, and rewrites the Fahrenheit label. Taps on the two shortcut rows open the memory or
 * junk screen and finish this one. onDestroy must undo onCreate: it unregisters the receiver and
 * cancels any animator still running.
 */
package evvidor.cleanabc.phoneabc.temp.trash.cpu;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import evvidor.cleanabc.phoneabc.temp.trash.base.BaseActivity;
import evvidor.cleanabc.phoneabc.temp.trash.junk.JunkShowActivity;
import evvidor.cleanabc.phoneabc.temp.trash.memory.BoostScanActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sio.fulloptimizer.R;
import com.tools.libs.main.huji.ads.loaders.AdViewLoader;
import com.tools.libs.main.huji.ads.loaders.ResultAdViewLoader;
import com.tools.libs.main.huji.ads.loaders.TypedAdViewLoader;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class CPUCoolingResultActivity extends BaseActivity {

    @BindView(R.id.cpucool_tv)
    TextView cpucoolingTv;
    @BindView(R.id.result_back)
    ImageView reBack;

    @BindView(R.id.ll_dynamic)
    RelativeLayout mDynamicLayout;
    @BindView(R.id.rl_snow)
    RelativeLayout rlSnow;
    @BindView(R.id.iv_snow)
    ImageView ivSnow;
    @BindView(R.id.iv_rota)
    ImageView ivRota;
    /**
     * Set in onCreate before the receiver is registered, because the receiver reads it on every
     * broadcast.
     */
    private Random random;
    @BindView(R.id.tv_temperature)
    TextView tv_temperature;
    @BindView(R.id.relative_ad_14)
    RelativeLayout relative_ad_14;
    @BindView(R.id.relative_ad_15)
    RelativeLayout relative_ad_15;
    @BindView(R.id.relative_ad_17)
    RelativeLayout relative_ad_17;
    @BindView(R.id.relative_ad_19)
    RelativeLayout relative_ad_19;

    private List<Integer> levels = Arrays.asList(0, 1, 2, 3);
    /**
     * Kept as a double so the conversion below stays in floating point; it is 0 when the extra is
     * absent.
     */
    private double temperature;
    /**
     * Both texts are null until the first broadcast, and a code outside the listed cases leaves
     * the previous text in place.
     */
    private String batteryStatus;
    private String batteryHealth;
    /**
     * Prints at most two decimals and drops trailing zeros, so 94.50 is shown as "94.5".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * The filter in onCreate admits only battery-change broadcasts; the action check below repeats
     * that guard.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // 电池温度，单位为0.1℃
                temperature = intent.getIntExtra("temperature", 0);

                // 状态
                int status = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);
                switch (status) {
                    case BatteryManager.BATTERY_STATUS_UNKNOWN:
                        batteryStatus = "未知道状态";
                        break;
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
                }

                // 健康
                int health = intent.getIntExtra("health", BatteryManager.BATTERY_HEALTH_UNKNOWN);
                switch (health) {
                    case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                        batteryHealth = "未知错误";
                        break;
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
                }

                //减少随机值
               double fahrenheit = (temperature - random.nextInt(10)) * 0.1 * 1.8 + 32;
                tv_temperature.setText(decimalFormat.format(fahrenheit) + "℉");
            }
        }
    };
    /**
     * Both animators are held in fields so onDestroy can cancel them if the screen closes
     * mid-animation.
     */
    private ObjectAnimator rotateAnimator;
    private ObjectAnimator snowAnimator;

    private void startAnimations() {
        //旋转背景动画
        rotateAnimator = ObjectAnimator.ofFloat(ivRota, "rotation", 0, 720);
        rotateAnimator.setDuration(2000);
        // One repeat in RESTART mode gives two passes of 0 to 720 degrees, four turns in 4000 ms,
        // matching the 4000 ms snow drop.
        rotateAnimator.setRepeatCount(1);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Fades the snow layer out over 1000 ms. onAnimationEnd also runs after a cancel,
                // so cancelling the rotation in onDestroy starts this fade too.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rlSnow, "alpha", 1f, 0f);
                objectAnimator.setDuration(1000);
                objectAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        rotateAnimator.start();

        //雪花移动的动画
        snowAnimator = ObjectAnimator.ofFloat(ivSnow, "translationY", 0, 1000);
        snowAnimator.setDuration(4000);
        snowAnimator.start();
    }

    /**
     * One handler serves three views, chosen by id. The shortcut rows finish this screen after
     * starting the next one, so back does not return here.
     */
    @OnClick({R.id.ll_click1, R.id.ll_click2, R.id.result_back})
    public void goBack(View view) {
        switch (view.getId()) {
            case R.id.ll_click1:   //内存优化
                startActivity(new Intent(CPUCoolingResultActivity.this, BoostScanActivity.class));
                finish();
                break;
            case R.id.ll_click2:    //垃圾清理
                startActivity(new Intent(CPUCoolingResultActivity.this, JunkShowActivity.class));
                finish();
                break;
            case R.id.result_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cool_result);
        // bind must come before startAnimations and the ad calls, since both use the bound views.
        ButterKnife.bind(this);

        random = new Random();
        //注册电池监听
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        startAnimations();

        // The result container goes through showAd, while the other three use loadAd, and the
        // typed loader gets 0 as an extra argument.
        ResultAdViewLoader.getInstance().showAd(CPUCoolingResultActivity.this, relative_ad_14);

        AdViewLoader.getInstance().loadAd(CPUCoolingResultActivity.this, relative_ad_15);
        AdViewLoader.getInstance().loadAd(CPUCoolingResultActivity.this, relative_ad_17);
        TypedAdViewLoader.getInstance().loadAd(CPUCoolingResultActivity.this, relative_ad_19, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registerReceiver call in onCreate. The isRunning checks skip
        // animators that have already ended, such as the rotation after 4000 ms.
        unregisterReceiver(batteryReceiver);
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.cancel();
        }
        if (snowAnimator != null && snowAnimator.isRunning()) {
            snowAnimator.cancel();
        }
    }
}
