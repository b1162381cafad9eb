package app.popup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date in words for the clocks, and the default-launcher and notification checks.
 */
public final class DefaultLauncherHelper {
    private DefaultLauncherHelper() {}

    private static String today(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static String getDayOfWeekText() {
        return today("EEEE");
    }

    public static String getMonthText() {
        return today("MMMM");
    }

    public static String getDayText() {
        return today("d");
    }
}
