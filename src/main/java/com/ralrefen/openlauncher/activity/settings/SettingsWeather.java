/*
 * Settings screen for the weather refresh interval and the temperature unit. onCreate inflates the
 * binding and calls refreshLabels to fill both summary texts from AppPreferences. It then calls
 * setupListeners, whose click handlers open single-choice list dialogs and write the picked value
 * back to AppPreferences. Both helpers read the binding, so it must be set before either runs.
 * Picking a different unit also sets RESULT_OK for the caller and raises a weather force-update
 * flag in preferences.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import app.settings.base.SettingsBaseActivity;
import app.ads.NativeAds;
import ui.binding.SettingsWeatherBinding;
import app.popup.AppPreferences;
import app.popup.AppUtils;

import com.launcher.launcher2022.R;

public class SettingsWeather extends SettingsBaseActivity {
    /**
     * Assigned in onCreate before refreshLabels and setupListeners run; both helpers and every
     * listener dereference it.
     */
    private SettingsWeatherBinding binding;

    private void setupListeners() {
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.delayTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a fresh dialog, and picking an item in an adapter-backed
                // AlertDialog dismisses it.
                AlertDialog.Builder dialog = AppUtils.createDialogBuilder(SettingsWeather.this);
                dialog.setTitle(getString(R.string.settings_weather_delay_time));
                // Entries must stay in 30-minute steps starting at 30, because the click handler
                // turns the index back into minutes as (which + 1) * 30; reordering or changing a step
                // breaks that mapping.
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(SettingsWeather.this, R.layout.select_dialog_item);
                String min = getString(R.string.minutes);
                arrayAdapter.add(30 + " " + min);
                arrayAdapter.add(60 + " " + min);
                arrayAdapter.add(90 + " " + min);
                arrayAdapter.add(120 + " " + min);
                arrayAdapter.add(150 + " " + min);
                arrayAdapter.add(180 + " " + min);
                dialog.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // List entries are 30-minute steps starting at 30
                        AppPreferences.getInstance().setWeatherDelayTime((which + 1) * 30);
                        // The label is re-read from preferences rather than built from which, so
                        // it shows what was actually stored; for example, which = 3 stores 120 and
                        // shows "120" plus the localized minutes word.
                        binding.delayTimeMsg.setText(AppPreferences.getInstance().getWeatherDelayTime() + " " + getString(R.string.minutes));
                    }
                });
                dialog.setCancelable(true);
                dialog.create().show();
            }
        });
        binding.unitsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = AppUtils.createDialogBuilder(SettingsWeather.this);
                dialog.setTitle(getString(R.string.settings_weather_units));
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(SettingsWeather.this, R.layout.select_dialog_item);
                arrayAdapter.add(getString(R.string.settings_weather_units_c));
                arrayAdapter.add(getString(R.string.settings_weather_units_f));
                arrayAdapter.add(getString(R.string.settings_weather_units_k));
                dialog.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Picking the unit already stored does nothing: no result is set, no
                        // force-update flag is raised, and the label is left as it is.
                        if (AppPreferences.getInstance().getWeatherUnits() != which) {
                            // The activity that started this one for a result gets RESULT_OK only
                            // when the unit actually changed.
                            setResult(RESULT_OK);
                            AppPreferences.getInstance().setWeatherForceUpdate(true);
                            AppPreferences.getInstance().setWeatherUnits(which);
                            // Maps the stored index back to a label in the adapter's order: 0 is
                            // the C string, 1 the F string, and any other value the K string.
                            // refreshLabels repeats this mapping, so both must change together.
                            switch (AppPreferences.getInstance().getWeatherUnits()) {
                                case 0:
                                    binding.unitsMsg.setText(getString(R.string.settings_weather_units_c));
                                    break;
                                case 1:
                                    binding.unitsMsg.setText(getString(R.string.settings_weather_units_f));
                                    break;
                                default:
                                    binding.unitsMsg.setText(getString(R.string.settings_weather_units_k));
                                    break;
                            }
                        }
                    }
                });
                dialog.setCancelable(true);
                dialog.create().show();
            }
        });
    }

    /**
     * Fills both summary texts from stored preferences. A stored unit outside 0 and 1 falls to the
     * K label, and the delay is shown as stored, even if it is not one of the dialog's 30-minute
     * steps.
     */
    private void refreshLabels() {
        binding.delayTimeMsg.setText(AppPreferences.getInstance().getWeatherDelayTime() + " " + getString(R.string.minutes));
        switch (AppPreferences.getInstance().getWeatherUnits()) {
            case 0:
                binding.unitsMsg.setText(getString(R.string.settings_weather_units_c));
                break;
            case 1:
                binding.unitsMsg.setText(getString(R.string.settings_weather_units_f));
                break;
            default:
                binding.unitsMsg.setText(getString(R.string.settings_weather_units_k));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsWeatherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Labels are filled before the listeners are attached, so the screen shows stored values
        // before any dialog can change them.
        refreshLabels();
        setupListeners();
        // The ad placement is keyed by this class's fully qualified name.
        NativeAds.showSingleNativeAd(this, binding.adTemplate, SettingsWeather.class.getName());
    }


    @Override
    public void applyDarkModeToViews() {
        super.applyDarkModeToViews();
        // Card backgrounds are recoloured only in dark mode; in light mode they keep the colours
        // set by the layout.
        if (AppPreferences.getInstance().isDarkMode()) {
            ((CardView) findViewById(R.id.cardView0)).setCardBackgroundColor(getSecondaryBackgroundColor());
            ((CardView) findViewById(R.id.cardView1)).setCardBackgroundColor(getSecondaryBackgroundColor());
        }
    }
}
