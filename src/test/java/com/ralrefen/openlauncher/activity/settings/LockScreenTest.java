/*
 * Robolectric tests cover the lock screen overlay: turning it on and off, PIN and pattern
 * security, clock colour, font and 24-hour format, and lock-screen wallpapers picked in settings
 * or on the lock screen's card pager. An OverlayService is created on the first screenOff of a
 * test and destroyed afterwards, and a screen-off broadcast makes its LockScreen show. The
 * Choreographer is paused, so frames run only as idle moves the looper clock forward. Wallpaper
 * items live in the Database, where status 1 marks the one in use.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.dao.BaseTypeface;
import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.LauncherTestBase;
import com.ralrefen.openlauncher.model.WallpaperDBItem;
import com.ralrefen.openlauncher.service.OverlayService;
import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.List;

import app.popup.AppPreferences;
import app.popup.WallpaperConstants;
import overlay.LockScreen;

public class LockScreenTest extends LauncherTestBase {
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    /**
     * Created lazily by screenOff and kept for the rest of the test, so every screen-off reaches
     * the same LockScreen.
     */
    private ServiceController<OverlayService> service;

    @After
    public void stopService() {
        if (service != null) service.destroy();
    }

    /**
     * Moves the main looper's clock forward by ms, running posted work and frames that fall due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Starts the overlay service and turns the screen off. Frames only come as the clock moves:
     * the swipe hint animates without end.
     */
    private LockScreen screenOff() {
        ShadowChoreographer.setPaused(true);
        // The service is created only once per test, so repeated calls return the same lockScreen
        // view.
        if (service == null) service = Robolectric.buildService(OverlayService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Gives the broadcast and the show that follows it time to run.
        idle(100);
        return service.get().lockScreen;
    }

    private static void swipeUp(View view) {
        long t = SystemClock.uptimeMillis();
        // A 600 px upward swipe, from y 700 to y 100, in 100 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 700, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** Draws through the dots of a 300 px square pattern grid. */
    private static void drawPattern(View pattern, int... dots) {
        pattern.layout(0, 0, 300, 300);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Dot n is at column n % 3 and row n / 3, each cell 100 px wide, aimed at the cell's
            // centre: dot 5 is (250, 150). The first dot is a down event, the last an up, and the
            // rest are moves.
            pattern.dispatchTouchEvent(MotionEvent.obtain(t, t, action, dots[i] % 3 * 100 + 50, dots[i] / 3 * 100 + 50, 0));
        }
    }

    /**
     * Returns the settings screen so the caller can read the activity that the row started.
     */
    private SettingsLockScreen openSettingRow(int row) {
        SettingsLockScreen settings = Robolectric.buildActivity(SettingsLockScreen.class).setup().get();
        settings.findViewById(row).performClick();
        return settings;
    }

    @Test
    public void enabledLockScreenComesWhenTheScreenGoesOffAndASwipeUnlocks() {
        Intent withTutorial = new Intent(app, SettingsLockScreen.class).putExtra("tutorial", true);
        SettingsLockScreen settings = Robolectric.buildActivity(SettingsLockScreen.class, withTutorial).setup().get();
        // The tutorial needs a second of looper time before it shows.
        idle(1000);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tutorialView).getVisibility());

        LockScreen lock = screenOff();
        assertEquals(View.VISIBLE, lock.getVisibility());
        // Turning it off releases the screen, and the next screen off leaves it unlocked.
        settings.findViewById(R.id.rlEnable).performClick();
        assertEquals(View.GONE, lock.getVisibility());
        screenOff();
        assertEquals(View.GONE, lock.getVisibility());

        settings.findViewById(R.id.rlEnable).performClick();
        // A second tap turns it back on.
        assertTrue(AppPreferences.getInstance().isLockScreenEnable());
        screenOff();
        assertEquals(View.VISIBLE, lock.getVisibility());
        // With no security set, the swipe alone unlocks.
        swipeUp(lock);
        assertEquals(View.GONE, lock.getVisibility());
    }

    @Test
    public void savedPinIsAskedAfterTheSwipeAndOnlyItUnlocks() {
        Intent pinScreen = shadowOf(openSettingRow(R.id.rlPIN)).getNextStartedActivity();
        Activity pin = Robolectric.buildActivity(SettingsPINActivity.class, pinScreen).setup().get();
        // Chooses a four-digit PIN, so typing four digits saves it and closes the screen without
        // another tap; style 0 is stored.
        pin.findViewById(R.id.cbPin4).performClick();
        ((TextView) pin.findViewById(R.id.etPin)).setText("1234");
        assertTrue(pin.isFinishing());
        assertEquals(0, AppPreferences.getInstance().getLockScreenSecurityStyle());
        // Tapping the security row is what turns security on here; the pattern test sets that
        // preference directly.
        openSettingRow(R.id.rlSecurity);

        LockScreen lock = screenOff();
        swipeUp(lock);
        // After the swipe the security panel shows PIN entry and hides the pattern.
        assertEquals(View.VISIBLE, lock.findViewById(R.id.llSecurity).getVisibility());
        assertEquals(View.GONE, lock.findViewById(R.id.patternView).getVisibility());
        TextView code = lock.findViewById(R.id.etPin);
        // A wrong code keeps the lock shown and shows the wrong-code message; only the saved code
        // hides it.
        code.setText("9999");
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertEquals(app.getString(R.string.ls_wrong_code), ((TextView) lock.findViewById(R.id.tvSecurity)).getText().toString());
        code.setText("1234");
        assertEquals(View.GONE, lock.getVisibility());
    }

    @Test
    public void savedPatternIsAskedAfterTheSwipeAndOnlyItUnlocks() {
        Intent patternScreen = shadowOf(openSettingRow(R.id.rlPattern)).getNextStartedActivity();
        Activity settings = Robolectric.buildActivity(SettingsPatternActivity.class, patternScreen).setup().get();
        // Dots 0, 1, 2, 5 run along the top row, then down to the middle right; saving it stores
        // style 1.
        drawPattern(settings.findViewById(R.id.patternView), 0, 1, 2, 5);
        assertTrue(settings.isFinishing());
        assertEquals(1, AppPreferences.getInstance().getLockScreenSecurityStyle());
        AppPreferences.getInstance().setLockScreenSecurityEnable(true);

        LockScreen lock = screenOff();
        swipeUp(lock);
        assertEquals(View.GONE, lock.findViewById(R.id.etPin).getVisibility());
        // Dots 0, 3, 6 run down the left column, which differs from the saved pattern, so the lock
        // stays.
        drawPattern(lock.findViewById(R.id.patternView), 0, 3, 6);
        assertEquals(View.VISIBLE, lock.getVisibility());
        drawPattern(lock.findViewById(R.id.patternView), 0, 1, 2, 5);
        assertEquals(View.GONE, lock.getVisibility());
    }

    @Test
    public void savedClockColourAndFontReachTheLockScreenClock() throws Exception {
        // The lock screen exists before the settings change, so the change must reach a clock that
        // is already shown.
        LockScreen lock = screenOff();
        Activity layout = Robolectric.buildActivity(SettingsLSLayout.class).setup().get();
        layout.findViewById(R.id.tvFont3).performClick();
        ColorPickerView picker = layout.findViewById(R.id.colorPickerView);
        // The picker needs a size before a colour can be selected on it.
        picker.layout(0, 0, 200, 200);
        picker.selectByHsvColor(Color.RED);
        // Done saves the colour and font and closes the screen.
        layout.findViewById(R.id.tvDone).performClick();

        assertTrue(layout.isFinishing());
        assertEquals(Color.RED, lock.clockView.binding.timeText.getCurrentTextColor());
        assertEquals(BaseTypeface.STYLE.Changa.getItalic(), lock.clockView.binding.timeText.getTypeface());
        assertEquals(BaseTypeface.STYLE.Changa.getItalic(), lock.clockView.binding.dateText.getTypeface());
    }

    @Test
    public void twentyFourHourBoxReachesTheLockScreenClock() {
        // A zone where it is now 13 o'clock, which the two formats write apart.
        TimeZone zone = TimeZone.getDefault();
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset brings local time to 13: if UTC is at 20, (13 - 20 + 24) % 24 = 17 hours, and
        // 20 + 17 = 37, which is 13 the next day.
        TimeZone.setDefault(new SimpleTimeZone((13 - hour + 24) % 24 * 3600000, "afternoon"));
        try {
            // Starts from 12-hour format, so tapping the row switches to 24-hour, which writes
            // "13:" instead of "1:".
            AppPreferences.getInstance().setUse24hTimeFormat(false);
            LockScreen lock = screenOff();
            Robolectric.buildActivity(SettingsOthers.class).setup().get().findViewById(R.id.rlTimeFormat).performClick();
            assertTrue(lock.clockView.binding.timeText.getText().toString().startsWith("13:"));
        } finally {
            // The default zone is shared by the whole JVM, so it is restored even when an assert
            // fails.
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Writes an 8 x 8 JPEG into the cache folder under the given name and returns its file URI.
     */
    private Uri image(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    private static RecyclerView.ViewHolder tile(Activity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.rcView);
        grid.measure(0, 0);
        // Lays out a 480 x 2000 grid so its tiles are bound before a holder is read.
        grid.layout(0, 0, 480, 2000);
        return grid.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void twoPickedImagesMakeAShuffleItemThatCanBeUsedAndDeleted() throws Exception {
        SettingsLSWallpaper screen = Robolectric.buildActivity(SettingsLSWallpaper.class).setup().get();
        // Tile 1 opens the image picker and waits for its result.
        tile(screen, 1).itemView.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // Two URIs in ClipData stand for a multi-select result.
        ClipData picked = ClipData.newRawUri("", image("a.jpg"));
        picked.addItem(new ClipData.Item(image("b.jpg")));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, result);
        View progress = screen.findViewById(R.id.pb);
        // The images are copied off the main thread; this polls up to 100 times, sleeping 50 ms
        // each time, until the progress bar hides.
        for (int i = 0; i < 100 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            idle(0);
        }

        List<WallpaperDBItem> items = Application.getInstance().getDatabase().getWallpaperItems();
        // The new shuffle item is at index 1 and becomes the one in use, while item 0 is not; the
        // second image is stored as 1.jpg in a folder named by the item's id.
        WallpaperDBItem shuffle = items.get(1);
        assertEquals(WallpaperConstants.WallpaperStyle.SHUFFLE, shuffle.getLsWallpaperStyle());
        assertEquals(1, shuffle.getStatus());
        assertEquals(0, items.get(0).getStatus());
        assertTrue(new File(screen.getFilesDir(), "wallpaper/" + shuffle.getId() + "/1.jpg").exists());

        // Tapping a tile makes that item the one in use.
        tile(screen, 0).itemView.performClick();
        assertEquals(1, Application.getInstance().getDatabase().getWallpaperItems().get(0).getStatus());
        tile(screen, 1).itemView.performClick();
        assertEquals(1, Application.getInstance().getDatabase().getWallpaperItems().get(1).getStatus());

        screen.findViewById(R.id.tvEdit).performClick();
        // Edit mode shows delete buttons; deleting the shuffle item, which is in use, leaves one
        // item, and that item is then in use.
        tile(screen, 1).itemView.findViewById(R.id.ivDelete).performClick();
        items = Application.getInstance().getDatabase().getWallpaperItems();
        assertEquals(1, items.size());
        assertEquals(1, items.get(0).getStatus());
    }

    /** Stores a single photo with its image, as the photo picker leaves one. */
    private void singlePhoto() throws Exception {
        WallpaperDBItem single = new WallpaperDBItem();
        single.setLsWallpaperStyle(WallpaperConstants.WallpaperStyle.SINGLE);
        Application.getInstance().getDatabase().insertWallpaper(single);
        // The folder is named by the id the item holds after it is inserted, and the image is
        // moved there as 0.jpg.
        File folder = new File(app.getFilesDir(), "wallpaper/" + single.getId());
        folder.mkdirs();
        image("a.jpg");
        new File(app.getCacheDir(), "a.jpg").renameTo(new File(folder, "0.jpg"));
    }

    private static void tap(View card) {
        // Down and up at the same point, sent straight to onTouchEvent, with no movement between
        // them.
        card.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 700, 0));
        card.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 700, 0));
    }

    @Test
    public void lockScreenCardTappedBecomesTheWallpaperInUseAndDraggedUpIsDeleted() throws Exception {
        singlePhoto();

        LockScreen lock = screenOff();
        // A long click opens the wallpaper card pager on the lock screen.
        lock.performLongClick();
        idle(100);
        ViewGroup pager = lock.findViewById(R.id.vpWallpaper);
        // Card 1 is the stored photo, which matches database item 1 that the assert checks.
        View card = pager.getChildAt(1);
        tap(card);
        // Choosing a card makes it the one in use and hides the pager.
        assertEquals(1, Application.getInstance().getDatabase().getWallpaperItems().get(1).getStatus());
        assertEquals(View.GONE, pager.getVisibility());

        // Dragged up past 104 dp, the card in use leaves and the device wallpaper is used again.
        lock.performLongClick();
        idle(100);
        card = pager.getChildAt(1);
        // A 600 px drag up, well past the 104 dp limit.
        card.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 700, 0));
        card.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 100, 0));
        card.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
        // Frames come as the clock moves: the card slides away over several.
        for (int frame = 0; frame < 10; frame++) idle(100);
        List<WallpaperDBItem> items = Application.getInstance().getDatabase().getWallpaperItems();
        // One item is left, and it is the one in use.
        assertEquals(1, items.size());
        assertEquals(1, items.get(0).getStatus());
    }

    @Test
    public void aCardChosenOnTheLockScreenShowsInTheOpenSettingsWhereADeleteLeavesOneInUse() throws Exception {
        singlePhoto();
        // Two photos give three items, so tile 2 is the second photo, which is chosen in settings
        // first.
        singlePhoto();
        ActivityController<SettingsLSWallpaper> controller = Robolectric.buildActivity(SettingsLSWallpaper.class).setup();
        SettingsLSWallpaper screen = controller.get();
        tile(screen, 2).itemView.performClick();

        LockScreen lock = screenOff();
        lock.performLongClick();
        idle(100);
        // Choosing card 1 on the lock screen moves "in use" to the first photo while the settings
        // screen stays open.
        tap(((ViewGroup) lock.findViewById(R.id.vpWallpaper)).getChildAt(1));
        swipeUp(lock);
        // Without the lock screen's window the settings screen has the focus again, from the next frame.
        controller.windowFocusChanged(true);
        idle(100);
        // The open settings screen now marks tile 1 and no longer marks tile 2.
        assertEquals(View.VISIBLE, tile(screen, 1).itemView.findViewById(R.id.ivCheck).getVisibility());
        assertEquals(View.GONE, tile(screen, 2).itemView.findViewById(R.id.ivCheck).getVisibility());

        screen.findViewById(R.id.tvEdit).performClick();
        // Deleting tile 2, which is not in use, leaves two items, with item 1 still in use.
        tile(screen, 2).itemView.findViewById(R.id.ivDelete).performClick();
        List<WallpaperDBItem> items = Application.getInstance().getDatabase().getWallpaperItems();
        assertEquals(2, items.size());
        assertEquals(0, items.get(0).getStatus());
        assertEquals(1, items.get(1).getStatus());
    }
}
