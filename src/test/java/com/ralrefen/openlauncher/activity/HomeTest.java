/*
 * Starts Home over apps installed in the package manager and checks where the first layout puts
 * them: the dock first, then desktop pages sized by the grid preferences. A tap on an app cell
 * starts its launcher activity.
 */
package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.ralrefen.openlauncher.LauncherTestBase;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.CellContainer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.popup.AppPreferences;
import app.popup.ItemStore;
import app.views.AppItemView;

public class HomeTest extends LauncherTestBase {

    /**
     * Scans every cell of one page, casting each tag to Item and comparing labels, and returns
     * null when no label matches.
     */
    private static View findCell(CellContainer page, String label) {
        for (View cell : page.getAllCells()) {
            if (label.equals(((Item) cell.getTag()).getLabel())) return cell;
        }
        return null;
    }

    @Test
    public void homeShowsTheInstalledAppsAndLaunchesOnTap() {
        ComponentName alpha = installApp("org.example.alpha", "Alpha");
        installApp("org.example.beta", "Beta");
        for (int i = 0; i < 4; i++) installApp("org.example.app" + i, "App " + i);

        Home home = Robolectric.buildActivity(Home.class).setup().get();

        // Sorted by label, the first four go to the dock, the rest to the first desktop page.
        assertNotNull(findCell(home.binding.dock.getCurrentPage(), "Alpha"));
        View beta = findCell(home.binding.desktop.getCurrentPage(), "Beta");
        assertNotNull(beta);
        assertTrue(beta instanceof AppItemView);

        // Tapping the cell starts Alpha's MAIN/LAUNCHER component, read from the application's
        // started-activity queue.
        findCell(home.binding.dock.getCurrentPage(), "Alpha").performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(alpha, started.getComponent());
    }

    @Test
    public void firstLayoutFillsTheDockThenPagesOfTheGrid() {
        AppPreferences.getInstance().setDockSize(2);
        AppPreferences.getInstance().setGridRows(2);
        int columns = AppPreferences.getInstance().getGridCount();
        // If getGridCount gives 4, this installs 2 + 8 + 1 = 11 apps: 2 in the dock and 9 on the
        // desktop. With the launcher's own entry that makes 10, so page 0 holds 8 and page 1 holds
        // the other 2.
        for (int i = 0; i < 2 + columns * 2 + 1; i++) installApp("org.example.app" + (char) ('a' + i), "App " + (char) ('a' + i));

        Home home = Robolectric.buildActivity(Home.class).setup().get();

        assertEquals(2, home.binding.dock.getCurrentPage().getAllCells().size());
        ArrayList<Item> desktop = ItemStore.getInstance().getItems(Item.LOCATION_DESKTOP);
        // The launcher's own entry counts too: one page full, the rest on the next.
        assertEquals(1, desktop.get(columns * 2).getPage());
        // The current page holds exactly one full page of columns * 2 cells, and the pager has two
        // pages.
        assertEquals(columns * 2, home.binding.desktop.getCurrentPage().getAllCells().size());
        assertEquals(2, home.binding.desktop.getAdapter().getCount());
    }
}
