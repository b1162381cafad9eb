/*
 * Settings for the floating touch control: an enable switch, three behavior checkboxes and three
 * gesture rows. Each gesture row opens SettingsTouchSelectAction with id 0, 1 or 2 (single,
 * double, long press) under request code 1234. When that screen returns RESULT_OK, refreshSwitches
 * reloads the action labels. The enable state lives in AppPrefs while the other values live in
 * AppPreferences. Toggling enable asks OverlayService to redraw the touch overlay. Views are
 * filled before listeners are bound, so loading the stored values triggers no writes.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.cardview.widget.CardView;

import app.ads.NativeAds;
import app.popup.AppPreferences;
import app.settings.base.SettingsBaseActivity;
import app.util.AppPrefs;

import ui.binding.ActivitySettingsTouchBinding;

import com.ralrefen.openlauncher.service.OverlayService;
import com.launcher.launcher2022.R;

public class SettingsTouch extends SettingsBaseActivity {
    private ActivitySettingsTouchBinding binding;
    /**
     * The id is the gesture index (0 single, 1 double, 2 long press). The selection screen uses it
     * as its touchId, and getTouchActionLabel uses the same index.
     */
    private void openSelectAction(int id) {
        Intent selectAction = new Intent(this, SettingsTouchSelectAction.class);
        selectAction.putExtra("id", id);
        // Request code 1234 must match the check in onActivityResult, or the labels will not
        // refresh after a choice.
        startActivityForResult(selectAction, 1234);
    }

    private void bindListeners() {
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored in AppPrefs rather than AppPreferences, unlike the other touch settings.
                // The service is told right away so the overlay appears or disappears.
                AppPrefs.getInstance().setTouchEnabled(isChecked);
                OverlayService.startServiceExt(SettingsTouch.this, "ACTION_DRAW_TOUCH");
            }
        });

        binding.animationCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // These three values are only stored. No service call is made, so they apply when
                // the touch overlay next reads them.
                AppPreferences.getInstance().setTouchAnimation(isChecked);
            }
        });

        binding.moveToEdgeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.getInstance().setTouchMoveToEdge(isChecked);
            }
        });

        binding.savePositionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.getInstance().setTouchSavePosition(isChecked);
            }
        });

        binding.singleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSelectAction(0);
            }
        });

        binding.doubleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSelectAction(1);
            }
        });

        binding.longPressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSelectAction(2);
            }
        });
    }

    private void initViews() {
        refreshSwitches();
    }

    /**
     * Also runs after a successful return from the selection screen. By then listeners are bound,
     * but unchanged checkbox values do not fire them.
     */
    private void refreshSwitches() {
        binding.enableSwitch.setChecked(AppPrefs.getInstance().isTouchEnabled());

        binding.animationCheckBox.setChecked(AppPreferences.getInstance().isTouchAnimation());
        binding.moveToEdgeCheckBox.setChecked(AppPreferences.getInstance().isTouchMoveToEdge());
        binding.savePositionCheckBox.setChecked(AppPreferences.getInstance().isTouchSavePosition());

        // Labels come from the stored action for gesture 0, 1 and 2, which the selection screen
        // updates.
        binding.singleText.setText(AppPreferences.getInstance().getTouchActionLabel(0));
        binding.doubleText.setText(AppPreferences.getInstance().getTouchActionLabel(1));
        binding.longPressText.setText(AppPreferences.getInstance().getTouchActionLabel(2));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return or any other request code leaves the views unchanged.
        if (requestCode == 1234) {
            if (resultCode == RESULT_OK) {
                refreshSwitches();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsTouchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        bindListeners();
        // Places a native ad into the template view, keyed by this class's name.
        NativeAds.showSingleNativeAd(this, binding.nativeTemplateView, SettingsTouch.class.getName());
    }

    @Override
    public void applyDarkModeToViews() {
        super.applyDarkModeToViews();
        // Only dark mode recolors the block and cards. Light mode keeps the layout colors.
        if (AppPreferences.getInstance().isDarkMode()) {
            findViewById(R.id.llBlock0).setBackgroundColor(getSecondaryBackgroundColor());
            ((CardView) findViewById(R.id.cardView0)).setCardBackgroundColor(getSecondaryBackgroundColor());
            ((CardView) findViewById(R.id.cardView1)).setCardBackgroundColor(getSecondaryBackgroundColor());
            ((CardView) findViewById(R.id.cardView2)).setCardBackgroundColor(getSecondaryBackgroundColor());
        }
    }
}
