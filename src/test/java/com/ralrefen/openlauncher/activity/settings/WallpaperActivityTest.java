/*
 * Robolectric checks for the wallpaper grid and its preview screen. A tile opens the preview with
 * the tile's position, and the preview's apply dialog sets the home-screen wallpaper or the
 * lock-screen wallpaper. A tap on a tile whose position is stale opens nothing. The
 * more-wallpapers button either launches an installed wallpaper app or opens the in-app promo.
 * Results are read from WallpaperManager, from the files directory, from toasts and from the
 * shadow application's queue of started activities.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.LauncherTestBase;
import com.ralrefen.openlauncher.activity.MoreAppActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.popup.AppManager;
import app.popup.WallpaperConstants;

public class WallpaperActivityTest extends LauncherTestBase {

    private static Intent nextStarted() {
        // Pops the oldest started activity, or returns null when the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aTileOpensThePreviewWhichAppliesToTheChosenScreen() {
        ActivityController<WallpaperActivity> controller = Robolectric.buildActivity(WallpaperActivity.class).setup();
        WallpaperActivity grid = controller.get();
        RecyclerView tiles = grid.findViewById(R.id.rcView);
        // Without a forced layout the RecyclerView has no children. With no scrolling, child 2 is
        // adapter position 2.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 1920);
        assertEquals(WallpaperConstants.wallpapers.length, tiles.getAdapter().getItemCount());
        tiles.getChildAt(2).performClick();
        Intent preview = nextStarted();
        assertEquals(WallpaperActivityPreview.class.getName(), preview.getComponent().getClassName());
        assertEquals(2, preview.getIntExtra("position", -1));
        // Leaving the grid detaches its RecyclerView from the window.
        controller.pause().stop().destroy();

        // AsyncTask work runs inline on the calling thread. The idle after each click then runs
        // what the task posted back to the main looper, such as the toast.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        WallpaperActivityPreview activity = Robolectric.buildActivity(WallpaperActivityPreview.class, preview).setup().get();
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        File lockFile = new File(activity.getFilesDir(), "wallpaper.jpg");
        activity.findViewById(R.id.tvApply).performClick();
        // Apply opens only the choice dialog and does not set anything yet.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llDialog).getVisibility());
        activity.findViewById(R.id.tvHS).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An id above zero means a wallpaper is set for that screen; zero or below means none is
        // set.
        assertTrue(manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM) > 0);
        assertTrue(manager.getWallpaperId(WallpaperManager.FLAG_LOCK) <= 0);
        assertTrue(manager.hasResourceWallpaper(WallpaperConstants.wallpapers[2]));
        // Choosing only the home screen leaves the lock screen untouched and writes no
        // wallpaper.jpg.
        assertFalse(lockFile.exists());
        assertEquals(activity.getString(R.string.wall_paper_select_successful), ShadowToast.getTextOfLatestToast());

        // The lock screen also gets the file it draws on API 33+.
        activity.findViewById(R.id.tvLS).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.getWallpaperId(WallpaperManager.FLAG_LOCK) > 0);
        // A file length above zero shows the lock wallpaper was also written to the files
        // directory.
        assertTrue(lockFile.length() > 0);
    }

    @Test
    public void aTileTappedWhileTheGridIsStaleOpensNothing() {
        WallpaperActivity grid = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        RecyclerView tiles = grid.findViewById(R.id.rcView);
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 1920);
        // Until the next layout the tiles have no position.
        tiles.getAdapter().notifyDataSetChanged();
        // After notifyDataSetChanged and before a new layout, the tapped tile's adapter position
        // is unknown. The click must treat that as no tile and start nothing.
        tiles.getChildAt(0).performClick();
        assertNull(nextStarted());
    }

    @Test
    public void moreWallpapersLaunchesTheConfiguredAppOrShowsItsPromo() {
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        View button = activity.findViewById(R.id.tvGetFree);
        // The button is shown even before any wallpaper app is installed.
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        Intent promo = nextStarted();
        assertEquals(MoreAppActivity.class.getName(), promo.getComponent().getClassName());
        assertTrue(promo.hasExtra("more_app"));

        ComponentName app = installApp("com.google.android.apps.wallpaper", "Wallpapers");
        // Refreshes AppManager after the install so the second click can find the newly installed
        // app.
        AppManager.getInstance(activity).notifyChanged();
        button.performClick();
        // With the app installed, the click launches the installed app's own component instead of
        // the promo.
        assertEquals(app, nextStarted().getComponent());
    }
}
