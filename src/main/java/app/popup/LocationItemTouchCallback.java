/*
 * Once wired into an ItemTouchHelper, it allows vertical drags and horizontal swipes in both
 * directions on every row, and passes each move or swipe to the WeatherLocationAdapter.
 */
package app.popup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapter.WeatherLocationAdapter;

/**
 * Drags the saved weather locations up and down to reorder them, and swipes one aside to remove it.
 */
public class LocationItemTouchCallback extends ItemTouchHelper.Callback {
    private final WeatherLocationAdapter adapter;

    public LocationItemTouchCallback(WeatherLocationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        adapter.swapItems(viewHolder, target);
        // Returning true tells ItemTouchHelper the move took place, so dragging continues from the
        // target's slot. swapItems runs once for each target the drag passes.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.removeItem(viewHolder);
    }
}
