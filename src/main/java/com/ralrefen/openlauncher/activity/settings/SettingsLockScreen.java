/*
 * Settings screen for the lock screen. onCreate inflates the view binding, reads an optional
 * "tutorial" extra and wires the listeners, and every onResume reloads the switches and the
 * PIN/pattern checkboxes from AppPreferences. Switch changes write straight to AppPreferences,
 * while the PIN and pattern rows open their own setup activities, whose results show up here on
 * the next onResume. When the tutorial extra is true, onPostCreate schedules a hint overlay
 * pointing at the enable switch one second later.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;

import androidx.cardview.widget.CardView;

import app.settings.base.SettingsBaseActivity;

import ui.binding.SettingsLockScreenBinding;

import com.ralrefen.openlauncher.service.OverlayService;
import com.huyanh.base.dao.BaseTypeface;
import com.launcher.launcher2022.R;

import app.popup.AppPreferences;

import util.DimenUtils;

public class SettingsLockScreen extends SettingsBaseActivity {
    /**
     * Inflated in onCreate, and every listener and refresh reaches views through it, so none of
     * them may run before onCreate.
     */
    private SettingsLockScreenBinding binding;
    /**
     * Set from the launching intent's "tutorial" extra; stays false when the activity starts
     * without extras.
     */
    private boolean showTuto = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsLockScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            Bundle extras = getIntent().getExtras();
            // getExtras() returns null when no extras were sent, so this line throws and the catch
            // below keeps showTuto at false.
            showTuto = extras.getBoolean("tutorial", false);
        } catch (Exception e){
            // started without extras
        }

        applyTypeface();
        setupListeners();

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (showTuto) {
            // The one-second delay gives the layout time to be measured before showTutorial reads
            // the switch's screen position; a Handler built without a Looper posts to the thread
            // that creates it, here the main thread.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                showTutorial();
            }, 1000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up a PIN or pattern just set in SettingsPINActivity or
        // SettingsPatternActivity. Because setChecked fires the listeners whenever the state
        // changes, this also writes the same values back to AppPreferences.
        refreshState();
    }

    private void setupListeners() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.rlEnable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flipping the switch instead of writing the preference here sends the change
                // through the switch's listener, so the row and the switch share one path.
                binding.swEnable.setChecked(!binding.swEnable.isChecked());
            }
        });

        binding.swEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AppPreferences.getInstance().setLockScreenEnable(isChecked);
                // Turning the lock screen off also unlocks it right away when the overlay service
                // is running; a null static reference means it is not, and no unlock is requested.
                if (!isChecked && OverlayService.overlayService != null) {
                    OverlayService.overlayService.unLockScreen();
                }
            }
        });

        binding.rlSecurity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.swSecurity.setChecked(!binding.swSecurity.isChecked());
            }
        });

        binding.swSecurity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AppPreferences.getInstance().setLockScreenSecurityEnable(isChecked);
            }
        });

        binding.rlPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingsLockScreen.this, SettingsPINActivity.class));
            }
        });

        binding.cbPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the checkbox also flips its checked state, but refreshState on return
                // resets it from the stored security style, so the box only reflects what the
                // setup activity saved.
                startActivity(new Intent(SettingsLockScreen.this, SettingsPINActivity.class));
            }
        });

        binding.rlPattern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingsLockScreen.this, SettingsPatternActivity.class));
            }
        });

        binding.cbPattern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingsLockScreen.this, SettingsPatternActivity.class));
            }
        });

        binding.tvCustomLayout.setOnClickListener(v -> {
            openLayoutSettings(v);
        });
        binding.tvChangeWallpaper.setOnClickListener(v -> {
            openWallpaperSettings(v);
        });
    }

    private void applyTypeface() {
        binding.cbPin.setTypeface(BaseTypeface.getRegular());
        binding.cbPattern.setTypeface(BaseTypeface.getRegular());
    }

    private void openLayoutSettings(View v) {
        startActivity(new Intent(this, SettingsLSLayout.class));
    }

    private void openWallpaperSettings(View v) {
        startActivity(new Intent(this, SettingsLSWallpaper.class));
    }

    private void refreshState() {
        binding.swEnable.setChecked(AppPreferences.getInstance().isLockScreenEnable());
        binding.swSecurity.setChecked(AppPreferences.getInstance().isLockScreenSecurityEnable());
        // -1: none, 0: PIN, 1: pattern
        int security = AppPreferences.getInstance().getLockScreenSecurityStyle();
        // Example: a stored style of 1 checks only the pattern box; -1 clears both; any other
        // value matches no case and leaves both boxes as they were.
        if (security != -1) {
            switch (security) {
                case 0:
                    binding.cbPin.setChecked(true);
                    binding.cbPattern.setChecked(false);
                    break;
                case 1:
                    binding.cbPin.setChecked(false);
                    binding.cbPattern.setChecked(true);
                    break;
            }
        } else {
            binding.cbPin.setChecked(false);
            binding.cbPattern.setChecked(false);
        }
    }

    @Override
    public void applyDarkModeToViews() {
        super.applyDarkModeToViews();
        // Only dark mode recolors the card and the checkbox text; in light mode the layout's own
        // colors stay.
        if (AppPreferences.getInstance().isDarkMode()) {
            CardView card = findViewById(R.id.cardView0);
            card.setCardBackgroundColor(getSecondaryBackgroundColor());
            binding.cbPattern.setTextColor(getTextColor());
            binding.cbPin.setTextColor(getTextColor());
        }
    }

    /**
     * Places the touch hint next to the enable switch: 13 dp right of it and 16 dp up.
     */
    private void showTutorial() {
        int[] position = new int[2];

        // Example: a switch whose top-left is at (900, 400) on a screen where 1 dp is 2 px yields
        // (926, 368) after the two offsets below.
        binding.swEnable.getLocationOnScreen(position);

        position[0] += DimenUtils.dpToPx(this, 13);
        position[1] -= DimenUtils.dpToPx(this, 16);

        Drawable drawable = getResources().getDrawable(R.drawable.ic_baseline_touch_app_24_black);

        // Width and height handed to the tutorial view for the hint icon, both 26 dp converted to
        // pixels.
        int[] drawableSize = {DimenUtils.dpToPx(this, 26), DimenUtils.dpToPx(this, 26)};

        binding.tutorialView.showTutorial(drawable, getString(R.string.dialog_ls_dup_msg_tutorial_settings),
                "settings_ls", drawableSize, position, new TutorialListener(this));
    }
}
