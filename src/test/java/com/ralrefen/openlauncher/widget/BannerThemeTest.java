/*
 * Puts a BannerTheme into a WallpaperActivity and checks the banner's pages, its try button and
 * its close button. The closed state outlives the view: a second BannerTheme built afterwards
 * starts out GONE.
 */
package com.ralrefen.openlauncher.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.LauncherTestBase;
import com.ralrefen.openlauncher.activity.settings.WallpaperActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BannerThemeTest extends LauncherTestBase {

    @Test
    public void themeBannersShowTheirSlotsOpenTheStoreAndCloseForGood() {
        Activity host = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        // Built in code with null attributes, then made the activity's whole content so that it is
        // laid out.
        BannerTheme banner = new BannerTheme(host, null);
        host.setContentView(banner);
        // The looper is drained so the pager has its adapter and first page before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPagerSMBanner pager = banner.findViewById(R.id.vpBanner);
        assertEquals(6, pager.getAdapter().getCount());
        ImageView first = pager.getChildAt(0).findViewById(R.id.ivBanner);
        // The first slot shows R.drawable.sm_banner1, checked through the resource id the drawable
        // was created from.
        assertEquals(R.drawable.sm_banner1, shadowOf(first.getDrawable()).getCreatedFromResId());

        // The try button starts ThemeActivity from the host activity.
        banner.findViewById(R.id.bannerTvTry).performClick();
        assertEquals("com.ralrefen.openlauncher.activity.ThemeActivity",
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        banner.findViewById(R.id.bannerIvClose).performClick();
        assertEquals(View.GONE, banner.getVisibility());
        // A new banner reads the closed state and hides itself at once.
        assertEquals(View.GONE, new BannerTheme(host, null).getVisibility());
    }
}
