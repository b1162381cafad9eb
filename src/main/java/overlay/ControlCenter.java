/*
 * Builds a dimmed full-screen overlay holding a rounded panel with a battery line and a
 * four-column grid of tiles. GestureHelper drives it: onSwipeProgress follows a pull, and
 * completeSwipe settles it open or hidden. Each change to visible rebuilds the tiles and the
 * battery text. A tap on a tile either flips a setting and redraws, or hides the center and starts
 * the activity from intentOf. Every visibility change also switches the overlay window between
 * touchable and pass-through through NotificationCenter.setTouchable.
 */
package overlay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.StartRecordActivity;
import com.ralrefen.openlauncher.model.ControlCenterItem;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.widget.CCItemDb;

import org.greenrobot.eventbus.EventBus;

import app.popup.AppPreferences;
import app.popup.EventMessage;
import recorder.ScreenRecorder;
import util.AppLogger;
import util.DimenUtils;

/**
 * The control center overlay, owned by OverlayService and pulled down by GestureHelper: the
 * battery and the user's tiles (ControlCenterItem ids 1 to 20, as SettingsControlCenter orders
 * them). A tap beside the panel or the back key closes it.
 */
public class ControlCenter extends FrameLayout
{
    /**
     * Alpha 0x99 over black dims the screen behind the panel, and onTileClick passes the same
     * colour to the recorder screen.
     */
    private static final int BACKGROUND = 0x99000000;
    /**
     * The icon of each tile id, from 1.
     */
    private static final int[] ICONS = {R.drawable.control_center_ic_flash_off, R.drawable.control_center_ic_location_on,
            R.drawable.control_center_ic_brighness_auto_off, R.drawable.control_center_ic_camera, R.drawable.control_center_ic_alarm,
            R.drawable.control_center_ic_calendar, R.drawable.control_center_ic_battery, R.drawable.control_center_ic_recorder,
            R.drawable.control_center_ic_contact, R.drawable.control_center_ic_phone_call, R.drawable.control_center_ic_search,
            R.drawable.control_center_ic_email, R.drawable.control_center_ic_date, R.drawable.control_center_ic_locale,
            R.drawable.control_center_ic_security, R.drawable.control_center_ic_storage, R.drawable.control_center_ic_calculator,
            R.drawable.control_center_ic_cast, R.drawable.control_center_ic_dark, R.drawable.baseline_screen_rotation_24};

    private final LinearLayout panel;
    private final TextViewExt batteryText;
    private final GridLayout tiles;
    /**
     * The torch state as last set through tile 1, which starts false and flips only after
     * setTorchMode returns.
     */
    private boolean torchOn;

    public ControlCenter(Context context)
    {
        super(context);
        setBackgroundColor(BACKGROUND);
        // A tap on the dimmed area beside the panel closes the center with a fade.
        setOnClickListener(v -> hide(true));
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        // Because the panel is clickable, taps inside it stop there and never reach the outer
        // listener that hides the center.
        panel.setClickable(true);
        // One 16 dp value, in pixels, serves as the padding, the corner radius and the side
        // margins.
        int padding = DimenUtils.dpToPx(context, 16);
        panel.setPadding(padding, padding, padding, padding);
        panel.setBackground(shape(0xE6303030, padding));
        batteryText = new TextViewExt(context);
        batteryText.setTextColor(Color.WHITE);
        batteryText.setGravity(Gravity.CENTER_VERTICAL);
        batteryText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.control_center_ic_battery, 0, 0, 0);
        panel.addView(batteryText);
        tiles = new GridLayout(context);
        tiles.setColumnCount(4);
        panel.addView(tiles);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
        // The top margin is twice the padding, so the panel rests 32 dp below the top edge.
        params.setMargins(padding, padding * 2, padding, padding);
        addView(panel, params);
    }

    private static GradientDrawable shape(int color, int radius)
    {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * Follows a pull: progress runs from 0 to 1 over the distance pulled.
     */
    public void onSwipeProgress(float progress, float distance)
    {
        setAlpha(progress);
        // At progress 0 the panel sits a full CONTROL_CENTER_DISTANCE above its place, at 0.5 it
        // sits half that distance above, and at 1 it is at rest.
        panel.setTranslationY((progress - 1) * GestureHelper.CONTROL_CENTER_DISTANCE);
    }

    /**
     * Ends a pull: open shows the whole panel, otherwise it is hidden.
     */
    public void completeSwipe(boolean open)
    {
        if (open)
        {
            // Made visible before animating, so setVisibility rebuilds the tiles and the battery
            // when the center was hidden.
            setVisibility(View.VISIBLE);
            animate().alpha(1f).setDuration(GestureHelper.ANIMATION_DURATION);
            // Animates from wherever the pull left the panel back to its resting place.
            panel.animate().translationY(0).setDuration(GestureHelper.ANIMATION_DURATION);
        }
        else
        {
            hide(true);
        }
    }

    public void hide(boolean animate)
    {
        if (animate)
        {
            // GONE is set only when the fade ends, so the window stays touchable during the fade
            // and turns pass-through afterwards.
            animate().alpha(0f).setDuration(GestureHelper.ANIMATION_DURATION).withEndAction(() -> setVisibility(View.GONE));
        }
        else
        {
            setVisibility(View.GONE);
        }
    }

    /**
     * The battery level, with its percentage when the preference asks for it.
     */
    public void updateBattery()
    {
        // The capacity property gives the remaining charge as a percentage, for example 57.
        int level = getContext().getSystemService(BatteryManager.class).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        // With the preference off, the text is empty and only the battery icon shows.
        batteryText.setText(AppPreferences.getInstance().isShowBatteryPercent() ? level + "%" : "");
    }

    /**
     * The tiles as the user ordered them; a switched-on tile is light. The recorder's tile shows
     * whether a recording runs. Each tile shows its name under its icon.
     */
    private void drawTiles()
    {
        // Rebuilt from scratch on every draw, so a new order or a toggled state shows the next
        // time.
        tiles.removeAllViews();
        int size = DimenUtils.dpToPx(getContext(), 56);
        int margin = DimenUtils.dpToPx(getContext(), 6);
        int band = size / 2;
        for (ControlCenterItem item : ControlCenterItem.fromIds(getContext(), AppPreferences.getInstance().getControlCenterItems()))
        {
            View tile;
            // Tile 8 shows its state in a CCItemDb, not in the coloured background the other tiles
            // use, so isOn is never asked about it.
            if (item.getId() == 8)
            {
                CCItemDb recorder = new CCItemDb(getContext(), null);
                recorder.setType(2);
                recorder.drawing.active = ScreenRecorder.recordState == 2;
                tile = recorder;
            }
            else
            {
                ImageView icon = new ImageView(getContext());
                // ICONS is indexed from 0, so id 1 takes ICONS[0] and id 20 takes ICONS[19], and
                // an id outside 1 to 20 throws.
                icon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(ICONS[item.getId() - 1]));
                // Icon style 0 tints the icon with the theme colour, and other styles keep the
                // drawable's own colours.
                if (IconPackManager.get().themeConfig.cc.icon_style == 0)
                {
                    icon.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
                }
                icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // On tiles get opaque blue and off tiles a white at about 25% alpha, with corners
                // rounded by a quarter of the tile, 14 dp.
                icon.setBackground(shape(isOn(item.getId()) ? 0xFF2F80ED : 0x40FFFFFF, size / 4));
                tile = icon;
            }
            // With 56 dp tiles, band is 28 dp, so the icon gets 7 dp of top padding and 28 dp of
            // bottom padding, which leaves about 21 dp of height above the label.
            tile.setPadding(0, size / 8, 0, band);
            tile.setContentDescription(item.getName());
            // Each lambda captures its own item, so a tap dispatches the id of the tile that was
            // tapped.
            tile.setOnClickListener(v -> onTileClick(item.getId()));
            FrameLayout cell = new FrameLayout(getContext());
            cell.addView(tile);
            TextViewExt name = new TextViewExt(getContext());
            name.setText(item.getName());
            name.setTextColor(Color.WHITE);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            name.setGravity(Gravity.CENTER);
            name.setMaxLines(2);
            // The label fills the bottom band, laid over the tile's bottom padding inside the
            // cell.
            cell.addView(name, new LayoutParams(LayoutParams.MATCH_PARENT, band, Gravity.BOTTOM));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            // Each cell is 56 dp square with 6 dp of margin on every side, so a column takes 68
            // dp.
            params.setMargins(margin, margin, margin, margin);
            tiles.addView(cell, params);
        }
    }

    private boolean isOn(int id)
    {
        // Only ids 1, 3, 19 and 20 are switches, and every other id reads as off.
        switch (id)
        {
            case 1:
                return torchOn;
            case 3:
                // A missing setting defaults to manual, so it reads as off.
                return Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
            case 19:
                return AppPreferences.getInstance().isDarkMode();
            case 20:
                // Counts as on only when the value is exactly 1, and a missing setting reads as 0.
                return Settings.System.getInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
            default:
                return false;
        }
    }

    /**
     * Switches toggle in place; the other tiles open their screen and close the center.
     */
    private void onTileClick(int id)
    {
        Context context = getContext();
        switch (id)
        {
            case 1:
                try
                {
                    CameraManager cameraManager = context.getSystemService(CameraManager.class);
                    // Uses the first camera id; any exception, including an empty id list, is
                    // logged, and torchOn stays as it was.
                    cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], !torchOn);
                    torchOn = !torchOn;
                }
                catch (Exception e)
                {
                    AppLogger.logException("torch", e);
                }
                break;
            case 3:
                toggleSystemSetting(Settings.System.SCREEN_BRIGHTNESS_MODE);
                break;
            case 19:
                AppPreferences.getInstance().setDarkModeEnabled(!AppPreferences.getInstance().isDarkMode());
                // Posted after the flipped value is saved, so subscribers read the new mode.
                EventBus.getDefault().post(new EventMessage("action_change_darkmode"));
                break;
            case 20:
                toggleSystemSetting(Settings.System.ACCELEROMETER_ROTATION);
                break;
            default:
                // Every id not handled above is a shortcut: the center goes GONE at once, without
                // the fade, before the activity is started.
                hide(false);
                Intent intent = intentOf(id);
                if (id == 8)
                {
                    // The recorder's screen is drawn over the center's own dimmed look.
                    Application.getInstance().backgroundBitmap = null;
                    Application.getInstance().backgroundColor = BACKGROUND;
                }
                // resolveActivity is null when no installed app handles the intent, and then
                // nothing starts, but the center stays hidden either way.
                if (intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).resolveActivity(context.getPackageManager()) != null)
                {
                    context.startActivity(intent);
                }
                // Returns instead of breaking, so the redraw is skipped for a center that is
                // already hidden.
                return;
        }
        // Redraws so the tapped tile's background shows the state just written.
        drawTiles();
    }

    private Intent intentOf(int id)
    {
        // Only shortcut ids arrive here, and any id without a case, such as 18, gets the cast
        // settings.
        switch (id)
        {
            case 2:
                return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            case 4:
                return new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
            case 5:
                return new Intent(AlarmClock.ACTION_SHOW_ALARMS);
            case 6:
                return Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR);
            case 7:
                return new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
            case 8:
                return new Intent(getContext(), StartRecordActivity.class);
            case 9:
                return Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CONTACTS);
            case 10:
                return new Intent(Intent.ACTION_DIAL);
            case 11:
                return new Intent(Intent.ACTION_WEB_SEARCH);
            case 12:
                return Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL);
            case 13:
                return new Intent(Settings.ACTION_DATE_SETTINGS);
            case 14:
                return new Intent(Settings.ACTION_LOCALE_SETTINGS);
            case 15:
                return new Intent(Settings.ACTION_SECURITY_SETTINGS);
            case 16:
                return new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
            case 17:
                return Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALCULATOR);
            default:
                return new Intent(Settings.ACTION_CAST_SETTINGS);
        }
    }

    /**
     * Flips a 0/1 system setting; without the right to write them, the service asks for it.
     */
    private void toggleSystemSetting(String name)
    {
        Context context = getContext();
        // Writing system settings needs the per-app write-settings grant, which canWrite checks.
        if (!Settings.System.canWrite(context))
        {
            hide(false);
            // The center is hidden, then OverlayService gets an action string and title and
            // message pairs to draw its dialog, and the setting is left unchanged.
            OverlayService.startServiceExt(context, "ACION_DRAW_DIALOG", 1, new String[][]{
                    {"title", context.getString(R.string.request_write_settings_title)},
                    {"msg", context.getString(R.string.request_write_settings_msg)},
            });
            return;
        }
        // A value of 1 becomes 0 and any other value, including a missing one read as 0, becomes
        // 1; for brightness mode, 1 is automatic and 0 is manual.
        Settings.System.putInt(context.getContentResolver(), name, Settings.System.getInt(context.getContentResolver(), name, 0) == 1 ? 0 : 1);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only the release of back closes the center, while other keys and the press itself go to
        // the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
        {
            hide(true);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Each time it is shown, the center reads the tiles and the battery again.
     */
    @Override
    public void setVisibility(int visibility)
    {
        // The rebuild runs before super.setVisibility, so the first frame shown already has fresh
        // tiles, and repeated calls while visible skip it.
        if (visibility == View.VISIBLE && getVisibility() != View.VISIBLE)
        {
            drawTiles();
            updateBattery();
        }
        super.setVisibility(visibility);
        // setTouchable does nothing before the view is attached or when its layout params are not
        // window params.
        NotificationCenter.setTouchable(this, visibility == View.VISIBLE);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Applies the touchable state once the window exists, because calls to setVisibility
        // before attachment skipped it.
        NotificationCenter.setTouchable(this, getVisibility() == View.VISIBLE);
    }
}
