package com.ralrefen.openlauncher.theme;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A category of widget themes, as the theme server sends it (read with Gson: JSON keys are the
 * field names).
 */
public class WidgetCategory implements Serializable {
    private String name;
    /**
     * A category whose JSON has no such key keeps this empty list.
     */
    private ArrayList<WidgetItem> list_widgets = new ArrayList<>();

    public String getName() {
        return name;
    }

    public ArrayList<WidgetItem> getList_widgets() {
        return list_widgets;
    }

    /**
     * A widget theme's preview; an item made with no data marks an ad slot.
     */
    public static class WidgetItem implements Serializable {
        private int id_theme;
        private String link_dl;
        private String bg;

        /**
         * An ad slot is told apart only by its missing bg, so a widget sent without one also
         * counts as an ad slot.
         */
        public boolean isNull() {
            return bg == null;
        }

        public int getId_theme() {
            return id_theme;
        }

        public String getLink_dl() {
            return link_dl;
        }

        public String getBg() {
            return bg;
        }
    }
}
