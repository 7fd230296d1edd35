/*
 * Covers the CPU cooler. The scan kills a running background app and opens a result in Fahrenheit
 * after 4000 ms. The cooling screen opened from the boost result shows Celsius and opens the
 * result after 3000 ms. Leaving either screen early starts nothing and stops the scan line, and
 * DivideImageView repaints its latest bitmap. Every test gets the app's own package stats and
 * bound services before it starts.
 */
package evvidor.cleanabc.phoneabc.temp.trash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import evvidor.cleanabc.phoneabc.temp.trash.cpu.CPUCoolingCleanActivity;
import evvidor.cleanabc.phoneabc.temp.trash.cpu.CPUCoolingResultActivity;
import evvidor.cleanabc.phoneabc.temp.trash.cpu.CPUScanningActivity;
import evvidor.cleanabc.phoneabc.temp.trash.junk.JunkShowActivity;
import evvidor.cleanabc.phoneabc.temp.trash.memory.BoostScanActivity;
import evvidor.cleanabc.phoneabc.temp.trash.memory.BoostResultActivity;
import evvidor.cleanabc.phoneabc.temp.trash.widget.DivideImageView;

import com.sio.fulloptimizer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivityManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CpuCoolerTest {

    @Before
    public void serve() throws Exception {
        AppHost.installSelf();
        AppHost.serveBoundServices();
    }

    /** The battery's state, kept for receivers that register later, as the system keeps it. */
    private static void batteryAt35Degrees() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 350));
        AppHost.settle();
    }

    /** The shown figure, which the code lowers by a random 0 to 0.9 degrees Celsius. */
    private static void assertShows(Activity screen, int id, double low, double high, String unit) {
        String text = ((TextView) screen.findViewById(id)).getText().toString();
        assertTrue(text, text.endsWith(unit));
        // Parses the number before the unit; both ends of the range are allowed.
        double value = Double.parseDouble(text.substring(0, text.length() - unit.length()));
        assertTrue(text, value >= low && value <= high);
    }

    private static <T extends Activity> T after(Activity screen, long millis, Class<T> next) {
        // Nothing may start by millis minus 100 and something must start by millis plus 100, which
        // pins the start to within 100 ms of millis.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis - 100));
        assertNull(shadowOf(screen).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return AppHost.follow(screen, next);
    }

    @Test
    public void scanKillsAndOpensTheResultInFahrenheitAfterFourSeconds() throws Exception {
        AppHost.install("com.example.game", false, 0);
        final ShadowActivityManager activityManager = AppHost.runServices("com.example.game");
        batteryAt35Degrees();
        CPUScanningActivity scan = AppHost.launch(R.id.cpu_cooler, CPUScanningActivity.class);
        // Waits until the scan has asked to kill the game's package, which is the only running
        // service.
        AppHost.await(() -> "com.example.game".equals(activityManager.getBackgroundPackage()));
        CPUCoolingResultActivity result = after(scan, 4000, CPUCoolingResultActivity.class);
        // 35 ℃ is 95 ℉. Lowered by 0.9 it is 34.1 ℃, which is 34.1 × 9 / 5 + 32 = 93.38 ℉.
        assertShows(result, R.id.tv_temperature, 93.38, 95.0, "℉");

        // Each tap must start its own next screen from the same result activity.
        AppHost.tap(result, R.id.ll_click1);
        AppHost.follow(result, BoostScanActivity.class);
        AppHost.tap(result, R.id.ll_click2);
        AppHost.follow(result, JunkShowActivity.class);
    }

    @Test
    public void coolingShowsCelsiusAndOpensTheResultAfterThreeSeconds() throws Exception {
        // The boost result is built directly, with a list1 extra of 0, rather than reached through
        // a boost.
        Intent fromBoost = new Intent(RuntimeEnvironment.getApplication(), BoostResultActivity.class).putExtra("list1", 0);
        BoostResultActivity boost = Robolectric.buildActivity(BoostResultActivity.class, fromBoost).setup().get();
        AppHost.tap(boost, R.id.ll_click3);
        CPUCoolingCleanActivity cooling = AppHost.follow(boost, CPUCoolingCleanActivity.class);
        // The battery state arrives after the cooling screen is up and must still reach the figure
        // it shows.
        batteryAt35Degrees();
        assertShows(cooling, R.id.cooling, 34.1, 35.0, "℃");
        // batteryAt35Degrees already moved the clock 50 ms after the cooling screen was built, so
        // 2950 ms remain until the 3000 ms mark.
        after(cooling, 3000 - 50, CPUCoolingResultActivity.class);
    }

    @Test
    public void leavingEarlyOpensNoResultAndStopsTheScanLine() {
        AppHost.runServices();
        ActivityController<CPUScanningActivity> scan = AppHost.open(CPUScanningActivity.class);
        // One second in, the scan line is mid-animation when the screen is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        AppHost.leave(scan);
        View line = scan.get().findViewById(R.id.iv_scan_line);
        float stoppedAt = line.getTranslationY();
        ActivityController<CPUCoolingCleanActivity> cooling = AppHost.open(CPUCoolingCleanActivity.class);
        AppHost.leave(cooling);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        // An unchanged translation 4000 ms later shows that the animation stopped with the screen.
        assertEquals(stoppedAt, line.getTranslationY(), 0f);
        assertNull(shadowOf(scan.get()).peekNextStartedActivity());
        assertNull(shadowOf(cooling.get()).peekNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void divideImageViewMadeInCodeDrawsItsNewImage() {
        DivideImageView view = new DivideImageView(RuntimeEnvironment.getApplication());
        view.setForegroundImage(R.drawable.cpu_cold);
        view.setImageBitmap(filled(Color.RED));
        view.layout(0, 0, 10, 10);
        Bitmap shown = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        view.setImageBitmap(filled(Color.BLUE));
        view.draw(new Canvas(shown));
        // The view, built in code rather than inflated, must paint the second bitmap over the
        // first at the centre pixel.
        assertEquals(Color.BLUE, shown.getPixel(5, 5));
    }

    private static Bitmap filled(int color) {
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
