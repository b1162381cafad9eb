/*
 * Pages through six BannerView pages, each built fresh when the pager instantiates it and told its
 * slot index through setPosition; destroyed pages are removed from the container and not reused.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.views.BannerView;

/**
 * The slide menu's banner pager: one BannerView page for each of the six banner slots.
 */
public class ViewPagerSMBanner extends ViewPager {

    public ViewPagerSMBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A fixed count, so setPosition only ever receives 0 to 5.
                return 6;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                BannerView page = new BannerView(getContext());
                page.setPosition(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object page) {
                container.removeView((View) page);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object page) {
                // instantiateItem returns the page view itself, so identity is enough to match
                // them.
                return view == page;
            }
        });
    }
}
