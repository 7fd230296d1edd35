/*
 * Drives the antivirus flow end to end under Robolectric. Fake packages are installed with APK
 * files holding either the EICAR test string or plain text, and the scan screen is opened from the
 * launcher. The result screen is then checked as removals arrive. Removal broadcasts must update
 * the open result screen and leave the removed names in the shared preferences that a fresh
 * VirusScanner reads.
 */
package evvidor.cleanabc.phoneabc.temp.trash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import evvidor.cleanabc.phoneabc.temp.trash.scan.VirusResultActivity;
import evvidor.cleanabc.phoneabc.temp.trash.scan.VirusScanActivity;

import evvidor.cleanabc.phoneabc.temp.trash.virusengine.VirusScanner;

import com.sio.fulloptimizer.R;
import com.trustlook.sdk.b.d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AntivirusTest {

    /**
     * The standard EICAR test string, which the result screen is expected to report as
     * EICAR-Test-File.
     */
    private static final String EICAR =
            "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";

    private static void installApk(String packageName, String content) throws Exception {
        File apk = File.createTempFile(packageName, ".apk");
        apk.deleteOnExit();
        Files.write(apk.toPath(), content.getBytes(StandardCharsets.US_ASCII));
        // Installs with no cache and points sourceDir at the temp file, which is the path
        // VirusScanner.loadVirusList passes on for each app.
        AppHost.install(packageName, false, 0).applicationInfo.sourceDir = apk.getPath();
    }

    private static VirusResultActivity scan(int infected) throws Exception {
        AppHost.installSelf();
        AppHost.serveBoundServices();
        // Waits on the real scanning thread until VirusService holds exactly the expected number
        // of beans, before any screen is opened.
        AppHost.await(() -> AppHost.virusService.getVirusBeans().size() == infected);
        VirusScanActivity scan = AppHost.launch(R.id.antivirus, VirusScanActivity.class);
        // 3900 ms of looper time must start nothing, and 200 ms more must reach 100%, so the
        // hand-off to the result screen falls between 3900 and 4100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(scan).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("100%", ((TextView) scan.findViewById(R.id.text_1)).getText().toString());
        return AppHost.follow(scan, VirusResultActivity.class);
    }

    private static String text(VirusResultActivity result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    @Test
    public void findsTheInfectedAppsUntilTheyAreRemoved() throws Exception {
        installApk("com.example.infected", EICAR);
        installApk("com.example.infected2", EICAR);
        installApk("com.example.clean", "an ordinary app");
        VirusResultActivity result = scan(2);
        assertEquals("Dangerous", text(result, R.id.tv_result_title));
        assertEquals("2 problems found", text(result, R.id.tv_result_desc));
        // Each infected row is tagged with its package name, which is how the rows are found and
        // their removal checked.
        ViewGroup list = result.findViewById(R.id.sv_virus);
        assertNotNull(list.findViewWithTag("com.example.infected"));
        assertNotNull(list.findViewWithTag("com.example.infected2"));
        assertEquals("EICAR-Test-File", text(result, R.id.tv_virus_type));

        // Each removal must drop only that row, and the title turns to Perfect only after the last
        // infected app goes.
        AppHost.removePackage("com.example.infected");
        assertNull(list.findViewWithTag("com.example.infected"));
        assertNotNull(list.findViewWithTag("com.example.infected2"));
        assertEquals("Dangerous", text(result, R.id.tv_result_title));
        AppHost.removePackage("com.example.infected2");
        assertNull(list.findViewWithTag("com.example.infected2"));
        assertEquals("Perfect", text(result, R.id.tv_result_title));
        assertEquals("Your mobile phone is very clean", text(result, R.id.tv_result_desc));

        final List<String> removed = new ArrayList<>();
        // A new scanner over the same preferences must see both removals recorded while the result
        // screen was open. Sorting makes the order of the set irrelevant.
        new VirusScanner(result).getRemovalListener().loadRemovalList(packages -> {
            for (d target : packages) {
                removed.add(target.a());
            }
        });
        Collections.sort(removed);
        assertEquals(Arrays.asList("com.example.infected", "com.example.infected2"), removed);
    }

    @Test
    public void leavingTheScanEarlyOpensNoResult() {
        AppHost.serveBoundServices();
        ActivityController<VirusScanActivity> scan = AppHost.open(VirusScanActivity.class);
        AppHost.leave(scan);
        // Idling past the 4000 ms mark after leaving shows that the scan screen's pending start
        // was cancelled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertNull(shadowOf(scan.get()).peekNextStartedActivity());
    }

    @Test
    public void noInfectedAppGivesTheCleanResult() throws Exception {
        installApk("com.example.clean", "an ordinary app");
        VirusResultActivity result = scan(0);
        assertEquals("Perfect", text(result, R.id.tv_result_title));
        assertNull(result.findViewById(R.id.tv_uninstall));
    }
}
