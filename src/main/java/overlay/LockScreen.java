package overlay;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.Database;
import com.ralrefen.openlauncher.activity.settings.SettingsLSWallpaper;
import com.ralrefen.openlauncher.model.WallpaperDBItem;

import app.popup.AppPreferences;
import app.popup.AppUtils;
import app.views.PatternView;
import ui.adapter.WallpaperPagerAdapter;
import util.DimenUtils;

/**
 * The lock screen overlay, owned by OverlayService: the clock over the wallpaper in use, unlocked
 * by a swipe up, and then, when security is on, by the saved PIN or pattern. A long press opens
 * the wallpaper cards: a tap uses one, a drag up removes it, the last card adds photos.
 */
public class LockScreen extends FrameLayout implements WallpaperPagerAdapter.OnWallpaperPagerListener
{
    public final ClockView clockView;
    private final ImageView wallpaper;
    private final TextViewExt unlockText;
    private final View bottomLine;
    private final View securityLayout;
    private final TextViewExt securityText;
    private final EditText pinText;
    private final PatternView patternView;
    private final ViewPager wallpaperPager;
    /**
     * The raw Y of the last down event, in screen coordinates, so the pull length does not depend
     * on the view's position.
     */
    private float downY;

    public LockScreen(Context context)
    {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.lock_screen, this, true);
        clockView = findViewById(R.id.clockView);
        wallpaper = findViewById(R.id.ivWallpaper);
        unlockText = findViewById(R.id.tvUnlock);
        bottomLine = findViewById(R.id.viewLine);
        securityLayout = findViewById(R.id.llSecurity);
        securityText = findViewById(R.id.tvSecurity);
        pinText = findViewById(R.id.etPin);
        patternView = findViewById(R.id.patternView);
        wallpaperPager = findViewById(R.id.vpWallpaper);
        // The PIN is checked as soon as it has the length that was saved with it.
        pinText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // The PIN length is 4 or 6, following the saved setting. A wrong code is cleared
                // in checkCode, so typing starts over.
                if (s.length() == (AppPreferences.getInstance().isLcPin4digit() ? 4 : 6))
                {
                    checkCode(s.toString());
                }
            }
        });
        // The pattern is compared with the same saved passcode as the PIN.
        patternView.setListener(this::checkCode);
        setOnLongClickListener(v -> {
            // The cards open only without security, because the add card unlocks the screen.
            if (!isSecure())
            {
                wallpaperPager.setAdapter(new WallpaperPagerAdapter(getContext(), this));
                wallpaperPager.setVisibility(VISIBLE);
            }
            return true;
        });
    }

    /**
     * Security asks for a code only once one has been saved.
     */
    private static boolean isSecure()
    {
        // Style -1 counts as no code saved. Then the swipe alone unlocks, even with security
        // enabled.
        return AppPreferences.getInstance().isLockScreenSecurityEnable() && AppPreferences.getInstance().getLockScreenSecurityStyle() != -1;
    }

    /**
     * Shows the lock screen afresh: the wallpaper in use (a shuffled set gives another photo), the
     * time, the saved clock style and the swipe hint.
     */
    public void lock()
    {
        // Every item with status 1 is loaded in turn, so the last one listed wins. With none, the
        // previous image stays.
        for (WallpaperDBItem item : Application.getInstance().getDatabase().getWallpaperItems())
        {
            if (item.getStatus() == 1)
            {
                wallpaper.setImageBitmap(AppUtils.loadWallpaperBitmap(getContext(), item));
            }
        }
        clockView.updateTime();
        applyClockStyle();
        // Hiding the code entry and the cards makes each lock start at the swipe hint.
        securityLayout.setVisibility(GONE);
        wallpaperPager.setVisibility(GONE);
        setVisibility(VISIBLE);
        // The hint animation started here is stopped in unLockScreen.
        GestureHelper.startBottomLineAnimation(getContext(), unlockText, bottomLine);
    }

    /**
     * Redraws the clock in the colour and typeface that the clock style settings saved.
     */
    public void applyClockStyle()
    {
        int color = AppPreferences.getInstance().getLsCustomHeaderColor();
        clockView.binding.lockImage.setColorFilter(color);
        clockView.binding.timeText.setTextColor(color);
        clockView.binding.dateText.setTextColor(color);
        clockView.binding.timeText.setTypeface(AppPreferences.getInstance().getLsCustomTypeface());
        clockView.binding.dateText.setTypeface(AppPreferences.getInstance().getLsCustomTypeface());
    }

    public void unLockScreen()
    {
        GestureHelper.stopBottomLineAnimation(unlockText, bottomLine);
        setVisibility(View.GONE);
    }

    /**
     * A swipe up of 100 dp unlocks, or with security on asks for the PIN or the pattern.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // super runs first so the long press that opens the cards is still detected. Returning
        // true keeps the whole gesture coming to this view.
        super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            downY = event.getRawY();
        }
        else if (event.getAction() == MotionEvent.ACTION_UP && downY - event.getRawY() >= DimenUtils.dpToPx(getContext(), 100))
        {
            // The pull counts only when the finger rises at least 100 dp above where it went down.
            if (isSecure())
            {
                // Style 0 asks for the PIN; any other saved style asks for the pattern.
                boolean pin = AppPreferences.getInstance().getLockScreenSecurityStyle() == 0;
                securityText.setText(pin ? R.string.ls_enter_pin : R.string.ls_draw_pattern);
                pinText.setVisibility(pin ? VISIBLE : GONE);
                patternView.setVisibility(pin ? GONE : VISIBLE);
                securityLayout.setVisibility(VISIBLE);
            }
            else
            {
                unLockScreen();
            }
        }
        return true;
    }

    private void checkCode(String code)
    {
        if (code.equals(AppPreferences.getInstance().getContentPasscode()))
        {
            unLockScreen();
        }
        else
        {
            securityText.setText(R.string.ls_wrong_code);
        }
        // The field is cleared after either outcome. The empty text that follows has length 0, so
        // it starts no new check.
        pinText.getText().clear();
    }

    /**
     * The card tapped becomes the one in use; the add card opens the photo picker of the
     * wallpaper settings, over the unlocked screen.
     */
    @Override
    public void onWallpaperClicked(WallpaperDBItem item)
    {
        if (item == null)
        {
            // A null item is the add card. NEW_TASK lets the view's context start the activity.
            getContext().startActivity(new Intent(getContext(), SettingsLSWallpaper.class).putExtra("openPick", true)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            // The screen is unlocked so the settings screen is not hidden behind the lock screen.
            unLockScreen();
            return;
        }
        Database database = Application.getInstance().getDatabase();
        // Every item in use is cleared before the tapped one is marked, so exactly one item keeps
        // status 1.
        for (WallpaperDBItem wallpaper : database.getWallpaperItems())
        {
            if (wallpaper.getStatus() == 1)
            {
                database.updateWallpaper(wallpaper, 0);
            }
        }
        database.updateWallpaper(item, 1);
        // lock() loads the new wallpaper and closes the cards.
        lock();
    }

    /**
     * The card dragged away is removed; when it was in use, the device wallpaper takes its place.
     */
    @Override
    public void onWallpaperLongClicked(WallpaperDBItem item)
    {
        Database database = Application.getInstance().getDatabase();
        database.deleteWallpaper(item);
        // The removed item's status decides this. The first item the database lists afterwards
        // becomes the one in use.
        if (item.getStatus() == 1)
        {
            database.updateWallpaper(database.getWallpaperItems().get(0), 1);
        }
        // A new adapter reads the items again, so the removed card disappears.
        wallpaperPager.setAdapter(new WallpaperPagerAdapter(getContext(), this));
    }
}
