package app.popup;

import com.launcher.launcher2022.R;

/**
 * The built-in wallpapers offered by the wallpaper grids.
 */
public final class WallpaperConstants {
    public static final int[] wallpapers = {R.drawable.wallpaper_1, R.drawable.wallpaper_2,
            R.drawable.wallpaper_3, R.drawable.wallpaper_4, R.drawable.wallpaper_5,
            R.drawable.wallpaper_6};
}
