/*
 * Checks, on Robolectric, that the launcher's drawer entries open the right screens and that the
 * device-info screen shows figures planted through Robolectric shadows. Each test gets a freshly
 * built MainActivity from openLauncher, taps an id on it and picks up the activity that tap
 * started with AppHost.follow. The device figures come from four sources set up before or just
 * after the screen opens: ShadowBuild strings, faked ActivityManager memory info, StatFs stats for
 * the data directory and a sticky battery broadcast.
 */
package evvidor.cleanabc.phoneabc.temp.trash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.text.format.Formatter;
import android.webkit.WebView;
import android.widget.TextView;

import evvidor.cleanabc.phoneabc.temp.trash.activity.AboutActivity;
import evvidor.cleanabc.phoneabc.temp.trash.activity.CellphoneCleanActivity;
import evvidor.cleanabc.phoneabc.temp.trash.activity.MainActivity;
import evvidor.cleanabc.phoneabc.temp.trash.activity.PrivacyActivity;
import evvidor.cleanabc.phoneabc.temp.trash.memory.BoostScanActivity;

import com.sio.fulloptimizer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;

/** The drawer's entries, and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class DrawerMenuTest {

    private MainActivity main;

    @Before
    public void openLauncher() throws Exception {
        AppHost.installSelf();
        AppHost.serveBoundServices();
        // The AppHost calls come first so they are in place while setup() drives MainActivity
        // through create, start and resume.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(android.app.Activity screen, int id) {
        // Casts without checking, so an id that is missing from the screen or is not a TextView
        // fails the test with an exception rather than an assertion message.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void deviceInfoShowsTheDevicesFigures() {
        Context app = RuntimeEnvironment.getApplication();
        // Set before the tap, so the values are already in place when the device screen is
        // created.
        ShadowBuild.setBrand("Acme");
        ShadowBuild.setModel("A1");
        ShadowBuild.setVersionRelease("15");
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // The screen is expected to show 3.9GB, which means dividing by 1000 three times:
        // 3,900,000,000 / 1,000,000,000 = 3.9, whereas 1024-based units would give about 3.63.
        memory.totalMem = 3_900_000_000L;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // The arguments are total, free and available block counts; with Robolectric's 4096-byte
        // blocks the text expected at storagespace is the total, 4096 × 15,625,000 =
        // 64,000,000,000 bytes, not the 1000 free blocks.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 15_625_000, 1000, 1000);

        AppHost.tap(main, R.id.phone);
        CellphoneCleanActivity device = AppHost.follow(main, CellphoneCleanActivity.class);
        // Sent after the screen is open; being sticky, it also reaches a receiver registered
        // later. Temperature is in tenths of a degree, so 312 gives 31.2℃, and level 45 of scale
        // 100 gives 45%.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312));
        // The texts are read only after settle, so updates that follow the broadcast are expected
        // to have been applied.
        AppHost.settle();
        assertEquals("Acme", text(device, R.id.producer));
        assertEquals("A1", text(device, R.id.model));
        assertEquals("15", text(device, R.id.system));
        assertEquals("3.9GB", text(device, R.id.runmemory));
        assertEquals(Formatter.formatFileSize(app, 4096L * 15_625_000), text(device, R.id.storagespace));
        assertEquals("45%", text(device, R.id.elecctricity));
        assertEquals("31.2℃", text(device, R.id.temperature));
    }

    @Test
    public void privacyAboutAndBoostEntries() {
        // All three entries are tapped on the same MainActivity, one after another, each followed
        // to its own screen.
        AppHost.tap(main, R.id.shezhi);
        PrivacyActivity privacy = AppHost.follow(main, PrivacyActivity.class);
        WebView page = privacy.findViewById(R.id.webview);
        assertEquals("https://policy.example/privacy.html", shadowOf(page).getLastLoadedUrl());

        AppHost.tap(main, R.id.about_us);
        AboutActivity about = AppHost.follow(main, AboutActivity.class);
        assertEquals("v1.0", text(about, R.id.tv_version));

        AppHost.tap(main, R.id.linear_1);
        BoostScanActivity boost = AppHost.follow(main, BoostScanActivity.class);
        // The boost entry is expected to pass "clean1" under the extra key "isclean".
        assertEquals("clean1", boost.getIntent().getStringExtra("isclean"));
    }

    @Test
    public void deviceInfoLetsGoOfItsReceivers() {
        // The count is taken before the screen opens, so receivers already held by MainActivity or
        // the application don't upset the comparison.
        int registered = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();
        AppHost.leave(AppHost.open(CellphoneCleanActivity.class));
        // Equal counts mean every receiver the screen registered was unregistered again when it
        // was left.
        assertEquals(registered, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
    }
}
