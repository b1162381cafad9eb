/*
 * Shows weather pages, one per stored location, in a swipeable pager whose full-screen background
 * follows the selected page. Each time the screen resumes, it checks both location permissions.
 * With them, it gets the device position, writes it into the stored location with id "1" and
 * rebuilds the pager through loadData. Without them, it asks the user first. loadData shows an
 * error dialog instead of a pager when no locations are stored. Screens opened from here come back
 * through onActivityResult, which either asks for the position again or rebuilds the pager,
 * depending on the request code.
 */
package com.ralrefen.openlauncher.activity;

import image.GlideOptions;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import ui.binding.WeatherBinding;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.settings.SettingsWeather;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.launcher.launcher2022.R;

import ui.adapter.WeatherPagerAdapter;

import weather.WeatherRepository;

import app.popup.AppPreferences;

import base.BaseActivity;

import util.AppLogger;

public class WeatherActivity extends BaseActivity {

    public WeatherBinding binding;
    /**
     * Keeps showLocationError from opening a second dialog while one is already up. It is set once
     * a dialog is shown and cleared by each of that dialog's buttons.
     */
    private boolean dialogShown = false;
    private WeatherPagerAdapter pagerAdapter;
    /**
     * Holds the background drawable now on screen. Glide uses it as the placeholder, so the old
     * image stays visible while the next one loads. It starts as the default weather background.
     */
    public int backgroundRes = R.drawable.weather_bg;
    /**
     * Page the pager opens on after each rebuild. It is set only from the location list's result,
     * so later rebuilds from onResume reopen that same page.
     */
    private int pagePosition = 0;

    /**
     * Runs after Glide has been handed the new image, so that on the next page change this page's
     * background becomes the placeholder.
     */
    private void applyBackground(int position) {
        backgroundRes = pagerAdapter.getBackgroundRes(position);
    }

    /**
     * Only when both coarse and fine location are granted does it go straight to requestLocation.
     * Otherwise a dialog that cannot be dismissed explains the request, and "disagree" closes the
     * screen. onResume and onRequestPermissionsResult both call this again, so the check repeats
     * after the system prompt.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestLocation();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.slide_menu_weather_permission_grant));
        builder.setMessage(getString(R.string.slide_menu_weather_permission_msg));
        builder.setNegativeButton(R.string.disagree, (dialog, which) -> finish());
        builder.setPositiveButton(R.string.agree, (dialog, which) -> {
            try {
                if (Home.instance != null) {
                    // When Home.instance exists, the request is made through that activity, so the
                    // system delivers the permission result to it rather than to this screen.
                    ActivityCompat.requestPermissions(Home.instance, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1257);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1257);
                }
            } catch (Exception e) {
                AppLogger.logException("weatherActivity", e);
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Rebuilds the pager from the database's location list on every call, replacing the previous
     * adapter. With an empty list it shows the error dialog and leaves the existing pager alone.
     * Setting the off-screen limit to the location count keeps every page alive, so swiping back
     * does not rebuild pages.
     */
    private void loadData() {
        AppLogger.debug("loadData weather detail new size location " + Application.getInstance().getDatabase().getLocationWeathers().size());
        if (Application.getInstance().getDatabase().getLocationWeathers().size() == 0) {
            showLocationError();
            return;
        }
        pagerAdapter = new WeatherPagerAdapter(getSupportFragmentManager(), this);
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getLocations().size());
        binding.viewPager.setAdapter(pagerAdapter);
        // The listeners of the previous build, this one's and the indicator's, are dropped first.
        binding.viewPager.clearOnPageChangeListeners();
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateBackground(position);
            }
        });
        binding.pagerIndicator.setViewPager(binding.viewPager);
        // The dots are shown only when there are two or more pages.
        if (pagerAdapter.getLocations().size() > 1) {
            binding.pagerIndicator.setVisibility(View.VISIBLE);
        } else {
            binding.pagerIndicator.setVisibility(View.GONE);
        }
        binding.viewPager.setCurrentItem(pagePosition);
    }

    /**
     * Takes two separate paths. One reads the last known position once. The other, if the location
     * settings can meet a high-accuracy request, asks for one fresh fix. Each path that gets a
     * position saves it into location "1". The last-known success, the fresh fix and a failed
     * settings check each end in loadData, so one call can rebuild the pager twice.
     */
    private void requestLocation() {
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // The last known location can be null when there is no recent fix. The stored
                // coordinates then stay as they were, and the pager is still built.
                if (location != null) {
                    LocationWeather locationWeather = Application.getInstance().getDatabase().getLocationWeather("1");
                    locationWeather.setLatitude(location.getLatitude() + "");
                    locationWeather.setLongitude(location.getLongitude() + "");
                    Application.getInstance().getDatabase().saveLocationWeather(locationWeather);
                    AppLogger.info("last location: " + location.getLatitude() + " " + location.getLongitude());
                }
                loadData();
            }
        });

        // Check Settings
        SettingsClient settingsClient = LocationServices.getSettingsClient(this);

        // Location Request
        final LocationRequest locationRequest = new LocationRequest();
        // The update interval is 10 s, and 5 s at the fastest. Only the first result is used,
        // because the callback removes itself.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder locationBuilder = new LocationSettingsRequest.Builder();
        locationBuilder.addLocationRequest(locationRequest);
        LocationSettingsRequest locationSettingsRequest = locationBuilder.build();

        settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        // Request location updates
                        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(WeatherActivity.this);
                        // Looper.myLooper() delivers the updates on the thread running this
                        // listener. That is the main thread, because the listener is registered
                        // with the activity.
                        fusedLocationProviderClient.requestLocationUpdates(locationRequest, new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                super.onLocationResult(locationResult);
                                Location location = locationResult.getLastLocation();
                                LocationWeather locationWeather = Application.getInstance().getDatabase().getLocationWeather("1");
                                locationWeather.setLatitude(location.getLatitude() + "");
                                locationWeather.setLongitude(location.getLongitude() + "");
                                Application.getInstance().getDatabase().saveLocationWeather(locationWeather);
                                AppLogger.info("update location: " + location.getLatitude() + " " + location.getLongitude());
                                loadData();

                                // Cleanup after retrieving location
                                fusedLocationProviderClient.removeLocationUpdates(this)
                                        .addOnCompleteListener(WeatherActivity.this, new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(Task<Void> task) {
                                            }
                                        });
                            }
                        }, Looper.myLooper());
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // When the settings check fails, no fresh fix is requested. The pager is
                        // still built, from whatever coordinates are stored.
                        AppLogger.error("onFailure get location " + e.getMessage());
                        loadData();
                    }
                });
    }

    /**
     * A dialog appears only when none is open and either the cached weather or the cached forecast
     * for location "1" is missing. With both cached, nothing is shown. Cancel closes the screen.
     * The other two buttons open system settings with codes 1235 and 1236, which onActivityResult
     * maps to requestLocation and loadData.
     */
    public void showLocationError() {
        if (!dialogShown) {
            if (WeatherRepository.getCachedWeather(this, "1") == null || WeatherRepository.getCachedForecast(this, "1") == null) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.weather_detail_dialog_error_title));
                    builder.setMessage(getString(R.string.weather_detail_dialog_error_msg));
                    builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                        finish();
                        dialogShown = false;
                    });
                    builder.setPositiveButton(getString(R.string.weather_detail_dialog_error_location), (dialog, which) -> {
                        dialogShown = false;
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 1235);
                    });
                    builder.setNeutralButton(getString(R.string.weather_detail_dialog_error_network), (dialog, which) -> {
                        dialogShown = false;
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        startActivityForResult(intent, 1236);
                    });
                    builder.setCancelable(false);
                    builder.create().show();
                    // The flag is set only after show() succeeds. If building the dialog throws,
                    // the flag stays false and a later call can try again.
                    dialogShown = true;
                } catch (Exception e) {
                    AppLogger.logException("dialog error", e);
                }
            }
        }
    }

    /**
     * Negative positions are ignored, and nothing is loaded once the activity is destroyed,
     * because Glide cannot start a load for a destroyed activity. Going from page 0 to page 1, for
     * example, the placeholder is page 0's background and page 1's is loaded. The posted
     * applyBackground then records page 1's background.
     */
    public void updateBackground(final int position) {
        if (position < 0) {
            return;
        }
        try {
            if (isDestroyed()) {
                return;
            }
            Glide.with(this).load(pagerAdapter.getBackgroundRes(position)).transition(GlideOptions.defaultTransition()).placeholder(backgroundRes).into(binding.bgImage);
            binding.bgImage.post(() -> applyBackground(position));
        } catch (Exception e) {
            AppLogger.logException("updateBg", e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1234 is the weather settings screen. The location is refreshed only
        // if that screen returned RESULT_OK and both permissions are granted.
        if (requestCode == 1234) {
            if (resultCode == RESULT_OK) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    requestLocation();
                }
            }
        } else if (requestCode == 1235) {
            requestLocation();

        } else if (requestCode == 1236) {
            loadData();

        } else if (requestCode == 1237) {
            // Request code 1237 is the location list. It returns the chosen page index as
            // "positionTmp". Without it, for example on a plain back press, the pager opens on the
            // first page.
            if (data != null) {
                pagePosition = data.getIntExtra("positionTmp", 0);
            } else {
                pagePosition = 0;
            }
            // Sets the forced weather update preference before the rebuild, because the list
            // screen can add or remove locations.
            AppPreferences.getInstance().setWeatherForceUpdate(true);
            loadData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = WeatherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        findViewById(R.id.ivSettings).setOnClickListener(view -> startActivityForResult(new Intent(this, SettingsWeather.class), 1234));
        findViewById(R.id.ivLocation).setOnClickListener(view -> startActivityForResult(new Intent(this, WeatherLocationActivity.class), 1237));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        checkLocationPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkLocationPermission();
    }
}
