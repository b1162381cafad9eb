/*
 * Pages the same filtered wallpaper list as the settings grid: id 1 plus each item whose first
 * image file exists, with one extra trailing page. instantiateItem builds a new WallpaperItemView
 * for each page and gives it the item, or null for the trailing page. It also wires the view to
 * the shared listener and adds it to the container. destroyItem removes that view, and
 * isViewFromObject compares identity because the view itself is returned as the page key.
 */
package ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.views.WallpaperItemView;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.WallpaperDBItem;

import java.io.File;
import java.util.ArrayList;

public class WallpaperPagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<WallpaperDBItem> wallpapers = new ArrayList<>();
    private OnWallpaperPagerListener listener;

    public WallpaperPagerAdapter(Context context, OnWallpaperPagerListener listener) {
        this.context = context;
        this.listener = listener;
        // Runs after the listener is stored; later reloads must be followed by
        // notifyDataSetChanged for the pager to update.
        loadWallpapers();
    }

    public ArrayList<WallpaperDBItem> getWallpapers() {
        return wallpapers;
    }

    public void loadWallpapers() {
        wallpapers.clear();
        for (WallpaperDBItem item : Application.getInstance().getDatabase().getWallpaperItems()) {
            if (item.getId() == 1 || new File(context.getFilesDir() + "/wallpaper/" + item.getId() + "/0.jpg").exists()) {
                wallpapers.add(item);
            }
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Two wallpapers give three pages, and the page at index 2 gets a null item.
        return wallpapers.size() + 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is just the page index as text, for example "0" for the first page.
        return position + "";

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        WallpaperItemView itemView = new WallpaperItemView(context);
        // Any position at or past the list size gets null, which is only the trailing page when
        // the count and list agree.
        if (wallpapers.size() > position) {
            itemView.setWallpaperDBItem(wallpapers.get(position));
        } else {
            itemView.setWallpaperDBItem(null);
        }
        itemView.setOnWallpaperPagerListener(listener);
        container.addView(itemView);
        return itemView;
    }

    public interface OnWallpaperPagerListener {
        void onWallpaperClicked(WallpaperDBItem item);

        void onWallpaperLongClicked(WallpaperDBItem item);
    }

}
