package ta;

/**
 * The languages the app offers in its language screen, as codes for {@code new Locale(code)}.
 */
public final class ContextUtils {
    private ContextUtils() {}

    public static String[] getLanguages() {
        return new String[]{"en", "de", "es", "fr", "pt", "vi"};
    }
}
