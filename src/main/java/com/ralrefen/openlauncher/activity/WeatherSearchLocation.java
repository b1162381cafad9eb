/*
 * Searches places by name and hands the one the user picks back to the caller. A search starts
 * from the keyboard's search action. The text is encoded and passed to
 * WeatherRepository.searchLocation, whose callback moves to the UI thread to fill the adapter or
 * show the empty view. Picking a row returns it under "data" with RESULT_OK, while the outer view
 * and the back arrow cancel with RESULT_CANCELED. The keyboard is hidden before each exit.
 */
package com.ralrefen.openlauncher.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import ui.binding.ActivityWeatherSearchLocationBinding;

import com.ralrefen.openlauncher.model.SearchLocation;
import com.launcher.launcher2022.R;

import ui.adapter.LocationSearchAdapter;
import ui.adapter.SearchLocationListener;

import weather.WeatherRepository;

import java.util.ArrayList;

import app.popup.AppUtils;

import base.BaseActivity;

public class WeatherSearchLocation extends BaseActivity {

    private LocationSearchAdapter adapter;
    private ActivityWeatherSearchLocationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityWeatherSearchLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Tapping this view cancels the search, the same as the back arrow.
        findViewById(R.id.rlAll).setOnClickListener(view -> {
            AppUtils.hideKeyboard(this, binding.editText);
            setResult(RESULT_CANCELED);
            onBackPressed();
        });

        findViewById(R.id.ivBack).setOnClickListener(v -> {
            AppUtils.hideKeyboard(this, binding.editText);
            setResult(RESULT_CANCELED);
            onBackPressed();
        });

        // The keyboard opens with the screen so the user can type at once.
        AppUtils.showKeyboard(this, binding.editText);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);

        adapter = new LocationSearchAdapter(this);
        adapter.setListener(new SearchLocationListener() {
            @Override
            public void onLocationSelected(SearchLocation searchLocation) {
                AppUtils.hideKeyboard(WeatherSearchLocation.this, binding.editText);
                Intent intent = new Intent();
                intent.putExtra("data", searchLocation);
                setResult(RESULT_OK, intent);
                // Closes with finish() directly, so the result set just above is what the caller
                // receives.
                finish();
            }

            @Override
            public void onDismiss() {
                AppUtils.hideKeyboard(WeatherSearchLocation.this, binding.editText);
            }
        });
        binding.recyclerView.setAdapter(adapter);

        binding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is percent-encoded (spaces as %20) because it is passed to the
                    // search as URL text.
                    String query = Uri.encode(binding.editText.getText().toString());
                    // With no text the action is not consumed and no search runs.
                    if(query.isEmpty()) return false;
                    // The progress bar shows while the request is pending. Each result handler
                    // hides it again.
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.emptyView.setVisibility(View.GONE);
                    WeatherRepository.searchLocation(query, new WeatherRepository.SearchCallback() {
                        @Override
                        public void onSuccess(ArrayList<SearchLocation> locations) {
                            // The views are updated on the UI thread, whatever thread the
                            // repository calls back on.
                            runOnUiThread(() -> showResults(locations));
                        }

                        @Override
                        public void onFailure(String message) {
                            runOnUiThread(() -> showNoResults());
                        }

                        // Replaces the previous results. An empty success list shows an empty list
                        // while the empty view stays hidden.
                        private void showResults(ArrayList<SearchLocation> locations) {
                            binding.progressBar.setVisibility(View.GONE);
                            adapter.items.clear();
                            adapter.items.addAll(locations);
                            adapter.notifyDataSetChanged();
                        }

                        // Clears the old results and shows the empty view in their place.
                        private void showNoResults() {
                            binding.progressBar.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);
                            adapter.items.clear();
                            adapter.notifyDataSetChanged();
                        }
                    });
                    // Returning true consumes the search action. Any other action returns false
                    // and gets the default handling.
                    return true;
                }
                return false;
            }
        });
    }
}
