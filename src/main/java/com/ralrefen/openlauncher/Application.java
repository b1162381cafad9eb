package com.ralrefen.openlauncher;

import app.core.BaseApplication;

/**
 * The launcher's application object.
 */
public class Application extends BaseApplication {
    private Database database;

    public static Application getInstance() {
        return (Application) BaseApplication.getInstance();
    }

    public Database getDatabase() {
        if (database == null) {
            database = new Database(this);
        }
        return database;
    }

    /** Where the popup window's coordinates start, from the screen's corner. */
    public int offsetX, offsetY;
    /** How far below an app cell's top its icon is drawn. */
    public float appItemOffsetY;

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }
}
