package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.activity.settings.SettingsTransformer;
import com.ralrefen.openlauncher.model.Item;

import java.util.ArrayList;

import app.popup.AppPreferences;
import app.popup.ItemStore;
import app.views.AppItemView;

/**
 * The home screen's pages, swiped sideways; each page is a {@link CellContainer} of the stored
 * desktop items.
 */
public class Desktop extends ViewPager {
    private final ArrayList<CellContainer> pages = new ArrayList<>();
    private boolean swipeEnable = true;

    public Desktop(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The adapter reads the pages list directly, so every change to that list must be followed
        // by notifyDataSetChanged.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Every page counts as changed. notifyDataSetChanged therefore drops and re-adds
                // them all after updatePages has replaced the list.
                return POSITION_NONE;
            }
        });
    }

    public CellContainer getCurrentPage() {
        // Clamped because the pager's index can be past the end right after pages are lost.
        return pages.isEmpty() ? null : pages.get(Math.min(getCurrentItem(), pages.size() - 1));
    }

    /**
     * Builds the pages again from the store.
     */
    public void updatePages() {
        int columns = AppPreferences.getInstance().getGridCount();
        int rows = AppPreferences.getInstance().getGridRows();
        // Old containers are dropped, and new views are made for every stored item.
        pages.clear();
        for (Item item : ItemStore.getInstance().getItems(Item.LOCATION_DESKTOP)) {
            // Pages are created up to the item's page. A stored page index with gaps leaves empty
            // pages in between.
            while (pages.size() <= item.getPage()) {
                pages.add(new CellContainer(getContext(), columns, rows));
            }
            pages.get(item.getPage()).addView(item.getType() == Item.Type.WIDGET
                    ? WidgetContainer.create(getContext(), item) : AppItemView.create(getContext(), item, true));
        }
        // At least one page always exists, so an empty desktop still shows a grid.
        if (pages.isEmpty()) pages.add(new CellContainer(getContext(), columns, rows));
        int current = getCurrentItem();
        getAdapter().notifyDataSetChanged();
        // The rebuild keeps the page that was showing, or the last page when fewer remain.
        setCurrentItem(Math.min(current, pages.size() - 1), false);
    }

    /**
     * Places the item in the first free cell from the current page on, on a new page when every
     * page is full, and stores it there.
     */
    public void addItem(Item item) {
        int page = getCurrentItem();
        int[] cell = null;
        // The search starts at the current page; earlier pages are not searched even if they have
        // room.
        while (page < pages.size() && (cell = pages.get(page).findFreeCell()) == null) {
            page++;
        }
        // No free cell found: page now equals pages.size(), which updatePages creates as a new
        // page, and the item takes its first cell.
        if (cell == null) {
            cell = new int[]{0, 0};
        }
        item.setLocation(Item.LOCATION_DESKTOP);
        item.setPage(page);
        item.setX(cell[0]);
        item.setY(cell[1]);
        // An item without an id is new and inserted; one with an id is moved and updated in place.
        if (item.getId() == null) {
            ItemStore.getInstance().addItem(item);
        } else {
            ItemStore.getInstance().updateItem(item, 0);
        }
        updatePages();
    }

    /**
     * Takes the item's view off whichever page holds it.
     */
    public void removeShortcut(Item item) {
        for (CellContainer page : pages) {
            for (View cell : page.getAllCells()) {
                // Items without an id never match, so their views stay.
                if (item.getId() != null && item.getId().equals(((Item) cell.getTag()).getId())) {
                    page.removeView(cell);
                }
            }
        }
    }

    /**
     * Widgets are found and removed the same way as shortcuts.
     */
    public void removeWidget(Item item) {
        removeShortcut(item);
    }

    /**
     * Puts every page back whole first, as the effect picker's preview does: the previous effect
     * may have left pages moved, turned, scaled or hidden, and the next one may not touch them.
     */
    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        for (CellContainer page : pages) SettingsTransformer.resetView(page);
        super.setPageTransformer(reverseDrawingOrder, transformer);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With swipe off, the pager never scrolls, and touches still reach the pages' children.
        return swipeEnable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeEnable && super.onTouchEvent(ev);
    }
}
