/*
 * Full-screen preview of one bundled wallpaper, chosen by the "position" extra as an index into
 * WallpaperConstants.wallpapers. On Android N and later, the apply button slides up a panel
 * offering lock screen, home screen or both. Older versions apply straight away with target 2.
 * WallpaperSetTask sets the wallpaper through WallpaperManager in the background, and the shared
 * applying flag stops another task starting while one runs. onBackPressed closes the panel when it
 * is fully shown and leaves the activity only once the panel is gone.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import base.BaseActivity;
import ui.binding.WallpaperActivityPreviewBinding;
import app.popup.AppUtils;
import app.popup.WallpaperConstants;

import com.launcher.launcher2022.R;

import util.AppLogger;

public class WallpaperActivityPreview extends BaseActivity {

    private WallpaperActivityPreviewBinding binding;
    /**
     * Set in onPreExecute and cleared in onPostExecute, both on the UI thread; every apply handler
     * checks it first, so at most one task runs at a time.
     */
    private boolean applying = false;
    /**
     * The same index drives the preview image and every setResource call in the task.
     */
    private int wallpaperIndex = 0;

    /**
     * Parks the panel one height below its resting place and hides the overlay, the same state the
     * closing animation in onBackPressed ends in.
     */
    private void hidePreviewPanel() {
        binding.dialogContentLayout.setTranslationY(binding.dialogContentLayout.getHeight());
        binding.dialogLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Handles three states: a fully opaque overlay animates closed, a gone overlay leaves the
        // activity, and an overlay mid-animation with alpha between 0 and 1 ignores back.
        if (binding.dialogLayout.getAlpha() == 1.0f) {
            binding.dialogLayout.animate()
                    .alpha(0.0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            binding.dialogLayout.setVisibility(View.GONE);
                        }

                    }).start();

            binding.dialogContentLayout.animate().translationY(binding.dialogContentLayout.getHeight()).start();
        } else if (binding.dialogLayout.getVisibility() == View.GONE) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WallpaperActivityPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        wallpaperIndex = getIntent().getExtras().getInt("position");
        binding.previewImage.setImageResource(WallpaperConstants.wallpapers[wallpaperIndex]);
        binding.applyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (applying) {
                    return;
                }
                // Separate lock and home flags for WallpaperManager exist only from API 24 (N), so
                // the target chooser is offered only there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.dialogLayout.setVisibility(View.VISIBLE);
                    binding.dialogLayout.animate().alpha(1.0f).setListener(null).start();
                    binding.dialogContentLayout.animate().translationY(0).start();
                } else {
                    // Target 2 means both screens, and it is also the only path on older versions.
                    new WallpaperSetTask().execute(2);
                }
            }
        });

        binding.lsLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel starts closing before the applying check, so a tap during an apply
                // still closes it but starts no second task.
                onBackPressed();
                if (applying) {
                    return;
                }
                new WallpaperSetTask().execute(0);
            }
        });
        binding.hsLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                if (applying) {
                    return;
                }
                new WallpaperSetTask().execute(1);
            }
        });
        binding.bothText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                if (applying) {
                    return;
                }
                new WallpaperSetTask().execute(2);
            }
        });
        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.dialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.dialogCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Lays content out behind the status and navigation bars, with immersive sticky mode for
        // the full-screen preview.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Posted so it runs after layout, when getHeight() returns the real height; at
        // onPostCreate the height may still be 0.
        binding.dialogContentLayout.post(this::hidePreviewPanel);
    }

    private class WallpaperSetTask extends AsyncTask<Integer, Void, Void> {
        /**
         * Kept per task, so a failure does not carry over to the next attempt.
         */
        private boolean failed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            applying = true;
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        // Target: 0 = lock screen, 1 = home screen, anything else = both
        @Override
        protected Void doInBackground(Integer... params) {
            try {
                WallpaperManager manager = WallpaperManager.getInstance(WallpaperActivityPreview.this);
                // On N and later, target 0 sets only the lock screen, 1 only the home screen, and
                // any other value sets both. A saved file is written only for the lock and both
                // targets.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (params[0] == 0) {
                        manager.setResource(WallpaperConstants.wallpapers[wallpaperIndex], WallpaperManager.FLAG_LOCK);
                        saveWallpaperFile();
                    } else if (params[0] == 1) {
                        manager.setResource(WallpaperConstants.wallpapers[wallpaperIndex], WallpaperManager.FLAG_SYSTEM);
                    } else {
                        manager.setResource(WallpaperConstants.wallpapers[wallpaperIndex], WallpaperManager.FLAG_LOCK);
                        manager.setResource(WallpaperConstants.wallpapers[wallpaperIndex], WallpaperManager.FLAG_SYSTEM);
                        saveWallpaperFile();
                    }
                } else {
                    // Before N, one unflagged setResource call sets the wallpaper, and the file is
                    // then saved.
                    manager.setResource(WallpaperConstants.wallpapers[wallpaperIndex]);
                    saveWallpaperFile();
                }
            } catch (Exception e) {
                AppLogger.error("set wallpaper", e);
                // Any exception from WallpaperManager is logged and marks the task failed, which
                // suppresses the success toast.
                failed = true;
            }
            return null;
        }

        private void saveWallpaperFile() {
            // Writes the file only on API 33 (TIRAMISU) or later. A write failure is only logged
            // as a warning and does not mark the task failed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                try {
                    AppUtils.writeWallpaperFile(WallpaperActivityPreview.this, BitmapFactory.decodeResource(getResources(), WallpaperConstants.wallpapers[wallpaperIndex]));
                } catch (Exception e) {
                    AppLogger.warn("save file wallpaper shuffle " + e.getMessage());
                }
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            binding.progressBar.setVisibility(View.GONE);
            // The progress bar is hidden either way, but only success shows a toast; a failure
            // gives no message.
            if (!failed) {
                Toast.makeText(WallpaperActivityPreview.this, getResources().getString(R.string.wall_paper_select_successful), Toast.LENGTH_SHORT).show();
            }
            applying = false;
        }
    }
}
