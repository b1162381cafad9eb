/*
 * Drives the weather screens (WeatherActivity, WeatherLocationActivity, WeatherSearchLocation and
 * SettingsWeather) under Robolectric against a local WeatherServer that each test starts fresh,
 * with its address handed to the app through the weather.api system property. The device's
 * position comes from the shadowed LocationManager through hostAt, and saved cities are written
 * straight into the app's Database. Work the screens do off the main thread is awaited with
 * waitFor, which alternates short sleeps with draining the main looper so that posted UI updates
 * land. Pages are found by the id of the LocationWeather in their WeatherFragment's "object"
 * argument, where "1" is the entry holding the detected location.
 */
package com.ralrefen.openlauncher.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.Database;
import com.ralrefen.openlauncher.LauncherTestBase;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.WeatherActivity;
import com.ralrefen.openlauncher.activity.WeatherLocationActivity;
import com.ralrefen.openlauncher.activity.WeatherSearchLocation;
import com.ralrefen.openlauncher.activity.settings.SettingsWeather;
import com.ralrefen.openlauncher.model.LocationWeather;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.fragment.WeatherFragment;
import app.popup.AppPreferences;
import app.popup.LocationItemTouchCallback;
import ui.adapter.WeatherLocationAdapter;
import weather.server.WeatherServer;

/**
 * The weather screens against the weather stand-in, with the host's location manager as the
 * device's location.
 */
public class WeatherTest extends LauncherTestBase {
    /**
     * Fixed cities saved straight into the database; the first argument is the id that pages and
     * database lookups use, built as name, region and country joined by dashes.
     */
    private static final LocationWeather PARIS = new LocationWeather("Paris-Ile-de-France-FR", "Paris", "48.8566", "2.3522", "Ile-de-France, FR");
    private static final LocationWeather TOKYO = new LocationWeather("Tokyo-Tokyo-JP", "Tokyo", "35.6762", "139.6503", "Tokyo, JP");
    /**
     * Replaced before every test and stopped after it, so no test sees another's server.
     */
    private WeatherServer server;
    /**
     * Both are read when JUnit builds the test instance, which happens once per test method.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final Database database = Application.getInstance().getDatabase();

    @Before
    public void startServer() throws Exception {
        // The server is built from the cities file, and its url() is published as the weather.api
        // property for the screens to call.
        server = new WeatherServer(0, new File("stubs/weather/server/cities.csv"));
        System.setProperty("weather.api", server.url());
        // A Home left by another test would be asked for the permissions.
        Home.instance = null;
    }

    /**
     * The property is cleared so that nothing run later points at this test's stopped server.
     */
    @After
    public void stopServer() {
        System.clearProperty("weather.api");
        server.stop();
    }

    /**
     * Polls up to 500 times with 20 ms sleeps, so about 10 seconds at most; the sleep lets
     * background threads progress, and idle() runs the main-looper tasks they posted. If the
     * condition still fails, the final assert fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * A GPS fix at the given coordinates, stamped with the current time.
     */
    private static Location fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * Both coarse and fine location are granted, so the screens skip the permission dialog.
     */
    private void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * The host's location is the last known GPS fix; the screens read it as the device's position.
     */
    private void hostAt(double lat, double lon) {
        grantLocation();
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(lat, lon));
    }

    /**
     * A null view gives an empty string, so the waitFor conditions can poll before a page exists.
     */
    private static String text(View view, int id) {
        return view == null ? "" : ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The view of the page showing the location with this id. */
    private static View page(WeatherActivity activity, String id) {
        // Only fragments that already have a view count, so this returns null until the page for
        // that id has been built.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WeatherFragment && fragment.getView() != null
                    && ((LocationWeather) fragment.getArguments().get("object")).getId().equals(id)) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static long temperature(WeatherActivity activity, String id) {
        // Strips the degree sign, e.g. "21°" gives 21; empty text throws NumberFormatException, so
        // callers first wait for the text to be non-empty.
        return Long.parseLong(text(page(activity, id), R.id.tvTemp).replace("°", ""));
    }

    /**
     * The most recently shown dialog, or null if none was shown.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(int button) {
        // The looper is drained so that whatever the button's handler posts has run before the
        // caller checks.
        dialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagesShowComputedWeatherForTheHostAndASavedCity() throws Exception {
        // London coordinates: the detected entry "1" must come back as London, stored with its
        // latitude as the string "51.5".
        hostAt(51.5, -0.12);
        database.saveLocationWeather(PARIS);
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        // All three parts load separately, so the test waits until the detected page has a
        // temperature and the Paris page has both its air quality and its daily list.
        waitFor(() -> !text(page(activity, "1"), R.id.tvTemp).isEmpty() && !text(page(activity, PARIS.getId()), R.id.tvAir).isEmpty()
                && ((RecyclerView) page(activity, PARIS.getId()).findViewById(R.id.rcDaily)).getAdapter() != null);

        assertEquals("51.5", database.getLocationWeather("1").getLatitude());
        // Two pages (detected plus Paris) make the indicator visible; with one page it is GONE, as
        // the next test checks.
        assertEquals(2, activity.binding.viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.binding.pagerIndicator.getVisibility());
        assertEquals("London", text(page(activity, "1"), R.id.tvLocation));
        View paris = page(activity, PARIS.getId());
        assertEquals("Paris", text(paris, R.id.tvLocation));
        assertTrue(text(paris, R.id.tvTemp).matches("-?\\d+°"));
        assertTrue(text(paris, R.id.tvMaxMin).matches("H:-?\\d+°  L:-?\\d+°"));
        assertTrue(Character.isUpperCase(text(paris, R.id.tvStatus).charAt(0)));
        // The air index runs from 1 to 5 and picks its message at index aqi - 1; for example 3
        // selects slide_menu_weather_air_3.
        int aqi = Integer.parseInt(text(paris, R.id.tvAir));
        int[] messages = {R.string.slide_menu_weather_air_1, R.string.slide_menu_weather_air_2, R.string.slide_menu_weather_air_3,
                R.string.slide_menu_weather_air_4, R.string.slide_menu_weather_air_5};
        assertEquals(context.getString(messages[aqi - 1]), text(paris, R.id.tvAirMsg));
        // The 40 steps of the forecast, after "Now" when the current weather came first; the steps fall on 5 or 6 days.
        RecyclerView hourly = paris.findViewById(R.id.rcHourly);
        // With the current weather first the hourly list has 41 rows, the first labelled with
        // R.string.now; otherwise exactly the 40 forecast steps.
        if (hourly.getAdapter().getItemCount() == 41)
            assertEquals(context.getString(R.string.now), text(hourly.getChildAt(0), R.id.tvTime));
        else assertEquals(40, hourly.getAdapter().getItemCount());
        int days = ((RecyclerView) paris.findViewById(R.id.rcDaily)).getAdapter().getItemCount();
        assertTrue(days == 5 || days == 6);
        // The background follows the shown page's condition.
        assertTrue(activity.backgroundRes != R.drawable.weather_bg);

        // The location list hands back the page to open.
        activity.findViewById(R.id.ivLocation).performClick();
        // The location list is opened for a result, and a positionTmp of 1 in that result should
        // turn the pager to Paris.
        Intent list = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WeatherLocationActivity.class.getName(), list.getComponent().getClassName());
        shadowOf(activity).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("positionTmp", 1));
        waitFor(() -> page(activity, PARIS.getId()) != null);
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
    }

    @Test
    public void theAutoDetectedPageFollowsTheHostsLocation() throws Exception {
        // Paris coordinates; with no saved city there is one page, hence the GONE indicator.
        hostAt(48.85, 2.35);
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        waitFor(() -> text(page(activity, "1"), R.id.tvLocation).equals("Paris"));
        assertEquals(View.GONE, activity.binding.pagerIndicator.getVisibility());

        // The fresh fix after the settings check moves entry "1"; the page asks again for the new place.
        shadowOf(locationManager()).simulateLocation(fix(35.7, 139.7));
        // The simulated fix moves to Tokyo, and both the page's label and entry "1"'s stored
        // latitude, "35.7", must follow it.
        waitFor(() -> text(page(activity, "1"), R.id.tvLocation).equals("Tokyo"));
        assertEquals("35.7", database.getLocationWeather("1").getLatitude());
    }

    @Test
    public void aFreshCacheIsShownWithoutTheServer() throws Exception {
        hostAt(48.85, 2.35);
        WeatherActivity first = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        // The first activity fetches from the server and so fills the cache the second one reads.
        waitFor(() -> !text(page(first, "1"), R.id.tvAir).isEmpty() && !text(page(first, "1"), R.id.tvTemp).isEmpty());
        // Paris keeps UTC's hour: the stand-in's sun rises at 6 and sets at 18, on the fetched page too.
        assertEquals("06:00", text(page(first, "1"), R.id.tvSunrise));
        assertEquals(context.getString(R.string.slide_menu_weather_sun_set) + ": 18:00", text(page(first, "1"), R.id.tvSunset));
        // Stopping the server proves that the second activity's page comes from the cache: no
        // error dialog appears (checked by the final assertNull).
        server.stop();

        WeatherActivity second = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        waitFor(() -> page(second, "1") != null);
        assertEquals("Paris", text(page(second, "1"), R.id.tvLocation));
        assertEquals("06:00", text(page(second, "1"), R.id.tvSunrise));
        assertEquals(context.getString(R.string.slide_menu_weather_sun_set) + ": 18:00", text(page(second, "1"), R.id.tvSunset));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutPermissionTheDialogAsksThroughRequest1257AndRefusingCloses() {
        // No permission is granted here, so the activity's first step is the permission dialog.
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        assertEquals(context.getString(R.string.slide_menu_weather_permission_msg), text(dialog().getWindow().getDecorView(), android.R.id.message));
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1257, shadowOf(activity).getLastRequestedPermission().requestCode);

        // A result of -1 is a denial, which brings back a dialog whose negative button finishes
        // the activity.
        activity.onRequestPermissionsResult(1257, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{-1});
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNoFixTheServersErrorShowsTheErrorDialog() throws Exception {
        // The permission is granted but GPS is disabled, so there is no fix, and the server's
        // error answer surfaces as the error dialog.
        grantLocation();
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        waitFor(() -> dialog() != null && dialog().isShowing());
        assertEquals(context.getString(R.string.weather_detail_dialog_error_msg), text(dialog().getWindow().getDecorView(), android.R.id.message));

        click(AlertDialog.BUTTON_NEUTRAL);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.WIRELESS_SETTINGS", settings.intent.getAction());
        // The neutral button opens the wireless settings for a result under request code 1236.
        assertEquals(1236, settings.requestCode);
    }

    @Test
    public void theLocationListReordersDeletesAndReturnsTheTappedRow() throws Exception {
        // Three saved cities plus the detected row make the four rows awaited below, with the
        // detected row at position 0.
        database.saveLocationWeather(PARIS);
        database.saveLocationWeather(TOKYO);
        database.saveLocationWeather(new LocationWeather("Cairo-Cairo-EG", "Cairo", "30.0444", "31.2357", "Cairo, EG"));
        WeatherLocationActivity activity = Robolectric.buildActivity(WeatherLocationActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rcView);
        // Rows with nothing cached ask for their weather.
        waitFor(() -> rows.getChildCount() == 4 && !text(rows.getChildAt(1), R.id.tvTemperature).isEmpty());
        assertEquals("Paris", text(rows.getChildAt(1), R.id.tvName));
        assertEquals(" - " + context.getString(R.string.location_weather_auto_detect), text(rows.getChildAt(0), R.id.tvName));

        LocationItemTouchCallback touch = new LocationItemTouchCallback((WeatherLocationAdapter) rows.getAdapter());
        // Paris dragged past Tokyo and Cairo in one move, then Cairo swiped away.
        touch.onMove(rows, rows.findViewHolderForAdapterPosition(1), rows.findViewHolderForAdapterPosition(3));
        touch.onSwiped(rows.findViewHolderForAdapterPosition(2), ItemTouchHelper.START);
        // A swipe deletes the city from the database at once.
        assertNull(database.getLocationWeather("Cairo-Cairo-EG"));
        // After Cairo is gone the list is redrawn, so row 2 is Paris, and tapping it returns
        // positionTmp 2.
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("positionTmp", -1));
        ArrayList<LocationWeather> saved = database.getLocationWeathers();
        // The saved order matches the rows: Tokyo at index 1, Paris at index 2.
        assertEquals(TOKYO.getId(), saved.get(1).getId());
        assertEquals(PARIS.getId(), saved.get(2).getId());
    }

    @Test
    public void searchFindsACityThatTheListSaves() throws Exception {
        WeatherLocationActivity list = Robolectric.buildActivity(WeatherLocationActivity.class).setup().get();
        list.findViewById(R.id.llSearch).performClick();
        Intent request = shadowOf(list).getNextStartedActivityForResult().intent;
        WeatherSearchLocation search = Robolectric.buildActivity(WeatherSearchLocation.class, request).setup().get();
        EditText query = search.findViewById(R.id.etSearch);

        // A city the server does not know gives no results, and the empty view is shown.
        query.setText("Atlantis");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);

        query.setText("new york");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rcView);
        waitFor(() -> results.getChildCount() == 1);
        assertEquals(" - New York, US", text(results.getChildAt(0), R.id.tvDes));
        results.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());

        // The search result is passed back to the list by hand, and the list saves it under the id
        // "New York-New York-US"; the list then holds the detected row and New York.
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        LocationWeather saved = database.getLocationWeather("New York-New York-US");
        assertEquals("40.7128", saved.getLatitude());
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rcView)).getAdapter().getItemCount());
    }

    @Test
    public void aUnitChangeRefetchesThePagesInTheNewUnit() throws Exception {
        hostAt(40.71, -74.0);
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        waitFor(() -> !text(page(activity, "1"), R.id.tvTemp).isEmpty());
        long celsius = temperature(activity, "1");

        activity.findViewById(R.id.ivSettings).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        SettingsWeather settings = Robolectric.buildActivity(SettingsWeather.class, request).setup().get();
        settings.findViewById(R.id.llDelayTime).performClick();
        // The delay dialog's item at position 2 sets the delay to 90.
        dialog().getListView().performItemClick(null, 2, 2);
        assertEquals(90, AppPreferences.getInstance().getWeatherDelayTime());
        settings.findViewById(R.id.llUnits).performClick();
        // The item at position 1 switches the units to Fahrenheit, and settings then reports
        // RESULT_OK.
        dialog().getListView().performItemClick(null, 1, 1);
        assertEquals(context.getString(R.string.settings_weather_units_f), text(settings.getWindow().getDecorView(), R.id.tvUnitsMsg));
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());

        // An OK result from settings makes the activity fetch its pages again, so the test waits
        // for a temperature that differs from the Celsius one.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        waitFor(() -> !text(page(activity, "1"), R.id.tvTemp).isEmpty() && temperature(activity, "1") != celsius);
        // Fahrenheit should equal C × 9/5 + 32 within 2 degrees of rounding; for example 20 gives
        // 68.
        assertTrue(Math.abs(temperature(activity, "1") - (celsius * 9 / 5.0 + 32)) <= 2);
    }
}
