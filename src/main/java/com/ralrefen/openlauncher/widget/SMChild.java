/*
 * The slide menu's widgets column; removeWidget drops each child whose tag is an Item with the
 * same non-null id as the given item.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ralrefen.openlauncher.model.Item;

/**
 * The widgets column of the slide menu.
 */
public class SMChild extends LinearLayout {

    public SMChild(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void removeWidget(Item item) {
        // Walks backwards so that removing a child does not shift the indices still to be visited.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            Object tag = getChildAt(i).getTag();
            if (tag instanceof Item && ((Item) tag).getId() != null && ((Item) tag).getId().equals(item.getId())) {
                removeViewAt(i);
            }
        }
    }
}
