/*
 * Robolectric tests that drive the item popup through a started Home activity, the way a user
 * would, and check its outcomes. startHome installs fixed apps and builds Home, then clears the
 * activity starts from setup so each test sees only starts its popup caused. The helpers find
 * cells by label, long-press them, tap popup rows by their text and idle the main looper between
 * steps so posted animations finish. Assertions check popup visibility, Home's dimming views,
 * started intents, dialogs and toasts, and item states in ItemStore.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.LauncherTestBase;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.CellContainer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The item popup as Home opens it on a long press (edit mode), and as search opens it for an app.
 */
public class AppItemPopupTest extends LauncherTestBase {

    /** Home with four apps in the dock and Zulu (after the launcher's own entries) on the desktop. */
    public static Home startHome() {
        // Labels A0 to A3 are the ones the dock tests look up, e.g. "A1" for org.example.dock1.
        for (int i = 0; i < 4; i++) installApp("org.example.dock" + i, "A" + i);
        installApp("org.example.zulu", "Zulu");
        // setup() runs create, start and resume so Home lays out its desktop and dock before any
        // lookup.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Without this, getNextStartedActivity would return intents from Home's own start instead
        // of the popup's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return home;
    }

    public static View findCell(CellContainer page, String label) {
        for (View cell : page.getAllCells()) {
            // Every cell's tag is its Item; the cast throws if a cell has none.
            if (label.equals(((Item) cell.getTag()).getLabel())) return cell;
        }
        return null;
    }

    /** The stored item of that label, in any state. */
    public static Item stored(String label) {
        // Searches every visibility state, so an item that was removed or hidden is still found
        // and its new state can be checked.
        for (ItemStates.ItemVisibility state : ItemStates.ItemVisibility.values()) {
            for (Item item : ItemStore.getInstance().getItems(state)) {
                if (label.equals(item.getLabel())) return item;
            }
        }
        return null;
    }

    public static void idle() {
        // Running a second of posted and delayed main-looper work lets the preview animation and
        // popup show complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Long-presses the view and lets the preview animation run until the popup shows. */
    public static void longPress(View view) {
        assertTrue(view.performLongClick());
        idle();
        assertTrue(AppItemPopup.popupWindow.isShowing());
    }

    public static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Both times are now and the point is 10,10 inside the view; metaState 0 means no modifier
        // keys.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    /** Taps the popup's row of that label. */
    public static void clickRow(int label) {
        // Rows are children of the popup's list view, so they are searched in the popup's own
        // content view.
        ViewGroup rows = AppItemPopup.popupWindow.getContentView().findViewById(R.id.popup_window_app_item_rcView);
        String text = RuntimeEnvironment.getApplication().getString(label);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Rows are matched by their text, not their position, so the tests do not depend on
            // row order.
            if (text.equals(((TextView) row.findViewById(R.id.tvLabel)).getText().toString())) {
                row.performClick();
                idle();
                return;
            }
        }
        // Fails the test with the text that was sought.
        throw new AssertionError("no row " + text);
    }

    private static Intent nextStarted() {
        // Pops the next recorded start, or null when nothing was started since the last call.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * A down held for one idle second acts as a long press: the popup shows, Home dims, and the
     * following up launches nothing.
     */
    @Test
    public void longPressOpensThePopupOverTheDimmedHomeWithoutLaunching() {
        Home home = startHome();

        View zulu = findCell(home.binding.desktop.getCurrentPage(), "Zulu");
        touch(zulu, MotionEvent.ACTION_DOWN);
        idle();
        touch(zulu, MotionEvent.ACTION_UP);
        idle();

        assertTrue(AppItemPopup.popupWindow.isShowing());
        assertEquals(View.VISIBLE, home.binding.iconPreview.getVisibility());
        assertEquals(View.VISIBLE, home.binding.overlayView.getVisibility());
        // The content layer is fully transparent while the popup is up.
        assertEquals(0f, home.binding.contentLayout.getAlpha(), 0f);
        assertNull(nextStarted());

        clickRow(R.string.share);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is carried inside the chooser as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the link's ending is checked, the package id of the pressed app.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=org.example.zulu"));
        // The dismissal brings Home back.
        assertNull(AppItemPopup.popupWindow);
        // Opacity, overlay and preview are all restored once the popup is gone.
        assertEquals(1f, home.binding.contentLayout.getAlpha(), 0f);
        assertEquals(View.GONE, home.binding.overlayView.getVisibility());
        assertEquals(View.GONE, home.binding.iconPreview.getVisibility());
    }

    @Test
    public void appInfoOfADockIconOpensTheSystemDetails() {
        // Registers a settings activity with a matching filter so the details intent resolves in
        // Robolectric's package manager.
        ComponentName details = new ComponentName("com.android.settings", "Details");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(details);
        IntentFilter filter = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        filter.addDataScheme("package");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(details, filter);
        Home home = startHome();

        longPress(findCell(home.binding.dock.getCurrentPage(), "A1"));
        // Dock cells open the same popup as desktop cells.
        clickRow(R.string.popup_app_info);

        Intent intent = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The data is the package: URI of the pressed dock app.
        assertEquals(Uri.parse("package:org.example.dock1"), intent.getData());
    }

    /**
     * Both choices of the remove dialog: take the desktop icon off without uninstalling, then ask
     * the system to uninstall a dock app.
     */
    @Test
    public void removeAsksToDeleteTheAppOrOnlyTakeItOffHome() {
        Home home = startHome();

        longPress(findCell(home.binding.desktop.getCurrentPage(), "Zulu"));
        clickRow(R.string.popup_remove);
        // tvRemove only takes the item off Home, so no activity starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRemove).performClick();

        // The item stays stored, marked Delete, rather than being dropped from ItemStore.
        assertEquals(ItemStates.ItemVisibility.Delete, stored("Zulu").getState());
        assertNull(findCell(home.binding.desktop.getCurrentPage(), "Zulu"));
        assertNull(nextStarted());

        longPress(findCell(home.binding.dock.getCurrentPage(), "A2"));
        clickRow(R.string.popup_remove);
        // tvDelete starts the system uninstall for the package.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete).performClick();
        Intent delete = nextStarted();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals(Uri.parse("package:org.example.dock2"), delete.getData());
    }

    @Test
    public void systemAppsAndTheLauncherItselfAreNotUninstalled() {
        installApp("org.example.system", "System");
        // The system flag must be set before Home starts so the launcher reads it when loading the
        // app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("org.example.system").applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        Home home = startHome();
        // The same refusal toast text is expected for both the system app and the launcher.
        String refused = home.getString(R.string.do_not_uninstall_launcher_app);

        for (String label : new String[]{"System", "Launcher"}) {
            View cell = findCell(home.binding.desktop.getCurrentPage(), label);
            Item item = (Item) cell.getTag();
            // Two desktop cells can carry the Launcher label; only the one whose class is Home is
            // tested.
            if (label.equals("Launcher") && !item.getClassName().equals(Home.class.getName())) {
                // Only the settings entry of the launcher may go; its Home entry is the one refused.
                continue;
            }
            // Reset so the toast checked below must come from this iteration.
            ShadowToast.reset();
            longPress(cell);
            clickRow(R.string.popup_remove);
            ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete).performClick();
            assertEquals(refused, ShadowToast.getTextOfLatestToast());
            // Refusal starts no uninstall intent.
            assertNull(nextStarted());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void appInfoAndRemoveFromHomeIconsShowOnThePopup() {
        Home home = startHome();
        longPress(findCell(home.binding.desktop.getCurrentPage(), "Zulu"));

        View popup = AppItemPopup.popupWindow.getContentView();
        // Draws the popup at its laid-out size into a bitmap so pixels can be sampled.
        Bitmap shot = Bitmap.createBitmap(popup.getWidth(), popup.getHeight(), Bitmap.Config.ARGB_8888);
        popup.draw(new Canvas(shot));
        ViewGroup rows = popup.findViewById(R.id.popup_window_app_item_rcView);
        String info = home.getString(R.string.popup_app_info), remove = home.getString(R.string.home_dialog_remove_app_remove);
        int checked = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            String label = ((TextView) row.findViewById(R.id.tvLabel)).getText().toString();
            // Only the app info and remove-from-home rows are checked.
            if (!label.equals(info) && !label.equals(remove)) continue;
            // The icon's middle against the popup just left of it.
            View icon = row.findViewById(R.id.ivIcon);
            // The icon's vertical middle in popup coordinates: the list's top plus the row's top
            // plus the icon's offset within the row plus half its height.
            int y = rows.getTop() + row.getTop() + icon.getTop() + icon.getHeight() / 2;
            int iconColor = shot.getPixel(rows.getLeft() + icon.getLeft() + icon.getWidth() / 2, y);
            // Sampled 4 px left of the icon, the popup background beside it.
            int background = shot.getPixel(rows.getLeft() + icon.getLeft() - 4, y);
            // The contrast ratio must be at least 3:1 between icon and background; the label names
            // the failing row.
            assertTrue(label, ColorUtils.calculateContrast(iconColor, background) >= 3);
            checked++;
        }
        // Proves both rows were found and checked, not skipped.
        assertEquals(2, checked);
    }

    @Test
    public void removeFromHomeRowTakesTheIconOff() {
        Home home = startHome();

        longPress(findCell(home.binding.desktop.getCurrentPage(), "Zulu"));
        clickRow(R.string.home_dialog_remove_app_remove);

        assertEquals(ItemStates.ItemVisibility.Delete, stored("Zulu").getState());
        assertNull(findCell(home.binding.desktop.getCurrentPage(), "Zulu"));
    }

    /** Opens the popup as search does, for a fresh item of the app. */
    private static void searchPopup(Home home, String packageName) {
        // A new Item built from the installed app, not one from ItemStore, as search uses.
        Item item = Item.newAppItem(AppManager.getInstance(home).findAppByPackage(packageName));
        AppItemPopup.showAppItemPopup(home, home.binding.dock, item, null, true, false);
        idle();
        assertTrue(AppItemPopup.popupWindow.isShowing());
    }

    @Test
    public void hideAppFromSearchConfirmsThenHidesItFromHomeAndTheLists() {
        Home home = startHome();

        searchPopup(home, "org.example.zulu");
        // This row opens a confirmation dialog; its positive button is pressed next.
        clickRow(R.string.home_search_popup_hide_app_dialog_title);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the hiding and the list refresh run before the checks.
        idle();

        assertEquals(ItemStates.ItemVisibility.Gone, stored("Zulu").getState());
        assertNull(findCell(home.binding.desktop.getCurrentPage(), "Zulu"));
        // The app must also be gone from AppManager's app list, not just from the desktop.
        assertNull(AppManager.getInstance(home).getApps().stream().filter(a -> a.getLabel().equals("Zulu")).findAny().orElse(null));
        // The toast text is checked literally, not from a string resource.
        assertEquals("App hidden. Show it again in Launcher settings", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addToHomeFromSearchPlacesTheApp() {
        Home home = startHome();
        installApp("org.example.yankee", "Yankee");
        // Yankee is installed after Home started, so AppManager is told to reload before the
        // search can find it.
        AppManager.getInstance(home).notifyChanged();

        searchPopup(home, "org.example.yankee");
        clickRow(R.string.popup_add_to_home);

        Item item = stored("Yankee");
        assertEquals(ItemStates.ItemVisibility.Visible, item.getState());
        // The app is placed on the desktop, in the Visible state.
        assertEquals(Item.LOCATION_DESKTOP, item.getLocation());
        assertTrue(findCell(home.binding.desktop.getCurrentPage(), "Yankee") != null);
        assertEquals(home.getString(R.string.home_search_popup_add_to_home_done), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uninstallFromSearchAsksTheSystemAtOnce() {
        Home home = startHome();

        searchPopup(home, "org.example.zulu");
        clickRow(R.string.popup_remove);

        // From search, remove shows no confirmation dialog; passes if no dialog exists or the
        // latest one is not showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Intent delete = nextStarted();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals(Uri.parse("package:org.example.zulu"), delete.getData());
    }
}
