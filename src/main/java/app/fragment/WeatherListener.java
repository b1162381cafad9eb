package app.fragment;

import com.ralrefen.openlauncher.model.WeatherData;

/**
 * Told when a weather page has its location's current weather.
 */
public interface WeatherListener {
    /**
     * Gets only the current conditions, not the rest of the WeatherData.
     */
    void onCurrentData(WeatherData.CurrentData currentData);
}
