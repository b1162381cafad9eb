/*
 * Lets the user restyle the lock screen header: pick a colour and one of eight fonts, see the
 * result at once on a live clock and date preview, then save it. onCreate loads the stored colour,
 * font and weight into three fields before any view is set up. Every click handler and the colour
 * picker listener writes to those same fields, then recolours or re-fonts the preview. The edit
 * panel slides up when the time or date text is tapped and slides down when the background is
 * tapped. Done writes the fields back to preferences; Cancel just closes the screen.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import ui.binding.ColorPickerSettingsBinding;

import com.ralrefen.openlauncher.service.OverlayService;
import com.huyanh.base.dao.BaseTypeface;
import com.launcher.launcher2022.R;

import app.popup.AppUtils;
import app.popup.AppPreferences;

import com.skydoves.colorpickerview.ColorEnvelope;

import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import base.BaseActivity;

import app.util.AppPrefs;
import app.util.ThreadUtils;

public class SettingsLSLayout extends BaseActivity {
    private ColorPickerSettingsBinding binding;
    private int selectedColor = Color.WHITE;
    private BaseTypeface.STYLE selectedFont;
    private int selectedWeight;
    private Handler handler;

    // Keeps the preview's time and date text up to date
    private Runnable clockRunnable = new Runnable() {
        @Override
        public void run() {
            binding.llHeader.timeText.setText(AppPreferences.getInstance().getCurrentTimeText());
            binding.llHeader.dateText.setText(AppPreferences.getInstance().getDateText());
            // Reposts itself every 10 ms, so the clock keeps ticking until onDestroy removes it.
            // The handler is created in onCreate on the UI thread, so touching the text views here
            // is allowed.
            handler.postDelayed(this, 10);
        }
    };

    /**
     * Maps the stored weight code to a face of the chosen family: 5 bold, 2 thin, 6 italic, 1
     * medium, and any other value (the handlers use 0) regular. For example Crimson_Pro with 5
     * gives its bold face.
     */
    private Typeface resolveTypeface(BaseTypeface.STYLE style, int weight) {
        try {
            switch (weight) {
                case 5:
                    return style.getBold();
                case 2:
                    return style.getThin();
                case 6:
                    return style.getItalic();
                case 1:
                    return style.getMedium();
                default:
                    return style.getRegular();
            }
        } catch (Exception e) {
            // If the family throws while building the face, for instance when the style is null,
            // the preview falls back to regular Roboto instead of failing.
            return BaseTypeface.STYLE.Roboto.getRegular();
        }
    }

    /**
     * Returns at once if the panel is already gone, so a second tap on the background does not
     * start another slide.
     */
    private void hideLayoutAnimated() {
        if (binding.clEdit.getVisibility() == View.GONE) {
            return;
        }

        // Slides the panel down by exactly its own height, which puts it just off its resting
        // place. Only when the slide ends is it made GONE, so the motion stays visible. showPanel
        // checks for this same translation value.
        binding.clEdit.animate().translationY(binding.clEdit.getHeight()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.clEdit.setVisibility(View.GONE);
            }
        }).start();
    }

    private void bindClickListeners() {
        binding.tvCancel.setOnClickListener(this::onCloseClicked);
        binding.tvDone.setOnClickListener(this::onSaveClicked);
        binding.rlMain.setOnClickListener(this::onHidePanelClicked);
        binding.llHeader.dateText.setOnClickListener(this::onDateClicked);
        binding.llHeader.timeText.setOnClickListener(this::onTimeClicked);
        // The empty listener makes the panel clickable, so taps inside it are consumed by the
        // panel and not passed to views behind it.
        binding.clEdit.setOnClickListener(SettingsLSLayout::onNoopClicked);

        binding.tvFont0.setOnClickListener(this::selectRoboto);
        binding.tvFont1.setOnClickListener(this::selectOpenSans);
        binding.tvFont2.setOnClickListener(this::selectBarlowCondensed);
        binding.tvFont3.setOnClickListener(this::selectChanga);
        binding.tvFont4.setOnClickListener(this::selectIbmPlexMono);
        binding.tvFont5.setOnClickListener(this::selectCrimsonPro);
        binding.tvFont6.setOnClickListener(this::selectFiraCode);
        binding.tvFont7.setOnClickListener(this::selectMuseoModerno);
    }

    /**
     * Runs after onCreate has loaded the stored colour, because the picker's initial colour is
     * read from selectedColor here.
     */
    private void setupViews() {
        binding.llHeader.timeText.setBackgroundResource(R.drawable.ls_custom_layout_bg_edit);
        binding.llHeader.dateText.setBackgroundResource(R.drawable.ls_custom_layout_bg_edit);
        // Each button shows its own font in the weight that its select handler stores.
        binding.tvFont0.setTypeface(BaseTypeface.STYLE.Roboto.getRegular());
        binding.tvFont1.setTypeface(BaseTypeface.STYLE.Open_Sans.getThin());
        binding.tvFont2.setTypeface(BaseTypeface.STYLE.Barlow_Condensed.getRegular());
        binding.tvFont3.setTypeface(BaseTypeface.STYLE.Changa.getItalic());
        binding.tvFont4.setTypeface(BaseTypeface.STYLE.IBM_Plex_Mono.getMedium());
        binding.tvFont5.setTypeface(BaseTypeface.STYLE.Crimson_Pro.getBold());
        binding.tvFont6.setTypeface(BaseTypeface.STYLE.Fira_Code.getMedium());
        binding.tvFont7.setTypeface(BaseTypeface.STYLE.Museo_Moderno.getRegular());

        // The slider is attached before the initial colour is set, so the picker and slider start
        // in step.
        binding.colorPickerView.attachBrightnessSlider(binding.brightnessSlide);
        binding.colorPickerView.setInitialColor(selectedColor);
        binding.colorPickerView.setColorListener(new ColorEnvelopeListener() {
            @Override
            public void onColorSelected(ColorEnvelope color, boolean fromUser) {
                // Fires for both user drags and programmatic changes; either way the preview is
                // recoloured from the new value.
                selectedColor = color.getColor();
                updateTextColor();
            }
        });
    }

    /**
     * Every font handler follows the same pattern: store the family and its weight code, then
     * refresh the preview and the highlight. The codes match the faces shown on the buttons in
     * setupViews.
     */
    private void selectBarlowCondensed(View view) {
        selectedFont = BaseTypeface.STYLE.Barlow_Condensed;
        selectedWeight = 0;
        updateFontSelection();
    }

    /**
     * Weight 6 is read as the italic face by resolveTypeface.
     */
    private void selectChanga(View view) {
        selectedFont = BaseTypeface.STYLE.Changa;
        selectedWeight = 6;
        updateFontSelection();
    }

    private void selectIbmPlexMono(View view) {
        selectedFont = BaseTypeface.STYLE.IBM_Plex_Mono;
        selectedWeight = 1;
        updateFontSelection();
    }

    private void selectCrimsonPro(View view) {
        selectedFont = BaseTypeface.STYLE.Crimson_Pro;
        selectedWeight = 5;
        updateFontSelection();
    }

    private void selectFiraCode(View view) {
        selectedFont = BaseTypeface.STYLE.Fira_Code;
        selectedWeight = 1;
        updateFontSelection();
    }

    private void selectMuseoModerno(View view) {
        selectedFont = BaseTypeface.STYLE.Museo_Moderno;
        selectedWeight = 0;
        updateFontSelection();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * Saves the colour first, then the font together with its weight code, so the two font values
     * are written as one pair.
     */
    private void onSaveClicked(View view) {
        AppPreferences.getInstance().setLsCustomHeaderColor(selectedColor);
        AppPreferences.getInstance().setLsCustomTypeface(selectedFont, selectedWeight);
        // Uses the service's static instance only when one is running. drawNC receives null, and
        // saving still works when the service is absent.
        OverlayService overlayService = OverlayService.overlayService;
        if (overlayService != null) {
            overlayService.drawNC(null);
        }
        finish();
    }

    private void onHidePanelClicked(View view) {
        hideLayoutAnimated();
    }

    private void onDateClicked(View view) {
        showPanel();
    }

    private void onTimeClicked(View view) {
        showPanel();
    }

    private static void onNoopClicked(View view) {
    }

    private void selectRoboto(View view) {
        selectedFont = BaseTypeface.STYLE.Roboto;
        selectedWeight = 0;
        updateFontSelection();
    }

    private void selectOpenSans(View view) {
        selectedFont = BaseTypeface.STYLE.Open_Sans;
        selectedWeight = 2;
        updateFontSelection();
    }

    private void setPreviewBackground(Bitmap bitmap) {
        binding.rlMain.setBackground(new BitmapDrawable(getResources(), bitmap));
    }

    /**
     * Runs on a background thread (see onCreate), so reading the wallpaper does not block the UI.
     * The background is then set through runOnUiThread because views may only be changed on the UI
     * thread.
     */
    private void loadPreviewBitmap() {
        Bitmap bitmap = AppUtils.getWallpaperBitmap(this);
        runOnUiThread(() -> setPreviewBackground(bitmap));
    }

    /**
     * Opens the panel only when its translation equals its height, the off-screen value that
     * hideLayoutAnimated leaves behind. Any other value, such as 0 when it is already shown or a
     * midway value during a slide, makes the call do nothing.
     */
    private void showPanel() {
        if (binding.clEdit.getTranslationY() != binding.clEdit.getHeight()) {
            return;
        }
        // Sets the start position again before making the panel visible, so it always slides up
        // from below.
        binding.clEdit.setTranslationY(binding.clEdit.getHeight());
        binding.clEdit.setVisibility(View.VISIBLE);
        // The listener is cleared so the GONE-on-end listener from hideLayoutAnimated does not
        // fire at the end of this upward slide.
        binding.clEdit.animate().translationY(0.0f).setListener(null).start();
    }

    /**
     * The lock icon gets the same colour as a tint, so the whole header matches.
     */
    private void updateTextColor() {
        binding.llHeader.lockImage.setColorFilter(selectedColor);
        binding.llHeader.timeText.setTextColor(selectedColor);
        binding.llHeader.dateText.setTextColor(selectedColor);
    }

    /**
     * Both texts use the same family and weight, worked out once each by resolveTypeface.
     */
    private void updateFontSelection() {
        binding.llHeader.timeText.setTypeface(resolveTypeface(selectedFont, selectedWeight));
        binding.llHeader.dateText.setTypeface(resolveTypeface(selectedFont, selectedWeight));

        // All eight highlights are cleared first, so only the button for the current family keeps
        // one, whichever was marked before.
        binding.tvFont0.setBackground(null);
        binding.tvFont1.setBackground(null);
        binding.tvFont2.setBackground(null);
        binding.tvFont3.setBackground(null);
        binding.tvFont4.setBackground(null);
        binding.tvFont5.setBackground(null);
        binding.tvFont6.setBackground(null);
        binding.tvFont7.setBackground(null);

        // Maps each family to its button in the same order as bindClickListeners, so tvFont3 is
        // Changa in both places.
        switch (selectedFont) {
            case Roboto:
                binding.tvFont0.setBackgroundResource(R.drawable.ls_custom_layout_bg_font_select);
                break;
            case Open_Sans:
                binding.tvFont1.setBackgroundResource(R.drawable.ls_custom_layout_bg_font_select);
                break;
            case Barlow_Condensed:
                binding.tvFont2.setBackgroundResource(R.drawable.ls_custom_layout_bg_font_select);
                break;
            case Changa:
                binding.tvFont3.setBackgroundResource(R.drawable.ls_custom_layout_bg_font_select);
                break;
            case IBM_Plex_Mono:
                binding.tvFont4.setBackgroundResource(R.drawable.ls_custom_layout_bg_font_select);
                break;
            case Crimson_Pro:
                binding.tvFont5.setBackgroundResource(R.drawable.ls_custom_layout_bg_font_select);
                break;
            case Fira_Code:
                binding.tvFont6.setBackgroundResource(R.drawable.ls_custom_layout_bg_font_select);
                break;
            case Museo_Moderno:
                binding.tvFont7.setBackgroundResource(R.drawable.ls_custom_layout_bg_font_select);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lays the content out behind the status and navigation bars. The statusBar spacer below
        // is then sized to keep the header clear of the real status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        binding = ColorPickerSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.statusBar.getLayoutParams();
        layoutParams.height = AppPrefs.getInstance().getStatusBarHeight();
        binding.statusBar.setLayoutParams(layoutParams);

        // Loaded before setupViews and updateFontSelection, since both read these fields.
        this.selectedColor = AppPreferences.getInstance().getLsCustomHeaderColor();
        this.selectedFont = AppPreferences.getInstance().getLsCustomTypefaceStyle();
        this.selectedWeight = AppPreferences.getInstance().getLsCustomTypefaceInt();

        setupViews();
        bindClickListeners();
        // Highlights the stored font and applies it to the preview, before the user has made any
        // choice.
        updateFontSelection();
        updateTextColor();

        handler = new Handler();
        handler.post(clockRunnable);

        // The wallpaper is read off the main thread; loadPreviewBitmap moves the result back to
        // the UI thread.
        ThreadUtils.runInBackground(this::loadPreviewBitmap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the 10 ms clock loop so it does not keep running and touching views after the
        // screen is gone.
        if (handler != null) {
            handler.removeCallbacks(clockRunnable);
        }
    }
}
