package app.ids;

public abstract class ResourceIds {
    /**
     * Holds two resource id values with no behavior; names carry no further meaning.
     */
    public static final int firstId = 2131363285;
    public static final int secondId = 2131363508;
}
