package ui.adapter;

/**
 * Told the position of the tapped row of an app list.
 */
public interface AppListListener {
    /**
     * The position indexes the caller's own list.
     */
    void onItemClick(int position);
}
