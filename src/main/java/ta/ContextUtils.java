package ta;

/**
 * The languages the app offers in its language screen, as codes for {@code new Locale(code)}:
 * English and each language whose strings the app ships (a res/values-xx folder).
 */
public final class ContextUtils {
    private ContextUtils() {}

    public static String[] getLanguages() {
        // A new language needs its code here and its strings shipped.
        return new String[]{"en", "fr"};
    }
}
