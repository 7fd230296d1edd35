/*
 * Tests the phone-boost flow under Robolectric: which packages the scan kills, the permission
 * request it makes, how it unbinds its service, a second scan right after cleaning, and the bean
 * classes' Parcelable code. Before each test the app itself, com.example.game (second argument
 * false) and com.android.phone (true) are installed and bound services are served. The kill test
 * reads ShadowActivityManager's record of the last package passed to killBackgroundProcesses, and
 * the cleaning test relies on a time saved in the cleanAndAccelerate preferences.
 */
package evvidor.cleanabc.phoneabc.temp.trash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ListView;
import android.widget.TextView;

import evvidor.cleanabc.phoneabc.temp.trash.cpu.CPUCoolingCleanActivity;
import evvidor.cleanabc.phoneabc.temp.trash.junk.JunkShowActivity;
import evvidor.cleanabc.phoneabc.temp.trash.memory.BoostResultActivity;
import evvidor.cleanabc.phoneabc.temp.trash.memory.BoostScanActivity;
import evvidor.cleanabc.phoneabc.temp.trash.model.bean.AppBean;
import evvidor.cleanabc.phoneabc.temp.trash.model.bean.AppCacheBean;
import evvidor.cleanabc.phoneabc.temp.trash.model.bean.AppInfoBean;
import evvidor.cleanabc.phoneabc.temp.trash.model.bean.AppProcessBean;

import com.sio.fulloptimizer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;


@RunWith(RobolectricTestRunner.class)
public class PhoneBoostTest {

    @Before
    public void installApps() throws Exception {
        AppHost.installSelf();
        AppHost.install("com.example.game", false, 0);
        AppHost.install("com.android.phone", true, 0);
        AppHost.serveBoundServices();
    }

    @Test
    public void killsOnlyUserAppsOnceGranted() throws Exception {
        // All three packages, the app's own included, are given running services, so the scan has
        // the phone app and itself to leave alone as well as the game to kill.
        final ShadowActivityManager activityManager = AppHost.runServices("com.example.game", "com.android.phone",
                RuntimeEnvironment.getApplication().getPackageName());
        BoostScanActivity scan = AppHost.launch(R.id.phone_boost, BoostScanActivity.class);
        // Waits until any package at all has been killed.
        AppHost.await(() -> activityManager.getBackgroundPackage() != null);
        // The shadow keeps only the last killed package, so the pause gives a later kill of the
        // phone app or of the app itself time to overwrite it and fail the next check.
        Thread.sleep(200);
        assertEquals("com.example.game", activityManager.getBackgroundPackage());
        AppHost.tap(scan, R.id.iv_clean);
        // Only one app, the game, is expected to be counted under list1.
        assertEquals(1, AppHost.follow(scan, BoostResultActivity.class).getIntent().getIntExtra("list1", -1));
    }

    @Test
    public void leavingLetsGoOfTheScanService() {
        AppHost.leave(AppHost.open(BoostScanActivity.class));
        // Exactly one service connection is expected to be unbound once the screen is left.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
    }

    @Test
    public void beansKeepTheirStateInAParcel() {
        // The last argument is read back through isBackground after the round trip.
        AppProcessBean process = new AppProcessBean("com.example.game", "42", "10001", 2048, true);
        Parcel parcel = Parcel.obtain();
        process.writeToParcel(parcel, 0);
        // Rewinds to the start; writing leaves the position at the end, where reading would find
        // nothing.
        parcel.setDataPosition(0);
        assertTrue(AppProcessBean.CREATOR.createFromParcel(parcel).isBackground());
        Parcelable[] beans = {process, new AppBean(), new AppCacheBean(), new AppInfoBean()};
        for (Parcelable bean : beans) {
            // Zero means none of the beans puts file descriptors in the parcel.
            assertEquals(0, bean.describeContents());
        }
    }

    @Test
    public void asksForThePermissionFirst() {
        BoostScanActivity scan = AppHost.launch(R.id.phone_boost, BoostScanActivity.class);
        // The scan is expected to ask for a permission with request code 291 as soon as it is
        // launched.
        assertEquals(291, shadowOf(scan).getLastRequestedPermission().requestCode);
    }

    @Test
    public void cleaningShowsNothingLeftWithinAMinute() throws Exception {
        BoostScanActivity scan = AppHost.launch(R.id.phone_boost, BoostScanActivity.class);
        AppHost.tap(scan, R.id.iv_clean);
        // Tapping clean must store a nonzero time under accelerate, and the second launch below is
        // expected to show nothing left after it.
        assertNotEquals(0L, scan.getSharedPreferences("cleanAndAccelerate", 0).getLong("accelerate", 0));
        BoostResultActivity result = AppHost.follow(scan, BoostResultActivity.class);

        // Relaunched at once, the scan is expected to report 0MB and an empty list rather than the
        // processes found before.
        final BoostScanActivity again = AppHost.launch(R.id.phone_boost, BoostScanActivity.class);
        final TextView total = again.findViewById(R.id.tv_garbage_kb);
        AppHost.await(() -> "0MB".equals(total.getText().toString()));
        assertEquals(0, ((ListView) again.findViewById(R.id.listview_memory)).getAdapter().getCount());

        // The first result screen is still used after the relaunch, each of its links tapped and
        // followed in turn.
        AppHost.tap(result, R.id.ll_click2);
        AppHost.follow(result, JunkShowActivity.class);
        AppHost.tap(result, R.id.ll_click3);
        AppHost.follow(result, CPUCoolingCleanActivity.class);
    }
}
