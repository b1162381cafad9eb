package ui.adapter;

/**
 * Told the position of the tapped row of an app list.
 */
public interface WeatherListener {
    void onItemClick(int position);
}
