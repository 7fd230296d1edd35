/*
 * Runs the app's real start-up under Robolectric and checks what it leaves behind, then the
 * launcher screen. The application object Robolectric created is checked for its type, a nonzero
 * start_app time in the start_wifi preferences and a started VirusService; only then are AppHost's
 * installation and services set up and MainActivity built. Each of five tool entries is clicked in
 * turn and must start its matching screen, the slid_menu container must hold a SlidCleanFragment,
 * and the decor view is painted into a bitmap and written as a PNG.
 */
package evvidor.cleanabc.phoneabc.temp.trash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import evvidor.cleanabc.phoneabc.temp.trash.activity.AppManagerCleanActivity;
import evvidor.cleanabc.phoneabc.temp.trash.activity.MainActivity;
import evvidor.cleanabc.phoneabc.temp.trash.base.AdCleanAppliation;
import evvidor.cleanabc.phoneabc.temp.trash.cpu.CPUScanningActivity;
import evvidor.cleanabc.phoneabc.temp.trash.fragment.SlidCleanFragment;
import evvidor.cleanabc.phoneabc.temp.trash.junk.JunkShowActivity;
import evvidor.cleanabc.phoneabc.temp.trash.memory.BoostScanActivity;
import evvidor.cleanabc.phoneabc.temp.trash.scan.VirusScanActivity;
import evvidor.cleanabc.phoneabc.temp.trash.service.VirusService;

import com.sio.fulloptimizer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app as the device would, and saves the launcher screen to target/launcher.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherExampleTest {

    @Test
    public void startsAndOffersEveryTool() throws Exception {
        // Robolectric has already created the manifest's application and run its onCreate before
        // the test body, which is why start-up effects can be checked here.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AdCleanAppliation);
        // The default 0 is returned when the key is missing, so a nonzero value means start-up
        // wrote it.
        assertNotEquals(0L, app.getSharedPreferences("start_wifi", 0).getLong("start_app", 0));
        // getNextStartedService takes the oldest queued start off the list and returns null if
        // there is none, which would fail here with a NullPointerException.
        assertEquals(VirusService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        AppHost.installSelf();
        AppHost.serveBoundServices();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Entries and screens are paired by index, so both arrays must keep the same length and
        // order.
        int[] entries = {R.id.phone_boost, R.id.junk_clean, R.id.cpu_cooler, R.id.antivirus, R.id.app_manager};
        Class<?>[] screens = {BoostScanActivity.class, JunkShowActivity.class, CPUScanningActivity.class,
                VirusScanActivity.class, AppManagerCleanActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes what it returns, so each step sees the next start in
            // order; a click that started two activities would shift every later check.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.slid_menu) instanceof SlidCleanFragment);

        // The decor view has a size only because setup() made the activity visible; a zero size
        // would make createBitmap throw.
        View root = main.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The target folder is relative to the working directory and must already exist, or
        // FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream(new File("target", "launcher.png"))) {
            // PNG is lossless, so the quality value 100 is ignored.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
