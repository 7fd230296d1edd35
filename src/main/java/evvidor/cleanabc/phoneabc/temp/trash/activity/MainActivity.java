/*
 * Builds the launcher screen and wires each tool entry so that a tap starts that tool's activity.
 * It also wires the menu view to slide the drawer open. No state is kept between taps; every tap
 * builds a new Intent.
 */
package evvidor.cleanabc.phoneabc.temp.trash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import evvidor.cleanabc.phoneabc.temp.trash.base.BaseActivity;
import evvidor.cleanabc.phoneabc.temp.trash.cpu.CPUScanningActivity;
import evvidor.cleanabc.phoneabc.temp.trash.junk.JunkShowActivity;
import evvidor.cleanabc.phoneabc.temp.trash.memory.BoostScanActivity;
import evvidor.cleanabc.phoneabc.temp.trash.scan.VirusScanActivity;

import com.sio.fulloptimizer.R;

/**
 * The launcher screen: one entry for each tool, and a drawer holding SlidCleanFragment.
 */
public class MainActivity extends BaseActivity {

    /**
     * ENTRIES and SCREENS are parallel arrays: the view at index i opens the screen at index i.
     * Both must keep the same order and length, because the loop runs over ENTRIES and reads
     * SCREENS by the same index.
     */
    private static final int[] ENTRIES = {R.id.phone_boost, R.id.junk_clean, R.id.cpu_cooler,
            R.id.antivirus, R.id.app_manager};
    private static final Class<?>[] SCREENS = {BoostScanActivity.class, JunkShowActivity.class,
            CPUScanningActivity.class, VirusScanActivity.class, AppManagerCleanActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < ENTRIES.length; i++) {
            // Copied into a final local on each pass because the anonymous listener captures it,
            // so each listener keeps its own screen.
            final Class<?> screen = SCREENS[i];
            findViewById(ENTRIES[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(MainActivity.this, screen));
                }
            });
        }
        findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DrawerLayout) findViewById(R.id.drawer)).openDrawer(GravityCompat.START);
            }
        });
    }
}
