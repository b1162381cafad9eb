/*
 * Groups the widget providers of one app under its label and package name; callers fill the
 * provider list through getList.
 */
package com.ralrefen.openlauncher.model;

import android.appwidget.AppWidgetProviderInfo;

import java.util.ArrayList;

/**
 * One app's widgets in the widget picker.
 */
public class WidgetChooseItem {
    private final String label;
    private final String packageName;
    /**
     * getList returns this same list, so entries added through it are kept here.
     */
    private final ArrayList<AppWidgetProviderInfo> list = new ArrayList<>();

    public WidgetChooseItem(String label, String packageName) {
        this.label = label;
        this.packageName = packageName;
    }

    public String getLabel() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }

    public ArrayList<AppWidgetProviderInfo> getList() {
        return list;
    }
}
