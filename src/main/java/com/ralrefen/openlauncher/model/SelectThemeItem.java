/*
 * An immutable bundle of what one theme picker page needs. Four preview drawables cover the two
 * layouts, each in plain and selected form, so nothing here swaps or tints a drawable when the
 * selection changes.
 */
package com.ralrefen.openlauncher.model;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * One page of the theme picker: its label and font, and its preview in the normal and full-screen
 * layouts, plain and selected. Id 2 stands for the theme store.
 */
public class SelectThemeItem {
    private final int id;
    private final String label;
    private final Typeface typeface;
    /**
     * This preview and previewSelected belong to the normal layout; the two FullScreen fields hold
     * the same pair for the full-screen layout.
     */
    private final Drawable preview;
    private final Drawable previewFullScreen;
    private final Drawable previewSelected;
    private final Drawable previewSelectedFullScreen;

    /**
     * All seven values are stored as given and never change afterwards. Nothing here checks for
     * null, so a missing preview or typeface reaches its getter as null.
     */
    public SelectThemeItem(int id, String label, Typeface typeface, Drawable preview, Drawable previewFullScreen,
                           Drawable previewSelected, Drawable previewSelectedFullScreen) {
        this.id = id;
        this.label = label;
        this.typeface = typeface;
        this.preview = preview;
        this.previewFullScreen = previewFullScreen;
        this.previewSelected = previewSelected;
        this.previewSelectedFullScreen = previewSelectedFullScreen;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public Drawable getPreview() {
        return preview;
    }

    public Drawable getPreviewFullScreen() {
        return previewFullScreen;
    }

    public Drawable getPreviewSelected() {
        return previewSelected;
    }

    public Drawable getPreviewSelectedFullScreen() {
        return previewSelectedFullScreen;
    }
}
