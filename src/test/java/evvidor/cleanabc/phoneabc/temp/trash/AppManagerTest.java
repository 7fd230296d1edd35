/*
 * Checks the app manager screen: it lists user apps but not system ones and reloads when a package
 * is removed. A row's button starts the system uninstall intent, and back posts an
 * ActivityCloseEvent and finishes the screen. The test instance subscribes on the default EventBus
 * only around the back press, to catch that event.
 */
package evvidor.cleanabc.phoneabc.temp.trash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import evvidor.cleanabc.phoneabc.temp.trash.activity.AppManagerCleanActivity;
import evvidor.cleanabc.phoneabc.temp.trash.utils.ActivityCloseEvent;
import evvidor.cleanabc.phoneabc.temp.trash.utils.AppInfo;

import com.sio.fulloptimizer.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    private ActivityCloseEvent closeEvent;

    /**
     * EventBus delivers on the posting thread by default, so closeEvent is set before
     * onBackPressed returns.
     */
    @Subscribe
    public void onClose(ActivityCloseEvent event) {
        closeEvent = event;
    }

    private static List<String> listed(ListView list) {
        List<String> packages = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            packages.add(((AppInfo) adapter.getItem(i)).getPackageName());
        }
        return packages;
    }

    @Test
    public void listsUserAppsAndReloadsAfterAnUninstall() throws Exception {
        AppHost.install("com.example.notes", false, 0);
        AppHost.install("com.example.maps", false, 0);
        AppHost.install("com.android.settings", true, 0);
        AppManagerCleanActivity screen = AppHost.launch(R.id.app_manager, AppManagerCleanActivity.class);
        final ListView list = screen.findViewById(R.id.list_appmanager);
        // The list fills asynchronously, so the test waits for the adapter to exist.
        AppHost.await(() -> list.getAdapter() != null);
        List<String> packages = listed(list);
        assertTrue(packages.contains("com.example.notes") && packages.contains("com.example.maps"));
        assertTrue(!packages.contains("com.android.settings"));

        // The removal broadcast must make the screen reload its list without another launch.
        AppHost.removePackage("com.example.notes");
        packages = listed(list);
        assertTrue(!packages.contains("com.example.notes") && packages.contains("com.example.maps"));

        // Builds the maps row from the adapter and taps its uninstall button, as the list would
        // after a click.
        list.getAdapter().getView(packages.indexOf("com.example.maps"), null, list)
                .findViewById(R.id.bt_uninst).performClick();
        Intent delete = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.maps", delete.getDataString());

        EventBus.getDefault().register(this);
        screen.onBackPressed();
        // Unregistered at once, so this test object does not stay on the shared default bus.
        EventBus.getDefault().unregister(this);
        assertNotNull(closeEvent);
        assertTrue(screen.isFinishing());
    }
}
