/*
 * Robolectric tests for Home's two side panels. The slide menu is dragged in from the left and
 * holds app suggestions, search over apps and contacts, and settings toggles. The app library is
 * dragged in from the right and shows apps grouped by category, with headers that count their
 * icons. drag builds a down, two moves and an up as raw MotionEvents sent to Home, then advances
 * the main looper by a second so panel animations can settle. findViews and findText search only
 * views that are shown. The Contacts provider answers only the query that the search text "An"
 * produces.
 */
package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.LauncherTestBase;
import com.ralrefen.openlauncher.activity.settings.SettingsOthers;
import com.ralrefen.openlauncher.widget.CellContainer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import app.popup.AppItemPopupTest;
import app.views.AppItemView2;

public class SidePanelsTest extends LauncherTestBase {

    /** The host's contacts: one person with a phone number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor uses the caller's projection, and a row's value count must match it. The
            // row below assumes a four-column projection (id, name, number, one more), or addRow
            // throws.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only the selection argument "%An%" (the search text "An" wrapped in SQL LIKE
            // wildcards) returns Ann Lee. Any other search returns an empty cursor.
            if ("%An%".equals(args[0])) cursor.addRow(new Object[]{7L, "Ann Lee", "555-0100", null});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private Home startHome() {
        // visible() attaches the window so views are measured and have real widths, and idling
        // runs layout work posted during start.
        Home home = Robolectric.buildActivity(Home.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** A horizontal drag from x by dx across Home, then the settle animation. */
    public static void drag(Home home, float x, float dx) {
        // Every event shares the down time t and is 10 ms after the last. The gesture runs at y =
        // 300 and reaches x + dx in two halves. For example, x = 10 and dx = 400 moves through 210
        // to 410.
        long t = SystemClock.uptimeMillis();
        home.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 300, 0));
        home.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx / 2, 300, 0));
        home.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx, 300, 0));
        home.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x + dx, 300, 0));
        // One second of looper time lets open or close animations finish before the caller checks
        // positions and visibility.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static ArrayList<View> findViews(View root, Class<?> type) {
        ArrayList<View> found = new ArrayList<>();
        // isShown needs the view and every ancestor to be visible, so views under a hidden parent
        // are never collected, even though the recursion still visits them.
        if (type.isInstance(root) && root.isShown()) found.add(root);
        if (root instanceof ViewGroup) {
            // The walk is depth first, with each view added before its children, so results follow
            // layout order.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(findViews(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    private static View findText(View root, String text) {
        for (View view : findViews(root, TextView.class)) {
            // Returns the first view, in findViews order, whose text matches exactly, or null if
            // none does.
            if (text.equals(((TextView) view).getText().toString())) return view;
        }
        return null;
    }

    @Test
    public void dragFromTheLeftOpensTheSlideMenuOnlyPastHalfItsWidth() {
        installApp("org.example.alpha", "Alpha");
        Home home = startHome();
        View menu = home.binding.slideMenu;
        int width = menu.getWidth();
        assertTrue(width > 0);

        // A drag of 0.4 of the menu width is under half and leaves the menu closed, with the
        // content fully opaque.
        drag(home, 10, width * 0.4f);
        assertEquals(View.INVISIBLE, menu.getVisibility());
        assertEquals(1f, home.binding.contentLayout.getAlpha(), 0.01f);

        // A drag of 0.8 of the width is past half, so the menu settles fully in (translation 0)
        // and the content fades to alpha 0.
        drag(home, 10, width * 0.8f);
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(0f, menu.getTranslationX(), 0.01f);
        assertEquals(0f, home.binding.contentLayout.getAlpha(), 0.01f);
        // The desktop's swipe comes back once the panel has settled.
        assertEquals(0, home.swipeMode);
        // The suggestions show the installed apps.
        assertNotNull(findText(menu, "Alpha"));

        // Dragged back past half its width, the open menu goes out again.
        drag(home, width - 10, -width * 0.3f);
        // A 0.3 width drag back is under half, so the open menu springs back to translation 0.
        assertEquals(0f, menu.getTranslationX(), 0.01f);
        // A 0.8 width drag back is past half, so the menu closes and the content returns to alpha
        // 1.
        drag(home, width - 10, -width * 0.8f);
        assertEquals(View.INVISIBLE, menu.getVisibility());
        assertEquals(1f, home.binding.contentLayout.getAlpha(), 0.01f);
    }

    @Test
    public void dragFromTheRightShowsTheAppLibraryByCategoryAndLaunches() {
        ComponentName game = installApp("org.example.chess", "Chess");
        // addActivityIfNotPresent returns the ActivityInfo already registered for Chess, and
        // marking its app as a game places it in the library's game category.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(game)
                .applicationInfo.category = ApplicationInfo.CATEGORY_GAME;
        installApp("org.example.notes", "Notes");
        Home home = startHome();
        View library = home.binding.appLibrary;

        // The drag starts 10 px inside the right edge and moves left by 0.8 of the library width,
        // which is past half.
        drag(home, library.getWidth() - 10, -library.getWidth() * 0.8f);

        assertEquals(View.VISIBLE, library.getVisibility());
        // The header counts the one game installed, giving "Games (1)".
        assertNotNull(findText(library, "Games (1)"));
        ArrayList<View> icons = findViews(library, AppItemView2.class);
        View chess = null;
        for (View icon : icons) if ("Chess".equals(((AppItemView2) icon).getLabel())) chess = icon;
        // Library icons are as tall as a desktop app cell.
        CellContainer page = home.binding.desktop.getCurrentPage();
        // A library icon is as tall as one desktop row. For example, a 1600 px page with 5 rows
        // gives 320 px icons.
        assertEquals(page.getHeight() / page.getRows(), chess.getHeight());
        chess.performClick();
        // Clicking the icon starts Chess's launcher activity, recorded on the application's
        // shadow.
        assertEquals(game, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
    }

    @Test
    public void searchNarrowsTheSuggestionsAndLaunchesWithAStat() {
        ComponentName beta = installApp("org.example.beta", "Beta");
        installApp("org.example.alpha", "Alpha");
        Home home = startHome();
        View menu = home.binding.slideMenu;
        drag(home, 10, menu.getWidth());
        RecyclerView results = menu.findViewById(R.id.rvApplications);

        TextView search = menu.findViewById(R.id.etSearch);
        // Focus is given first and idled so the full result list is counted before any filter is
        // applied.
        search.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        int all = results.getAdapter().getItemCount();
        // "be" leaves only Beta of the installed apps, so one result remains.
        search.setText("be");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(all > 1);
        assertEquals(1, results.getAdapter().getItemCount());
        results.getChildAt(0).performClick();
        assertEquals(beta, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
        // Launching from the results records a launch stat, so Beta tops getMostLaunchedPackages.
        assertEquals("org.example.beta", Application.getInstance().getDatabase().getMostLaunchedPackages(8).get(0));
        // Choosing a result closes the search.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, menu.findViewById(R.id.svContent).getVisibility());
    }

    @Test
    public void theSearchBarBoxOfOtherSettingsHidesAndShowsTheMenusSearchBar() {
        Home home = startHome();
        View menu = home.binding.slideMenu;
        // Each click on rlSearchBar toggles the setting. The menu is reopened after each toggle so
        // the new state is seen when it shows.
        SettingsOthers others = Robolectric.buildActivity(SettingsOthers.class).setup().get();
        others.findViewById(R.id.rlSearchBar).performClick();
        drag(home, 10, menu.getWidth());
        assertEquals(View.GONE, menu.findViewById(R.id.rlSearch).getVisibility());

        // A full-width leftward drag from near the right edge closes the menu before the setting
        // is flipped back.
        drag(home, menu.getWidth() - 10, -menu.getWidth());
        others.findViewById(R.id.rlSearchBar).performClick();
        drag(home, 10, menu.getWidth());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.rlSearch).getVisibility());
    }

    @Test
    public void showMoreIsKeptAndShowsTheSecondRow() {
        // Six apps are enough for a second suggestions row, and that row starts out GONE.
        for (int i = 0; i < 6; i++) installApp("org.example.app" + i, "App " + i);
        Home home = startHome();
        View menu = home.binding.slideMenu;
        drag(home, 10, menu.getWidth());
        assertEquals(View.GONE, menu.findViewById(R.id.llContent1).getVisibility());

        // Clicking the title saves show-more to AppPreferences and shows the second row.
        menu.findViewById(R.id.applicationsTitle).performClick();

        assertTrue(app.popup.AppPreferences.getInstance().isShowMore());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.llContent1).getVisibility());
    }

    @Test
    public void aContactRowDialsItsNumber() {
        // Registers Contacts under the contacts authority, and the granted READ_CONTACTS
        // permission lets the search query it.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // A dialer activity that accepts ACTION_DIAL with a tel: Uri gives the call button's
        // intent an activity to resolve to.
        ComponentName dialer = new ComponentName("org.example.dialer", "org.example.dialer.Dial");
        IntentFilter filter = new IntentFilter(Intent.ACTION_DIAL);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("tel");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(dialer, filter);
        Home home = startHome();
        View menu = home.binding.slideMenu;
        drag(home, 10, menu.getWidth());

        ((TextView) menu.findViewById(R.id.etSearch)).setText("An");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(findText(menu, "Ann Lee"));
        menu.findViewById(R.id.ivCall).performClick();

        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial Uri is "tel:" followed by the number in the row, here "tel:555-0100".
        assertEquals("tel:555-0100", dial.getData().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the search content is no longer shown.
        assertFalse(menu.findViewById(R.id.svContent).isShown());
    }

    @Test
    public void holdingASearchResultOpensItsPopupAndClosesTheSearch() {
        installApp("org.example.beta", "Beta");
        installApp("org.example.alpha", "Alpha");
        Home home = startHome();
        View menu = home.binding.slideMenu;
        drag(home, 10, menu.getWidth());
        ((TextView) menu.findViewById(R.id.etSearch)).setText("be");
        shadowOf(Looper.getMainLooper()).idle();

        // With "be" typed, the first result is Beta.
        AppItemPopupTest.longPress(((RecyclerView) menu.findViewById(R.id.rvApplications)).getChildAt(0));

        // Long-pressing a result opens its popup and closes the search at the same time.
        assertEquals(View.GONE, menu.findViewById(R.id.svContent).getVisibility());
        AppItemPopupTest.clickRow(R.string.share);
        // The share row starts a chooser, and the text of its inner intent ends with the app's
        // package as an id query.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=org.example.beta"));
    }

    @Test
    public void libraryHeadersCountTheIconsShownOnceALaunchedAppIsHidden() {
        installApp("org.example.alpha", "Alpha");
        installApp("org.example.beta", "Beta");
        Home home = startHome();
        // Clicking both dock cells launches Alpha and Beta, so both are launched apps for the
        // library's suggestions.
        AppItemPopupTest.findCell(home.binding.dock.getCurrentPage(), "Alpha").performClick();
        AppItemPopupTest.findCell(home.binding.dock.getCurrentPage(), "Beta").performClick();
        View library = home.binding.appLibrary;
        drag(home, library.getWidth() - 10, -library.getWidth() * 0.8f);

        for (View icon : findViews(library, AppItemView2.class)) {
            if ("Beta".equals(((AppItemView2) icon).getLabel())) {
                AppItemPopupTest.longPress(icon);
                break;
            }
        }
        // Hiding Beta through its popup and confirming the dialog removes it from the library.
        AppItemPopupTest.clickRow(R.string.home_search_popup_hide_app_dialog_title);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The library's first child's first child holds the categories as alternating children: a
        // header TextView, then a group of icons.
        ViewGroup categories = (ViewGroup) ((ViewGroup) ((ViewGroup) library).getChildAt(0)).getChildAt(0);
        // With Beta hidden, only Alpha remains in the suggestions.
        assertEquals("Suggestions (1)", ((TextView) categories.getChildAt(0)).getText().toString());
        // Stepping by two pairs each header at i with its icon group at i + 1, and every header
        // must end in that group's child count.
        for (int i = 0; i < categories.getChildCount(); i += 2) {
            String header = ((TextView) categories.getChildAt(i)).getText().toString();
            int count = ((ViewGroup) categories.getChildAt(i + 1)).getChildCount();
            assertTrue(header, header.endsWith("(" + count + ")"));
        }
    }
}
