/*
 * Collects a new lock-screen PIN from one text field and stores it as soon as its length matches
 * the chosen size. The checkbox means 4 digits when checked and 6 otherwise, and it is read at
 * each change, so flipping it while typing changes the target length.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;

import com.launcher.launcher2022.R;

import app.popup.AppPreferences;
import app.settings.base.SettingsBaseActivity;

/**
 * Sets the lock screen's PIN: once the 4 or 6 digits chosen are typed, they become the code.
 */
public class SettingsPINActivity extends SettingsBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_pin);
        findViewById(R.id.llBack).setOnClickListener(v -> onBackPressed());
        CheckBox pin4Box = findViewById(R.id.cbPin4);
        pin4Box.setChecked(AppPreferences.getInstance().isLcPin4digit());
        ((EditText) findViewById(R.id.etPin)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an exact length saves: with 4 chosen, the fourth digit stores the code and
                // closes the screen. A paste that jumps past the target length never equals it and
                // saves nothing. Style 0 goes with the PIN, while the pattern screen stores 1.
                if (s.length() == (pin4Box.isChecked() ? 4 : 6)) {
                    AppPreferences.getInstance().setLcPin4digit(pin4Box.isChecked());
                    AppPreferences.getInstance().setContentPasscode(s.toString());
                    AppPreferences.getInstance().setLockScreenSecurityStyle(0);
                    finish();
                }
            }
        });
    }
}
