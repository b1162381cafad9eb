/*
 * Lets the user pick a replacement icon for the item being edited on Home: that app's default
 * icon, any installed app's icon from a grid, or an image from the gallery. The item is read from
 * Home.instance.iconEditItem, and the chosen drawable is written to Home.instance.iconEditDrawable
 * before the activity closes with a result code. Picking a file may first ask for storage or media
 * permission; onRequestPermissionsResult then opens the picker, and onActivityResult scales the
 * chosen image before storing it.
 */
package com.ralrefen.openlauncher.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import app.popup.AppManager;
import app.popup.AppPreferences;
import util.SpacingItemDecoration;

import app.settings.base.SettingsBaseActivity;

import ui.binding.SelectIconBinding;

import com.ralrefen.openlauncher.model.App;
import com.bumptech.glide.Glide;
import com.launcher.launcher2022.R;

import adapter.AppIconAdapter;
import adapter.OnIconSelectListener;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import util.DimenUtils;
import util.AppLogger;

import java.util.ArrayList;

public class SelectIconActivity extends SettingsBaseActivity {

    /**
     * A copy of all installed apps that backs the grid; adapter positions index into it.
     */
    private ArrayList<App> apps = new ArrayList<>();
    private AppIconAdapter adapter;
    private SelectIconBinding binding;


    /**
     * Handles only the gallery pick started with request code 1234. A missing intent or uri
     * returns without setting a result.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.debug("onActivityResult " + requestCode + "   " + resultCode);
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            if (data == null) return;
            final Uri selectedImage = data.getData();
            if (selectedImage == null) return;
            // The image is center-cropped to a square of the base icon size before it is stored;
            // for example, a size of 48 gives a 48 by 48 drawable.
            int iconSize = AppPreferences.getInstance().getBaseIconSize();
            Glide.with(this)
                    .load(selectedImage)
                    .apply(new RequestOptions().centerCrop().override(iconSize))
                    .into(new CustomTarget<Drawable>() {
                        // Called from onResourceReady once Glide has decoded the image; it stores
                        // the drawable and closes with RESULT_OK.
                        public void onIconLoaded(Drawable resource, Transition<? super Drawable> transition) {
                            Home.instance.iconEditDrawable = resource;
                            setResult(RESULT_OK);
                            onBackPressed();
                        }

                        @Override
                        public void onLoadCleared(Drawable drawable) {
                        }

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            onIconLoaded(resource, transition);
                        }
                    });

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SelectIconBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CANCELED);
                onBackPressed();
            }
        });

        // Without Home, or without an item under edit, there is nothing to change, so the screen
        // closes cancelled.
        if (Home.instance == null) {
            setResult(RESULT_CANCELED);
            onBackPressed();
            return;
        }

        if (Home.instance.iconEditItem == null) {
            setResult(RESULT_CANCELED);
            onBackPressed();
            return;
        }

        try {
            // If the item's app cannot be found or its icon cannot be read, the catch shows the
            // current edited drawable in the default slot with no click handler.
            App defaultApp = AppManager.getInstance(this).findApp(Home.instance.iconEditItem);
            binding.ivDefault.setImageDrawable(defaultApp.getIconDefault());
            binding.ivDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Home.instance.iconEditDrawable = defaultApp.getIconDefault();
                    // Result code 2 sets the default choice apart from RESULT_OK, which the grid
                    // and gallery picks use.
                    setResult(2);
                    onBackPressed();
                }
            });
        } catch (Exception e) {
            binding.ivDefault.setImageDrawable(Home.instance.iconEditDrawable);
        }

        apps.addAll(AppManager.getInstance(this).getApps());

        // The grid has 14 columns on landscape tablets, 10 on portrait tablets and 5 on phones.
        if (getResources().getBoolean(R.bool.isTablet)) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.rcView.setLayoutManager(new GridLayoutManager(this, 14));
            } else {
                binding.rcView.setLayoutManager(new GridLayoutManager(this, 10));
            }
        } else {
            binding.rcView.setLayoutManager(new GridLayoutManager(this, 5));
        }

        adapter = new AppIconAdapter(this, apps, new OnIconSelectListener() {
            @Override
            public void onSelect(int position) {
                // A position past the end of the list still closes with RESULT_OK and leaves
                // iconEditDrawable unchanged.
                if (apps.size() > position) {
                    Home.instance.iconEditDrawable = apps.get(position).getIconDefault();
                }
                setResult(RESULT_OK);
                onBackPressed();
            }

        });

        binding.rcView.setAdapter(adapter);

        int spacing = DimenUtils.dpToPx(this, 5);
        binding.rcView.addItemDecoration(new SpacingItemDecoration(spacing));

        findViewById(R.id.rlChoseFile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From Android 13 only READ_MEDIA_IMAGES is needed; from M up to 12, both read and
                // write storage must be granted. A missing permission is requested with code 2210
                // and the click stops here, and the picker then opens from
                // onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!(
                                ContextCompat.checkSelfPermission(SelectIconActivity.this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED)) {
                            requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 2210);
                            return;
                        }
                    } else {
                        if (!(
                                ContextCompat.checkSelfPermission(SelectIconActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                        ContextCompat.checkSelfPermission(SelectIconActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2210);
                            return;
                        }
                    }
                }
                Intent intent;
                // From Q the picker targets the external images collection by volume name; before
                // Q it uses the fixed external content uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL));
                } else {
                    intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                }
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1234);
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2210) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!(
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED)) {
                    return;
                }
            } else {
                if (!(
                        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                    return;
                }
            }
            try {
                // This picker is a generic chooser filtered by image type, unlike the
                // collection-based one on the click path; both report back under request code
                // 1234.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1234);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void applyDarkModeToViews() {
        super.applyDarkModeToViews();
        if (AppPreferences.getInstance().isDarkMode()){
            binding.rcView.setBackgroundColor(getSecondaryBackgroundColor());
        }
    }
}
