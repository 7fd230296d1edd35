/*
 * Converts density-independent pixels to whole screen pixels: 3dp at density 1.5 gives 4.5 + 0.5 =
 * 5 pixels.
 */
package evvidor.cleanabc.phoneabc.temp.trash.widget;

import android.content.Context;

public class DensityUtil {
    // dp转换成px, rounded to the nearest pixel
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
