/*
 * Feeds a ViewPager one ThemeFragment per entry of items, and keeps its own map from page position
 * to the fragment currently attached there. instantiateItem fills that map and destroyItem clears
 * it, so getFragment and refresh only ever reach live pages. The shared listener is handed to each
 * fragment both when it is created and whenever it is attached.
 */
package ui.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralrefen.openlauncher.theme.ThemeCategory;

import java.util.ArrayList;

import app.fragment.ThemeFragment;

/**
 * One ThemeFragment page per theme category, titled with the category's name.
 */
public class ThemePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Read directly by getCount, getItem and getPageTitle; entry i here is page i.
     */
    public ArrayList<ThemeCategory> items = new ArrayList<>();
    /**
     * Attached pages keyed by position; a position with no entry makes getFragment return null.
     */
    private final SparseArray<ThemeFragment> fragments = new SparseArray<>();
    private ThemeListener listener;

    public ThemePagerAdapter(FragmentManager fm) {
        // Only the visible page is resumed; the others stay at a lower lifecycle state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setListener(ThemeListener listener) {
        this.listener = listener;
    }

    public ThemeFragment getFragment(int position) {
        return fragments.get(position);
    }

    public void refresh() {
        for (int i = 0; i < fragments.size(); i++) fragments.valueAt(i).refresh();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ThemeFragment fragment = ThemeFragment.newInstance(items.get(position), "");
        fragment.setPosition(position);
        fragment.setListener(listener);
        return fragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ThemeFragment fragment = (ThemeFragment) super.instantiateItem(container, position);
        fragment.setListener(listener);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getName();
    }
}
