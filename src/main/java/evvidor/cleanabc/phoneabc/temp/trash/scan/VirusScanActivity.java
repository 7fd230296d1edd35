/*
 * Runs a four-second scanning screen: a countdown ticking every 40 ms writes the percentage, two
 * images spin in opposite directions, and ads load into two containers. Meanwhile it binds
 * VirusService and, once connected, keeps the service and its scan results. When the countdown
 * ends, the screen closes itself and opens VirusResultActivity with the service's virus list, or
 * with a null list if the service never connected. onDestroy unbinds the service and stops the
 * timer and the animations.
 */
package evvidor.cleanabc.phoneabc.temp.trash.scan;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import evvidor.cleanabc.phoneabc.temp.trash.base.BaseActivity;
import evvidor.cleanabc.phoneabc.temp.trash.service.VirusService;
import evvidor.cleanabc.phoneabc.temp.trash.utils.JunkCleanProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sio.fulloptimizer.R;
import com.tools.libs.main.huji.ads.loader.PrimaryAdLoader;
import com.tools.libs.main.huji.ads.loader.SecondaryAdLoader;
import com.trustlook.sdk.b.b;

import java.util.List;

public class VirusScanActivity extends BaseActivity {
    private JunkCleanProgressBar progressBar;
    private TextView percentText;
    /**
     * Filled from the service when the connection is made; it is null before that.
     */
    private List<b> scanResults;
    private FrameLayout backButton;
    private ObjectAnimator insideAnimator;
    private ObjectAnimator outsideAnimator;
    /**
     * Null until onServiceConnected runs, which may not happen before the countdown ends.
     */
    private VirusService virusService;
    private ServiceConnection serviceConnection;
    private ScanCountdownTimer countdownTimer;
    @BindView(R.id.relative_ad_34)
    RelativeLayout relative_ad_34;
    @BindView(R.id.relative_ad_35)
    RelativeLayout relative_ad_35;


    /**
     * These three views carry no binding annotation and are looked up by hand, so this must run
     * after setContentView.
     */
    private void bindViews() {
        this.progressBar = this.findViewById(R.id.bar3);
        this.percentText = this.findViewById(R.id.text_1);
        this.backButton = this.findViewById(R.id.back);
    }

    private void startRotationAnimations() {
        // Each turn takes 2000 ms. The inside image turns from 0 to 360 degrees, and the outside
        // one turns from 0 to -360, the other way.
        this.insideAnimator = ObjectAnimator.ofFloat(this.iv_inside, "rotation", 0.0F, 360.0F);
        this.insideAnimator.setDuration(2000L);
        // The animators repeat until they are cancelled in onDestroy.
        this.insideAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        this.insideAnimator.setRepeatMode(ObjectAnimator.RESTART);
        // A linear interpolator keeps the speed constant, so the restart at a full turn shows no
        // slowing.
        this.insideAnimator.setInterpolator(new LinearInterpolator());
        this.insideAnimator.start();
        this.outsideAnimator = ObjectAnimator.ofFloat(this.iv_outside, "rotation", 0.0F, -360.0F);
        this.outsideAnimator.setDuration(2000L);
        this.outsideAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        this.outsideAnimator.setRepeatMode(ObjectAnimator.RESTART);
        this.outsideAnimator.setInterpolator(new LinearInterpolator());
        this.outsideAnimator.start();
    }

    private void bindVirusService() {
        // Binds only once. BIND_AUTO_CREATE starts the service if it is not already running.
        if (this.serviceConnection == null) {
            this.serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // Expects the binder to be a VirusService.VirusBinder, which gives direct
                    // access to the service object.
                    VirusScanActivity.this.virusService = ((VirusService.VirusBinder) service).getService();
                    VirusScanActivity.this.scanResults = VirusScanActivity.this.virusService.getScanResults();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            };
            Intent intent = new Intent(this, VirusService.class);
            this.bindService(intent, this.serviceConnection, BIND_AUTO_CREATE);
        }

    }

    @BindView(R.id.iv_inside)
    ImageView iv_inside;
    @BindView(R.id.iv_outside)
    ImageView iv_outside;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_scan_virus);
        ButterKnife.bind(this);
        this.bindViews();
        // The progress bar is set to 100 once and does not follow the countdown.
        this.progressBar.setCurrentValues(100.0F);
        // 4000 ms with a tick every 40 ms gives about 100 ticks, one per percent.
        this.countdownTimer = new ScanCountdownTimer(4000L, 40L);
        this.countdownTimer.start();
        this.bindVirusService();
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VirusScanActivity.this.finish();
            }
        });

        this.startRotationAnimations();

        //添加广告
        PrimaryAdLoader.getInstance().loadInto(this, this.relative_ad_34);
        SecondaryAdLoader.getInstance().loadInto(this, this.relative_ad_35);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // serviceConnection is always set in onCreate before this runs. Unbinding here releases
        // this screen's binding to the service.
        this.unbindService(this.serviceConnection);
        // Cancelling stops onFinish from firing after the screen is gone. For example, if back is
        // pressed before four seconds pass, no result screen opens.
        this.countdownTimer.cancel();
        if (this.insideAnimator != null && this.insideAnimator.isRunning()) {
            this.insideAnimator.cancel();
        }

        if (this.outsideAnimator != null && this.outsideAnimator.isRunning()) {
            this.outsideAnimator.cancel();
        }

    }

    private class ScanCountdownTimer extends CountDownTimer {
        public ScanCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The last tick can show less than 100; for example, 40 ms left gives 99%. The final
            // value is therefore set here.
            VirusScanActivity.this.percentText.setText("100%");
            VirusScanActivity.this.finish();


            Intent intent = new Intent(VirusScanActivity.this, VirusResultActivity.class);
            intent.setAction("Security");

            // If the service has not connected yet, a null list is sent, and the result screen
            // shows no entries.
            if (VirusScanActivity.this.virusService != null) {
                intent.putParcelableArrayListExtra("virus_list", VirusScanActivity.this.virusService.getVirusBeans());
            } else {
                intent.putParcelableArrayListExtra("virus_list", null);
            }

            VirusScanActivity.this.startActivity(intent);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division turns elapsed time into a percentage; for example, 1000 ms left
            // gives (4000 - 1000) / 40 = 75%.
            VirusScanActivity.this.percentText.setText((4000L - millisUntilFinished) / 40L + "%");
        }
    }
}
