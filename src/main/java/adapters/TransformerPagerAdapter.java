/*
 * Serves exactly two full-screen views that are made once in the constructor and then reused, so
 * the pages are always the same two View objects. getFirstView and getSecondView hand these views
 * out so that a caller can work on them directly.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.views.FullScreenView;

/**
 * The two demo pages the desktop effect is previewed on.
 */
public class TransformerPagerAdapter extends PagerAdapter {
    private final View firstView;
    private final View secondView;

    public TransformerPagerAdapter(Context context) {
        firstView = new FullScreenView(context);
        secondView = new FullScreenView(context);
    }

    public View getFirstView() {
        return firstView;
    }

    public View getSecondView() {
        return secondView;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Any position other than 0 yields the second view, which is enough because getCount is 2.
        View view = position == 0 ? firstView : secondView;
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This match works because instantiateItem returns the view itself as the page key.
        return view == object;
    }
}
