/*
 * A plain id and name pair. fromIds turns a stored comma-separated id string into tiles, looking
 * each name up by id in the same string array the settings screen uses.
 */
package com.ralrefen.openlauncher.model;

import android.content.Context;
import android.text.TextUtils;

import com.launcher.launcher2022.R;

import java.util.ArrayList;

/**
 * A Control Center tile: its id (1 to 20) and its name.
 */
public class ControlCenterItem {
    private final int id;
    private final String name;

    public ControlCenterItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The tiles of the comma-separated ids, in their order.
     */
    public static ArrayList<ControlCenterItem> fromIds(Context context, String ids) {
        String[] names = context.getResources().getStringArray(R.array.control_center_items);
        ArrayList<ControlCenterItem> items = new ArrayList<>();
        for (String id : TextUtils.split(ids, ",")) {
            // Ids index the names array from 1; for example, "4,2" gives names[3] then names[1]. A
            // non-number throws NumberFormatException, and an id outside 1 to the array length
            // throws an index exception.
            items.add(new ControlCenterItem(Integer.parseInt(id), names[Integer.parseInt(id) - 1]));
        }
        return items;
    }
}
