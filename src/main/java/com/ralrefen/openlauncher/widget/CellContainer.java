package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.Item;

import java.util.ArrayList;

import app.popup.ItemStore;

/**
 * One page of cells, columns by rows; each child sits in the cell its item names.
 */
public class CellContainer extends ViewGroup {
    private final int columns;
    private final int rows;

    public CellContainer(Context context, int columns, int rows) {
        super(context);
        this.columns = columns;
        this.rows = rows;
    }

    public int getColumns() {
        return columns;
    }

    public int getRows() {
        return rows;
    }

    /**
     * A new list of the children, so callers may remove views while walking it.
     */
    public ArrayList<View> getAllCells() {
        ArrayList<View> cells = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            cells.add(getChildAt(i));
        }
        return cells;
    }

    /**
     * The first free cell in reading order, as {x, y}, or null when the page is full.
     */
    public int[] findFreeCell() {
        // Indexed [row][column]; the result below is {x, y}, column first.
        boolean[][] used = new boolean[rows][columns];
        for (View cell : getAllCells()) {
            Item item = (Item) cell.getTag();
            // Items beyond the last row or column are skipped and block no cell.
            if (item.getY() < rows && item.getX() < columns) used[item.getY()][item.getX()] = true;
        }
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                if (!used[y][x]) return new int[]{x, y};
            }
        }
        return null;
    }

    /**
     * Closes the gaps: the page's items move to the first cells in reading order, and the store
     * keeps their new cells.
     */
    public void arrangeCells(int page) {
        ArrayList<View> cells = getAllCells();
        // The sort puts items in reading order, row first and then column, so packing keeps their
        // relative order.
        cells.sort((a, b) -> {
            Item ia = (Item) a.getTag();
            Item ib = (Item) b.getTag();
            return ia.getY() != ib.getY() ? ia.getY() - ib.getY() : ia.getX() - ib.getX();
        });
        for (int i = 0; i < cells.size(); i++) {
            Item item = (Item) cells.get(i).getTag();
            item.setPage(page);
            // The i-th item takes cell i. With 4 columns, the sixth item (i = 5) goes to x = 1, y
            // = 1.
            item.setX(i % columns);
            item.setY(i / columns);
            // Every item is written back, including those whose cell did not change.
            ItemStore.getInstance().updateItem(item, 0);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // A desktop app cell, icon and label, is the height the App Library gives its icons.
        if (getParent() instanceof Desktop) Application.getInstance().appItemHeight = height / rows;
        for (int i = 0; i < getChildCount(); i++) {
            // Each child is exactly one cell. Integer division drops the remainder, so width 1000
            // over 3 columns gives 333 px cells and leaves 1 px unused.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width / columns, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height / rows, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Placement follows each item's stored x and y, not the child order.
        int cellWidth = (r - l) / columns;
        int cellHeight = (b - t) / rows;
        for (View cell : getAllCells()) {
            Item item = (Item) cell.getTag();
            int left = item.getX() * cellWidth;
            int top = item.getY() * cellHeight;
            cell.layout(left, top, left + cellWidth, top + cellHeight);
        }
    }
}
