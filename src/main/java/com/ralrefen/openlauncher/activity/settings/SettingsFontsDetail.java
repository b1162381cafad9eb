package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;
import android.widget.TextView;

import com.huyanh.base.dao.BaseTypeface;

import app.popup.AppPreferences;
import app.settings.base.SettingsBaseActivity;
import app.util.AppPrefs;
import ui.binding.SettingsFontsDetailBinding;

/**
 * Preview of one font (the "font" extra) in several sizes; Use makes it the app's font.
 */
public class SettingsFontsDetail extends SettingsBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsFontsDetailBinding binding = SettingsFontsDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // valueOf throws when the extra is missing or names no constant.
        BaseTypeface.STYLE style = BaseTypeface.STYLE.valueOf(getIntent().getStringExtra("font"));
        binding.title.setText(style.getRealName());
        // The title is drawn in the font too, alongside the sample texts.
        for (TextView text : new TextView[]{binding.title, binding.text0, binding.text1, binding.text2, binding.text3, binding.text4, binding.text5, binding.text6}) {
            text.setTypeface(style.getRegular());
        }
        binding.back.setOnClickListener(v -> onBackPressed());
        binding.use.setOnClickListener(v -> {
            // Stored by constant name, then applied to the running style at once.
            AppPrefs.getInstance().setCurrentFont(style.name());
            BaseTypeface.setStyle(style);
            // The running Home is made again with it when it comes back.
            AppPreferences.getInstance().setQueueRestart(true);
            onBackPressed();
        });
    }
}
