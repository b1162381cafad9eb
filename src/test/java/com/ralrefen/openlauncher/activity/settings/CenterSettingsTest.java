/*
 * Robolectric tests cover the control-center tile list and the notification-center switches. Tiles
 * are removed from or added to the shown list, dragged into a new order, and kept in
 * AppPreferences as a comma-separated list of ids that a new screen reads back. A switch on the
 * notification-center screen starts a redraw service action, and the manager box asks for listener
 * access.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.LauncherTestBase;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.popup.AppPreferences;

/**
 * The settings screens of the notification and control centers.
 */
public class CenterSettingsTest extends LauncherTestBase {

    /**
     * Measures and lays out the list at exactly 480 x 4000 so its rows are bound before a holder
     * is read. The drag steps call it again so the layout catches up with moved items.
     */
    private static RecyclerView.ViewHolder row(SettingsControlCenter screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String name(RecyclerView.ViewHolder row) {
        return ((TextView) row.itemView.findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void controlCenterTilesAreRemovedAddedAndDraggedAndTheOrderIsKept() {
        SettingsControlCenter screen = Robolectric.buildActivity(SettingsControlCenter.class).setup().get();
        // The shown list starts with Flashlight; its action button removes it from the stored
        // order.
        assertEquals("Flashlight", name(row(screen, R.id.rcView, 0)));
        row(screen, R.id.rcView, 0).itemView.findViewById(R.id.ivAction).performClick();
        assertEquals("4,5,17,8,19,20", AppPreferences.getInstance().getControlCenterItems());
        // rcMore lists the tiles not shown; adding one appends its id to the end of the stored
        // order.
        assertEquals("Location", name(row(screen, R.id.rcMore, 0)));
        row(screen, R.id.rcMore, 0).itemView.findViewById(R.id.ivAction).performClick();
        assertEquals("4,5,17,8,19,20,2", AppPreferences.getInstance().getControlCenterItems());

        // The first tile dragged by its handle below the second.
        RecyclerView list = screen.findViewById(R.id.rcView);
        View first = row(screen, R.id.rcView, 0).itemView;
        View handle = first.findViewById(R.id.ivMove);
        // One pixel inside the handle's left edge, so the touch lands on the handle; y is the
        // middle of the first row.
        float x = handle.getLeft() + 1;
        float y = first.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 4; step++) {
            // Each move goes 0.4 of a row further, up to 1.6 rows down, and the list is laid out
            // again between moves so each swap takes hold.
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, x, y + step * first.getHeight() * 0.4f, 0));
            row(screen, R.id.rcView, 0);
        }
        // Released at 1.6 rows, the first tile ends up below the second: "4,5" becomes "5,4".
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y + first.getHeight() * 1.6f, 0));
        assertEquals("5,4,17,8,19,20,2", AppPreferences.getInstance().getControlCenterItems());
        // A fast drag, once the first has settled: one move carries the first tile past the next two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        row(screen, R.id.rcView, 0);
        now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A one-pixel move starts the drag before the single large jump.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x, y + 1, 0));
        // One move of 2.5 rows, released there, takes tile 5 past 4 and 17, giving "4,17,5".
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x, y + first.getHeight() * 2.5f, 0));
        row(screen, R.id.rcView, 0);
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x, y + first.getHeight() * 2.5f, 0));
        assertEquals("4,17,5,8,19,20,2", AppPreferences.getInstance().getControlCenterItems());

        // A new screen builds its rows from the stored order, so positions 2 and 6 and the first
        // row of rcMore show the moves that were saved.
        SettingsControlCenter again = Robolectric.buildActivity(SettingsControlCenter.class).setup().get();
        assertEquals("Alarm", name(row(again, R.id.rcView, 2)));
        assertEquals("Location", name(row(again, R.id.rcView, 6)));
        assertEquals("Flashlight", name(row(again, R.id.rcMore, 0)));
    }

    @Test
    public void notificationCenterSwitchRedrawsItAndMissingAccessIsAskedFor() {
        SettingsNotificationCenter screen = Robolectric.buildActivity(SettingsNotificationCenter.class).setup().get();
        // Clears earlier services so the next started service is the one this switch causes.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        // The center starts enabled, so this tap turns it off and asks the service to draw it
        // again.
        screen.findViewById(R.id.swEnable).performClick();
        assertFalse(AppPreferences.getInstance().isEnableNotificationCenter());
        assertEquals("ACTION_DRAW_CENTER", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());

        // Ticking the manager saves it as on, and because listener access is not granted, the
        // listener settings screen opens.
        screen.findViewById(R.id.cbManager).performClick();
        assertTrue(AppPreferences.getInstance().isEnableNotificationManager());
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }
}
