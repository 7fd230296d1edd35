package evvidor.cleanabc.phoneabc.temp.trash.model.util;

public class ProcessNameUtils {
    // Drops the ":suffix" of a sub-process name.
    public static String stripProcessSuffix(String processName) {
        // For example, "com.app:remote" gives "com.app". Null throws.
        return processName.contains(":") ? processName.split(":")[0] : processName;
    }
}
