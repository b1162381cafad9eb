/*
 * Puts 8dp to the left of each item except the first, giving gaps between items and none at the
 * strip's start.
 */
package app.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.DimenUtils;

/**
 * A gap between the items of a horizontal strip.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public ItemSpacingDecoration(Context context) {
        this.spacing = DimenUtils.dpToPx(context, 8);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Position 0 gets no offset. A view no longer in the adapter reports -1 and gets none
        // either.
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = spacing;
    }
}
