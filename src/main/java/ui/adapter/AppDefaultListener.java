package ui.adapter;

/**
 * Told the position of the tapped default-app role.
 */
public interface AppDefaultListener {
    /**
     * The position indexes the role list the caller supplied.
     */
    void onItemSelected(int position);
}
