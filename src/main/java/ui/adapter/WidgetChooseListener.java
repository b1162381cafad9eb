package ui.adapter;

import com.ralrefen.openlauncher.model.WidgetChooseItem;

/**
 * Taps in the widget picker: an app's widgets, and the header's weather, battery and photo tiles.
 */
public interface WidgetChooseListener {
    void onWidgetClick(WidgetChooseItem item);

    /**
     * The empty defaults let a listener implement only onWidgetClick.
     */
    default void onWeatherClick() {
    }

    default void onBatteryClick() {
    }

    default void onPhotoClick() {
    }
}
