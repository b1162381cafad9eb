/*
 * Inflates the weather screen, whose FrameLayout root holds a background image, location and
 * settings images, a bottom bar, a ViewPager and a page indicator, and binds those six children.
 * inflate(inflater) passes no parent. The three-argument form inflates detached and adds the root
 * to the parent if asked, and both go through bind. bind checks the six ids in a fixed order,
 * stopping at the first missing one and throwing an error that names it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.widget.PagerIndicatorWeather;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class WeatherBinding {
    private final FrameLayout rootView;

    public final ImageView bgImage;

    public final ImageView locationImage;

    public final ImageView settingsImage;

    /**
     * The indicator and the pager are separate fields; nothing here links them, so any pairing is
     * done by the caller.
     */
    public final PagerIndicatorWeather pagerIndicator;

    public final RelativeLayout bottomBar;

    public final ViewPager viewPager;

    private WeatherBinding(
            FrameLayout rootView,
            ImageView bgImage,
            ImageView locationImage,
            ImageView settingsImage,
            PagerIndicatorWeather pagerIndicator,
            RelativeLayout bottomBar,
            ViewPager viewPager) {
        this.rootView = rootView;
        this.bgImage = bgImage;
        this.locationImage = locationImage;
        this.settingsImage = settingsImage;
        this.pagerIndicator = pagerIndicator;
        this.bottomBar = bottomBar;
        this.viewPager = viewPager;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static WeatherBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the false branch below is taken and
        // addView is never reached.
        return inflate(inflater, null, false);
    }

    public static WeatherBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WeatherBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            // The lookup order ivBg, ivLocation, ivSettings, pagerIndicator, rlBottomBar,
            // viewPager decides which id the error names when several are absent.
            id = R.id.ivBg;
            ImageView bgImage = ViewFinder.findChildViewById(rootView, id);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.ivLocation;
            ImageView locationImage = ViewFinder.findChildViewById(rootView, id);
            if (locationImage == null) {
                break missingId;
            }

            id = R.id.ivSettings;
            ImageView settingsImage = ViewFinder.findChildViewById(rootView, id);
            if (settingsImage == null) {
                break missingId;
            }

            id = R.id.pagerIndicator;
            PagerIndicatorWeather pagerIndicator = ViewFinder.findChildViewById(rootView, id);
            if (pagerIndicator == null) {
                break missingId;
            }

            id = R.id.rlBottomBar;
            RelativeLayout bottomBar = ViewFinder.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewFinder.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast needs a FrameLayout; any other root type throws ClassCastException
            // after all lookups have passed.
            return new WeatherBinding((FrameLayout) rootView, bgImage, locationImage, settingsImage,
                    pagerIndicator, bottomBar, viewPager);
        }
        // On the break path id holds the last value assigned, e.g. R.id.rlBottomBar when the first
        // four views are found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
