/*
 * Manages the lock screen wallpapers kept in the app database and shows them in a two-column grid
 * where one entry at a time is marked active with status 1. Tapping an entry makes it the only
 * active one, and deleting the active entry promotes the first entry left in the database. Picked
 * images are copied on a background thread into a folder named after a new database row. A single
 * picked image also opens a bottom sheet that offers to set it as the system lock, home or both
 * wallpaper. onBackPressed first closes that sheet and only then leaves the screen.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import app.settings.base.SettingsBaseActivity;

import ui.binding.SettingsLsWallpaperBinding;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.WallpaperDBItem;
import com.bumptech.glide.Glide;
import com.launcher.launcher2022.R;

import ui.adapter.WallpaperAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.popup.AppUtils;
import app.popup.WallpaperConstants;

import util.AppLogger;
import app.util.ThreadUtils;

public class SettingsLSWallpaper extends SettingsBaseActivity {
    private SettingsLsWallpaperBinding binding;
    private WallpaperAdapter wallpaperAdapter;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher;

    @Override
    public boolean shouldRecreate() {
        return false;
    }

    @Override
    public void onThemeChanged() {
        super.onThemeChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SettingsLsWallpaperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Two columns; the adapter provides the add tile and the wallpaper tiles.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        wallpaperAdapter = new WallpaperAdapter(this);
        binding.recyclerView.setAdapter(wallpaperAdapter);

        wallpaperAdapter.setOnWallpaperActionListener(new WallpaperAdapter.OnWallpaperActionListener() {
            @Override
            public void onAddClicked() {
                pickMediaLauncher.launch(new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                        .build());
            }

            @Override
            public void onWallpaperClicked(WallpaperDBItem item) {
                // Clears status 1 on every other active entry, both in memory and in the database,
                // so exactly one entry is active afterwards.
                for (WallpaperDBItem wallpaper : wallpaperAdapter.getWallpapers()) {
                    if (wallpaper.getStatus() == 1) {
                        wallpaper.setStatus(0);
                        Application.getInstance().getDatabase().updateWallpaper(wallpaper, 0);
                    }
                }
                item.setStatus(1);
                Application.getInstance().getDatabase().updateWallpaper(item, 1);
                wallpaperAdapter.notifyDataSetChanged();
            }

            @Override
            public void onWallpaperDeleteClicked(WallpaperDBItem item) {
                // If the removed entry was the active one, the first row the database now returns
                // becomes active, so the lock screen still has a wallpaper to show.
                Application.getInstance().getDatabase().deleteWallpaper(item);
                if (item.getStatus() == 1) {
                    Application.getInstance().getDatabase().updateWallpaper(Application.getInstance().getDatabase().getWallpaperItems().get(0), 1);
                }
                wallpaperAdapter.loadWallpapers();
                wallpaperAdapter.notifyDataSetChanged();
            }
        });

        bindListeners();

        // Registered in onCreate, before the activity starts, which the activity result API
        // requires. Up to 20 images can be picked at once, and the result goes to onMediaPicked.
        pickMediaLauncher = registerForActivityResult(
                new ActivityResultContracts.PickMultipleVisualMedia(20),
                this::onMediaPicked
        );

        try {
            // An intent without extras makes getExtras return null. The resulting exception is
            // swallowed, so a plain launch just shows the list.
            boolean openMedia = getIntent().getExtras().getBoolean("openPick", false);
            if (openMedia) {
                pickMediaLauncher.launch(new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                        .build());
                // The hint toast shows by default and is skipped only when the caller passes
                // toast=false.
                boolean isToast = getIntent().getExtras().getBoolean("toast", true);
                if (isToast) {
                    Toast.makeText(this, R.string.ls_customize_pick_image, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Same handling as in onCreate for when the running screen is reopened with a new
            // intent, so openPick works whether or not the activity already exists.
            boolean openMedia = intent.getExtras().getBoolean("openPick", false);
            if (openMedia) {
                pickMediaLauncher.launch(new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                        .build());
                boolean isToast = intent.getExtras().getBoolean("toast", true);
                if (isToast) {
                    Toast.makeText(this, R.string.ls_customize_pick_image, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The lock screen may have chosen or removed a wallpaper meanwhile: the list is read again
     * from the table each time the screen comes back to the front.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            wallpaperAdapter.loadWallpapers();
            wallpaperAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Posted so the content has been measured. Before layout its height would be 0 and the
        // sheet would not be moved off screen.
        binding.dialogContentLayout.post(this::hidePreviewPanel);
    }

    @Override
    public void onBackPressed() {
        // A fully opaque dialog means the sheet is open: fade out the backdrop, make it GONE when
        // the fade ends, and slide the content down by its own height.
        if (binding.dialogLayout.getAlpha() == 1) {
            binding.dialogLayout.animate()
                    .alpha(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            binding.dialogLayout.setVisibility(View.GONE);
                        }
                    })
                    .start();

            binding.dialogContentLayout.animate().translationY(binding.dialogContentLayout.getHeight()).start();
        } else if (binding.dialogLayout.getVisibility() == View.GONE) {
            super.onBackPressed();
        }
    }

    private void bindListeners() {
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.editText.setOnClickListener(this::toggleEditMode);
    }

    private void toggleEditMode(View view) {
        // The adapter reads editMode while binding, so a full refresh is needed for every tile to
        // switch. The button label then shows the action that will undo it.
        wallpaperAdapter.editMode = !wallpaperAdapter.editMode;
        wallpaperAdapter.notifyDataSetChanged();
        binding.editText.setText(wallpaperAdapter.editMode ? R.string.done : R.string.edit);
    }

    private void showPreview(Bitmap bitmap) {
        showPreviewPanel(bitmap);
    }

    private void onSelectionSaved() {
        Toast.makeText(this, R.string.wall_paper_select_successful, Toast.LENGTH_SHORT).show();
        wallpaperAdapter.notifyDataSetChanged();
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Runs on a background thread, because Glide's submit().get() blocks until the image is
     * loaded. The new row is active from the start, and its style is SHUFFLE for more than one
     * image, so 3 images give SHUFFLE and 1 gives SINGLE.
     */
    private void saveWallpapers(List<Uri> uris) {
        WallpaperDBItem item = new WallpaperDBItem();
        item.setStatus(1);
        if (uris.size() > 1) {
            item.setLsWallpaperStyle(WallpaperConstants.WallpaperStyle.SHUFFLE);
        } else {
            item.setLsWallpaperStyle(WallpaperConstants.WallpaperStyle.SINGLE);
        }
        // Existing active rows are set to 0 in the database only. The in-memory list is refreshed
        // by loadWallpapers near the end.
        for (WallpaperDBItem wallpaper : wallpaperAdapter.getWallpapers()) {
            if (wallpaper.getStatus() == 1) {
                Application.getInstance().getDatabase().updateWallpaper(wallpaper, 0);
            }
        }
        Application.getInstance().getDatabase().insertWallpaper(item);

        // Each row gets its own folder, keyed by the id read from the item after insertWallpaper.
        // Any old contents at that path are removed first, so the folder holds only this pick.
        String folderDst = getFilesDir() + "/wallpaper/" + item.getId() + "/";
        AppUtils.deleteRecursive(new File(folderDst));
        new File(folderDst).mkdirs();
        for (int i = 0; i < uris.size(); i++) {
            try {
                Uri uri = uris.get(i);
                Bitmap bitmap = Glide.with(this)
                        .asBitmap()
                        .load(uri)
                        .submit()
                        .get();
                // Files are named by their index, so three images become 0.jpg, 1.jpg and 2.jpg at
                // JPEG quality 100.
                FileOutputStream out = new FileOutputStream(folderDst + i + ".jpg");
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();

                // The set-as-wallpaper sheet opens only for a single pick; a shuffle set gets no
                // preview.
                if (i == 0 && uris.size() == 1) {
                    runOnUiThread(() -> showPreview(bitmap));
                }
            } catch (Exception e) {
                // A failed image is logged and skipped. The rest are still saved, and the row
                // stays in the database.
                AppLogger.error("save ls wallpaper " + e.getMessage());
            }
        }
        // Reloads the list on this thread, then hands the refresh, toast and progress bar reset to
        // the UI thread.
        wallpaperAdapter.loadWallpapers();
        runOnUiThread(this::onSelectionSaved);
    }

    private void onMediaPicked(List<Uri> uris) {
        // An empty list is what the picker returns when nothing was chosen; then only a log line
        // is written and the progress bar is left alone.
        if (!uris.isEmpty()) {
            binding.progressBar.setVisibility(View.VISIBLE);
            ThreadUtils.runInBackground(() -> saveWallpapers(uris));
            AppLogger.info("Number of items selected: " + uris.size());
        } else {
            AppLogger.info("No media selected");
        }
    }

    private void hidePreviewPanel() {
        // Moves the sheet off screen by its own height and hides the backdrop. The same offset is
        // then the start point for the slide up in showPreviewPanel.
        binding.dialogContentLayout.setTranslationY(binding.dialogContentLayout.getHeight());
        binding.dialogLayout.setVisibility(View.GONE);
    }

    private void onWallpaperSet() {
        try {
            Toast.makeText(this, R.string.wall_paper_select_successful, Toast.LENGTH_SHORT).show();
            binding.progressBar.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
    }

    /**
     * Type 0 sets the lock screen, 1 the home screen, and any other value both. Before Android N
     * the lock and home flags are not available, so setBitmap is called without them and type is
     * ignored.
     */
    private void applyWallpaper(int type, Bitmap bitmap) {
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (type == 0) {
                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                } else if (type == 1) {
                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                } else {
                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                }
            } else {
                wallpaperManager.setBitmap(bitmap);
            }
        } catch (Exception e) {
            AppLogger.error("setWallpaper " + e.getMessage());
            // No success message for a failed set; only the progress bar is hidden.
            runOnUiThread(() -> binding.progressBar.setVisibility(View.GONE));
            return;
        }

        runOnUiThread(this::onWallpaperSet);
    }

    private void applyWallpaperAsync(Bitmap bitmap, int type) {
        binding.progressBar.setVisibility(View.VISIBLE);
        // The progress bar is shown on the UI thread before the background work starts;
        // applyWallpaper hides it when done.
        ThreadUtils.runInBackground(() -> applyWallpaper(type, bitmap));
    }

    private void showPreviewPanel(Bitmap bitmap) {
        binding.dialogLayout.setVisibility(View.VISIBLE);
        binding.dialogLayout.animate().alpha(1).setListener(null).start();

        binding.dialogContentLayout.animate().translationY(0).start();

        // Listeners are set again each time the sheet opens, so the three set buttons use the
        // bitmap of the latest pick.
        binding.dialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.lsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is closed first, then the bitmap is set in the background with type 0,
                // the lock screen.
                onBackPressed();
                applyWallpaperAsync(bitmap, 0);
            }
        });
        binding.hsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                applyWallpaperAsync(bitmap, 1);
            }
        });
        binding.bothText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                applyWallpaperAsync(bitmap, 2);
            }
        });
    }
}
