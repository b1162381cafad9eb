package ui.adapter;

import com.ralrefen.openlauncher.model.App;

/**
 * Told which app of a list was tapped.
 */
public interface OnAppClickListener {
    /**
     * Gets the App at the tapped row's position in the adapter's list.
     */
    void onAppClick(App app);
}
