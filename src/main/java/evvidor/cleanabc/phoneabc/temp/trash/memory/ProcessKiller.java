/*
 * Asks the system activity manager to kill one package's background processes, which requires the
 * KILL_BACKGROUND_PROCESSES permission.
 */
package evvidor.cleanabc.phoneabc.temp.trash.memory;

import android.app.ActivityManager;
import android.content.Context;

public class ProcessKiller {
    public static void killBackgroundApp(Context context, String packageName) {

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.killBackgroundProcesses(packageName);

    }


}
