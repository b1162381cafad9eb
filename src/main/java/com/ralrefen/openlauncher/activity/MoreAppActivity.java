/*
 * Shows a promotion card for one app or game taken from the intent extras, with a thumbnail, icon,
 * title, description and an action button. A more_app extra opens the store page for its package,
 * and an ig_game extra opens a link. If both extras are absent or unreadable, the activity
 * finishes. If both are present, both blocks run and the game's texts, images and click handler
 * overwrite the app's in the shared views.
 */
package com.ralrefen.openlauncher.activity;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.huyanh.base.dao.BaseConfig;
import com.launcher.launcher2022.R;

import base.BaseActivity;

import ui.binding.MoreAppDialogBinding;

import util.DimenUtils;

public class MoreAppActivity extends BaseActivity {

    private MoreAppDialogBinding binding;

    private BaseConfig.more_apps moreApp;
    private BaseConfig.ig_games igGame;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MoreAppDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Clicks on the content are consumed here so that only taps outside it, on rlAll, close
        // the screen.
        findViewById(R.id.rlContent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        findViewById(R.id.rlAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.searchIvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each extra is read in its own try, so a missing bundle or a value of another type leaves
        // that field null instead of failing.
        try {
            moreApp = (BaseConfig.more_apps) getIntent().getExtras().get("more_app");
        } catch (Exception e) {
        }
        try {
            igGame = (BaseConfig.ig_games) getIntent().getExtras().get("ig_game");
        } catch (Exception e) {
        }

        // Returning here keeps the binding code below from running with nothing to show.
        if (moreApp == null && igGame == null) {
            finish();
            return;
        }

        if (moreApp != null) {
            // Static thumbnails load into the image view; otherwise the drawee view plays the
            // animated image (Glide decodes and runs GIFs itself).
            if (moreApp.isStatic()) {
                binding.thumbnailDrawee.setVisibility(View.GONE);
                Glide.with(this)
                        .load(moreApp.getThumbai())
                        .apply(new RequestOptions().placeholder(R.drawable.place_holder_more_app_thumbnail))
                        .into(binding.thumbnailImage);
            } else {
                binding.thumbnailImage.setVisibility(View.GONE);
                Glide.with(this).load(moreApp.getThumbai()).into(binding.thumbnailDrawee);
            }

            Glide.with(this)
                    .load(moreApp.getIcon())
                    .into(binding.iconImage);
            binding.labelText.setText(moreApp.getTitle());
            binding.descriptionText.setText(moreApp.getDescription());
            binding.installText.setText(moreApp.getButton_name());
            binding.installText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the store page for the app's package and then closes the card.
                    DimenUtils.openStore(MoreAppActivity.this, moreApp.getPackagename());
                    finish();
                }
            });
        }

        // Game thumbnails always go to the static image view with the placeholder, never to the
        // drawee view.
        if (igGame != null) {
            Glide.with(this)
                    .load(igGame.getThumbai())
                    .apply(new RequestOptions().placeholder(R.drawable.place_holder_more_app_thumbnail))
                    .into(binding.thumbnailImage);

            Glide.with(this)
                    .load(igGame.getIcon())
                    .into(binding.iconImage);
            binding.labelText.setText(igGame.getTitle());
            binding.descriptionText.setText(igGame.getDescription());
            binding.installText.setText(igGame.getButton_name());
            binding.installText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If the package named here is installed, its app link is opened; otherwise
                    // the web link is opened. The card closes either way.
                    if (DimenUtils.isPackageInstalled(MoreAppActivity.this, "com.facebook.katana")) {
                        DimenUtils.openUrl(MoreAppActivity.this, igGame.getUrl_fb_app());
                    } else {
                        DimenUtils.openUrl(MoreAppActivity.this, igGame.getUrl_web());
                    }
                    finish();
                }
            });
            // Only game cards fill the download text.
            binding.downloadText.setText(igGame.getTitle_label());
        }


    }
}
