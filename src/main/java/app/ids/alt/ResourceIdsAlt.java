package app.ids.alt;

/**
 * Holds two resource id values with no behavior.
 */
public abstract class ResourceIdsAlt {
    public static final int firstId = 2131362566;
    public static final int secondId = 2131363116;
}
