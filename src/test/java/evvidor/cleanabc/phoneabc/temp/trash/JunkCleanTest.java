/*
 * Tests the junk-clean flow and the JunkCleanProgressBar view under Robolectric. The first test
 * installs two apps with sizes 1000 and 2048, waits for the scan screen to show their sum, cleans,
 * and checks the result screen's figure and its links on to boost and CPU cooling. The second
 * builds the bar from an AttributeSet, lets the main looper run, lays it out and paints it into a
 * bitmap to look for green pixels.
 */
package evvidor.cleanabc.phoneabc.temp.trash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import evvidor.cleanabc.phoneabc.temp.trash.cpu.CPUCoolingCleanActivity;
import evvidor.cleanabc.phoneabc.temp.trash.junk.JunkCleanResultActivity;
import evvidor.cleanabc.phoneabc.temp.trash.junk.JunkShowActivity;
import evvidor.cleanabc.phoneabc.temp.trash.memory.BoostScanActivity;
import evvidor.cleanabc.phoneabc.temp.trash.utils.JunkCleanProgressBar;

import com.sio.fulloptimizer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {

    @Test
    public void showsTheCacheJunkAndCleansIt() throws Exception {
        AppHost.installSelf();
        // Both apps count toward the total whatever their second argument: 1000 + 2048 = 3048
        // bytes, shown as 3048 / 1024 ≈ 2.98KB.
        AppHost.install("com.example.notes", false, 1000);
        AppHost.install("com.example.maps", true, 2048);
        AppHost.serveBoundServices();

        final JunkShowActivity scan = AppHost.launch(R.id.junk_clean, JunkShowActivity.class);
        final TextView total = scan.findViewById(R.id.tv_garbage_kb);
        // The total is waited for rather than read at once, since the scan's result appears after
        // launch returns.
        AppHost.await(() -> "2.98KB".equals(total.getText().toString()));

        AppHost.tap(scan, R.id.iv_clean);
        JunkCleanResultActivity result = AppHost.follow(scan, JunkCleanResultActivity.class);
        // The exact byte count, 3048, goes to the result screen under "MUN", not the rounded text.
        assertEquals(3048L, result.getIntent().getLongExtra("MUN", 0));

        // Both links are tapped on the same result screen, each followed to its own activity.
        AppHost.tap(result, R.id.ll_click1);
        AppHost.follow(result, BoostScanActivity.class);
        AppHost.tap(result, R.id.ll_click3);
        AppHost.follow(result, CPUCoolingCleanActivity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void progressBarDrawsTheValueItsLayoutGives() {
        // The value is given the way a layout file would give it, through the currentValue
        // attribute.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.currentValue, "60").build();
        JunkCleanProgressBar bar = new JunkCleanProgressBar(RuntimeEnvironment.getApplication(), attrs);
        // Five seconds of main-looper time let anything the bar posted finish before it is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Unspecified measure specs let the bar choose its own size; a zero width or height would
        // make createBitmap throw IllegalArgumentException.
        bar.measure(0, 0);
        bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());
        Bitmap shown = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(shown));
        boolean drawn = false;
        // Only the right half of the middle row is searched, so green drawn only in the left half
        // fails the check.
        for (int x = bar.getWidth() / 2; x < bar.getWidth(); x++) {
            drawn |= shown.getPixel(x, bar.getHeight() / 2) == Color.GREEN;
        }
        assertTrue(drawn);
    }
}
