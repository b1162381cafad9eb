package ui.adapter;

import com.ralrefen.openlauncher.model.LocationWeather;

/**
 * Told when a saved weather location's row is tapped or swiped away.
 */
public interface WeatherLocationListener {
    /**
     * Gives the row's position, while removal hands over the LocationWeather itself.
     */
    void onLocationSelected(int position);

    void onLocationRemoved(LocationWeather locationWeather);
}
