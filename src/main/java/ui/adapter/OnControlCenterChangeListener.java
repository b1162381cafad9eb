package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.ControlCenterItem;

/**
 * What a Control Center tiles list tells its screen.
 */
public interface OnControlCenterChangeListener {
    void onItemsChanged();

    /**
     * Takes the row's holder, since RecyclerView drag helpers start a drag from a ViewHolder.
     */
    void onStartDrag(RecyclerView.ViewHolder holder);

    /**
     * The tile's add or remove button was tapped.
     */
    void onItemSelected(ControlCenterItem item);
}
