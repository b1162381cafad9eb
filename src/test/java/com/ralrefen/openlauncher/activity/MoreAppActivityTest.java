/*
 * Checks the promotion screens built from the app's base config: ThemeGiftActivity's app and tool
 * cards, and the MoreAppActivity page that a promoted app or game opens. It also checks where that
 * page's Install button sends the user, and SettingsUsefulTools' rows. Installed apps come from
 * the package manager, so installing one changes what a row or Install opens.
 */
package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.huyanh.base.dao.BaseConfig;
import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.LauncherTestBase;
import com.ralrefen.openlauncher.activity.settings.SettingsUsefulTools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.views.GameItemView;
import app.views.MoreAppItemDetailView;
import app.views.MoreAppItemView;

public class MoreAppActivityTest extends LauncherTestBase {

    /**
     * Pops the next intent started through the application, so each call consumes one and the
     * calls must follow the order of the clicks.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void giftScreenHidesTheCardOfAnEmptyList() {
        // Emptied before the screen is built, so the tools card is hidden while the apps card
        // still has its rows.
        Application.getInstance().getBaseConfig().getMore_tool().clear();
        ThemeGiftActivity activity = Robolectric.buildActivity(ThemeGiftActivity.class).setup().get();
        ViewGroup apps = activity.findViewById(R.id.llMoreAppsItem);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cvMoreApps).getVisibility());
        assertEquals(2, apps.getChildCount());
        assertEquals(View.GONE, ((MoreAppItemView) apps.getChildAt(1)).binding.divider.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cvMoreTools).getVisibility());
    }

    @Test
    public void aPromotedAppLaunchesWhenInstalledElseItsPageOpensTheStore() {
        ComponentName clock = installApp("com.google.android.deskclock", "Clock");
        ThemeGiftActivity activity = Robolectric.buildActivity(ThemeGiftActivity.class).setup().get();
        // With the clock package installed, row 1 launches that app directly, while row 0 opens a
        // promotion page.
        ViewGroup apps = activity.findViewById(R.id.llMoreAppsItem);
        ((MoreAppItemView) apps.getChildAt(1)).binding.container.performClick();
        assertEquals(clock, nextStarted().getComponent());

        ((MoreAppItemView) apps.getChildAt(0)).binding.container.performClick();
        Intent promo = nextStarted();
        assertEquals(MoreAppActivity.class.getName(), promo.getComponent().getClassName());
        MoreAppActivity page = Robolectric.buildActivity(MoreAppActivity.class, promo).setup().get();
        assertEquals("Wallpapers", ((TextView) page.findViewById(R.id.tvLabel)).getText().toString());
        page.findViewById(R.id.tvInstall).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.google.android.apps.wallpaper", store.getDataString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aGameOpensTheFacebookLinkOnlyWhenFacebookIsInstalled() {
        // Built from JSON with Gson, so only the title and the two links are set.
        BaseConfig.ig_games game = new Gson().fromJson("{\"title\":\"Game\",\"url_fb_app\":\"fb://game\","
                + "\"url_web\":\"https://game.example/play\"}", BaseConfig.ig_games.class);
        GameItemView item = new GameItemView(Robolectric.buildActivity(ThemeGiftActivity.class).setup().get());
        item.setItem(game);
        item.getChildAt(0).performClick();
        Intent promo = nextStarted();
        MoreAppActivity page = Robolectric.buildActivity(MoreAppActivity.class, promo).setup().get();
        // Before the package below is installed, Install opens url_web; after installApp, a page
        // built from the same intent opens url_fb_app instead.
        page.findViewById(R.id.tvInstall).performClick();
        assertEquals("https://game.example/play", nextStarted().getDataString());

        installApp("com.facebook.katana", "Facebook");
        page = Robolectric.buildActivity(MoreAppActivity.class, promo).setup().get();
        page.findViewById(R.id.tvInstall).performClick();
        assertEquals("fb://game", nextStarted().getDataString());

        // Neither extra: nothing to promote.
        assertTrue(Robolectric.buildActivity(MoreAppActivity.class).setup().get().isFinishing());
    }

    @Test
    public void usefulToolsRebuildsItsRowsOnEachResume() {
        ActivityController<SettingsUsefulTools> controller = Robolectric.buildActivity(SettingsUsefulTools.class).setup();
        ViewGroup rows = controller.get().findViewById(R.id.llMoreToolsItem);
        // Rows are rebuilt on resume, so after a pause and resume the list still holds two rows
        // rather than a doubled list.
        controller.pause().resume();
        assertEquals(2, rows.getChildCount());
        MoreAppItemDetailView last = (MoreAppItemDetailView) rows.getChildAt(1);
        assertEquals(View.GONE, last.binding.divider.getVisibility());
        last.binding.itemLayout.performClick();
        // Clicking a row starts an activity that carries the row's more_apps entry as the
        // serializable extra more_app.
        assertEquals("Notes", ((BaseConfig.more_apps) nextStarted().getSerializableExtra("more_app")).getTitle());
    }
}
