/*
 * Reports one page per app in the held list, which is kept by reference. isViewFromObject matches
 * a page to its key only when the page view itself is the key.
 */
package app.pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ralrefen.openlauncher.model.App;

import java.util.ArrayList;

/**
 * An App Library category's apps, one page each.
 */
public class AppPageAdapter extends PagerAdapter {
    private final ArrayList<App> apps;

    public AppPageAdapter(ArrayList<App> apps) {
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
