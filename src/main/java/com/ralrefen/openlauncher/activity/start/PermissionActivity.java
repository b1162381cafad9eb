package com.ralrefen.openlauncher.activity.start;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import base.BaseActivity;
import ui.binding.RequestPermissionBinding;

/**
 * Last step of the first-run setup: asks for the permission to draw the launcher's overlays
 * (touch button, centres) over other apps.
 */
public class PermissionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RequestPermissionBinding binding = RequestPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.agreeButton.setOnClickListener(v -> {
            // The system page opens only when the permission is missing. The screen finishes
            // either way without waiting for the result.
            if (!Settings.canDrawOverlays(this)) {
                // The "package:" URI opens the page for this app rather than the full list.
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
            }
            finish();
        });
        binding.cancelButton.setOnClickListener(v -> finish());
    }
}
