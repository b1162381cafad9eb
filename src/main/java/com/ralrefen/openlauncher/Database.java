/*
 * Opens launcher.db at version 1. onCreate builds six tables: home items, app launches, App
 * Library categories and each app's category, weather locations, and lock-screen wallpapers. It
 * also seeds the category order, the device's weather entry and the device wallpaper. Launch rows
 * and app_categories insertion order drive the App Library's suggestions and recently-added
 * counts, and hidden items are left out of them. Each method fetches the readable or writable
 * database itself and runs on the calling thread, with no transactions around multi-step writes.
 */
package com.ralrefen.openlauncher;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WallpaperDBItem;

import java.util.ArrayList;

import app.popup.ItemStates;
import app.popup.WallpaperConstants;

/**
 * The launcher's SQLite store: the home-screen items and the app launches.
 */
public class Database extends SQLiteOpenHelper {
    private static final String ITEMS = "items";
    private static final String LAUNCHES = "launches";

    public Database(Context context) {
        // onUpgrade is empty, so everything in onCreate, seed rows included, runs only when the
        // file is first created.
        super(context, "launcher.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The columns match the keys values() writes. id comes from AUTOINCREMENT rather than from
        // the item.
        db.execSQL("CREATE TABLE " + ITEMS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, label TEXT,"
                + " package TEXT, class TEXT, int_value INTEGER, shortcut_id TEXT, x INTEGER, y INTEGER,"
                + " page INTEGER, location INTEGER, state TEXT)");
        // One row is appended per launch, with the time in milliseconds; nothing here removes
        // rows.
        db.execSQL("CREATE TABLE " + LAUNCHES + " (package TEXT, source TEXT, time INTEGER)");
        createCategoryTables(db);
        createLocationWeathers(db);
        createWallpapers(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * id is left out, so insert gets a new one and update keeps the row's own.
     */
    private ContentValues values(Item item) {
        ContentValues values = new ContentValues();
        // The type and state are stored by enum name and read back with valueOf, so renaming an
        // enum constant makes existing rows throw on load.
        values.put("type", item.getType().name());
        values.put("label", item.getLabel());
        values.put("package", item.getPackageName());
        values.put("class", item.getClassName());
        // For widget items this holds the widget id that Home allocated.
        values.put("int_value", item.intValue);
        values.put("shortcut_id", item.getShortcutId());
        values.put("x", item.getX());
        values.put("y", item.getY());
        values.put("page", item.getPage());
        values.put("location", item.getLocation());
        values.put("state", item.getState().name());
        return values;
    }

    public void insertItem(Item item) {
        // The row id from insert becomes the item's id. On failure insert returns -1, and that is
        // what gets set.
        item.setId((int) getWritableDatabase().insert(ITEMS, null, values(item)));
    }

    public void updateItem(Item item) {
        // Rows are matched by id, so an item never inserted updates nothing.
        getWritableDatabase().update(ITEMS, values(item), "id = ?", new String[]{String.valueOf(item.getId())});
    }

    public void deleteItem(Item item) {
        getWritableDatabase().delete(ITEMS, "id = ?", new String[]{String.valueOf(item.getId())});
    }

    /**
     * The items in the given state, by location, page and cell.
     */
    public ArrayList<Item> getItems(ItemStates.ItemVisibility state) {
        ArrayList<Item> items = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(ITEMS, null, "state = ?", new String[]{state.name()},
                null, null, "location, page, y, x")) {
            while (c.moveToNext()) {
                Item item = new Item(Item.Type.valueOf(c.getString(c.getColumnIndexOrThrow("type"))));
                item.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                item.setLabel(c.getString(c.getColumnIndexOrThrow("label")));
                item.setPackageName(c.getString(c.getColumnIndexOrThrow("package")));
                item.setClassName(c.getString(c.getColumnIndexOrThrow("class")));
                item.intValue = c.getInt(c.getColumnIndexOrThrow("int_value"));
                item.setShortcutId(c.getString(c.getColumnIndexOrThrow("shortcut_id")));
                item.setX(c.getInt(c.getColumnIndexOrThrow("x")));
                item.setY(c.getInt(c.getColumnIndexOrThrow("y")));
                item.setPage(c.getInt(c.getColumnIndexOrThrow("page")));
                item.setLocation(c.getInt(c.getColumnIndexOrThrow("location")));
                // The state comes from the argument rather than the column, since the selection
                // makes them equal.
                item.setState(state);
                items.add(item);
            }
        }
        return items;
    }

    public void recordLaunch(String packageName, String source) {
        ContentValues values = new ContentValues();
        values.put("package", packageName);
        values.put("source", source);
        values.put("time", System.currentTimeMillis());
        getWritableDatabase().insert(LAUNCHES, null, values);
    }

    private static final String CATEGORIES = "categories";
    private static final String APP_CATEGORIES = "app_categories";
    /** The App Library's categories in their first order: suggestions, recently added, 0-8, others. */
    private static final int[] CATEGORY_TYPES = {101, 100, 0, 1, 2, 3, 4, 5, 6, 7, 8, -1};
    /**
     * This caps how many apps the suggestions and recently-added categories hold.
     */
    public static final int SPECIAL_CATEGORY_SIZE = 8;

    /**
     * The App Library's categories' places and each app's category, first seen first.
     */
    private void createCategoryTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + CATEGORIES + " (type INTEGER PRIMARY KEY, position INTEGER)");
        db.execSQL("CREATE TABLE " + APP_CATEGORIES + " (package TEXT, class TEXT, category INTEGER, PRIMARY KEY (package, class))");
        // The positions 0 to 11 follow the array order.
        for (int i = 0; i < CATEGORY_TYPES.length; i++) {
            ContentValues values = new ContentValues();
            values.put("type", CATEGORY_TYPES[i]);
            values.put("position", i);
            db.insert(CATEGORIES, null, values);
        }
    }

    public ArrayList<Integer> getCategoryTypes() {
        ArrayList<Integer> types = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(CATEGORIES, new String[]{"type"}, null, null, null, null, "position")) {
            while (c.moveToNext()) types.add(c.getInt(0));
        }
        return types;
    }

    /**
     * Only this type's row changes. A move that shifts several categories needs one call for each,
     * and an unknown type changes nothing.
     */
    public void setCategoryPosition(int type, int position) {
        ContentValues values = new ContentValues();
        values.put("position", position);
        getWritableDatabase().update(CATEGORIES, values, "type = ?", new String[]{String.valueOf(type)});
    }

    /** The category's name in the app's current language (al_category_names follows CATEGORY_TYPES). */
    public String getCategoryName(int type) {
        // names[i] belongs to CATEGORY_TYPES[i]; a type that is not in the array gives "".
        String[] names = Application.getInstance().getResources().getStringArray(R.array.al_category_names);
        for (int i = 0; i < CATEGORY_TYPES.length; i++) {
            if (CATEGORY_TYPES[i] == type) return names[i];
        }
        return "";
    }

    /**
     * Suggestions count the apps launched most, recently added the apps seen last, both up to
     * SPECIAL_CATEGORY_SIZE; the other categories count their apps. Hidden apps are left out, as
     * the App Library shows none.
     */
    public int getCategoryAppCount(int type) {
        // By default the count covers the app_categories rows in the requested category.
        String from = APP_CATEGORIES + " a WHERE category = ? AND";
        if (type == 101) {
            // For suggestions, the source is the most-launched packages, with ties going to the
            // latest launch, limited to the cap.
            from = "(SELECT package FROM " + LAUNCHES + " GROUP BY package ORDER BY COUNT(*) DESC, MAX(time) DESC LIMIT ?) a WHERE";
        } else if (type == 100) {
            // For recently added, the source is the last rows inserted into app_categories by
            // rowid, limited to the cap.
            from = "(SELECT package, class FROM " + APP_CATEGORIES + " ORDER BY rowid DESC LIMIT ?) a WHERE";
        }
        // NOT EXISTS drops every app that has an item in the Gone state. Suggestions match on the
        // package alone, since launches has no class, so any hidden item of a package hides it.
        String sql = "SELECT COUNT(*) FROM " + from + " NOT EXISTS (SELECT 1 FROM " + ITEMS
                + " i WHERE i.state = ? AND i.package = a.package" + (type == 101 ? ")" : " AND i.class = a.class)");
        // The first argument is the category number or, for the two special types, the cap. Type 3
        // binds "3" and type 101 binds "8".
        String[] args = {String.valueOf(type >= 100 ? SPECIAL_CATEGORY_SIZE : type), ItemStates.ItemVisibility.Gone.name()};
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            // An empty result counts as 0.
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    /**
     * The app's stored category; an app seen for the first time is stored with the given one.
     */
    public int getAppCategory(String packageName, String className, int category) {
        try (Cursor c = getReadableDatabase().query(APP_CATEGORIES, new String[]{"category"}, "package = ? AND class = ?",
                new String[]{packageName, className}, null, null, null)) {
            if (c.moveToFirst()) return c.getInt(0);
        }
        // Only an app with no row gets one here. Its new rowid puts it first among the recently
        // added.
        setAppCategory(packageName, className, category);
        return category;
    }

    public void setAppCategory(String packageName, String className, int category) {
        ContentValues values = new ContentValues();
        values.put("category", category);
        // Updating first and inserting only when no row matched keeps an existing app's rowid, so
        // recategorising does not move it in the recently-added order.
        if (getWritableDatabase().update(APP_CATEGORIES, values, "package = ? AND class = ?", new String[]{packageName, className}) == 0) {
            values.put("package", packageName);
            values.put("class", className);
            getWritableDatabase().insert(APP_CATEGORIES, null, values);
        }
    }

    /**
     * The components (package/class) of the apps seen last, newest first.
     */
    public ArrayList<String> getRecentlyAddedApps(int limit) {
        ArrayList<String> components = new ArrayList<>();
        // The newest rows come first, each given as "package/class".
        try (Cursor c = getReadableDatabase().rawQuery("SELECT package, class FROM " + APP_CATEGORIES + " ORDER BY rowid DESC LIMIT ?",
                new String[]{String.valueOf(limit)})) {
            while (c.moveToNext()) components.add(c.getString(0) + "/" + c.getString(1));
        }
        return components;
    }

    /**
     * The packages launched most often, most first.
     */
    public ArrayList<String> getMostLaunchedPackages(int limit) {
        ArrayList<String> packages = new ArrayList<>();
        // This uses the same ordering as the suggestions count, so both agree on which packages
        // lead.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT package FROM " + LAUNCHES + " GROUP BY package ORDER BY COUNT(*) DESC, MAX(time) DESC LIMIT ?",
                new String[]{String.valueOf(limit)})) {
            while (c.moveToNext()) packages.add(c.getString(0));
        }
        return packages;
    }

    private static final String LOCATION_WEATHERS = "location_weathers";

    /** The saved weather locations, in their order; entry "1", the device's own, always exists. */
    private void createLocationWeathers(SQLiteDatabase db) {
        // lat and lon are stored as text.
        db.execSQL("CREATE TABLE " + LOCATION_WEATHERS + " (id TEXT PRIMARY KEY, name TEXT, lat TEXT, lon TEXT,"
                + " address TEXT, position INTEGER)");
        ContentValues values = new ContentValues();
        values.put("id", "1");
        values.put("name", "");
        values.put("address", "");
        // The device's own entry starts at position 0 with empty name and address.
        values.put("position", 0);
        db.insert(LOCATION_WEATHERS, null, values);
    }

    private ArrayList<LocationWeather> locationWeathers(String selection, String[] args) {
        ArrayList<LocationWeather> locations = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(LOCATION_WEATHERS, new String[]{"id", "name", "lat", "lon", "address"},
                selection, args, null, null, "position")) {
            while (c.moveToNext()) {
                locations.add(new LocationWeather(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)));
            }
        }
        return locations;
    }

    public ArrayList<LocationWeather> getLocationWeathers() {
        return locationWeathers(null, null);
    }

    public LocationWeather getLocationWeather(String id) {
        ArrayList<LocationWeather> locations = locationWeathers("id = ?", new String[]{id});
        // An unknown id gives null.
        return locations.isEmpty() ? null : locations.get(0);
    }

    /** Updates a saved location, or adds it at the end of the list. */
    public void saveLocationWeather(LocationWeather location) {
        ContentValues values = new ContentValues();
        values.put("name", location.getName());
        values.put("lat", location.getLatitude());
        values.put("lon", location.getLongitude());
        values.put("address", location.getAddress());
        SQLiteDatabase db = getWritableDatabase();
        // A new id is appended after the highest position, or at 0 in an empty table: positions 0,
        // 1 and 2 give 3.
        if (db.update(LOCATION_WEATHERS, values, "id = ?", new String[]{location.getId()}) == 0) {
            values.put("id", location.getId());
            values.put("position", DatabaseUtils.longForQuery(db, "SELECT IFNULL(MAX(position) + 1, 0) FROM " + LOCATION_WEATHERS, null));
            db.insert(LOCATION_WEATHERS, null, values);
        }
    }

    /** Saves the order of the given locations. */
    public void updateLocationWeathers(ArrayList<LocationWeather> locations) {
        for (int i = 0; i < locations.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("position", i);
            // Each location's list index becomes its position; saved locations missing from the
            // list keep their old positions.
            getWritableDatabase().update(LOCATION_WEATHERS, values, "id = ?", new String[]{locations.get(i).getId()});
        }
    }

    /** Removes a saved location; the device's own stays. */
    public void deleteLocationWeather(LocationWeather location) {
        // The id <> '1' condition keeps the device's entry even when it is passed in.
        getWritableDatabase().delete(LOCATION_WEATHERS, "id = ? AND id <> '1'", new String[]{location.getId()});
    }

    private static final String WALLPAPERS = "wallpapers";

    /** The lock-screen wallpapers; entry 1, the device wallpaper, exists from the start and is in use. */
    private void createWallpapers(SQLiteDatabase db) {
        // status holds 1 for the wallpaper in use.
        db.execSQL("CREATE TABLE " + WALLPAPERS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, status INTEGER, style TEXT)");
        ContentValues values = new ContentValues();
        values.put("status", 1);
        values.put("style", WallpaperConstants.WallpaperStyle.DEVICE.name());
        db.insert(WALLPAPERS, null, values);
    }

    public ArrayList<WallpaperDBItem> getWallpaperItems() {
        ArrayList<WallpaperDBItem> items = new ArrayList<>();
        // Ordering by id gives insertion order, with the device wallpaper first.
        try (Cursor c = getReadableDatabase().query(WALLPAPERS, new String[]{"id", "status", "style"}, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                WallpaperDBItem item = new WallpaperDBItem();
                item.setId(c.getInt(0));
                item.setStatus(c.getInt(1));
                // An unknown style name makes valueOf throw.
                item.setLsWallpaperStyle(WallpaperConstants.WallpaperStyle.valueOf(c.getString(2)));
                items.add(item);
            }
        }
        return items;
    }

    public void insertWallpaper(WallpaperDBItem item) {
        ContentValues values = new ContentValues();
        values.put("status", item.getStatus());
        values.put("style", item.getLsWallpaperStyle().name());
        // The new row id becomes the item's id, as in insertItem.
        item.setId((int) getWritableDatabase().insert(WALLPAPERS, null, values));
    }

    /**
     * Only the status changes; the style stays.
     */
    public void updateWallpaper(WallpaperDBItem item, int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        getWritableDatabase().update(WALLPAPERS, values, "id = ?", new String[]{String.valueOf(item.getId())});
    }

    public void deleteWallpaper(WallpaperDBItem item) {
        getWritableDatabase().delete(WALLPAPERS, "id = ?", new String[]{String.valueOf(item.getId())});
    }
}
