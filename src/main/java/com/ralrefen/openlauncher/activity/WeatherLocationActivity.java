/*
 * Manages the list of stored weather locations. onCreate fills the adapter's list from the
 * database. A place picked on the search screen is added to the end of that list and saved at
 * once, and a removed row is deleted from the database straight away. Leaving through
 * onBackPressed writes the whole adapter list back with updateLocationWeathers, which also keeps
 * any changes made through the touch callback. Selecting a row returns its index as "positionTmp"
 * and leaves by the same back path, so the list is saved then too.
 */
package com.ralrefen.openlauncher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import ui.binding.ActivityWeatherLocationBinding;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.SearchLocation;
import com.launcher.launcher2022.R;

import ui.adapter.WeatherLocationAdapter;
import ui.adapter.WeatherLocationListener;

import app.popup.LocationItemTouchCallback;

import util.AppLogger;

import base.BaseActivity;

public class WeatherLocationActivity extends BaseActivity {

    private ActivityWeatherLocationBinding binding;
    private WeatherLocationAdapter adapter;

    private static int searchRequestCode = 122;

    private void onSearchClicked(View v) {
        openSearch();
    }

    private void openSearch() {
        Intent intent = new Intent(this, WeatherSearchLocation.class);
        startActivityForResult(intent, searchRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == searchRequestCode) {
            if (resultCode == RESULT_OK) {
                try {
                    // A missing intent or extra throws here, and the catch below swallows it, so
                    // nothing is added.
                    SearchLocation searchLocation = (SearchLocation) data.getExtras().get("data");
                    // The id joins name, state and country with "-".
                    LocationWeather locationWeather = new LocationWeather(searchLocation.getName()
                            + "-" + searchLocation.getState()
                            + "-" + searchLocation.getCountry(),
                            searchLocation.getName(),
                            searchLocation.getCoord_lat(),
                            searchLocation.getCoord_lon(),
                            searchLocation.getAddress());
                    // The new location is saved right away, not left for the back press. The back
                    // press saves it again as part of the full list.
                    adapter.getLocations().add(locationWeather);
                    adapter.notifyDataSetChanged();
                    Application.getInstance().getDatabase().saveLocationWeather(locationWeather);

                } catch (Exception e) {
                    AppLogger.logException("AUTOCOMPLETE_REQUEST_CODE", e);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Saves the list in its current order before leaving. The back key and row selection both
        // pass through here.
        Application.getInstance().getDatabase().updateLocationWeathers(adapter.getLocations());
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityWeatherLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        findViewById(R.id.llSearch).setOnClickListener(this::onSearchClicked);

        adapter = new WeatherLocationAdapter(this);

        LocationItemTouchCallback touchCallback = new LocationItemTouchCallback(adapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(touchCallback);
        touchHelper.attachToRecyclerView(binding.recyclerView);
        adapter.setListener(new WeatherLocationListener() {
            @Override
            public void onLocationSelected(int position) {
                Intent intent = new Intent();
                intent.putExtra("positionTmp", position);
                // The result is set before leaving, so WeatherActivity receives the index with
                // RESULT_OK. A plain back press sends no data, and that screen then opens page 0.
                setResult(RESULT_OK, intent);
                onBackPressed();
            }

            @Override
            public void onLocationRemoved(LocationWeather locationWeather) {
                Application.getInstance().getDatabase().deleteLocationWeather(locationWeather);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

        // The list is cleared before filling so that it mirrors the database exactly.
        adapter.getLocations().clear();
        adapter.getLocations().addAll(Application.getInstance().getDatabase().getLocationWeathers());
        adapter.notifyDataSetChanged();
    }
}
