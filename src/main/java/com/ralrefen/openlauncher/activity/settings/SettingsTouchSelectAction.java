/*
 * Lets the user choose what one touch gesture does. The gesture index arrives as the "id" extra
 * and becomes touchId. If no usable extra is found, the activity finishes at once with
 * RESULT_CANCELED. Otherwise, it lists the action codes with labels and binds the item listener.
 * Tapping an action stores it for that gesture, sets RESULT_OK and closes, which makes
 * SettingsTouch reload its labels.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.popup.AppPreferences;
import app.settings.base.SettingsBaseActivity;

import ui.adapter.CustomActionAdapter;
import ui.adapter.CustomActionListener;
import ui.binding.ActivitySettingsTouchSelectActionBinding;

import com.ralrefen.openlauncher.model.CustomActionItem;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

public class SettingsTouchSelectAction extends SettingsBaseActivity {
    private ActivitySettingsTouchSelectActionBinding binding;

    /**
     * -1 marks "no gesture given". Valid values from SettingsTouch are 0, 1 and 2.
     */
    private int touchId = -1;
    private CustomActionAdapter adapter;
    /**
     * Built once in setupActionList and passed to the adapter, which reads the same list.
     */
    private ArrayList<CustomActionItem> actions = new ArrayList<>();

    private void bindListeners() {
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        adapter.setListener(new CustomActionListener() {
            @Override
            public void onItemClick(int action) {
                // The result is set before closing so that the calling screen receives RESULT_OK
                // and refreshes.
                setResult(RESULT_OK);
                // Stores the tapped action code, for example 3, as the action for gesture touchId.
                AppPreferences.getInstance().setTouchCustomAction(touchId, action);
                adapter.notifyDataSetChanged();
                onBackPressed();
            }
        });
    }

    private void setupActionList() {
        // Any id other than 0, 1 or 2 leaves the title as the layout sets it, but the list is
        // still shown.
        switch (touchId) {
            case 0:
                binding.titleText.setText(getString(R.string.settings_touch_custom_action_single));
                break;
            case 1:
                binding.titleText.setText(getString(R.string.settings_touch_custom_action_double));
                break;

            case 2:
                binding.titleText.setText(getString(R.string.settings_touch_custom_action_long_press));
                break;
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        // Each item's number is the action code that gets stored. Codes run 0 to 9 in list order.
        actions.add(new CustomActionItem(0, getString(R.string.settings_touch_custom_action_none)));
        actions.add(new CustomActionItem(1, getString(R.string.settings_touch_custom_action_open_menu)));
        actions.add(new CustomActionItem(2, getString(R.string.touch_panel_home)));
        actions.add(new CustomActionItem(3, getString(R.string.settings_touch_custom_action_back)));
        actions.add(new CustomActionItem(4, getString(R.string.touch_panel_recent)));
        actions.add(new CustomActionItem(5, getString(R.string.touch_panel_notification)));
        actions.add(new CustomActionItem(6, getString(R.string.settings_title_cc)));
        actions.add(new CustomActionItem(7, getString(R.string.touch_panel_devices_power)));
        actions.add(new CustomActionItem(8, getString(R.string.touch_panel_devices_screenshot)));
        // The lock action is offered only on API 28 and above. Being last, its absence shifts no
        // other code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            actions.add(new CustomActionItem(9, getString(R.string.touch_panel_devices_lock)));
        }
        // The adapter is created only here, so bindListeners must run after this method.
        adapter = new CustomActionAdapter(this, actions, touchId);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsTouchSelectActionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            // If there are no extras, the exception is swallowed and touchId stays -1. If extras
            // exist without "id", Bundle.getInt returns 0.
            touchId = getIntent().getExtras().getInt("id");
        } catch (Exception ignored) {
        }

        // Finishing here skips setupActionList and bindListeners, so the adapter is never created.
        if (touchId == -1) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            setupActionList();
            bindListeners();
        }
    }

    @Override
    public void applyDarkModeToViews() {
        super.applyDarkModeToViews();
        if (AppPreferences.getInstance().isDarkMode()) {
            // Only the list background changes in dark mode.
            binding.recyclerView.setBackgroundColor(getSecondaryBackgroundColor());
        }
    }
}
