/*
 * Base class for settings screens. It picks a light or dark theme and palette from AppPreferences,
 * tints tagged views in dark mode, and slides screens in and out with fixed animations. onCreate
 * applies the theme before super.onCreate and then registers with the default EventBus; onDestroy
 * undoes that registration. A dark-mode or language message recreates the activity, so the theme
 * and colors are read again from the current preferences. The color getters read the dark-mode
 * flag at each call.
 */
package app.settings.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.launcher.launcher2022.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import app.popup.AppPreferences;
import app.popup.EventMessage;

import base.BaseActivity;

import util.AppLogger;

import org.greenrobot.eventbus.ThreadMode;

public abstract class SettingsBaseActivity extends BaseActivity {

    /**
     * Returns a resolved color int rather than a resource id, like the other color getters here.
     */
    public int getBackgroundColor() {
        if (AppPreferences.getInstance().isDarkMode()) {
            return ContextCompat.getColor(this, R.color.Dark_Background);
        } else {
            return ContextCompat.getColor(this, R.color.Light_Background);
        }
    }

    public int getSecondaryBackgroundColor() {
        if (AppPreferences.getInstance().isDarkMode()) {
            return ContextCompat.getColor(this, R.color.Dark_BackgroundSec);
        } else {
            return ContextCompat.getColor(this, R.color.Light_BackgroundSec);
        }
    }

    /**
     * Walks the tree depth first and returns only leaf views whose tag equals the filter tag
     * string. A ViewGroup is searched but never added itself, even if it is tagged. A null root
     * gives an empty list.
     */
    private ArrayList<View> collectDarkModeViews(ViewGroup root) {
        ArrayList<View> views = new ArrayList<>();

        if (root != null) {
            for (int i = 0; i < root.getChildCount(); i++) {
                View child = root.getChildAt(i);
                if (child instanceof ViewGroup) views.addAll(collectDarkModeViews((ViewGroup) child));
                else {
                    if (child.getTag() != null && child.getTag().equals(getString(R.string.settings_darkmode_tag_need_filter))) {
                        views.add(child);
                    }
                }
            }
        }

        return views;
    }

    @Override
    public void applyDarkModeToViews() {
        // In light mode nothing is changed here; the light look comes from the theme set in
        // applyTheme.
        if (AppPreferences.getInstance().isDarkMode()) {
            try {
                View actionbar = findViewById(R.id.rlActionbar);
                if (actionbar != null) {
                    actionbar.setBackgroundColor(getSecondaryBackgroundColor());
                }
            } catch (Exception e) {
            }

            // ImageViews are tinted with the text color; every other tagged view gets the white10
            // background instead.
            for (View child : getDarkModeViews()) {
                if (child instanceof ImageView) ((ImageView) child).setColorFilter(getTextColor());
                else child.setBackgroundColor(ContextCompat.getColor(this, R.color.white10));
            }
        }
    }

    public ArrayList<View> getDarkModeViews() {
        return collectDarkModeViews(findViewById(R.id.all));
    }

    public void applyTheme() {
        if (AppPreferences.getInstance().isDarkMode()) {
            setTheme(R.style.SettingsTheme_Dark);
        } else {
            setTheme(R.style.SettingsTheme);

            // From API 23 the light status-bar flag is OR-ed into the existing flags, so the other
            // flags are kept. From API 26 light navigation-bar icons are added too.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int flags = getWindow().getDecorView().getSystemUiVisibility();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                getWindow().getDecorView().setSystemUiVisibility(flags);
            }
        }
    }

    /**
     * Decides whether dark-mode and language messages recreate the screen. It returns true here,
     * and a subclass can override it to return false.
     */
    public boolean shouldRecreate() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.popup_in_left, R.anim.popup_out_right);
    }

    public int getTextColor() {
        return AppPreferences.getInstance().isDarkMode() ? ContextCompat.getColor(this, R.color.Dark_TextColor) : ContextCompat.getColor(this, R.color.Light_TextColor);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.popup_in_right, R.anim.popup_out_left);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        overridePendingTransition(R.anim.popup_in_right, R.anim.popup_out_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme must come before views are created, so applyTheme runs ahead of super.onCreate.
        applyTheme();
        super.onCreate(savedInstanceState);
        try {
            // The check avoids a second register call, which EventBus rejects. A failure is only
            // logged, so the screen still opens without event updates.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            AppLogger.logException("register eventBus", e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN delivers the event on the UI thread, which recreate needs. Actions other than the two
     * listed fall through and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage messageEvent) {
        switch (messageEvent.getAction()) {
            case "action_change_darkmode":
                if (shouldRecreate()) {
                    recreate();
                }
                break;
            case "action_change_language": {
                if (shouldRecreate()) {
                    recreate();
                }
                break;
            }
        }
    }
}
