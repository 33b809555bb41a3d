/*
 * Holds static values: initialize sets only appName and n, so apiKey and processName must be
 * assigned directly.
 */
package shared.app.core;

/**
 * App-wide values, set by MyApplication when the app starts.
 */
public class AppConfig {

    public static String apiKey;
    public static String processName;
    public static String appName;
    /** The number given to initialize. */
    public static int n;

    public static void initialize(String appName, int n) {
        AppConfig.appName = appName;
        AppConfig.n = n;
    }

}
