/*
 * Ignores what the intent carries and posts the same AppLabel on the default EventBus for every
 * broadcast it gets, so subscribers learn only that some package went.
 */
package evvidor.cleanabc.phoneabc.temp.trash.apps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

/**
 * Told of every removed package; posts the uninstall-finished label so the app list reloads.
 */
public class UninstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new AppLabel("卸载完成"));
    }
}
