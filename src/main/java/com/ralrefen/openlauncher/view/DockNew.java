/*
 * Builds the dock as one CellContainer page with as many columns as the saved dock size and a
 * single row, filled with the items stored at the dock location. The page exists only after
 * updateDock runs, so getCurrentPage returns null and removeShortcut fails before the first call.
 */
package com.ralrefen.openlauncher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.CellContainer;

import app.popup.AppPreferences;
import app.popup.ItemStore;
import app.views.AppItemView;

/**
 * The dock: one row of as many cells as the dock size, holding the stored dock items.
 */
public class DockNew extends FrameLayout {
    private CellContainer page;

    public DockNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CellContainer getCurrentPage() {
        return page;
    }

    /**
     * Builds the dock again from the store.
     */
    public void updateDock() {
        // Clears the old page first; otherwise each rebuild would stack another full-size page
        // over the previous one.
        removeAllViews();
        page = new CellContainer(getContext(), AppPreferences.getInstance().getDockSize(), 1);
        for (Item item : ItemStore.getInstance().getItems(Item.LOCATION_DOCK)) {
            page.addView(AppItemView.create(getContext(), item, false));
        }
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void removeShortcut(Item item) {
        for (View cell : page.getAllCells()) {
            // Matches by id, so an item whose id is null removes nothing; every cell's tag must be
            // an Item or the cast throws.
            if (item.getId() != null && item.getId().equals(((Item) cell.getTag()).getId())) {
                page.removeView(cell);
            }
        }
    }
}
