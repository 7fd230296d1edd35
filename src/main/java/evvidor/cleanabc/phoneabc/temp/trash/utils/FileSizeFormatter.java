/*
 * Divides by 1024 until the value drops below 1024 or the unit reaches TB, then prints at most two
 * decimals.
 */
package evvidor.cleanabc.phoneabc.temp.trash.utils;

import java.text.DecimalFormat;

/**
 * Byte counts as text in units of 1024, e.g. 1536 gives "1.5KB" and 0 gives "0B".
 */
public class FileSizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static String format(long size) {
        return formatSize(size);
    }

    public static String formatSize(long size) {
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // For 1500 the value becomes 1.46484375 and prints as 1.46KB; the decimal separator
        // follows the default locale.
        return new DecimalFormat("#.##").format(value) + UNITS[unit];
    }
}
