package app.ids;

public abstract class ResourceIds {
    /**
     * Holds two resource id values with no behavior.
     */
    public static final int firstId = 2131363285;
    public static final int secondId = 2131363508;
}
