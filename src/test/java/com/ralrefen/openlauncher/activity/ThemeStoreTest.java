/*
 * Robolectric tests drive the theme store against a local ThemeServer fed from a catalogue file.
 * They cover the store's category tabs and search, the theme and widget detail screens, applying
 * and uninstalling a pack on Home, picking a pack in other settings, and retrying after a failed
 * load. Each test starts a fresh server before it runs and stops it afterwards, and useServer
 * writes that server's URL into AppPreferences. Results of background fetches are posted to the
 * main looper, so tests poll with waitFor, which idles the looper between checks. Helpers find the
 * resumed pager page and its list, and read texts or icon pixels to compare.
 */
package com.ralrefen.openlauncher.activity;

import static com.ralrefen.openlauncher.theme.IconPackTest.PACK;
import static com.ralrefen.openlauncher.theme.IconPackTest.PACK_BACK;
import static com.ralrefen.openlauncher.theme.IconPackTest.PACK_ICON;
import static com.ralrefen.openlauncher.theme.IconPackTest.pixel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.LauncherTestBase;
import com.ralrefen.openlauncher.activity.settings.SettingsOthers;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.theme.IconPackTest;
import com.ralrefen.openlauncher.theme.ThemeConfig;
import com.ralrefen.openlauncher.widget.CellContainer;
import com.ralrefen.openlauncher.widget.TutorialView;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.fragment.ThemeFragment;
import app.popup.AppPreferences;
import app.views.AppItemView;
import themeserver.ThemeServer;
import util.DimenUtils;

/**
 * Native graphics make drawables hold real pixels, which pixel() reads to tell pack icons, own
 * icons and loaded previews apart.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeStoreTest extends LauncherTestBase {
    /**
     * Server of the running test; useServer replaces it and stopServer stops it after each test.
     */
    private ThemeServer server;

    @Before
    public void startServer() throws Exception {
        // The host starts no provider the manifest declares; Picasso's hands Picasso its context.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.launcher.launcher2022.com.squareup.picasso");
        // Every test starts on the default catalogue; only the failed-load test swaps in another
        // file before it builds the store.
        useServer(ThemeServer.CATALOGUE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Stops any earlier server first, so only one runs at a time, then stores the new URL under
     * the theme-server preference. A test that swaps catalogues calls this before loadedStore, as
     * aFailedLoadShowsTheRetryWhichLoadsAgain does.
     */
    private void useServer(File catalogue) throws Exception {
        if (server != null) server.stop();
        server = new ThemeServer(catalogue);
        AppPreferences.getInstance().putString(R.string.pref_key_theme_server, server.url());
    }

    /** Runs the main looper until the condition holds (background fetches post their results). */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        // At most 200 rounds. Each round advances the looper clock by 50 ms and sleeps 20 ms of
        // real time so background threads can finish: about 4 s of real time and 10 s of looper
        // time in all.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // One more idle lets the last posted result land, then a condition that still fails fails
        // the test here instead of looping forever.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Collects depth-first in child order, so the list matches the on-screen order of rows, which
     * the search-order assert relies on.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The pager's page in front, and its list. */
    private static Fragment shownPage(ThemeActivity activity) {
        // Returns the first resumed fragment; the helpers count on the page in front being the
        // only resumed one.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isResumed()) return fragment;
        }
        throw new AssertionError("no page shown");
    }

    private static RecyclerView shownList(ThemeActivity activity) {
        return shownPage(activity).getView().findViewById(R.id.recyclerView);
    }

    /** Waits for the list's first image to be drawn from the stand-in's placeholder image. */
    private static void waitForServedImage(RecyclerView list) throws Exception {
        waitFor(() -> {
            ImageView image = list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(R.id.ivPreview);
            // The preview counts as loaded only once its top-left pixel matches this fixed colour,
            // so a drawable set before the image arrives does not pass.
            return image != null && image.getDrawable() != null && pixel(image.getDrawable(), 0, 0) == 0xFF90A4AE;
        });
    }

    private static ThemeActivity loadedStore() throws Exception {
        // setup() creates, starts and resumes the activity; the progress bar hides once a
        // catalogue load ends, whether it succeeded or failed.
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.pb).getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void categoriesShowTheirThemesAndSearchPutsWholePhraseMatchesFirst() throws Exception {
        ThemeActivity activity = loadedStore();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // The default catalogue has two categories, so there are two tabs, and the first page
        // lists four themes.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Popular", tabs.getTabAt(0).getText().toString());
        assertEquals("Minimal", tabs.getTabAt(1).getText().toString());
        RecyclerView list = shownList(activity);
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(texts(list).containsAll(List.of("Ocean Blue", "Dark Night")));

        ThemeFragment page = (ThemeFragment) shownPage(activity);
        // Matching ignores case ("Blue NEON" finds "Blue Neon"); the whole-phrase match comes
        // first, then "Ocean Blue", which has only the word "Blue".
        page.search("Blue NEON");
        // Filtering finishes asynchronously, so the test waits for the count to drop to 2.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("Blue Neon", "Ocean Blue"), texts(list));
        // An empty query restores all four themes at once, with no wait needed.
        page.search("");
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void theFirstLoadsHintShowsItsMessageOnScreenBesideTheWidgetTabIcon() throws Exception {
        ThemeActivity activity = loadedStore();
        TutorialView hint = activity.findViewById(R.id.tutorialView);
        // The hint shows on the first load of the store.
        assertEquals(View.VISIBLE, hint.getVisibility());
        // Child 0 is the tab icon copy and child 1 is the message.
        View icon = hint.getChildAt(0), message = hint.getChildAt(1);
        // The tab icon sits in the lower half, so the message stands just above it.
        assertEquals(icon.getTop(), message.getBottom());
        // Besides sitting above the icon, the message must not start above the top of the screen.
        assertTrue(message.getTop() >= 0);
    }

    @Test
    public void aTappedThemeOpensItsDetailWhichOffersTheStoreWhenNotInstalled() throws Exception {
        ThemeActivity store = loadedStore();
        // The first row is theme id 1, "Ocean Blue".
        shownList(store).getChildAt(0).performClick();
        // getNextStartedActivity takes the intent off the queue, so each intent is read once.
        Intent open = shadowOf(store).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("id", -1));

        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class, open).setup().get();
        // The detail screen loads its own data and hides its progress bar when that load is done.
        waitFor(() -> detail.binding.progressBar.getVisibility() == View.GONE);
        assertEquals("Ocean Blue", detail.binding.nameText.getText().toString());
        assertEquals(3, detail.binding.recyclerView.getAdapter().getItemCount());
        waitForServedImage(detail.binding.recyclerView);
        // The pack is not installed in this test, so the button offers the store, and a tap opens
        // the market URL for the pack.
        assertEquals("Download", detail.binding.downloadText.getText().toString());
        detail.binding.downloadLayout.performClick();
        assertEquals("market://details?id=" + PACK, shadowOf(detail).getNextStartedActivity().getDataString());
    }

    /**
     * Searches the current dock page of the running Home for a cell whose Item has this label and
     * returns its icon's top-left pixel. It needs a Home built first, and it throws if the label
     * is absent.
     */
    private static int homeIcon(String label) {
        CellContainer page = Home.instance.binding.dock.getCurrentPage();
        for (View cell : page.getAllCells()) {
            if (label.equals(((Item) cell.getTag()).getLabel())) return pixel(((AppItemView) cell).getIcon(), 0, 0);
        }
        throw new AssertionError(label + " not in the dock");
    }

    @Test
    public void anInstalledThemeAppliesToHomeIconsAndUninstallRestoresThem() throws Exception {
        // Both apps and the pack are installed before Home is built, so the dock shows Mail and
        // Notes with their own icons first.
        installApp("com.example.mail", "Mail");
        installApp("com.example.notes", "Notes");
        IconPackTest.installIconPack();
        ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
        // Kept so the check after uninstall can show that the app's own icon is back.
        int ownMailIcon = homeIcon("Mail");

        ActivityController<ThemeDetailActivity> detail = Robolectric.buildActivity(ThemeDetailActivity.class,
                new Intent().putExtra("id", 1)).setup();
        waitFor(() -> detail.get().binding.progressBar.getVisibility() == View.GONE);
        // "Apply" rather than "Download", since the pack is now installed.
        assertEquals("Apply", detail.get().binding.downloadText.getText().toString());
        detail.get().binding.downloadLayout.performClick();
        Intent apply = shadowOf(detail.get()).getNextStartedActivity();
        assertEquals(PACK, apply.getStringExtra("packageName"));
        // The apply screen's confirm button is what applies the pack.
        Robolectric.buildActivity(ApplyThemeActivity.class, apply).setup().get().findViewById(R.id.tvApply).performClick();

        // Back on Home, it is made again with the pack's icons, or its icon background.
        home.pause().resume();
        // Runs the rebuild that resume posted before icons are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PACK_ICON, homeIcon("Mail"));
        assertEquals(PACK_BACK, homeIcon("Notes"));
        // Its theme config is applied too: larger labels, a notification row background.
        ThemeConfig theme = IconPackManager.get().themeConfig;
        // Text size 120 and a 10 dp top padding come from the pack's theme config, and the menu
        // background is left unset.
        assertEquals(120, theme.home.text_size);
        assertEquals(DimenUtils.dpToPx(home.get(), 10), theme.notification.getBackground_item().getPaddingTop());
        assertNull(theme.notification.getBackground_Menu());

        // Resuming makes the detail screen read the install state again, so its button now reads
        // "Uninstall".
        detail.pause().resume();
        assertEquals("Uninstall", detail.get().binding.downloadText.getText().toString());
        detail.get().binding.downloadLayout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Home.class.getName(), shadowOf(detail.get()).getNextStartedActivity().getComponent().getClassName());
        // A new Home reads the restored default, so Mail shows its own icon again.
        Robolectric.buildActivity(Home.class).setup();
        assertEquals(ownMailIcon, homeIcon("Mail"));
    }

    @Test
    public void aPackPickedInOtherSettingsChangesHomeIconsAndTheDefaultRestoresThem() throws Exception {
        installApp("com.example.mail", "Mail");
        IconPackTest.installIconPack();
        ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
        int ownMailIcon = homeIcon("Mail");
        SettingsOthers others = Robolectric.buildActivity(SettingsOthers.class).setup().get();

        // The first pass picks the pack by its theme name; the second picks the default entry by
        // its string resource, which restores the app's own icons.
        for (String pick : new String[]{"Ocean Blue", others.getString(R.string.settings_new_general_icon_pack_default)}) {
            others.findViewById(R.id.llIconPack).performClick();
            android.widget.ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            int position = 0;
            while (!pick.equals(list.getAdapter().getItem(position))) position++;
            list.performItemClick(null, position, position);
            assertEquals(pick, ((TextView) others.findViewById(R.id.iconPackName)).getText().toString());
            // The progress bar covers the switch to the new pack; Home is rebuilt only after it
            // hides.
            waitFor(() -> others.findViewById(R.id.pb).getVisibility() == View.GONE);
            home.pause().resume();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pick.equals("Ocean Blue") ? PACK_ICON : ownMailIcon, homeIcon("Mail"));
        }
    }

    @Test
    public void aTappedWidgetThemeOpensWithItsFirstLinkAndEachCategorysBackground() throws Exception {
        ThemeActivity store = loadedStore();
        // Switches the store to widget themes, whose second tab is "Weather".
        store.findViewById(R.id.llWidget).performClick();
        TabLayout tabs = store.findViewById(R.id.tabLayout);
        assertEquals("Weather", tabs.getTabAt(1).getText().toString());
        // Lets the new list fill before its first row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        shownList(store).getChildAt(0).performClick();
        Intent open = shadowOf(store).getNextStartedActivity();
        assertEquals(WidgetDetailActivity.class.getName(), open.getComponent().getClassName());
        // The detail gets the theme's first link and one background URL per category, each on the
        // server's image path.
        assertEquals("https://play.google.com/store/apps/details?id=" + PACK, open.getStringExtra("link"));
        assertEquals(server.url() + "/images/ocean_clock.png", open.getStringExtra("bg0"));
        assertEquals(server.url() + "/images/ocean_weather.png", open.getStringExtra("bg1"));

        WidgetDetailActivity detail = Robolectric.buildActivity(WidgetDetailActivity.class, open).setup().get();
        // Two backgrounds give two preview rows.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rcView)).getAdapter().getItemCount());
        waitForServedImage(detail.findViewById(R.id.rcView));
        detail.findViewById(R.id.tvDownload).performClick();
        assertEquals(open.getStringExtra("link"), shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void aFailedLoadShowsTheRetryWhichLoadsAgain() throws Exception {
        // createTempFile followed by delete leaves a unique path with no file, so the server has
        // no catalogue to serve there.
        File catalogue = File.createTempFile("catalogue", ".json");
        catalogue.delete();
        useServer(catalogue);
        ThemeActivity activity = loadedStore();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvError).getVisibility());
        // With no catalogue, the pager has no pages.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());

        // Writes the default catalogue to the same path, so the retry succeeds with the same
        // server.
        Files.copy(ThemeServer.CATALOGUE.toPath(), catalogue.toPath());
        activity.findViewById(R.id.btTryAgain).performClick();
        waitFor(() -> ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.tvError).getVisibility());
        // Removes the copied catalogue so the temp file does not outlive the test.
        catalogue.delete();
    }
}
