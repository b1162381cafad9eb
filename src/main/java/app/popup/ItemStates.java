package app.popup;

/**
 * Whether a stored item is on the home screen (Visible), removed from it (Delete) or hidden from
 * every app list (Gone).
 */
public final class ItemStates {
    private ItemStates() {}

    /**
     * getItems(state) in ItemStore reads the stored items of one of these states.
     */
    public enum ItemVisibility {Delete, Visible, Gone}
}
