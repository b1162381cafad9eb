/*
 * Gives each cell half of an 8dp spacing on every side, so neighbouring cells meet with a full
 * gap. The first row also gets a full gap above it.
 */
package app.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.DimenUtils;

/**
 * Even gaps around the cells of a grid with the given number of columns.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int columns;

    public GridItemDecoration(Context context, int columns) {
        this.spacing = DimenUtils.dpToPx(context, 8);
        this.columns = columns;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
        // Positions below columns form the first row. For example, with 4 columns, positions 0–3
        // get top = spacing.
        if (parent.getChildAdapterPosition(view) < columns) outRect.top = spacing;
    }
}
