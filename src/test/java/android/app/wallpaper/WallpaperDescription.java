// Test-classpath placeholder for an API 36 class: Robolectric 4.18.1's ShadowWallpaperManager names
// it in method signatures, and without it WallpaperManager cannot load on SDK 35
// (robolectric/robolectric#11520). Nothing creates it.
package android.app.wallpaper;

/**
 * Kept empty: the shadow's method signatures only need this name to resolve.
 */
public final class WallpaperDescription {
}
