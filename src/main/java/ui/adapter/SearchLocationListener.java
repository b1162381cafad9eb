package ui.adapter;

import com.ralrefen.openlauncher.model.SearchLocation;

/**
 * Told when a search result is picked, and when the results are touched.
 */
public interface SearchLocationListener {
    /**
     * Passes the picked result itself rather than its position.
     */
    void onLocationSelected(SearchLocation searchLocation);

    void onDismiss();
}
