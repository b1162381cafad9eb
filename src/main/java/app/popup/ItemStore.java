package app.popup;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * The store of home-screen items, over the items table of the database.
 */
public class ItemStore {
    private static ItemStore instance;

    public static ItemStore getInstance() {
        if (instance == null) {
            instance = new ItemStore();
        }
        return instance;
    }

    public void addItem(Item item) {
        Application.getInstance().getDatabase().insertItem(item);
    }

    public void setItemState(Item item, ItemStates.ItemVisibility state) {
        // An app's item made afresh (search, App Library) stands for the app's stored item, if any.
        if (item.getId() == null && item.getType() == Item.Type.APP) {
            // Every state is searched, so a hidden or removed app reuses its row instead of
            // getting a second one. The last match wins.
            for (ItemStates.ItemVisibility stored : ItemStates.ItemVisibility.values()) {
                for (Item same : getItems(stored)) {
                    if (same.getType() == Item.Type.APP && same.getPackageName().equals(item.getPackageName())
                            && same.getClassName().equals(item.getClassName())) {
                        item.setId(same.getId());
                        item.setLocation(same.getLocation());
                        item.setPage(same.getPage());
                        item.setX(same.getX());
                        item.setY(same.getY());
                    }
                }
            }
        }
        item.setState(state);
        // Still no id after the search: the app has never been stored, so a row is inserted.
        if (item.getId() == null) {
            addItem(item);
        } else {
            Application.getInstance().getDatabase().updateItem(item);
        }
    }

    /**
     * Writes the item's fields; {@code reason} is the caller's note of what changed.
     */
    public void updateItem(Item item, int reason) {
        Application.getInstance().getDatabase().updateItem(item);
    }

    /**
     * Removes the item from the store; {@code notify} is the caller's note, the removal is the same.
     */
    public void deleteItem(Item item, boolean notify) {
        Application.getInstance().getDatabase().deleteItem(item);
    }

    public ArrayList<Item> getItems(ItemStates.ItemVisibility state) {
        return Application.getInstance().getDatabase().getItems(state);
    }

    /**
     * The shown items at one location (desktop or dock).
     */
    public ArrayList<Item> getItems(int location) {
        // Only Visible items pass, so hidden and deleted ones never appear here.
        ArrayList<Item> items = new ArrayList<>();
        for (Item item : getItems(ItemStates.ItemVisibility.Visible)) {
            if (item.getLocation() == location) items.add(item);
        }
        return items;
    }

    /**
     * On first start, puts the apps in the dock (its size first) and then on the desktop, page by
     * page, row by row.
     */
    public void initItems(List<App> apps, int dockSize, int columns, int rows) {
        // For example, 4 columns x 5 rows gives 20 cells per page.
        int perPage = columns * rows;
        for (int i = 0; i < apps.size(); i++) {
            Item item = Item.newAppItem(apps.get(i));
            if (i < dockSize) {
                item.setLocation(Item.LOCATION_DOCK);
                // A dock slot is given by x alone.
                item.setX(i);
            } else {
                // With dockSize 4, columns 4, rows 5 and i = 27: index 23 among desktop apps, cell
                // 3, page 1, x 3, y 0.
                int cell = (i - dockSize) % perPage;
                item.setPage((i - dockSize) / perPage);
                item.setX(cell % columns);
                item.setY(cell / columns);
            }
            addItem(item);
        }
    }
}
