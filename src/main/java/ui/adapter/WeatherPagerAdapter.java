/*
 * Supplies one `WeatherFragment` per saved location read from the database, caches the fragments
 * by page position, and picks a background drawable from a page's current weather. When a fragment
 * reports its current data, the activity's background is updated only if that page is the one
 * being shown. `notifyDataSetChanged` reloads the locations and drops the cache. Together with
 * `POSITION_NONE`, this makes the pager build every page again.
 */
package ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.WeatherActivity;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WeatherData;
import com.launcher.launcher2022.R;

import app.fragment.WeatherFragment;
import app.fragment.WeatherListener;

import java.util.ArrayList;
import java.util.HashMap;

public class WeatherPagerAdapter extends FragmentStatePagerAdapter {

    private HashMap<Integer, WeatherFragment> fragments = new HashMap<>();

    private ArrayList<LocationWeather> locations = new ArrayList<>();

    private WeatherActivity activity;

    public WeatherPagerAdapter(FragmentManager fm, WeatherActivity activity) {
        super(fm);
        this.activity = activity;
        locations.addAll(Application.getInstance().getDatabase().getLocationWeathers());
    }

    /**
     * Falls back to the default weather background whenever lookup throws: no fragment cached at
     * that position, no current data yet, or an empty weather list.
     */
    public int getBackgroundRes(int position) {
        try {
            WeatherData.Weather weather = fragments.get(position).currentData.getWeather().get(0);
            return weather.getBGImage();
        } catch (Exception ignored) { }
        return R.drawable.weather_bg;
    }

    public ArrayList<LocationWeather> getLocations() {
        return locations;
    }

    @Override
    public int getCount() {
        return locations.size();
    }

    /**
     * The pager asks for a fragment when it needs a page. A cached fragment is returned as the
     * same instance for its position.
     */
    @Override
    public Fragment getItem(final int position) {
        if(fragments.containsKey(position)) {
            return fragments.get(position);
        }
        WeatherFragment fragment = WeatherFragment.newInstance(locations.get(position));
        fragment.setListener(new WeatherListener() {
            @Override
            public void onCurrentData(WeatherData.CurrentData currentData) {
                // `position` is captured when the fragment is made and compared with the shown
                // page when the data arrives, so a page loading off-screen leaves the background
                // alone.
                if(position == activity.binding.viewPager.getCurrentItem()) {
                    activity.updateBackground(position);
                }
            }
        });
        // This cache is keyed by position, so it is cleared when locations are reloaded.
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is just the position as text, for example "2".
        return "" + position;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is made again after a reload, since its position may now hold another
        // location.
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        // Locations are reloaded before the call to super, so the pager sees the new count when it
        // queries again.
        locations.clear();
        locations.addAll(Application.getInstance().getDatabase().getLocationWeathers());
        fragments.clear();
        super.notifyDataSetChanged();
    }
}
