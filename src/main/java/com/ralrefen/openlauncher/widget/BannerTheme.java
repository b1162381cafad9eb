/*
 * Inflates the slide menu's theme banner into this frame and ties its visibility to a stored
 * preference: the close button sets that preference and hides the view, and the "try" text starts
 * ThemeActivity.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.popup.AppPreferences;
import com.ralrefen.openlauncher.activity.ThemeActivity;

import ui.binding.ViewBannerThemeBinding;

/**
 * The slide menu's theme banners; closing hides them for good, "try" opens the theme store.
 */
public class BannerTheme extends FrameLayout {

    public BannerTheme(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewBannerThemeBinding binding = ViewBannerThemeBinding.inflate(LayoutInflater.from(context), this, true);
        // The preference is read only at construction, so a banner already showing stays until its
        // own close button hides it.
        setVisibility(AppPreferences.getInstance().isGoneSmBanner() ? GONE : VISIBLE);
        binding.bannerClose.setOnClickListener(v -> {
            AppPreferences.getInstance().setGoneSmBanner(true);
            setVisibility(GONE);
        });
        binding.tryText.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), ThemeActivity.class)));
    }
}
