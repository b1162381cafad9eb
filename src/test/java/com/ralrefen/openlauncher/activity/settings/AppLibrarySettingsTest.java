/*
 * Robolectric tests cover the app-library settings. A category's screen and its app picker assign
 * apps to a category and remove them, hiding an app removes it from Home and the app list, and the
 * Database counts category members and keeps launch and install lists. Apps come from
 * LauncherTestBase.installApp, and checks read the AppManager and ItemStore singletons and the
 * Database.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.Database;
import com.ralrefen.openlauncher.LauncherTestBase;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.popup.AppManager;
import app.popup.ItemStore;
import app.popup.ItemStates;

public class AppLibrarySettingsTest extends LauncherTestBase {

    private static App findApp(String packageName) {
        // Looks up the installed app by package name through the AppManager singleton.
        return AppManager.getInstance(RuntimeEnvironment.getApplication()).findAppByPackage(packageName);
    }

    private static void clickRow(RecyclerView list, int position) {
        // Measuring with 0 specs (unspecified) and laying out a 1000 x 4000 box makes the rows
        // bind. Without this, findViewHolderForAdapterPosition returns null and the click would
        // throw.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aCategoryGetsAndLosesAppsThroughItsScreens() {
        installApp("org.example.alpha", "Alpha");
        installApp("org.example.beta", "Beta");
        // Category type 0 is the one under test; the picker gets the same type passed on.
        Intent games = new Intent(RuntimeEnvironment.getApplication(), SettingsALChild.class).putExtra("type", 0);
        SettingsALChild child = Robolectric.buildActivity(SettingsALChild.class, games).setup().get();
        RecyclerView childList = child.findViewById(R.id.rcView);
        // No app yet: only the add row, which opens the picker for the category.
        assertEquals(1, childList.getAdapter().getItemCount());
        clickRow(childList, 0);
        Intent pick = shadowOf(child).getNextStartedActivity();
        assertEquals(0, pick.getIntExtra("type", -1));

        SettingsALChildSelect select = Robolectric.buildActivity(SettingsALChildSelect.class, pick).setup().get();
        // Position 1 is Beta's row, as the asserts that follow show; picking it stores category 0
        // on the app at once.
        clickRow(select.findViewById(R.id.rcView), 1);
        assertEquals(0, findApp("org.example.beta").getCategoryId());
        assertEquals(1, Application.getInstance().getDatabase().getCategoryAppCount(0));

        // Called directly so the category screen reloads its rows, which are now Beta plus the add
        // row.
        child.onResume();
        assertEquals(2, childList.getAdapter().getItemCount());
        // With an app in the category, row 0 is that app, and tapping it removes the app; -1 is
        // the id of an app with no category.
        clickRow(childList, 0);
        assertEquals(-1, findApp("org.example.beta").getCategoryId());
        assertEquals(0, Application.getInstance().getDatabase().getCategoryAppCount(0));
    }

    /**
     * Whether AppManager's app list still contains the package.
     */
    private static boolean listed(String packageName) {
        for (App app : AppManager.getInstance(RuntimeEnvironment.getApplication()).getApps()) {
            if (app.getPackageName().equals(packageName)) return true;
        }
        return false;
    }

    /**
     * Whether any Visible item in ItemStore has the package.
     */
    private static boolean onHome(String packageName) {
        for (Item item : ItemStore.getInstance().getItems(ItemStates.ItemVisibility.Visible)) {
            if (packageName.equals(item.getPackageName())) return true;
        }
        return false;
    }

    @Test
    public void aHiddenAppLeavesHomeAndTheLibraryAndComesBack() {
        installApp("org.example.alpha", "Alpha");
        // Home is built so its items are in ItemStore before hiding.
        Robolectric.buildActivity(Home.class).setup();
        assertTrue(onHome("org.example.alpha"));

        SettingsHideApps screen = Robolectric.buildActivity(SettingsHideApps.class).setup().get();
        // Tapping the row toggles the app's hidden mark; the change takes effect only when Apply
        // is pressed.
        clickRow(screen.findViewById(R.id.rcView), 0);
        screen.findViewById(R.id.tvApply).performClick();
        assertFalse(listed("org.example.alpha"));
        assertFalse(onHome("org.example.alpha"));

        // A new screen reads the stored hidden set, so the same row and Apply unhide the app.
        screen = Robolectric.buildActivity(SettingsHideApps.class).setup().get();
        clickRow(screen.findViewById(R.id.rcView), 0);
        screen.findViewById(R.id.tvApply).performClick();
        assertTrue(listed("org.example.alpha"));
        assertTrue(onHome("org.example.alpha"));
    }

    @Test
    public void categoryCountsLeaveHiddenAppsOutAndSpecialListsStopAtEight() {
        installApp("org.example.alpha", "Alpha");
        installApp("org.example.beta", "Beta");
        Database database = Application.getInstance().getDatabase();
        findApp("org.example.alpha").setCategoryId(4);
        findApp("org.example.beta").setCategoryId(4);
        Item hidden = Item.newAppItem(findApp("org.example.beta"));
        // Beta keeps category 4 but is set Gone, so the count of 1 shows that hidden apps are left
        // out.
        ItemStore.getInstance().setItemState(hidden, ItemStates.ItemVisibility.Gone);
        assertEquals(1, database.getCategoryAppCount(4));

        // Ten packages are launched once and p3 once more, so the special list 101 is capped at 8
        // and p3 leads the most-launched list with two launches.
        for (int i = 0; i < 10; i++) database.recordLaunch("org.example.p" + i, "1");
        database.recordLaunch("org.example.p3", "2");
        assertEquals(8, database.getCategoryAppCount(101));
        assertEquals("org.example.p3", database.getMostLaunchedPackages(8).get(0));
        installApp("org.example.gamma", "Gamma");
        // Telling AppManager the app set changed is what records Gamma as newly added; the entry
        // is its package and activity joined by "/".
        AppManager.getInstance(RuntimeEnvironment.getApplication()).notifyChanged();
        assertEquals("org.example.gamma/org.example.gamma.MainActivity", database.getRecentlyAddedApps(8).get(0));
    }
}
