package com.ralrefen.openlauncher.model;

/**
 * A row of the App Library category's app picker.
 */
public class AlSelectItem {
    /**
     * Fixed for the row's life.
     */
    private final App app;

    public AlSelectItem(App app) {
        this.app = app;
    }

    public App getApp() {
        return app;
    }
}
