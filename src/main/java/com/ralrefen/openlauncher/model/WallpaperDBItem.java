package com.ralrefen.openlauncher.model;

import app.popup.WallpaperConstants;

/**
 * A lock-screen wallpaper entry: the device wallpaper (id 1), one photo or a shuffled set, whose
 * images lie in filesDir/wallpaper/<id>/. Status 1 marks the one in use.
 */
public class WallpaperDBItem {
    private int id;
    /**
     * Only status 1 marks the wallpaper in use. A new item starts at 0, so it is not in use until
     * set.
     */
    private int status;
    /**
     * A new item counts as the device wallpaper until a style is set.
     */
    private WallpaperConstants.WallpaperStyle lsWallpaperStyle = WallpaperConstants.WallpaperStyle.DEVICE;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public WallpaperConstants.WallpaperStyle getLsWallpaperStyle() {
        return lsWallpaperStyle;
    }

    public void setLsWallpaperStyle(WallpaperConstants.WallpaperStyle lsWallpaperStyle) {
        this.lsWallpaperStyle = lsWallpaperStyle;
    }
}
