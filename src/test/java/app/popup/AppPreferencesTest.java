/*
 * Checks how AppPreferences derives values from what was stored. For one orientation of Home, grid
 * rows and columns read back swapped. An out-of-range page effect reads back as 0, dark mode
 * follows a night configuration until it is set, and icon size scales with the screen's short
 * side.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralrefen.openlauncher.LauncherTestBase;
import com.ralrefen.openlauncher.activity.Home;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

public class AppPreferencesTest extends LauncherTestBase {

    /**
     * Home.instance is static and is not among the singletons the base class clears, so it is
     * reset here after each test.
     */
    @After
    public void clearHome() {
        Home.instance = null;
    }

    @Test
    public void landscapeSwapsGridRowsAndColumns() {
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.setGridColumns(5);
        prefs.setGridRows(7);
        Home.instance = Robolectric.buildActivity(Home.class).create().get();
        // With orientation 2, the stored 5 columns and 7 rows come back swapped: getGridCount
        // gives 7 and getGridRows gives 5.
        Home.instance.orientation = 2;
        assertEquals(7, prefs.getGridCount());
        assertEquals(5, prefs.getGridRows());
        prefs.setGridColumns(3);
        Home.instance.orientation = 1;
        assertEquals(3, prefs.getGridRows());
    }

    @Test
    public void effectBeyondTheTableFallsBackToTheFirst() {
        AppPreferences prefs = AppPreferences.getInstance();
        // options.length is one past the last index, so it reads back as 0, while the last valid
        // index reads back unchanged.
        prefs.setEffectDesktop(PageEffect.options.length);
        assertEquals(0, prefs.getEffectDesktop());
        prefs.setEffectDesktop(PageEffect.options.length - 1);
        assertEquals(PageEffect.options.length - 1, prefs.getEffectDesktop());
    }

    @Test
    @Config(qualifiers = "night")
    public void darkModeFollowsTheSystemUnlessForced() {
        AppPreferences prefs = AppPreferences.getInstance();
        // No dark mode was stored, so the night qualifier alone makes this true; storing 0 then
        // overrides it.
        assertTrue(prefs.isDarkMode());
        prefs.setDarkMode(0);
        assertFalse(prefs.isDarkMode());
    }

    @Test
    public void iconSizeIsAShareOfTheShortSide() {
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.setPercentIconSize(50);
        // For example, a short side of 1080 gives 1080 / 4 = 270, / 2 = 135, * 50 = 6750, / 100 =
        // 67, with integer division at each step.
        int shortSide = app.core.BaseApplication.getInstance().getScreenShortSide();
        // The default grid has 4 columns: half a column's width, at 50 percent.
        assertEquals(shortSide / 4 / 2 * 50 / 100, prefs.getIconSize());
    }
}
