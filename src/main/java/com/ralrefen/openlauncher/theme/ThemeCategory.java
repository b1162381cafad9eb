package com.ralrefen.openlauncher.theme;

import java.io.Serializable;
import java.util.ArrayList;

import util.DimenUtils;

/**
 * A category of the theme store with its themes, as the theme server sends it (read with Gson:
 * JSON keys are the field names).
 */
public class ThemeCategory implements Serializable {
    private String name;
    /**
     * A category whose JSON has no such key keeps this empty list.
     */
    private ArrayList<ThemeItem> list_themes = new ArrayList<>();

    public String getName() {
        return name;
    }

    public ArrayList<ThemeItem> getList_themes() {
        return list_themes;
    }

    /**
     * One theme of a category's grid; an item made with no data marks an ad slot.
     */
    public static class ThemeItem implements Serializable {
        private int id;
        private String name;
        private String thumb;

        /**
         * An ad slot is told apart only by its missing name, so a theme sent without a name also
         * counts as an ad slot.
         */
        public boolean isNull() {
            return name == null;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        /** The name as searches compare it: lower case, without accents. */
        public String getSearchName() {
            // Normalized again on every call; nothing is cached.
            return DimenUtils.normalize(name, true, true);
        }
    }

    /**
     * A theme's detail page: the app that carries it and its screenshots.
     */
    public static class ThemeDetail implements Serializable {
        private String name;
        private String desc;
        private String banner;
        private String icon;
        private String packageName;
        /**
         * A detail without screenshots keeps this empty list.
         */
        private ArrayList<String> list_thumb = new ArrayList<>();

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getBanner() {
            return banner;
        }

        public String getIcon() {
            return icon;
        }

        public String getPackageName() {
            return packageName;
        }

        public ArrayList<String> getList_thumb() {
            return list_thumb;
        }
    }
}
