package base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Parent of the app's screens: applies the dark-mode look once the content is set, tracks
 * whether the screen is shown, and answers the ad checks (ads are a stand-in that shows none).
 */
public class BaseActivity extends AppCompatActivity {
    private boolean visible;

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // These run after super so the views exist to restyle; both hooks do nothing here and are
        // for subclasses to override.
        applyDarkModeToViews();
        onThemeChanged();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        applyDarkModeToViews();
        onThemeChanged();
    }

    public void applyDarkModeToViews() {
    }

    public void onThemeChanged() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        visible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // False from onPause on, so a screen partly covered by another activity counts as not
        // visible.
        visible = false;
    }

    public boolean isActivityVisible() {
        return visible;
    }

    /**
     * The loading state shown while a popup ad loads; the ad stand-in loads none.
     */
    public void setLoading(boolean loading) {
    }

    public boolean isNativeAdEnabled() {
        return false;
    }

    /** This screen, for the callbacks that are handed it. */
    public final BaseActivity activity = this;
}
