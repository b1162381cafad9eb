package ui.adapter;

/**
 * Told when the "add" row after the apps is tapped.
 */
public interface AppPickerListener {
    /**
     * Takes no position; there is only one add row.
     */
    void onAddClicked();
}
