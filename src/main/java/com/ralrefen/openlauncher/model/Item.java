/*
 * Holds one home-screen item's data: its type, label, target package and class or shortcut id, an
 * int for widgets and groups, and its cell, page and location. The two factories fill only the app
 * or shortcut fields; other types are filled through the setters. State defaults to Visible and
 * location to the desktop. The icon is looked up through AppManager on each call rather than
 * stored.
 */
package com.ralrefen.openlauncher.model;

import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;

import com.ralrefen.openlauncher.Application;

import app.popup.AppManager;
import app.popup.ItemStates;

/**
 * Something placed on the home screen: an app, a pinned shortcut, an action, a group or a
 * widget, at a cell of a desktop page or of the dock.
 */
public class Item {
    public enum Type {APP, SHORTCUT, ACTION, GROUP, WIDGET}

    public static final int LOCATION_DESKTOP = 0;
    public static final int LOCATION_DOCK = 1;

    /**
     * Boxed, so it stays null until setId is called.
     */
    private Integer id;
    private Type type;
    private String label;
    private String packageName;
    private String className;
    /** The widget id of a widget, the group id of a group. */
    public int intValue;
    private String shortcutId;
    private int x;
    private int y;
    private int page;
    /**
     * Holds LOCATION_DESKTOP or LOCATION_DOCK.
     */
    private int location = LOCATION_DESKTOP;
    private ItemStates.ItemVisibility state = ItemStates.ItemVisibility.Visible;

    public Item(Type type) {
        this.type = type;
    }

    /**
     * Copies label, package and class; id, cell, page and shortcut id stay unset.
     */
    public static Item newAppItem(App app) {
        Item item = new Item(Type.APP);
        item.label = app.getLabel();
        item.packageName = app.getPackageName();
        item.className = app.getClassName();
        return item;
    }

    /**
     * Leaves className null, so matching on class, as the hidden-apps screen does for apps, never
     * hits a shortcut item.
     */
    public static Item newShortcutItem(ShortcutInfo shortcutInfo, String label) {
        Item item = new Item(Type.SHORTCUT);
        item.label = label;
        item.packageName = shortcutInfo.getPackage();
        item.shortcutId = shortcutInfo.getId();
        return item;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Type getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getShortcutId() {
        return shortcutId;
    }

    public void setShortcutId(String shortcutId) {
        this.shortcutId = shortcutId;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public ItemStates.ItemVisibility getState() {
        return state;
    }

    public void setState(ItemStates.ItemVisibility state) {
        this.state = state;
    }

    /**
     * The icon of the item's app, or null when the app is not installed.
     */
    public Drawable getIcon() {
        // Looked up on every call, so an app that is no longer found gives a null icon instead of
        // a stale one.
        App app = AppManager.getInstance(Application.getInstance()).findApp(this);
        return app == null ? null : app.getIconApp();
    }
}
