package app.pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * An App Library category's apps, one page each.
 */
public class AppPageAdapter extends PagerAdapter {
    private final ArrayList apps;

    public AppPageAdapter(ArrayList apps) {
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
