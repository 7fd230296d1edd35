package evvidor.cleanabc.phoneabc.temp.trash;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import evvidor.cleanabc.phoneabc.temp.trash.cpu.CPUCoolingCleanActivity;
import evvidor.cleanabc.phoneabc.temp.trash.junk.JunkCleanResultActivity;
import evvidor.cleanabc.phoneabc.temp.trash.junk.JunkShowActivity;
import evvidor.cleanabc.phoneabc.temp.trash.memory.BoostScanActivity;

import com.sio.fulloptimizer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {

    @Test
    public void showsTheCacheJunkAndCleansIt() throws Exception {
        AppHost.installSelf();
        AppHost.install("com.example.notes", false, 1000);
        AppHost.install("com.example.maps", true, 2048);
        AppHost.serveBoundServices();

        final JunkShowActivity scan = AppHost.launch(R.id.junk_clean, JunkShowActivity.class);
        final TextView total = scan.findViewById(R.id.tv_garbage_kb);
        AppHost.await(() -> "2.98KB".equals(total.getText().toString()));

        AppHost.tap(scan, R.id.iv_clean);
        JunkCleanResultActivity result = AppHost.follow(scan, JunkCleanResultActivity.class);
        assertEquals(3048L, result.getIntent().getLongExtra("MUN", 0));

        AppHost.tap(result, R.id.ll_click1);
        AppHost.follow(result, BoostScanActivity.class);
        AppHost.tap(result, R.id.ll_click3);
        AppHost.follow(result, CPUCoolingCleanActivity.class);
    }
}
