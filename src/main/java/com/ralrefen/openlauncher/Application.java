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
}
