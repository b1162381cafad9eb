package com.ralrefen.openlauncher;

import android.graphics.Bitmap;

import com.launcher.launcher2022.R;

import app.core.BaseApplication;

/**
 * The launcher's application object.
 */
public class Application extends BaseApplication {
    private Database database;

    public static Application getInstance() {
        // The cast holds only while the manifest names this class as the application.
        return (Application) BaseApplication.getInstance();
    }

    public Database getDatabase() {
        // Created on first call. SQLiteOpenHelper opens the file only when a database is first
        // requested.
        if (database == null) {
            database = new Database(this);
        }
        return database;
    }

    /**
     * The backdrop of the recorder screen, set by whoever opens it; null and 0 keep that screen's
     * own dimmed background.
     */
    public Bitmap backgroundBitmap;
    public int backgroundColor;

    /** Where the popup window's coordinates start, from the screen's corner. */
    public int offsetX, offsetY;
    /** How far below an app cell's top its icon is drawn. */
    public float appItemOffsetY;

    public int getScreenWidth() {
        // Pixels in the current orientation; width and height swap when the screen turns.
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /** The height of an App Library icon view: a desktop app cell's; 0 lets the view size itself. */
    public float appItemHeight;

    /** Whether highlights follow the iOS look rather than the Android one. */
    public boolean isIosStyle() {
        return getResources().getBoolean(R.bool.ios_style);
    }

    /** The letter spacing of icon labels, in ems. */
    public float getLabelLetterSpacing() {
        return 0f;
    }
}
