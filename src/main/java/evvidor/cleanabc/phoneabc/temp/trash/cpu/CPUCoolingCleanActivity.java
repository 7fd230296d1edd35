/*
 * Cooling screen that runs a repeating scan animation and listens to battery broadcasts. It shows
 * a temperature derived from the battery reading on three text views. After 3 seconds a delayed
 * handler message opens CPUCoolingResultActivity and finishes this screen. onDestroy undoes the
 * receiver, the pending message and the animation that onCreate set up.
 */
package evvidor.cleanabc.phoneabc.temp.trash.cpu;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import evvidor.cleanabc.phoneabc.temp.trash.base.BaseActivity;
import evvidor.cleanabc.phoneabc.temp.trash.widget.AnimatorBuilder;
import evvidor.cleanabc.phoneabc.temp.trash.widget.CpuScanLineView;
import evvidor.cleanabc.phoneabc.temp.trash.widget.DivideImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sio.fulloptimizer.R;
import com.tools.libs.main.huji.ads.loader.NativeAdLoader;

import java.text.DecimalFormat;
import java.util.Random;

public class CPUCoolingCleanActivity extends BaseActivity {


    @BindView(R.id.cool_back)
    ImageView cool_back;
    @BindView(R.id.cpu_fengshan)
    ImageView cpuFengshan;
    @BindView(R.id.cpucooling_tv)
    TextView cpucoolingTv;
    @BindView(R.id.quan_wan)
    LinearLayout quanWan;
    @BindView(R.id.tv_cpucooling)
    TextView tvCpucooling;
    @BindView(R.id.wancheng_fs)
    LinearLayout wanchengFs;
    @BindView(R.id.fengshan)
    LinearLayout fengshan;
    @BindView(R.id.cooling)
    TextView cooling;
    /**
     * Kept so onDestroy can cancel the infinitely repeating animation.
     */
    Animator animator;
    @BindView(R.id.cslv_cpu)
    CpuScanLineView scanLineView;
    @BindView(R.id.div_cpu)
    DivideImageView divideImageView;
    @BindView(R.id.fanhui)
    FrameLayout fanhui;
    @BindView(R.id.relative_ad_33)
    RelativeLayout relative_ad_33;

    private String batteryStatus;
    private String batteryHealth;
    /**
     * Battery temperature as delivered in the broadcast, in tenths of a degree Celsius.
     */
    private double temperature;
    private Random random;
    private Handler handler;

    /**
     * Formats with at most two decimals and drops trailing zeros, so 34.6000001 becomes "34.6".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.##"); 


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cpucooling_main);
        ButterKnife.bind(this);

        // Registered after ButterKnife.bind so the text views exist when the receiver writes to
        // them. ACTION_BATTERY_CHANGED is sticky, so the current battery state is delivered
        // without waiting for a change.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        random = new Random();
        startCoolingAnimation();
        // The handler is created on the main thread, so the message runs there. Any message,
        // whatever its what value, starts the result screen and finishes this one.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                startActivity(new Intent(getApplicationContext(), CPUCoolingResultActivity.class));
                finish();
                return false;
            }
        });
        handler.sendEmptyMessageDelayed(0, 3000);


        NativeAdLoader.getInstance().show(this, relative_ad_33);
    }

    /**
     * The click targets are the fanhui and cool_back views, wired in the view binding class.
     * Either one just closes the screen.
     */
    @OnClick
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The animator drives the value 0 to 1 and back to 0 over 1.5 s, after a 500 ms delay,
     * forever. The divide image and scan line both receive the same position, so they move in
     * step.
     */
    private void startCoolingAnimation() {
        animator = AnimatorBuilder.newValueAnimator()
                .setRepeatInfinite()
                .setStartDelay(500L)
                .setDuration(1500L)
                .setInterpolator(new LinearInterpolator())
                .setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        divideImageView.setPosition(value);
                        scanLineView.setPosition(value);
                    }
                }).build(0, 1, 0);
        animator.start();
    }


    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // A missing extra gives 0, which would display a value at or below 0℃.
                temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS,
                        BatteryManager.BATTERY_STATUS_UNKNOWN);
                // Codes not listed leave batteryStatus at its previous value. The same holds for
                // batteryHealth below.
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
                int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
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
                // Subtracts 0 to 9 tenths of a degree at random on each broadcast. Example: a
                // reading of 350 minus 4 gives 346, and 0.1 × 346 displays as "34.6℃".
                double cooledTemperature = temperature - random.nextInt(10);
                cooling.setText(decimalFormat.format(0.1*cooledTemperature)+"℃");
				cpucoolingTv.setText(decimalFormat.format(0.1*cooledTemperature)+"℃");
				tvCpucooling.setText(decimalFormat.format(0.1*cooledTemperature)+"℃");
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all pending messages stops the delayed result screen from opening after this
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        if (animator != null && animator.isStarted()) {
            animator.cancel();
        }

        // Pairs with the registration in onCreate. Unregistering a receiver that was never
        // registered would throw.
        unregisterReceiver(batteryReceiver);
    }

    /**
     * Only defers to BaseActivity, which skips the interstitial for this class because of its
     * instanceof check.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
