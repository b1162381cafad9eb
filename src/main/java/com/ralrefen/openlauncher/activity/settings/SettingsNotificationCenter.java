/*
 * Settings screen for the notification center. onCreate inflates the binding, wires listeners and
 * loads a native ad; each onResume calls refreshState, which reloads the switch and checkboxes
 * from AppPreferences and repaints three round color swatches, then shows either the accessibility
 * prompt or the extension option depending on whether AccessibilityServiceExt has a live instance.
 * Changes are saved to AppPreferences and passed on to running services: the enable switch starts
 * OverlayService with a draw action, color picks ask OverlayService to redraw, and the extension
 * checkbox asks the accessibility service to redraw.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.cardview.widget.CardView;

import app.settings.base.SettingsBaseActivity;

import ui.binding.NotificationCenterBinding;

import com.ralrefen.openlauncher.service.AccessibilityServiceExt;
import com.ralrefen.openlauncher.service.NotificationServiceCustom;
import com.ralrefen.openlauncher.service.OverlayService;
import com.launcher.launcher2022.R;

import app.popup.AppUtils;
import app.popup.AppPreferences;
import helper.NotificationListenerUtils;

import com.skydoves.colorpickerview.ColorEnvelope;

import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import app.ads.NativeAds;

import util.AppLogger;
import util.DimenUtils;

public class SettingsNotificationCenter extends SettingsBaseActivity {
    /**
     * Inflated in onCreate; all listeners and refreshState read views through it.
     */
    private NotificationCenterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NotificationCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        placeholder();
        setupListeners();

        NativeAds.showSingleNativeAd(this, binding.nativeAdView,
                SettingsNotificationCenter.class.getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshState();
        // Any exception while checking the service or updating these views is swallowed, leaving
        // the containers as they were.
        try {
            // A null static instance means the accessibility service is not running, so the prompt
            // is shown; its click listener is set again on each resume, replacing the previous
            // one.
            if (AccessibilityServiceExt.instance == null) {
                binding.accessibilityContainer.setVisibility(View.VISIBLE);
                binding.accessibilityAgree.setOnClickListener(v -> {
                    requestAccessibilityPermission(v);
                });
            } else {
                binding.accessibilityContainer.setVisibility(View.GONE);
                binding.enableExtContainer.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }

    private void placeholder() {

    }

    private void setupListeners() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Because refreshState calls setChecked, this also runs on resume whenever the
                // stored value differs from the switch's current state, saving the same value and
                // starting the service again.
                AppPreferences.getInstance().setEnableNotificationCenter(isChecked);
                OverlayService.startServiceExt(SettingsNotificationCenter.this, "ACTION_DRAW_CENTER");
            }
        });

        binding.titleContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a color picker with alpha and brightness bars; only the positive button
                // saves a color, cancel just dismisses.
                AppUtils.createColorPickerBuilder(SettingsNotificationCenter.this)
                        .setTitle(getString(R.string.settings_notification_color_title_ext))
                        .setPositiveButton(getString(R.string.select), new ColorEnvelopeListener() {
                            @Override
                            public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                                AppLogger.log("onColorSelected " + envelope.getColor());
                                // Save first, then repaint this screen's swatches through
                                // refreshState, then, when the overlay service is running, redraw
                                // the notification center and unlock so the new color is drawn;
                                // the time and message pickers below follow the same sequence.
                                AppPreferences.getInstance().setNotificationTitleColor(envelope.getColor());
                                refreshState();
                                if (OverlayService.overlayService != null) {
                                    OverlayService.overlayService.drawNC(null);
                                    OverlayService.overlayService.unLockScreen();
                                }
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .attachAlphaSlideBar(true)
                        .attachBrightnessSlideBar(true)
                        .setBottomSpace(12)
                        .show();
            }
        });

        binding.timeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the title picker, storing the time text color.
                AppUtils.createColorPickerBuilder(SettingsNotificationCenter.this)
                        .setTitle(getString(R.string.settings_notification_color_time_ext))
                        .setPositiveButton(getString(R.string.select), new ColorEnvelopeListener() {
                            @Override
                            public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                                AppLogger.log("onColorSelected " + envelope.getColor());
                                AppPreferences.getInstance().setNotificationTimeColor(envelope.getColor());
                                refreshState();
                                if (OverlayService.overlayService != null) {
                                    OverlayService.overlayService.drawNC(null);
                                    OverlayService.overlayService.unLockScreen();
                                }
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .attachAlphaSlideBar(true)
                        .attachBrightnessSlideBar(true)
                        .setBottomSpace(12)
                        .show();
            }
        });

        binding.messageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow again, storing the message text color.
                AppUtils.createColorPickerBuilder(SettingsNotificationCenter.this)
                        .setTitle(getString(R.string.settings_notification_color_msg_ext))
                        .setPositiveButton(getString(R.string.select), new ColorEnvelopeListener() {
                            @Override
                            public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                                AppPreferences.getInstance().setNotificationMsgColor(envelope.getColor());
                                refreshState();
                                if (OverlayService.overlayService != null) {
                                    OverlayService.overlayService.drawNC(null);
                                    OverlayService.overlayService.unLockScreen();
                                }
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .attachAlphaSlideBar(true)
                        .attachBrightnessSlideBar(true)
                        .setBottomSpace(12)
                        .show();
            }
        });

        binding.enableExtContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the checkbox lets its listener below save the value and request the
                // redraw, so the row and the checkbox share one path.
                binding.enableExtCheckBox.setChecked(!binding.enableExtCheckBox.isChecked());
            }
        });

        binding.enableExtCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.getInstance().setEnableCenterExtAcc(isChecked);
                // Without a running accessibility service the preference is still saved, but no
                // redraw is requested.
                if (AccessibilityServiceExt.instance != null) {
                    AccessibilityServiceExt.instance.drawCenterExtAcc();
                }
            }
        });


    }

    /**
     * Called from the accessibility prompt's button; the dialog's title and message travel as
     * "title" and "msg" key/value string pairs.
     */
    private void requestAccessibilityPermission(View v) {
        // Permission is requested through a dialog drawn by the overlay service, which knows the
        // action by this spelling.
        OverlayService.startServiceExt(this, "ACION_DRAW_DIALOG", 2, new String[][]{
                {"title", getString(R.string.request_accessibility_title)},
                {"msg", getString(R.string.request_accessibility_nc)},
        });
    }


    private void refreshState() {
        // Setting these fires their listeners when the state changes, which writes the same value
        // back and, for the switch, starts OverlayService with the draw action.
        binding.enableSwitch.setChecked(AppPreferences.getInstance().isEnableNotificationCenter());
        binding.enableExtCheckBox.setChecked(AppPreferences.getInstance().isEnableCenterExtAcc());
        // detach the listener so setChecked below does not trigger it
        binding.managerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        // Each swatch is an oval filled with the stored color and outlined 1 dp, white in dark
        // mode and black otherwise, so a color close to the background still shows an edge.
        GradientDrawable titleDrawable = new GradientDrawable();
        titleDrawable.setColor(AppPreferences.getInstance().getNotificationTitleColorValue());
        titleDrawable.setShape(GradientDrawable.OVAL);
        GradientDrawable timeDrawable = new GradientDrawable();
        timeDrawable.setColor(AppPreferences.getInstance().getNotificationTimeColorValue());
        timeDrawable.setShape(GradientDrawable.OVAL);
        GradientDrawable messageDrawable = new GradientDrawable();
        messageDrawable.setColor(AppPreferences.getInstance().getNotificationMsgColor());
        messageDrawable.setShape(GradientDrawable.OVAL);


        if (AppPreferences.getInstance().isDarkMode()) {
            titleDrawable.setStroke(DimenUtils.dpToPx(this, 1), Color.WHITE);
            timeDrawable.setStroke(DimenUtils.dpToPx(this, 1), Color.WHITE);
            messageDrawable.setStroke(DimenUtils.dpToPx(this, 1), Color.WHITE);
        } else {
            titleDrawable.setStroke(DimenUtils.dpToPx(this, 1), Color.BLACK);
            timeDrawable.setStroke(DimenUtils.dpToPx(this, 1), Color.BLACK);
            messageDrawable.setStroke(DimenUtils.dpToPx(this, 1), Color.BLACK);
        }

        binding.titleColorPanel.setBackground(titleDrawable);
        binding.timeColorPanel.setBackground(timeDrawable);
        binding.messageColorPanel.setBackground(messageDrawable);

        // The box counts as on only when all three hold: the preference is set,
        // notification-listener permission is granted and the listener service instance exists.
        // Example: preference true but permission revoked shows it unchecked; checking it then
        // saves true and requests the permission.
        if (AppPreferences.getInstance().isEnableNotificationManager()
                && NotificationListenerUtils.hasPermission(this)
                && NotificationServiceCustom.myService != null) {
            binding.managerCheckBox.setChecked(true);
            // The real listener is attached only after setChecked, so restoring the state never
            // saves preferences or asks for permission. Both branches install the same behavior:
            // checking saves true and requests permission if it or the service is missing,
            // unchecking saves false.
            binding.managerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        AppPreferences.getInstance().setEnableNotificationManager(true);
                        if (!(NotificationListenerUtils.hasPermission(SettingsNotificationCenter.this) && NotificationServiceCustom.myService != null)) {
                            NotificationListenerUtils.requestPermission(SettingsNotificationCenter.this);
                        }
                    } else {
                        AppPreferences.getInstance().setEnableNotificationManager(false);
                    }
                }
            });
        } else {
            binding.managerCheckBox.setChecked(false);
            binding.managerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        AppPreferences.getInstance().setEnableNotificationManager(true);
                        if (!(NotificationListenerUtils.hasPermission(SettingsNotificationCenter.this) && NotificationServiceCustom.myService != null)) {
                            NotificationListenerUtils.requestPermission(SettingsNotificationCenter.this);
                        }
                    } else {
                        AppPreferences.getInstance().setEnableNotificationManager(false);
                    }
                }
            });
        }
    }

    @Override
    public void applyDarkModeToViews() {
        super.applyDarkModeToViews();
        // Only dark mode recolors the two cards; light mode keeps the layout's colors.
        if (AppPreferences.getInstance().isDarkMode()) {
            CardView card0 = findViewById(R.id.cardView);
            card0.setCardBackgroundColor(getSecondaryBackgroundColor());
            CardView card1 = findViewById(R.id.cardView1);
            card1.setCardBackgroundColor(getSecondaryBackgroundColor());
        }
    }
}
