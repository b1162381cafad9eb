/*
 * Runs the "other settings" screen. onCreate inflates the binding and fills every control from
 * AppPreferences before binding listeners, so the initial setChecked calls write nothing back.
 * Each row click only flips its checkbox, and the checkbox listener then stores the preference.
 * For some settings, the listener also pushes the change to the running OverlayService (battery,
 * clocks, overlay redraw). Icon size is edited in a seek-bar dialog. The icon pack dialog hands
 * the pick to IconPackListener, which shares this activity's binding field. In dark mode, the
 * settings cards are recolored.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import overlay.ControlCenter;
import overlay.LockScreen;
import overlay.NotificationCenter;
import app.popup.AppManager;
import app.popup.AppPreferences;
import app.popup.AppUtils;
import app.settings.base.SettingsBaseActivity;

import ui.binding.OthersSettingsBinding;

import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.ItemIconPack;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.ArrayList;

public class SettingsOthers extends SettingsBaseActivity {
    /**
     * Package-private so IconPackListener can set the icon pack name and the progress bar from
     * outside this class.
     */
    OthersSettingsBinding binding;


    private void bindListeners() {
        // The icon pack chooser is built fresh on each click, so newly installed packs appear
        // without restarting the screen.
        binding.llIconPack.setOnClickListener(this::showIconPackDialog);

        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Opens a dialog with a seek bar showing the stored icon size percent, for example
        // "<label>: 100%".
        binding.llIconSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingsOthers.this);
                View view = getLayoutInflater().inflate(R.layout.dialog_settings_icon_size, null);
                builder.setView(view);
                final TextViewExt textSize = view.findViewById(R.id.dialog_settings_icon_size_tv);
                IndicatorSeekBar seekbar = view.findViewById(R.id.dialog_settings_icon_size_sb);
                textSize.setText(getString(R.string.settings_new_general_icon) + ": " + AppPreferences.getInstance().getPercentIconSize() + "%");
                seekbar.setProgress(AppPreferences.getInstance().getPercentIconSize());
                seekbar.setOnSeekChangeListener(new OnSeekChangeListener() {
                    @Override
                    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                        // The value is saved only when the finger lifts. onSeeking is empty, so
                        // positions passed while dragging update neither the label nor the
                        // preference.
                        AppPreferences.getInstance().setPercentIconSize(seekBar.getProgress());
                        textSize.setText(getString(R.string.settings_new_general_icon) + ": " + AppPreferences.getInstance().getPercentIconSize() + "%");
                        // A size change is only queued as a restart. Nothing is redrawn here.
                        AppPreferences.getInstance().setQueueRestart(true);
                    }

                    @Override
                    public void onSeeking(SeekParams seekParams) {

                    }
                });

                Dialog dialog = builder.create();
                dialog.show();
                // Set after show(). Dismissing the dialog refreshes tvIconSize on the main screen
                // through updateViews.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        updateViews();
                    }
                });
            }
        });

        // Opens the system display settings in a new task. If no activity can handle the intent,
        // the exception is swallowed and the tap does nothing.
        findViewById(R.id.activity_settings_font_size_cv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception ignored) {

                }
            }
        });

        binding.rlSearchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row only flips the checkbox. The preference write happens in the checkbox
                // listener, so tapping the row and tapping the box follow the same path.
                binding.searchBarCheckBox.setChecked(!binding.searchBarCheckBox.isChecked());
            }
        });

        binding.searchBarCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.getInstance().setEnableSearchBar(isChecked);
            }
        });

        binding.rlTimeFormat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.timeFormatCheckBox.setChecked(!binding.timeFormatCheckBox.isChecked());
            }
        });

        binding.timeFormatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.getInstance().setUse24hTimeFormat(isChecked);
                // This is already on the UI thread, so the clock update runs right away. It reads
                // the formats fresh from AppPreferences after the write above.
                runOnUiThread(SettingsOthers::updateClocks);
            }
        });

        binding.rlBatteryPercent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.batteryPercentCheckBox.setChecked(!binding.batteryPercentCheckBox.isChecked());
            }
        });

        binding.batteryPercentCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.getInstance().setShowBatteryPercent(isChecked);
                // The control center is refreshed only when both the service and its control
                // center exist. Otherwise, the stored value takes effect whenever the overlay next
                // reads it.
                if (OverlayService.overlayService == null) return;
                ControlCenter cc = OverlayService.overlayService.controlCenter;
                if (cc == null) return;
                cc.updateBattery();
            }
        });

        binding.rlAudioRecorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.audioRecorderCheckBox.setChecked(!binding.audioRecorderCheckBox.isChecked());
            }
        });

        binding.audioRecorderCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.getInstance().setEnableAudioRecorder(isChecked);
            }
        });

        binding.rlAnnoying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.annoyingCheckBox.setChecked(!binding.annoyingCheckBox.isChecked());
            }
        });

        binding.annoyingCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.getInstance().setOnOffAnnoying(isChecked);
                // Sends the ACTION_DRAW_TAI_THO action to OverlayService so the overlay is redrawn
                // with the new value.
                OverlayService.startServiceExt(SettingsOthers.this, "ACTION_DRAW_TAI_THO");
            }
        });
    }

    // Pushes the current time formats to the running overlay clocks.
    private static void updateClocks() {
        // Does nothing when the service is not running. Each of the two clocks is updated only if
        // its overlay exists, and both get the same time and date formats.
        if (OverlayService.overlayService != null) {
            String timeFormat = AppPreferences.getInstance().getTimeFormat();
            String dateFormat = AppPreferences.getInstance().getDateFormat();
            NotificationCenter notificationCenter = OverlayService.overlayService.notificationCenter;
            if (notificationCenter != null) {
                notificationCenter.clockView.updateTimeFormat(timeFormat, dateFormat);
            }
            LockScreen lockScreen = OverlayService.overlayService.lockScreen;
            if (lockScreen != null) {
                lockScreen.clockView.updateTimeFormat(timeFormat, dateFormat);
            }
        }
    }

    /**
     * Delegates to updateViews, which is also the refresh used after the icon size dialog closes.
     */
    private void refreshState() {
        updateViews();
    }

    /**
     * Builds the pack list with this app's own package as the first, default entry, followed by
     * packs found through four theme intent queries. The list order becomes the index that
     * IconPackListener receives.
     */
    private void showIconPackDialog(View v) {
        AlertDialog.Builder builder = AppUtils.createDialogBuilder(this);
        builder.setTitle(R.string.settings_new_general_icon_pack);
        final ArrayList<ItemIconPack> iconPacks = new ArrayList<>();
        // The default pack is stored as this app's package name, which updateViews compares
        // against to show the default label.
        iconPacks.add(new ItemIconPack(getString(R.string.settings_new_general_icon_pack_default), getPackageName()));
        Intent iconPackIntent = new Intent(Intent.ACTION_MAIN);
        iconPackIntent.addCategory("com.anddoes.launcher.THEME");
        AppUtils.addIconPacks(this, iconPacks, iconPackIntent);
        AppUtils.addIconPacks(this, iconPacks, new Intent("com.launcher.ios11.iphonex.THEME"));
        AppUtils.addIconPacks(this, iconPacks, new Intent("com.dlto.atom.launcher.THEME"));
        AppUtils.addIconPacks(this, iconPacks, new Intent("org.adw.launcher.THEMES"));
        // Adapter entries are added in list order, so position N in the dialog is
        // iconPacks.get(N).
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.select_dialog_item);
        for (ItemIconPack item : iconPacks) {
            adapter.add(item.getName());
        }
        builder.setAdapter(adapter, new IconPackListener(this, iconPacks));
        builder.setCancelable(true);
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Re-reads every preference into the views. Listeners may already be bound here, but
     * CompoundButton fires its listener only when the checked state actually changes, so unchanged
     * values write nothing.
     */
    private void updateViews() {
        binding.tvIconSize.setText(AppPreferences.getInstance().getPercentIconSize() + "%");

        binding.searchBarCheckBox.setChecked(AppPreferences.getInstance().isEnableSearchBar());
        binding.timeFormatCheckBox.setChecked(AppPreferences.getInstance().isUse24hTimeFormat());
        binding.batteryPercentCheckBox.setChecked(AppPreferences.getInstance().isShowBatteryPercent());
        binding.audioRecorderCheckBox.setChecked(AppPreferences.getInstance().isEnableAudioRecorder());
        binding.annoyingCheckBox.setChecked(AppPreferences.getInstance().isOnOffAnnoying());
        // For a non-default pack, the label comes from the installed app with that package. If the
        // lookup throws, the label keeps its previous text.
        if (getPackageName().equals(AppPreferences.getInstance().getIconPack())) {
            binding.iconPackName.setText(R.string.settings_new_general_icon_pack_default);
        } else {
            try {
                binding.iconPackName.setText(AppManager.getInstance(this).findAppByPackage(AppPreferences.getInstance().getIconPack()).getLabel());
            } catch (Exception ignored) {
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OthersSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before bindListeners so that loading the stored values does not trigger the
        // write-back listeners or service calls.
        refreshState();
        bindListeners();
    }

    @Override
    public void applyDarkModeToViews() {
        super.applyDarkModeToViews();
        // Only dark mode recolors the cards. In light mode, the colors from the layout stay as
        // they are.
        if (AppPreferences.getInstance().isDarkMode()) {
            ((CardView) findViewById(R.id.cardView0)).setCardBackgroundColor(getSecondaryBackgroundColor());
            binding.iconPackCard.setCardBackgroundColor(getSecondaryBackgroundColor());
            ((CardView) findViewById(R.id.activity_settings_font_size_cv)).setCardBackgroundColor(getSecondaryBackgroundColor());
            ((CardView) findViewById(R.id.cardView1)).setCardBackgroundColor(getSecondaryBackgroundColor());
            ((CardView) findViewById(R.id.cardView2)).setCardBackgroundColor(getSecondaryBackgroundColor());
            ((CardView) findViewById(R.id.cardView3)).setCardBackgroundColor(getSecondaryBackgroundColor());
            ((CardView) findViewById(R.id.cardView4)).setCardBackgroundColor(getSecondaryBackgroundColor());
            ((CardView) findViewById(R.id.cardView5)).setCardBackgroundColor(getSecondaryBackgroundColor());
        }
    }

}
