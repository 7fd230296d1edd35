/*
 * Shows a zero total, binds ScanService and registers a cache listener once the binder arrives.
 * Each scanned item moves the progress bar and replaces the shown total, and completion shows the
 * final total. totalJunk holds whatever was shown last, and the clean button hands that on, so
 * tapping before any result passes 0. The connection is created once and unbound in onDestroy.
 */
package evvidor.cleanabc.phoneabc.temp.trash.junk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import evvidor.cleanabc.phoneabc.temp.trash.base.BaseActivity;
import evvidor.cleanabc.phoneabc.temp.trash.model.CacheSizeScanner;
import evvidor.cleanabc.phoneabc.temp.trash.model.bean.AppCacheBean;
import evvidor.cleanabc.phoneabc.temp.trash.service.ScanService;
import evvidor.cleanabc.phoneabc.temp.trash.utils.FileSizeFormatter;
import evvidor.cleanabc.phoneabc.temp.trash.utils.JunkCleanProgressBar;

import com.sio.fulloptimizer.R;

import java.util.List;

/**
 * Scan screen for app-cache junk. It shows the cache sizes that ScanService reports as they
 * arrive; the clean button opens JunkCleanResultActivity with the total in "MUN".
 */
public class JunkShowActivity extends BaseActivity {

    private JunkCleanProgressBar progressBar;
    private TextView tvJunkSize;
    private ServiceConnection serviceConnection;
    /**
     * Last total given to showJunk, and the only source of the extra handed to the result screen.
     */
    private long totalJunk;

    private void showJunk(long total) {
        totalJunk = total;
        tvJunkSize.setText(FileSizeFormatter.formatSize(total));
    }

    private void bindScanService() {
        // Builds and binds the connection only once, so a second call cannot register a second
        // listener.
        if (serviceConnection == null) {
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // The binder must be a ScanService.ScanBinder, which gives direct access to
                    // the service object.
                    ScanService scanService = ((ScanService.ScanBinder) service).getService();
                    scanService.addCacheCallback(new CacheSizeScanner.CacheSizeListener() {
                        private int count;

                        @Override
                        public void onCount(int count) {
                            this.count = count;
                        }

                        @Override
                        public void onItem(AppCacheBean appBean, int position, long size, long scannedSize) {
                            showJunk(scannedSize);
                            // Percent done uses the count from onCount: the item at position 2 of
                            // 8 gives (2 + 1) * 100 / 8 = 37.5.
                            progressBar.setCurrentValues((position + 1) * 100f / count);
                        }

                        @Override
                        public void onComplete(List<AppCacheBean> cacheInfoList, long totalSize) {
                            showJunk(totalSize);
                        }
                    }, 4000);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            };
            bindService(new Intent(this, ScanService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_show);
        progressBar = findViewById(R.id.bar3);
        tvJunkSize = findViewById(R.id.tv_garbage_kb);
        // Shows 0B before any result arrives and sets totalJunk to 0.
        showJunk(0);
        findViewById(R.id.fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.iv_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(JunkShowActivity.this, JunkCleanResultActivity.class);
                // The total travels as a long extra under the key MUN, so the receiving screen
                // must read the same key and type.
                intent.putExtra("MUN", totalJunk);
                startActivity(intent);
                // Finishing here keeps back from returning to a scan whose total was already
                // handed on.
                finish();
            }
        });
        bindScanService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made in onCreate so that the connection does not outlive the
        // activity.
        unbindService(serviceConnection);
    }
}
