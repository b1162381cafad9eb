/*
 * Keeps the launcher's user settings in one lazily created singleton built on the
 * shared-preferences helpers inherited from BasePreferences. Each setting has a typed getter that
 * supplies its own default and a matching setter keyed by a string resource. Several getters
 * compute layout numbers instead of storing them: icon size comes from the screen's short side,
 * the default column count and a stored percentage, and padding, label size and small icon size
 * are all built from that icon size. Grid rows and columns swap keys while the home screen is in
 * landscape, so the grid getters and setters must run the same orientation check. Help tips and
 * dialogs are limited by stored counters and read-once flags, and dark mode, wallpaper darkness
 * and notification colours combine stored values with system or theme state.
 */
package app.popup;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.format.DateFormat;

import androidx.core.content.ContextCompat;

import app.core.BaseApplication;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.huyanh.base.dao.BaseTypeface;
import com.launcher.launcher2022.R;
import util.DimenUtils;
import prefs.BasePreferences;

/**
 * Custom preferences for the application.
 */
public class AppPreferences extends BasePreferences {

    /**
     * The one shared instance, created by getInstance on its first call. It is public and can be
     * read directly, and it stays null until that first call.
     */
    public static AppPreferences instance;

    /**
     * Held in memory only, never persisted. While true, the next consumeHelpCc call returns false
     * once and clears this flag, leaving the stored help flag unchanged for the call after it.
     */
    public boolean skipHelpCc = false;

    private AppPreferences(Context context) {
        super(context);
    }

    /**
     * Builds the instance from the application context on the first call and returns that same
     * object afterwards, so every caller shares one skipHelpCc flag and one preferences store.
     */
    public static AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences(Application.getInstance());
        }
        return instance;
    }

    public int getDockSize() {
        // With nothing stored, falls back to the dockSizeDefault integer resource, so the default
        // can differ per resource configuration. The overload below takes the fallback from the
        // caller instead.
        return getInt(R.string.pref_key__dock_size, BaseApplication.getInstance().getResources().getInteger(R.integer.dockSizeDefault));
    }

    /**
     * Reads the same key as getDockSize(), so a stored value wins over the caller's default.
     */
    public int getDockSize(int defaultSize) {
        return getInt(R.string.pref_key__dock_size, defaultSize);
    }

    public void setDockSize(int dockSize) {
        putInt(R.string.pref_key__dock_size, dockSize);
    }

    public boolean isFirstHelpSwipe() {
        // Reads as true until setFirstHelpSwipe(false) is stored, so a fresh install sees the
        // swipe help as not yet shown.
        return getBoolean(R.string.pref_key_first_help_swipe, true);
    }

    public void setFirstHelpSwipe(boolean firstHelpSwipe) {
        putBoolean(R.string.pref_key_first_help_swipe, firstHelpSwipe);
    }

    public String getDateText() {
        // Joins the three helper texts as "<weekday>, <month> <day>", with a comma after the
        // weekday and a single space before the day.
        return DefaultLauncherHelper.getDayOfWeekText() + ", " + DefaultLauncherHelper.getMonthText() + " " + DefaultLauncherHelper.getDayText();
    }

    /**
     * The 24-hour choice comes from isUse24hTimeFormat, which follows the system setting until the
     * user stores a value.
     */
    public String getCurrentTimeText() {
        boolean is24 = isUse24hTimeFormat();
        // "HH" gives hours 0 to 23, while "hh" gives 1 to 12 with no AM/PM marker.
        return DimenUtils.formatTime(System.currentTimeMillis(), is24 ? "HH:mm" : "hh:mm");
    }

    public boolean isFirstAddDock() {
        // True until setFirstAddDock(false) is stored.
        return getBoolean(R.string.pref_key_is_first_add_dock, true);
    }

    public void setFirstAddDock(boolean firstAddDock) {
        putBoolean(R.string.pref_key_is_first_add_dock, firstAddDock);
    }

    public void setNotificationTimeColor(int color) {
        putInt(R.string.pref_key__notification_time_color, color);
    }

    public boolean isEnableAudioRecorder() {
        // Enabled by default; only an explicit setEnableAudioRecorder(false) turns it off.
        return getBoolean(R.string.pref_key__enable_audio_recorder, true);
    }

    public void setEnableAudioRecorder(boolean enableAr) {
        putBoolean(R.string.pref_key__enable_audio_recorder, enableAr);

    }

    public int getDesktopBackgroundIconColor() {
        // With nothing stored, the default_background_icon colour resource is resolved through the
        // stored context on each read.
        return getInt(R.string.pref_key__desktop_background_icon_color, ContextCompat.getColor(context, R.color.default_background_icon));
    }

    public void setFirstCategoryApps(boolean firstCategoryApps) {
        putBoolean(R.string.pref_key_is_first_category_apps, firstCategoryApps);
    }

    public boolean isFirstCategoryApps() {
        // True until setFirstCategoryApps(false) is written.
        return getBoolean(R.string.pref_key_is_first_category_apps, true);
    }

    public boolean isWeatherForceUpdate() {
        // False unless setWeatherForceUpdate(true) has been stored.
        return getBoolean(R.string.pref_key__weather_force_update, false);
    }

    public void setWeatherForceUpdate(boolean flag) {
        putBoolean(R.string.pref_key__weather_force_update, flag);
    }

    public boolean isLockScreenEnable() {
        return getBoolean(R.string.pref_key__lock_screen_enable, true);
    }

    public void setLockScreenEnable(boolean enable) {
        putBoolean(R.string.pref_key__lock_screen_enable, enable);
    }

    public void setNotificationTitleColor(int color) {
        putInt(R.string.pref_key__notification_title_color, color);
    }

    /**
     * Reads 0 when unset; the value is whatever int setWeatherUnits last stored.
     */
    public int getWeatherUnits() {
        return getInt(R.string.pref_key__weather_units, 0);
    }

    public int getBaseIconSize() {
        // Another name for getIconSize. The label size, both paddings and the small icon size are
        // all computed through this method, so a change to getIconSize moves every one of them.
        return getIconSize();
    }

    public boolean isLockScreenSecurityEnable() {
        return getBoolean(R.string.pref_key__lock_screen_security_enable, false);
    }

    public void setAppLockPassword(String password) {
        putString(R.string.pref_key__pass_app_lock, password);
    }

    public void setWeatherUnits(int value) {
        putInt(R.string.pref_key__weather_units, value);
    }

    public void setShowMore(boolean show) {
        putBoolean(R.string.pref_key_sh_show_more, show);
    }

    /**
     * Worked example with a short side of 1080, a default column count of 4 and a stored
     * percentage of 90: 1080 / 4 = 270, / 2 = 135, * 90 = 12150, / 100 = 121.
     */
    public int getIconSize() {
        // Integer arithmetic runs left to right, so each division truncates before the next step.
        // The base uses the default column count, not the user's grid count, so icon size does
        // not change when the grid changes.
        return BaseApplication.getInstance().getScreenShortSide() / BaseApplication.getInstance().getResources().getInteger(R.integer.columnCountDefault) / 2 * getPercentIconSize() / 100;
    }

    public boolean isShowMore() {
        // With nothing stored, the isTablet boolean resource decides, so devices where that
        // resource is true show more by default and the others do not.
        return getBoolean(R.string.pref_key_sh_show_more, Application.getInstance().getResources().getBoolean(R.bool.isTablet));
    }

    public boolean isInitDone() {
        // False on a fresh install, and stays false until setInitDone(true) is stored.
        return getBoolean(R.string.pref_key__vit_lo_khi_init, false);
    }

    public void setContentPasscode(String value) {
        putString(R.string.pref_key__content_passcode, value);
    }

    public int getLabelColor() {
        return getInt(R.string.pref_key__label_color, Color.WHITE);
    }

    /**
     * With an icon size of 121 and a theme text_size of 100: 121 * 0.2 = 24.2, * 1.0 = 24.2; a
     * text_size of 80 gives about 19.4.
     */
    public float getLabelTextSize() {
        // The label size scales with the icon and with the theme's text_size percentage.
        return getBaseIconSize() * 0.2f * (IconPackManager.get().themeConfig.home.text_size / 100f);
    }

    public void setPercentIconSize(int value) {
        putInt(R.string.pref_key__percent_icon_size, value);
    }

    public void incrementFolderNamePosition() {
        // Reads the current position, 1 when unset, and stores one more, so the first call on a
        // fresh install stores 2. There is no upper bound.
        putInt(R.string.pref_key__folder_name_position, getFolderNamePosition() + 1);
    }

    public float getLabelTotalHeight() {
        // Adds the app_item_view_label_margin_top dimension resource to the label text size, so it
        // inherits that size's dependence on icon size and theme.
        return getLabelTextSize() + BaseApplication.getInstance().getResources().getDimension(R.dimen.app_item_view_label_margin_top);
    }

    public long getLastWeatherUpdateTime() {
        // 0 when no update time has ever been stored.
        return getLong(R.string.pref_key__last_time_update_weather, 0);
    }

    public void setLockScreenSecurityStyle(int style) {
        putInt(R.string.pref_key__lock_screen_security_style, style);
    }

    public void incrementSwipeToMoreWidgets() {
        // The counter starts at 0 when unset and grows by one per call;
        // shouldShowSwipeToMoreWidgets compares it with 2.
        putInt(R.string.pref_key__swipe_to_more_widgets, getInt(R.string.pref_key__swipe_to_more_widgets, 0) + 1);
    }

    public int getNotificationMsgColor() {

        // Dark and light modes share one stored key and differ only in the fallback, white in dark
        // mode and black in light mode. A stored colour is therefore used in both modes until
        // clearNotificationColors removes it.
        if (isDarkMode()) {
            return getInt(R.string.pref_key__notification_msg_color, Color.WHITE);
        } else {
            return getInt(R.string.pref_key__notification_msg_color, Color.BLACK);
        }
    }

    public void setLastWeatherUpdateTime(long time) {
        putLong(R.string.pref_key__last_time_update_weather, time);
    }

    public void setStatusDialogRate(int value) {
        putInt(R.string.pref_key_status_dialog_rate, value);
    }

    public String getDefaultAppPackage(int position) {
        // The key is the prefix resource with the position appended in decimal, so position 3
        // reads "<prefix>3". An unset slot reads as the empty string.
        return getStringForKey(context.getString(R.string.pref_key__app_default_) + position, "");
    }

    public int getNotificationTimeColorValue() {
        // Same one-key-two-fallbacks pattern, here with the Dark_TextColorHint and black50 colour
        // resources as the defaults.
        if (isDarkMode()) {
            return getInt(R.string.pref_key__notification_time_color, ContextCompat.getColor(context, R.color.Dark_TextColorHint));
        } else {
            return getInt(R.string.pref_key__notification_time_color, ContextCompat.getColor(context, R.color.black50));
        }
    }

    public void setStyleAppLock(int value) {
        putInt(R.string.pref_key__style_app_lock, value);
    }

    public void setDefaultAppPackage(int position, String value) {
        // Uses the same prefix-plus-position key as getDefaultAppPackage, so the position given
        // here must match the one read back.
        putStringForKey(context.getString(R.string.pref_key__app_default_) + position, value);
    }

    public int getNotificationTitleColorValue() {

        // Title colour follows the same rule as the message colour: one stored key, with white or
        // black as the fallback by mode.
        if (isDarkMode()) {
            return getInt(R.string.pref_key__notification_title_color, Color.WHITE);
        } else {
            return getInt(R.string.pref_key__notification_title_color, Color.BLACK);
        }
    }

    public boolean shouldShowLsDialog() {
        // The counter starts at 0, so this is true for counts 0 and 1 and false from 2 on; it
        // changes only through incrementLsDialogShow.
        return getInt(R.string.pref_key_ls_dialog_show, 0) < 2;
    }

    public void setStyleHomeBar(int value) {
        putInt(R.string.pref_key__style_home_bar, value);
    }

    public int getAppLockFingerprint() {
        // -1 when nothing is stored, which setAppLockFingerprint overwrites with the position it
        // is given.
        return getInt(R.string.pref_key__app_lock_using_fingerprint, -1);
    }

    /**
     * With a default horizontal padding of 59: 59 * 5 = 295, / 6 = 49.
     */
    public int getVerticalPadding() {
        // Five sixths of the default horizontal padding, truncated.
        return getDefaultHorizontalPadding() * 5 / 6;
    }

    public void incrementLsDialogShow() {
        // Read, add one and write back, starting from 0 when unset.
        putInt(R.string.pref_key_ls_dialog_show, getInt(R.string.pref_key_ls_dialog_show, 0) + 1);
    }

    public void setToastPopupAppItem(int position) {
        putInt(R.string.pref_key__toast_popup_app_item, position);
    }

    /**
     * Returns true whatever is stored; no preference is read.
     */
    public boolean isAlwaysEnabled() {
        return true;
    }

    /**
     * Worked example with a short side of 1080, a grid count of 4 and an icon size of 121: 1080 -
     * 484 = 596, / 5 = 119, / 2 = 59. The user's grid count is used here, unlike in
     * getDefaultHorizontalPadding.
     */
    public int getHorizontalPadding() {
        // Splits the space left after the icons into gridCount+1 equal gaps, then halves each one.
        // The result is negative if the icons are wider than the screen.
        return (BaseApplication.getInstance().getScreenShortSide() - getGridCount() * getBaseIconSize()) / (getGridCount() + 1) / 2;
    }

    public boolean isCastHelp() {
        // True until disableCastHelp stores false; nothing in this class sets it back to true.
        return getBoolean(R.string.pref_key_cast_help, true);
    }

    public int getLsCustomHeaderColor() {
        return getInt(R.string.pref_key__ls_custom_header_color, Color.WHITE);
    }

    public void setInitDone(boolean initDone) {
        putBoolean(R.string.pref_key__vit_lo_khi_init, initDone);
    }

    public void disableCastHelp() {
        putBoolean(R.string.pref_key_cast_help, false);
    }

    public int getDefaultHorizontalPadding() {
        // Same formula as getHorizontalPadding, but with the default column count and getIconSize,
        // so the result does not move when the user changes the grid. getVerticalPadding is built
        // from this value.
        return (BaseApplication.getInstance().getScreenShortSide() - BaseApplication.getInstance().getResources().getInteger(R.integer.columnCountDefault) * getIconSize()) / (BaseApplication.getInstance().getResources().getInteger(R.integer.columnCountDefault) + 1) / 2;
    }

    public void setLsCustomHeaderColor(int value) {
        putInt(R.string.pref_key__ls_custom_header_color, value);
    }

    public void setHomeBarShadow(boolean enable) {
        putBoolean(R.string.pref_key__home_bar_shadow, enable);
    }

    public void setCcExtHome(boolean enable) {
        putBoolean(R.string.pref_key_cc_ext_home, enable);
    }

    public String getAppLockPassword() {
        // An unset password reads as the empty string, the same value an explicit empty password
        // would give.
        return getString(R.string.pref_key__pass_app_lock, "");
    }

    public Typeface getLsCustomTypeface() {
        try {
            // The face and weight keys default separately, so a stored weight with no stored face
            // gives Roboto in that weight.
            int code = getInt(R.string.pref_key__ls_custom_header_typeface, BaseTypeface.STYLE.Roboto.ordinal());
            int typeFaceInt = getInt(R.string.pref_key__ls_custom_header_typeface_int, Typeface.NORMAL);
            // The stored face index picks a BaseTypeface.STYLE by ordinal. An index outside the
            // enum's range throws, and the catch below then returns Roboto regular.
            BaseTypeface.STYLE style = BaseTypeface.STYLE.values()[code];
            // Stored weight codes: 0 regular, 1 medium, 2 thin, 5 bold, 6 italic
            switch (typeFaceInt) {
                case 0:
                    return style.getRegular();
                case 1:
                    return style.getMedium();
                case 2:
                    return style.getThin();
                case 5:
                    return style.getBold();
                case 6:
                    return style.getItalic();
            }
            // Any weight code not listed above renders as regular.
            return style.getRegular();
        } catch (Exception e) {
            // Any exception in the lookup, including a bad ordinal or a failure inside a style
            // getter, gives Roboto regular.
            return BaseTypeface.STYLE.Roboto.getRegular();
        }
    }

    public void setHomeBarTimeShow(int value) {
        putInt(R.string.pref_key__home_bar_time_show, value);
    }

    public boolean isCcExtHome() {
        // True on a fresh install until setCcExtHome(false) is stored.
        return getBoolean(R.string.pref_key_cc_ext_home, true);
    }

    public String getContentPasscode() {
        // Empty string when no passcode has been stored.
        return getString(R.string.pref_key__content_passcode, "");
    }

    public void setLsCustomTypeface(BaseTypeface.STYLE style, int typefaceInt) {
        // Stores the enum ordinal, not its name, so reordering the BaseTypeface.STYLE constants
        // would change which face a saved value maps to. Both keys are written each time.
        putInt(R.string.pref_key__ls_custom_header_typeface, style.ordinal());
        putInt(R.string.pref_key__ls_custom_header_typeface_int, typefaceInt);
    }

    public void setHomeBarVibrate(boolean enabled) {
        putBoolean(R.string.pref_key__home_bar_vibrate, enabled);
    }

    public boolean shouldShowToastRecorder() {
        // True for counts 0, 1 and 2; only incrementCcToastRecorder advances the count.
        return getInt(R.string.pref_key_cc_toast_recorder, 0) < 3;
    }

    public int getPercentIconSize() {
        // This stored percentage is the last factor in getIconSize. With nothing stored, it comes
        // from the defaultIconSize integer resource.
        return getInt(R.string.pref_key__percent_icon_size, BaseApplication.getInstance().getResources().getInteger(R.integer.defaultIconSize));
    }

    public int getLsCustomTypefaceInt() {
        // Returns the raw weight code; getLsCustomTypeface turns that code into a face.
        return getInt(R.string.pref_key__ls_custom_header_typeface_int, Typeface.NORMAL);
    }

    public void setShowBatteryPercent(boolean show) {
        putBoolean(R.string.pref_key__show_battery_percent, show);
    }

    public void incrementCcToastRecorder() {
        putInt(R.string.pref_key_cc_toast_recorder, getInt(R.string.pref_key_cc_toast_recorder, 0) + 1);
    }

    public int getFolderNamePosition() {
        // Starts at 1 when unset; incrementFolderNamePosition builds on this value.
        return getInt(R.string.pref_key__folder_name_position, 1);
    }

    public BaseTypeface.STYLE getLsCustomTypefaceStyle() {
        try {
            int code = getInt(R.string.pref_key__ls_custom_header_typeface, BaseTypeface.STYLE.Roboto.ordinal());
            // Same ordinal lookup as getLsCustomTypeface; an out-of-range index falls to Roboto.
            return BaseTypeface.STYLE.values()[code];
        } catch (Exception e) {
            return BaseTypeface.STYLE.Roboto;
        }
    }

    public boolean shouldShowToastVolume() {
        // True while the volume toast counter is below 3, that is for counts 0, 1 and 2.
        return getInt(R.string.pref_key_cc_toast_volume, 0) < 3;
    }

    public int getLockScreenSecurityStyle() {
        // -1 when unset. Only stored values 0 and 1 pass through the switch below; a stored 5, for
        // example, also comes back as -1.
        int savedStyle = getInt(R.string.pref_key__lock_screen_security_style, -1);
        switch (savedStyle) {
            case 0:
            case 1:
                return savedStyle;
            default:
                return -1;
        }
    }

    public void setLsSystem(boolean flag) {
        putBoolean(R.string.pref_key_ls_system, flag);
    }

    public void setNotificationShowPermissionRequest(boolean show) {
        putBoolean(R.string.pref_key__notification_show_permission_request, show);
    }

    public void incrementCcToastVolume() {
        putInt(R.string.pref_key_cc_toast_volume, getInt(R.string.pref_key_cc_toast_volume, 0) + 1);
    }

    public int getStatusDialogRate() {
        // 0 when unset. setStatusDialogRate can overwrite the value that incrementStatusDialogRate
        // builds on.
        return getInt(R.string.pref_key_status_dialog_rate, 0);
    }

    public boolean isLsSystem() {
        return getBoolean(R.string.pref_key_ls_system, false);
    }

    public boolean isNotificationShowPermissionRequest() {
        return getBoolean(R.string.pref_key__notification_show_permission_request, true);
    }

    public void incrementStatusDialogRate() {
        putInt(R.string.pref_key_status_dialog_rate, getStatusDialogRate() + 1);
    }

    public int getStyleAppLock() {
        // -1 when no style has been stored.
        return getInt(R.string.pref_key__style_app_lock, -1);
    }

    public int nextSmchildAddWidgetDefault(boolean isCheckOut) {
        // Returns the stored index, 0 when unset. Only when isCheckOut is true is index + 1
        // written, so checked-out calls give 0, 1, 2 in turn, while calls with false keep
        // returning the same value.
        int indexCurrent = getInt(R.string.pref_key_smchild_add_widget_default, 0);
        if (isCheckOut) {
            putInt(R.string.pref_key_smchild_add_widget_default, indexCurrent + 1);
        }
        return indexCurrent;
    }

    public boolean isDarkMode() {
        // Mode 1 forces dark. Mode 2 follows the night bits of the current configuration. Any
        // other value, including 0, gives light.
        int darkMode = getDarkMode();
        boolean darkModeEnable = false;
        // Mode 2 follows the system night mode
        if (darkMode == 2) {
            // Masking keeps only the night-mode bits of uiMode. If those bits are
            // UI_MODE_NIGHT_UNDEFINED, neither case matches and the result stays false.
            switch (BaseApplication.getInstance().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                case Configuration.UI_MODE_NIGHT_NO:
                    darkModeEnable = false;
                    break;
                case Configuration.UI_MODE_NIGHT_YES:
                    darkModeEnable = true;
                    break;
            }
        }
        if (darkMode == 1) {
            darkModeEnable = true;
        }
        return darkModeEnable;
    }

    public int getStyleHomeBar() {
        // 0 when unset.
        return getInt(R.string.pref_key__style_home_bar, 0);
    }

    public void setApplockPin4digit(boolean en) {
        putBoolean(R.string.pref_key__applock_pin_4digit, en);
    }

    public boolean shouldShowSwipeToMoreWidgets() {
        // True for counts 0 and 1 of the counter that incrementSwipeToMoreWidgets raises.
        return getInt(R.string.pref_key__swipe_to_more_widgets, 0) < 2;
    }

    public int getDarkMode() {
        // Unset reads as 2, so a fresh install follows the system night mode.
        return getInt(R.string.pref_key_dark_mode, 2);
    }

    public int getToastPopupAppItem() {
        return getInt(R.string.pref_key__toast_popup_app_item, 0);
    }

    public boolean isApplockPin4digit() {
        // False unless setApplockPin4digit(true) has been stored.
        return getBoolean(R.string.pref_key__applock_pin_4digit, false);
    }

    public int getTabletOrientation() {
        // Unset reads as ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
        return getInt(R.string.pref_key__tablet_orientation, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setDarkWallpaper(boolean en) {
        putBoolean(R.string.pref_key__dark_wallpaper, en);
    }

    public void setGoneSmBanner(boolean en) {
        putBoolean(R.string.pref_key__gone_sm_banner, en);
    }

    public void setLcPin4digit(boolean en) {
        putBoolean(R.string.pref_key__lc_pin_4digit, en);
    }

    public void setTabletOrientation(int index) {
        putInt(R.string.pref_key__tablet_orientation, index);
    }

    public String getDataWidgetPhoto(int widgetId) {
        // A per-widget key made of the prefix resource plus the widget id in decimal; the empty
        // string when no photo is stored.
        return getStringForKey(BaseApplication.getInstance().getString(R.string.pref_key_data_widget_photo_) + widgetId, "");
    }

    public boolean isGoneSmBanner() {
        return getBoolean(R.string.pref_key__gone_sm_banner, false);
    }

    public boolean isLcPin4digit() {
        return getBoolean(R.string.pref_key__lc_pin_4digit, false);
    }

    public boolean isTabletPortrait() {
        // The orientation is read with the same default as getTabletOrientation, so both methods
        // agree on an unset value.
        int tablet = getInt(R.string.pref_key__tablet_orientation, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Portrait and reverse portrait both count as portrait; unset means portrait.
        return (tablet == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) || (tablet == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
    }

    public void setDataWidgetPhoto(int widgetId, String url) {
        // Writes under the same prefix-plus-id key that getDataWidgetPhoto reads.
        putStringForKey(BaseApplication.getInstance().getString(R.string.pref_key_data_widget_photo_) + widgetId, url);
    }

    public boolean consumeHelpCc() {
        if (skipHelpCc) {
            skipHelpCc = false;
            return false;
        }
        // Reads the flag and then stores false, so outside the skipHelpCc case this returns true
        // only on the first call on a fresh install.
        boolean helpCc = getBoolean(R.string.pref_key_help_cc, true);
        putBoolean(R.string.pref_key_help_cc, false);
        return helpCc;
    }

    public void clearNotificationColors() {
        // Removing both keys makes the title and message getters fall back to their mode-dependent
        // defaults again.
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.remove(getKey(R.string.pref_key__notification_title_color));
        editor.apply();

        editor = sharedPreferences.edit();
        editor.remove(getKey(R.string.pref_key__notification_msg_color));
        editor.apply();
    }

    public int getTheme() {
        // 0 when unset.
        return getInt(R.string.pref_key__theme, 0);
    }

    public long getDataWidgetPhotoNew(long widgetId) {
        // -1 when nothing is stored. The getter takes a long id and the setter an int id, but both
        // append decimal digits to the same prefix, so equal ids give the same key.
        return getLongForKey(BaseApplication.getInstance().getString(R.string.pref_key_data_widget_photo_new_) + widgetId, -1);
    }

    public boolean shouldShowFlashlightCameraCancel() {
        // The counter advances on every call, even when the result is false. The method therefore
        // returns true on the first three calls and false afterwards, and a call made only to
        // check still uses up one showing.
        int countShow = getInt(R.string.pref_key_lockscreen_help_flashlight_camera_cancel, 0);
        putInt(R.string.pref_key_lockscreen_help_flashlight_camera_cancel, countShow + 1);
        return countShow < 3;
    }

    public void setRotate(boolean value) {
        putBoolean(R.string.pref_key__rotate, value);
    }

    public void setTheme(int index) {
        putInt(R.string.pref_key__theme, index);
    }

    public void setDataWidgetPhotoNew(int widgetId, long idPhoto) {
        putLongForKey(BaseApplication.getInstance().getString(R.string.pref_key_data_widget_photo_new_) + widgetId, idPhoto);
    }

    public boolean shouldShowFlashlightCameraOk() {
        // Same self-advancing counter as shouldShowFlashlightCameraCancel, but limited to the
        // first two calls.
        int countShow = getInt(R.string.pref_key_lockscreen_help_flashlight_camera_ok, 0);
        putInt(R.string.pref_key_lockscreen_help_flashlight_camera_ok, countShow + 1);
        return countShow < 2;
    }

    public boolean isRotate() {
        // False unless setRotate(true) has been stored.
        return getBoolean(R.string.pref_key__rotate, false);
    }

    public void setTouchAnimation(boolean value) {
        putBoolean(R.string.pref_key__touch_animation, value);
    }

    public void setDenyHomePermission(boolean flag) {
        putBoolean(R.string.pref_key__deny_home_permission, flag);
    }

    public boolean consumeHelpCenterExtAcc() {
        // A read-once flag: it stores false before returning, so only the first call on a fresh
        // install returns true.
        boolean flag = getBoolean(R.string.pref_key_help_center_ext_acc, true);
        putBoolean(R.string.pref_key_help_center_ext_acc, false);
        return flag;
    }

    public void setAppLockFingerprint(int pos) {
        putInt(R.string.pref_key__app_lock_using_fingerprint, pos);
    }

    public boolean isTouchAnimation() {
        return getBoolean(R.string.pref_key__touch_animation, true);
    }

    public boolean isDenyHomePermission() {
        return getBoolean(R.string.pref_key__deny_home_permission, false);
    }

    public void setHelpDock(boolean value) {
        putBoolean(R.string.pref_key_help_dock, value);
    }

    public void setQueueRestart(boolean value) {
        // Uses commit, which writes synchronously and returns only after the write; resetIconPack
        // sets this flag just before releasing the icon pack.
        sharedPreferences.edit().putBoolean(context.getString(R.string.pref_key__queue_restart), value).commit();
    }

    public boolean isQueueRestart() {
        return getBoolean(R.string.pref_key__queue_restart, false);
    }

    public float getTouchAlpha() {
        // A float read with 100 as the unset value; getTouchPanelAlpha uses the same default.
        return getFloat(R.string.pref_key__touch_alpha, 100);
    }

    public void setDesktopStatusBar(boolean value) {
        putBoolean(R.string.pref_key__desktop_status_bar, value);
    }

    public boolean isHelpDock() {
        return getBoolean(R.string.pref_key_help_dock, true);
    }

    public void setDarkMode(int state) {
        putInt(R.string.pref_key_dark_mode, state);
    }

    public String getTouchPackageName(int index) {
        // The key is the prefix plus the index in decimal; an empty slot reads as the empty
        // string.
        return getStringForKey(context.getString(R.string.pref_key__touch_package_name_child_) + index, "");
    }

    public boolean isDesktopStatusBar() {
        return getBoolean(R.string.pref_key__desktop_status_bar, true);
    }

    public boolean isHomeBarShadow() {
        return getBoolean(R.string.pref_key__home_bar_shadow, true);
    }

    public void setDarkModeEnabled(boolean isChecked) {
        // Turning the switch off stores 0, which forces light, rather than returning to the
        // system-following mode 2; only setDarkMode(2) restores that mode.
        if (isChecked) {
            setDarkMode(1);
        } else {
            setDarkMode(0);
        }
    }

    public void setTouchPackageName(int index, String packageName) {
        putStringForKey(context.getString(R.string.pref_key__touch_package_name_child_) + index, packageName);
    }

    public void setDockViewPager(boolean value) {
        putBoolean(R.string.pref_key__dock_view_pager, value);
    }

    public int getHomeBarTimeShow() {
        return getInt(R.string.pref_key__home_bar_time_show, 0);
    }

    public void setDesktopBackgroundColor(int color) {
        putInt(R.string.pref_key__desktop_background_color, color);
    }

    public int getTouchCustomAction(int index) {
        // Index 0 defaults to action 1, which getTouchActionLabel labels as open menu; every other
        // index defaults to 0, labelled none.
        if (index == 0) {
            return getIntForKey(context.getString(R.string.pref_key__touch_custom_action_) + index, 1);
        }
        return getIntForKey(context.getString(R.string.pref_key__touch_custom_action_) + index, 0);
    }

    public boolean isAlwaysAllowed() {
        // Always returns true; no stored value is consulted.
        return true;
    }

    public boolean isHomeBarVibrate() {
        return getBoolean(R.string.pref_key__home_bar_vibrate, true);
    }

    // In landscape, rows and columns are swapped
    public void setGridColumns(int columnCount) {
        // In landscape, the columns setting is stored under the rows key. Getters and setters
        // must use the same swap, or the values will cross over.
        if (Home.instance != null && Home.instance.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // When Home.instance is null, the portrait keys below are used, the same rule the grid
            // getters apply.
            putInt(R.string.pref_key__desktop_rows, columnCount);
        } else {
            putInt(R.string.pref_key__desktop_columns, columnCount);
        }
    }

    public void setTouchCustomAction(int index, int action) {
        // Writes under the same prefix-plus-index key that getTouchCustomAction reads.
        putIntForKey(context.getString(R.string.pref_key__touch_custom_action_) + index, action);
    }

    public void setHomeSettingUp(boolean value) {
        putBoolean(R.string.pref_key__home_setting_up, value);
    }

    public boolean isHomeSettingUp() {
        return getBoolean(R.string.pref_key__home_setting_up, true);
    }

    public void setDesktopFullscreen(boolean value) {
        putBoolean(R.string.pref_key__desktop_fullscreen, value);
    }

    /**
     * With a base icon size of 121: 121 * 0.93 = 112.53, which becomes 112.
     */
    public int getSmallIconSize() {
        // Truncates toward zero.
        return (int) (getBaseIconSize() * 0.93f);
    }

    public void setEnableCcExt(boolean value) {
        putBoolean(R.string.pref_key_enable_cc_ext, value);
    }

    public boolean isEnableCcExt() {
        return getBoolean(R.string.pref_key_enable_cc_ext, true);
    }

    public void setDesktopShowPositionIndicator(boolean value) {
        putBoolean(R.string.pref_key__desktop_show_position_indicator, value);
    }

    public void setEnableCenterExtAcc(boolean value) {
        putBoolean(R.string.pref_key_enable_center_ext_acc, value);
    }

    public boolean isEnableCenterExtAcc() {
        // Disabled by default, unlike most feature flags here, which default to true.
        return getBoolean(R.string.pref_key_enable_center_ext_acc, false);
    }

    public void setEffectDesktop(int typeSave) {
        putInt(R.string.pref_key_effect_desktop, typeSave);
    }

    public String getTouchActionLabel(int index) {
        // Codes 0 to 9 map to string resources; any other code, including a negative one, returns
        // the empty string.
        switch (getTouchCustomAction(index)) {
            case 0:
                return Application.getInstance().getString(R.string.settings_touch_custom_action_none);
            case 1:
                return Application.getInstance().getString(R.string.settings_touch_custom_action_open_menu);
            case 2:
                return Application.getInstance().getString(R.string.touch_panel_home);
            case 3:
                return Application.getInstance().getString(R.string.settings_touch_custom_action_back);
            case 4:
                return Application.getInstance().getString(R.string.touch_panel_recent);
            case 5:
                return Application.getInstance().getString(R.string.touch_panel_notification);
            case 6:
                return Application.getInstance().getString(R.string.settings_title_cc);
            case 7:
                return Application.getInstance().getString(R.string.touch_panel_devices_power);
            case 8:
                return Application.getInstance().getString(R.string.touch_panel_devices_screenshot);
            case 9:
                return Application.getInstance().getString(R.string.touch_panel_devices_lock);
            default:
                return "";
        }

    }

    public boolean consumeFirstResizeWidget(int id) {
        // The key is the prefix plus the widget id. The first call for an id returns true and
        // stores false, so each id reports true only once.
        boolean first = getBooleanForKey(BaseApplication.getInstance().getString(R.string.pref_key_first_resize_widget_) + id, true);
        putBooleanForKey(BaseApplication.getInstance().getString(R.string.pref_key_first_resize_widget_) + id, false);
        return first;
    }

    public boolean shouldShowTutorial(String key) {
        // The stored flag stays true until the tutorial has been shown.
        return getBooleanForKey(BaseApplication.getInstance().getString(R.string.pref_key_tutorial_) + key, true);

    }

    public void markTutorialShown(String key) {
        // Writes false under the same key that shouldShowTutorial reads, so the tutorial for that
        // key is reported as shown from then on.
        putBooleanForKey(BaseApplication.getInstance().getString(R.string.pref_key_tutorial_) + key, false);
    }

    public boolean isFirstLsExt() {
        return getBoolean(R.string.pref_key__first_ls_ext, true);
    }

    public void setFirstLsExt(boolean value) {
        putBoolean(R.string.pref_key__first_ls_ext, value);
    }

    public int getVersionDb() {
        // Unset reads as 1.
        return getInt(R.string.pref_key__version_db, 1);
    }

    public boolean isUse24hTimeFormat() {
        // With nothing stored, this follows the system 24-hour setting at the time of the call, so
        // it tracks the system until the user stores a choice.
        return getBoolean(R.string.pref_key__use_24h_time_format, DateFormat.is24HourFormat(Application.getInstance()));
    }

    public void setVersionDb(int index) {
        putInt(R.string.pref_key__version_db, index);
    }

    public boolean isFirstShowHomeBar() {
        return getBoolean(R.string.pref_key__first_show_home_bar, true);
    }

    public int getDesktopBackgroundColor() {
        // The unset default 0 is a fully transparent ARGB colour.
        return getInt(R.string.pref_key__desktop_background_color, 0);
    }

    public void setFirstShowHomeBar(boolean value) {
        putBoolean(R.string.pref_key__first_show_home_bar, value);
    }

    public void setUse24hTimeFormat(boolean is24) {
        putBoolean(R.string.pref_key__use_24h_time_format, is24);
    }

    public void setLabelColor(int color) {
        putInt(R.string.pref_key__label_color, color);
    }

    public int getGridCount() {
        // Mirrors setGridColumns: in landscape, the rows key is read. Note that the defaults
        // also swap, to 6 here and the default column count in getGridRows.
        if (Home.instance != null && Home.instance.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return getInt(R.string.pref_key__desktop_rows, 6);
        }
        // Unset in portrait, this is the default column count, the same divisor getIconSize uses,
        // so an untouched grid gives getHorizontalPadding equal to getDefaultHorizontalPadding.
        return getInt(R.string.pref_key__desktop_columns, BaseApplication.getInstance().getResources().getInteger(R.integer.columnCountDefault));
    }

    public boolean isEnableSearchContacts() {
        return getBoolean(R.string.pref_key__enable_search_contacts, true);
    }

    public void setEnableSearchContacts(boolean value) {
        putBoolean(R.string.pref_key__enable_search_contacts, value);
    }

    public int getWeatherDelayTime() {
        return getInt(R.string.pref_key__weather_delay_time, 60);
    }

    public int getEffectDesktop() {
        // Any stored index at or past the options length is replaced by 0, and that 0 is written
        // back. With five options, for example, a stored 7 returns 0 and stores 0.
        int i = getInt(R.string.pref_key_effect_desktop, 0);
        if (i >= PageEffect.options.length) {
            setEffectDesktop(0);
            i = 0;
        }
        return i;
    }

    public void setLockScreenSecurityEnable(boolean enable) {
        putBoolean(R.string.pref_key__lock_screen_security_enable, enable);
    }

    public void setWeatherDelayTime(int weatherDelayTime) {
        putInt(R.string.pref_key__weather_delay_time, weatherDelayTime);
    }

    public int getGridRows() {
        // In landscape the columns key holds the rows setting, so its column-count default applies
        // here; in portrait the rows key is read, with 6 as its default.
        if (Home.instance != null && Home.instance.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return getInt(R.string.pref_key__desktop_columns, BaseApplication.getInstance().getResources().getInteger(R.integer.columnCountDefault));
        }
        return getInt(R.string.pref_key__desktop_rows, 6);
    }

    public void setNotificationMsgColor(int color) {
        putInt(R.string.pref_key__notification_msg_color, color);

    }

    public float getTouchPanelAlpha() {
        return getFloat(R.string.pref_key__touch_panel_alpha, 100);
    }

    public int getTouchPositionX() {
        return getInt(R.string.pref_key__touch_position_x, 0);
    }

    public void setIconPack(String iconPackId) {
        putString(R.string.pref_key_icon_pack, iconPackId);
    }

    public void setTouchPositionY(int position) {
        putInt(R.string.pref_key__touch_position_y, position);
    }

    public String getIconPack() {
        // With nothing stored, this returns the launcher's own package name, the same value
        // resetIconPack writes.
        return getString(R.string.pref_key_icon_pack, BaseApplication.getInstance().getPackageName());
    }

    public void setGridRows(int rows) {
        // Mirror of setGridColumns: a rows value is written under the columns key while in
        // landscape.
        if (Home.instance != null && Home.instance.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            putInt(R.string.pref_key__desktop_columns, rows);
        } else {
            putInt(R.string.pref_key__desktop_rows, rows);
        }
    }

    public int getTouchPositionY() {
        // The unset Y position is 400, while the unset X position is 0.
        return getInt(R.string.pref_key__touch_position_y, 400);
    }

    public void setSafeInsetLeft(int position) {
        putInt(R.string.pref_key__safe_inset_left, position);
    }

    public void setTouchPositionX(int value) {
        putInt(R.string.pref_key__touch_position_x, value);
    }

    public int getSafeInsetLeft() {
        return getInt(R.string.pref_key__safe_inset_left, 0);
    }

    public void setDesktopShowLabel(boolean value) {
        putBoolean(R.string.pref_key__desktop_show_label, value);
    }

    public boolean isDesktopShowLabel() {
        return getBoolean(R.string.pref_key__desktop_show_label, true);
    }

    public void setTouchMoveToEdge(boolean value) {
        putBoolean(R.string.pref_key__touch_move_to_edge, value);
    }

    public boolean isTouchMoveToEdge() {
        return getBoolean(R.string.pref_key__touch_move_to_edge, true);
    }

    public int getSafeInsetRight() {
        return getInt(R.string.pref_key__safe_inset_right, 0);
    }

    public void setOnOffAnnoying(boolean value) {
        putBoolean(R.string.pref_key__on_off_annoying, value);
    }

    public boolean isOnOffAnnoying() {
        return getBoolean(R.string.pref_key__on_off_annoying, false);
    }

    public void setSafeInsetRight(int value) {
        putInt(R.string.pref_key__safe_inset_right, value);
    }

    public void setTouchSavePosition(boolean value) {
        putBoolean(R.string.pref_key__touch_save_position, value);
    }

    public boolean isDarkWallpaper() {
        // A custom icon pack whose theme sets dark_wallpaper overrides the stored choice with the
        // theme's value. Otherwise the stored value is used, true when unset.
        if (IconPackManager.get().customIconPack() && IconPackManager.get().themeConfig.darkLight.dark_wallpaper) {
            return IconPackManager.get().themeConfig.darkLight.dark_wallpaper_value;
        }
        return getBoolean(R.string.pref_key__dark_wallpaper, true);
    }

    public void setEnableHomeBar(boolean value) {
        putBoolean(R.string.pref_key__enable_home_bar, value);
    }

    public boolean isEnableHomeBar() {
        return getBoolean(R.string.pref_key__enable_home_bar, true);
    }

    public boolean isTouchSavePosition() {
        return getBoolean(R.string.pref_key__touch_save_position, true);
    }

    public boolean isDesktopFullscreen() {
        return getBoolean(R.string.pref_key__desktop_fullscreen, false);
    }

    public boolean isDesktopShowPositionIndicator() {
        return getBoolean(R.string.pref_key__desktop_show_position_indicator, true);
    }

    public void setEnableSearchBar(boolean value) {
        putBoolean(R.string.pref_key__enable_search_bar, value);
    }

    public void setEnableNotificationManager(boolean value) {
        putBoolean(R.string.pref_key__enable_notification_manager, value);
    }

    public boolean isEnableNotificationManager() {
        return getBoolean(R.string.pref_key__enable_notification_manager, true);
    }

    public void setEnableNotificationCenter(boolean value) {
        putBoolean(R.string.pref_key__enable_notification_center, value);
    }

    public boolean isEnableNotificationCenter() {
        return getBoolean(R.string.pref_key__enable_notification_center, true);
    }

    public boolean isEnableControlCenter() {
        return getBoolean(R.string.pref_key__enable_control_center, true);
    }

    public void setEnableControlCenter(boolean value) {
        putBoolean(R.string.pref_key__enable_control_center, value);
    }

    public boolean isEnableSearchBar() {
        return getBoolean(R.string.pref_key__enable_search_bar, true);
    }

    public int getWhite30Color() {
        // Resolved from the white30 colour resource on every call, never from preferences.
        return ContextCompat.getColor(BaseApplication.getInstance(), R.color.white30);
    }

    /**
     * The theme server's address; unset, the store's own.
     */
    public String getThemeServer() {
        return getString(R.string.pref_key_theme_server, "https://sdk.themes.example");
    }

    /**
     * Back to the launcher's own icons.
     */
    public void resetIconPack() {
        // The steps run in this order: store the launcher's own package as the icon pack, mark a
        // restart as queued, then release the icon pack manager.
        setIconPack(BaseApplication.getInstance().getPackageName());
        setQueueRestart(true);
        IconPackManager.release(true);
    }

    public boolean isShowBatteryPercent() {
        // False unless setShowBatteryPercent(true) has been stored.
        return getBoolean(R.string.pref_key__show_battery_percent, false);
    }

    /** The clocks' time pattern. */
    public String getTimeFormat() {
        // "h:mm" has no leading zero (9:05), while getCurrentTimeText uses "hh:mm" (09:05); both
        // use "HH:mm" when the 24-hour format is on.
        return isUse24hTimeFormat() ? "HH:mm" : "h:mm";
    }

    /** The clocks' date pattern. */
    public String getDateFormat() {
        // Full weekday name, full month name and an unpadded day of month.
        return "EEEE, MMMM d";
    }

    /**
     * The Control Center's tiles: ControlCenterItem ids in their order, comma separated.
     */
    public String getControlCenterItems() {
        // The ids are stored as one comma-separated string, and the listed order is used when
        // nothing is stored.
        return getString(R.string.pref_key_cc_items, "1,4,5,17,8,19,20");
    }

    public void setControlCenterItems(String ids) {
        // The string is stored as given, so callers must pass ids in the same comma-separated form
        // that getControlCenterItems returns.
        putString(R.string.pref_key_cc_items, ids);
    }
}
