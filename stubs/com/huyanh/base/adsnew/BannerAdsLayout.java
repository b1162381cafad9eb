// Stand-in for the maker's unpublished banner-ad layout: ad services are not rebuilt, so this is
// a plain layout that shows no ad.
package com.huyanh.base.adsnew;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerAdsLayout extends FrameLayout {
    public BannerAdsLayout(Context context) {
        super(context);
    }

    public BannerAdsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerAdsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
